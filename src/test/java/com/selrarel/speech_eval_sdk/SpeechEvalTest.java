/*
 * Drives SpeechEval, Recorder, SoeLog, Auth and SpeechEvalAuth under Robolectric against the
 * SpeechCloud from Phone.cloud(), with spoken audio from Microphone. Every asynchronous callback
 * becomes a prefixed string on the Events queue, and await blocks for the next string with a given
 * prefix, so each test reads outcomes in the order it expects them. setUp resets per-test state:
 * token lifetime, device id, the record-audio grant and the static SpeechEval.startCalled. Most
 * online tests go through online(), which initialises both languages online, requires init code
 * "00000" and then sets the language and the mode and refText parameters.
 */
package com.selrarel.speech_eval_sdk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.provider.Settings;

import com.selrarel.speech_eval_sdk.SpeechEval.InitSettingOnline;
import com.selrarel.speech_eval_sdk.auth.Auth;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import standin.host.Microphone;
import standin.host.Phone;
import standin.speech.SpeechCloud;

/** The SDK as the app drives it, against the speech cloud stand-in; audio is spoken by espeak-ng. */
@RunWith(RobolectricTestRunner.class)
public class SpeechEvalTest {
    /**
     * Credentials used for sign-in, activation and token requests;
     * signInAndActivationSignaturesAreChecked passes a different secret to provoke a signature
     * error.
     */
    static final String APP = "YOUR_APP_ID", SECRET = "YOUR_APP_SECRET";
    SpeechCloud cloud;
    Application app;
    /**
     * JUnit 4 builds a new test instance per test method, so each test starts with an empty event
     * queue.
     */
    final Events ev = new Events();

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        cloud = Phone.cloud();
        // 30 days in seconds (2,592,000); initOnlineSignsInAndReadsTheExpiry checks the expiry
        // against this lifetime.
        cloud.tokenSeconds = 30L * 24 * 3600;
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5a1e7c0ffee0b0a7");
        // Without this grant the recorder tests could not open the microphone.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // The flag is static and would otherwise carry over from an earlier test in the same JVM.
        SpeechEval.startCalled = false;
    }

    /**
     * Setters run before init, and the listener is set first, so the engineInitState callback from
     * init reaches ev.
     */
    SpeechEval engine(InitSettingOnline en, InitSettingOnline zh, String secret) throws Exception {
        SpeechEval eval = SpeechEval.createInstance(app);
        eval.setSampleRate(16000);
        eval.setListener(ev);
        eval.setInitLanguageEn(en);
        eval.setInitLanguageZn(zh);
        eval.init(APP, secret, "111");
        return eval;
    }

    SpeechEval online(SpeechEval.LangType lang, String mode, String refText) throws Exception {
        SpeechEval eval = engine(InitSettingOnline.OralOnLine, InitSettingOnline.OralOnLine, SECRET);
        // init reports its outcome only through engineInitState; "00000" is the success code the
        // rest of the tests rely on.
        assertEquals("00000", ev.await("init:"));
        eval.setLangType(lang);
        eval.setParamsJson(new JSONObject().put("mode", mode).put("refText", refText));
        return eval;
    }

    @Test
    public void initOnlineSignsInAndReadsTheExpiry() throws Exception {
        SpeechEval eval = online(SpeechEval.LangType.zhHans, "WORD", "好");
        // Both sides are in seconds; with a 2,592,000 s token, left must fall in (29 days, 30
        // days], which allows up to a day of delay between issue and this check.
        long left = eval.getExpireTimestamp(true) - System.currentTimeMillis() / 1000;
        assertTrue(left > 29 * 24 * 3600 && left <= 30 * 24 * 3600);
    }

    @Test
    public void evaluatesSpeechFromTheRecorderOnline() throws Exception {
        String text = "今天天气很好";
        SpeechEval eval = online(SpeechEval.LangType.zhHans, "SENTENCE", text);
        Microphone mic = new Microphone(text);
        eval.setAudioSavePath(new File(app.getExternalFilesDir(null), "output/speechEval.wav").getPath());
        eval.start(eval.createRecorder());
        // Waits until the socket task has started before watching the microphone, so stop cannot
        // come before sending begins.
        ev.await("wsStart:");
        while (mic.pos < mic.pcm.length) Thread.sleep(50);
        eval.stop();
        // A loose bound: the saved file only needs to hold more than half as many bytes as the
        // spoken PCM.
        assertTrue(new File(ev.await("saved:")).length() > mic.pcm.length / 2);
        JSONObject r = new JSONObject(ev.await("result:"));
        JSONArray chars = r.getJSONArray("characters");
        // One entry per character of the reference text, each carrying that single character as
        // its refText.
        assertEquals(text.length(), chars.length());
        for (int i = 0; i < chars.length(); i++) {
            assertEquals(text.substring(i, i + 1), chars.getJSONObject(i).getString("refText"));
        }
        assertTrue(r.getDouble("overall") > 60);
    }

    @Test
    public void evaluatesAWavFile() throws Exception {
        SpeechEval eval = online(SpeechEval.LangType.enUS, "SENTENCE", "good morning teacher");
        File wav = wav(Microphone.speak("good morning teacher"));
        eval.start(wav.getPath());
        JSONObject r = new JSONObject(ev.await("result:"));
        assertEquals(3, r.getJSONArray("words").length());
        assertEquals("teacher", r.getJSONArray("words").getJSONObject(2).getString("refText"));
        assertTrue(r.getDouble("overall") > 60);
        // 32,000 zero bytes are one second of silence (16,000 samples × 2 bytes), which must score
        // 0 with the first word marked "delete".
        eval.start(wav(new byte[32000]).getPath());
        r = new JSONObject(ev.await("result:"));
        assertEquals(0, r.getDouble("overall"), 0);
        assertEquals("delete", r.getJSONArray("words").getJSONObject(0).getString("type"));
    }

    @Test
    public void emptyReferenceTextAndMissingAudioFileGiveTheirErrorCodes() throws Exception {
        // A refText of a single space counts as empty.
        SpeechEval eval = online(SpeechEval.LangType.enUS, "WORD", " ");
        String[] code = new String[1];
        // The code is asserted right after start returns, so the error callback is expected to run
        // before start returns; the same code also reaches the listener.
        eval.start(e -> code[0] = e.getCode());
        assertEquals(ErrorCodes.errOnlineParam1.getCode(), code[0]);
        assertEquals(ErrorCodes.errOnlineParam1.getCode(), ev.await("error:"));
        eval.setParamsJson(new JSONObject().put("mode", "WORD").put("refText", "apple"));
        // missing.wav is never created, so start must report errOnlineWavFile.
        eval.start(new File(app.getCacheDir(), "missing.wav").getPath());
        assertEquals(ErrorCodes.errOnlineWavFile.getCode(), ev.await("error:"));
    }

    @Test
    public void playsBackTheLastRecording() throws Exception {
        // No init is needed; playback picks up output/last.wav under the external files directory.
        SpeechEval eval = SpeechEval.createInstance(app);
        File out = new File(app.getExternalFilesDir(null), "output");
        out.mkdirs();
        File last = new File(out, "last.wav");
        Files.copy(wav(Microphone.speak("hello")).toPath(), last.toPath());
        eval.setPlayBackListener(ev);
        eval.playback();
        ShadowMediaPlayer player = shadowOf(eval.mediaPlayer);
        assertEquals(DataSource.toDataSource(last.getPath()), player.getDataSource());
        // Runs the tasks posted to the main looper so the player's start is delivered; poll needs
        // no wait because callbacks come on this looper.
        ShadowLooper.idleMainLooper();
        assertEquals("startPlayBack", ev.q.poll());
        assertTrue(player.isReallyPlaying());
        // Advances the main looper clock 1100 ms so the shadow player reaches completion and
        // stopPlayBack is queued.
        ShadowLooper.idleMainLooper(1100, TimeUnit.MILLISECONDS);
        assertEquals("stopPlayBack", ev.q.poll());
    }

    @Test
    public void recordsRawPcm() throws Exception {
        Microphone mic = new Microphone("one two three");
        // Uses Recorder directly, without a SpeechEval, to check that the bytes it delivers are
        // the microphone's bytes.
        Recorder recorder = new Recorder(app);
        ByteArrayOutputStream got = new ByteArrayOutputStream();
        recorder.start(new Recorder.Listener() {
            public void onStart() { }
            public void onStop() { ev.q.add("stop:"); }
            // Calls with a non-positive length carry no data and are skipped.
            public void getData(byte[] data, int len) { if (len > 0) got.write(data, 0, len); }
        });
        while (mic.pos < mic.pcm.length) Thread.sleep(20);
        recorder.stop();
        // Waits for onStop before release so no getData call can land after the recorder is
        // released.
        ev.await("stop:");
        recorder.release();
        // Only the first mic.pcm.length bytes are compared, since more may arrive after the spoken
        // audio ends; arraycopy throws if fewer arrived.
        byte[] head = new byte[mic.pcm.length];
        System.arraycopy(got.toByteArray(), 0, head, 0, head.length);
        assertArrayEquals(mic.pcm, head);
    }

    @Test
    public void uploadsLogs() throws Exception {
        File log = new File(app.getCacheDir(), "soe-20240101.log");
        // The content is arbitrary; only a byte-for-byte copy on the server side is checked.
        Files.write(log.toPath(), "[1] [req] [resp] error 11008|wav".getBytes(StandardCharsets.UTF_8));
        SoeLog.uploadData(new HashMap<>(), log, new SoeLog.UploadCallback() {
            public void onSuccess() { ev.q.add("uploaded:"); }
            public void onFail() { ev.q.add("failed:"); }
        });
        ev.await("uploaded:");
        // The cloud stores each upload under its file name in cloud.uploads.
        assertArrayEquals(Files.readAllBytes(log.toPath()), Files.readAllBytes(new File(cloud.uploads, log.getName()).toPath()));
    }

    @Test
    public void activationIsRefused() throws Exception {
        SpeechEvalAuth.activate(app, APP, SECRET, "111", new String[]{"en-US"}, false, new SpeechEvalAuth.Listener() {
            public void onAuth(String authCode) { ev.q.add("auth:" + authCode); }
            public void onError(String code, String msg) { ev.q.add("error:" + code); }
            public void logErrorMsg(String code, String msg) { }
        }, null);
        // Activation is turned down with errNoRemaining, reported through onError.
        assertEquals(ErrorCodes.errNoRemaining.getCode(), ev.await("error:"));
    }

    @Test
    public void refreshesTheTokenButTheLicenceRenewalIsRefused() throws Exception {
        SpeechEval eval = online(SpeechEval.LangType.enUS, "WORD", "apple");
        SpeechEval.OnUpdateListener l = new SpeechEval.OnUpdateListener() {
            public void onResult(String json) { ev.q.add("updated:" + json); }
            public void onError(String code, String msg) { ev.q.add("updateError:" + code); }
        };
        // The stored token lives in SpUtils under "soe-token-" plus the app id.
        String old = SpUtils.getString(app, "soe-token-" + APP);
        // update(true, ...) fetches a fresh token, so the stored value must change.
        eval.update(true, l);
        ev.await("updated:");
        assertNotEquals(old, SpUtils.getString(app, "soe-token-" + APP));
        // The three-argument update asks for licence renewal, which the cloud refuses with
        // errNoRemaining.
        eval.update(false, l, true);
        assertEquals(ErrorCodes.errNoRemaining.getCode(), ev.await("updateError:"));
    }

    @Test
    public void offlineLicenceCheckIsRefused() throws Exception {
        SpeechEval eval = SpeechEval.createInstance(app);
        eval.setListener(ev);
        eval.setParamsJson(new JSONObject().put("mode", "WORD").put("refText", "apple"));
        String[] json = new String[1];
        // check gives the same refusal three ways: the returned ErrorCode, the error_code field of
        // the JSON handed to the callback, and the listener's onError.
        ErrorCodes.ErrorCode err = SpeechEvalAuth.check(eval, app, APP, SECRET, "any-auth-code", j -> json[0] = j);
        assertEquals("-40003", err.getCode());
        assertEquals(-40003, new JSONObject(json[0]).getInt("error_code"));
        assertEquals("-40003", ev.await("error:"));
    }

    @Test
    public void offlineEvaluationStopsAtTheLicence() throws Exception {
        // Lays out a minimal en-US model directory under files/sdk with a version.txt and a config
        // file, then initialises offline.
        File model = new File(app.getFilesDir(), "sdk");
        new File(model, "model/soe/en-US").mkdirs();
        Files.write(new File(model, "model/soe/en-US/version.txt").toPath(), "1\n".getBytes(StandardCharsets.UTF_8));
        Files.write(new File(model, "model/soe/en-US/config").toPath(), "log-path=log\n".getBytes(StandardCharsets.UTF_8));
        SpeechEval eval = SpeechEval.createInstance(app);
        eval.setListener(ev);
        eval.setModelPath(model.getPath());
        eval.setOnline(false);
        eval.setParamsJson(new JSONObject().put("mode", "WORD").put("refText", "apple"));
        eval.setInitLanguageEn(InitSettingOnline.OraloffLine);
        eval.init(APP, SECRET, "111");
        // Offline init ends with errNoRemaining, and start afterwards reports -40003 to both the
        // listener and its callback.
        assertEquals(ErrorCodes.errNoRemaining.getCode(), ev.await("init:"));
        String[] code = new String[1];
        eval.start(e -> code[0] = e.getCode());
        assertEquals("-40003", ev.await("error:"));
        assertEquals("-40003", code[0]);
    }

    @Test
    public void tokenIsRefetchedOnlyWhenExpiredOrWithinThreeDays() throws Exception {
        String[] last = new String[1];
        Auth.UpdateTokenListener l = new Auth.UpdateTokenListener() {
            public void onError(String code, String msg) { ev.q.add("error:" + code); }
            public void onResult(String json, boolean sync) { last[0] = json; ev.q.add("token:" + sync); }
        };
        // Four days of lifetime is more than the three-day threshold, so the second call must be
        // answered from storage with no new request.
        cloud.tokenSeconds = 4 * 24 * 3600;
        Auth.updateToken(app, APP, SECRET, "en-US", false, l);
        assertEquals("true", ev.await("token:"));
        int requests = cloud.server.getRequestCount();
        Auth.updateToken(app, APP, SECRET, "en-US", false, l);
        assertEquals("true", ev.await("token:"));
        assertEquals(requests, cloud.server.getRequestCount());
        // Rewrites the stored token JSON so expireTime is two days away, inside the three-day
        // window.
        SpUtils.save(app, "soe-token-json-" + APP, new JSONObject(last[0]).put("data",
                new JSONObject(last[0]).getJSONObject("data").put("expireTime", System.currentTimeMillis() / 1000 + 2 * 24 * 3600)).toString());
        Auth.updateToken(app, APP, SECRET, "en-US", false, l);
        // The near-expiry token is first returned from storage (sync true), then refetched and
        // reported again with sync false, costing one request.
        assertEquals("true", ev.await("token:"));
        assertEquals("false", ev.await("token:"));
        assertEquals(requests + 1, cloud.server.getRequestCount());
    }

    @Test
    public void signInAndActivationSignaturesAreChecked() throws Exception {
        // Fixed inputs give a fixed signature, and changing only the last argument changes it.
        assertEquals("z6E/6pnaCzfeou/ggTSuhh9cozw=", SpeechEvalAuth.getSignature("a1", "key", 100, "m1"));
        assertNotEquals(SpeechEvalAuth.getSignature("a1", "key", 100, "m1"), SpeechEvalAuth.getSignature("a1", "key", 100, "m2"));
        // Only English is initialised online here; the wrong secret must make init report
        // errTokenSignature.
        engine(InitSettingOnline.OralOnLine, InitSettingOnline.None, "not-the-secret");
        assertEquals(ErrorCodes.errTokenSignature.getCode(), ev.await("init:"));
    }

    /**
     * Prefixes PCM with a 44-byte little-endian WAV header for mono 16-bit audio at 16,000 Hz:
     * byte rate 32,000 (16,000 × 2 bytes), block align 2, a RIFF size of 36 plus the PCM length,
     * and a data size equal to the PCM length.
     */
    static File wav(byte[] pcm) throws Exception {
        ByteBuffer h = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
        h.putInt(0x46464952).putInt(36 + pcm.length).putInt(0x45564157).putInt(0x20746d66).putInt(16)
                .putShort((short) 1).putShort((short) 1).putInt(16000).putInt(32000).putShort((short) 2).putShort((short) 16)
                .putInt(0x61746164).putInt(pcm.length);
        File f = File.createTempFile("speech", ".wav");
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        o.write(h.array());
        o.write(pcm);
        Files.write(f.toPath(), o.toByteArray());
        return f;
    }

    static class Events implements SpeechEval.Listener, SpeechEval.PlayBackListener {
        final LinkedBlockingQueue<String> q = new LinkedBlockingQueue<>();

        /**
         * Skips and drops any message without the prefix; each poll waits up to 30 seconds, and an
         * AssertionError is thrown once the queue stays empty that long.
         */
        String await(String prefix) throws InterruptedException {
            for (String s; (s = q.poll(30, TimeUnit.SECONDS)) != null; ) {
                if (s.startsWith(prefix)) return s.substring(prefix.length());
            }
            throw new AssertionError("no " + prefix);
        }

        public void onWsStart(String taskId) { q.add("wsStart:" + taskId); }
        /**
         * Only the code is kept; tests compare it against ErrorCodes values or "00000".
         */
        public void engineInitState(String code, String msg) { q.add("init:" + code); }
        public void onStartRecording() { }
        public void onGetAudio(byte[] data) { }
        public void onGetVolume(double vol) { }
        public void onResult(String result) { q.add("result:" + result); }
        public void onRealtimeResult(String result) { }
        public void onSaveAudioFile(String path) { q.add("saved:" + path); }
        public void onError(String taskId, String code, String msg) { q.add("error:" + code); }
        public void onWarning(String taskId, String code, String msg) { q.add("warning:" + code); }
        public void onStopSending() { }
        public void startPlayBack() { q.add("startPlayBack"); }
        public void progressPlayBack() { }
        public void stopPlayBack() { q.add("stopPlayBack"); }
    }
}
