package com.galrovo.qysh.utils;

import android.content.Context;
import android.net.Uri;

import java.io.File;

/**
 * From Android 10 on, files outside the app can only be read through their content URI: such a
 * path (or URI) is copied into the app's cache first.
 */
public class AndroidQPathUtil {

    public static String getFilePathFromOutside(Context context, String path, boolean forceCopy) {
        if (path == null) {
            return null;
        }
        File file = new File(path);
        if (!forceCopy && file.canRead()) {
            return path;
        }
        Uri uri = path.startsWith("content://") ? Uri.parse(path) : Uri.fromFile(file);
        String copy = CropUtils.getFilePathFromURI(context, uri);
        return copy != null ? copy : path;
    }
}
