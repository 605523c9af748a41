/*
 * Carries an address record built in one constructor call: area, detailed address, phone,
 * recipient name, id and a default-address flag. Getters return the stored values, nulls included.
 */
package com.galrovo.qysh.bean;

public class UpdateUserAddressBean {
    public String area;//省市区
    public String id;//ID
    public String detailsAddress;//详细地址
    public String phoneNum;//电话号码
    public String consignee;//姓名
    /**
     * Boxed Integer, so it may be null and must be checked before unboxing.
     */
    public Integer defaultAddress;//是否是默认地址
    /**
     * Five of the six parameters are Strings, so passing them in the wrong order compiles; the
     * order is area, id, detailsAddress, phoneNum, consignee, then defaultAddress.
     */
    public UpdateUserAddressBean(String area, String id, String detailsAddress, String phoneNum, String consignee,Integer defaultAddress) {
        this.area = area;
        this.id = id;
        this.detailsAddress = detailsAddress;
        this.phoneNum = phoneNum;
        this.consignee = consignee;
        this.defaultAddress = defaultAddress;
    }

    public String getArea() {
        return area;
    }

    public String getConsignee() {
        return consignee;
    }

    public Integer getDefaultAddress() {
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

    public void setArea(String area) {
        this.area = area;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public void setDefaultAddress(Integer defaultAddress) {
        this.defaultAddress = defaultAddress;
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
}
