/*
 * Summarises one message category with content text, a type code and an unread count; every getter
 * replaces null with a default.
 */
package com.galrovo.qysh.bean;

/**
 * 消息中心bean
 */
public class MessageCenterBean {

    public String messageContent;
    public Integer messageType;
    public Integer unreadNum;

    public String getMessageContent() {
        return messageContent == null ? "" : messageContent;
    }

    public Integer getMessageType() {
        // An unset type reads as -1 and an unset count as 0, so callers can unbox the results
        // without null checks.
        return messageType == null ? -1 : messageType;
    }

    public Integer getUnreadNum() {
        return unreadNum == null ? 0 : unreadNum;
    }

    public void setMessageContent(String messageContent) {
        this.messageContent = messageContent;
    }

    public void setMessageType(Integer messageType) {
        this.messageType = messageType;
    }

    public void setUnreadNum(Integer unreadNum) {
        this.unreadNum = unreadNum;
    }
}
