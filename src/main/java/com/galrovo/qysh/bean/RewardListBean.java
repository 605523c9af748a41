/*
 * Holds one reward entry's bean count, content text, receive count, status and student id, all as
 * nullable wrapper types.
 */
package com.galrovo.qysh.bean;

public class RewardListBean {

    public Integer beansNum;
    public String content;
    public Integer receives;
    public Integer status;
    public Long studentId;

    /**
     * Declaring this constructor removes Java's implicit no-argument one, so instances need a bean
     * count and content up front. receives, status and studentId stay null until their setters
     * run.
     */
    public RewardListBean(Integer beansNum, String content) {
        this.beansNum = beansNum;
        this.content = content;
    }

    public Integer getBeansNum() {
        return beansNum;
    }

    public String getContent() {
        return content;
    }

    public Integer getReceives() {
        return receives;
    }

    public Integer getStatus() {
        return status;
    }

    public Long getStudentId() {
        return studentId;
    }

    public void setBeansNum(Integer beansNum) {
        this.beansNum = beansNum;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setReceives(Integer receives) {
        this.receives = receives;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setStudentId(Long studentId) {
        this.studentId = studentId;
    }
}
