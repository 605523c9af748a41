/*
 * Describes one achievement earned by a user, with its level, expiry state, image, name, term,
 * time limit and kind. The getters for level, getLevel and beOverdue turn a null field into 0, so
 * callers can compare them as ints without a null check. The other getters return fields exactly
 * as stored, so bestLevel, permanent and type may come back null.
 */
package com.galrovo.qysh.bean;

/**
 * 描述：首页获得成就
 */
public class AllAchievementBean {

    /**
     * 获得等级 0 无等级
     */
    public Integer level;

    /**
     * 获得等级 0 无等级
     */
    public Integer getLevel;
    /**
     * 是否过期 0 未过期　１过期
     */
    public Integer beOverdue;

    /**
     * 最高等级圈
     */
    public Boolean bestLevel;

    /**
     * 图片地址
     */
    public String image;

    public String name;

    /**
     * 时效　0长期，1短期
     */
    public Integer permanent;

    public String semester;

    /**
     * 1 网络大赛， 2 坚持学习， 3 进步之星，　4 学习能手，５即时奖英雄榜,6, 最强先锋，７进步之王，８享学之王，９朗读之王, 10决斗之王，11药丸之王
     */
    public Integer type;

    /**
     * Returns 0 when the field is null, so a caller can unbox the result right away, while the
     * field itself still holds null.
     */
    public Integer getBeOverdue() {
        return beOverdue == null ? 0 : beOverdue;
    }

    public void setBeOverdue(Integer beOverdue) {
        this.beOverdue = beOverdue;
    }
    /**
     * The boxed Boolean is returned unchanged, so using it directly in an if test throws when it
     * was never set.
     */
    public Boolean  getBestLevel() {
        return bestLevel;
    }

    public void setBestLevel(Boolean  bestLevel) {
        this.bestLevel = bestLevel;
    }

    /**
     * Same null-to-0 rule as getBeOverdue, applied to the getLevel field.
     */
    public Integer getGetLevel() {
        return getLevel == null ? 0 : getLevel;
    }

    public void setGetLevel(Integer getLevel) {
        this.getLevel = getLevel;
    }

    // level is not changed through this setter
    public void setLevel(Integer level) {
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    /**
     * Since the setter stores nothing, this value comes only from a direct write to the public
     * field. A null field reads as 0.
     */
    public Integer getLevel() {
        return level == null ? 0 : level;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Unlike the level getters, a missing value comes back as null, not 0.
     */
    public Integer getPermanent() {
        return permanent;
    }

    public void setPermanent(Integer permanent) {
        this.permanent = permanent;
    }

    public String getSemester() {
        return semester;
    }

    public void setSemester(String semester) {
        this.semester = semester;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }
}
