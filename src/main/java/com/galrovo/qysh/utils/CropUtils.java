/*
 * Writes media into app-owned folders and reads video metadata. Bitmaps are saved as JPEG into a
 * Pictures folder, content URIs are copied byte for byte into the cache, and
 * MediaMetadataRetriever gives a video's frame or length. lastFile is shared static state holding
 * the file of the last successful bitmap save across all callers.
 */
package com.galrovo.qysh.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

import com.galrovo.qysh.application.MyApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Saving bitmaps, video frames and content-URI files into the app's picture folder.
 */
public class CropUtils {

    private static File lastFile;

    private static File dir(Context context) {
        // Uses external app storage when available, otherwise the internal files folder.
        File dir = context.getExternalFilesDir("Pictures");
        if (dir == null) {
            dir = new File(context.getFilesDir(), "Pictures");
        }
        dir.mkdirs();
        return dir;
    }

    /** Saves the bitmap as JPEG; returns its path, or null. */
    public static String saveImageToGallery(Bitmap bitmap) {
        return saveImageToGallery(MyApplication.getInstance(), bitmap);
    }

    public static String saveImageToGallery(Context context, Bitmap bitmap) {
        return bitmap2File(context, bitmap, "IMG_" + System.currentTimeMillis());
    }

    /** The file written by the last save. */
    public static File getPath() {
        return lastFile;
    }

    public static String bitmap2File(Context context, Bitmap bitmap, String name) {
        if (bitmap == null) {
            return null;
        }
        File file = new File(dir(context), name + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            // JPEG at quality 90. An existing file with the same name is overwritten.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (Exception e) {
            LogUtils.error("CropUtils", e.getMessage());
            return null;
        }
        // Set only after the write succeeded, so a failed save keeps the previous value.
        lastFile = file;
        return file.getAbsolutePath();
    }

    /** The first frame of a video, or null. */
    public static Bitmap getVideoThumb(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            // With no time argument the retriever chooses the frame itself. Any error, such as a
            // missing file, gives null.
            return retriever.getFrameAtTime();
        } catch (Exception e) {
            return null;
        } finally {
            try {
                // Releases the retriever on every path. Errors while releasing are ignored so they
                // cannot replace the result.
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    /** Video length in milliseconds, 0 when unknown. */
    public static long getPlayTime(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // The metadata is a millisecond string. A missing key gives 0, and an unparsable one
            // is caught and also gives 0.
            return duration == null ? 0 : Long.parseLong(duration);
        } catch (Exception e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    /** Copies a content URI into the app's cache (under its display name) and returns the copy's path, or null. */
    public static String getFilePathFromURI(Context context, Uri uri) {
        String name = uri.getLastPathSegment();
        // The display name replaces the last path segment when the provider supplies one; a
        // failing query keeps the segment.
        try (android.database.Cursor c = context.getContentResolver().query(uri, new String[]{android.provider.OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (c != null && c.moveToFirst() && c.getString(0) != null) {
                name = c.getString(0);
            }
        } catch (Exception ignored) {
        }
        // Characters other than ASCII letters, digits, dot, underscore and dash become "_", so "我的
        // 图.jpg" turns into "____.jpg". The timestamp prefix keeps repeated copies apart.
        name = name == null ? "file" : name.replaceAll("[^A-Za-z0-9._-]", "_");
        File file = new File(context.getCacheDir(), System.currentTimeMillis() + "_" + name);
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                return null;
            }
            byte[] buf = new byte[8192];
            int n;
            // Copies in 8 KB chunks until the end of the stream.
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
            return file.getAbsolutePath();
        } catch (Exception e) {
            LogUtils.error("CropUtils", e.getMessage());
            return null;
        }
    }
}
