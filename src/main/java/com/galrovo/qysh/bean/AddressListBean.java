/*
 * Holds one delivery address record for a user: area, detailed address, consignee and phone
 * number. It also carries an id, the owning user id, timestamps kept as text, a default marker and
 * a deletion flag. It is plain serializable data with public fields and getters and setters that
 * neither check nor convert anything.
 */
package com.galrovo.qysh.bean;

import java.io.Serializable;

public class AddressListBean implements Serializable {

    public String area;
    public String consignee;
    public String createDate;
    /**
     * Stored as an int rather than a boolean; it is 0 until set, and this class attaches no
     * meaning to any particular value.
     */
    public int defaultAddress;
    /**
     * Primitive, so it is false until set; the matching getter is named isDelFlag, not getDelFlag.
     */
    public boolean delFlag;
    public String detailsAddress;
    public String id;
    public String phoneNum;
    public String updateDate;
    /**
     * A primitive long, so an unset owner reads as 0 and cannot be told apart from a real id of 0.
     */
    public long userId;

    public String getArea() {
        return area;
    }

    public String getConsignee() {
        return consignee;
    }

    public String getCreateDate() {
        return createDate;
    }

    public int getDefaultAddress() {
        return defaultAddress;
    }

    public String getDetailsAddress() {
        return detailsAddress;
    }

    public String getId() {
        return id;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public long getUserId() {
        return userId;
    }

    public boolean isDelFlag() {
        return delFlag;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setDefaultAddress(int defaultAddress) {
        this.defaultAddress = defaultAddress;
    }

    public void setDelFlag(boolean delFlag) {
        this.delFlag = delFlag;
    }

    public void setDetailsAddress(String detailsAddress) {
        this.detailsAddress = detailsAddress;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
