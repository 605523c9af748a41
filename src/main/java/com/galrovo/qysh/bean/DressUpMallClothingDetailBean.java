/*
 * Serializable detail of one clothing item. It has Integer type, charm, beans, suit, vip and
 * exchange values, alongside name, icon, description and suit name strings.
 */
package com.galrovo.qysh.bean;

import java.io.Serializable;

public class DressUpMallClothingDetailBean implements Serializable {

    public Integer type;
    public String name;
    public String icon;
    public Integer charm;
    public Integer beans;
    public String describes;
    public String suitName;
    public Integer suit;
    public Integer vip;
    public Integer exchange;

    public Integer getType() {
        return type;
    }

    /**
     * Only name and describes are mapped from null to an empty string. getIcon and getSuitName may
     * return null.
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

    public String getDescribes() {
        return describes == null ? "" : describes;
    }

    public String getSuitName() {
        return suitName;
    }

    /**
     * suit, vip and exchange are boxed Integers returned unchanged. Unboxing a null throws
     * NullPointerException, and comparing two of them with == tests identity, not value.
     */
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
