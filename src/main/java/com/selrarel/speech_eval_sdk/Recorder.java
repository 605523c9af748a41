/*
 * Captures microphone audio as 16 kHz mono 16-bit PCM and streams it to a Listener from a
 * background thread. The constructor creates the AudioRecord and sets initSuccess, and start runs
 * the read loop. stop halts capture and release frees the recorder; all of these methods share the
 * recorder field. Failures are reported by toast and console output rather than by exceptions.
 */
package com.selrarel.speech_eval_sdk;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public class Recorder {
    public AudioRecord recorder;
    public int bufferSize;
    public Context context;

    public boolean initSuccess;

    public Recorder(Context context) {
        // 初始化recorder
        this.context = context;
        // At 32 bytes per millisecond, 7680 bytes per read is 240 ms of audio. The AudioRecord's
        // internal buffer is twice that size.
        bufferSize = 320 * 24;
        recorder = new AudioRecord(MediaRecorder.AudioSource.DEFAULT, 16000, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, 2 * bufferSize);
        // On failure the recorder is released but the field still refers to it, and initSuccess
        // stays false, so start refuses to run.
        if (recorder.getState() == AudioRecord.STATE_UNINITIALIZED) {
            recorder.release();
            toast(context, "麦克风初始化失败，请确保权拥有正确且麦克风未在使用中...");
            System.out.println("麦克风初始化失败，请确保权拥有正确且麦克风未在使用中...");
            return;
        }
        initSuccess = true;
    }

    private void toast(final Context context, final String msg) {
        // A Toast must be shown on the main thread, so the message is posted to the main looper
        // and this method can be called from any thread.
        new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(context, msg, Toast.LENGTH_SHORT).show());
    }

    public void release() {
        if (recorder == null) {
            return;
        }
        // stop is called only when the recorder is not already stopped and is initialized. An
        // uninitialized recorder that is not stopped is left as is. The field is cleared after
        // release, so a second call returns early.
        if (recorder.getRecordingState() != AudioRecord.RECORDSTATE_STOPPED){
            if (recorder.getState() != AudioRecord.STATE_INITIALIZED) {
                return;
            }
            recorder.stop();
        }
        recorder.release();
        recorder = null;
    }

    public interface Listener {
        void onStart();
        void onStop();
        void getData(byte[] data, int len);
    }

    public void start(Listener listener) {
        if (!initSuccess)  {
            toast(context, "麦克风初始化失败");
            System.out.println("麦克风初始化失败");
            return;
        }
        final AudioRecord rec = recorder;
        if (rec == null) {
            return;
        }
        // 子线程录制
        new Thread(() -> {
            rec.startRecording();
            listener.onStart();
            int ret;
            while (true) {
                // A fresh buffer is allocated for every read, so the listener can keep the array.
                // getData also receives the final read, whose length is zero or a negative error
                // code, so listeners must check len before using data.
                byte[] buffer = new byte[bufferSize];
                ret = rec.read(buffer, 0, bufferSize);
                listener.getData(buffer, ret);
                if (ret <= 0) {
                    // 读取出错或已无数据时结束录制
                    break;
                }
            }
            listener.onStop();
        }).start();
    }

    public void stop() {
        if (recorder == null) {
            return;
        }
        if (recorder.getState() != AudioRecord.STATE_INITIALIZED) {
            return;
        }
        recorder.stop();
    }
}
