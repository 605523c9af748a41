/*
 * Runs offline speech evaluation through JNIImpl and shapes its output into a request-style JSON.
 * The session methods forward to the native wrapper held in jni and convert LangType to its value.
 * buildRequestJson takes the engine's result JSON, attaches the connection details and the
 * evaluation parameters with the fields that the mode and language call for, then stamps the task
 * id and the time.
 */
package com.selrarel.speech_eval_sdk;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

public class SpeechEvalOffline {
    /**
     * One JNIImpl per instance; every session call on this object goes to it.
     */
    public final JNIImpl jni;

    public SpeechEvalOffline() {
        jni = new JNIImpl();
    }

    public String initSession(SpeechEval soe, Context c, String authCode, String userId, int taskTimeOutSeconds, String resultFormatType) {
        return jni.initModelSession(c, soe, authCode, userId, taskTimeOutSeconds, resultFormatType);
    }

    public String start(SpeechEval soe, Context c, String taskId, SpeechEval.LangType langType, SpeechEval.Mode mode, int ms, int looseness, int scale,
                 String refText, String ratio, boolean zip, JNIImpl.StartListener listener, boolean onlineReal, int connti, int connectTimeout, int responseTimeout) {
        return jni.start(soe, c, taskId, langType.getValue(), mode, ms, looseness, scale, refText, ratio, zip, listener, onlineReal, connti, connectTimeout, responseTimeout);
    }

    public String setData(SpeechEval soe, byte[] data, SpeechEval.LangType langType, int timeStart, SpeechEval.Mode mode, boolean isLast, JNIImpl.SetDataListener listener) {
        return jni.doSetData(soe, data, langType.getValue(), timeStart, mode, isLast, listener);
    }

    public void stop(SpeechEval soe, boolean clearLastResult, SpeechEval.LangType langType, int timeStart, JNIImpl.StopListener listener) {
        jni.stop(soe, clearLastResult, langType.getValue(), timeStart, listener);
    }

    public void finish(SpeechEval soe, SpeechEval.LangType langType, int timeStart) {
        jni.doFinish(soe, langType.getValue(), timeStart);
    }

    public void finishAll() {
        jni.doFinishAll();
    }

    public String buildRequestJson(Context context, String taskId, String json, SpeechEval.Params params, String appId) {
        try {
            // Only the engine JSON's result object is kept and extended. A missing result, or any
            // other JSON error, makes the method return the input json unchanged.
            JSONObject result = new JSONObject(json).getJSONObject("result");
            JSONObject jsonOfParams = new JSONObject();
            JSONObject connection = new JSONObject();
            connection.put("sdk", "android");
            connection.put("version", "1.2.10.0");
            // Marks the record as produced offline, with an empty gateway.
            connection.put("online", false);
            connection.put("core", JNIImpl.getVersion());
            connection.put("appId", appId);
            connection.put("gateway", "");
            connection.put("userId", params.getUserId());
            connection.put("deviceId", SpeechEvalAuth.getAndroidId(context));
            jsonOfParams.put("connection", connection);
            JSONObject request = new JSONObject();
            // langType here and mode below are enum values, which org.json writes as the strings
            // from their toString.
            request.put("langType", params.getLangType());
            request.put("sampleRate", params.getSampleRate());
            request.put("looseness", params.getLooseness());
            request.put("scale", params.getScale());
            // Empty-string placeholder that is swapped for the numeric ratio after serialization.
            request.put("ratio", "");
            request.put("format", "pcm");
            request.put("audioUrl", params.isAudioUrl());
            if (params.getMode() == SpeechEval.Mode.SENTENCE || params.getMode() == SpeechEval.Mode.CHAPTER) {
                request.put("realtime", params.isRealtime());
            }
            request.put("connti", params.getConnti());
            request.put("connectTimeout", params.getConnectTimeout());
            request.put("responseTimeout", params.getResponseTimeout());
            request.put("maxPrefixSilence", params.getMaxPrefixSilence());
            request.put("maxSuffixSilence", params.getMaxSuffixSilence());
            JSONObject paramsOfParams = new JSONObject();
            paramsOfParams.put("mode", params.getMode());
            paramsOfParams.put("refText", params.getRefText());
            // For zhHans, SENTENCE adds phonemes and realtime_full; CHAPTER adds phonemes,
            // realtime_full and enable_fluency_dict; RECITE adds realtime_full and
            // enable_fluency_dict. CHAPTER writes realtime_full twice, and the second put just
            // replaces the first.
            if (params.getLangType() == SpeechEval.LangType.zhHans) {
                if (params.getMode() == SpeechEval.Mode.SENTENCE) {
                    paramsOfParams.put("phonemes", params.getPhonemes());
                    paramsOfParams.put("realtime_full", params.getRealtimeFull());
                }
                if (params.getMode() == SpeechEval.Mode.CHAPTER) {
                    paramsOfParams.put("phonemes", params.getPhonemes());
                    paramsOfParams.put("realtime_full", params.getRealtimeFull());
                }
                if (params.getMode() == SpeechEval.Mode.CHAPTER || params.getMode() == SpeechEval.Mode.RECITE) {
                    paramsOfParams.put("realtime_full", params.getRealtimeFull());
                    paramsOfParams.put("enable_fluency_dict", params.getEnableFluencyDict());
                }
            }
            // For enUS, SENTENCE adds realtime_full and CHAPTER adds realtime_full and
            // enable_fluency_dict. WORD, SENTENCE and CHAPTER also add pronunciation unless
            // refText is exactly "pronunciation". Other languages get only mode and refText.
            if (params.getLangType() == SpeechEval.LangType.enUS) {
                if (params.getMode() == SpeechEval.Mode.SENTENCE) {
                    paramsOfParams.put("realtime_full", params.getRealtimeFull());
                }
                if (params.getMode() == SpeechEval.Mode.CHAPTER) {
                    paramsOfParams.put("realtime_full", params.getRealtimeFull());
                    paramsOfParams.put("enable_fluency_dict", params.getEnableFluencyDict());
                }
                if ((params.getMode() == SpeechEval.Mode.WORD || params.getMode() == SpeechEval.Mode.SENTENCE || params.getMode() == SpeechEval.Mode.CHAPTER)
                        && !params.getRefText().equals("pronunciation")) {
                    paramsOfParams.put("pronunciation", params.getPronunciation());
                }
            }
            request.put("params", paramsOfParams);
            jsonOfParams.put("request", request);
            // The built params nest under result, so the output holds the result fields plus
            // params.connection and params.request.
            result.put("params", jsonOfParams);
            result.put("taskId", taskId);
            // Seconds since the epoch at build time; this replaces any timestamp the engine result
            // had.
            result.put("timestamp", System.currentTimeMillis() / 1000);
            result.put("audioUrl", "");
            // At most three decimals with trailing zeros dropped. For example 0.8 gives "0.8",
            // 0.0125 gives "0.013", and 0.9996 gives "1".
            String ratio = params.getRatioStr();
            // org.json writes the placeholder as "ratio":"" with no spaces, so this text
            // replacement turns it into an unquoted number such as "ratio":0.8. Any other empty
            // ratio string in the result is replaced the same way.
            return result.toString().replaceAll("\"ratio\":\"\"", "\"ratio\":" + ratio);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }
}
