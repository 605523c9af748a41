/*
 * Selectable present entry extending BaseSelectBean. It has id, name and image strings and an int
 * beans value, which is 0 when unset. getImage alone may return null.
 */
package com.galrovo.qysh.bean;

import com.galrovo.qysh.bean.base.BaseSelectBean;

public class PresentBean extends BaseSelectBean {

    public String id;
    public String name;
    public String image;
    public int beans;

    public String getId() {
        return id == null ? "" : id;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public String getImage() {
        return image;
    }

    public int getBeans() {
        return beans;
    }
}
