/*
 * Runs one online speech evaluation over a WebSocket. startWithAuth refreshes the token, then
 * starts PCM saving and a background thread that waits for the socket to open and sends the start
 * request. appendAudio buffers PCM in saveData under lock and, once the server has acknowledged
 * the start, sends it as Opus packets of 1920 PCM bytes each. stopSending flushes the remainder,
 * finishes the WAV recording and sends the stop request. Server callbacks pass through a wrapper
 * listener that cancels the connect-timeout timer on the main-thread handler and drops every event
 * once that timer has fired.
 */
package com.selrarel.speech_eval_sdk;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import com.selrarel.libopus.Opus;
import com.selrarel.speech_eval_sdk.auth.Auth;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONException;
import org.json.JSONObject;

public class SpeechEvalOnline {
    /**
     * ws client
     */
    public SoeOkhttpWsClient client;

    // 存放Pcm数据
    public List<Byte> saveData = new ArrayList<>();

    /**
     * Set by the connection thread after it sends the start request, so that thread sends it only
     * once; reset in startWebSocket.
     */
    public boolean startSent;
    /**
     * Set through setSendDataAndStop; when true, the wrapper's onStart calls finishSending as soon
     * as the server acknowledges the start.
     */
    public boolean sendDataAndStop;
    /**
     * Set by the wrapper's onError so the pending timeout runnable does not also report a
     * connection failure.
     */
    public boolean onErrorCalled;
    public boolean cancel;
    /**
     * Once the timeout runnable sets this, the wrapper swallows all later callbacks; startWithAuth
     * clears it for the next session.
     */
    public boolean timeout;
    /**
     * Guards saveData between appendAudio, sendPkt and stopSending, which can run on different
     * threads.
     */
    public ReentrantLock lock = new ReentrantLock();
    /**
     * Main-looper handler that holds the connect-timeout runnable;
     * removeCallbacksAndMessages(null) removes every post pending on it.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * The wrapper built in the constructor, which is the listener handed to the WebSocket client,
     * not the caller's listener.
     */
    public final WsListener listener;

    public interface WsListener {
        void onStart(String err);

        void onError(String code, String info);

        void onRealtimeResult(String result);

        void onResult(String result);

        void onCompleted();

        void onWarning(String errorId, String info);
    }

    public SpeechEvalOnline(SpeechEval speechEval, WsListener listener) {
        // Wrapper around the caller's listener: each callback returns early when timeout is set,
        // and most of them cancel the pending timeout timer.
        this.listener = new WsListener() {
            @Override
            public void onCompleted() {
                if (timeout) {
                    return;
                }
                listener.onCompleted();
            }

            @Override
            public void onError(String code, String info) {
                // Set before the timeout check, so an error that arrives late still stops the
                // timeout runnable from reporting.
                onErrorCalled = true;
                handler.removeCallbacksAndMessages(null);
                if (timeout) {
                    return;
                }
                listener.onError(code, info);
            }

            @Override
            public void onRealtimeResult(String result) {
                if (timeout) {
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // Runs only after the message parses as JSON; a non-JSON message is printed
                    // and dropped, and the timer stays armed.
                    handler.removeCallbacksAndMessages(null);
                    // The caller receives only the "payload" field of the server message, as a
                    // string.
                    String realtime = jsonObject.getString("payload");
                    listener.onRealtimeResult(realtime);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onResult(String result) {
                if (timeout) {
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    handler.removeCallbacksAndMessages(null);
                    String realtime = jsonObject.getString("payload");
                    listener.onResult(realtime);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onStart(String info) {
                if (timeout) {
                    return;
                }
                listener.onStart(info);
                // Covers a stop that was requested before the server acknowledged the start; the
                // deferred finish runs now.
                if (sendDataAndStop) {
                    speechEval.finishSending();
                }
                handler.removeCallbacksAndMessages(null);
            }

            @Override
            public void onWarning(String errorId, String info) {
                if (timeout) {
                    return;
                }
                listener.onWarning(errorId, info);
            }
        };
    }

    public void startWithAuth(SpeechEval speechEval, Context context, String appId, String appSecret, String appKey, SpeechEval.StartListener listener) {
        // Resets the per-session flags and drops leftover PCM before the token request, so a
        // previous session cannot leak into this one.
        timeout = false;
        onErrorCalled = false;
        cancel = false;
        saveData.clear();
        Auth.updateToken(context, appId, appSecret, appKey, false, new Auth.UpdateTokenListener() {
            @Override
            public void onError(String code, String info) {
                ErrorCodes.ErrorCode errorCode = ErrorCodes.newError(code, info);
                speechEval.reportOnlineError(errorCode);

                if (listener == null) {
                    return;
                }
                listener.onStart(errorCode);
            }

            @Override
            public void onResult(String token, boolean flag) {
                // A false flag ends the flow here: no socket is opened and the StartListener is
                // not called.
                if (!flag) {
                    return;
                }
                // Opus must be initialised before any encode in sendPkt or stopSending;
                // stopSending releases it again.
                Opus.init();
                speechEval.startSavingPcm();
                startWebSocket(context, speechEval, listener);
            }
        });

    }

    /**
     * 主动取消在线评测
     */
    public void cancel() {
        if (client == null) {
            return;
        }
        // Read by stopSending, which then discards buffered audio instead of sending it.
        cancel = true;
        client.disconnect();
    }

    /**
     * 请求token
     *
     * @param context     Context
     * @param speechEval  speechEval
     * @param appId       appId
     * @param appSecret   appSecret
     * @param appKey      appKey
     * @param initListener initListener,获取token后回调
     */
    public void fetchToken(Context context, SpeechEval speechEval, String appId, String appSecret, String appKey, InitListener initListener) {
        // Delegates to SpeechEvalAuth; logErrorMsg only logs through speechEval, while onError is
        // passed on to the caller.
        SpeechEvalAuth.getAuthToken(context, appId, appSecret, appKey, new SpeechEvalAuth.Listener() {
            @Override
            public void onAuth(String token) {
                initListener.onGetToken(token);
            }

            @Override
            public void logErrorMsg(String errorId, String errorMsg) {
                speechEval.logOnlineError(ErrorCodes.newError(errorId, errorMsg));
            }

            @Override
            public void onError(String errorId, String errorMsg) {

                initListener.onError(errorId, errorMsg);
            }
        });
    }

    /**
     * @return WebSocket状态
     */
    public SoeOkhttpWsClient.ReadyStates getReadyState() {
        // Returns null until startWebSocket has created a client.
        if (client != null) return client.getReadyState();
        return null;
    }

    public void setSendDataAndStop(boolean sendDataAndStop) {
        this.sendDataAndStop = sendDataAndStop;
    }

    /**
     * 设置发送的数据
     *
     * @param buffer 需要发送的byte数组形式的数据
     */
    public void appendAudio(SpeechEval speechEval, byte[] buffer, boolean saveRecord) {
        SoeTestLog.log("online,setData", "length:" + buffer.length);
        // An empty buffer returns before anything is recorded or buffered.
        if (buffer.length == 0) {
            return;
        }
        if (saveRecord) {
            speechEval.writeRecordedPcm(buffer);
        }
        lock.lock();
        // Audio is always buffered first; if the socket is not ready yet, it stays in saveData
        // until a later call or stopSending sends it.
        for (byte b : buffer) {
            saveData.add(b);
        }
        lock.unlock();
        // Nothing is sent until the client exists and is connected and open; isStarted below
        // further waits for the server's start reply.
        if (client == null || client.getReadyState() == SoeOkhttpWsClient.ReadyStates.NOT_YET_CONNECTED || !client.isOpen()) {
            return;
        }
        //未收到start返回则返回
        if (!client.isStarted()) {
            return;
        }
        if (saveData.size() == 0) {
            return;
        }
        if (saveData.isEmpty()) {
            return;
        }

        //发送数据包
        sendPkt(speechEval);
    }

    /**
     * 结束发送数据，等待评测结果
     *
     * @param speechEval speechEval
     */
    public void stopSending(SpeechEval speechEval, StopListener stopListener) {
        // With no client, stopListener is not called.
        if (client == null) {
            return;
        }
        // After cancel, buffered audio is dropped and no stop request is sent.
        if (cancel) {
            saveData.clear();
            stopListener.onStopSending();
            Opus.release();
            return;
        }
        if (!client.isOpen()) {
            saveData.clear();
            // Reports a lost connection only if the session had started and was not cancelled by
            // the user.
            if (client.isStarted() && !speechEval.isCancelled()) {
                speechEval.reportOnlineError(ErrorCodes.errWsConnLost);
            }
            speechEval.finishSavingWav();
            stopListener.onStopSending();
            Opus.release();
            return;
        }
        // Sends all full 1920-byte frames first; for example, 5000 buffered bytes go out as two
        // frames, leaving 1160.
        if (saveData.size() >= 1920) {
            sendPkt(speechEval);
        }
        if (saveData.size() > 0) {
            lock.lock();
            byte[] bytes = new byte[saveData.size()];
            for (int i = 0; i < saveData.size(); i++) {
                bytes[i] = saveData.get(i);
            }
            // The remaining partial frame is encoded as one final packet; with the numbers above,
            // 1160 bytes.
            bytes = Opus.encode(bytes);

            if (!client.isOpen()) {
                saveData.clear();
                if (client.isStarted()) {
                    speechEval.reportOnlineError(ErrorCodes.errWsConnLost);
                }
                speechEval.finishSavingWav();
                stopListener.onStopSending();
                Opus.release();
                lock.unlock();
                return;
            } else {
                client.sends(bytes);
            }
            saveData.clear();
            lock.unlock();
        }

        // The WAV recording is finished before the stop request goes out.
        speechEval.finishSavingWav();

        String s = buildStopRequest();
        client.send(s);
        stopListener.onStopSending();

        // Released last, because the final encode above still needs the codec.
        Opus.release();
    }

    public interface StopListener {
        void onStopSending();
    }

    public interface InitListener {
        void onGetToken(String token);

        void onError(String errorId, String errorMsg);

        void onWarning(String errorId, String errorMsg);
    }

    /**
     * 构造结束评测请求的json数据
     *
     * @return 停止评测的json
     */
    public String buildStopRequest() {
        JSONObject jsonObject = new JSONObject();
        try {
            JSONObject header = new JSONObject();
            header.put("namespace", "SpeechEvaluator");
            header.put("name", "StopEvaluation");
            jsonObject.put("header", header);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }


    // 建立WebSocket连接，连接成功后发送开始评测请求
    private void startWebSocket(Context context, SpeechEval speechEval, SpeechEval.StartListener startListener) {
        SpeechEval.Params params = speechEval.params;
        // Reset for the new session; the polling thread below and the wrapper's onStart read them.
        startSent = false;
        sendDataAndStop = false;

        Map<String, String> header = new HashMap<>();
        // Reads the token that the auth step stored under the app id, and sends it as a bearer
        // token in the WebSocket handshake headers.
        String token = SpUtils.getString(context, "soe-token-" + speechEval.getAppId());
        header.put("Authorization", "Bearer " + token);
        header.put("sdk", "android");
        header.put("version", "1.2.10.0");
        header.put("os", "Android " + Build.VERSION.RELEASE);
        String deviceId = Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);
        header.put("deviceId", deviceId);

        // The endpoint URL depends on both the language type and the evaluation mode.
        String netUrl = Constants.getWsUrl(params.getLangType(), params.getMode());
        client = new SoeOkhttpWsClient(context, netUrl, speechEval, listener);
        // Polls the client state every 10 ms until it leaves NOT_YET_CONNECTED, then acts once on
        // that state and ends.
        new Thread(() -> {
            while (true) {
                SoeOkhttpWsClient.ReadyStates readyState = client.getReadyState();
                switch (readyState) {
                    case NOT_YET_CONNECTED:
                        try {
                            Thread.sleep(10);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        break;
                    case OPEN:
                        if (startSent) {
                            return;
                        }
                        // When a stop was already requested, start and stop go out back to back
                        // and no timeout timer is armed.
                        if (SpeechEval.stopRequested) {
                            speechEval.stop();
                            client.send(buildStartRequest(params));
                            client.send(buildStopRequest());
                            speechEval.stop();
                            return;
                        }
                        client.send(buildStartRequest(params));
                        // Timeout check: unless an error has already arrived, it reports a
                        // connection failure and sets timeout, which mutes the wrapper. Any start,
                        // result or error callback removes it before it runs.
                        Runnable runnable = () -> {
                            if (onErrorCalled) {
                                return;
                            }
                            speechEval.reportOnlineError(ErrorCodes.errWsConnFail);
                            timeout = true;
                        };
                        // The connect timeout is set in seconds and converted to milliseconds; for
                        // example, 5 gives 5000 ms.
                        handler.postDelayed(runnable, params.getConnectTimeout() * 1000L);
                        startSent = true;

                        if (startListener != null) {
                            // Success here only means that the start request was sent; the
                            // server's acknowledgement arrives later through the wrapper's
                            // onStart.
                            startListener.onStart(ErrorCodes.success);
                        }
                        return;

                    case CLOSED:
                    case CLOSING:
                        // A socket that closed before opening counts as a connect failure, unless
                        // the user cancelled.
                        if (startListener != null && !speechEval.isCancelled()) {
                            startListener.onStart(ErrorCodes.errWsConnFail);
                            speechEval.reportOnlineError(ErrorCodes.errWsConnFail);
                        }
                        return;

                    case WS_CLOSED:
                        client.disconnect();
                        return;
                }
            }
        }).start();
    }

    /**
     * 构造开始请求的json数据
     *
     * @param params 评测参数
     * @return 开始评测的json
     */
    public String buildStartRequest(SpeechEval.Params params) {
        JSONObject jsonObject = new JSONObject();
        try {
            JSONObject header = new JSONObject();
            header.put("namespace", "SpeechEvaluator");
            header.put("name", "StartEvaluation");

            JSONObject payload = new JSONObject();
            payload.put("langType", params.getLangType().getValue());
            // Fixed to match the audio, which sendPkt and stopSending encode with Opus before
            // sending.
            payload.put("format", "opus_raw");
            payload.put("sampleRate", params.getSampleRate());
            payload.put("realtime", params.isRealtime());
            payload.put("connti", params.getConnti());
            payload.put("connectTimeout", params.getConnectTimeout());
            payload.put("responseTimeout", params.getResponseTimeout());
            payload.put("looseness", params.getLooseness());
            payload.put("scale", params.getScale());
            payload.put("maxPrefixSilence", params.getMaxPrefixSilence());
            payload.put("maxSuffixSilence", params.getMaxSuffixSilence());
            payload.put("audioUrl", params.isAudioUrl());
            // Placeholder that the replaceAll at the end swaps for the numeric ratio.
            payload.put("ratio", "");
            payload.put("userId", params.getUserId());
            //中文句子，篇章，诗词，背诵模式发送realtime_full参数
            if (params.getLangType().getValue().equals(SpeechEval.LangType.zhHans.getValue())) {
                if (params.getMode() == SpeechEval.Mode.SENTENCE || params.getMode() == SpeechEval.Mode.CHAPTER || params.getMode() == SpeechEval.Mode.POEM || params.getMode() == SpeechEval.Mode.RECITE) {
                    payload.put("realtime_full", params.getRealtimeFull());
                }

            }
            if (params.getLangType().getValue().equals(SpeechEval.LangType.enUS.getValue())) {
                //英文句子、篇章模式发送realtime_full参数
                if (params.getMode() == SpeechEval.Mode.SENTENCE || params.getMode() == SpeechEval.Mode.CHAPTER) {
                    payload.put("realtime_full", params.getRealtimeFull());
                }
                //英文篇章模式发送phonemes和enable_fluency_dict参数
                if (params.getMode() == SpeechEval.Mode.CHAPTER) {
                    payload.put("phonemes", params.getPhonemes());
                    payload.put("enable_fluency_dict", params.getEnableFluencyDict());
                }
            }
            // The header and payload are attached only here, so a JSONException thrown earlier
            // leaves the returned string as "{}".
            payload.put("params", params.getParamsJson());
            jsonObject.put("header", header);
            jsonObject.put("payload", payload);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // At most three decimals with trailing zeros dropped. For example, 0.8 prints as "0.8".
        String ratioStr = params.getRatioStr();

        // Swaps the placeholder text for the raw ratio string so the ratio appears unquoted as a
        // JSON number; for example, "0.8" yields "ratio":0.8.
        return jsonObject.toString().replaceAll("\"ratio\":\"\"", "\"ratio\":" + ratioStr);
    }

    public void noOp() {
    }

    // 按每帧1920字节的PCM数据编码为opus后发送
    private synchronized void sendPkt(SpeechEval speechEval) {
        lock.lock();
        // Each pass takes the first 1920 bytes as one frame and keeps the rest in a new list; for
        // example, 4000 bytes give two frames and leave 160.
        while (saveData.size() >= 1920) {
            byte[] bytes = new byte[1920];
            for (int i = 0; i < 1920; i++) {
                if (i > saveData.size()) {
                    return;
                }
                bytes[i] = saveData.get(i);
            }
            List<Byte> newSaveData = new ArrayList<>(saveData.size() - 1920);
            int size = saveData.size();
            for (int i = 1920; i < size; i++) {
                if (saveData == null && saveData.size() <= 0) {
                    lock.unlock();
                    return;
                }

                if (i >= saveData.size()) {
                    lock.unlock();
                    return;
                }

                if (saveData.size() == 0) {
                    lock.unlock();
                    return;
                }

                if (saveData.isEmpty()) {
                    lock.unlock();
                    return;
                }
                newSaveData.add(saveData.get(i));
            }
            // The field is replaced rather than edited; appendAudio guards with the same lock
            // object, so its later appends land in the new list.
            saveData = newSaveData;
            byte[] bytesOpus = Opus.encode(bytes);
            // An empty encoder result discards all buffered audio and ends the loop.
            if (bytesOpus.length == 0) {
                saveData.clear();
                lock.unlock();
                return;
            }
            // If the socket has closed, the rest of the buffer is dropped; a connection loss is
            // reported only for a started session that was not cancelled.
            if (!client.isOpen()) {
                saveData.clear();
                if (client.isStarted() && !speechEval.isCancelled()) {
                    speechEval.reportOnlineError(ErrorCodes.errWsConnLost);
                }
                lock.unlock();
                return;
            }
            client.sends(bytesOpus);
        }
        lock.unlock();
    }
}
