/*
 * Pairs each settings switch with the string key its value is stored under.
 */
package com.galrovo.qysh.utils;

/**
 * Preference keys of the settings screen.
 */
public enum SaveMessageType {

    WIFI_NOTICE("wifi_notice"),

    SHIELD_EYES_MODE("shield_eyes_mode");

    public String saveCode;

    SaveMessageType(String saveCode) {
        this.saveCode = saveCode;
    }

    public String getSaveCode() {
        return saveCode;
    }
}
