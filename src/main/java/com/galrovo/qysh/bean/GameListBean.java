/*
 * Describes one game card: three int fields and two strings, all set at once by the single
 * constructor and changeable later through setters.
 */
package com.galrovo.qysh.bean;

public class GameListBean {
    /**
     * 开始按钮 图片
     */
    public int startResource;
    /**
     * 开始按钮 字色
     */
    public int startTextColor;
    /**
     * 背景图
     */
    public int bgDrawable;
    /**
     * 游戏名称
     */
    public String name;
    /**
     * 游戏描述
     */
    public String content;

    /**
     * The arguments go in the order startResource, startTextColor, bgDrawable, name, content;
     * because the first three are all int, passing them in the wrong order still compiles.
     */
    public GameListBean(int startResource, int startTextColor, int bgDrawable, String name, String content) {
        this.startResource = startResource;
        this.startTextColor = startTextColor;
        this.bgDrawable = bgDrawable;
        this.name = name;
        this.content = content;
    }

    public int getBgDrawable() {
        return bgDrawable;
    }

    /**
     * Null text reads as an empty string here and in getName, so callers can use the result
     * without a null check; the int getters return the raw value.
     */
    public String getContent() {
        return content == null ? "" : content;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public int getStartResource() {
        return startResource;
    }

    public int getStartTextColor() {
        return startTextColor;
    }

    public void setBgDrawable(int bgDrawable) {
        this.bgDrawable = bgDrawable;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStartResource(int startResource) {
        this.startResource = startResource;
    }

    public void setStartTextColor(int startTextColor) {
        this.startTextColor = startTextColor;
    }
}
