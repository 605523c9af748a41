/*
 * Serializable pair of int start and end times set by the constructor. They are stored as given,
 * without any check of their order or sign.
 */
package com.galrovo.qysh.bean;

import java.io.Serializable;

public class PlayAudioTimeBean implements Serializable {

    public int startTime;
    public int endTime;

    public PlayAudioTimeBean(int startTime, int endTime) {
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public int getStartTime() {
        return startTime;
    }

    public int getEndTime() {
        return endTime;
    }
}
