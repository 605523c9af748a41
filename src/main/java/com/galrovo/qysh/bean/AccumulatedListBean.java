/*
 * Describes one list entry: a type name, a count, three int image references and an int type code.
 * The single constructor sets all of them at once, and each can be read or replaced through its
 * getter and setter.
 */
package com.galrovo.qysh.bean;

public class AccumulatedListBean {

    public String typeName;
    public int count;
    /**
     * Stored as an int rather than a path; the bean does not interpret any of the three image
     * values itself.
     */
    public int typeImage;
    public int bgImage;
    public int labelImage;
    public int type;

    /**
     * This is the only constructor, so there is no no-argument form, and a caller must supply all
     * six values in field order.
     */
    public AccumulatedListBean(String typeName, int count, int typeImage, int bgImage, int labelImage, int type) {
        this.typeName = typeName;
        this.count = count;
        this.typeImage = typeImage;
        this.bgImage = bgImage;
        this.labelImage = labelImage;
        this.type = type;
    }

    public int getBgImage() {
        return bgImage;
    }

    public int getCount() {
        return count;
    }

    public int getLabelImage() {
        return labelImage;
    }

    public int getType() {
        return type;
    }

    public int getTypeImage() {
        return typeImage;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setBgImage(int bgImage) {
        this.bgImage = bgImage;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setLabelImage(int labelImage) {
        this.labelImage = labelImage;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setTypeImage(int typeImage) {
        this.typeImage = typeImage;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }
}
