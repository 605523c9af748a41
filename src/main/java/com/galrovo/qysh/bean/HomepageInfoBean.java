/*
 * Collects profile fields: several strings, nullable Integer counts, a follow flag, a numeric sex
 * code, a DressUpHomeBean and two lists of card and achievement beans. Every getter returns its
 * field as is, with no null substitution. The boxed counts, the strings, homeVo and both lists can
 * therefore come back null, and callers must check before unboxing or iterating. The only
 * primitives, sex and follow, read 0 and false until they are set.
 */
package com.galrovo.qysh.bean;

import java.util.List;

/**
 * 首页、他人主页-个人信息bean
 */
public class HomepageInfoBean {
    public String getAvatar() {
        return avatar;
    }

    public Integer getBeans() {
        return beans;
    }

    public String getClassName() {
        return className;
    }

    public Integer getFansCount() {
        return fansCount;
    }

    public Integer getFollowCount() {
        return followCount;
    }

    public String getGradeName() {
        return gradeName;
    }

    public String getName() {
        return name;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public String getSession() {
        return session;
    }

    /**
     * sex is stored as a raw int code; this class maps it to nothing, so interpreting the number
     * is left to callers.
     */
    public int getSex() {
        return sex;
    }

    public String getVolume() {
        return volume;
    }

    /**
     * follow uses the boolean "is" getter form and, being primitive, can never be null.
     */
    public boolean isFollow() {
        return follow;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBeans(Integer beans) {
        this.beans = beans;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public void setFansCount(Integer fansCount) {
        this.fansCount = fansCount;
    }

    public void setFollow(boolean follow) {
        this.follow = follow;
    }

    public void setFollowCount(Integer followCount) {
        this.followCount = followCount;
    }

    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public void setSession(String session) {
        this.session = session;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setVolume(String volume) {
        this.volume = volume;
    }

    public String avatar;
    public Integer beans;
    public String className;
    public Integer fansCount;
    public boolean follow;
    public Integer followCount;
    public String gradeName;
    public String name;
    public String schoolName;
    public String session;
    public int sex;
    public String volume;

    /**
     * Unlike the list getters in HomeTaskCountBean and IdiomsLianBean, these return null as is
     * instead of an empty list, so a missing list reaches the caller as null.
     */
    public List<AccumulationCardBean> getAccumulationVoList() {
        return accumulationVoList;
    }

    public List<AchievementListBean> getAchievementAllVoList() {
        return achievementAllVoList;
    }

    public DressUpHomeBean getHomeVo() {
        return homeVo;
    }

    public void setAccumulationVoList(List<AccumulationCardBean> accumulationVoList) {
        this.accumulationVoList = accumulationVoList;
    }

    public void setAchievementAllVoList(List<AchievementListBean> achievementAllVoList) {
        this.achievementAllVoList = achievementAllVoList;
    }

    public void setHomeVo(DressUpHomeBean homeVo) {
        this.homeVo = homeVo;
    }

    public List<AchievementListBean> achievementAllVoList;
    public DressUpHomeBean homeVo;
    public List<AccumulationCardBean> accumulationVoList;
}
