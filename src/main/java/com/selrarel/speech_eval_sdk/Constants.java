package com.selrarel.speech_eval_sdk;

/**
 * Server addresses. The host is read from the system property "speech_eval.host"; the websocket
 * address uses the same host with the ws/wss scheme.
 */
public class Constants {
    public static final String DEFAULT_HOST = "https://speech.example";

    public static String getHost() {
        String h = System.getProperty("speech_eval.host", DEFAULT_HOST);
        return h.endsWith("/") ? h.substring(0, h.length() - 1) : h;
    }

    public static String getTokenUrl() {
        return getHost() + "/auth/token";
    }

    public static String getActivateUrl() {
        return getHost() + "/auth/activate";
    }

    public static String getUploadUrl() {
        return getHost() + "/log/upload";
    }

    public static String getWsUrl(SpeechEval.LangType langType, SpeechEval.Mode mode) {
        return getHost().replaceFirst("^http", "ws") + "/ws/" + langType.getValue() + "/" + mode;
    }
}
