/*
 * Holds one collection label as public fields with getters and setters that pass values straight
 * through, with no defaults and no checks. Every field is a reference type, so any of them can be
 * null, and unboxing orders or delFlag into a primitive then throws.
 */
package com.galrovo.qysh.bean;

public class CollectionLabelListBean {

    public String id;
    public String content;
    /**
     * Stored as given; nothing in this class sorts by it or checks its range.
     */
    public Integer orders;
    public Integer type;
    public String createDate;
    public String updateDate;
    public Boolean delFlag;

    public String getContent() {
        return content;
    }

    public String getCreateDate() {
        return createDate;
    }

    public Boolean getDelFlag() {
        return delFlag;
    }

    public String getId() {
        return id;
    }

    public Integer getOrders() {
        return orders;
    }

    public Integer getType() {
        return type;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setDelFlag(Boolean delFlag) {
        this.delFlag = delFlag;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOrders(Integer orders) {
        this.orders = orders;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }
}
