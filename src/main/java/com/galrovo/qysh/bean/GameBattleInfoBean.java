/*
 * Holds one battle's summary as public fields with matching getters and setters, plus a nested
 * entry type for the list of verses. Callers may go through the accessors or touch the fields
 * directly, since both read and write the same storage. No defaults are filled in: unset strings
 * and the list read as null, and unset int fields read as 0.
 */
package com.galrovo.qysh.bean;

import java.util.List;

public class GameBattleInfoBean {
    /**
     * 总选择次数
     */
    public int selfCount;
    /**
     * 诗句数量
     */
    public int verseCount;
    /**
     * 花飞花令句子
     */
    public List<FlyingFlowersJsonsBean> flyingFlowersJsons;

    /**
     * 学生头像
     */
    public String avatar;
    /**
     * 对战名称
     */
    public String battleName;

    /**
     * 对战头像
     */
    public String battleAvatar;

    /**
     * 分数
     */
    public int score;

    /**
     * 总对战次数
     */
    public int battleCount;

    /**
     * 使用时间
     */
    public int useTime;

    /**
     * 匹配时间
     */
    public String battleTime;

    /**
     * 游戏是否结束  0：未结束    1：已结束
     */
    public int gameEnd;

    public String getAvatar() {
        return avatar;
    }

    public String getBattleAvatar() {
        return battleAvatar;
    }

    public int getBattleCount() {
        return battleCount;
    }

    public String getBattleName() {
        return battleName;
    }

    public String getBattleTime() {
        return battleTime;
    }

    /**
     * Returns the stored list reference itself, so adding or removing entries through the result
     * changes this bean's list; it is null until set.
     */
    public List<FlyingFlowersJsonsBean> getFlyingFlowersJsons() {
        return flyingFlowersJsons;
    }

    /**
     * The setter stores any int unchecked, so only the caller keeps this field to the values
     * described above; for example, setGameEnd(2) is kept as 2.
     */
    public int getGameEnd() {
        return gameEnd;
    }

    public int getScore() {
        return score;
    }

    public int getSelfCount() {
        return selfCount;
    }

    public int getUseTime() {
        return useTime;
    }

    public int getVerseCount() {
        return verseCount;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBattleAvatar(String battleAvatar) {
        this.battleAvatar = battleAvatar;
    }

    public void setBattleCount(int battleCount) {
        this.battleCount = battleCount;
    }

    public void setBattleName(String battleName) {
        this.battleName = battleName;
    }

    public void setBattleTime(String battleTime) {
        this.battleTime = battleTime;
    }

    public void setFlyingFlowersJsons(List<FlyingFlowersJsonsBean> flyingFlowersJsons) {
        this.flyingFlowersJsons = flyingFlowersJsons;
    }

    public void setGameEnd(int gameEnd) {
        this.gameEnd = gameEnd;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setSelfCount(int selfCount) {
        this.selfCount = selfCount;
    }

    public void setUseTime(int useTime) {
        this.useTime = useTime;
    }

    public void setVerseCount(int verseCount) {
        this.verseCount = verseCount;
    }

    /**
     * Static nested type, so list entries are created without an outer instance; an unset id reads
     * as 0 and an unset verse as null.
     */
    public static class FlyingFlowersJsonsBean {
        /**
         * id
         */
        public long id;
        /**
         * 诗句
         */
        public String verse;

        public long getId() {
            return id;
        }

        public String getVerse() {
            return verse;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setVerse(String verse) {
            this.verse = verse;
        }
    }
}
