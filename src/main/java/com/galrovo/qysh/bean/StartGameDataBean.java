/*
 * Holds an id, record, flying count, verse and word with plain accessors and no null handling.
 */
package com.galrovo.qysh.bean;

public class StartGameDataBean {

    public int flyingCount;
    /**
     * id is a long, so values above the int range still fit. Like the int counters, it reads 0
     * when missing, which cannot be told apart from a real 0.
     */
    public long id;
    public int record;
    public String verse;
    public String word;

    public int getFlyingCount() {
        return flyingCount;
    }

    public long getId() {
        return id;
    }

    public int getRecord() {
        return record;
    }

    public String getVerse() {
        return verse;
    }

    public String getWord() {
        return word;
    }

    public void setFlyingCount(int flyingCount) {
        this.flyingCount = flyingCount;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setRecord(int record) {
        this.record = record;
    }

    public void setVerse(String verse) {
        this.verse = verse;
    }

    public void setWord(String word) {
        this.word = word;
    }
}
