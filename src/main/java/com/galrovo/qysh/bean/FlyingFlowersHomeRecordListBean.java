/*
 * Holds one record line with an avatar, a name, record text, a room id and a time, all as public
 * fields with pass-through accessors.
 */
package com.galrovo.qysh.bean;

public class FlyingFlowersHomeRecordListBean {

    public String avatar;
    public String name;
    public String record;
    /**
     * roomId is a long that defaults to 0, and time is kept as a String, so nothing here parses or
     * orders it as a date.
     */
    public long roomId;
    public String time;

    public String getAvatar() {
        return avatar;
    }

    public String getName() {
        return name;
    }

    public String getRecord() {
        return record;
    }

    public long getRoomId() {
        return roomId;
    }

    public String getTime() {
        return time;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRecord(String record) {
        this.record = record;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
