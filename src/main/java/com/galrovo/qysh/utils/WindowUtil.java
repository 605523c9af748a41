/*
 * Makes an activity's status bar translucent by setting FLAG_TRANSLUCENT_STATUS on its window,
 * only on KitKat (API 19) or later.
 */
package com.galrovo.qysh.utils;

import android.app.Activity;
import android.os.Build;
import android.view.WindowManager;

public class WindowUtil {

    //设置沉浸式状态栏
    public static void TransparentStatusBar(Activity activity) {
        //4.4以上支持沉浸式状态栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //透明状态栏
            activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

}
