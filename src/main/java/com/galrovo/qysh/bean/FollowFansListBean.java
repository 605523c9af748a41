/*
 * Holds one entry of a user list with profile strings, a follow value, VIP fields and two ids. All
 * fields are boxed numbers or Strings that may be null, exposed through pass-through getters and
 * setters.
 */
package com.galrovo.qysh.bean;

public class FollowFansListBean {

    public String avatar;
    public String className;
    /**
     * Integer and Long fields start as null, and unboxing one, as in int f = bean.getFollow();,
     * throws NullPointerException when the value was never set, so check for null first.
     */
    public Integer follow;
    public String gradeName;
    /**
     * id and studentId are separate Long fields, and nothing here links one to the other.
     */
    public Long id;
    public Integer isVip;
    public String name;
    public String schoolName;
    public Long studentId;
    /**
     * A nullable Long stored as given; nothing here interprets its unit or compares it with the
     * current time.
     */
    public Long vipExprieTime;

    public String getAvatar() {
        return avatar;
    }

    public String getClassName() {
        return className;
    }

    public Integer getFollow() {
        return follow;
    }

    public String getGradeName() {
        return gradeName;
    }

    public Long getId() {
        return id;
    }

    public Integer getIsVip() {
        return isVip;
    }

    public String getName() {
        return name;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public Long getStudentId() {
        return studentId;
    }

    public Long getVipExprieTime() {
        return vipExprieTime;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public void setFollow(Integer follow) {
        this.follow = follow;
    }

    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIsVip(Integer isVip) {
        this.isVip = isVip;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public void setStudentId(Long studentId) {
        this.studentId = studentId;
    }

    public void setVipExprieTime(Long vipExprieTime) {
        this.vipExprieTime = vipExprieTime;
    }


}
