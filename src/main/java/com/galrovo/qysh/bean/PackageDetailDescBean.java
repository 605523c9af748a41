/*
 * Pairs content text with an image address or a local resource id; all three values are given to
 * the constructor.
 */
package com.galrovo.qysh.bean;

/**
 * 礼包介绍bean
 */
public class PackageDetailDescBean {
    public PackageDetailDescBean(String image, Integer res, String content) {
        this.image = image;
        this.res = res;
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public String getImage() {
        // Only image falls back to ""; res and content may come back null.
        return image == null ? "" : image;
    }

    public Integer getRes() {
        return res;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setRes(Integer res) {
        this.res = res;
    }

    public String image; // 上传服务器使用
    public Integer res; // 直接使用本地图片时使用

    public String content;
}
