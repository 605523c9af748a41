// Stand-in for the speech-evaluation cloud the SDK talks to, which can't be had here: token sign-in,
// the evaluation websocket, the licence server (it always refuses) and log upload, on 127.0.0.1.
// No acoustic model and no recogniser: it hears what the phone's microphone stand-in tells it it is
// saying (hear). Each unit of the reference text (a character or word) that was said is scored by
// the voiced share of its slice of the audio; a unit that wasn't said scores 0. In FREEDOM mode (no
// reference text) what was said is the result's text. Audio from a file, with no spoken text
// known, is scored by voicing alone, and FREEDOM mode hears nothing in it.
package standin.speech;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.ByteString;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SpeechCloud extends Dispatcher {
    static {
        System.loadLibrary("speech-cloud-standin");
    }

    static native long opusCreate();

    static native short[] opusDecode(long decoder, byte[] packet);

    static native void opusDestroy(long decoder);

    public final MockWebServer server = new MockWebServer();
    public final File uploads;
    public long tokenSeconds = 30L * 24 * 3600;
    /** What the microphone stand-in says (null: audio of no known text), and when it last gave audio. */
    private volatile String said;
    private volatile long saidAt;
    final Map<String, String> apps = new ConcurrentHashMap<>();
    final Map<String, Long> tokens = new ConcurrentHashMap<>();

    public SpeechCloud(File uploads) {
        this.uploads = uploads;
    }

    /** The phone's microphone gives audio of this text (null: not known) now. */
    public void hear(String text) {
        said = text;
        saidAt = System.nanoTime();
    }

    public void addApp(String appId, String appSecret) {
        apps.put(appId, appSecret);
    }

    /** Starts on 127.0.0.1 (port "speech_eval.port", else any) and returns the base URL for the SDK. */
    public String start() throws Exception {
        server.setDispatcher(this);
        server.start(InetAddress.getByName("127.0.0.1"), Integer.getInteger("speech_eval.port", 0));
        return "http://127.0.0.1:" + server.getPort();
    }

    @Override
    public MockResponse dispatch(RecordedRequest r) {
        String path = r.getPath();
        try {
            if (path.startsWith("/auth/token/")) {
                return json(token(path.substring(12), new JSONObject(r.getBody().readUtf8())));
            }
            if (path.equals("/auth/activate")) {
                return json(status("12194", "no activations remaining"));
            }
            if (path.equals("/log/upload")) {
                return json(upload(r.getHeader("Content-Type"), r.getBody().readByteArray()));
            }
            String[] seg = path.split("/");
            if (seg.length == 4 && seg[1].equals("ws")) {
                return new MockResponse().withWebSocketUpgrade(new Evaluation(seg[2].startsWith("zh")));
            }
        } catch (Exception e) {
            return new MockResponse().setResponseCode(400).setBody(String.valueOf(e));
        }
        return new MockResponse().setResponseCode(404);
    }

    static MockResponse json(JSONObject o) {
        return new MockResponse().setHeader("Content-Type", "application/json").setBody(o.toString());
    }

    static JSONObject status(String status, String message) throws JSONException {
        return new JSONObject().put("status", status).put("message", message);
    }

    JSONObject token(String appId, JSONObject body) throws Exception {
        String secret = apps.get(appId);
        long ts = body.optLong("timestamp"), now = System.currentTimeMillis() / 1000;
        if (secret == null) return status("11013", "appId does not exist");
        if (Math.abs(now - ts) > 600) return status("11015", "invalid timestamp");
        Mac mac = Mac.getInstance("HmacSHA1");
        mac.init(new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
        String sign = Base64.getEncoder().encodeToString(mac.doFinal(("appId=" + appId + "&timestamp=" + ts).getBytes(StandardCharsets.UTF_8)));
        if (!sign.equals(body.optString("signature"))) return status("11011", "signature mismatch");
        String token = UUID.randomUUID().toString();
        tokens.put(token, now + tokenSeconds);
        return status("00000", "ok").put("data", new JSONObject().put("appId", appId).put("token", token)
                .put("expireTime", now + tokenSeconds).put("currentTime", now));
    }

    /** Stores each file part of a multipart body under its file name. */
    JSONObject upload(String type, byte[] body) throws Exception {
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9);
        for (String part : new String(body, StandardCharsets.ISO_8859_1).split(Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            Matcher m = Pattern.compile("filename=\"([^\"/]+)\"").matcher(head < 0 ? "" : part.substring(0, head));
            if (m.find()) {
                uploads.mkdirs();
                Files.write(new File(uploads, m.group(1)).toPath(), part.substring(head + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1));
            }
        }
        return status("00000", "ok");
    }

    static JSONObject event(String name, String taskId) throws JSONException {
        return new JSONObject().put("header", new JSONObject().put("namespace", "SpeechEvaluator").put("name", name)
                .put("taskId", taskId).put("status", "00000").put("statusText", "ok"));
    }

    /** One evaluation: StartEvaluation, raw Opus packets, StopEvaluation; answers with the result. */
    class Evaluation extends WebSocketListener {
        final boolean zh;
        final String taskId = UUID.randomUUID().toString();
        short[] pcm = new short[16000];
        int samples;
        long opened;
        String auth;
        JSONObject params;
        long decoder;

        Evaluation(boolean zh) {
            this.zh = zh;
        }

        @Override
        public void onOpen(WebSocket ws, Response response) {
            auth = String.valueOf(response.request().header("Authorization")).replace("Bearer ", "");
        }

        @Override
        public synchronized void onMessage(WebSocket ws, String text) {
            try {
                JSONObject m = new JSONObject(text);
                String name = m.getJSONObject("header").getString("name");
                if (name.equals("StartEvaluation")) {
                    Long expiry = tokens.get(auth);
                    if (expiry == null || expiry <= System.currentTimeMillis() / 1000) {
                        JSONObject err = event("EvaluationError", taskId);
                        err.getJSONObject("header").put("status", "11014").put("statusText", "invalid token");
                        ws.send(err.toString());
                        ws.close(1000, "invalid token");
                        return;
                    }
                    params = m.getJSONObject("payload");
                    opened = System.nanoTime();
                    decoder = opusCreate();
                    ws.send(event("EvaluationStarted", taskId).toString());
                } else if (name.equals("StopEvaluation") && params != null) {
                    JSONObject p = params.optJSONObject("params");
                    // The microphone gave audio during this evaluation: it was its speech.
                    String spoken = saidAt >= opened ? said : null;
                    String ref = p == null ? "" : "freedom".equalsIgnoreCase(p.optString("mode")) ? (spoken == null ? "" : spoken) : p.optString("refText");
                    JSONObject payload = score(ref, spoken, params.optInt("scale", 100))
                            .put("taskId", taskId).put("timestamp", System.currentTimeMillis() / 1000).put("audioUrl", "");
                    ws.send(event("EvaluationResult", taskId).put("payload", payload).toString());
                    ws.send(event("EvaluationCompleted", taskId).toString());
                    ws.close(1000, "completed");
                }
            } catch (JSONException e) {
                ws.close(1011, String.valueOf(e.getMessage()));
            }
        }

        @Override
        public synchronized void onMessage(WebSocket ws, ByteString bytes) {
            if (params == null) return;
            short[] got = opusDecode(decoder, bytes.toByteArray());
            if (samples + got.length > pcm.length) pcm = java.util.Arrays.copyOf(pcm, Math.max(pcm.length * 2, samples + got.length));
            System.arraycopy(got, 0, pcm, samples, got.length);
            samples += got.length;
        }

        @Override
        public synchronized void onClosed(WebSocket ws, int code, String reason) {
            opusDestroy(decoder);
            decoder = 0;
        }

        @Override
        public void onFailure(WebSocket ws, Throwable t, Response response) {
            onClosed(ws, 1006, null);
        }

        /**
         * Splits the voiced span of the audio evenly over the units said (those of the spoken text
         * when it is known, else the reference's) and scores each reference unit by the voiced share
         * of the slice of the unit said that it matches; a reference unit that wasn't said scores 0.
         */
        JSONObject score(String refText, String spoken, int scale) throws JSONException {
            int frames = samples / 320;
            double[] rms = new double[frames];
            double floor = Double.MAX_VALUE, peak = 0;
            for (int f = 0; f < frames; f++) {
                double e = 0;
                for (int i = f * 320; i < f * 320 + 320; i++) e += pcm[i] * (double) pcm[i];
                rms[f] = Math.sqrt(e / 320);
                floor = Math.min(floor, rms[f]);
                peak = Math.max(peak, rms[f]);
            }
            double thr = Math.max(200, Math.min(floor * 3 + 50, peak * 0.25));
            int first = -1, last = -1, pauses = 0, run = 0;
            for (int f = 0; f < frames; f++) if (rms[f] > thr) { if (first < 0) first = f; last = f; }
            for (int f = Math.max(first, 0); first >= 0 && f <= last; f++) {
                if (rms[f] > thr) { if (run >= 15) pauses++; run = 0; } else run++;
            }
            int span = first < 0 ? 0 : last - first + 1;
            List<String> units = units(refText), saidUnits = spoken == null ? units : units(spoken);
            int[] at = match(units, saidUnits);
            JSONArray list = new JSONArray();
            double sum = 0, sumOk = 0;
            int ok = 0, n = units.size(), heard = saidUnits.size();
            for (int k = 0; k < n; k++) {
                int j = at[k], a = j < 0 ? 0 : first + span * j / heard, b = j < 0 ? 0 : first + span * (j + 1) / heard, voiced = 0;
                for (int f = a; f < b; f++) if (rms[f] > thr) voiced++;
                double score = b > a ? Math.min(1, voiced / 0.7 / (b - a)) * scale : 0;
                score = round(score);
                sum += score;
                if (score >= 0.3 * scale) { ok++; sumOk += score; }
                list.put(new JSONObject().put("refText", units.get(k)).put("overall", score)
                        .put("toneRef", 0).put("toneScore", score).put("type", score < 0.3 * scale ? "delete" : "normal")
                        .put("startTime", Math.max(a, 0) * 20).put("endTime", Math.max(b, 0) * 20).put("phonemes", new JSONArray()));
            }
            JSONObject fluency = new JSONObject().put("overall", first < 0 ? 0 : round(Math.max(0, scale - pauses * 0.15 * scale)))
                    .put("pause", pauses).put("speed", span == 0 ? 0 : n * 3000 / span);
            JSONObject r = new JSONObject().put("refText", refText).put("overall", n == 0 ? 0 : round(sum / n))
                    .put("accuracy", ok == 0 ? 0 : round(sumOk / ok)).put("integrity", n == 0 ? 0 : round(100.0 * ok / n))
                    .put("fluency", fluency).put("waveTime", frames * 20).put(zh ? "characters" : "words", list);
            if (zh) {
                JSONObject sentence = new JSONObject(r.toString());
                r.put("sentenceInfo", new JSONArray().put(sentence));
            }
            return r;
        }

        /** The units of a text: its characters, or its words when the evaluation is English. */
        List<String> units(String text) {
            Matcher m = Pattern.compile(zh ? "[\\p{IsHan}]" : "[A-Za-z0-9']+").matcher(text);
            List<String> units = new ArrayList<>();
            while (m.find()) units.add(m.group());
            return units;
        }
    }

    /** For each reference unit, the index of the unit said that it pairs with in their longest common run, or -1. */
    static int[] match(List<String> ref, List<String> said) {
        int n = ref.size(), m = said.size();
        int[][] lcs = new int[n + 1][m + 1];
        for (int i = n - 1; i >= 0; i--) {
            for (int j = m - 1; j >= 0; j--) {
                lcs[i][j] = ref.get(i).equalsIgnoreCase(said.get(j)) ? lcs[i + 1][j + 1] + 1 : Math.max(lcs[i + 1][j], lcs[i][j + 1]);
            }
        }
        int[] at = new int[n];
        java.util.Arrays.fill(at, -1);
        for (int i = 0, j = 0; i < n && j < m; ) {
            if (ref.get(i).equalsIgnoreCase(said.get(j))) at[i++] = j++;
            else if (lcs[i + 1][j] >= lcs[i][j + 1]) i++;
            else j++;
        }
        return at;
    }

    static double round(double score) {
        return Math.round(score * 10) / 10.0;
    }
}
