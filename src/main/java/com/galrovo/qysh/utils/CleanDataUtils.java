/*
 * Measures and empties the app's internal and external cache folders. Both operations treat a
 * missing external cache as empty.
 */
package com.galrovo.qysh.utils;

import android.content.Context;

import java.io.File;
import java.util.Locale;

/**
 * Size and clearing of the app's internal and external cache folders.
 */
public class CleanDataUtils {

    public static String getTotalCacheSize(Context context) {
        long size = size(context.getCacheDir()) + size(context.getExternalCacheDir());
        // Converts bytes to megabytes with one decimal; 1572864 bytes gives "1.5MB". Locale.CHINA
        // keeps a dot as the decimal sign.
        return String.format(Locale.CHINA, "%.1fMB", size / 1024f / 1024f);
    }

    public static void clearAllCache(Context context) {
        delete(context.getCacheDir());
        delete(context.getExternalCacheDir());
    }

    private static long size(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long total = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                total += size(child);
            }
        }
        return total;
    }

    private static void delete(File dir) {
        if (dir != null) {
            // deleteDir removes what is inside the folder but leaves the folder itself.
            DownloadImageUtils.deleteDir(dir.getPath());
        }
    }
}
