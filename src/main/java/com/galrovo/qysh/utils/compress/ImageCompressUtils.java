/*
 * Compresses a list of image files on a background thread. For each file, compress decodes at a
 * power-of-two sample size that keeps the longer side at or above MAX_SIDE. It scales the image
 * down to exactly MAX_SIDE when still larger and writes a JPEG under the cache's compress folder.
 * The first file that fails stops the batch, and the listener then gets onError instead of any
 * paths; onStart runs on the calling thread before the work begins.
 */
package com.galrovo.qysh.utils.compress;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Scales images down to at most 1280 px on their longer side and stores them as JPEG (quality 80)
 * in the cache; the listener gets the new paths, in order, on the main thread.
 */
public class ImageCompressUtils {

    private static final int MAX_SIDE = 1280;
    private ImageOnCompressListener listener;

    public void setOnCompressListener(ImageOnCompressListener listener) {
        this.listener = listener;
    }

    public void compressImages(final Context context, final List<String> paths) {
        if (listener != null) {
            listener.onStart();
        }
        // Bound to the main looper whatever thread calls, so results are delivered on the main
        // thread.
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<String> result = new ArrayList<>();
                boolean ok = true;
                for (String path : paths) {
                    String out = compress(context, path);
                    if (out == null) {
                        ok = false;
                        // Stops at the first failure; files already written stay in the cache and
                        // are not reported.
                        break;
                    }
                    result.add(out);
                }
                final boolean success = ok;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The listener is read when the result arrives, so clearing it in the
                        // meantime drops the result.
                        if (listener == null) {
                            return;
                        }
                        if (success) {
                            listener.onSuccess(result);
                        } else {
                            listener.onError();
                        }
                    }
                });
            }
        }).start();
    }

    private static String compress(Context context, String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        int sample = 1;
        // Takes the largest power-of-two sample that keeps the longer side at or above MAX_SIDE: a
        // 4000 px side gives 2 (4000/4 = 1000 is below 1280), decoding about 2000 px.
        while (Math.max(options.outWidth, options.outHeight) / (sample * 2) >= MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return null;
        }
        int longer = Math.max(bitmap.getWidth(), bitmap.getHeight());
        // Then an exact downscale, so the 2000 px side becomes 1280 and the other side keeps the
        // ratio, at least 1 px.
        if (longer > MAX_SIDE) {
            float scale = (float) MAX_SIDE / longer;
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap,
                    Math.max(1, Math.round(bitmap.getWidth() * scale)),
                    Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
            // createScaledBitmap can return the very same bitmap, and recycling it then would
            // leave nothing to write.
            if (scaled != bitmap) {
                bitmap.recycle();
                bitmap = scaled;
            }
        }
        File dir = new File(context.getCacheDir(), "compress");
        dir.mkdirs();
        // Adds the path's hash to the millisecond stamp to tell apart different sources written in
        // the same millisecond.
        File out = new File(dir, System.currentTimeMillis() + "_" + Math.abs(path.hashCode()) + ".jpg");
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos);
            return out.getAbsolutePath();
        } catch (Exception e) {
            return null;
        } finally {
            // Recycled after the write whether it succeeded or not.
            bitmap.recycle();
        }
    }
}
