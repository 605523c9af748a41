package com.galrovo.qysh.utils;

/**
 * Search and card categories; each value equals the AccumulatedType of the same kind.
 */
public enum SearchTypes {

    ALL("全部", -1),

    WORD("生字", 0),

    WORDS("词语", 1),

    PHRASE("成语", 2),

    SENTENCE("句子", 3),

    PIECE("篇目", 4),

    PARAGRAPH("段落", 5),

    BOOK("书籍", 6);

    public String name;

    public int type;

    SearchTypes(String name, int type) {
        this.name = name;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }
}
