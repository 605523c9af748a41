/*
 * Handles SDK licensing. activate sends a signed activation request and reports either an auth
 * code or an error. getAuthToken fetches a token through Auth. check verifies an auth code offline
 * through native code, and re-authenticates when the device or the time is rejected. Results
 * travel through the Listener, RenewalListener and CheckListener callbacks; every error that
 * activate reports goes to the listener and also to the renewal listener when one is given.
 * saveJson appends one JSON line to a file in app-specific external storage.
 */
package com.selrarel.speech_eval_sdk;

import android.content.Context;
import android.util.Base64;

import com.selrarel.speech_eval_sdk.auth.Auth;
import com.selrarel.speech_eval_sdk.auth.HmacSha1Signature;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

public class SpeechEvalAuth {

    public interface Listener {
        void onAuth(String authCode);

        void onError(String code, String msg);

        void logErrorMsg(String code, String msg);
    }

    public interface CheckListener {
        void onGetResult(String json);
    }

    public interface RenewalListener {
        void onError(String errCode, String errMsg);

        void onResult(String json);
    }

    public static native String getAndroidId(Context context);

    /**
     * HMAC-SHA1 keyed by secretKey over, for example, "appId=a1&timestamp=100&machineCode=m1".
     * Base64.DEFAULT adds a trailing newline, and trim removes it.
     */
    public static String getSignature(String appId, String secretKey, long timestamp, String deviceId) {
        String param = "appId=" + appId + "&timestamp=" + timestamp + "&machineCode=" + deviceId;
        return Base64.encodeToString(HmacSha1Signature.calculateRFC2104HMAC(param, secretKey), Base64.DEFAULT).trim();
    }

    public static void activate(Context context, String appId, String appSecret, String userId,
                                String[] languages, boolean isRenewal, Listener listener,
                                RenewalListener renewalListener) {
        // A null context or listener throws at once. A blank appId or empty languages is instead
        // reported through both listeners and ends the call.
        if (context == null) {
            throw new IllegalArgumentException("context不能为null");
        }
        if (listener == null) {
            throw new IllegalArgumentException("listener不能为空");
        }
        if (appId == null || appId.trim().length() == 0) {
            ErrorCodes.ErrorCode err = ErrorCodes.newError(ErrorCodes.errOnlineAuthParams.getCode(), ErrorCodes.errOnlineAuthParams.getMsg() + ":appKey不能为空");
            listener.onError(err.getCode(), err.getMsg());
            if (renewalListener != null) renewalListener.onError(err.getCode(), err.getMsg());
            return;
        }
        if (languages == null || languages.length == 0) {
            ErrorCodes.ErrorCode err = ErrorCodes.newError(ErrorCodes.errOnlineAuthParams.getCode(), ErrorCodes.errOnlineAuthParams.getMsg() + ":languages不能为空");
            listener.onError(err.getCode(), err.getMsg());
            if (renewalListener != null) renewalListener.onError(err.getCode(), err.getMsg());
            return;
        }
        JSONObject inputJson = new JSONObject();
        try {
            // Seconds since the epoch. The same value goes into the signature and into the
            // timestamp field.
            long timeStamp = System.currentTimeMillis() / 1000;
            String deviceId = getAndroidId(context);
            inputJson.put("machineCode", deviceId);
            inputJson.put("signature", getSignature(appId, appSecret, timeStamp, deviceId));
            inputJson.put("appId", appId);
            inputJson.put("timestamp", timeStamp);
            // With org.json, a null userId removes the key, so the request then has no userId
            // field.
            inputJson.put("userId", userId);
            inputJson.put("isRenewal", isRenewal);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Permission is checked before connectivity, after the body is built. Either failure
        // reports its fixed error and returns before any request is sent.
        if (!HttpUtils.hasInternetPermission(context)) {
            ErrorCodes.ErrorCode err = ErrorCodes.errLackInternetPermission;
            listener.onError(err.getCode(), err.getMsg());
            if (renewalListener != null) renewalListener.onError(err.getCode(), err.getMsg());
            return;
        }
        if (!HttpUtils.isConnectedToInternet(context)) {
            ErrorCodes.ErrorCode err = ErrorCodes.errNoInternetConnection;
            listener.onError(err.getCode(), err.getMsg());
            if (renewalListener != null) renewalListener.onError(err.getCode(), err.getMsg());
            return;
        }
        HttpUtils.postJson(Constants.getActivateUrl(), inputJson.toString(), null, new Callback() {
            @Override
            public void onFailure(@NotNull Call call, @NotNull IOException e) {
                ErrorCodes.ErrorCode err = ErrorCodes.errNetwork;
                // A connect failure, recognised by its exception text, is reported as no internet
                // connection; any other IO failure is a generic network error. The raw exception
                // message goes to logErrorMsg after both error callbacks.
                if (e.getMessage() != null && e.getMessage().contains("failed to connect to")) {
                    err = ErrorCodes.errNoInternetConnection;
                }
                listener.onError(err.getCode(), err.getMsg());
                if (renewalListener != null)
                    renewalListener.onError(err.getCode(), err.getMsg());
                listener.logErrorMsg(err.getCode(), e.getMessage());
            }

            @Override
            public void onResponse(@NotNull Call call, @NotNull Response response) throws IOException {
                String result = response.body().string();
                JSONObject outputJson;
                String msg;
                try {
                    outputJson = new JSONObject(result);
                    // The renewal listener gets the raw body whenever it parses as JSON, before
                    // the status check. On a failed status it therefore receives onResult and then
                    // onError.
                    if (renewalListener != null) renewalListener.onResult(result);
                    String status = outputJson.getString("status");
                    // Any status other than 00000 is an error. Known codes keep their status but
                    // take the SDK's message, and 12199 also takes the invalid-time code. Unknown
                    // codes pass the server's status and message through unchanged.
                    if (!"00000".equals(status)) {
                        msg = outputJson.getString("message");
                        switch (status) {
                            case "12191":
                                msg = ErrorCodes.errAppIdUnusable.getMsg();
                                break;
                            case "12192":
                                msg = ErrorCodes.errAppIdNotExist.getMsg();
                                break;
                            case "12193":
                                msg = ErrorCodes.errInvalidAppSecret.getMsg();
                                break;
                            case "12194":
                                msg = ErrorCodes.errNoRemaining.getMsg();
                                break;
                            case "12199":
                                status = ErrorCodes.errInvalidTime.getCode();
                                msg = ErrorCodes.errInvalidTime.getMsg();
                                break;
                            case "12198":
                                msg = ErrorCodes.errOnlineAuthOthers.getMsg();
                                break;
                            default:
                                break;
                        }
                        listener.onError(status, msg);
                        if (renewalListener != null) renewalListener.onError(status, msg);
                    } else {
                        String authCode = outputJson.getJSONObject("data").getString("authCode");
                        listener.onAuth(authCode);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Requests an auth code from the activation server; forceRenew asks for a renewal.
     */
    public static void requestAuth(Context context, String appId, String appSecret, String userId,
                                   String[] languages, boolean forceRenew, Listener listener,
                                   RenewalListener renewalListener) {
        activate(context, appId, appSecret, userId, languages, forceRenew, listener, renewalListener);
    }

    public static void getAuthToken(Context context, String appId, String appSecret, String userId,
                                    Listener listener) {
        Auth auth = new Auth(appId, appSecret, userId);
        // Only the token is forwarded; the ip and fromNet values from Auth are dropped.
        auth.getToken(context, false, new Auth.Callback() {
            @Override
            public void onGetToken(String ip, String token, boolean fromNet) {
                listener.onAuth(token);
            }

            @Override
            public void onError(String code, String msg) {
                listener.onError(code, msg);
            }
        });
    }

    public static ErrorCodes.ErrorCode check(SpeechEval soe, Context context,
                                             String appKey, String appSecret,
                                             String authCode, CheckListener listener) {
        // The native check returns JSON, which the listener sees raw before error_code is read. A
        // code of 0 returns success at once.
        String resultJson = doCheck(context, authCode);
        if (listener != null) listener.onGetResult(resultJson);
        int code = JSONUtils.getIntValue(resultJson, "error_code");
        if (code == 0) return ErrorCodes.success;
        String msg = JSONUtils.getStringValue(resultJson, "message");
        ErrorCodes.ErrorCode err;
        // For example, error_code -40005 becomes errInvalidTime and triggers re-authentication
        // below. An unlisted code becomes a new error that carries the returned message.
        switch (code) {
            case -11002:
                err = ErrorCodes.errInternalCheckParamAbsent;
                break;
            case -32767:
                err = ErrorCodes.errInternalCheckOutJsonSize;
                break;
            case -40010:
                err = ErrorCodes.errInvalidMachine;
                break;
            case -40001:
            case -40006:
                err = ErrorCodes.success;
                break;
            case -40005:
                err = ErrorCodes.errInvalidTime;
                break;
            default:
                err = ErrorCodes.newError(code, msg);
                break;
        }
        //如果返回结果显示设备id错误或系统时间错误，则重新激活
        if (err.equals(ErrorCodes.errInvalidMachine) || err.equals(ErrorCodes.errInvalidTime)) {
            // Fetches a fresh auth code and runs check again with it, returning that result.
            authCode = soe.authenticate(appKey, appSecret, false,
                    false, null).getAuthCode();
            return check(soe, context, appKey, appSecret, authCode, listener);
        } else {
            // All other outcomes are reported with the raw code and message under the huiyan_check
            // tag, including the two codes that map to success.
            soe.reportOfflineError(err, "huiyan_check", code, msg);
        }
        return err;
    }

    public static native String doCheck(Context c, String authCode);

    public static void saveJson(Context c, String json) {
        // Appends the JSON plus a newline to output.json in the app-specific external files
        // directory, creating the file if it is absent. The stream is flushed and closed in
        // finally, even when the write fails.
        File dir = c.getExternalFilesDir(null);
        File filePath = new File(dir, "output.json");
        FileOutputStream fileOutputStream = null;
        try {
            if (!filePath.exists()) {
                boolean ignore = filePath.createNewFile();
            }
            fileOutputStream = new FileOutputStream(filePath, true);
            fileOutputStream.write((json + "\n").getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.flush();
                    fileOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
