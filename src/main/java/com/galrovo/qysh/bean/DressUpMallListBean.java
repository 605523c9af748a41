/*
 * Serializable mall list entry with a Long id, a name and an icon, plus Integer charm, beans,
 * suit, vip and exchange values.
 */
package com.galrovo.qysh.bean;

import java.io.Serializable;

public class DressUpMallListBean implements Serializable {

    public Long id;
    public String name;
    public String icon;
    public Integer charm;
    public Integer beans;
    public Integer suit;
    public Integer vip;
    public Integer exchange;

    public Long getId() {
        return id;
    }

    /**
     * getName alone falls back to an empty string. Every other getter returns the stored object
     * and may return null.
     */
    public String getName() {
        return name == null ? "" : name;
    }

    public String getIcon() {
        return icon;
    }

    public Integer getCharm() {
        return charm;
    }

    public Integer getBeans() {
        return beans;
    }

    public Integer getSuit() {
        return suit;
    }

    public Integer getVip() {
        return vip;
    }

    public Integer getExchange() {
        return exchange;
    }
}
