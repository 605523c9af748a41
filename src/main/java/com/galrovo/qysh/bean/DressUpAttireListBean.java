/*
 * Selectable attire entry extending BaseSelectBean. It has a Long id, an Integer type and charm,
 * and name, icon, image and description strings.
 */
package com.galrovo.qysh.bean;

import com.galrovo.qysh.bean.base.BaseSelectBean;

public class DressUpAttireListBean extends BaseSelectBean {

    public Long id;
    public Integer type;
    public String name;
    public String icon;
    public String image;
    public Integer charm;
    public String describes;

    public Long getId() {
        return id;
    }

    public Integer getType() {
        return type;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    /**
     * Only getName and getDescribes fall back to an empty string. The icon, the image and the
     * boxed numbers come back as stored and may be null.
     */
    public String getIcon() {
        return icon;
    }

    public String getImage() {
        return image;
    }

    public Integer getCharm() {
        return charm;
    }

    public String getDescribes() {
        return describes == null ? "" : describes;
    }
}
