/*
 * Fixed list of accumulation categories, each pairing a Chinese display label with an integer
 * code. getConstant and getSearchAccumulatedNameByValue turn a code back into a constant or its
 * label.
 */
package com.galrovo.qysh.utils;

/**
 * Accumulation categories. The values match SearchTypes and the literals the code compares
 * against (0 character, 4 piece).
 */
public enum AccumulatedType {

    ACCUMULATED_CHARACTER("生字", 0),

    ACCUMULATED_WORDS("词语", 1),

    ACCUMULATED_PHRASE("成语", 2),

    ACCUMULATED_SENTENCE("句子", 3),

    ACCUMULATED_PIECE("篇目", 4),

    ACCUMULATED_PARAGRAPH("段落", 5),

    ACCUMULATED_BOOK("书籍", 6),

    EXERCISE("习题", 7);

    /**
     * This is not the same as Enum.name(), which still gives the identifier such as
     * ACCUMULATED_CHARACTER. This field and getName give the label, such as 生字.
     */
    public String name;

    public int value;

    AccumulatedType(String name, int value) {
        this.name = name;
        this.value = value;
    }

    /**
     * null for an unknown value.
     */
    public static AccumulatedType getConstant(Integer value) {
        if (value == null) {
            return null;
        }
        for (AccumulatedType item : values()) {
            // Unboxes value. Codes are unique, so the first match is the only one.
            if (item.value == value) {
                return item;
            }
        }
        return null;
    }

    public static String getSearchAccumulatedNameByValue(Integer value) {
        AccumulatedType type = getConstant(value);
        // A null code and an unknown code such as 8 both give "".
        return type == null ? "" : type.name;
    }

    public String getName() {
        return name;
    }

    public int getValue() {
        return value;
    }
}
