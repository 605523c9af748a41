/*
 * Keeps a weak reference to an Android context and, on init, deletes dated files older than a day
 * from the SDK log directory. clearLog reads that reference, so init must run first.
 */
package com.selrarel.speech_eval_sdk;

import android.content.Context;

import java.io.File;
import java.lang.ref.WeakReference;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class SoeTestLog {
    public static final boolean LOG = false;
    public static WeakReference<Context> ref;

    public static void init(Context context) {
        ref = new WeakReference<>(context);
        clearLog();
    }

    public static void log(String type, String msg) {
    }

    public static void clearLog() {
        // Only names of exactly 15 characters are considered. Their first eight characters must
        // parse as yyyyMMdd; a name that does not parse is printed by the catch and the file is
        // kept.
        File[] files = SoeLog.getLogDir(ref.get()).listFiles((dir, name) -> name.length() == 15);
        if (files == null) return;
        SimpleDateFormat dateFormat0 = new SimpleDateFormat("yyyyMMdd");
        Date date;

        for (File file : files) {
            try {
                date = dateFormat0.parse(file.getName().substring(0, 8));
                // Age is counted in whole days with truncating division, so a file needs two full
                // days. A file dated at local midnight is kept at 47 hours (1 day) and deleted at
                // 48 hours (2 days).
                if (((new Date()).getTime() - date.getTime()) / 1000 / 3600 / 24 > 1) {
                    boolean ignore = file.delete();
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }
}
