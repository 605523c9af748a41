/*
 * Describes one achievement: its id, name and level, a condition with a target count and
 * descriptive text, a normal and a grey image, and whether, how often and when it was obtained.
 * Every field is a String or a boxed number, so each can be null, and each getter returns the
 * stored value with no defaulting.
 */
package com.galrovo.qysh.bean;

public class AchievementDetailBean {

    /**
     * id : 0
     * condition : 1
     * conditionCount : 0
     * conditionDescribe : string
     * greyImage : string
     * image : string
     * level : 0
     * name : string
     * obtain : 1
     * obtainCount : 0
     * obtainDate : string
     */

    public Long id;
    public Integer condition;
    /**
     * conditionCount and obtainCount are independent Integers, and nothing here keeps obtainCount
     * within conditionCount. A progress figure such as 3 of 5 must be computed by the caller after
     * null-checking both values and guarding against a zero conditionCount.
     */
    public Integer conditionCount;
    public String conditionDescribe;
    /**
     * greyImage and image are two separate strings. Neither getter falls back to the other when
     * one is null.
     */
    public String greyImage;
    public String image;
    public Integer level;
    public String name;
    /**
     * obtain is an Integer, with 1 given in the sample list. This class places no restriction on
     * its range, and null means it was never set.
     */
    public Integer obtain;
    public Integer obtainCount;
    /**
     * The date is kept as text. No parsing or format check happens here.
     */
    public String obtainDate;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getCondition() {
        return condition;
    }

    public void setCondition(Integer condition) {
        this.condition = condition;
    }

    public Integer getConditionCount() {
        return conditionCount;
    }

    public void setConditionCount(Integer conditionCount) {
        this.conditionCount = conditionCount;
    }

    public String getConditionDescribe() {
        return conditionDescribe;
    }

    public void setConditionDescribe(String conditionDescribe) {
        this.conditionDescribe = conditionDescribe;
    }

    public String getGreyImage() {
        return greyImage;
    }

    public void setGreyImage(String greyImage) {
        this.greyImage = greyImage;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public Integer getLevel() {
        return level;
    }

    public void setLevel(Integer level) {
        this.level = level;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getObtain() {
        return obtain;
    }

    public void setObtain(Integer obtain) {
        this.obtain = obtain;
    }

    public Integer getObtainCount() {
        return obtainCount;
    }

    public void setObtainCount(Integer obtainCount) {
        this.obtainCount = obtainCount;
    }

    public String getObtainDate() {
        return obtainDate;
    }

    public void setObtainDate(String obtainDate) {
        this.obtainDate = obtainDate;
    }
}
