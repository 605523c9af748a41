/*
 * Holds four language-ability scores and an overall score, each with a matching percentage, and a
 * date. All numbers are primitive ints, so an unset value reads 0.
 */
package com.galrovo.qysh.bean;

/**
 * Each score field has a matching field with the Exceed suffix; the two are set separately, and
 * nothing links them.
 */
public class GrowthTrackLanguageCompetenceBean {
    /**
     * 记忆值
     */
    public int memorize;
    /**
     * 理解值
     */
    public int understand;
    /**
     * 应用值
     */
    public int use;
    /**
     * 分析值
     */
    public int analyze;
    /**
     * 综合值
     */
    public int all;
    /**
     * 记忆值击败全校
     */
    public int memorizeExceed;
    /**
     * 理解值击败全校
     */
    public int understandExceed;
    /**
     * 应用值击败全校
     */
    public int useExceed;
    /**
     * 分析值击败全校
     */
    public int analyzeExceed;
    /**
     * 综合值击败全校
     */
    public int allExceed;
    /**
     * 日期
     */
    public String date;

    /**
     * Returns the stored overall value; it is not computed from memorize, understand, use and
     * analyze, so it can disagree with them.
     */
    public int getAll() {
        return all;
    }

    /**
     * Returns the stored value as an unchecked int; nothing here limits it to a range.
     */
    public int getAllExceed() {
        return allExceed;
    }

    public int getAnalyze() {
        return analyze;
    }

    public int getAnalyzeExceed() {
        return analyzeExceed;
    }

    public String getDate() {
        return date;
    }

    public int getMemorize() {
        return memorize;
    }

    public int getMemorizeExceed() {
        return memorizeExceed;
    }

    public int getUnderstand() {
        return understand;
    }

    public int getUnderstandExceed() {
        return understandExceed;
    }

    public int getUse() {
        return use;
    }

    public int getUseExceed() {
        return useExceed;
    }

    public void setAll(int all) {
        this.all = all;
    }

    public void setAllExceed(int allExceed) {
        this.allExceed = allExceed;
    }

    public void setAnalyze(int analyze) {
        this.analyze = analyze;
    }

    public void setAnalyzeExceed(int analyzeExceed) {
        this.analyzeExceed = analyzeExceed;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setMemorize(int memorize) {
        this.memorize = memorize;
    }

    public void setMemorizeExceed(int memorizeExceed) {
        this.memorizeExceed = memorizeExceed;
    }

    public void setUnderstand(int understand) {
        this.understand = understand;
    }

    public void setUnderstandExceed(int understandExceed) {
        this.understandExceed = understandExceed;
    }

    public void setUse(int use) {
        this.use = use;
    }

    public void setUseExceed(int useExceed) {
        this.useExceed = useExceed;
    }
}
