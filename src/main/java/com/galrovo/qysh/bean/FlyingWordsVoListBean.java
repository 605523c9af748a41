/*
 * Holds one word entry with a long id, an int level, an int pass value and the word text. It is
 * Serializable, so it can be written along with the list inside FlyingFlowersTrainBean.
 */
package com.galrovo.qysh.bean;

import java.io.Serializable;

public class FlyingWordsVoListBean implements Serializable {

    public long id;
    public int level;
    /**
     * An int, not a boolean; nothing here limits it to particular values.
     */
    public int pass;
    public String word;

    public long getId() {
        return id;
    }

    public int getLevel() {
        return level;
    }

    public int getPass() {
        return pass;
    }

    public String getWord() {
        return word;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setPass(int pass) {
        this.pass = pass;
    }

    public void setWord(String word) {
        this.word = word;
    }
}
