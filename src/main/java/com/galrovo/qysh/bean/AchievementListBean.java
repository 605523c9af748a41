/*
 * Summarizes one achievement for a list: id, overdue and permanent markers, a best-level flag, a
 * level value, image, name and type, all as nullable public fields with plain accessors.
 */
package com.galrovo.qysh.bean;

public class AchievementListBean {


    /**
     * id : 0
     * beOverdue : 0
     * bestLevel : true
     * getLevel : 0
     * image : string
     * name : string
     * permanent : 0
     * type : 0
     */

    public Long id;
    public Integer beOverdue;
    public Boolean bestLevel;
    /**
     * The field named getLevel is read through getGetLevel(). The method getLevel() further down
     * reads the separate field Level, so the two level values are easy to mix up.
     */
    public Integer getLevel;
    public String image;
    public String name;
    public Integer permanent;
    public Integer type;
    /**
     * Level starts with a capital letter and is not in the sample key list. It is the field that
     * getLevel() and setLevel() read and write.
     */
    public Integer Level;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getBeOverdue() {
        return beOverdue;
    }

    public void setBeOverdue(Integer beOverdue) {
        this.beOverdue = beOverdue;
    }

    public Boolean getBestLevel() {
        return bestLevel;
    }

    public void setBestLevel(Boolean bestLevel) {
        this.bestLevel = bestLevel;
    }

    public Integer getGetLevel() {
        return getLevel;
    }

    public void setGetLevel(Integer getLevel) {
        this.getLevel = getLevel;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getPermanent() {
        return permanent;
    }

    public void setPermanent(Integer permanent) {
        this.permanent = permanent;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    /**
     * This returns the capitalized Level field, not the field named getLevel. Setting one of the
     * two never changes the other.
     */
    public Integer getLevel() {
        return Level;
    }

    public void setLevel(Integer level) {
        Level = level;
    }
}
