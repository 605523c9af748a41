package com.galrovo.qysh.widget.answer.gapfilling;

/**
 * A span of a text, from start (inclusive) to end (exclusive), such as a blank or an answer.
 */
public class AnswerRange {

    public int start;
    public int end;

    public AnswerRange(int start, int end) {
        this.start = start;
        this.end = end;
    }

    @Override
    public String toString() {
        return "AnswerRange{start=" + start + ", end=" + end + "}";
    }
}
