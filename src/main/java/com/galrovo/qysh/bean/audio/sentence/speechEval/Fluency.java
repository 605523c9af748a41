/*
 * Groups a fluency result: an overall score as a double, plus pause and speed as ints. The same
 * type is nested in SentenceInfo and in both speech-evaluation entities, and no value is
 * validated.
 */
package com.galrovo.qysh.bean.audio.sentence.speechEval;

import java.io.Serializable;

/**
 * 流利度
 */
public class Fluency implements Serializable {
    public double overall;
    public int pause;
    public int speed;

    public double getOverall() {
        return overall;
    }

    public int getPause() {
        return pause;
    }

    public int getSpeed() {
        return speed;
    }

    public void setOverall(double overall) {
        this.overall = overall;
    }

    public void setPause(int pause) {
        this.pause = pause;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }
}
