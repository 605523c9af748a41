/*
 * Serializable entry with content, flag and answer strings plus a selection flag. The string
 * getters map null to an empty string.
 */
package com.galrovo.qysh.bean;

import java.io.Serializable;

public class CsArrayBean implements Serializable {

    public String content;
    public String flag;
    public boolean isSelect;
    public String answer;

    public String getContent() {
        return content == null ? "" : content;
    }

    public String getFlag() {
        return flag == null ? "" : flag;
    }

    /**
     * isSelect is the only field with a setter. It starts false, because a primitive boolean
     * defaults to false.
     */
    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getAnswer() {
        return answer == null ? "" : answer;
    }
}
