package com.galrovo.qysh.widget.answer.linkline;

/**
 * One item of a link-line question. column is 0 for the left side and 1 for the right, index its
 * place in that column and type "1" for an image url, else text. For a question being answered
 * q_num is the item's flag. For a shown result a left item's q_num is the flag of the right item
 * it was joined to (0 for none) and linkFlag its own flag; a right item's q_num is its own flag
 * and linkFlag the flag of the left item joined to it.
 */
public class LinkDataBean {

    public String content;
    public int q_num;
    public String type;
    public int column;
    public int index;
    public int linkFlag;

    public LinkDataBean(String content, int q_num, String type, int column, int index) {
        this(content, q_num, type, column, index, 0);
    }

    public LinkDataBean(String content, int q_num, String type, int column, int index, int linkFlag) {
        this.content = content;
        this.q_num = q_num;
        this.type = type;
        this.column = column;
        this.index = index;
        this.linkFlag = linkFlag;
    }
}
