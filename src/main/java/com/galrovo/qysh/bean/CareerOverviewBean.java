/*
 * Holds a user's career summary: totals and a title for the whole career, plus one nested entry
 * per season with the same kind of figures and a season name. The outer bean owns the list of
 * season entries by reference, and both levels expose public fields with plain getters and
 * setters. averageCount and winingRate are doubles, so whole numbers such as the sample's 100 are
 * stored as 100.0.
 */
package com.galrovo.qysh.bean;

import java.util.List;

public class CareerOverviewBean {
    /**
     * averageCount : 100
     * flyingCareerListVoList : [{"averageCount":100,"seasonCount":100,"seasonName":"string","titleImage":"string","titleName":"string","winingRate":100}]
     * integral : 9999
     * seasonCount : 100
     * titleImage : string
     * titleName : string
     * winingRate : 100
     */

    public double averageCount;
    /**
     * A primitive int, so it reads 0 when never set.
     */
    public int integral;
    public int seasonCount;
    public String titleImage;
    public String titleName;
    public double winingRate;
    /**
     * Null until set; the getter and setter pass the same list reference through, so changes made
     * by one holder are seen by all.
     */
    public List<FlyingCareerListVoListBean> flyingCareerListVoList;

    public double getAverageCount() {
        return averageCount;
    }

    /**
     * Returns the stored list itself, not a copy, and may return null when nothing was set.
     */
    public List<FlyingCareerListVoListBean> getFlyingCareerListVoList() {
        return flyingCareerListVoList;
    }

    public int getIntegral() {
        return integral;
    }

    public int getSeasonCount() {
        return seasonCount;
    }

    public String getTitleImage() {
        return titleImage;
    }

    public String getTitleName() {
        return titleName;
    }

    /**
     * A double, so a sample value of 100 comes back as 100.0; the class does not check that it
     * lies within any range.
     */
    public double getWiningRate() {
        return winingRate;
    }

    public void setAverageCount(double averageCount) {
        this.averageCount = averageCount;
    }

    public void setFlyingCareerListVoList(List<FlyingCareerListVoListBean> flyingCareerListVoList) {
        this.flyingCareerListVoList = flyingCareerListVoList;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    public void setSeasonCount(int seasonCount) {
        this.seasonCount = seasonCount;
    }

    public void setTitleImage(String titleImage) {
        this.titleImage = titleImage;
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
    }

    public void setWiningRate(double winingRate) {
        this.winingRate = winingRate;
    }

    /**
     * Declared static, so instances can be built without an outer CareerOverviewBean, one per
     * season element of the list.
     */
    public static class FlyingCareerListVoListBean {
        /**
         * averageCount : 100
         * seasonCount : 100
         * seasonName : string
         * titleImage : string
         * titleName : string
         * winingRate : 100
         */

        public double averageCount;
        /**
         * A primitive int; a missing value reads 0 rather than null.
         */
        public int seasonCount;
        public String seasonName;
        public String titleImage;
        public String titleName;
        /**
         * Same double storage as the outer rate; nothing limits its range.
         */
        public double winingRate;

        public double getAverageCount() {
            return averageCount;
        }

        public int getSeasonCount() {
            return seasonCount;
        }

        /**
         * Only the per-season entry has a season name; the outer bean has no such field.
         */
        public String getSeasonName() {
            return seasonName;
        }

        public String getTitleImage() {
            return titleImage;
        }

        public String getTitleName() {
            return titleName;
        }

        public double getWiningRate() {
            return winingRate;
        }

        public void setAverageCount(double averageCount) {
            this.averageCount = averageCount;
        }

        public void setSeasonCount(int seasonCount) {
            this.seasonCount = seasonCount;
        }

        public void setSeasonName(String seasonName) {
            this.seasonName = seasonName;
        }

        public void setTitleImage(String titleImage) {
            this.titleImage = titleImage;
        }

        public void setTitleName(String titleName) {
            this.titleName = titleName;
        }

        public void setWiningRate(double winingRate) {
            this.winingRate = winingRate;
        }
    }
}
