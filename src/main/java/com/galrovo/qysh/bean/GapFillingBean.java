/*
 * Holds one cell of a fill-in text: its content, an int type and a selection flag. It is
 * Serializable so it can be passed wherever Java serialization is used.
 */
package com.galrovo.qysh.bean;

import java.io.Serializable;

public class GapFillingBean implements Serializable {
    public String content;
    public int type;//0：空格 1：字
    public boolean isSelect;

    /**
     * The constructor sets content and type only, so every new cell starts unselected (isSelect
     * false).
     */
    public GapFillingBean(String content, int type) {
        this.content = content;
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public int getType() {
        return type;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Pairs with isSelect() to form the boolean accessors; the field and the accessors share the
     * name isSelect.
     */
    public void setSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // Prints all three fields, with content in single quotes; a null content prints as null.
        return "GapFillingBean{" +
                "content='" + content + '\'' +
                ", type=" + type +
                ", isSelect=" + isSelect +
                '}';
    }
}
