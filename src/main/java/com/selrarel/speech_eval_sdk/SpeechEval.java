/*
 * Drives Android speech assessment either through SpeechEvalOnline or through the native library
 * with SpeechEvalOffline, and turns their outcomes into Listener callbacks. A caller sets the
 * listener and Params, then runs init on a background executor, which per language fetches a token
 * or authorizes and opens an offline model session. The caller then calls a start variant,
 * supplies audio through a Recorder, a WAV file or feed, and ends with stop or cancel. Per-session
 * flags such as isStart, cancelCalled, onErrorCalled, timeout and the static startCalled block
 * re-entry and silence late callbacks. Tokens, auth codes, the trial start time and the last WAV
 * path persist through SpUtils.
 */
package com.selrarel.speech_eval_sdk;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.media.MediaPlayer;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.StatFs;
import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.selrarel.speech_eval_sdk.auth.Auth;
import com.selrarel.speech_eval_sdk.auth.HmacSha1Signature;
import com.selrarel.speech_eval_sdk.auth.Rsp;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.io.Serializable;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.apache.commons.codec.binary.Hex;
import org.apache.commons.codec.digest.DigestUtils;
import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 语音测评开放接口
 */
public class SpeechEval {
    /**
     * Chunk size in bytes used when a WAV file is fed by start(String, StartListener); 1920 bytes
     * hold 960 16-bit samples.
     */
    public static final int LEN = 1920;
    public static final String VERSION = "1.2.10.0";

    public final Context context;
    /**
     * True when audio comes from a Recorder. PCM saving, cancel and stop take the recorder branch
     * only then; otherwise audio must arrive through feed.
     */
    public boolean useSdkRecorder;
    public final Params params = new Params();
    /**
     * Passed to the online and offline engines on each start and append. While it is true, start
     * also rejects an audioSavePath that names an existing directory.
     */
    public boolean saveAudio = true;
    /**
     * Set by finishSavingWav only while renameWavFile is on. rename reads it and returns early
     * while it is null.
     */
    public String lastWavPath;
    /**
     * When true, each final or realtime result renames the last saved WAV file after its refText
     * and overall score.
     */
    public boolean renameWavFile;
    /**
     * Character limits applied by validRefTextLength: word-like modes allow 100, sentence-like
     * modes 300, chapter-like modes 10000.
     */
    public static final int WORD_REF_TEXT_MAX_LENGTH = 100;

    public static final int SENTENCE_REF_TEXT_MAX_LENGTH = 300;

    public static final int CHAPTER_REF_TEXT_MAX_LENGTH = 10000;

    public static final int DEFAULT_REF_TEXT_MAX_LENGTH = 100;

    /**
     * Millisecond timestamps and the audio duration that logRtf and logLastPktDelay print while
     * debugTiming is true.
     */
    public long startTimeMillis;

    public long endTimeMillis;

    public long audioDurationMillis;

    public long lastPacketTimeMillis;

    /**
     * Set by finishSending when no offline bytes were fed. offlineOnResult then reports
     * errAudioEmpty instead of errAudioVolumeTooLow. offlineDoStart clears it.
     */
    public boolean offLineAudioLengthZero;

    public String vpEn, vpZh, lastVpEn, lastVpZh, currentVp;

    /**
     * Set once timeoutCallback fires, so offlineOnResult drops a result that arrives later. Every
     * start resets it.
     */
    public boolean timeout;
    /**
     * Language identifiers. Each value string also names the model folder under model/soe, the
     * manifest file <value>.txt and the language sent for tokens and auth. toString returns the
     * value, so concatenation yields for example en-US.txt.
     */
    public enum LangType {
        enUS("en-US"),
        zhHans("zh-cmn-Hans-CN"),
        ;
        public final String value;

        LangType(String value) {
            this.value = value;
        }

        public static String getValueString(LangType langType) {
            return langType.value;
        }

        public String getValue() {
            return value;
        }

        @NonNull
        @Override
        public String toString() {
            return value;
        }
    }

    public static final boolean generateVersionTxt = false;
    // 自定义离线模型路径
    public String modelPath;
    /**
     * Bound to the main looper, so timeoutCallback runs on the main thread; removeTimeoutCallback
     * clears every pending message on it.
     */
    public final Handler handler;
    public final Runnable timeoutCallback;
    /**
     * PCM stream and file for one recording. startSavingPcm opens them, writeRecordedPcm appends
     * to them, and finishSavingWav closes the stream and turns the file into a WAV.
     */
    public FileOutputStream os = null;
    public File pcmFile = null;
    /**
     * Session id. init and start set a fresh UUID, and the online onStart callback replaces it
     * with the server id; getTaskId returns it only for online sessions.
     */
    public String taskId;
    /**
     * Path of the last WAV written by finishSavingWav. It is also stored under the wav-path
     * preference that getWavPath reads.
     */
    public String WavPath;
    /**
     * True while no MediaPlayer is playing. Both playback methods create a player only then;
     * otherwise they just report progressPlayBack.
     */
    public boolean isStop = true;
    public String appId;
    public String appSecret;
    public String userId;
    public String initlangtype;
    public String langtype;
    public PlayBackListener playBackListener;
    public Recorder recorder;
    public Listener listener;
    /**
     * Blocks start(Recorder) while a recorder session runs. It is set when the recorder session
     * starts and cleared on results, errors, cancel and failed starts.
     */
    public boolean isStart = false;
    /**
     * Set once init has reported an engine state; destroy does nothing before that.
     */
    public boolean loaded = false;
    /**
     * Static, so every instance shares it. start returns silently while it is true, and stop
     * returns early while it is false. Errors, cancel, stop and the recorder's onStop clear it.
     */
    public static boolean startCalled = false;
    public static boolean stopRequested = false;
    /**
     * True only after startSavingPcm opened the PCM file; writeRecordedPcm and finishSavingWav
     * skip their work otherwise.
     */
    public boolean startSaveSuccess = false;
    /**
     * Optional target path for the saved WAV. When it is blank the WAV goes to output/<taskId>.wav
     * under the external files directory.
     */
    public String audioSavePath = null;
    /**
     * Once cancel runs, results, warnings and the reported errors are dropped until the next start
     * or startRecording resets it.
     */
    public boolean cancelCalled = false;
    /**
     * True between the recorder's onStart and onStop. cancelRecording marks the session cancelled
     * only while it is set.
     */
    public boolean recorderStarted = false;
    public boolean debugTiming = false;
    /**
     * When true, offlineSetData sleeps buffer.length / 32 milliseconds after each chunk, for
     * example 60 ms for 1920 bytes.
     */
    public boolean throttleOfflineInput = false;
    /**
     * Makes onAudioTooLongOffline warn and stop only once per start.
     */
    public boolean audioTooLongReported = false;
    /**
     * Reset by init and start. The offline error reporters log only the first error of a session
     * to SoeLog, while the listener still hears each one.
     */
    public boolean onErrorCalled = false;
    /**
     * Set when checkParams rejects the parameters. feed then discards all audio until the next
     * start clears it.
     */
    public boolean startError;
    /**
     * Bytes handed to the offline engine since the last start. A zero at finishSending marks the
     * audio as empty.
     */
    public int dataLen;
    /**
     * Selects the task id in offline error reports and logs. It becomes false when offline
     * parameter validation fails, so taskId is used; it becomes true after offlineStart, so
     * offlineTaskId is used.
     */
    public boolean offTask = true;
    /**
     * Task ids attached to offline realtime results, one for English and one for Chinese.
     */
    public String taskIdEnUs = "";
    public String taskIdZhHans = "";
    public String pendingTaskIdEn = "";
    public String pendingTaskIdZh = "";
    /**
     * Id used for offline results, logs and errors; buildRequestJson receives it with each offline
     * result.
     */
    public String offlineTaskId = "";
    /**
     * Auth code passed to offline.start. It is set from the saved or freshly fetched code, or to
     * error when online auth returns codes 12191 to 12195 or 12198.
     */
    public String authCode = "";

    static {
        System.loadLibrary("speech-eval-sdk");
        startCalled = false;
        stopRequested = false;
    }

    /**
     * Both engines are created before the constructor body runs. The online engine keeps this
     * instance and the listener built by getWsListener.
     */
    public final SpeechEvalOffline offline = new SpeechEvalOffline();

    public final SpeechEvalOnline online = new SpeechEvalOnline(this, getWsListener());

    /**
     * Prints the native version JSON. The listener must be set separately before init or start,
     * because many reporting paths call it without a null check.
     */
    public SpeechEval(Context context) {
        System.out.println(JNIImpl.getVersionJson());
        this.context = context;
        handler = new Handler(Looper.getMainLooper());
        // finishSending posts this after an offline stop. It fires when no result arrived within
        // responseTimeout seconds: it reports errTimeout when a listener exists, then marks
        // timeout so a later result is ignored.
        timeoutCallback = () -> {
            if (listener != null) {
                reportStartError(ErrorCodes.errTimeout);
            }
            timeout = true;
        };
    }

    /**
     * Uploads pending SDK logs and sets up the test log before building the instance; calling the
     * constructor directly skips both.
     */
    public static SpeechEval createInstance(Context context) {
        SoeLog.uploadLogs(context);
        SoeTestLog.init(context);
        return new SpeechEval(context);
    }

    /**
     * Maps online engine events onto session state and Listener callbacks.
     */
    private SpeechEvalOnline.WsListener getWsListener() {
        return new SpeechEvalOnline.WsListener() {
            @Override
            public void onWarning(String code, String msg) {
                onWarningOnline(code, msg);
                if (code.equals("23108") || code.equals("23102")) {
                    isStart = false;
                    cancelRecording(false);
                    setStartCalled(false);
                    removeTimeoutCallback();
                }

            }

            @Override
            public void onError(String code, String msg) {
                isStart = false;
                cancelRecording(false);
                setStartCalled(false);
                removeTimeoutCallback();
                // Token requests are signed over the app id and the current time in seconds.
                long timestamp = System.currentTimeMillis() / 1000;
                JSONObject paramsJson = new JSONObject();
                try {
                    paramsJson.put("sdk", "android");
                    paramsJson.put("timestamp", timestamp);
                    paramsJson.put("signature", getSignature(appId, timestamp, appSecret));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // For codes 11019, 11018, 11002 and 11004 a new token is requested in the
                // background. The current error is still reported below without waiting for that
                // request.
                if ("11019".equals(code) || "11018".equals(code) || "11002".equals(code) || "11004".equals(code)) {
                    HttpUtils.postJson(Constants.getTokenUrl() + "/" + appId, paramsJson.toString(), null, new Callback() {
                        @Override
                        public void onFailure(@NotNull Call call, @NotNull IOException e) {
                            try {
                                Thread.sleep(3000);
                            } catch (InterruptedException ex) {
                                ex.printStackTrace();
                            }

                        }

                        @Override
                        public void onResponse(@NotNull Call call, @NotNull Response response) throws IOException {

                            // The raw body is cached under soe-token-json-<appId> before parsing,
                            // whatever its status. init later treats any non-empty cached value as
                            // a present token.
                            Rsp rsp = new Rsp();
                            String rspBodyStr = response.body().string();
                            SpUtils.save(context, "soe-token-json-" + appId, rspBodyStr);
                            try {
                                JSONObject jsonObject = new JSONObject(rspBodyStr);
                                String status = jsonObject.getString("status");
                                String message = jsonObject.getString("message");
                                rsp.setStatus(status);
                                rsp.setMessage(message);
                                Rsp.DataBean dataBean = new Rsp.DataBean();
                                // The token is saved only when a data key exists. When data is
                                // JSON null the DataBean stays empty and its token is saved as it
                                // is.
                                if (jsonObject.has("data")) {
                                    if (!jsonObject.get("data").toString().equals("null")) {
                                        JSONObject dataJSONObj = jsonObject.getJSONObject("data");
                                        dataBean.setAppId(dataJSONObj.getString("appId"));
                                        dataBean.setToken(dataJSONObj.getString("token"));
                                        dataBean.setExpireTime(dataJSONObj.getInt("expireTime"));
                                        dataBean.setCurrentTime(dataJSONObj.getInt("currentTime"));
                                    }
                                    rsp.setData(dataBean);
                                    SpUtils.save(context, "soe-token-" + appId, dataBean.getToken());
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // Status codes 11011 to 11015 get the SDK's own message on the local
                            // Rsp; any other failure status keeps the server message.
                            if (!"00000".equals(rsp.getStatus())) {
                                String status = rsp.getStatus();
                                if (status != null) {
                                    switch (status) {
                                        case "11011":
                                            rsp.setMessage(ErrorCodes.errTokenSignature.getMsg());
                                            break;
                                        case "11012":
                                            rsp.setMessage(ErrorCodes.errTokenAppIdDisabled.getMsg());
                                            break;
                                        case "11013":
                                            rsp.setMessage(ErrorCodes.errTokenAppIdError.getMsg());
                                            break;
                                        case "11014":
                                            rsp.setMessage(ErrorCodes.errTokenError.getMsg());
                                            break;
                                        case "11015":
                                            rsp.setMessage(ErrorCodes.errTokenInvalidTime.getMsg());
                                            break;
                                    }
                                }
                            }
                        }
                    });

                }

                // Code 11007 clears both cached token values, so the next init fetches a fresh
                // token.
                if ("11007".equals(code)) {
                    clearToken();
                }


                // Code 23112 is reported as errOnlineTimeout; any other code is reported as
                // received.
                if ("23112".equals(code)) {
                    reportError(ErrorCodes.errOnlineTimeout.getCode(), ErrorCodes.errOnlineTimeout.getMsg());
                } else {
                    isStart = false;
                    reportError(code, msg);
                }
            }

            @Override
            public void onStart(String taskId) {
                // The server's task id replaces the local UUID, so later online reports and logs
                // carry it.
                SpeechEval.this.taskId = taskId;
                listener.onWsStart(taskId);
            }

            @Override
            public void onRealtimeResult(String result) {
                // Realtime results are dropped after cancel. Otherwise isStart is cleared, the
                // result goes to the listener, and it may also rename the saved WAV.
                if (cancelCalled) {
                    return;
                }
                isStart = false;
                SpeechEval.this.onRealtimeResult(result, true);
                if (renameWavFile) {
                    rename(result, true);
                }
            }

            @Override
            public void onResult(String result) {
                // Final online results follow the same cancel, isStart and rename rules as
                // realtime ones.
                if (cancelCalled) {
                    return;
                }
                isStart = false;
                SpeechEval.this.onResult(result, true);
                if (renameWavFile) {
                    rename(result, true);
                }
            }

            @Override
            public void onCompleted() {

            }
        };
    }

    private double calculateVolume(byte[] pcmData, int dataSize) {
        int maxAmplitude = 0;
        for (int i = 0; i < dataSize; i += 2) {
            int amplitude = (pcmData[i] & 0xff) | ((pcmData[i + 1] & 0xff) << 8);
            if (amplitude >= 32768) {
                amplitude = 65535 - amplitude;
            }
            if (amplitude > maxAmplitude) {
                maxAmplitude = amplitude;
            }
        }
        int log2 = maxAmplitude >> 7;

        return log2 / 2.55;
    }

    /**
     * Clears any pending timeout. It marks the session cancelled only when force is set and the
     * recorder has started, then stops the recorder, whose onStop callback finishes the session.
     */
    private void cancelRecording(boolean force) {
        removeTimeoutCallback();
        if (recorderStarted && force) {
            cancelCalled = true;
        }
        if (recorder != null) {
            recorder.stop();
        }
    }

    /**
     * Manual-feed sessions have no recorder to stop; only the cancelled flag is set, which
     * silences later results.
     */
    private void cancelSetData() {
        cancelCalled = true;
    }

    /**
     * Returns an empty string when the parameters pass, or an error JSON string with code and msg.
     * Missing or invalid required values fail the start. Out-of-range numbers only raise a warning
     * and are reset; for example looseness 12 warns and becomes 4.
     */
    private String checkParams() {
        int looseness = params.getLooseness();
        int responseTimeout = params.getResponseTimeout();
        int connectTimeout = params.getConnectTimeout();
        int scale = params.getScale();
        int sampleRate = params.getSampleRate();
        int maxPrefixSilence = params.getMaxPrefixSilence();
        int maxSuffixSilence = params.getMaxSuffixSilence();
        float ratio = params.getRatio();

        if (params.getLangType() == null) {
            // The error kind follows the online flag, because online and offline errors use
            // separate codes.
            return ErrorCodes.newErrorString(Params.isOnlineOf(params) ? ErrorCodes.errOnlineParamAbsent : ErrorCodes.errOfflineParamAbsent, "langType");
        }

        // Only a 16000 sample rate is accepted.
        if (sampleRate != 16000) {
            return ErrorCodes.newErrorString(Params.isOnlineOf(params) ? ErrorCodes.errOnlineParam : ErrorCodes.errOfflineParam, "sampleRate");
        }
        Mode mode;
        boolean isOnline = Params.isOnlineOf(params);
        if (isOnline) {
            // Advanced online modes only need a non-blank mode. A missing mode makes getString
            // throw; the exception is printed and the check goes on.
            if (params.getMode().isAdvanced()) {
                JSONObject paramsJson = params.getParamsJson();
                try {
                    String modeStr = paramsJson.getString("mode").trim();
                    if (modeStr.isEmpty()) {
                        return ErrorCodes.newErrorString(ErrorCodes.errOnlineParamAbsent, null);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                // Other online modes check the refText length only when refText is present.
                String refText = params.getRefText();
                if (refText != null) {
                    if (!validRefTextLength(refText, params.getMode())) {
                        return ErrorCodes.newErrorString(ErrorCodes.errOnlineRefTextTooLong, null);
                    }
                }
            }
        } else {
            // Offline sessions need refText. getRefText yields an empty string when the key is
            // missing, which fails the blank check.
            String refText = params.getRefText();
            if (refText == null) {
                return ErrorCodes.newErrorString(ErrorCodes.errOfflineRefTextContent, null);
            }
            if (isEmpty(refText)) {
                return ErrorCodes.newErrorString(ErrorCodes.errOfflineRefTextContent, null);
            }
            if (!validRefTextLength(refText, params.getMode())) {
                return ErrorCodes.newErrorString(ErrorCodes.errOfflineRefTextTooLong, null);
            }
        }
        // Silence limits must lie in 0 to 30; out of range they warn and become 0, so 45 becomes
        // 0.
        if (!(0 <= maxPrefixSilence && maxPrefixSilence <= 30)) {
            if (Params.isOnlineOf(params)) {
                warningOnlineParam("maxPrefixSilence");
            } else {
                warningOfflineParam("maxPrefixSilence");
            }

            params.setMaxPrefixSilence(0);
        }
        if (!(0 <= maxSuffixSilence && maxSuffixSilence <= 30)) {
            if (Params.isOnlineOf(params)) {
                warningOnlineParam("maxSuffixSilence");
            } else {
                warningOfflineParam("maxSuffixSilence");
            }
            params.setMaxSuffixSilence(0);
        }

        // Looseness must lie in 0 to 9 and otherwise falls back to 4.
        if (0 > looseness || looseness > 9) {
            if (Params.isOnlineOf(params)){
                warningOnlineParam("looseness");
            }else {
                warningOfflineParam("looseness");
            }
            params.setLooseness(Params.DEFAULT_LOOSENESS);
        }
        // Both timeouts must lie in 5 to 60 seconds and otherwise fall back to 15, so 3 becomes
        // 15.
        if (5 > responseTimeout || responseTimeout > 60) {
            if (Params.isOnlineOf(params)){
                warningOnlineParam("responseTimeout");
            }else {
                warningOfflineParam("responseTimeout");
            }
            params.setResponseTimeout(Params.DEFAULT_RESPONSE_TIMEOUT);
        }
        if (5 > connectTimeout || connectTimeout > 60) {
            if (Params.isOnlineOf(params)){
                warningOnlineParam("connectTimeout");
            }else {
                warningOfflineParam("connectTimeout");
            }
            params.setConnectTimeout(Params.DEFAULT_RESPONSE_TIMEOUT);
        }
        // Scale must lie in 1 to 100 and falls back to 100. Ratio must lie in 0.8 to 1.5 and falls
        // back to 1.
        if (1 > scale || scale > 100) {
            if (Params.isOnlineOf(params)){
                warningOnlineParam("scale");
            }else {
                warningOfflineParam("scale");
            }
            params.setScale(Params.DEFAULT_SCALE);
        }
        if (0.8 > ratio || ratio > 1.5) {
            if (Params.isOnlineOf(params)){
                warningOnlineParam("ratio");
            }else {
                warningOfflineParam("ratio");
            }
            params.setRatio(Params.DEFAULT_RATIO);
        }
        mode = params.getMode();
        // Offline sessions in either language accept only WORD, SENTENCE, CHAPTER and PHONEME.
        if (!isOnline) {
            if (params.getLangType() == LangType.enUS) {
                if (mode != Mode.WORD && mode != Mode.SENTENCE && mode != Mode.CHAPTER && mode != Mode.PHONEME) {
                    return ErrorCodes.newErrorString(ErrorCodes.errOfflineParam, "mode错误:" + mode);
                }
            } else if (params.getLangType() == LangType.zhHans) {
                if (mode != Mode.WORD && mode != Mode.SENTENCE && mode != Mode.CHAPTER && mode != Mode.PHONEME) {
                    return ErrorCodes.newErrorString(ErrorCodes.errOfflineParam, "mode错误:" + mode);
                }
            }
        }
        return "";
    }

    /**
     * 主要是某些参数检测
     */
    private ErrorCodes.ErrorCode checkParamsJson() {
        // Returns null when paramsJson is usable, otherwise the error. The start methods run it
        // before a session begins. Offline starts also fail until init has set up the session
        // language.
        Mode mode = null;
        int pass;
        JSONObject paramsJson = params.getParamsJson();
        try {
            if (!paramsJson.has("mode")) {
                ErrorCodes.ErrorCode error = Params.isOnlineOf(params) ? ErrorCodes.errOnlineParamAbsent : ErrorCodes.errOfflineParamAbsent;
                return ErrorCodes.newError(error, "mode" + error.getMsg());
            }
            // Offline starts need initEn or initZn from init for the chosen language; without it
            // they fail with errInternalGetResultInvalidModeNull.
            if (!Params.isOnlineOf(params)) {
                if (LangType.getValueString(Params.getLangTypeOf(params)).equals(LangType.getValueString(LangType.enUS))) {
                    if (!initEn) {
                        return ErrorCodes.errInternalGetResultInvalidModeNull;
                    }
                } else if (LangType.getValueString(Params.getLangTypeOf(params)).equals(LangType.getValueString(LangType.zhHans))) {
                    if (!initZn) {
                        return ErrorCodes.errInternalGetResultInvalidModeNull;
                    }
                }
            }

            String modeStr = paramsJson.getString("mode");

            Mode[] values = Mode.values();
            try {
                // An unknown mode makes valueOf throw, which sets pass to 1. Offline English
                // accepts four modes, and Chinese accepts eight whether online or offline. For
                // example, offline en-US with qa, or online Chinese with topic, sets pass to 1.
                mode = Mode.valueOf(modeStr.toUpperCase());
                pass = 0;
                if (Params.isOnlineOf(params) || Params.getLangTypeOf(params) != LangType.enUS || mode == Mode.WORD || mode == Mode.SENTENCE || mode == Mode.CHAPTER || mode == Mode.PHONEME) {
                } else {
                    pass = 1;
                }
                if (Params.getLangTypeOf(params) == LangType.zhHans) {
                    if (mode == Mode.WORD ||
                            mode == Mode.SENTENCE ||
                            mode == Mode.CHAPTER ||
                            mode == Mode.PHONEME ||
                            mode == Mode.POEM ||
                            mode == Mode.ELECTIVE ||
                            mode == Mode.RECITE ||
                            mode == Mode.FREEDOM) {
                    } else {
                        pass = 1;
                    }
                }

            } catch (IllegalArgumentException ignore) {
                pass = 1;
            }

            // When pass is 0 the mode came from Mode.valueOf, so the loop always finds it and
            // found ends up equal to pass being 0.
            boolean found = false;
            if (pass == 0) {
                for (Mode value : values) {
                    if (value.equals(mode)) {
                        found = true;
                        break;
                    }
                }
            }
            if (!found) {
                ErrorCodes.ErrorCode error = Params.isOnlineOf(params) ? ErrorCodes.errOnlineParam : ErrorCodes.errOfflineParam;
                return ErrorCodes.newError(error, "mode" + error.getMsg());
            }
            // Online QA, TOPIC and RETELL need answer to be a non-empty array of objects, each
            // with a string text. The other advanced modes need nothing more here.
            if (Params.isOnlineOf(params) && mode.isAdvanced()) {
                switch (mode) {
                    case QA:
                    case TOPIC:
                    case RETELL:
                        if (!paramsJson.has("answer")) {
                            return ErrorCodes.newError(ErrorCodes.errOnlineParamAbsent, "answer" + ErrorCodes.errOnlineParamAbsent.getMsg());
                        }
                        Object answerObj = paramsJson.get("answer");
                        if (!(answerObj instanceof JSONArray)) {
                            return ErrorCodes.newError(ErrorCodes.errOnlineParam, "answer" + ErrorCodes.errOnlineParam.getMsg());
                        }
                        JSONArray referenceTextArray = (JSONArray) answerObj;
                        if (referenceTextArray.length() == 0) {
                            return ErrorCodes.newError(ErrorCodes.errOnlineParam, "answer" + ErrorCodes.errOnlineParam.getMsg());
                        }
                        for (int i = 0; i < referenceTextArray.length(); i++) {
                            Object answerObj2 = referenceTextArray.get(i);
                            if (!(answerObj2 instanceof JSONObject)) {
                                return ErrorCodes.newError(ErrorCodes.errOnlineParam, "answer" + ErrorCodes.errOnlineParam.getMsg());
                            }
                            JSONObject answerObj1 = (JSONObject) answerObj2;

                            if (!answerObj1.has("text")) {
                                // The error names the failing index, for example answer[2].text
                                // followed by the absent message.
                                return ErrorCodes.newError(ErrorCodes.errOnlineParamAbsent, String.format(Locale.CHINA, "answer[%d].text", i) + ErrorCodes.errOnlineParamAbsent.getMsg());
                            }
                            if (!(answerObj1.get("text") instanceof String)) {
                                return ErrorCodes.newError(ErrorCodes.errOnlineParam, String.format(Locale.CHINA, "answer[%d].text", i) + ErrorCodes.errOnlineParam.getMsg());
                            }
                        }
                        break;
                    default:
                        break;
                }
            } else {
                // Non-advanced online modes and every offline mode need a non-blank refText within
                // the mode's length limit.
                if (!paramsJson.has("refText")) {
                    ErrorCodes.ErrorCode error = Params.isOnlineOf(params) ? ErrorCodes.errOnlineParamAbsent : ErrorCodes.errOfflineParamAbsent;
                    return ErrorCodes.newError(error, "refText" + error.getMsg());
                }
                String refText = paramsJson.getString("refText").trim();
                if (refText.isEmpty()) {
                    ErrorCodes.ErrorCode error = Params.isOnlineOf(params) ? ErrorCodes.errOnlineParam1 : ErrorCodes.errOfflineRefTextContent;
                    return ErrorCodes.newError(error.getCode(), error.getMsg());
                }
                if (!validRefTextLength(refText, mode)) {
                    return Params.isOnlineOf(params) ? ErrorCodes.errOnlineRefTextTooLong : ErrorCodes.errOfflineRefTextTooLong;
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
            ErrorCodes.ErrorCode error = Params.isOnlineOf(params) ? ErrorCodes.newError(ErrorCodes.errOnlineParam, "paramsJson解析失败") : ErrorCodes.newError(ErrorCodes.errOfflineParam, "paramsJson解析失败");
            System.err.println(paramsJson);
            return error;
        }
        return null;
    }

    /**
     * Empties the stored online auth code for the current app id.
     */
    private void clearAuthCode() {
        SpUtils.save(context, "online-auth-v2-" + appId, "");
    }

    /**
     * Resets the stored trial start time to 0, which offlineInit reads as no trial recorded.
     */
    private void clearStartTime() {
        SpUtils.save(context, "soe-offline-start-time", 0L);
    }

    /**
     * Removes both the token and the cached token JSON for the app id.
     */
    private void clearToken() {
        SpUtils.save(context, "soe-token-" + appId, "");
        SpUtils.save(context, "soe-token-json-" + appId, "");
    }

    /**
     * Closes without reporting failures; null is allowed.
     */
    public static void closeQuietly(Closeable closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Copies in 1 KB blocks until read returns -1, then flushes. Neither stream is closed.
     */
    public static void copy(InputStream is, OutputStream os) throws IOException {
        byte[] buf = new byte[1024];
        int len;
        while (-1 != (len = is.read(buf))) {
            os.write(buf, 0, len);
        }
        os.flush();
    }

    public static void copyAndClose(InputStream is, OutputStream os) throws IOException {
        copy(is, os);
        closeQuietly(is);
        closeQuietly(os);
    }

    /**
     * Keeps the installed model for a language in step with its manifest <lang>.txt, which is read
     * from assets for the default path or from the model folder otherwise. A missing version.txt
     * or a different first line leads to deleteAndDecompress.
     */
    private void copyModel(String lang) {
        File f = new File(getModelPath() + "/model/soe/" + lang + "/version.txt");
        if (!f.exists()) {
            deleteAndDecompress(lang);
        } else {
            try {
                String installedVersion;
                try (BufferedReader versionReader = new BufferedReader(new InputStreamReader(new FileInputStream(f)))) {
                    installedVersion = versionReader.readLine();
                }
                BufferedReader inputReader;
                String inputLine;

                if (!getModelPath().equals(context.getExternalFilesDir(null).getPath())) {
                    FileInputStream fis = new FileInputStream(getModelPath() + "/" + lang + ".txt");
                    inputReader = new BufferedReader(new InputStreamReader(fis));
                    inputLine = inputReader.readLine();
                } else {
                    InputStream is = context.getAssets().open(lang + ".txt");
                    inputReader = new BufferedReader(new InputStreamReader(is));
                    inputLine = inputReader.readLine();
                }
                // With equal versions, manifest lines starting with model are path|value pairs,
                // for example model/soe/en-US/a.bin|1024. They are compared against listFiles,
                // which gives sizes for files and - for folders.
                if (inputLine.equals(installedVersion)) {
                    String line;
                    Map<String, String> md5Map = new LinkedHashMap<>();
                    while ((line = inputReader.readLine()) != null) {
                        if (line.startsWith("model")) {
                            String[] arr = line.split("\\|");
                            String key = arr[0];
                            md5Map.put(key, arr[1]);
                        }
                    }

                    Map<String, String> m = listFiles(new File(getModelPath(), "model/soe/" + lang));
                    // Map equality ignores insertion order, so only paths and values matter.
                    // Mismatches among the installed files are printed, then the model is
                    // re-extracted.
                    if (!m.equals(md5Map)) {
                        for (String k : m.keySet()) {
                            String actualMd5 = m.get(k);
                            String expectedMd5 = md5Map.get(k);
                            if (!actualMd5.equals(expectedMd5)) {
                                System.out.println(k + " - " + actualMd5 + " - " + expectedMd5);
                            }
                        }

                        deleteAndDecompress(lang);
                    }
                } else {
                    deleteAndDecompress(lang);
                }
                closeQuietly(inputReader);

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Blocks the calling thread, polling every 100 ms until one callback fills ret; a success also
     * stores the token. init calls it on its executor thread.
     */
    private ErrorCodes.ErrorCode createToken(String appId, String appSecret, String langType) {
        ErrorCodes.ErrorCode[] ret = new ErrorCodes.ErrorCode[1];
        online.fetchToken(context, this, appId, appSecret, langType, new SpeechEvalOnline.InitListener() {
            @Override
            public void onError(String code, String msg) {
                ret[0] = ErrorCodes.newError(code, msg);
                reportOnlineError(ret[0]);
            }

            @Override
            public void onGetToken(String token) {
                ret[0] = ErrorCodes.success;
                SpUtils.save(context, "soe-token-" + appId, token);
            }

            @Override
            public void onWarning(String code, String msg) {
                ret[0] = ErrorCodes.newError(code, msg);
                reportOnlineWarning(ret[0]);
            }
        });
        while (ret[0] == null) {
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        return ret[0];
    }

    /**
     * Extracts the tar asset into the model path; IO failures are only printed.
     */
    private void decompress(String fileName) {
        InputStream in;
        try {
            in = context.getAssets().open(fileName);
            CompressUtil.decompressTar(in, getModelPath());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Opening the archive first throws when it is missing, which skips extraction. Otherwise the
     * tar.gz in the model path is extracted in place.
     */
    private void decompress2(String fileName) {
        FileInputStream in;
        try {
            in = new FileInputStream(getModelPath() + "/" + fileName);
            in.close();

            CompressUtil.extractTarGz(getModelPath() + "/" + fileName, getModelPath());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 删除模型文件夹,并解压新模型
     *
     * @param lang 语言
     */
    private void deleteAndDecompress(String lang) {

        // The old model folder is removed before extraction. The default path takes <lang>.tar
        // from assets, and a custom path takes <lang>.tar.gz from its folder. Without a matching
        // archive the language is left with no model.
        deleteModel(lang);

        try {
            if (getModelPath().equals(context.getExternalFilesDir(null).getPath())) {
                String[] list = context.getAssets().list("");

                for (String name : list) {
                    if (name.equals(lang + ".tar")) {
                        decompress(lang + ".tar");
                    }
                }
            } else {
                File[] files = new File(getModelPath()).listFiles();

                // 查找对应语言的模型压缩包
                for (File file : files) {
                    if (file.getName().equals(lang + ".tar.gz")) {
                        decompress2(lang + ".tar.gz");
                    }
                }
            }
        } catch (IOException e) {
            // A failure to list the assets is rethrown unchecked and ends the init task.
            throw new RuntimeException(e);
        }
    }

    /**
     * Deletes depth first. listFiles returns null for plain files, which ends the recursion.
     */
    private void deleteFolder(File folder) {
        File[] files = folder.listFiles();
        if (files != null) {
            for (File file : files) {
                deleteFolder(file);
            }
        }
        folder.delete();
    }

    private void deleteModel(String lang) {
        File modelDirFile = new File(getModelPath(), "model/soe/" + lang);
        deleteFolder(modelDirFile);
    }

    private void doCopy(String oldPath, String newPath) throws IOException {
        new File(newPath).mkdirs();
        AssetManager assetManager = context.getAssets();
        String[] files = assetManager.list(oldPath);
        for (String fileName : files) {
            String newFileName = newPath + File.separator + fileName;
            String oldFileName;
            if (!oldPath.equals("")) {
                oldFileName = oldPath + File.separator + fileName;
            } else {
                oldFileName = fileName;
            }

            File file = new File(newFileName);
            try {
                InputStream is = assetManager.open(oldFileName);
                if (file.isFile() && file.exists()) {
                    if (!sameFile(file, is)) {
                        copyAndClose(is, new FileOutputStream(file));
                    }
                } else {
                    copyAndClose(is, new FileOutputStream(file));
                }

            } catch (IOException e) {
                file.mkdir();
                doCopy(oldFileName, newFileName);
            }
        }
    }

    /**
     * Removes every character from U+4E00 to U+9FA5, so ab中c becomes abc.
     */
    public static String filterChineseCharacters(String input) {
        Pattern pattern = Pattern.compile("[\\u4e00-\\u9fa5]");
        Matcher matcher = pattern.matcher(input);
        return matcher.replaceAll("");
    }

    /**
     * 写入模型文件清单。
     *
     * @param lang            语言类型
     * @param versionFilesMap 模型文件名与对应值的键值对
     */
    private void generateVersionTxt(String lang, Map<String, String> versionFilesMap) {
        System.out.println("SpeechEval.generateVersionTxt");
        System.out.println("langType = " + lang);
        File yourFile = new File(getModelPath(), "version/" + lang + ".txt");
        if (yourFile.exists()) {
            yourFile.delete();
            System.out.println("txt exist, delete.");
        }
        yourFile.getParentFile().mkdirs();
        try (BufferedWriter writer = new BufferedWriter(new FileWriter(yourFile))) {
            for (String key : versionFilesMap.keySet()) {
                writer.write(key + "|" + versionFilesMap.get(key) + "\n");
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        System.out.println("generated version.txt path:");
        System.out.println(yourFile.getPath());
    }

    /**
     * Reads the stored auth code for the current app id.
     */
    private String getAuthCode() {
        return SpUtils.getString(context, "online-auth-v2-" + appId);
    }

    /**
     * Returns the offline deadline in epoch milliseconds, taken from the second manifest line. Its
     * third |-separated field is decrypted by EncryptUtils into seconds and multiplied by 1000. An
     * empty decryption gives -1, and a missing line or field keeps the built-in default.
     */
    private long getDeadline() {
        long l = 1735660799000L;
        try {
            BufferedReader inputReader;
            if (!getModelPath().equals(context.getExternalFilesDir(null).getPath())) {
                FileInputStream fis = new FileInputStream(getModelPath() + "/" + Params.getLangTypeOf(params) + ".txt");
                inputReader = new BufferedReader(new InputStreamReader(fis));
                inputReader.readLine();
            } else {
                InputStream is = context.getAssets().open(Params.getLangTypeOf(params) + ".txt");
                inputReader = new BufferedReader(new InputStreamReader(is));
                inputReader.readLine();
            }


            String line2 = inputReader.readLine();
            if (line2 != null) {
                String[] la2 = line2.split("\\|");
                if (la2.length >= 3) {
                    String date = EncryptUtils.decrypt("MODEL_KEY_000000", la2[2]);
                    l = date != null && !date.isEmpty() ? Long.parseLong(date) * 1000L : -1;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }


        return l;
    }

    /**
     * Free bytes on the data partition, block size times available blocks: 4096 × 100000 gives
     * 409,600,000.
     */
    private long getFreeSpace() {
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        long blockSize = stat.getBlockSizeLong();
        long availableBlocks = stat.getAvailableBlocksLong();
        return blockSize * availableBlocks;
    }

    /**
     * Reads the allowed trial days from the second field of the manifest's second line. A missing
     * line or field, a non-number or a negative value gives 7, and 0 is returned as it is.
     */
    private int getMaxDay() {
        int d = 7;
        try {
            BufferedReader inputReader;
            if (!getModelPath().equals(context.getExternalFilesDir(null).getPath())) {
                FileInputStream fis = new FileInputStream(getModelPath() + "/" + Params.getLangTypeOf(params) + ".txt");
                inputReader = new BufferedReader(new InputStreamReader(fis));
                inputReader.readLine();
            } else {
                InputStream is = context.getAssets().open(Params.getLangTypeOf(params) + ".txt");
                inputReader = new BufferedReader(new InputStreamReader(is));
                inputReader.readLine();
            }

            String line2 = inputReader.readLine();
            if (line2 == null) {
                return d;
            }
            String[] la2 = line2.split("\\|");
            if (la2.length < 2) {
                return d;
            }
            int i;
            try {
                i = Integer.parseInt(la2[1]);
            } catch (NumberFormatException e) {
                return d;
            }
            if (i < 0) {
                return d;
            }
            return i;
        } catch (IOException e) {
            e.printStackTrace();
        }


        return d;
    }

    /**
     * Lower-case mode name passed to SoeLog with warnings and errors.
     */
    private String getModule() {
        return params.getMode().toString();
    }

    /**
     * A missing or blank stored auth code fails with errInvalidAuth before any check request.
     */
    private void getOfflineExpireTime(GetOfflineExpireTimeListener listener) {
        String authCode = getAuthCode();
        if (authCode == null) {
            ErrorCodes.ErrorCode e = ErrorCodes.errInvalidAuth;
            listener.onError(e.getCode(), e.getMsg());
            return;
        }
        if (authCode.trim().isEmpty()) {
            ErrorCodes.ErrorCode e = ErrorCodes.errInvalidAuth;
            listener.onError(e.getCode(), e.getMsg());
            return;
        }
        getOfflineExpireTimeCheck(listener, authCode);
    }

    /**
     * Asks SpeechEvalAuth to check the code; a timestamp in the reply is the expiry. Codes -40006
     * and -40001 report errInvalidAuth. Codes -40010 and -40005 fetch a new code with a blocking
     * authenticate call and check again.
     */
    private void getOfflineExpireTimeCheck(GetOfflineExpireTimeListener listener, String authCode) {
        SpeechEvalAuth.check(this, context, appId, appSecret, authCode, result -> {
            try {
                JSONObject jo2 = new JSONObject(result);
                if (jo2.has("timestamp")) {
                    listener.onGetResult(jo2.getLong("timestamp"));
                } else {
                    int errorCode = jo2.getInt("error_code");
                    switch (errorCode) {
                        case -40006:
                        case -40001:
                            ErrorCodes.ErrorCode e = ErrorCodes.errInvalidAuth;
                            listener.onError(e.getCode(), e.getMsg());
                            break;
                        case -40010:
                        case -40005:
                            getOfflineExpireTimeCheck(listener, OnlineAuthResult.authCodeOf(authenticate(appId, appSecret, false, false, null)));
                            break;
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        });
    }

    private String getSignature(String paramsStr, long timestamp, String appSecret) {
        // The signed text is "appId=<appId>&timestamp=<seconds>", for example
        // "appId=abc&timestamp=1000", and the app secret is the HMAC-SHA1 key. The first parameter
        // carries the app id. Base64.DEFAULT ends the output with a line break, which trim()
        // removes.
        String parse = "appId=" + paramsStr + "&timestamp=" + timestamp;
        byte[] bytes = HmacSha1Signature.calculateRFC2104HMAC(parse, appSecret);

        return Base64.encodeToString(bytes, Base64.DEFAULT).trim();
    }

    /**
     * Trial start in milliseconds as stored by saveStartTime; offlineInit treats 0 as no trial
     * recorded.
     */
    private long getStartTime() {
        return SpUtils.getLong(context, "soe-offline-start-time");
    }

    /**
     * Online sessions use the server task id, offline ones offlineTaskId.
     */
    private String getTaskId() {
        if (params.isOnline()) {
            return taskId;
        }
        return offlineTaskId;
    }

    // 按16位PCM样本的平均振幅计算音量
    private double getVolume(byte[] buffer) {
        // Bytes are paired little-endian, and a value of 32768 or more is folded to 65535 minus
        // it, so 0xFFFF gives 0. The absolute sum is divided by the byte count and by 2, then
        // 10·log10(x + 1) is taken. Samples 100 and 300 in 4 bytes give 400 / 4 / 2 = 50, about
        // 17.08; silence gives 0.
        double v = 0;
        for (int i = 0; i < buffer.length; i += 2) {
            int amplitude = (buffer[i] & 0xff) | ((buffer[i + 1] & 0xff) << 8);
            if (amplitude >= 32768) {
                amplitude = 65535 - amplitude;
            }
            v += Math.abs(amplitude);
        }
        double d = Math.log10(v / buffer.length / 2 + 1) * 10;

        return d;
    }

    /**
     * The static helpers that follow forward to fields or private methods. Several are called with
     * SpeechEval.this from the anonymous listeners in this class.
     */
    public static boolean isUseSdkRecorder(SpeechEval speechEval) {
        return speechEval.useSdkRecorder;
    }

    public static SpeechEvalOnline getOnlineEngine(SpeechEval speechEval) {
        return speechEval.online;
    }

    public static boolean isRenameWavFile2(SpeechEval speechEval) {
        return speechEval.renameWavFile;
    }

    public static boolean isCancelCalled(SpeechEval speechEval) {
        return speechEval.cancelCalled;
    }

    public void EvaluateLanguageinit() {
    }

    public static void stopRecordingOf(SpeechEval speechEval) {
        speechEval.stopRecording();
    }

    public static void dispatchOfflineResult(SpeechEval speechEval, String result) {
        speechEval.offlineOnResult(result);
    }

    public static String getAppId2(SpeechEval speechEval) {
        return speechEval.appId;
    }

    public static String getAppSecret2(SpeechEval speechEval) {
        return speechEval.appSecret;
    }

    public static Context getContext(SpeechEval speechEval) {
        return speechEval.context;
    }

    public static String setTaskId(SpeechEval speechEval, String result) {
        return speechEval.taskId = result;
    }

    public static void clearTokenOf(SpeechEval speechEval) {
        speechEval.clearToken();
    }

    public static void onAudioTooLongOfflineOf(SpeechEval speechEval) {
        speechEval.onAudioTooLongOffline();
    }

    public static void dispatchRealtimeResult(SpeechEval speechEval, String result, boolean online) {
        speechEval.onRealtimeResult(result, online);
    }

    public static boolean setRecorderStarted(SpeechEval speechEval, boolean b) {
        return speechEval.recorderStarted = b;
    }

    public static void dispatchResult(SpeechEval speechEval, String result, boolean online) {
        speechEval.onResult(result, online);
    }

    public static boolean setStarting(SpeechEval speechEval, boolean b) {
        return speechEval.isStart = b;
    }

    public static void cancelRecordingFor(SpeechEval speechEval, boolean b) {
        speechEval.cancelRecording(b);
    }

    public static void removeTimeoutCallbackOf(SpeechEval speechEval) {
        speechEval.removeTimeoutCallback();
    }

    public static String getSignatureFor(SpeechEval speechEval, String appId, long unixTimestamp, String appSecret) {
        return speechEval.getSignature(appId, unixTimestamp, appSecret);
    }

    public static void renameWavResult(SpeechEval speechEval, String result, boolean online) {
        speechEval.rename(result, online);
    }

    public static double getVolumeOf(SpeechEval speechEval, byte[] buffer) {
        return speechEval.getVolume(buffer);
    }

    public static void notifyOfflineWarning(SpeechEval speechEval, ErrorCodes.ErrorCode errorCode) {
        speechEval.onWarningOffline(errorCode);
    }

    public static void notifyOnlineWarning(SpeechEval speechEval, String codeStr, String msg) {
        speechEval.onWarningOnline(codeStr, msg);
    }

    public static void saveAuthCodeOf(SpeechEval speechEval, String appId, String authCode) {
        speechEval.saveAuthCode(appId, authCode);
    }

    public static void startWithFlag(SpeechEval speechEval, boolean useSdkRecorder, StartListener listener) {
        speechEval.start(useSdkRecorder, listener);
    }

    private void onWarningOnline(String codeStr, String msg) {
        onWarningOnline(codeStr, ErrorCodes.newError(codeStr, msg));
    }

    /**
     * Dropped after cancel; otherwise logged to SoeLog and passed to the listener with the current
     * task id.
     */
    private void onWarningOnline(String codeStr, ErrorCodes.ErrorCode errorCode) {
        if (isCancelled()) {
            return;
        }
        SoeLog.logOnlineWarning(context, appId, getTaskId(), getModule(), errorCode, Params.getLangTypeOf(params));
        listener.onWarning(getTaskId(), codeStr, errorCode.getMsg());
    }

    public void reportOnlineWarning(ErrorCodes.ErrorCode e) {
        onWarningOnline(e.getCode(), e);
    }

    /**
     * Unlike the overload below, this one does not check cancel, so warnings sent through it still
     * reach the listener after cancel.
     */
    private void onWarningOffline(ErrorCodes.ErrorCode errorCode) {
        SoeLog.logWarning(context, appId, getTaskId(), getModule(), errorCode, Params.isOnlineOf(params), Params.getLangTypeOf(params));
        listener.onWarning(getTaskId(), errorCode.getCode(), errorCode.getMsg());
    }

    private void onWarningOffline(String codeStr, ErrorCodes.ErrorCode errorCode) {
        if (isCancelled()){
            return;
        }
        SoeLog.logWarning(context, appId, getTaskId(), getModule(), errorCode, Params.isOnlineOf(params), Params.getLangTypeOf(params));
        listener.onWarning(getTaskId(), codeStr, errorCode.getMsg());
    }

    /**
     * Builds "<errOfflineParam message>:<name>". The route follows the current online flag, not
     * the method name.
     */
    private void warningOfflineParam(String paramName) {
        ErrorCodes.ErrorCode errOfflineParam = ErrorCodes.errOfflineParam;
        ErrorCodes.ErrorCode errorCode = new ErrorCodes.ErrorCode(errOfflineParam.getCode(), errOfflineParam.getMsg() + ":" + paramName);
        if (Params.isOnlineOf(params)) {
            onWarningOnline(errorCode.getCode(), errorCode);
        } else {
            onWarningOffline(errorCode.getCode(), errorCode);
        }
    }

    /**
     * Same as the offline variant but based on errOnlineParam; checkParams picks the variant by
     * the online flag, so the two match in practice.
     */
    private void warningOnlineParam(String paramName) {
        ErrorCodes.ErrorCode errOnlineParam = ErrorCodes.errOnlineParam;
        ErrorCodes.ErrorCode errorCode = new ErrorCodes.ErrorCode(errOnlineParam.getCode(), errOnlineParam.getMsg() + ":" + paramName);
        if (Params.isOnlineOf(params)) {
            onWarningOnline(errorCode.getCode(), errorCode);
        } else {
            onWarningOffline(errorCode.getCode(), errorCode);
        }
    }

    /**
     * Returns true when start must stop here, after telling the start listener and reporting the
     * error. With saveAudio on, an audioSavePath naming an existing directory fails. Then
     * checkParams runs, and a failure there also sets startError so feed discards audio.
     */
    private boolean invalidAudioSavePathOrParams(StartListener listener) {
        if (saveAudio){
            if (audioSavePath != null && audioSavePath.trim().length() != 0 && new File(audioSavePath).isDirectory()) {
                ErrorCodes.ErrorCode errorCode = ErrorCodes.errInvalidAudioPath;
                onStart(listener, errorCode);
                reportOfflineErrorCode(errorCode);
                return true;
            }
        }
        String check = checkParams();
        if (!check.isEmpty()) {
            startError = true;
            // checkParams returns its error as JSON text, so code and msg are read back out of it.
            String code = JSONUtils.getStringValue(check, "code");
            String msg = JSONUtils.getStringValue(check, "msg");
            ErrorCodes.ErrorCode errorCode = ErrorCodes.newError(code, msg);
            onStart(listener, errorCode);
            reportOfflineErrorCode(errorCode);
            return true;
        }
        return false;
    }

    private boolean isEmpty(String str) {
        return (str == null) || (str.trim().isEmpty());
    }

    /**
     * Maps each file and folder under dir, recursively, to its path from the first /model in the
     * absolute path onward: .../files/model/soe/en-US/a.bin becomes model/soe/en-US/a.bin. Files
     * map to their length and folders to -; a missing folder gives an empty map.
     */
    private Map<String, String> listFiles(File dir) {
        File[] files = dir.listFiles();
        Map<String, String> fileMap = new LinkedHashMap<>();
        if (files == null) {
            return fileMap;
        }
        for (File file : files) {
            String relativePath = file.getPath().substring(file.getPath().indexOf("/model") + 1);
            if (file.isFile()) {
                fileMap.put(relativePath, Long.toString(file.length()));
            } else {
                fileMap.put(relativePath, "-");
                fileMap.putAll(listFiles(file));
            }
        }
        return fileMap;
    }

    /**
     * Hands the error to the start listener; a null listener is skipped.
     */
    private void onStart(StartListener listener, ErrorCodes.ErrorCode errorCode) {
        if (listener == null) {
            return;
        }
        listener.onStart(errorCode);
    }

    /**
     * Warns errAudioTooLong and stops the session once per start; later calls return at once.
     */
    private void onAudioTooLongOffline() {
        if (audioTooLongReported) {
            return;
        }
        audioTooLongReported = true;
        onWarningOffline(ErrorCodes.errAudioTooLong);
        stop();
    }

    /**
     * Both language branches are empty, so every realtime result passes straight to the listener.
     */
    private void onRealtimeResult(String result, boolean online) {
        if (LangType.enUS == params.getLangType()) {

        } else if (LangType.zhHans == params.getLangType()) {
        }
        listener.onRealtimeResult(result);
    }

    /**
     * Offline English results are logged with their mode. Each word whose type is oov, or whose
     * fakePron is non-zero, adds its refText to a |-joined list logged as oov; a word meeting both
     * conditions is added twice. Every result then goes to the listener.
     */
    private void onResult(String result, boolean online) {
        if (LangType.enUS == params.getLangType()) {
            if (!online) {
                try {
                    JSONObject j = new JSONObject(result);
                    String mode = j.getJSONObject("params").getJSONObject("request").getJSONObject("params").getString("mode");
                    logOfflineResult(mode, "normal", "");
                    if (j.has("wordInfo")) {
                        JSONArray wordInfos = j.getJSONArray("wordInfo");
                        List<String> words = new ArrayList<>();
                        for (int i = 0; i < wordInfos.length(); i++) {
                            JSONObject wordInfo = wordInfos.getJSONObject(i);
                            String type = wordInfo.getString("type");
                            int fakePron = wordInfo.getInt("fakePron");
                            if ("oov".equals(type)) {
                                words.add(wordInfo.getString("refText"));
                            }
                            if (fakePron != 0) {
                                words.add(wordInfo.getString("refText"));
                            }
                        }
                        if (!words.isEmpty()) {
                            logOfflineResult(mode, "oov", String.join("|", words));
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else if (LangType.zhHans == params.getLangType()) {


        }
        listener.onResult(result);
    }

    /**
     * Validates, keeps responseTimeout within 5 to 60 seconds (otherwise 15), then lets the online
     * engine authenticate and start; the start listener hears the outcome from there.
     */
    private void onlineDoStart(StartListener listener) {
        if (invalidAudioSavePathOrParams(listener)) {
            return;
        }
        int responseTimeout = params.getResponseTimeout();
        if (!(5 <= responseTimeout && responseTimeout <= 60)) {
            params.setResponseTimeout(15);
        }
        online.startWithAuth(this, context, getAppId(), getAppSecret(), LangType.getValueString(Params.getLangTypeOf(params)), listener);
        return;
    }

    /**
     * Opens the native model and session, which answer with JSON holding code, type and msg. Code
     * 0 succeeds; -90 returns errInitModel_ModelOrConfigFileDoseNotExist; other codes map by type.
     * Invalid machine or time leads to a fresh online authorization through offlineInit with force
     * off. Every other error is reported and returned.
     */
    private ErrorCodes.ErrorCode initModelSession(String appId, String appSecret, String authCode, String langType) {
        String result = offlineInitModelSession(context, getModelPath(), langType, authCode);
        int code = JSONUtils.getIntValue(result, "code");
        if (code == 0) {
            return ErrorCodes.success;
        }
        if (code == -90) {
            ErrorCodes.ErrorCode error = ErrorCodes.errInitModel_ModelOrConfigFileDoseNotExist;
            reportOfflineErrorCode(error);
            return error;
        }
        String type = JSONUtils.getStringValue(result, "type");
        String msg = JSONUtils.getStringValue(result, "msg");
        ErrorCodes.ErrorCode error = null;
        String methodName;
        switch (type) {
            case "model":
                switch (code) {
                    case -40010:
                        error = ErrorCodes.errInvalidMachine;
                        break;
                    case -40006:
                    case -40002:
                    case -40001:
                        error = ErrorCodes.errInvalidAuth;
                        break;
                    case -40005:
                        error = ErrorCodes.errInvalidTime;
                        break;
                    case -32767:
                        error = ErrorCodes.errInitModelOutJsonSize;
                        break;
                    case -11002:
                        error = ErrorCodes.errInternalInitModelParamAbsent;
                        break;
                    case -11000:
                        error = ErrorCodes.errInvalidModel;
                        break;
                    case -10000:
                        error = ErrorCodes.errInitModel_ModelOrConfigFileDoseNotExist;
                        break;
                    default:
                        break;
                }
                methodName = "soe_init_model";
                break;
            case "session":
                switch (code) {
                    case -32767:
                        error = ErrorCodes.errInitSessionOutJsonSize;
                        break;
                    case -11002:
                        error = ErrorCodes.errInternalInitSessionParamAbsent;
                        break;
                    case -11000:
                        error = ErrorCodes.errInternalInitSessionModelNotLoaded;
                        break;
                    case -10002:
                        error = ErrorCodes.errInternalInitSessionExceedMax;
                        break;
                    default:
                        break;
                }
                methodName = "soe_init_session";
                break;
            default:
                methodName = null;
                break;
        }
        // Codes without a mapping keep the native code and message; reports name soe_init_model or
        // soe_init_session when the type is known.
        if (error == null) {
            error = ErrorCodes.newError(code, msg);
        }
        if (!error.equals(ErrorCodes.errInvalidMachine) && !error.equals(ErrorCodes.errInvalidTime)) {
            if (methodName == null) {
                reportOfflineErrorCode(error);
            } else {
                reportOfflineError(error, methodName, code, msg);
            }
            return error;
        }
        return offlineInit(appId, appSecret, false, langType);
    }

    /**
     * An invalid auth code is cleared and replaced by a fresh online authorization; any other
     * outcome passes through.
     */
    private ErrorCodes.ErrorCode prepareInitModelSession(String appId, String appSecret, String authCode, String langType) {
        ErrorCodes.ErrorCode error = initModelSession(appId, appSecret, authCode, langType);
        if (error.equals(ErrorCodes.errInvalidAuth)) {
            clearAuthCode();
            return offlineInit(appId, appSecret, false, langType);
        }
        return error;
    }

    /**
     * Turns non-breaking spaces into spaces, then keeps characters whose default-charset encoding
     * takes at most two bytes, plus the listed punctuation. With UTF-8, ASCII stays and CJK
     * ideographs are dropped, so a中b becomes ab.
     */
    public static String removeMultiByteCharacters(String input) {
        StringBuilder builder = new StringBuilder();
        String text = input.replace("\u00a0", " ");
        for (int i = 0; i < text.length(); i++) {
            char ch = text.charAt(i);
            String s = String.valueOf(ch);
            if (s.getBytes().length <= 2 || s.equals("\u2026")
                    || s.equals("\u2014") || s.equals("\u2026\u2026")
                    || s.equals("\uff1f") || s.equals("\uff01")
                    || s.equals("\uff1b") || s.equals("\uff0c")
                    || s.equals("\u3002") || s.equals("\u201c")
                    || s.equals("\u201d")) {
                builder.append(ch);
            }
        }
        return builder.toString();
    }

    /**
     * Removes every pending callback and message on the handler, which includes a posted
     * timeoutCallback.
     */
    private void removeTimeoutCallback() {
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Online results carry overall and refText at the top level, offline ones under result. The
     * file is renamed to <count of .wav files in its folder, itself
     * included>-<refText>-<overall>-<yyyyMMdd-HHmmss>-online or offline .wav, for example
     * 3-hello-85.5-<time>-online.wav. A missing overall or a missing WAV leaves the file
     * unchanged.
     */
    private void rename(String result, boolean online) {
        try {
            JSONObject object = new JSONObject(result);
            if (!online) {
                object = object.getJSONObject("result");
            }
            String refText = "";
            if (object.has("refText")) {
                refText = object.getString("refText");
            }
            double overall = object.getDouble("overall");
            if (lastWavPath == null) {
                return;
            }
            File audioFile = new File(lastWavPath);
            if (!audioFile.exists()) {
                return;
            }

            FilenameFilter filter = new FilenameFilter() {
                @Override
                public boolean accept(File dir, String name) {
                    return name.endsWith(".wav");
                }
            };
            String filename = audioFile.getParentFile().list(filter).length + "-" + refText + "-" + overall + "-" + new SimpleDateFormat("yyyyMMdd-HHmmss").format(new Date()) + "-";
            if (online) {
                filename += "online";
            } else {
                filename += "offline";
            }
            filename += ".wav";
            audioFile.renameTo(new File(audioFile.getParentFile(), filename));
        } catch (JSONException ignore) {
        }
    }

    private boolean sameFile(File f, InputStream is) {
        try {
            String md5 = new String(Hex.encodeHex(DigestUtils.md5(is)));
            String md52 = new String(Hex.encodeHex(DigestUtils.md5(new FileInputStream(f))));
            is.reset();
            return md5.equals(md52);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    private void saveAuthCode(String appId, String authCode) {
        SpUtils.save(context, "online-auth-v2-" + appId, authCode);
    }

    private void saveStartTime() {
        SpUtils.save(context, "soe-offline-start-time", System.currentTimeMillis());
    }

    /**
     * Runs only for recorder sessions and is handed to offline.start as the save hook. It opens a
     * new <yyyyMMdd-HHmmss.SSS>.pcm in the external files directory. A failure reports
     * errInvalidAudioPath and leaves saving off.
     */
    public void startSavingPcm() {
        if (!useSdkRecorder) {
            return; // 不写文件
        }
        String path = context.getExternalFilesDir(null).getPath();
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd-HHmmss.SSS", Locale.CHINA);
        pcmFile = new File(path, sdf.format(date) + ".pcm");
        try {
            pcmFile.createNewFile();
            os = new FileOutputStream(pcmFile);
        } catch (IOException e) {
            reportStartError(ErrorCodes.errInvalidAudioPath);
            startSaveSuccess = false;
            return;
        }
        startSaveSuccess = true;
    }

    /**
     * Closes the PCM stream, writes its bytes after a WAV header, finalizes the header, deletes
     * the PCM and tells the listener where the WAV is.
     */
    public void finishSavingWav() {
        if (!useSdkRecorder) {
            return; // 不写文件
        }
        if (!startSaveSuccess) {
            return;
        }
        try {
            os.flush();
            os.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        RandomAccessFile randomAccessFile = null;
        try {
            File outputFolder = new File(context.getExternalFilesDir(null), "output");
            outputFolder.mkdirs();
            String wavPath;
            // A custom path ending in .mp3 or .pcm gets .wav in its place, and any other ending
            // gets .wav appended. For example a/b.mp3 becomes a/b.wav and rec/take1 becomes
            // rec/take1.wav. Paths shorter than four characters are used as given.
            if (!(audioSavePath == null || audioSavePath.trim().isEmpty())) {
                wavPath = audioSavePath;
                if (!TextUtils.isEmpty(wavPath) && wavPath.length() >= 4) {
                    String suffix = wavPath.substring(wavPath.length() - 4, wavPath.length());
                    String basePath = wavPath.substring(0, wavPath.length() - 4);
                    if (!suffix.equals(".wav")) {
                        if (suffix.equals(".mp3")) {
                            wavPath = basePath + ".wav";
                        } else if (suffix.equals(".pcm")) {
                            wavPath = basePath + ".wav";
                        } else {
                            wavPath = audioSavePath + ".wav";
                        }
                    }
                }
            } else {
                // Without a custom path the WAV goes to output/<taskId>.wav, taking the online or
                // offline id from getTaskId.
                wavPath = outputFolder.getPath() + "/" + getTaskId() + ".wav";
            }
            randomAccessFile = WavUtils.createWavFile(wavPath);
            if (!pcmFile.exists()) {
                closeQuietly(randomAccessFile);
                return;
            }
            byte[] data;
            try (FileInputStream fileInputStream = new FileInputStream(pcmFile)) {
                data = new byte[fileInputStream.available()];
                fileInputStream.read(data);
            }
            randomAccessFile.write(data);
            WavUtils.finalizeWavHeader(randomAccessFile);
            pcmFile.delete();
            listener.onSaveAudioFile(wavPath);
            WavPath = wavPath;
            SpUtils.save(context, "wav-path", wavPath);
            if (renameWavFile) {
                lastWavPath = wavPath;
            }
        } catch (Exception ignore) {
            ignore.printStackTrace();
            closeQuietly(randomAccessFile);
        }
    }

    /**
     * Appends recorder PCM to the open stream; a write failure stops the recorder.
     */
    public void writeRecordedPcm(byte[] buffer) {
        if (!useSdkRecorder) {
            return;
        }
        if (!startSaveSuccess) {
            return;
        }
        try {
            os.write(buffer);
        } catch (IOException e) {
            stopRecording();
        }
    }

    private void stopRecording() {
        if (recorder != null) {
            recorder.stop();
        }
    }

    /**
     * Length is counted in UTF-16 units against a per-mode limit. Modes not listed get 0, so any
     * non-empty refText fails for them; WORD with 101 characters fails against 100.
     */
    private boolean validRefTextLength(String refText, Mode mode) {
        int limit;
        switch (mode) {
            case WORD:
            case WORDCHECK:
            case PHONEME:
                limit = WORD_REF_TEXT_MAX_LENGTH;
                break;
            case SENTENCE:
            case SENTENCE_KIDS:
            case SENTENCECHECK:
                limit = SENTENCE_REF_TEXT_MAX_LENGTH;
                break;
            case CHAPTER:
            case CHAPTER_KIDS:
            case POEM:
            case RECITE:
            case FREEDOM:
                limit = CHAPTER_REF_TEXT_MAX_LENGTH;
                break;
            default:
                limit = 0;
                break;
        }

        return refText.length() <= limit;
    }

    /**
     * Takes the first auth outcome; callers in this class pass a list that already holds one
     * entry. On success the trial clock is cleared and the session opens without an auth code.
     */
    private ErrorCodes.ErrorCode waitForAuthThenInit(String appId, String appSecret, List<ErrorCodes.ErrorCode> authErrorList, boolean init, String langType) {
        while (authErrorList.isEmpty()) {
        }
        ErrorCodes.ErrorCode authError = authErrorList.remove(0);
        if (authError.equals(ErrorCodes.success)) {
            clearStartTime();
            return prepareInitModelSession(appId, appSecret, "", langType);
        }
        // Days used since the trial start: milliseconds are cut to whole seconds, then divided as
        // floats, so 172,800,000 ms gives 2.0 days.
        int maxDay = getMaxDay();
        long startTimestamp = getStartTime();
        long currentTimestamp = System.currentTimeMillis();
        float usedDay = (currentTimestamp - startTimestamp) / 1000L / 3600F / 24F;
        long deadline = getDeadline();
        // Once the trial is over (days used reach maxDay, maxDay is 0, or the deadline has
        // passed), the auth error is final: 11111 becomes errNetwork and 12101 becomes
        // errInvalidAuth. Within the trial, codes 12191 to 12195 are final too.
        if (usedDay >= maxDay || maxDay == 0 || currentTimestamp >= deadline) {
            if ("11111".equals(authError.getCode())) {
                return ErrorCodes.errNetwork;
            }
            if ("12101".equals(authError.getCode())) {
                return ErrorCodes.errInvalidAuth;
            }
            return authError;
        } else {
            switch (authError.getCode()) {
                case "12191":
                case "12192":
                case "12193":
                case "12194":
                case "12195":
                    return authError;
            }
        }
        // Any other error within the trial retries online authorization and waits again, recursing
        // until one of the outcomes above returns.
        ErrorCodes.ErrorCode initOnlineAuthError = offlineInitOnlineAuth(appId, appSecret, init);
        ArrayList<ErrorCodes.ErrorCode> errList = new ArrayList<>();
        errList.add(initOnlineAuthError);
        return waitForAuthThenInit(appId, appSecret, errList, init, langType);
    }

    /**
     * Clears the start state and cancels the online engine for online sessions. Then it stops the
     * recorder, or for manual feeding only flags the cancel.
     */
    public void cancel() {
        setStartCalled(false);
        isStart = false;
        if (Params.isOnlineOf(params)) {
            online.cancel();
        }
        if (useSdkRecorder) {
            cancelRecording(true);
        } else {
            cancelSetData();
        }
    }

    /**
     * Public form of clearing the auth code for an explicit app id.
     */
    public void clearAuthCode(String appId) {
        SpUtils.save(context, "online-auth-v2-" + appId, "");
    }

    /**
     * Deletes .wav, .pcm and .txt files in the output folder only; a missing folder is ignored.
     */
    public void clearAudioFiles() {
        File file = new File(context.getExternalFilesDir(null), "output");
        File[] files = file.listFiles(f -> {
            String name = f.getName();
            return name.endsWith(".wav") || name.endsWith(".pcm") || name.endsWith(".txt");
        });
        if (files != null) {
            for (File f : files) {
                f.delete();
            }
        }
    }

    /**
     * A denied microphone permission is reported, but the recorder is still created and stored.
     */
    public Recorder createRecorder() {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_DENIED) {
            reportStartError(ErrorCodes.errLackRecordingPermission);
        }
        recorder = new Recorder(context);
        return recorder;
    }

    /**
     * Clears the task id before finishing the offline engine; returns at once until init has
     * reported.
     */
    public void destroy() {
        if (!loaded) {
            return;
        }
        taskId = "";
        offline.finishAll();
    }

    /**
     * Strips any WAV header, ignores empty chunks and sends the PCM to the online or offline
     * engine. Audio is discarded while startError is set.
     */
    public void feed(byte[] data) {
        if (startError) {
            return;
        }
        SoeTestLog.log("feed", "length:" + data.length);
        byte[] pcmData = WavUtils.removeWavHeader(data);
        if (pcmData.length == 0) {
            return;
        }
        if (Params.isOnlineOf(params)) {
            online.appendAudio(this, pcmData, saveAudio);
        } else {
            offlineSetData(pcmData);
        }
    }

    public interface SetupListener {
        void finish(String orderNum, String remainNum);
    }

    /**
     * 在线认证(鉴权)结果
     */
    public static class OnlineAuthResult {
        public final String authCode;
        public final ErrorCodes.ErrorCode err;

        public OnlineAuthResult(String authCode, ErrorCodes.ErrorCode error) {
            this.authCode = authCode;
            err = error;
        }

        public static ErrorCodes.ErrorCode errorOf(OnlineAuthResult result) {
            return result.err;
        }

        public static String authCodeOf(OnlineAuthResult authResult) {
            return authResult.authCode;
        }

        public String getAuthCode() {
            return authCode;
        }

        @NonNull
        @Override
        public String toString() {
            return "OnlineAuthResult{" +
                    "authCode='" + authCode + '\'' +
                    ", err=" + err +
                    '}';
        }
    }

    /**
     * startPlayBack fires when a player starts. progressPlayBack fires when playback is requested
     * while one is running. stopPlayBack fires on completion or from stopPlayBack().
     */
    public interface PlayBackListener {
        void startPlayBack();

        void progressPlayBack();

        void stopPlayBack();

    }

    /**
     * Callbacks for one session. Several report paths call them without a null check, so the
     * listener has to be set before init and start.
     */
    public interface Listener {
        /**
         * 评测任务开始时调用
         *
         * @param taskId 任务ID
         */
        void onWsStart(String taskId);

        /**
         * 引擎初始化状态通知
         *
         * @param code 错误码
         * @param msg  错误信息
         */
        void engineInitState(String code, String msg);

        /**
         * 可以开始录音的时候触发
         */
        void onStartRecording();

        /**
         * Receives each raw recorder buffer after it has been fed.
         */
        void onGetAudio(byte[] data);

        /**
         * Receives getVolume of each recorder buffer.
         */
        void onGetVolume(double vol);

        /**
         * 获取到语音评测结果
         *
         * @param result 结果json字符串
         */
        void onResult(String result);

        /**
         * 实时语音评测结果
         *
         * @param result 结果json字符串
         */
        void onRealtimeResult(String result);

        /**
         * 保存的音频文件
         *
         * @param filePath 路径
         */
        void onSaveAudioFile(String filePath);

        /**
         * 发生错误回调
         *
         * @param taskId   任务ID
         * @param code     错误码
         * @param errorMsg 错误信息
         */
        void onError(String taskId, String code, String errorMsg);

        /**
         * 对于一些无关紧要的错误会进入到警告回调，此错误一般不影响评测结果
         *
         * @param taskId   任务ID
         * @param code     警告码
         * @param errorMsg 警告信息
         */
        void onWarning(String taskId, String code, String errorMsg);

        /**
         * 停止发送音频数据时触发
         */
        void onStopSending();
    }

    /**
     * Outcome of update, for both token refresh and offline renewal.
     */
    public interface OnUpdateListener {
        void onResult(String result);

        void onError(String code, String msg);
    }

    /**
     * onGetResult receives the expiry timestamp from the check reply; errors go to onError.
     */
    public interface GetOfflineExpireTimeListener {
        void onError(String code, String msg);

        void onGetResult(long l);
    }

    /**
     * Receives ErrorCodes.success or the error that ended the start.
     */
    public interface StartListener {
        void onStart(ErrorCodes.ErrorCode error);
    }

    /**
     * Set true after init has attempted offline setup for that language, whatever the result;
     * checkParamsJson refuses offline starts without it.
     */
    public Boolean initEn = false;
    public Boolean initZn = false;
    /**
     * Per-language init choice set by setInitLanguageEn and setInitLanguageZn before init. None
     * skips the language, OralOnLine fetches a token, OraloffLine sets up the offline model, and
     * OralTypeMixed does both.
     */
    public InitSettingOnline initOnlineEn = InitSettingOnline.None;
    public InitSettingOnline initOnlineZn = InitSettingOnline.None;
    public enum InitSettingOnline {
        None,
        OraloffLine,
        OralOnLine,
        OralTypeMixed,
        ;
    }
    /**
     * Claimed through claimInitBol, so one model copy and offline setup runs at a time; it is
     * released right after.
     */
    public Boolean initBol = true;

    /**
     * Atomic test-and-clear: returns true to at most one caller until initBol is set true again. A
     * failed claim makes init skip that language's offline setup rather than wait.
     */
    private synchronized boolean claimInitBol() {
        if (!initBol) {
            return false;
        }
        initBol = false;
        return true;
    }

    /**
     * 初始化
     *
     */
    public void init(String appId, String appSecret, String userId) {

        // Runs on a new single-thread executor and returns without a callback when no listener is
        // set. Blank ids report errOnlineParamAbsent. Each chosen language then fetches a token,
        // sets up the offline model, or both, and the outcome goes to engineInitState at most
        // once.
        Executors.newSingleThreadExecutor().execute(() -> {
            if (listener == null) {
                return;
            }
            onErrorCalled = false;
            this.appSecret = appSecret;
            this.appId = appId;
            params.setUserId(userId);
            taskId = UUID.randomUUID().toString();
            boolean ok = true;
            if (isEmpty(appId) || isEmpty(appSecret)) {
                ok = false;
            }
            ErrorCodes.ErrorCode initerr = null;
            List<ErrorCodes.ErrorCode> errList = new ArrayList<>();
            if (!ok) {
                ErrorCodes.ErrorCode errorCode = ErrorCodes.newError(ErrorCodes.errOnlineParamAbsent, "appId/appSecret不能为空");
                listener.engineInitState(errorCode.getCode(), errorCode.getMsg());
                return;
            }
            // && binds tighter than ||, so the 100,000,000-byte free-space check applies only when
            // both languages are offline or both are mixed.
            if (initOnlineEn.equals(InitSettingOnline.OraloffLine) && initOnlineZn.equals(InitSettingOnline.OraloffLine) || initOnlineEn.equals(InitSettingOnline.OralTypeMixed) && initOnlineZn.equals(InitSettingOnline.OralTypeMixed)) {
                long s = getFreeSpace();
                if (s < ((long) 100) * 1000 * 1000) {
                    ErrorCodes.ErrorCode errNoEnoughSpace = ErrorCodes.errNoEnoughSpace;
                    if (listener == null) {
                        return;
                    }
                    listener.engineInitState(errNoEnoughSpace.getCode(), errNoEnoughSpace.getMsg());
                    return;
                }
            }
            String tokenJson;
            // A non-empty cached token JSON counts as success without any network call.
            tokenJson = SpUtils.getString(context, "soe-token-json-" + appId);

            if (initOnlineEn.equals(InitSettingOnline.OralOnLine)) {
                if (tokenJson.isEmpty()) {
                    initerr = createToken(appId,appSecret, InitEvaluateLanguage.getValueString(InitEvaluateLanguage.InitenUS));
                    errList.add(initerr);
                } else {
                    initerr = ErrorCodes.success;
                    errList.add(initerr);
                }
            }
            if (initOnlineEn.equals(InitSettingOnline.OraloffLine)) {
                if (claimInitBol()) {
                    copyModel(LangType.getValueString(LangType.enUS));
                    initerr = offlineInit(appId, appSecret, true, InitEvaluateLanguage.getValueString(InitEvaluateLanguage.InitenUS));
                    initBol = true;
                    initEn = true;
                    errList.add(initerr);
                }
            }
            if (initOnlineEn.equals(InitSettingOnline.OralTypeMixed)){
                if (tokenJson.isEmpty()) {
                    initerr = createToken(appId,appSecret, InitEvaluateLanguage.getValueString(InitEvaluateLanguage.InitenUS));
                    errList.add(initerr);
                } else {
                    initerr = ErrorCodes.success;
                    errList.add(initerr);
                }
                if (claimInitBol()) {
                    copyModel(LangType.getValueString(LangType.enUS));
                    initerr = offlineInit(appId, appSecret, true, InitEvaluateLanguage.getValueString(InitEvaluateLanguage.InitenUS));
                    initBol = true;
                    initEn = true;
                    errList.add(initerr);
                }
            }
            String tokenJson2;
            tokenJson2 = SpUtils.getString(context, "soe-token-json-" + appId);
            if (initOnlineZn.equals(InitSettingOnline.OralOnLine)) {
                if (tokenJson2.isEmpty()) {
                    initerr = createToken(appId,appSecret, InitEvaluateLanguage.getValueString(InitEvaluateLanguage.InitzhHans));
                    errList.add(initerr);
                } else {
                    initerr = ErrorCodes.success;
                    errList.add(initerr);
                }
            }
            if (initOnlineZn.equals(InitSettingOnline.OraloffLine)) {
                if (claimInitBol()) {
                    copyModel(LangType.getValueString(LangType.zhHans));
                    initerr = offlineInit(appId, appSecret, true,InitEvaluateLanguage.getValueString(InitEvaluateLanguage.InitzhHans));
                    initBol = true;
                    initZn = true;
                    errList.add(initerr);
                }
            }
            if (initOnlineZn.equals(InitSettingOnline.OralTypeMixed)){
                if (tokenJson2.isEmpty()) {
                    initerr = createToken(appId,appSecret, InitEvaluateLanguage.getValueString(InitEvaluateLanguage.InitzhHans));
                    errList.add(initerr);
                } else {
                    initerr = ErrorCodes.success;
                    errList.add(initerr);
                }
                if (claimInitBol()) {
                    copyModel(LangType.getValueString(LangType.zhHans));
                    initerr = offlineInit(appId, appSecret, true,InitEvaluateLanguage.getValueString(InitEvaluateLanguage.InitzhHans));
                    initBol = true;
                    initZn = true;
                    errList.add(initerr);
                }
            }
            // When no step ran, for example with both settings None, nothing is reported and
            // loaded stays unchanged.
            if (initerr == null) {
                return;
            }
            // Compares by string form. If any step's entry matches success, success is reported;
            // otherwise the error of the last step is reported.
            if (!errList.toString().contains(ErrorCodes.success.toString())) {
                loaded = true;
                listener.engineInitState(initerr.getCode(), initerr.getMsg());
            } else {
                loaded = true;
                listener.engineInitState(ErrorCodes.success.getCode(), ErrorCodes.success.getMsg());
            }
        });
    }

    public boolean isOnline() {
        return params.isOnline();
    }

    public boolean isRealtime() {
        return params.isRealtime();
    }

    public boolean isRenameWavFile() {
        return renameWavFile;
    }

    public boolean isSaveAudio() {
        return saveAudio;
    }

    public boolean isCancelled() {
        return cancelCalled;
    }

    public MediaPlayer mediaPlayer;

    /**
     * Sets up a player for the given file unless one is active. A blank or missing path is printed
     * and ignored, and any exception is printed.
     */
    public void playback(String Path) {
        try {
            if (Path.trim().isEmpty()) {
                System.out.println("音频路径不存在");
                return;
            }
            File file = new File(Path);
            if (!file.exists()) {
                System.out.println("读取音频错误");
                return;
            }
            if (isStop) {
                mediaPlayer = new MediaPlayer();
                mediaPlayer.setDataSource(Path);
                mediaPlayer.prepare();
                mediaPlayer.setOnPreparedListener(mediaPlayer -> {
                    mediaPlayer.start();
                    isStop = false;
                    if (playBackListener != null) {
                        playBackListener.startPlayBack();
                    }
                });
                // On completion the player is released and isStop is restored, so the next call
                // creates a new player.
                mediaPlayer.setOnCompletionListener(mediaPlayer -> {
                    if (playBackListener != null) {
                        playBackListener.stopPlayBack();
                    }
                    mediaPlayer.release();
                    SpeechEval.this.mediaPlayer = null;
                    isStop = true;
                });
            } else {
                if (playBackListener != null) {
                    playBackListener.progressPlayBack();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stops and releases an active player and notifies the listener; without a player nothing
     * happens.
     */
    public void stopPlayBack() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
            isStop = true;
            if (playBackListener != null) {
                playBackListener.stopPlayBack();
            }
        }
    }


    /**
     * Picks the newest .wav in the output folder but plays audioSavePath instead when it is set.
     * Nothing plays while the output folder holds no .wav file.
     */
    public void playback() {
        try {
            File outputFolder = new File(context.getExternalFilesDir(null), "output");
            outputFolder.mkdirs(); // 确保文件夹存在
            File outputDir = new File(outputFolder.getPath());
            File[] files = outputDir.listFiles(new FilenameFilter() {
                @Override
                public boolean accept(File dir, String name) {
                    return name.toLowerCase().endsWith(".wav");
                }
            });
            // Sorted in descending order, so files[0] is the most recently modified.
            Arrays.sort(files, new Comparator<File>() {
                @Override
                public int compare(File f1, File f2) {
                    return Long.compare(f2.lastModified(), f1.lastModified());
                }
            });

            if (files.length > 0) {
                File lastModifiedFile = files[0];
                String Path = lastModifiedFile.getAbsolutePath();
                if (isStop) {
                    mediaPlayer = new MediaPlayer();
                    if (audioSavePath != null && !audioSavePath.trim().isEmpty()) {
                        mediaPlayer.setDataSource(audioSavePath);
                    } else {
                        mediaPlayer.setDataSource(Path);
                    }
                    mediaPlayer.prepare();
                    mediaPlayer.setOnPreparedListener(mediaPlayer -> {
                        mediaPlayer.start();
                        isStop = false;
                        if (playBackListener != null) {
                            playBackListener.startPlayBack();
                        }
                    });
                    mediaPlayer.setOnCompletionListener(mediaPlayer -> {
                        if (playBackListener != null) {
                            playBackListener.stopPlayBack();
                        }
                        mediaPlayer.release();
                        SpeechEval.this.mediaPlayer = null;
                        isStop = true;
                    });
                } else {
                    if (playBackListener != null) {
                        playBackListener.progressPlayBack();
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Read when the WAV is finalized and on playback. While saveAudio is on, a path that is an
     * existing directory makes start fail.
     */
    public void setAudioSavePath(String path) {
        audioSavePath = path;
    }

    public void setAudioUrl(boolean s) {
        params.setAudioUrl(s);
    }

    public void setConnectTimeout(int connectTimeout) {
        params.setConnectTimeout(connectTimeout);
    }

    public void setConnti(int connti) {
        params.setConnti(connti);
    }

    /**
     * These choices are read when init runs, so set them before init.
     */
    public void setInitLanguageEn(InitSettingOnline initOnline) { initOnlineEn = initOnline; }

    public void setInitLanguageZn(InitSettingOnline initOnline) { initOnlineZn = initOnline; }

    public void setLangType(LangType langType) {
        params.setLangType(langType);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setLooseness(int looseness) {
        params.setLooseness(looseness);
    }

    public void setMaxPrefixSilence(int s) {
        params.setMaxPrefixSilence(s);
    }

    public void setMaxSuffixSilence(int s) {
        params.setMaxSuffixSilence(s);
    }

    /**
     * 自定义模型路径，默认无需设置
     *
     * @param path Model文件夹路径
     */
    public void setModelPath(String path) {
        modelPath = path;
    }

    public void setOnline(boolean b) {
        params.setOnline(b);
    }

    /**
     * Replaces the whole request JSON, including the default mode word that Params seeds.
     */
    public void setParamsJson(JSONObject paramsJson) {
        params.setParamsJson(paramsJson);
    }

    public void setPlayBackListener(PlayBackListener playBackListener) {
        this.playBackListener = playBackListener;
    }

    public void setRatio(float ratio) {
        params.setRatio(ratio);
    }

    public void setRealtime(boolean b) {
        params.setRealtime(b);
    }

    public void setRenameWavFile(boolean b) {
        renameWavFile = b;
    }

    public void setResponseTimeout(int responseTimeout) {
        params.setResponseTimeout(responseTimeout);
    }

    public void setSampleRate(int sampleRate) {
        params.setSampleRate(sampleRate);
    }

    public void setSaveAudio(boolean saveAudio) {
        this.saveAudio = saveAudio;
    }

    public void setScale(int scale) {
        params.setScale(scale);
    }

    public void setUserId(String userId) {
        params.setUserId(userId);
    }


    /**
     * Ignored while a recorder session runs.
     */
    public void start(@NonNull Recorder recorder) {
        if (isStart) {
            return;
        }
        start(recorder, null);
    }

    /**
     * Starts a manual session with a no-op listener; audio must then come through feed.
     */
    public void start() {
        start(new StartListener() {
            @Override
            public void onStart(ErrorCodes.ErrorCode error) {

            }
        });
    }

    public void start(StartListener listener) {
        start(false, listener);
    }


    public void start(String wavPath) {
        start(wavPath, null);
    }

    public String getLangTypeValue() {
        return LangType.getValueString(Params.getLangTypeOf(params));
    }

    /**
     * Validates paramsJson and reports failures to both the listener and the error callback, then
     * starts the recorder. The engine session itself starts only from the recorder's onStart.
     */
    public void start(@NonNull Recorder recorder, StartListener listener) {
        if (isStart) {
            return;
        }
        ErrorCodes.ErrorCode errorCode = checkParamsJson();
        if (errorCode != null) {
            if (listener != null) {
                listener.onStart(errorCode);
            }
            reportStartError(errorCode);
            return;
        }
        stopRequested = false;
        useSdkRecorder = true;
        startRecording(recorder, listener);
    }

    /**
     * Starts a manual session and, once it succeeds, feeds the whole file and stops. A missing or
     * unreadable file reports the online or offline WAV-file error.
     */
    public void start(String wavPath, StartListener listener) {
        stopRequested = false;
        start(false, errorCode -> {
            if (!errorCode.equals(ErrorCodes.success)) {
                if (listener != null) {
                    listener.onStart(errorCode);
                }
                return;
            }
            final ErrorCodes.ErrorCode wavFileErrorCode = Params.isOnlineOf(params) ? ErrorCodes.errOnlineWavFile : ErrorCodes.errOfflineWavFile;
            boolean ok = true;
            File file = new File(wavPath);
            if (!file.exists()) {
                ok = false;
            }
            byte[] buf = null;
            if (ok) {
                try (FileInputStream in = new FileInputStream(wavPath)) {
                    buf = new byte[in.available()];
                    in.read(buf);
                } catch (IOException e) {
                    ok = false;
                    e.printStackTrace();
                }
            }
            if (!ok) {
                reportStartError(wavFileErrorCode);
                if (listener != null) {
                    listener.onStart(wavFileErrorCode);
                }
                return;
            }
            byte[] bytes = new byte[LEN];
            ByteArrayInputStream bis = new ByteArrayInputStream(buf);
            // An empty file stops at once without feeding.
            if (buf.length == 0) {
                //空文件
                stop();
                return;
            }
            // Files longer than 44 bytes skip a 44-byte header; shorter ones are fed whole.
            if (file.length() > 44) {
                bis.skip(44);
            }
            byte[] usefulBuf = null;
            int remaining = 0;
            // Feeding lags one chunk, so the last chunk can be trimmed to its real length. 4000
            // bytes read as 1920, 1920 and 160 are fed as two full chunks and a 160-byte chunk.
            while (true) {
                int ret = bis.read(bytes, 0, LEN);
                if (ret <= 0) {
                    break;
                }
                if (usefulBuf == null) {
                    usefulBuf = new byte[LEN];
                } else {
                    feed(usefulBuf);
                }
                System.arraycopy(bytes, 0, usefulBuf, 0, ret);
                remaining = ret;
            }
            // The final chunk is copied into an array of its true length, so stale bytes left in
            // usefulBuf are not fed.
            byte[] lastUsefulBuf = new byte[remaining];
            System.arraycopy(usefulBuf, 0, lastUsefulBuf, 0, remaining);
            feed(lastUsefulBuf);
            stop();
        });
    }

    /**
     * Common start. It validates, returns silently while another start is active (startCalled is
     * static), resets the per-session flags and task id, then starts online or offline. b selects
     * recorder mode.
     */
    private void start(boolean b, StartListener s) {
        onErrorCalled = false;
        ErrorCodes.ErrorCode code = checkParamsJson();
        if (code != null) {
            s.onStart(code);
            reportStartError(code);
            return;
        }
        if (startCalled) {
            SoeTestLog.log("eval.start", "startCalled,return...");
            return;
        }
        setStartCalled(true);
        SoeTestLog.log("eval.start", "");
        useSdkRecorder = b;
        taskId = UUID.randomUUID().toString();
        startSaveSuccess = false;
        audioTooLongReported = false;
        cancelCalled = false;
        timeout = false;
        startError = false;
        if (Params.isOnlineOf(params)) {
            onlineDoStart(s);
        } else {
            offlineDoStart(s);
        }
    }

    /**
     * Recorder callbacks drive the session: each buffer is fed and forwarded with its volume,
     * onStart begins the engine session, and onStop ends it.
     */
    private void startRecording(Recorder recorder, StartListener listener) {
        cancelCalled = false;
        recorder.start(new Recorder.Listener() {
            public boolean success;

            @Override
            public void getData(byte[] buffer, int size) {
                feed(buffer);
                if (SpeechEval.this.listener != null) {
                    SpeechEval.this.listener.onGetAudio(buffer);
                    SpeechEval.this.listener.onGetVolume(getVolumeOf(SpeechEval.this, buffer));
                }
            }

            @Override
            public void onStart() {
                SoeTestLog.log("Recorder,onStart", "");
                if (SpeechEval.this.listener != null) {
                    SpeechEval.this.listener.onStartRecording();
                }
                setRecorderStarted(SpeechEval.this, true);
                // When the caller passed a listener, isStart is set before it hears the result. A
                // code other than 00000 undoes the start flags and stops the recorder.
                startWithFlag(SpeechEval.this, true, error -> {
                    String code = error.getCode();
                    if (listener != null) {
                        setStarting(SpeechEval.this, true);
                        listener.onStart(error);
                    }
                    success = code.equals("00000");
                    if (!success) {
                        setStarting(SpeechEval.this, false);
                        setRecorderStarted(SpeechEval.this, false);
                        stopRecordingOf(SpeechEval.this);
                    }
                });

            }

            @Override
            public void onStop() {
                // While the online socket has not yet connected, the engine is flagged with
                // setSendDataAndStop(true).
                if (getOnlineEngine(SpeechEval.this).getReadyState() == SoeOkhttpWsClient.ReadyStates.NOT_YET_CONNECTED) {
                    getOnlineEngine(SpeechEval.this).setSendDataAndStop(true);
                }
                SoeTestLog.log("Recorder,onStop", "");

                // A start that failed only resets flags. A successful one finishes sending, resets
                // flags and releases the recorder.
                if (!success) {
                    setStartCalled(false);
                    setRecorderStarted(SpeechEval.this, false);
                    return;
                }
                finishSending();
                setRecorderStarted(SpeechEval.this, false);
                setStartCalled(false);

                if (recorder != null) {
                    recorder.release();
                }

            }
        });
    }

    /**
     * startCalled is static, so this changes the flag for every instance.
     */
    public void setStartCalled(boolean b) {
        startCalled = b;
    }

    /**
     * Recorder sessions stop the recorder, whose onStop then calls finishSending; manual sessions
     * call finishSending directly. Without an active start nothing else happens.
     */
    public void stop() {
        stopRequested = true;
        if (!startCalled) {
            return;
        }
        setStartCalled(false);
        SoeTestLog.log("eval.stop", "");
        if (useSdkRecorder) {
            stopRecording();
        } else {
            finishSending();
        }
    }

    /**
     * Online sessions stop sending and report onStopSending. Offline sessions flag empty audio,
     * post timeoutCallback after responseTimeout seconds (15 gives 15000 ms), reset the byte count
     * and stop the engine; offlineOnResult removes the timeout.
     */
    public void finishSending() {
        if (Params.isOnlineOf(params)) {
            online.stopSending(this, () -> listener.onStopSending());
        } else {
            if (dataLen == 0) {
                offLineAudioLengthZero = true;
            }
            int responseTimeout = params.getResponseTimeout();
            handler.postDelayed(timeoutCallback, responseTimeout * 1000L);
            dataLen = 0;
            offlineStop();
        }
    }

    @NonNull
    @Override
    public String toString() {
        return Integer.toHexString(hashCode());
    }

    public void update(boolean online, OnUpdateListener listener) {
        update(online, listener, false);
    }

    /**
     * Online refreshes the token through Auth. Offline renews authorization through authenticate,
     * which blocks until the request answers.
     */
    public void update(boolean online, OnUpdateListener listener, boolean forceRenew) {
        if (online) {
            Auth.updateToken(context, appId, appSecret, LangType.getValueString(Params.getLangTypeOf(params)), new Auth.UpdateTokenListener() {
                @Override
                public void onResult(String result, boolean success) {
                    listener.onResult(result);
                }

                @Override
                public void onError(String code, String msg) {
                    listener.onError(code, msg);
                }
            });
        } else {
            offlineRenew(appId, appSecret, forceRenew, new SpeechEvalAuth.RenewalListener() {

                @Override
                public void onResult(String result) {
                    listener.onResult(result);
                }

                @Override
                public void onError(String code, String msg) {
                    listener.onError(code, msg);
                }
            });
        }
    }


    public float getRatio() {
        return params.getRatio();
    }

    public int getScale() {
        return params.getScale();
    }

    public String getWavPath() {
        return SpUtils.getString(context, "wav-path");
    }

    public String getAppId() {
        return appId;
    }

    public String getAppSecret() {
        return appSecret;
    }

    public String getInitlangtype() {
        return initlangtype;
    }

    /**
     * Reads the mode from paramsJson. A missing mode gives WORD, and an unknown name throws
     * IllegalArgumentException.
     */
    public Mode getMode() {
        try {
            String modeStr = params.getParamsJson().getString("mode");
            return Mode.valueOf(modeStr.toLowerCase().toUpperCase());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return Mode.WORD;
    }

    public Params getParams() {
        return params;
    }

    public String getAudioSavePath() {
        return audioSavePath;
    }

    /**
     * 获取过期时间戳
     *
     * @param online 是否在线
     * @return 过期时间戳
     */
    public long getExpireTimestamp(boolean online) {
        // Online reads the token expiry from Auth. Offline blocks, polling every 100 ms, until the
        // expiry arrives; errors are only printed.
        if (online) {
            Auth auth = new Auth(appId, appSecret, LangType.getValueString(Params.getLangTypeOf(params)));
            return auth.getTokenExpireTime(context);
        }
        Long[] ret = new Long[]{null};
        getOfflineExpireTime(new GetOfflineExpireTimeListener() {
            @Override
            public void onError(String code, String msg) {
                System.err.println(code);
                System.err.println(msg);
            }

            @Override
            public void onGetResult(long l) {
                ret[0] = l;
            }
        });
        while (ret[0] == null) {
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        return ret[0];
    }

    /**
     * A blank custom path counts as unset and gives the external files directory. The model code
     * also compares against that directory to choose assets over archives.
     */
    public String getModelPath() {
        if (isEmpty(modelPath)) {
            return context.getExternalFilesDir(null).getPath();
        }
        return modelPath;
    }

    /**
     * Checks that a mode is set, then sends the chunk to the offline engine; the returned JSON is
     * empty when there is nothing to report.
     */
    private String offlineDoSetData(byte[] buffer) {
        if (Params.getParamsJsonOf(params) == null) {
            return ErrorCodes.newErrorString(ErrorCodes.errOfflineParam, "mode错误:" + params.getMode());
        }
        if (params.getMode() == null) {
            return ErrorCodes.newErrorString(ErrorCodes.errOfflineParam, "mode错误:" + params.getMode());
        }
        return offline.setData(this, buffer, Params.getLangTypeOf(params), Params.getSampleRateOf(params), params.getMode(), saveAudio, new JNIImpl.SetDataListener() {
            @Override
            public void onRealtimeResult(String result) {
                try {
                    // Realtime results are handled only for SENTENCE and CHAPTER.
                    if (!(params.getMode() == Mode.SENTENCE || params.getMode() == Mode.CHAPTER)) {
                        return;
                    }
                    JSONObject jo = new JSONObject(result);
                    int errorCode = jo.getInt("error_code");

                    // -11008 warns errInternalSetDataMaxS and stops the session; -11009 only warns
                    // errInternalSetDataMaxP.
                    if (errorCode == -11008) {
                        notifyOfflineWarning(SpeechEval.this, ErrorCodes.errInternalSetDataMaxS);
                        stop();
                        return;
                    }
                    if (errorCode == -11009) {
                        notifyOfflineWarning(SpeechEval.this, ErrorCodes.errInternalSetDataMaxP);
                        return;
                    }

                    // Successful results get a timestamp in seconds and the language's task id. A
                    // raw result equal to the one stored under real-time-result is skipped, so
                    // repeats are dropped.
                    if (errorCode == 0) {
                        JSONObject result1 = jo.getJSONObject("result");
                        result1.put("timestamp", System.currentTimeMillis() / 1000);
                        if (Params.getLangTypeOf(params).equals(LangType.enUS)){
                            result1.put("taskId", taskIdEnUs);
                        }else result1.put("taskId",taskIdZhHans);
                        if (SpUtils.getString(context, "real-time-result").equals(result)) {
                            return;
                        }
                        SpUtils.save(context, "real-time-result", result);
                        dispatchRealtimeResult(SpeechEval.this, result1.toString(), true);
                    }
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
            }


            @Override
            public void invokeOrderError() {
                // setData before start is reported only for manual sessions; the timeout is
                // dropped either way.
                if (!isUseSdkRecorder(SpeechEval.this)) {
                    ErrorCodes.ErrorCode errorCode = ErrorCodes.errInvokeOrder;
                    reportOfflineErrorCode(ErrorCodes.newError(errorCode.getCode(), errorCode.getMsg() + ":setData前未调用start"));
                }
                removeTimeoutCallbackOf(SpeechEval.this);
            }

            @Override
            public void audioTooLong() {
                onAudioTooLongOfflineOf(SpeechEval.this);
                removeTimeoutCallbackOf(SpeechEval.this);
            }

            @Override
            public void saveAudio(byte[] buffer) {
                writeRecordedPcm(buffer);
            }
        });
    }

    /**
     * Validates, setting offTask to false on failure so that taskId labels the errors, and
     * requires the installed version.txt; then starts the native session. onWsStart fires before
     * the code is checked, so failed starts also announce the task id.
     */
    private void offlineDoStart(StartListener s) {
        if (invalidAudioSavePathOrParams(s)) {
            offTask = false;
            return;
        }
        if (!new File(getModelPath() + "/model/soe/" + Params.getLangTypeOf(params) + "/version.txt").exists()) {
            ErrorCodes.ErrorCode error = ErrorCodes.errInitModel_ModelOrConfigFileDoseNotExist;
            reportOfflineError(error, "offlineDoStart", 12150, error.getMsg());
            onStart(s, error);
            return;
        }
        String result = offlineStart();
        offTask = true;
        dataLen = 0;
        offLineAudioLengthZero = false;

        int code = JSONUtils.getIntValue(result, "code");

        listener.onWsStart(getTaskId());
        // 0 and -20101 both count as a successful start.
        switch (code) {
            case 0:
            case -20101:
                onStart(s, ErrorCodes.success);
                return;
        }
        String msg = JSONUtils.getStringValue(result, "msg");
        ErrorCodes.ErrorCode error = null;
        switch (code) {
            case -40005:
                error = ErrorCodes.errInvalidTime;
                break;
            case -40006:
            case -40002:
            case -40001:
                error = ErrorCodes.errInvalidAuth;
                break;
            case -40010:
                error = ErrorCodes.errInvalidMachine;
                break;
            case -32768:
                error = ErrorCodes.errInternalResetSessionInvalidMode;
                break;
            case -32767:
                error = ErrorCodes.errInternalResetSessionOutJsonSize;
                break;
            case -11003:
                error = ErrorCodes.errInternalTextTooLong;
                break;
            case -11002:
                error = ErrorCodes.errInternalResetSessionInvalidParam;
                break;
            case -11000:
                error = ErrorCodes.errInternalTextEmpty;
                break;
            case -10005:
                error = ErrorCodes.errInitSession_InvalidModel;
                break;
        }
        if (error == null) {
            error = ErrorCodes.newError(code, msg);
        }
        // Invalid machine or time fetches a fresh auth code and retries the start. Other errors
        // are reported with soe_reset_session and passed to the start listener.
        if (error.equals(ErrorCodes.errInvalidMachine) || error.equals(ErrorCodes.errInvalidTime)) {
            authCode = OnlineAuthResult.authCodeOf(authenticate(appId, appSecret, false, false, null));
            offlineDoStart(s);
        } else {
            reportOfflineError(error, "soe_reset_session", code, msg);
            onStart(s, error);
        }
    }

    /**
     * With force and a stored code, the model opens with that code at once. Otherwise online
     * authorization runs first, then the trial rules decide. A deadline of -1 or one already
     * passed, maxDay 0, or days used reaching maxDay all wait for authorization; otherwise the
     * model opens without a code. For example, maxDay 7 and a trial started 8 days ago waits.
     */
    private ErrorCodes.ErrorCode offlineInit(String appId, String appSecret, boolean force, String langType) {
        String authCode = getAuthCode();
        List<ErrorCodes.ErrorCode> errList = new ArrayList<>();
        if (!authCode.isEmpty() && force) {
            this.authCode = authCode;
            return prepareInitModelSession(appId, appSecret, authCode, langType);
        }
        ErrorCodes.ErrorCode offlineInitOnlineAuthError = offlineInitOnlineAuth(appId, appSecret, force);
        errList.add(offlineInitOnlineAuthError);
        int maxDay = getMaxDay();
        long deadline = getDeadline();
        if (deadline == -1) {
            return waitForAuthThenInit(appId, appSecret, errList, force, langType);
        }
        if (System.currentTimeMillis() > deadline) {
            return waitForAuthThenInit(appId, appSecret, errList, force, langType);
        }
        long startTime = getStartTime();
        // No recorded start means the trial begins now.
        if (startTime == 0) {
            saveStartTime();
            if (maxDay == 0) {
                return waitForAuthThenInit(appId, appSecret, errList, force, langType);
            }
            return prepareInitModelSession(appId, appSecret, "", langType);
        }
        long cur = System.currentTimeMillis();
        float usedDay = (cur - startTime) / 1000L / 3600F / 24F;


        if (usedDay >= maxDay || maxDay == 0) {
            return waitForAuthThenInit(appId, appSecret, errList, force, langType);
        }
        return prepareInitModelSession(appId, appSecret, "", langType);
    }

    private String offlineInitModelSession(Context context, String modelPath, String langType, String authToken) {
        return offline.initSession(this, context, modelPath, langType, Params.getSampleRateOf(params), authToken);
    }

    /**
     * Network failures become ErrorCodes.timeout. Codes 12191 to 12195 and 12198 set authCode to
     * error, warn and are returned, while other failures fall through to success. On success the
     * code is stored and checked, and the check's error is returned if there is one.
     */
    @Nullable
    private ErrorCodes.ErrorCode offlineInitOnlineAuth(String appId, String appSecret, boolean init) {
        OnlineAuthResult onlineAuthResult = authenticate(appId, appSecret, init, false, null);
        if (ErrorCodes.errNetwork.equals(OnlineAuthResult.errorOf(onlineAuthResult)) || ErrorCodes.errNoInternetConnection.equals(OnlineAuthResult.errorOf(onlineAuthResult))) {
            return ErrorCodes.timeout;
        } else if (!ErrorCodes.success.equals(OnlineAuthResult.errorOf(onlineAuthResult))) {
            switch (OnlineAuthResult.errorOf(onlineAuthResult).getCode()) {
                case "12191":
                case "12192":
                case "12193":
                case "12194":
                case "12195":
                case "12198":
                    authCode = "error";
                    onWarningOffline(OnlineAuthResult.errorOf(onlineAuthResult));
                    return OnlineAuthResult.errorOf(onlineAuthResult);
                default:
                    break;
            }
        } else {
            authCode = OnlineAuthResult.authCodeOf(onlineAuthResult);
            ErrorCodes.ErrorCode checkResult = SpeechEvalAuth.check(this, context, appId, appSecret, OnlineAuthResult.authCodeOf(onlineAuthResult), null);
            if (!ErrorCodes.success.equals(checkResult)) {
                return checkResult;
            }
        }
        return ErrorCodes.success;
    }

    /**
     * Drops the timeout and maps the native error_code. It then builds the final JSON and hands it
     * on unless the timeout already fired or the session was cancelled.
     */
    private void offlineOnResult(String result) {
        removeTimeoutCallback();
        int code = JSONUtils.getIntValue(result, "error_code");
        switch (code) {
            case 0:
            // 0 and -20100 pass as results.
            case -20100:
                break;
            default: {
                String msg = JSONUtils.getStringValue(result, "message");
                ErrorCodes.ErrorCode error = null;
                switch (code) {
                    case -10005:
                        if (msg.contains("Failed to set data to frontend")) {
                            error = ErrorCodes.errInternalGetResultErr1;
                        } else if (msg.contains("Failed to calc prob")) {
                            error = ErrorCodes.errInternalGetResultErr2;
                        } else {
                            error = ErrorCodes.newError(code, msg);
                        }
                        break;
                    case -11000:
                        error = ErrorCodes.errAudioVolumeTooLow;
                        break;
                    case -32768:
                        error = ErrorCodes.errInternalGetResultInvalidMode;
                        break;
                    case -32767:
                        error = ErrorCodes.errInternalGetResultOutJsonSize;
                        break;
                    case -11002:
                        error = ErrorCodes.errInternalGetResultParam;
                        break;
                    case -11003:
                        error = ErrorCodes.errInternalTextTooLong;
                        break;
                    case -11007:
                        error = ErrorCodes.errAudioTooShort;
                        break;
                }
                // Unmapped codes, and errors other than low volume, too short or empty, are
                // reported under soe_get_result and the result is dropped. Those three only warn,
                // and the result still arrives.
                if (error == null) {
                    error = ErrorCodes.newError(code, msg);
                    reportOfflineError(error, "soe_get_result", code, msg);
                    return;
                } else {
                    // Low volume with no bytes fed is reported as errAudioEmpty instead.
                    if (error.equals(ErrorCodes.errAudioVolumeTooLow) && offLineAudioLengthZero) {
                        ErrorCodes.ErrorCode errAudioEmpty = ErrorCodes.errAudioEmpty;
                        onWarningOffline(errAudioEmpty.getCode(), errAudioEmpty);
                    } else if (error.equals(ErrorCodes.errAudioVolumeTooLow) || error.equals(ErrorCodes.errAudioTooShort) || error.equals(ErrorCodes.errAudioEmpty)) {
                        onWarningOffline(error.getCode(), error);
                    } else {
                        reportOfflineError(error, "soe_get_result", code, msg);
                        return;
                    }
                }
            }
        }

        String json = offline.buildRequestJson(context, offlineTaskId, result, params, appId);
        if (timeout) {
            return;
        }
        if (!cancelCalled) {
            onResult(json, false);
        }
    }

    private void offlineRenew(String appId, String appSecret, boolean forceUpdate, SpeechEvalAuth.RenewalListener listener) {
        authenticate(appId, appSecret, false, forceUpdate, listener);
    }

    /**
     * Counts the fed bytes, sends them, optionally sleeps to pace input, then handles the native
     * error_code.
     */
    private void offlineSetData(byte[] buffer) {
        dataLen += buffer.length;
        String result = offlineDoSetData(buffer);
        if (throttleOfflineInput) {
            long len = buffer.length / 32;
            try {
                Thread.sleep(len);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        if (result.isEmpty()) {
            return;
        }
        int code = JSONUtils.getIntValue(result, "error_code");
        switch (code) {
            case 0:
                break;
            default: {
                String msg = JSONUtils.getStringValue(result, "message");

                ErrorCodes.ErrorCode error = null;
                switch (code) {
                    case -10005:
                        if (msg.contains("Failed to set data to frontend")) {
                            error = ErrorCodes.errInternalSetDataErr1;
                        } else if (msg.contains("Failed to calc prob")) {
                            error = ErrorCodes.errInternalSetDataErr2;
                        } else {
                            error = ErrorCodes.newError(code, msg);
                        }
                        break;
                    case -11003:
                        break;
                    case -11002:
                        error = ErrorCodes.errInternalSetDataParam;
                        break;
                    case -32767:
                        error = ErrorCodes.errInternalSetDataOutJsonSize;
                        break;
                }
                if (error == null) {
                    error = ErrorCodes.newError(code, msg);
                }

                // -11003 counts as too-long audio: it warns errAudioTooLong once and stops. -11009
                // only warns; -11008 warns and stops.
                if (code == -11003) {
                    onAudioTooLongOffline();
                    removeTimeoutCallback();
                    return;
                }

                if (code == -11009) {
                    onWarningOffline(ErrorCodes.errInternalSetDataMaxP);
                    return;
                }

                if (code == -11008) {
                    onWarningOffline(ErrorCodes.errInternalSetDataMaxS);
                    // 自动停止
                    stop();
                    return;
                }

                // Other codes are reported under soe_set_data.
                reportOfflineError(error, "soe_set_data", code, msg);
            }
        }
    }

    /**
     * Passes the current settings, with startSavingPcm as the save hook; the result JSON carries
     * the code that offlineDoStart maps.
     */
    private String offlineStart() {
        return offline.start(this, context, authCode, Params.getLangTypeOf(params), params.getMode(), Params.getLoosenessOf(params), Params.getScaleOf(params), Params.getSampleRateOf(params), params.getRefText(), params.getRatioStr(),
                saveAudio, this::startSavingPcm, Params.isRealtimeOf(params), params.getMaxPrefixSilence(), params.getMaxSuffixSilence(), params.getConnti());
    }

    /**
     * 离线模式停止检测
     */
    private void offlineStop() {
        // stopSave turns the PCM into a WAV. onResult clears isStart, hands the result on, then
        // renames the WAV when renaming is enabled.
        offline.stop(this, saveAudio, Params.getLangTypeOf(params), Params.getSampleRateOf(params), new JNIImpl.StopListener() {
            @Override
            public void invokeOrderError() {
                if (!isUseSdkRecorder(SpeechEval.this)) {
                    ErrorCodes.ErrorCode errorCode = ErrorCodes.errInvokeOrder;
                    reportOfflineErrorCode(ErrorCodes.newError(errorCode.getCode(), errorCode.getMsg() + ":stop前未调用start"));
                }
                removeTimeoutCallbackOf(SpeechEval.this);
            }

            @Override
            public void stopSending() {
                listener.onStopSending();
            }

            @Override
            public void stopSave() {
                finishSavingWav();
            }

            @Override
            public void onResult(String result) {
                isStart = false;
                dispatchOfflineResult(SpeechEval.this, result);
                if (isRenameWavFile2(SpeechEval.this)) {
                    renameWavResult(SpeechEval.this, result, false);
                }
            }
        });
    }

    /**
     * Real-time factor, processing time over audio duration: 500 ms over 2000 ms gives 0.25.
     */
    public void logRtf() {
        if (!debugTiming) {
            return;
        }
        float rtf = (endTimeMillis - startTimeMillis) * 1.0f / audioDurationMillis;
        System.out.println("print-rtf:" + rtf);
    }

    /**
     * Milliseconds from the last audio packet to the end time.
     */
    public void logLastPktDelay() {
        if (!debugTiming) {
            return;
        }
        long delay = endTimeMillis - lastPacketTimeMillis;
        System.out.println("print-lastPktDelay:" + delay + "ms.");
    }

    public void logOfflineResult(String mode, String ext, String extValue) {
        SoeLog.offlineResult(context, appId, getTaskId(), mode, ext, extValue, Params.getLangTypeOf(params));
    }

    /**
     * With useCached, a stored code returns at once. Otherwise the request runs for the current
     * language and the thread polls every 100 ms until onAuth or onError; a received code is
     * saved.
     */
    public OnlineAuthResult authenticate(String appId, String appSecret, boolean useCached, boolean forceRenew, SpeechEvalAuth.RenewalListener renewalListener) {
        if (useCached) {
            String authCode = getAuthCode();
            if (!authCode.isEmpty()) {
                return new OnlineAuthResult(authCode, ErrorCodes.success);
            }
        }
        String[] authCodeHolder = {""};
        ErrorCodes.ErrorCode[] errorHolder = {null};
        SpeechEvalAuth.requestAuth(context, appId, appSecret, Params.getUserIdOf(params), new String[]{LangType.getValueString(Params.getLangTypeOf(params))}, forceRenew,
                new SpeechEvalAuth.Listener() {
            @Override
            public void logErrorMsg(String code, String msg) {
                logOnlineError(ErrorCodes.newError(code, msg));
            }

            @Override
            public void onError(String code, String msg) {
                ErrorCodes.ErrorCode error = ErrorCodes.newError(code, msg);
                errorHolder[0] = error;
            }

            @Override
            public void onAuth(String authCode) {
                authCodeHolder[0] = authCode;
                errorHolder[0] = ErrorCodes.success;
                saveAuthCodeOf(SpeechEval.this, appId, authCodeHolder[0]);
            }
        }, renewalListener);
        while (errorHolder[0] == null) {
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        return new OnlineAuthResult(authCodeHolder[0], errorHolder[0]);
    }

    /**
     * Same value strings as LangType; init uses them to name the language for tokens and offline
     * setup.
     */
    public enum InitEvaluateLanguage {
        InitenUS("en-US"),
        InitzhHans("zh-cmn-Hans-CN"),
        ;
        public final String value;

        InitEvaluateLanguage(String value) {
            this.value = value;
        }

        public static String getValueString(InitEvaluateLanguage langType) {
            return langType.value;
        }

        public String getValue() {
            return value;
        }

        @NonNull
        @Override
        public String toString() {
            return value;
        }
    }

    public void reportError(String code, String msg) {
        reportOnlineError(ErrorCodes.newError(code, msg));
    }

    /**
     * Clears startCalled even after cancel. It logs and notifies on every call, unlike the offline
     * reporters, which log only the first error.
     */
    public void reportOnlineError(ErrorCodes.ErrorCode errorCode) {
        setStartCalled(false);
        if (isCancelled()) {
            return;
        }
        logOnlineError(errorCode);
        listener.onError(getTaskId(), errorCode.getCode(), errorCode.getMsg());
        onErrorCalled = true;
    }

    /**
     * Routes to the online or offline reporter by the current mode.
     */
    public void reportStartError(ErrorCodes.ErrorCode errorCode) {
        if (Params.isOnlineOf(params)) {
            reportOnlineError(errorCode);
        } else {
            reportOfflineErrorCode(errorCode);
        }
    }

    /**
     * Chooses taskId or offlineTaskId by offTask. The listener hears each error, but SoeLog
     * records only the first one of a session.
     */
    public void reportOfflineErrorCode(ErrorCodes.ErrorCode errorCode) {
        setStartCalled(false);
        if (isCancelled()){
            return;
        }
        if (!offTask){
            listener.onError(taskId, errorCode.getCode(), errorCode.getMsg());
        }else listener.onError(offlineTaskId, errorCode.getCode(), errorCode.getMsg());
        if (onErrorCalled) {
            return;
        }
        logErrorTo(errorCode, "", Params.isOnlineOf(params));
        onErrorCalled = true;
    }

    /**
     * The log detail joins method, code and message with #, for example soe_set_data#-11002#<msg>;
     * lineId carries the native code or 12150.
     */
    public void reportOfflineError(ErrorCodes.ErrorCode errorCode, String methodName, int lineId, String msg) {
        setStartCalled(false);
        if (isCancelled()) {
            return;
        }
        listener.onError(getTaskId(), errorCode.getCode(), errorCode.getMsg());
        if (onErrorCalled) {
            return;
        }
        logErrorTo(errorCode, String.format(Locale.CHINA, "%s#%d#%s", methodName, lineId, msg), Params.isOnlineOf(params));
        onErrorCalled = true;
    }

    public void logOnlineError(ErrorCodes.ErrorCode errorCode) {
        SoeLog.onlineError(context, appId, getTaskId(), getModule(), errorCode, Params.getLangTypeOf(params));
    }

    /**
     * offTask picks the task id for the log in the same way as reportOfflineErrorCode.
     */
    public void logErrorTo(ErrorCodes.ErrorCode errorCode, String detail, boolean online) {
        if (!offTask) {
            SoeLog.logError(context, appId, taskId, getModule(), detail, errorCode, online, Params.getLangTypeOf(params));
        } else {
            SoeLog.logError(context, appId, offlineTaskId, getModule(), detail, errorCode, online, Params.getLangTypeOf(params));
        }
    }

    /**
     * Numeric settings are plain fields, while mode, refText, answer and the feature flags live in
     * paramsJson, which is seeded with mode word. Out-of-range numbers are corrected by
     * checkParams, not here.
     */
    public static class Params implements Serializable {
        /**
         * Fallback values that checkParams restores when a setting is out of range.
         */
        public static final int DEFAULT_LOOSENESS = 4;
        public static final float DEFAULT_RATIO = 1F;
        public static final int DEFAULT_SCALE = 100;
        public static final int DEFAULT_RESPONSE_TIMEOUT = 15;
        public static boolean productionEnvironment = true;
        public static boolean productionv1 = true;
        public int looseness = DEFAULT_LOOSENESS;
        public int connectTimeout = DEFAULT_RESPONSE_TIMEOUT;
        public int responseTimeout = DEFAULT_RESPONSE_TIMEOUT;
        public int scale = DEFAULT_SCALE;
        public float ratio = DEFAULT_RATIO;
        public LangType langType = LangType.enUS;
        public String userId = "";
        public int sampleRate = 16000;
        public int maxPrefixSilence = 0;
        public int maxSuffixSilence = 0;
        public int connti = 0;
        /**
         * By default a session is online, not realtime, English and at 16000 Hz.
         */
        public boolean online = true;
        public boolean realtime = false;
        public boolean isAudioUrl() {
            return audioUrl;
        }

        public boolean audioUrl = false;
        public JSONObject paramsJson = new JSONObject();

        public static boolean isOnlineOf(Params params) {
            return params.online;
        }

        public static LangType getLangTypeOf(Params params) {
            return params.langType;
        }

        public static int getSampleRateOf(Params params) {
            return params.sampleRate;
        }

        public static int getLoosenessOf(Params params) {
            return params.looseness;
        }

        public static int getScaleOf(Params params) {
            return params.scale;
        }

        public static boolean isRealtimeOf(Params params) {
            return params.realtime;
        }

        public static JSONObject getParamsJsonOf(Params params) {
            return params.paramsJson;
        }

        public static String getUserIdOf(Params params) {
            return params.userId;
        }

        public void setAudioUrl(boolean audioUrl) {
            this.audioUrl = audioUrl;
        }

        /**
         * The key is searched for in the serialized JSON, so any key or value containing
         * comparison passes. An absent key then reads as false.
         */
        public String getComparison() {
            if (!paramsJson.toString().contains("comparison")) {
                return "";
            }
            return jsonGetPhonemesString("comparison");
        }

        public void setConnectTimeout(int connectTimeout) {
            this.connectTimeout = connectTimeout;
        }
        public int getConnectTimeout() {
            return connectTimeout;
        }

        /**
         * True only when the value reads as the text true; org.json's getString coerces a JSON
         * boolean true to that text.
         */
        public Boolean getEnableFluencyDict() {
            if (!paramsJson.toString().contains("enable_fluency_dict")) {
                return false;
            }
            String tmp = jsonGetPhonemesString("enable_fluency_dict");
            if (tmp.isEmpty()){
                return false;
            }
            if (tmp.equals("true")) {
                return true;
            }
            return false;
        }

        public LangType getLangType() {
            return langType;
        }

        public void setLangType(LangType langType) {
            this.langType = langType;
        }

        /**
         * An absent or empty mode gives null, and an unknown name throws IllegalArgumentException
         * from valueOf.
         */
        public Mode getMode() {
            String modeStr = jsonGetString("mode");
            if (!modeStr.toLowerCase().isEmpty()) {
                return Mode.valueOf(modeStr.toUpperCase());
            }
            return null;
        }

        public JSONObject getParamsJson() {
            return paramsJson;
        }

        public void setParamsJson(JSONObject paramsJson) {
            this.paramsJson = paramsJson;
        }

        public Params() {
            jsonPut("mode", Mode.WORD.toString());
        }

        private int jsonGetInt(String key) {
            try {
                return paramsJson.getInt(key);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return -1;
        }

        private void jsonPut(String key, String value) {
            try {
                paramsJson.put(key, value);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        /**
         * Returns an empty string when the key is absent.
         */
        private String jsonGetString(String key) {
            try {
                return paramsJson.getString(key);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return "";
        }
        /**
         * Returns the text false when the key is absent, which the flag getters read as false.
         */
        private String jsonGetPhonemesString(String key) {
            try {
                return paramsJson.getString(key);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return "false";
        }

        public Boolean getPhonemes() {
            if (!paramsJson.toString().contains("phonemes")) {
                return false;
            }
            String tmp = jsonGetPhonemesString("phonemes");
            if (tmp.isEmpty()){
                return false;
            }
            if (tmp.equals("true")) {
                return true;
            }
            return false;
        }

        /**
         * Applies only to en-US; a value that is not an array throws an unchecked exception.
         */
        public JSONArray getPronunciation() {
            if (!paramsJson.toString().contains("pronunciation")) {
                return null;
            }
            if (langType.getValue().equals(LangType.getValueString(LangType.enUS))) {
                try {
                    return paramsJson.getJSONArray("pronunciation");
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
            }
            return null;
        }

        public Boolean getRealtimeFull() {
            if (!paramsJson.toString().contains("realtime_full")) {
                return false;
            }
            String tmp = jsonGetPhonemesString("realtime_full");
            if (tmp.isEmpty()){
                return false;
            }
            if (tmp.equals("true")) {
                return true;
            }
            return false;
        }

        public boolean isOnline() {
            return online;
        }

        public void setOnline(boolean online) {
            this.online = online;
        }
        public boolean isRealtime() {
            return realtime;
        }

        public void setRealtime(boolean realtime) {
            this.realtime = realtime;
        }
        public int getResponseTimeout() {
            return responseTimeout;
        }

        public void setResponseTimeout(int responseTimeout) {
            this.responseTimeout = responseTimeout;
        }

        public int getLooseness() {
            return looseness;
        }

        public void setLooseness(int looseness) {
            this.looseness = looseness;
        }

        public float getRatio() {
            return ratio;
        }

        /**
         * Adds 0.0001 and formats with at most three decimals and a dot separator: 1.0 gives 1 and
         * 1.25 gives 1.25.
         */
        public String getRatioStr() {
            DecimalFormat df = new DecimalFormat("#.###", DecimalFormatSymbols.getInstance(Locale.US));
            return df.format(getRatio() + 0.0001);
        }

        public void setRatio(float ratio) {
            this.ratio = ratio;
        }

        public int getScale() {
            return scale;
        }

        public void setScale(int scale) {
            this.scale = scale;
        }

        public int getSampleRate() {
            return sampleRate;
        }

        public void setSampleRate(int sampleRate) {
            this.sampleRate = sampleRate;
        }

        public int getMaxPrefixSilence() {
            return maxPrefixSilence;
        }

        public void setMaxPrefixSilence(int maxPrefixSilence) {
            this.maxPrefixSilence = maxPrefixSilence;
        }

        public int getConnti() { return connti; }

        public void setConnti(int connti) { this.connti = connti; }

        public int getMaxSuffixSilence() {
            return maxSuffixSilence;
        }

        public void setMaxSuffixSilence(int maxSuffixSilence) {
            this.maxSuffixSilence = maxSuffixSilence;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        /**
         * For en-US, CJK ideographs are removed and non-breaking spaces become spaces, so ab中c
         * becomes abc. A missing refText gives an empty string.
         */
        public String getRefText() {
            if (langType.getValue().equals(LangType.getValueString(LangType.enUS))) {
                String filterChinese = filterChineseCharacters(jsonGetString("refText"));
                filterChinese = filterChinese.replace("\u00A0"," ");
                return filterChinese;
            }
            return jsonGetString("refText");
        }

        @NonNull
        @Override
        public String toString() {
            return "Params{" +
                    "looseness=" + looseness +
                    ", connectTimeout=" + connectTimeout +
                    ", responseTimeout=" + responseTimeout +
                    ", scale=" + scale +
                    ", langType=" + langType +
                    ", userId='" + userId + '\'' +
                    ", sampleRate=" + sampleRate +
                    ", online=" + online +
                    ", realtime=" + realtime +
                    ", paramsJson=" + paramsJson +
                    '}';
        }
    }

    /**
     * Names are upper-case here and lower-case in JSON. toString gives sentence_kids for
     * SENTENCE_KIDS, and parsing upper-cases the name again.
     */
    public enum Mode {
        WORD, SENTENCE, SENTENCE_KIDS, CHAPTER, CHAPTER_KIDS, PHONEME, WORDCHECK, SENTENCECHECK, QA, TOPIC, RETELL, EXTCHOICE, CHOICE, ELECTIVE, COMPARISON, POEM, RECITE, FREEDOM;

        /**
         * Ten advanced modes. Online they skip the refText checks, and QA, TOPIC and RETELL need
         * answer entries instead.
         */
        public boolean isAdvanced() {
            return this == QA || this == TOPIC || this == RETELL || this == EXTCHOICE || this == CHOICE || this == ELECTIVE || this == COMPARISON || this == POEM || this == RECITE || this == FREEDOM;
        }

        @Override
        public String toString() {
            return name().toLowerCase();
        }

    }
}
