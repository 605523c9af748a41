/*
 * Serializable dress-up home data. It holds charm and beans totals, class ranking values and an
 * image. It also holds seven String fields (avatar, avatar frame, hair, dress, trousers, shoes,
 * suit), each paired with a Long id field. No getter substitutes a default, so every getter can
 * return null.
 */
package com.galrovo.qysh.bean;

import java.io.Serializable;

public class DressUpHomeBean implements Serializable {

    public Integer allCharm;
    public Integer beans;
    public Integer charm;
    public Integer classRank;
    public Integer classAllCharm;
    public String image;
    public String avatar;
    public Long avatarId;
    public String avatarFrame;
    public Long avatarFrameId;
    public String hair;
    public Long hairId;
    public String dress;
    public Long dressId;
    public String trousers;
    public Long trousersId;
    public String shoes;
    public Long shoesId;
    public String suit;
    public Long suitId;

    /**
     * All five Integer counters are boxed. Unboxing a missing value, for example in allCharm +
     * charm, throws NullPointerException.
     */
    public Integer getAllCharm() {
        return allCharm;
    }

    public Integer getBeans() {
        return beans;
    }

    public Integer getCharm() {
        return charm;
    }

    public Integer getClassRank() {
        return classRank;
    }

    public Integer getClassAllCharm() {
        return classAllCharm;
    }

    public String getImage() {
        return image;
    }

    public String getAvatar() {
        return avatar;
    }

    /**
     * Each Long id is stored apart from its String partner, and nothing keeps pairs such as avatar
     * and avatarId consistent. A caller that changes one field of a pair must set the other as
     * well.
     */
    public Long getAvatarId() {
        return avatarId;
    }

    public String getAvatarFrame() {
        return avatarFrame;
    }

    public Long getAvatarFrameId() {
        return avatarFrameId;
    }

    public String getHair() {
        return hair;
    }

    public Long getHairId() {
        return hairId;
    }

    public String getDress() {
        return dress;
    }

    public Long getDressId() {
        return dressId;
    }

    public String getTrousers() {
        return trousers;
    }

    public Long getTrousersId() {
        return trousersId;
    }

    public String getShoes() {
        return shoes;
    }

    public Long getShoesId() {
        return shoesId;
    }

    public String getSuit() {
        return suit;
    }

    public Long getSuitId() {
        return suitId;
    }
}
