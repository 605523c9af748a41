/*
 * Holds one ranking row: a student's name, avatar, level, counts, time, place, id, title and
 * points. The same type also carries a list of further rows, so one instance can act as both a row
 * and a container. All values are stored as given, with nothing derived.
 */
package com.galrovo.qysh.bean;

import java.util.List;

/**
 * The list field holds this same type, so rows can nest; no depth limit is applied, and each
 * nested row may carry its own list.
 */
public class GameRankingBean {
    /**
     * 学生名称
     */
    public String name;
    /**
     * 学生头像
     */
    public String avatar;
    /**
     * 游戏关卡
     */
    public int gameLevel;
    /**
     * 正确个数
     */
    public int correctCount;
    /**
     * 用时
     */
    public int useTime;
    /**
     * 名次
     */
    public int ranking;
    /**
     * 当前学生id
     */
    public long studentId;
    /**
     * 段位名称
     */
    public String seasonTitle;
    /**
     * 积分
     */
    public int integral;
    /**
     * 花飞花令排行
     */
    public List<GameRankingBean> gameLevelRankingListVos;

    public String getAvatar() {
        return avatar;
    }

    public int getCorrectCount() {
        return correctCount;
    }

    public int getGameLevel() {
        return gameLevel;
    }

    /**
     * Returns the stored list itself, null until set, so edits through the result change this
     * bean's contents.
     */
    public List<GameRankingBean> getGameLevelRankingListVos() {
        return gameLevelRankingListVos;
    }

    public int getIntegral() {
        return integral;
    }

    public String getName() {
        return name;
    }

    public int getRanking() {
        return ranking;
    }

    public String getSeasonTitle() {
        return seasonTitle;
    }

    /**
     * studentId is a long that reads 0 when unset.
     */
    public long getStudentId() {
        return studentId;
    }

    public int getUseTime() {
        return useTime;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCorrectCount(int correctCount) {
        this.correctCount = correctCount;
    }

    public void setGameLevel(int gameLevel) {
        this.gameLevel = gameLevel;
    }

    public void setGameLevelRankingListVos(List<GameRankingBean> gameLevelRankingListVos) {
        this.gameLevelRankingListVos = gameLevelRankingListVos;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRanking(int ranking) {
        this.ranking = ranking;
    }

    public void setSeasonTitle(String seasonTitle) {
        this.seasonTitle = seasonTitle;
    }

    public void setStudentId(long studentId) {
        this.studentId = studentId;
    }

    public void setUseTime(int useTime) {
        this.useTime = useTime;
    }
}
