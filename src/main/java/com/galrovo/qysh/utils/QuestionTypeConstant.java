package com.galrovo.qysh.utils;

/**
 * Base types of a task, as the server sends them in baseType / taskType / questionType. Type 10,
 * the idiom game, has no entry here.
 */
public enum QuestionTypeConstant {

    READ_ALOUD(0, "朗读", "篇"),

    KNOW_WORD(1, "识字", "个"),

    DICTATION(2, "听写", "个"),

    MEMORY_WRITE(3, "默写", "篇"),

    RECITE(4, "背诵", "篇"),

    REPEAT_AFTER(5, "跟读", "篇"),

    LISTEN(6, "范听", "篇"),

    INTERPRETATION(7, "释读", "篇"),

    EXERCISES(8, "练习", "题"),

    DIFFICULTY(9, "重难点", "个");

    public int type;

    public String name;

    public String unit;

    QuestionTypeConstant(int type, String name, String unit) {
        this.type = type;
        this.name = name;
        this.unit = unit;
    }

    /**
     * null for an unknown type.
     */
    public static QuestionTypeConstant getTypeEnumByType(int type) {
        for (QuestionTypeConstant item : values()) {
            if (item.type == type) {
                return item;
            }
        }
        return null;
    }

    public static QuestionTypeConstant getConstant(int type) {
        return getTypeEnumByType(type);
    }

    public Integer getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getUnit() {
        return unit;
    }
}
