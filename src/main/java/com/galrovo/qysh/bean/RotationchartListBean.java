/*
 * Describes one entry by an id, area id, resource, app link and an int orders value, using plain
 * accessors only.
 */
package com.galrovo.qysh.bean;

public class RotationchartListBean {

    public String appLink;
    public String areaId;
    public String id;
    /**
     * orders is a primitive int, so it reads 0 when absent. Nothing in this class sorts or
     * compares by it.
     */
    public int orders;
    public String resource;

    public String getAppLink() {
        return appLink;
    }

    public String getAreaId() {
        return areaId;
    }

    public String getId() {
        return id;
    }

    public int getOrders() {
        return orders;
    }

    public String getResource() {
        return resource;
    }

    public void setAppLink(String appLink) {
        this.appLink = appLink;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOrders(int orders) {
        this.orders = orders;
    }

    public void setResource(String resource) {
        this.resource = resource;
    }
}
