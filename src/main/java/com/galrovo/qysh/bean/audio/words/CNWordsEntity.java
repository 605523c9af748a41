/*
 * Holds one Chinese character with its tone and tone score, both kept as strings, so any numeric
 * use must parse them; charStr has no accessor and is reached only through its public field.
 */
package com.galrovo.qysh.bean.audio.words;

/**
 * 中文每个字的实体类
 */
public class CNWordsEntity {

    public String chn_char;
    public String tone;
    public String tonescore;
    public String charStr;

    public String getChn_char() {
        return chn_char;
    }

    public String getTone() {
        return tone;
    }

    public String getTonescore() {
        return tonescore;
    }

    public void setChn_char(String chn_char) {
        this.chn_char = chn_char;
    }

    public void setTone(String tone) {
        this.tone = tone;
    }

    public void setTonescore(String tonescore) {
        this.tonescore = tonescore;
    }
}
