/*
 * Serializable group of three integer values, overall, speed and pause. Result and PredDetails
 * both use it as their fluency field, and it is accessed through plain getters and setters.
 */
package com.galrovo.qysh.bean.audio.sentence.singEngine;

import java.io.Serializable;

public class Fluency implements Serializable {
    public int overall, speed, pause;

    public int getOverall() {
        return overall;
    }

    public void setOverall(int overall) {
        this.overall = overall;
    }

    public int getSpeed() {
        return speed;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public int getPause() {
        return pause;
    }

    public void setPause(int pause) {
        this.pause = pause;
    }
}
