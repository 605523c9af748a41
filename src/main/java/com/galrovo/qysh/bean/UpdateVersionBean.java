/*
 * Holds one app version record: code, name, description, file, flags for forced update,
 * publishing, deletion and local state, and timestamps. The getters for code, description, file
 * and name return "" for null; the others return the stored value.
 */
package com.galrovo.qysh.bean;

public class UpdateVersionBean {
    public Integer appType;
    public String code;
    public String createDate;
    public Boolean delFlag;
    public String description;
    public Integer deviceType;
    public String file;
    public Boolean forceUpdate;
    public String id;
    public Boolean isLocal;
    public String name;
    public Boolean publish;
    public String updateDate;

    public Integer getAppType() {
        return appType;
    }

    /**
     * Null reads as "", so a missing code and an empty one cannot be told apart here.
     */
    public String getCode() {
        return code==null?"":code;
    }

    public String getCreateDate() {
        return createDate;
    }

    public Boolean getDelFlag() {
        return delFlag;
    }

    public String getDescription() {
        return description==null?"":description;
    }

    public Integer getDeviceType() {
        return deviceType;
    }

    public String getFile() {
        return file==null?"":file;
    }

    /**
     * Boolean wrappers such as forceUpdate, delFlag, publish and isLocal can be null, and using
     * one directly in a condition unboxes it and throws NullPointerException.
     */
    public Boolean getForceUpdate() {
        return forceUpdate;
    }

    public String getId() {
        return id;
    }

    /**
     * getLocal and setLocal read and write the isLocal field; the accessor names drop the is
     * prefix.
     */
    public Boolean getLocal() {
        return isLocal;
    }

    public String getName() {
        return name==null?"":name;
    }

    public Boolean getPublish() {
        return publish;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public void setAppType(Integer appType) {
        this.appType = appType;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setDelFlag(Boolean delFlag) {
        this.delFlag = delFlag;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDeviceType(Integer deviceType) {
        this.deviceType = deviceType;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public void setForceUpdate(Boolean forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLocal(Boolean local) {
        isLocal = local;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPublish(Boolean publish) {
        this.publish = publish;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }
}
