/*
 * Fetches audio by URL with one shared OkHttp client and caches it under a name derived from the
 * URL, so later calls for the same URL find the file and skip the network. Downloads are written
 * on OkHttp's thread and reported through a handler on the main looper. Early returns for local or
 * cached files call the listener straight away on the caller's thread. deleteDir is a separate
 * recursive helper that empties folders such as the caches.
 */
package com.galrovo.qysh.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads audio into the app's audio folder once and hands the local path back on the main
 * thread. A local path or an already downloaded file is handed back at once.
 */
public class DownloadImageUtils {

    private static final OkHttpClient client = new OkHttpClient();
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static String getAudioFilePath(Context context) {
        // Uses external app storage, falling back to the internal files folder.
        File dir = context.getExternalFilesDir("audio");
        if (dir == null) {
            dir = new File(context.getFilesDir(), "audio");
        }
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    public static void downloadWav(Context context, final String url, final OnDownloadListener listener) {
        // An empty URL returns without calling the listener.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (new File(url).exists()) {
            listener.onDownloadSuccess(url);
            return;
        }
        // The hash prefix keeps two URLs with the same file name apart. The last segment keeps
        // only ASCII letters, digits, dot, underscore and dash, so a URL ending in "a b.wav" gives
        // "<hex hash>_ab.wav".
        String name = Integer.toHexString(url.hashCode()) + "_" + url.substring(url.lastIndexOf('/') + 1).replaceAll("[^A-Za-z0-9._-]", "");
        final File target = new File(getAudioFilePath(context), name);
        // An empty file left behind does not count as downloaded.
        if (target.exists() && target.length() > 0) {
            listener.onDownloadSuccess(target.getAbsolutePath());
            return;
        }
        client.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A failure is only logged; the listener is not called.
                LogUtils.error("DownloadImageUtils", "download failed: " + url);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (!response.isSuccessful() || response.body() == null) {
                    response.close();
                    return;
                }
                // Writes to a .part file and renames it only when complete, so an interrupted
                // download never sits under the final name that the cache check accepts.
                File part = new File(target.getPath() + ".part");
                InputStream in = response.body().byteStream();
                FileOutputStream out = new FileOutputStream(part);
                byte[] buf = new byte[8192];
                int n;
                try {
                    while ((n = in.read(buf)) != -1) {
                        out.write(buf, 0, n);
                    }
                } finally {
                    out.close();
                    response.close();
                }
                if (part.renameTo(target)) {
                    // Moves to the main thread before calling back, since onResponse runs on
                    // OkHttp's worker thread.
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onDownloadSuccess(target.getAbsolutePath());
                        }
                    });
                }
            }
        });
    }

    public static void deleteDir(String path) {
        File file = new File(path);
        // listFiles is null for a missing path or a plain file, so those do nothing. The folder at
        // path is never deleted itself, only its contents.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                if (child.isDirectory()) {
                    deleteDir(child.getPath());
                }
                // Subfolders are emptied first so that delete, which fails on non-empty folders,
                // can remove them.
                child.delete();
            }
        }
    }

    public interface OnDownloadListener {
        void onDownloadSuccess(String path);
    }
}
