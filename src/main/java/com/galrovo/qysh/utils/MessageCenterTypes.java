/*
 * Maps the message-centre type codes, sent as strings, to constants with a display label.
 */
package com.galrovo.qysh.utils;

//
// 消息中心的消息类型
//
public enum MessageCenterTypes {
    TASK("任务消息", "6"),
    SYSTEM("系统消息", "3"),
    CLASS("班级公告", "7"),
    PRESENT("送礼物", "8"),
    PRAISE("获赞", "10"),
    COMMENT("评论", "9"),
    //未匹配到的类型
    DEFAULT("", "-1");

    public String name;
    public String type;
    MessageCenterTypes(String name, String type) {
        this.name = name;
        this.type = type;
    }

    /**
     * Scans values() in declaration order; for example "9" gives COMMENT and "42" gives DEFAULT,
     * but a null code gives null, so callers must check for it.
     */
    public static MessageCenterTypes getEnumByType(String type) {
        if (type == null) return null;
        for (MessageCenterTypes object : values()) {
            if (object.getType().equals(type)) {
                return object;
            }
        }
        return DEFAULT;
    }

    public String getName() {
        return name;
    }
    public String getType() {
        return type;
    }
    public void setName(String name) { this.name = name; }
    public void setType(String type) { this.type = type; }
}
