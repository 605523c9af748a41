/*
 * Maps each exercise kind to the string the server sends for it in exerciseType; getType returns
 * that string.
 */
package com.galrovo.qysh.utils;

/**
 * exerciseType values of a task mission.
 */
public enum ExercisesStatus {

    CHOOSE("CHOICE"),

    SHIELD_EYES_MODE("SUBJECTIVE"),

    ATTACHMENT("LINK_LINE"),

    FILL_BLANK("GAP_FILLING"),

    JUDGE("JUDGMENT"),

    CHOOSE_AND_FILL_BLANK("GAP_FILLING_CHOICE");

    public String type;

    ExercisesStatus(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
