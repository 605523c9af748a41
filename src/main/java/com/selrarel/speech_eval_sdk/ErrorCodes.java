/*
 * Holds the SDK's error codes as shared ErrorCode constants, each a code string with a Chinese
 * message. It also has factories for codes that arrive at runtime, and a JSON form for
 * checkParams. Equality and hashing use only the code, so a server error built with newError
 * matches the constant with the same code whatever its message says.
 */
package com.selrarel.speech_eval_sdk;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Error codes reported to listeners. "00000" is success; 110xx are online parameter and token
 * errors (the token server's 11011–11015 included), 12190–12199 activation, 13xxx the websocket,
 * 14xxx offline parameters and models, 15xxx audio warnings and 16xxx engine internals.
 */
public class ErrorCodes {

    /**
     * An immutable code/message pair. The message is only for display and plays no part in
     * equality.
     */
    public static class ErrorCode {
        private final String code;
        private final String msg;

        public ErrorCode(String code, String msg) {
            this.code = code;
            this.msg = msg;
        }

        public String getCode() {
            return code;
        }

        public String getMsg() {
            return msg;
        }

        @Override
        public boolean equals(Object o) {
            // Compares codes through String.valueOf, so a null code matches only another null code
            // (both become "null") and never throws.
            return o instanceof ErrorCode && String.valueOf(code).equals(((ErrorCode) o).code);
        }

        @Override
        public int hashCode() {
            // Hashes the same string that equals compares, so codes work as map keys and in sets.
            return String.valueOf(code).hashCode();
        }

        @Override
        public String toString() {
            return "ErrorCode{code=" + code + ", msg=" + msg + "}";
        }
    }

    /**
     * timeout (11111) is a separate code from errTokenTimeout (11016) and errTimeout (14014), so
     * equals tells the three apart.
     */
    public static final ErrorCode success = e("00000", "success");
    public static final ErrorCode timeout = e("11111", "授权请求超时");

    /**
     * Codes are unique across the table, but some messages repeat: "AppId不存在" is both 11013 and
     * 12192, and "音频前端处理失败" is both 16016 and 16022. Match errors by code, never by message.
     */
    public static final ErrorCode errOnlineParamAbsent = e("11001", "在线参数缺失");
    public static final ErrorCode errOnlineParam = e("11003", "在线参数错误");
    public static final ErrorCode errOnlineParam1 = e("11020", "评测文本为空");
    public static final ErrorCode errOnlineRefTextTooLong = e("11006", "在线评测文本过长");
    public static final ErrorCode errOnlineWavFile = e("11008", "在线评测音频文件无效");
    public static final ErrorCode errLackInternetPermission = e("11009", "缺少网络权限");
    public static final ErrorCode errNoInternetConnection = e("11010", "网络未连接");
    /**
     * 11011–11015 are the token server's own answers; 11016 and 11017 cover a token request that
     * timed out or failed on the network.
     */
    public static final ErrorCode errTokenSignature = e("11011", "签名异常");
    public static final ErrorCode errTokenAppIdDisabled = e("11012", "AppId已被禁用");
    public static final ErrorCode errTokenAppIdError = e("11013", "AppId不存在");
    public static final ErrorCode errTokenError = e("11014", "Token异常");
    public static final ErrorCode errTokenInvalidTime = e("11015", "时间戳异常");
    public static final ErrorCode errTokenTimeout = e("11016", "获取Token超时");
    public static final ErrorCode errNetwork = e("11017", "网络错误");

    /**
     * The activation range 12190–12198 is one code short of the 12199 limit named in the class
     * comment.
     */
    public static final ErrorCode errOnlineAuthParams = e("12190", "授权参数错误");
    public static final ErrorCode errAppIdUnusable = e("12191", "AppId不可用");
    public static final ErrorCode errAppIdNotExist = e("12192", "AppId不存在");
    public static final ErrorCode errInvalidAppSecret = e("12193", "AppSecret错误");
    public static final ErrorCode errNoRemaining = e("12194", "授权次数已用完");
    public static final ErrorCode errInvalidTime = e("12195", "系统时间无效");
    public static final ErrorCode errInvalidAuth = e("12196", "授权无效");
    public static final ErrorCode errInvalidMachine = e("12197", "设备与授权不符");
    public static final ErrorCode errOnlineAuthOthers = e("12198", "授权失败");

    /**
     * 13004 is the missing recording permission, kept with the websocket codes.
     */
    public static final ErrorCode errWsConnFail = e("13001", "连接服务器失败");
    public static final ErrorCode errWsConnLost = e("13002", "与服务器的连接已断开");
    public static final ErrorCode errOnlineTimeout = e("13003", "在线评测超时");
    public static final ErrorCode errLackRecordingPermission = e("13004", "缺少录音权限");

    /**
     * 14xxx covers offline input checks (parameters, text, audio file, save path, call order,
     * storage space) as well as model and session setup.
     */
    public static final ErrorCode errOfflineParamAbsent = e("14001", "离线参数缺失");
    public static final ErrorCode errOfflineParam = e("14002", "离线参数错误");
    public static final ErrorCode errOfflineRefTextContent = e("14003", "评测文本为空或无效");
    public static final ErrorCode errOfflineRefTextTooLong = e("14004", "离线评测文本过长");
    public static final ErrorCode errOfflineWavFile = e("14005", "离线评测音频文件无效");
    public static final ErrorCode errInvalidAudioPath = e("14006", "音频保存路径无效");
    public static final ErrorCode errInvokeOrder = e("14007", "调用顺序错误");
    public static final ErrorCode errNoEnoughSpace = e("14008", "存储空间不足");
    public static final ErrorCode errInvalidModel = e("14009", "模型无效");
    public static final ErrorCode errInitModel_ModelOrConfigFileDoseNotExist = e("14010", "模型或配置文件不存在");
    public static final ErrorCode errInitModelOutJsonSize = e("14011", "初始化模型输出过长");
    public static final ErrorCode errInitSessionOutJsonSize = e("14012", "初始化会话输出过长");
    public static final ErrorCode errInitSession_InvalidModel = e("14013", "会话模型无效");
    public static final ErrorCode errTimeout = e("14014", "评测超时");

    /**
     * 15xxx report problems with the recorded audio itself: empty, too short, too long or too
     * quiet.
     */
    public static final ErrorCode errAudioEmpty = e("15001", "音频为空");
    public static final ErrorCode errAudioTooShort = e("15002", "音频过短");
    public static final ErrorCode errAudioTooLong = e("15003", "音频过长");
    public static final ErrorCode errAudioVolumeTooLow = e("15004", "音量过低");

    /**
     * 16xxx follow the engine's stages in turn: authorisation check, model and session init,
     * session reset, audio input (setData) and result retrieval.
     */
    public static final ErrorCode errInternalCheckParamAbsent = e("16001", "授权检查参数缺失");
    public static final ErrorCode errInternalCheckOutJsonSize = e("16002", "授权检查输出过长");
    public static final ErrorCode errInternalInitModelParamAbsent = e("16003", "初始化模型参数缺失");
    public static final ErrorCode errInternalInitSessionParamAbsent = e("16004", "初始化会话参数缺失");
    public static final ErrorCode errInternalInitSessionModelNotLoaded = e("16005", "模型未加载");
    public static final ErrorCode errInternalInitSessionExceedMax = e("16006", "会话数超过上限");
    public static final ErrorCode errInternalResetSessionInvalidMode = e("16007", "评测模式无效");
    public static final ErrorCode errInternalResetSessionInvalidParam = e("16008", "开始评测参数无效");
    public static final ErrorCode errInternalResetSessionOutJsonSize = e("16009", "开始评测输出过长");
    public static final ErrorCode errInternalTextEmpty = e("16010", "评测文本为空");
    public static final ErrorCode errInternalTextTooLong = e("16011", "评测文本过长");
    public static final ErrorCode errInternalSetDataParam = e("16012", "音频数据参数无效");
    public static final ErrorCode errInternalSetDataOutJsonSize = e("16013", "音频数据输出过长");
    public static final ErrorCode errInternalSetDataMaxP = e("16014", "音频超过最大长度");
    public static final ErrorCode errInternalSetDataMaxS = e("16015", "静音超过最大长度");
    public static final ErrorCode errInternalSetDataErr1 = e("16016", "音频前端处理失败");
    public static final ErrorCode errInternalSetDataErr2 = e("16017", "音频数据处理失败");
    public static final ErrorCode errInternalGetResultParam = e("16018", "获取结果参数无效");
    public static final ErrorCode errInternalGetResultInvalidMode = e("16019", "获取结果模式无效");
    public static final ErrorCode errInternalGetResultInvalidModeNull = e("16020", "获取结果模式为空");
    public static final ErrorCode errInternalGetResultOutJsonSize = e("16021", "获取结果输出过长");
    public static final ErrorCode errInternalGetResultErr1 = e("16022", "音频前端处理失败");
    public static final ErrorCode errInternalGetResultErr2 = e("16023", "概率计算失败");

    /**
     * Private shorthand that keeps the constant table to one line per code.
     */
    private static ErrorCode e(String code, String msg) {
        return new ErrorCode(code, msg);
    }

    /**
     * Builds a code that the table may lack, for example one read from a server reply.
     */
    public static ErrorCode newError(String code, String msg) {
        return new ErrorCode(code, msg);
    }

    /**
     * Turns a numeric code into its decimal string, so newError(13001, m) equals errWsConnFail.
     */
    public static ErrorCode newError(int code, String msg) {
        return new ErrorCode(String.valueOf(code), msg);
    }

    /**
     * Keeps the code of a known error but replaces its message. The result still equals the
     * original.
     */
    public static ErrorCode newError(ErrorCode error, String msg) {
        return new ErrorCode(error.getCode(), msg);
    }

    /**
     * {"code":…,"msg":…} for checkParams; detail, when given, follows the message after ":".
     */
    public static String newErrorString(ErrorCode error, String detail) {
        JSONObject jo = new JSONObject();
        try {
            jo.put("code", error.getCode());
            // A detail is appended after ":". For errOfflineParam with detail "x" this gives
            // {"code":"14002","msg":"离线参数错误:x"}, and with a null detail just the table message.
            jo.put("msg", detail == null ? error.getMsg() : error.getMsg() + ":" + detail);
        } catch (JSONException ignored) {
        }
        // Any JSONException is swallowed, so the string holds whatever fields were put before it.
        return jo.toString();
    }
}
