/*
 * Serializable voice track entry. It has an int type, name, time and file strings, three Integer
 * parameters and a mutable playing flag.
 */
package com.galrovo.qysh.bean;

import java.io.Serializable;

public class GrowthTrackVoiceListBean implements Serializable {

    public int type;
    public String name;
    public String time;
    public String file;
    public Integer param1;
    public Integer param2;
    public Integer param3;
    public boolean playing;

    public int getType() {
        return type;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public String getTime() {
        return time == null ? "" : time;
    }

    /**
     * getFile returns the raw field and may be null, unlike getName and getTime.
     */
    public String getFile() {
        return file;
    }

    public Integer getParam1() {
        return param1;
    }

    public Integer getParam2() {
        return param2;
    }

    public Integer getParam3() {
        return param3;
    }

    /**
     * playing is the only field with a setter and starts false. It can be toggled in place on the
     * same instance.
     */
    public boolean isPlaying() {
        return playing;
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
    }
}
