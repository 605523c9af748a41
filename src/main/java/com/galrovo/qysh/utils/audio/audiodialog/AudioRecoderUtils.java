/*
 * Wraps MediaRecorder to measure microphone level. startRecord opens a fresh recorder that writes
 * to a timestamped file under the cache's record folder, then starts a main-thread loop that turns
 * each peak amplitude into decibels for the listener every SPACE ms. stopRecord ends that loop,
 * deletes the file, releases the recorder and returns the elapsed time, so each startRecord begins
 * from scratch.
 */
package com.galrovo.qysh.utils.audio.audiodialog;

import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;

import com.galrovo.qysh.application.MyApplication;
import com.galrovo.qysh.utils.LogUtils;

import java.io.File;

/**
 * Records the microphone to an AAC file in the app cache and reports the input level (dB) ten
 * times a second while recording. Only the level is used, so the file is deleted at stop.
 */
public class AudioRecoderUtils {

    /**
     * Poll interval in ms for the level callback.
     */
    private static final long SPACE = 100;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaRecorder mediaRecorder;
    private String filePath;
    private long startTime;
    private OnAudioStatusUpdateListener listener;

    /**
     * Runs on the main looper and reposts itself, so it keeps running until stopRecord removes it
     * or the recorder is gone.
     */
    private final Runnable updateStatus = new Runnable() {
        @Override
        public void run() {
            if (mediaRecorder == null) {
                return;
            }
            // getMaxAmplitude gives the peak since its previous call, so each tick reports the
            // loudest sample of the last interval.
            int amplitude = mediaRecorder.getMaxAmplitude();
            // An amplitude of 1000 gives 60 dB and 32767 about 90.3; 0 and 1 report 0, which keeps
            // log10(0) = -Infinity away from the listener.
            double db = amplitude > 1 ? 20 * Math.log10(amplitude) : 0;
            if (listener != null) {
                listener.onUpdate(db);
            }
            handler.postDelayed(this, SPACE);
        }
    };

    public void setOnAudioStatusUpdateListener(OnAudioStatusUpdateListener listener) {
        this.listener = listener;
    }

    public void startRecord() {
        if (mediaRecorder != null) {
            // Restarting discards the current take the same way a normal stop does.
            stopRecord();
        }
        File dir = new File(MyApplication.getInstance().getCacheDir(), "record");
        dir.mkdirs();
        filePath = new File(dir, System.currentTimeMillis() + ".m4a").getAbsolutePath();
        mediaRecorder = new MediaRecorder();
        try {
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            mediaRecorder.setOutputFile(filePath);
            mediaRecorder.prepare();
            mediaRecorder.start();
            startTime = System.currentTimeMillis();
            // Polling is posted only after start succeeded; on failure the recorder is nulled, so
            // a later stopRecord returns 0.
            handler.post(updateStatus);
        } catch (Exception e) {
            LogUtils.error("AudioRecoderUtils", "start failed: " + e.getMessage());
            mediaRecorder.release();
            mediaRecorder = null;
        }
    }

    /** Stops recording; returns the recorded length in ms, 0 when nothing was recorded. */
    public long stopRecord() {
        // Removed first so that no tick polls the recorder after it is released below.
        handler.removeCallbacks(updateStatus);
        if (mediaRecorder == null) {
            return 0;
        }
        long length = System.currentTimeMillis() - startTime;
        try {
            // MediaRecorder.stop throws when no valid audio was captured, for example when stopped
            // right after starting; such a take counts as length 0.
            mediaRecorder.stop();
        } catch (RuntimeException e) {
            length = 0;
        }
        new File(filePath).delete();
        mediaRecorder.release();
        mediaRecorder = null;
        return length;
    }

    public interface OnAudioStatusUpdateListener {
        void onUpdate(double db);
    }
}
