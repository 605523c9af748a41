/*
 * Opens a WebSocket to the given URI as soon as it is constructed. The request carries a bearer
 * token read with SpUtils under "soe-token-" plus the appId, and device headers. Incoming JSON
 * text messages are dispatched by header.name to the WsListener. The listener callbacks update
 * readyStates, open and started, which callers poll while they send text or binary frames. started
 * becomes true on EvaluationStarted and false on completion or error.
 */
package com.selrarel.speech_eval_sdk;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import okio.ByteString;

import org.json.JSONException;
import org.json.JSONObject;

public class SoeOkhttpWsClient{

    /**
     * Moves from NOT_YET_CONNECTED to OPEN on open, then to CLOSING and CLOSED on an orderly
     * close, or to WS_CLOSED on a transport failure.
     */
    public ReadyStates readyStates;
    public OkHttpClient httpClient;
    public WebSocket webSocket;
    /**
     * Written from the socket's callback thread and read by callers, so volatile makes the updates
     * visible across threads.
     */
    public volatile boolean started,open;
    public final SpeechEvalOnline.WsListener listener;

    public SoeOkhttpWsClient(Context context, String uri, SpeechEval speechEval, SpeechEvalOnline.WsListener wsListener) {
        started = false;
        open = false;
        readyStates = ReadyStates.NOT_YET_CONNECTED;


        // Redirects are not followed, so a redirecting server ends the handshake instead of moving
        // the socket to another address.
        httpClient = new OkHttpClient.Builder()
                .followRedirects(false)//禁制OkHttp的重定向操作
                .followSslRedirects(false)//禁制OkHttp的重定向操作
                .build();

        listener = wsListener;

        String token = SpUtils.getString(context, "soe-token-"+speechEval.getAppId());
        Request build = new Request.Builder()
                .url(uri)
                .addHeader("Authorization","Bearer "+token)
                .addHeader("sdk","android")
                .addHeader("version", "1.2.10.0")
                .addHeader("os","Android "+Build.VERSION.RELEASE)
                .addHeader("deviceId",Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID))
                .build();

        // Connecting is asynchronous; the constructor returns with open still false, and only the
        // listener's onOpen sets it to true.
        webSocket = httpClient.newWebSocket(build,new SocketListener());

    }


    public boolean isStarted() {
        return started;
    }

    public void send(String text) {
        if(webSocket==null) return;
        webSocket.send(text);
    }

    /**
     * Wraps the byte array as one binary frame.
     */
    public void sends(byte[] bytes){
        if(webSocket==null) return;
        webSocket.send(ByteString.of(bytes));
    }

    public ReadyStates getReadyState() {
        return readyStates;
    }

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }

    public void disconnect() {
        if(webSocket==null) return;
        // 1000 is the WebSocket code for a normal closure.
        webSocket.close(1000,"close ...");
    }

    public enum ReadyStates{
        NOT_YET_CONNECTED,
        OPEN,
        CLOSING,
        CLOSED,
        WS_CLOSED
    }



    public class SocketListener extends WebSocketListener {

        /**
         * Private, so only the enclosing client creates its listener.
         */
        private SocketListener() {}

        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            setOpen(true);
            readyStates = ReadyStates.OPEN;
        }

        @Override
        public void onMessage(WebSocket webSocket, String text) {

            try {
                JSONObject jsonObject = new JSONObject(text);
                // Messages without a header are ignored, and unparsable text is printed and
                // dropped.
                if (!jsonObject.has("header")) return;

                JSONObject header = jsonObject.getJSONObject("header");
                String name = header.getString("name");
                switch (name){
                    case "EvaluationStarted":
                        getListener().onStart(header.getString("taskId"));
                        started = true;
                        break;
                    case "EvaluationResult":
                        // The whole message is forwarded as a string, not only its payload.
                        getListener().onResult(jsonObject.toString());
                        break;
                    case "EvaluationCompleted":
                        getListener().onCompleted();
                        started = false;
                        break;
                    case "EvaluationError":
                        String status = header.getString("status");
                        String statusText = header.getString("statusText");
                        getListener().onError(status,statusText);
                        started = false;
                        break;
                    case "EvaluationWarning":
                        String stat = header.getString("status");
                        String text1 = header.getString("statusText");
                        getListener().onWarning(stat,text1);
                        break;
                    case "EvaluationRealtimeResult":
                        getListener().onRealtimeResult(jsonObject.toString());
                        break;
                    default:
                        break;
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            super.onClosing(webSocket, code, reason);
            System.out.println("onClosing = "+code+", reason = close ...");
            readyStates = ReadyStates.CLOSING;
            // Answers the server's close with the same code and reason so the close handshake can
            // finish and onClosed follows.
            SoeOkhttpWsClient.this.webSocket.close(code,reason);
        }

        @Override
        public void onClosed(WebSocket webSocket, int code, String reason) {
            SoeTestLog.log("ws-onClose", "code = " + code + ", reason = " + reason + ", remote = ");

            readyStates = ReadyStates.CLOSED;
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            // Every transport failure, whatever its cause, is reported to the listener as
            // errWsConnLost. started is not reset here.
            getListener().onError(ErrorCodes.errWsConnLost.getCode(), ErrorCodes.errWsConnLost.getMsg());
            readyStates = ReadyStates.WS_CLOSED;
            SoeTestLog.log("ws-onError", "msg:"+t.getMessage());
            t.printStackTrace();
        }



    }

    private SpeechEvalOnline.WsListener getListener() {
        return listener;
    }



}
