package com.galrovo.qysh.utils;

/**
 * Drops a second click that comes within 800 ms of the previous one.
 */
public class ButtonUtils {

    private static final long DIFF = 800;
    private static long lastClickTime;

    public static synchronized boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        if (time - lastClickTime < DIFF) {
            return true;
        }
        lastClickTime = time;
        return false;
    }
}
