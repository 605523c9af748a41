/*
 * Holds one shareable collection item as public fields with plain getters and setters, none of
 * which substitutes a default for null.
 */
package com.galrovo.qysh.bean;

public class CollectionShareListBean {

    public String createDate;
    public Boolean delFlag;
    public String id;
    public String name;
    public Integer type;
    public String source;
    public String updateDate;
    /**
     * The only primitive field, so it defaults to false and can be toggled without null checks,
     * unlike vip and delFlag.
     */
    public boolean select;
    public Boolean vip;

    public String getCreateDate() {
        return createDate;
    }

    public Boolean getDelFlag() {
        return delFlag;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getSource() {
        return source;
    }

    public Integer getType() {
        return type;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public Boolean getVip() {
        // May return null. Using the result directly in an if condition unboxes it and throws when
        // vip was never set.
        return vip;
    }

    public boolean isSelect() {
        return select;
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

    public void setName(String name) {
        this.name = name;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    public void setVip(Boolean vip) {
        this.vip = vip;
    }
}
