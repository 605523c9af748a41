/*
 * Guesses the phone maker's system skin from the lowercased manufacturer and brand strings by
 * substring matching.
 */
package com.galrovo.qysh.utils;

import android.os.Build;

public class RomUtil {

    public static boolean isMiui() {
        return has("xiaomi") || has("redmi");
    }

    public static boolean isEmui() {
        return has("huawei") || has("honor");
    }

    public static boolean isFlyme() {
        // Also checks the display build string, since a Flyme build may carry another brand name.
        return has("meizu") || Build.DISPLAY.toLowerCase().contains("flyme");
    }

    public static boolean isOppo() {
        return has("oppo");
    }

    public static boolean is360() {
        return has("360") || has("qiku");
    }

    /**
     * The match is by substring, so "360" matches any brand or manufacturer containing those
     * digits.
     */
    private static boolean has(String name) {
        return Build.MANUFACTURER.toLowerCase().contains(name) || Build.BRAND.toLowerCase().contains(name);
    }
}
