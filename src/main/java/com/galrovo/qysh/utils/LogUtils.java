/*
 * Logs an error message under a tag, printing a null message as "null".
 */
package com.galrovo.qysh.utils;

import android.util.Log;

public class LogUtils {

    public static void error(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
