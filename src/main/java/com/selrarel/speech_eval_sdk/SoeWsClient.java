/*
 * WebSocket client for an evaluation service. It connects with custom headers and turns each
 * incoming JSON text message into a listener callback chosen by header.name. Outgoing text and
 * binary frames are dropped unless the connection is open. The started flag follows the server's
 * task lifecycle: it becomes true after EvaluationStarted and false again after
 * EvaluationCompleted or EvaluationError, and isStarted exposes it. Close and error events are
 * only logged.
 */
package com.selrarel.speech_eval_sdk;

import android.os.Build;

import androidx.annotation.NonNull;

import java.net.URI;
import java.util.Map;

import javax.net.ssl.SSLParameters;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;
import org.json.JSONException;
import org.json.JSONObject;

public class SoeWsClient extends WebSocketClient {
    public final SpeechEvalOnline.WsListener listener;
    public boolean started = false;

    public SoeWsClient(String serverUrl, Map<String, String> header, SpeechEvalOnline.WsListener listener,
                int timeout) {
        super(URI.create(serverUrl), header);
        // Sets the library's interval, in seconds, for detecting a lost connection.
        setConnectionLostTimeout(timeout);
        this.listener = listener;
    }

    public void applySslParameters(SSLParameters parameters) {
        try {
            // The SSL parameter hook is forwarded only on API level 24 and above. On older levels
            // the call does nothing, and any exception is printed rather than thrown.
            if (Build.VERSION.SDK_INT >= 24) {
                super.onSetSSLParameters(parameters);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void sendPing() {
        super.sendPing();
    }

    public boolean isStarted() {
        return started;
    }

    @Override
    public void onOpen(ServerHandshake serverHandshake) {
    }

    @Override
    public void onMessage(String s) {
        SoeTestLog.log("ws-getMessage", s);
        JSONObject json, msgJson;
        try {
            json = new JSONObject(s);
            // A message without a header object is ignored, and so is an unknown name. A JSON
            // error, such as a missing taskId or statusText, is printed and the message is
            // dropped.
            if (json.has("header")) {
                msgJson = json.getJSONObject("header");
                String result;
                switch (msgJson.getString("name")) {
                    case "EvaluationStarted":
                        listener.onStart(msgJson.getString("taskId"));
                        started = true;
                        break;
                    case "EvaluationResult":
                        // Result events hand the whole message to the listener, serialized again,
                        // not just the header.
                        listener.onResult(json.toString());
                        break;
                    case "EvaluationRealtimeResult":
                        listener.onRealtimeResult(json.toString());
                        break;
                    case "EvaluationCompleted":
                        listener.onCompleted();
                        started = false;
                        break;
                    case "EvaluationWarning":
                        // Warnings and errors both pass the header's status and statusText, but
                        // only an error also clears started.
                        result = msgJson.getString("status");
                        s = msgJson.getString("statusText");
                        listener.onWarning(result, s);
                        break;
                    case "EvaluationError":
                        result = msgJson.getString("status");
                        s = msgJson.getString("statusText");
                        listener.onError(result, s);
                        started = false;
                        break;
                    default:
                        break;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void send(String msg) {
        // The open check is repeated after logging, so a connection that closed in between drops
        // the frame before it reaches the library's send.
        if (!isOpen()) return;
        if (isClosed()) return;
        SoeTestLog.log("ws-send-text", msg);
        if (!isOpen()) return;
        super.send(msg);
    }

    @Override
    public void send(byte[] data) {
        if (!isOpen()) {
            SoeTestLog.log("ws-send-binary", "conn closed, return.");
            return;
        }
        if (isClosed()) {
            SoeTestLog.log("ws-send-binary", "conn closed, return.");
            return;
        }
        SoeTestLog.log("ws-send-binary", "length:" + data.length);
        if (!isOpen()) {
            return;
        }
        super.send(data);
    }

    @Override
    public void onClose(int i, String s, boolean b) {
        SoeTestLog.log("ws-onClose", "code = " + i + ", reason = " + s + ", remote = " + b);
    }

    @Override
    public void onError(Exception e) {
        SoeTestLog.log("ws-onError", "msg:" + e.getMessage());
        e.printStackTrace();
    }

    @NonNull
    @Override
    public String toString() {
        // Hex form of hashCode; for example, 255 gives "ff".
        return Integer.toHexString(hashCode());
    }
}
