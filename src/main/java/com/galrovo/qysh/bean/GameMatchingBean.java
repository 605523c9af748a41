/*
 * Holds the result of a match request: a room id, both players' names and avatars, and a match
 * flag. It is a plain holder whose fields stay 0 or null until set.
 */
package com.galrovo.qysh.bean;

public class GameMatchingBean {
    /**
     * 对战id
     */
    public long roomId;
    /**
     * 学生头像
     */
    public String avatar;
    /**
     * 匹配的学生名称
     */
    public String name;
    /**
     * 对战名称
     */
    public String battleName;
    /**
     * 匹配的学生头像
     */
    public String battleAvatar;

    /**
     * 是否匹配上       0：未匹配到    1：已匹配到
     */
    public int matchSuccess;

    public String getAvatar() {
        return avatar;
    }

    public String getBattleAvatar() {
        return battleAvatar;
    }

    public String getBattleName() {
        return battleName;
    }

    /**
     * Stored unchecked as an int; an unset bean reads 0 here, the same as a value the server sends
     * as 0.
     */
    public int getMatchSuccess() {
        return matchSuccess;
    }

    public String getName() {
        return name;
    }

    /**
     * The id is a long that reads 0 when it was never set.
     */
    public long getRoomId() {
        return roomId;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBattleAvatar(String battleAvatar) {
        this.battleAvatar = battleAvatar;
    }

    public void setBattleName(String battleName) {
        this.battleName = battleName;
    }

    public void setMatchSuccess(int matchSuccess) {
        this.matchSuccess = matchSuccess;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }
}
