/*
 * Seven kinds of vocabulary-inventory items, each with a Chinese description and an int value 0–6
 * in declaration order. Fields are public and settable, so a change applies to the shared constant
 * everywhere it is used.
 */
package com.galrovo.qysh.utils;

public enum TextInventoryTaskStatus {
    /* 易错提醒*/
    FALLIBILITY("易错提醒", 0),
    /* 多音字*/
    POLYPHONY("多音字", 1),
    /* 近义词*/
    SYNONYM("近义词", 2),
    /* 词语拓展*/
    EXTEND("词语拓展", 3),
    /* 词语搭配*/
    MATCH("词语搭配", 4),
    /* 主题归纳*/
    CONCLUDE("主题归纳", 5),
    /* 反义词*/
    ANTONYM("反义词", 6);


    /**
     * 描述
     */
    public String descreption;
    /**
     * 值
     */
    public int value;

    TextInventoryTaskStatus(String descreption, int value) {
        this.value = value;
        this.descreption = descreption;
    }

    public String getDescreption() {
        return descreption;
    }

    public int getValue() {
        return value;
    }

    public void setDescreption(String descreption) {
        this.descreption = descreption;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
