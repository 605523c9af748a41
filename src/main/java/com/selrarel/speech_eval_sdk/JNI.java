/*
 * Declares the native entry points of the evaluation engine. They take a SpeechEval instance and
 * mostly return JSON strings that JNIImpl parses for error_code and message. getArch turns the
 * native getVpSize value into an architecture label.
 */
package com.selrarel.speech_eval_sdk;

import android.content.Context;

import java.util.UUID;

public class JNI {

    public static native String getResult(SpeechEval se, String vp, int error);

    public static native String initModel(SpeechEval se, Context contextJNI, String constant, String path, String capkey, int error);

    public static native String initSession(SpeechEval se, String capkey, int error);

    public static native String releaseModel(SpeechEval se, String vp, int error);

    public static native void releaseModelAll();

    public static native String releaseSession(SpeechEval se, String vp, int error);

    public static native String resetSession(SpeechEval se, Context contextJNI, String capkey, String audioType, int sampleRate, int sampleBytes, int channel, String audioFormat, String refText, String userId, String attachAudioUrl, boolean enableVoiceDetect, int voiceDetectFrontMs, int voiceDetectTailMs, int voiceDetectThreshold);

    public static native String setData(SpeechEval se, String vp, int error, byte[] arr);

    public static native String soeGetVersion();

    /**
     * 获取32或64位Engine，返回"64"表示，该设备为64位
     *
     */
    public static String getArch() {
        // A size of 8 gives "64"; 4 and any other value give "32".
        int arch = getVpSize();
        switch (arch) {
            case 8:
                return "64";
            case 4:
                return "32";
            default:
                return "32";
        }
    }

    public static native int getVpSize();

    private String newUUID() {
        return UUID.randomUUID().toString();
    }
}
