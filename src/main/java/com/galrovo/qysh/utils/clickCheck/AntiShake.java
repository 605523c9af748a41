package com.galrovo.qysh.utils.clickCheck;

/**
 * Returns true for a repeated click on the same id within 500 ms.
 */
public class AntiShake {

    private static final long INTERVAL = 500;
    private static Object lastId;
    private static long lastTime;

    public static synchronized boolean check(Object id) {
        long now = System.currentTimeMillis();
        boolean repeated = id != null && id.equals(lastId) && now - lastTime < INTERVAL;
        lastId = id;
        lastTime = now;
        return repeated;
    }
}
