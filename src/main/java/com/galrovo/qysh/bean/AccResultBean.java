/*
 * Holds one accumulation result record as public fields with getters and setters. Every string
 * getter except getId turns a null field into an empty string, and getDifficultLevel turns null
 * into 0, so reads through those getters never see null. Direct field access skips these defaults.
 */
package com.galrovo.qysh.bean;

public class AccResultBean {
    public String id;
    // 名字
    public String content;
    // 拼音
    public String pinyin;
    // 第一美读者
    public String author;
    // 图片
    public String image;
    // 简介
    public String introduce;
    // 说明
    public String describe;
    // 难度
    public Integer difficultLevel;

    /**
     * Unlike most fields, this is read back as is by getSource, so an unset source stays null.
     */
    public Integer source;

    public String getAuthor() {
        return null == author ? "" : author;
    }

    public String getContent() {
        return null == content ? "" : content;
    }

    public String getDescribe() {
        return null == describe ? "" : describe;
    }

    /**
     * A missing level reads as 0; for example, a record with no difficultLevel yields 0 rather
     * than null.
     */
    public Integer getDifficultLevel() {
        return null == difficultLevel ? 0 : difficultLevel;
    }

    /**
     * Returns the raw id with no empty-string default, so it can be null.
     */
    public String getId() {
        return id;
    }

    public String getImage() {
        return null == image ? "" : image;
    }

    public String getIntroduce() {
        return null == introduce ? "" : introduce;
    }

    public String getPinyin() {
        return null == pinyin ? "" : pinyin;
    }

    public Integer getSource() {
        return source;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public void setDifficultLevel(Integer difficultLevel) {
        this.difficultLevel = difficultLevel;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public void setSource(Integer source) {
        this.source = source;
    }
}
