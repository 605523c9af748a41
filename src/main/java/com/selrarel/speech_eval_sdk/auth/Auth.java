/*
 * Obtains an access token for a speech evaluation service and keeps the server's raw JSON reply in
 * local storage through SpUtils, under keys built from appId and from LangType. getToken first
 * sorts the stored reply into unexpired, expired or about to expire, then hands back the cached
 * token, requests a new one, or does both. A request signs appId and the current Unix time in
 * seconds with appSecret using HMAC-SHA1, posts them, and retries after network failures from
 * inside the okhttp3.Callback. The static updateToken methods wrap this flow for callers that only
 * need the raw reply and the sync flag.
 */
package com.selrarel.speech_eval_sdk.auth;

import android.content.Context;
import android.util.Base64;

import com.selrarel.speech_eval_sdk.Constants;
import com.selrarel.speech_eval_sdk.ErrorCodes;
import com.selrarel.speech_eval_sdk.HttpUtils;
import com.selrarel.speech_eval_sdk.SpUtils;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

public class Auth {
    public final String appId;
    public final String appSecret;
    /**
     * Used only as the suffix of a second stored copy of the reply; isTokenExpired requires that
     * copy to be non-blank as well as the appId copy.
     */
    public final String LangType;

    public Auth(String appId, String appSecret, String LangType) {
        this.appId = appId;
        this.appSecret = appSecret;
        this.LangType = LangType;
    }

    /**
     * Chosen by isTokenExpired, and getToken takes a different path for each value.
     */
    public enum ExpireType {
        UNEXPIRED,  // 未过期
        EXPIRED,    // 已过期
        ABOUT_TO_EXPIRE,    // 即将过期
    }

    /**
     * sync is true when the token comes from the cache or from a request made because the token
     * had expired, and false when it comes from the background refresh started for
     * ABOUT_TO_EXPIRE.
     */
    public interface Callback {
        // update token回调并无cancel功能，因此token获取失败时直接回调
        void onError(String errCode, String errMsg);
        void onGetToken(String info, String token, boolean sync);
    }

    /**
     * Internal result type of requestNewToken; getToken adapts it to Callback and adds the sync
     * flag.
     */
    public interface OnGetToken {
        void onError(String errCode, String errMsg);
        void onGetToken(String info, String token);
    }

    /**
     * Whitespace-only strings count as empty too.
     */
    private boolean empty(String s) {
        return (s == null || s.trim().length() == 0);
    }

    private String getSignature(String appId, long timeStamp, String appSecret) { // 计算token里需要的签名
        // The signed text is "appId=<appId>&timestamp=<seconds>". The same timestamp is sent
        // beside the signature, so both must come from one reading.
        String msg = "appId=" + appId + "&timestamp=" + timeStamp;
        String postSecretKey = appSecret;

        byte[] postRes = HmacSha1Signature.calculateRFC2104HMAC(msg, postSecretKey);
        return Base64.encodeToString(postRes, Base64.DEFAULT).trim();   // 换掉换行符
    }

    /**
     * Times are Unix seconds. Example: with expireTime 1631155856 the three-day window is 259200
     * s, so ABOUT_TO_EXPIRE starts at 1630896656 and EXPIRED at 1631155856. A reply that does not
     * parse, or lacks data or expireTime, counts as EXPIRED.
     */
    private ExpireType isTokenExpired(final Context app) {
        long nowTime = System.currentTimeMillis()/1000;
        // 直接从本地读取token值，若read返回的为null，json为null，则获取的token值为null
        String json = SpUtils.getString(app, "soe-token-json-" + appId);
        // Expiry is read only from the appId copy, but a blank LangType copy still makes the token
        // count as expired.
        String langJson = SpUtils.getString(app, "soe-token-json-" + LangType);
        if (json == null || json.trim().isEmpty() || langJson.trim().isEmpty()) { // 没有json文件，返回已过期
            return ExpireType.EXPIRED;
        }
        try {
            JSONObject jsonObj = new JSONObject(json);
            JSONObject dataObj = jsonObj.getJSONObject("data");
            if (nowTime >= dataObj.getLong("expireTime")) {  // token已经失效
                return ExpireType.EXPIRED;
            } else if (nowTime >= dataObj.getLong("expireTime") - 3*24*3600)  { // token即将过期
                return ExpireType.ABOUT_TO_EXPIRE;
            }
        } catch (JSONException e) {
            return ExpireType.EXPIRED;
        }

        return ExpireType.UNEXPIRED;
    }

    /**
     * Delivers the stored token with sync=true. If nothing is stored, or the reply has no
     * data.token, the callback is not invoked at all.
     */
    private void getCacheToken(final Context app, final String appId, final Callback callback) {
        String json = SpUtils.getString(app, "soe-token-json-" + appId);
        if (json != null && !empty(json)) { // 本地有值
            try {
                JSONObject jsonObj = new JSONObject(json);
                JSONObject dataObj = jsonObj.getJSONObject("data");
                callback.onGetToken(json, dataObj.getString("token"), true);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * retry is the number of further attempts after a network failure; -1 marks a background
     * refresh. Parameter, permission and connectivity errors are reported at once on the calling
     * thread; the outcome of the post is reported from inside the okhttp3.Callback.
     */
    private void requestNewToken(final Context app, final String appId, final String appSecret, final String LangType,
                                 int retry, final OnGetToken callback) {
        if (empty(appId) || empty(appSecret)) {
            callback.onError(ErrorCodes.errOnlineParamAbsent.getCode(),
                    ErrorCodes.errOnlineParamAbsent.getMsg()+":appId/appSecret不能为空");
            return;
        }
        if (!HttpUtils.hasInternetPermission(app)) {
            callback.onError(ErrorCodes.errLackInternetPermission.getCode(), ErrorCodes.errLackInternetPermission.getMsg());
            return;
        }
        if (!HttpUtils.isConnectedToInternet(app)) {
            callback.onError(ErrorCodes.errNoInternetConnection.getCode(), ErrorCodes.errNoInternetConnection.getMsg());
            return;
        }
        // 计算签名
        long timeStamp = System.currentTimeMillis()/1000;
        String signature = getSignature(appId, timeStamp, appSecret);

        // 计算token
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("sdk", "android");
            jsonObject.put("timestamp", timeStamp);
            jsonObject.put("signature", signature);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String strJson = jsonObject.toString();
        try {
            final int finalRetry = retry;
            // The endpoint is the token URL with appId appended as the last path segment.
            HttpUtils.postJson(Constants.getTokenUrl()+ "/" + appId,
                    strJson, null, new okhttp3.Callback() {
                        @Override
                        public void onFailure(@NotNull Call call, @NotNull IOException e) {
                            try {
                                // Every retry and the final timeout error wait 3 seconds first,
                                // blocking the thread that delivered the failure.
                                Thread.sleep(3*1000);
                            } catch (InterruptedException ex) {
                                ex.printStackTrace();
                            }
                            // Example with retry 2 from getToken: the first failure retries with
                            // 1, the next with 0, and the third failure reports errTokenTimeout
                            // after three 3-second waits.
                            if (finalRetry > 0) {
                                requestNewToken(app, appId, appSecret, LangType, finalRetry-1, callback);
                                return;
                            } else if (finalRetry == -1) {
                                int new_retry = 2;
                                if (isTokenExpired(app) != ExpireType.EXPIRED) {
                                    new_retry = finalRetry;
                                }
                                requestNewToken(app, appId, appSecret, LangType, new_retry, callback);
                                return;
                            }
                            callback.onError(ErrorCodes.errTokenTimeout.getCode(), ErrorCodes.errTokenTimeout.getMsg());
                        }

                        @Override
                        public void onResponse(@NotNull Call call, @NotNull Response response) throws IOException {
                            // 解析json
                            Rsp rsp = new Rsp();
                            // The raw body is stored under both keys before its status is checked,
                            // so a rejected reply also replaces the cached one and later expiry
                            // checks read it.
                            String token_json = response.body().string();
                            SpUtils.save(app, "soe-token-json-" + appId, token_json);
                            SpUtils.save(app, "soe-token-json-" + LangType, token_json);
                            try {
                                JSONObject jsonObj = new JSONObject(token_json);
                                String status = jsonObj.getString("status");
                                String message = jsonObj.getString("message");

                                rsp.setStatus(status);
                                rsp.setMessage(message);

                                Rsp.DataBean data = new Rsp.DataBean();
                                if (jsonObj.has("data")) {
                                    // A JSON null data value prints as "null"; the DataBean then
                                    // stays empty and the token passed to SpUtils below is null.
                                    if (!jsonObj.get("data").toString().equals("null")) {
                                        JSONObject dataJson = jsonObj.getJSONObject("data");
                                        data.setAppId(dataJson.getString("appId"));
                                        data.setToken(dataJson.getString("token"));
                                        data.setExpireTime(dataJson.getInt("expireTime"));
                                        data.setCurrentTime(dataJson.getInt("currentTime"));
                                    }
                                    rsp.setData(data);
                                    SpUtils.save(app, "soe-token-" + appId, data.getToken());
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                                // A body that is not JSON, lacks status or message, or has data
                                // missing any of its four fields ends here as errTokenError.
                                callback.onError(ErrorCodes.errTokenError.getCode(), ErrorCodes.errTokenError.getMsg());
                                return;
                            }

                            // A missing status is reported through the catch above. Codes outside
                            // the switch keep the server's own message.
                            if (!"00000".equals(rsp.getStatus())) { // 鉴权失败
                                if (rsp.getStatus() != null) { // 一般不可能为空
                                    // The server's status is always passed through as errCode;
                                    // only the message is swapped for the SDK's own text.
                                    switch (rsp.getStatus()) {
                                        case "11011": // 签名异常
                                            rsp.setMessage(ErrorCodes.errTokenSignature.getMsg());
                                            break;
                                        case "11012": // 用户AppId被禁用
                                            rsp.setMessage(ErrorCodes.errTokenAppIdDisabled.getMsg());
                                            break;
                                        case "11013": // 传入AppId不存在
                                            rsp.setMessage(ErrorCodes.errTokenAppIdError.getMsg());
                                            break;
                                        case "11014": // Token令牌异常
                                            rsp.setMessage(ErrorCodes.errTokenError.getMsg());
                                            break;
                                        case "11015": // 传入时间戳异常
                                            rsp.setMessage(ErrorCodes.errTokenInvalidTime.getMsg());
                                            break;
                                    }
                                    callback.onError(rsp.getStatus(), rsp.getMessage());
                                }

                            } else { // 鉴权成功
                                // Success passes the whole raw reply together with the parsed
                                // token.
                                callback.onGetToken(token_json, rsp.getData().getToken());
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns expireTime in Unix seconds from the appId copy, or 0 when nothing is stored or it
     * cannot be parsed; unlike isTokenExpired it ignores the LangType copy.
     */
    public long getTokenExpireTime(final Context app) {
        long res = 0;
        String json = SpUtils.getString(app, "soe-token-json-" + appId);
        if (json == null || json.trim().isEmpty()) { // 没有json文件或为空，直接返回
            return res;
        }
        try {
            JSONObject jsonObj = new JSONObject(json);
            JSONObject dataObj = jsonObj.getJSONObject("data");
            res = dataObj.getLong("expireTime");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return res;
    }

    public interface UpdateTokenListener {
        void onError(String errCode, String errMsg);
        void onResult(String result, boolean sync);
    }

    /**
     * force skips the expiry check and always requests. For ABOUT_TO_EXPIRE the callback can fire
     * twice: the cached token with sync=true, then the refreshed token with sync=false. A null
     * callback is rejected with a message on stderr.
     */
    public void getToken(final Context app, boolean force, final Callback callback) {
        if (callback == null) {
            System.err.println("请传入callback.");
            return;
        }
        ExpireType expType = isTokenExpired(app);
        if (force) {
            expType = ExpireType.EXPIRED;
        }

        switch (expType) {
            case UNEXPIRED:    // 未过期，读缓存
                getCacheToken(app, appId, callback);
                break;
            case EXPIRED:  // 已过期，请求新token
                // Two retries means up to three attempts in total.
                requestNewToken(app, appId, appSecret, LangType, 2, new OnGetToken() {
                    @Override
                    public void onGetToken(String info, String token) {
                        callback.onGetToken(info, token, true);
                    }

                    @Override
                    public void onError(String errCode, String errMsg) {
                        callback.onError(errCode, errMsg);
                    }
                });
                break;
            case ABOUT_TO_EXPIRE:   // 即将过期，先读缓存再请求新token
                getCacheToken(app, appId, callback);
                requestNewToken(app, appId, appSecret, LangType, -1, new OnGetToken() {
                    @Override
                    public void onGetToken(String info, String token) {
                        callback.onGetToken(info, token, false);
                    }

                    // Errors from the background refresh are dropped; the caller has already been
                    // given the cached token if one could be read.
                    @Override
                    public void onError(String errCode, String errMsg) {
                    }
                });

                break;
        }
    }

    /**
     * Always forces a new request instead of using the cache.
     */
    public static void updateToken(final Context app, String appId, String appSecret, String LangType, final UpdateTokenListener listener) {
        updateToken(app, appId, appSecret, LangType, true, listener);
    }

    /**
     * Builds a short-lived Auth; the listener gets the raw reply and sync but not the bare token.
     * A null listener discards both results and errors.
     */
    public static void updateToken(final Context app, String appId, String appSecret, String LangType, boolean force, final UpdateTokenListener listener) {
        Auth soe_auth = new Auth(appId, appSecret, LangType);
        soe_auth.getToken(app, force, new Callback() {
            @Override
            public void onError(String errCode, String errMsg) {
                if (listener == null) {
                    return;
                }
                listener.onError(errCode, errMsg);
            }

            @Override
            public void onGetToken(String info, String token, boolean sync) {
                if (listener == null) {
                    return;
                }
                listener.onResult(info, sync);
            }
        });
    }

}
