/*
 * Carries seven int counters, one per content kind named by its field, with plain getters and
 * setters and no checks. Because the fields are primitive ints, a counter that is never set reads
 * as 0 rather than null.
 */
package com.galrovo.qysh.bean;

public class AccumulatHomeCountBean {
    /**
     * The fields are public, so code can write them without the setters. Since neither path
     * validates or clamps, a negative value is stored as given.
     */
    public int bookFinish;
    public int paragraphFinish;
    public int phraseFinish;
    public int sentenceFinish;
    public int sheetFinish;
    public int termsFinish;
    public int wordFinish;

    /**
     * Each getter returns its field directly, and the bean offers no total across the seven
     * counters.
     */
    public int getBookFinish() {
        return bookFinish;
    }

    public int getParagraphFinish() {
        return paragraphFinish;
    }

    public int getPhraseFinish() {
        return phraseFinish;
    }

    public int getSentenceFinish() {
        return sentenceFinish;
    }

    public int getSheetFinish() {
        return sheetFinish;
    }

    public int getTermsFinish() {
        return termsFinish;
    }

    public int getWordFinish() {
        return wordFinish;
    }

    public void setBookFinish(int bookFinish) {
        this.bookFinish = bookFinish;
    }

    public void setParagraphFinish(int paragraphFinish) {
        this.paragraphFinish = paragraphFinish;
    }

    public void setPhraseFinish(int phraseFinish) {
        this.phraseFinish = phraseFinish;
    }

    public void setSentenceFinish(int sentenceFinish) {
        this.sentenceFinish = sentenceFinish;
    }

    public void setSheetFinish(int sheetFinish) {
        this.sheetFinish = sheetFinish;
    }

    public void setTermsFinish(int termsFinish) {
        this.termsFinish = termsFinish;
    }

    public void setWordFinish(int wordFinish) {
        this.wordFinish = wordFinish;
    }
}
