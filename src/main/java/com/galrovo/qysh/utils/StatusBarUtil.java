package com.galrovo.qysh.utils;

import android.app.Activity;
import android.os.Build;
import android.view.View;

public class StatusBarUtil {

    /**
     * Switches the status bar to dark icons where the system supports it. Returns 3 when it does
     * (API 23+), 0 otherwise.
     */
    public static int StatusBarLightMode(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarLightMode(activity, 3, true);
            return 3;
        }
        return 0;
    }

    /**
     * dark: true for dark icons on a light bar, false for light icons.
     */
    public static void StatusBarLightMode(Activity activity, int type, boolean dark) {
        if (type != 3 || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        flags = dark ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decor.setSystemUiVisibility(flags);
    }
}
