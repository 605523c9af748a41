/*
 * Drives an evaluation session over the native engine and keeps the Java-side state for it.
 * initModelSession loads and caches the model and session per language. start validates the
 * reference text, issues fresh identifiers on the SpeechEval object and resets the native session.
 * doSetData feeds audio while enforcing per-mode length limits, and stop fetches the final result,
 * while doFinish or doFinishAll tear the models down. The started flag enforces this order:
 * doSetData and stop report invokeOrderError unless a successful start came first.
 */
package com.selrarel.speech_eval_sdk;

import android.content.Context;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class JNIImpl {

    // 本次评测已送入的音频时长（毫秒），超过当前评测模式的时长限制时回调audioTooLong
    public int audioLenInMs = 0;
    /**
     * Set when a packet exceeds the mode's limit and reset by start. After stop clears started,
     * this flag makes late packets return "" silently instead of raising invokeOrderError.
     */
    public boolean audioTooLongCalled = false;

    /**
     * True from just before the native reset in start until stop finishes, and cleared again if
     * the reset fails.
     */
    public boolean started = false;

    // 各评测模式允许的最长音频时长（毫秒）
    public static final int TIME_CHAPTER = 300000;
    /**
     * POEM, RECITE and FREEDOM have no limit, because doSetData compares only against these four
     * constants.
     */
    public static final int TIME_SENTENCE = 40000;
    public static final int TIME_PHONEME = 20000;
    public static final int TIME_WORD = 20000;

    /**
     * Per-language cache flags. initModelSession returns success at once while the matching flag
     * is true, and both finish methods clear both flags.
     */
    public boolean initSuccessEn = false;
    public boolean initSuccessZn = false;

    /**
     * 获取32或64位Engine
     *
     * @return 为"64"表示，该设备为64位
     */
    public static String getArch() {
        return JNI.getArch();
    }

    /**
     * 当前评测能力的版本
     *
     * @return 版本号
     */
    public static String getVersion() {
        // An unparseable native reply or a missing "version" field gives an empty string.
        return JSONUtils.getStringValue(JNI.soeGetVersion(), "version");
    }

    /**
     * 当前评测能力的版本,使用JSON格式表示
     *
     * @return 版本号
     */
    public static String getVersionJson() {
        return JNI.soeGetVersion();
    }

    /**
     * Releases the session before the model for the given identifier, then clears both language
     * flags. The next initModelSession for either language therefore reloads from its config, even
     * if only one language was released.
     */
    public void doFinish(SpeechEval se, String vp, int error_code) {
        JNI.releaseSession(se, vp, error_code);
        JNI.releaseModel(se, vp, error_code);
        initSuccessEn = false;
        initSuccessZn = false;
    }

    public void doFinishAll() {
        JNI.releaseModelAll();
        initSuccessEn = false;
        initSuccessZn = false;
    }

    public interface SetDataListener {
        void onRealtimeResult(String result);
        void audioTooLong();
        void invokeOrderError();
        void saveAudio(byte[] audioData);
    }

    public String doSetData(SpeechEval se, byte[] buffer, String vp, int error_code, SpeechEval.Mode mode, boolean enableAudioSave, SetDataListener listener) {
        if (!started) {
            if (audioTooLongCalled) return "";
            listener.invokeOrderError();
            return "";
        }
        // 16kHz、16bit单声道，每毫秒32字节
        audioLenInMs += buffer.length / 32;
        boolean tooLong = false;
        // The running total uses integer division, so a 7680-byte packet adds 240 ms and any
        // leftover bytes below 32 are dropped. In WORD mode the 84th such packet brings the total
        // to 20160 ms, over the 20000 limit. Modes other than the four listed fall through the
        // chain to false and are never cut off.
        tooLong = (mode == SpeechEval.Mode.WORD) ? (audioLenInMs > TIME_WORD) :
                (mode == SpeechEval.Mode.SENTENCE) ? (audioLenInMs > TIME_SENTENCE) :
                        (mode == SpeechEval.Mode.CHAPTER) ? (audioLenInMs > TIME_CHAPTER) :
                                (mode == SpeechEval.Mode.PHONEME) && (audioLenInMs > TIME_PHONEME);

        // A packet that exceeds the limit is not passed to the engine, and started stays true.
        // Every later packet in the session therefore also triggers audioTooLong until stop or
        // start.
        if (tooLong) {
            audioTooLongCalled = true;
            listener.audioTooLong();
            return "";
        } else {
            // 保存本次传输的音频时长
            se.audioDurationMillis = audioLenInMs;
            // lastPacketTimeMillis is stamped after the engine returns, so it includes the time
            // spent inside setData.
            String data = JNI.setData(se, vp, error_code, buffer);
            // 设置接收到最后一包音频的时间
            se.lastPacketTimeMillis = System.currentTimeMillis();

            // In realtime mode, each packet's intermediate JSON goes to the listener as well as
            // being returned. The raw bytes are saved only after the engine call has been made.
            if (se.params.isRealtime()) {
                listener.onRealtimeResult(data);
            }

            if (enableAudioSave) {
                listener.saveAudio(buffer);
            }
            return data;
        }
    }

    /**
     * 初始化模型及会话
     * @param languageType 语言类型,reference #SpeechEval.LangType
     * @param contextPath 模型所在的根目录
     * @return 结果JSON
     */
    public String initModelSession(Context context, SpeechEval se, String contextPath, String languageType, int error_code, String configPath) {
        // Returns at once for a language that is already initialised. Any other language string
        // skips both checks and is loaded every time.
        if (languageType.equals(SpeechEval.LangType.enUS.getValue()) && initSuccessEn) {
            return err(0, "success");
        }

        if (languageType.equals(SpeechEval.LangType.zhHans.getValue()) && initSuccessZn) {
            return err(0, "success");
        }

        // The config must be at <contextPath>/model/soe/<languageType>/config. A missing file, or
        // an unreadable or empty first line, gives code -90 before the engine is touched.
        String configFile = contextPath + "/model/soe/" + languageType + "/config";
        File cFile = new File(configFile);
        if (!cFile.exists()) {
            return err(-90, "config file not found.");
        }
        String line = IOUtils.readFirstLine(configFile);
        if (null == line) {
            return err(-90, "config file read failed.");
        }

        BufferedReader br = IOUtils.openReader(configFile);
        try {
            // 针对每次读取config自动创建输出目录
            while ((line = br.readLine()) != null) {
                // The file is read again from its first line. The first line starting with
                // log-path has the value after its first = trimmed, and that folder is created
                // with its parents, relative to the config's directory. For log-path = logs,
                // model/soe/<lang>/logs is made. A read error still lets initialisation continue.
                if (line.startsWith("log-path")) {
                    String log_path = line.split("=")[1].trim();
                    new File(cFile.getParentFile(), log_path).mkdirs();
                    break;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        IOUtils.closeReader(br);

        // The model is loaded first, then the session. A failure in either returns the native code
        // and message with type "model" or "session", and the cache flag stays false. An
        // unparseable reply yields -1 from JSONUtils, which also counts as failure.
        String result = JNI.initModel(se, context, configFile, configPath, languageType, error_code);

        int code = JSONUtils.getIntValue(result, "error_code");
        if (code != 0) {
            return err(code, JSONUtils.getStringValue(result, "message"), "model");
        }
        result = JNI.initSession(se, languageType, error_code);
        code = JSONUtils.getIntValue(result, "error_code");
        if (code != 0) {
            return err(code, JSONUtils.getStringValue(result, "message"), "session");
        }

        if (languageType.equals(SpeechEval.LangType.enUS.getValue())) {
            initSuccessEn = true;
        }

        if (languageType.equals(SpeechEval.LangType.zhHans.getValue())) {
            initSuccessZn = true;
        }

        return err(0, "success");
    }

    public interface StartListener {
        void startSave();
    }

    public String start(SpeechEval se, Context context, String contextPath, String languageType, SpeechEval.Mode mode, int error_code, int audioType, int audioBit, String ref, String vp, boolean enableAudioSave, StartListener listener, boolean enableVoiceDetect, int voiceDetectFrontMs, int voiceDetectTailMs, int voiceDetectThreshold) {
        // A null or blank reference gives errOfflineRefTextContent, and one longer than getMaxChar
        // allows gives errOfflineRefTextTooLong. In both cases no state changes.
        if (empty(ref)) {
            ErrorCodes.ErrorCode errOfflineRefTextContent = ErrorCodes.errOfflineRefTextContent;
            return err(Integer.parseInt(errOfflineRefTextContent.getCode()), errOfflineRefTextContent.getMsg());
        }

        if (ref.length() > getMaxChar(mode)) {
            ErrorCodes.ErrorCode errOfflineRefTextTooLong = ErrorCodes.errOfflineRefTextTooLong;
            return err(Integer.parseInt(errOfflineRefTextTooLong.getCode()), errOfflineRefTextTooLong.getMsg());
        }

        // 重置VP对于音频时长的标记，同时开始正常setData音频
        audioLenInMs = 0;
        // State is reset before the native call so that audio counting starts from zero.
        audioTooLongCalled = false;
        started = true;

        // 保存当前的VP，start失败时恢复
        String vpIEn = se.lastVpEn;
        // The four previous identifiers are copied so that the failure branch can put them back
        // exactly.
        String vpIZn = se.vpEn;
        String vpIIEn = se.lastVpZh;
        String vpIIZn = se.vpZh;

        // Any language other than enUS is handled as the Chinese branch. Its current identifier
        // moves to lastVpZh, and a new random UUID becomes both vpZh and currentVp.
        if (languageType.equals(SpeechEval.LangType.enUS.getValue())) {
            se.lastVpEn = se.vpEn;
            se.vpEn = UUID.randomUUID().toString();
            se.currentVp = se.vpEn;
        } else {
            se.lastVpZh = se.vpZh;
            se.vpZh = UUID.randomUUID().toString();
            se.currentVp = se.vpZh;
        }

        JSONObject params = new JSONObject();
        try {
            // 公用参数
            params.put("mode", mode);
            params.put("refText", ref);
            // 中文
            if (languageType.equals(SpeechEval.LangType.zhHans.getValue())) {
                if (mode == SpeechEval.Mode.SENTENCE || mode == SpeechEval.Mode.CHAPTER) {
                    params.put("phonemes", se.params.getPhonemes().booleanValue());
                }
                if (mode == SpeechEval.Mode.POEM || mode == SpeechEval.Mode.RECITE) {
                    params.put("realtimeFull", se.params.getRealtimeFull());
                }
            }
            if (mode == SpeechEval.Mode.SENTENCE || mode == SpeechEval.Mode.CHAPTER || mode == SpeechEval.Mode.FREEDOM) {
                params.put("realtime_full", se.params.getRealtimeFull());
            }
            if (mode == SpeechEval.Mode.CHAPTER) {
                params.put("enable_fluency_dict", se.params.getEnableFluencyDict());
            }
            if ((mode == SpeechEval.Mode.WORD || mode == SpeechEval.Mode.SENTENCE || mode == SpeechEval.Mode.CHAPTER) && !ref.equals("pronunciation")) {
                params.put("pronunciation", se.params.getPronunciation());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // 设置一个start的时间
        se.startTimeMillis = System.currentTimeMillis();

        String result = JNI.resetSession(se, context, contextPath, languageType, error_code, audioType, audioBit, "pcm", ref, vp, params.toString(), enableVoiceDetect, voiceDetectFrontMs, voiceDetectTailMs, voiceDetectThreshold);
        int code = JSONUtils.getIntValue(result, "error_code");
        // Both 0 and -20101 from the native reset count as success and are reported as code 0.
        if (code == 0 || code == -20101) {
            // start success，按需开始保存音频
            if (enableAudioSave) {
                listener.startSave();
            }
            return err(0, "success");
        }

        // start failed
        started = false;
        se.lastVpEn = vpIEn;
        se.vpEn = vpIZn;
        se.lastVpZh = vpIIEn;
        se.vpZh = vpIIZn;

        return err(code, JSONUtils.getStringValue(result, "message"));
    }

    public interface StopListener {
        void stopSending();
        void stopSave();
        void onResult(String result);
        void invokeOrderError();
    }

    public void stop(SpeechEval se, boolean enable_audio_data_save, String VPI, int error_code, StopListener listener) {
        // stop acts only after a successful start. It stops sending, stops saving, fetches the
        // final result, stamps endTimeMillis, delivers the result and then logs timing, so
        // endTimeMillis is taken after the native result call.
        if (!started) {
            listener.invokeOrderError();
            return;
        }
        listener.stopSending();
        if (enable_audio_data_save) {
            listener.stopSave();
        }
        // 获取结果
        String result = JNI.getResult(se, VPI, error_code);

        // 记录获取结果的时间
        se.endTimeMillis = System.currentTimeMillis();

        listener.onResult(result);

        // 成功获取结果后，输出rtf
        se.logRtf();
        // 输出最后一包的delay
        se.logLastPktDelay();

        // 标记取消音频传输
        started = false;
    }

    private String err(int net_code, String net_message) {
        return err(net_code, net_message, "");
    }

    /**
     * Builds the JSON returned to callers, with keys code, msg and type, unlike the error_code and
     * message keys of native replies. type is empty except for the init failures.
     */
    private String err(int net_code, String net_message, String type) {
        JSONObject err = new JSONObject();
        try {
            err.put("code", net_code);
            err.put("msg", net_message);
            err.put("type", type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return err.toString();
    }

    private boolean empty(String ref) {
        return ref == null || ref.trim().length() == 0;
    }

    /**
     * Reference length limits in characters per mode: 100 for WORD and PHONEME, 300 for SENTENCE
     * and 10000 for the other listed modes. Any other mode gets 0, so every non-blank reference
     * for it is rejected as too long.
     */
    private int getMaxChar(SpeechEval.Mode mode) {
        if (mode == SpeechEval.Mode.WORD) return 100;
        if (mode == SpeechEval.Mode.SENTENCE) return 300;
        if (mode == SpeechEval.Mode.CHAPTER) return 10000;
        if (mode == SpeechEval.Mode.PHONEME) return 100;
        if (mode == SpeechEval.Mode.POEM || mode == SpeechEval.Mode.RECITE || mode == SpeechEval.Mode.FREEDOM) return 10000;
        return 0;
    }
}
