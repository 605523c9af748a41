/*
 * Mutable content-and-word pair that has setters. Its getters return an empty string when a field
 * is null, including after a setter stores null.
 */
package com.galrovo.qysh.bean;

import java.io.Serializable;

public class CharacterInfoListBean implements Serializable {

    public String content;
    public String word;

    public String getContent() {
        return content == null ? "" : content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getWord() {
        return word == null ? "" : word;
    }

    public void setWord(String word) {
        this.word = word;
    }
}
