// Stand-in for JPush (cn.jpush): the push service can't be had; this records the app's init calls, hands out a registration id made once per process and keeps on the device whether push is stopped.
package cn.jpush.android.api;

import android.content.Context;

import java.util.Locale;
import java.util.Random;

public class JPushInterface {
    public static boolean debugMode;
    public static int initCount;
    private static String registrationId;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static synchronized void init(Context context) {
        initCount++;
        if (registrationId == null) {
            registrationId = String.format(Locale.US, "%03x%016x", new Random().nextInt(0x1000), new Random().nextLong());
        }
    }

    public static synchronized String getRegistrationID(Context context) {
        return registrationId == null ? "" : registrationId;
    }

    public static void stopPush(Context context) {
        context.getSharedPreferences("jpush", Context.MODE_PRIVATE).edit().putBoolean("stopped", true).apply();
    }

    public static void resumePush(Context context) {
        context.getSharedPreferences("jpush", Context.MODE_PRIVATE).edit().putBoolean("stopped", false).apply();
    }

    public static boolean isPushStopped(Context context) {
        return context.getSharedPreferences("jpush", Context.MODE_PRIVATE).getBoolean("stopped", false);
    }
}
