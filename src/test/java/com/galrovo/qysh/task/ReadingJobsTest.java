package com.galrovo.qysh.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.galrovo.qysh.R;
import androidx.recyclerview.widget.RecyclerView;

import com.galrovo.qysh.base.BaseVoiceAssessActivity;
import com.galrovo.qysh.bean.CircleShowListBean;
import com.galrovo.qysh.ui.activity.MainActivity;
import com.galrovo.qysh.ui.activity.mine.MineDynamicActivity;
import com.galrovo.qysh.ui.activity.WebActivity;
import com.galrovo.qysh.ui.activity.task.FollowReadActivity;
import com.galrovo.qysh.ui.activity.task.OriginalContrastActivity;
import com.galrovo.qysh.ui.activity.task.PlayAudioActivity;
import com.galrovo.qysh.ui.activity.task.ReciteTaskActivity;
import com.galrovo.qysh.ui.activity.task.ReadAloudActivity;
import com.galrovo.qysh.ui.activity.task.ReadingTaskActivity;
import com.galrovo.qysh.ui.activity.task.TaskCompleteActivity;
import com.galrovo.qysh.ui.activity.task.TaskGradedActivity;
import com.galrovo.qysh.utils.audio.MediaPlayerUtil;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.host.Microphone;
import standin.host.Phone;

/** Reading tasks from a teacher task, with the speech SDK against the speech cloud stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ReadingJobsTest {
    Phone phone;

    @Before
    public void setUp() throws Exception {
        phone = Phone.boot();
        phone.login();
    }

    @Test
    public void readAloudASegmentIsGradedUploadedSubmittedAndTheTaskIsDone() throws Exception {
        openTask("toDoTask", "7001", 1);
        assertTrue(Phone.texts(), Phone.texts().contains("共2段"));
        RecyclerView tabs = (RecyclerView) phone.view(R.id.m_recyclerView);
        tabs.scrollToPosition(1);
        tabs.measure(1080 | 0x40000000, 200 | 0x40000000);
        tabs.layout(0, 0, 1080, 200);
        tabs.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("举头望明月，低头思故乡。", ((ReadingTaskActivity) phone.current()).contentTv.getText().toString());
        // The microphone refused: only a toast; allowed on the next try, the recording screen opens.
        phone.tap(R.id.btn_right_tv);
        phone.tap("确定").answer(false);
        assertEquals("权限被拒绝", Phone.toast());
        assertTrue(phone.current() instanceof ReadingTaskActivity);
        Thread.sleep(850); // ButtonUtils drops a tap within 800 ms (wall clock) of the last guarded one
        phone.tap(R.id.btn_right_tv);
        phone.tap("确定").answer(true);
        phone.waitFor(ReadAloudActivity.class);
        phone.tap(R.id.text_switch);
        assertTrue(Phone.texts(), Phone.texts().contains("原文已隐藏") && !Phone.texts().contains("举头望明月，低头思故乡。"));
        phone.tap(R.id.text_switch);
        read("举头望明月，低头思故乡。");
        double score = Double.parseDouble(text(R.id.score_tv));
        assertTrue(score >= 90);
        assertEquals(100.0, Double.parseDouble(text(R.id.integrity_score_tv)), 0);
        assertTrue(Double.parseDouble(text(R.id.fluency_score_tv)) > 0 && Double.parseDouble(text(R.id.accuracy_score_tv)) >= 90);
        phone.tap(R.id.play_audio_layout);
        assertEquals("暂停", text(R.id.play_audio_tv));
        phone.tap(R.id.commit_layout);
        assertEquals("提交成功，已自动分享到秀秀", Phone.toast());
        JsonObject sub = lastSubmit();
        assertEquals("102", sub.get("questionId").getAsString());
        assertEquals(0, sub.get("submitType").getAsInt());
        assertTrue(sub.get("addShow").getAsBoolean());
        assertEquals(score, sub.get("score").getAsDouble(), 0.01);
        assertTrue(Phone.server().db.getAsJsonArray("uploads").toString().contains(sub.get("submitFile").getAsString()));
        read("床前明月光，疑是地上霜。");
        phone.tap(R.id.commit_layout);
        phone.waitFor(TaskCompleteActivity.class);
        assertTrue(student().getAsJsonArray("done").toString().contains("7001"));
        // The auto-shared reading is the student's 秀秀 post, among their posts on Mine, with the recording.
        while (!(phone.current() instanceof MainActivity)) {
            phone.current().finish();
            phone.run(0);
        }
        phone.tap(R.id.home_tab_mine_Layout).tap(R.id.dynamic_state_layout);
        MineDynamicActivity posts = phone.waitFor(MineDynamicActivity.class);
        phone.run(100);
        String shared = "";
        for (CircleShowListBean post : posts.mineDynamicAdapter.getMyResults()) {
            shared += post.getSubmitFile().contains(sub.get("submitFile").getAsString()) ? post.getContent() + " " + post.getContentDescribe() : "";
        }
        assertEquals("朗读《静夜思》 朗读《静夜思》得了" + Math.round(sub.get("score").getAsDouble()) + "分", shared);
    }

    @Test
    public void aRecordingOverFiveMinutesIsNotSubmitted() throws Exception {
        openTask("toDoTask", "7001", 1);
        phone.tap(R.id.btn_right_tv);
        phone.tap("确定").answer(true);
        // A first reading, then a new recording: the SDK fetches its first token for the language
        // while its recorder runs and saves none of what it hears before that, which at 100x pace
        // would cut seconds from the start; with the token kept, the new recording saves it all.
        read("床前明月光，疑是地上霜。");
        phone.tap(R.id.re_record_tv);
        // The poem, then silence to five minutes and a second, played fast.
        Microphone mic = new Microphone(java.util.Arrays.copyOf(Microphone.speak("床前明月光，疑是地上霜。"), 301 * 32000));
        mic.pace = 100;
        say(mic);
        phone.waitFor(TaskGradedActivity.class);
        phone.tap(R.id.commit_layout);
        assertEquals("录音超过5分钟，不能提交", Phone.toast());
        assertEquals(0, Phone.server().db.getAsJsonArray("taskSubmits").size());
    }

    @Test
    public void reciteListenFirstThenReciteAndSubmit() throws Exception {
        openTask("toDoTask", "7002", 1);
        assertEquals("背诵任务", text(R.id.task_type_tv));
        phone.tap(R.id.btn_left_tv);
        phone.waitFor(PlayAudioActivity.class);
        assertEquals("开始背诵", text(R.id.right_tv));
        // The segment's recording (files/cx1.wav, 3.8 s) is ready: its time and the play button show.
        assertTrue(phone.waitForView(R.id.pause_iv).isShown());
        assertEquals("00:00/00:03", text(R.id.time_tv));
        phone.back();
        phone.waitFor(ReadingTaskActivity.class);
        phone.tap(R.id.btn_right_tv);
        phone.tap("确定").answer(true);
        assertFalse(phone.waitFor(ReciteTaskActivity.class).findViewById(R.id.no_text_layout).isShown());
        // Half the verse: under 80 the result offers only a new recording.
        read("春眠不觉晓。");
        assertFalse(phone.current().findViewById(R.id.next_layout).isShown());
        assertTrue(Phone.texts(), Phone.texts().contains("低于80分的录音需重新录音后才能提交"));
        phone.tap(R.id.re_record_tv);
        read("春眠不觉晓，处处闻啼鸟。");
        assertTrue(Double.parseDouble(text(R.id.score_tv)) >= 90);
        phone.tap(R.id.commit_layout);
        phone.waitFor(TaskCompleteActivity.class);
        assertEquals("201", lastSubmit().get("questionId").getAsString());
        assertTrue(student().getAsJsonArray("done").toString().contains("7002"));
    }

    @Test
    public void aGradedSegmentIsReviewedComparedAndShared() throws Exception {
        openTask("toDoTask", "7001", 1);
        phone.tap(R.id.btn_right_tv);
        phone.tap("确定").answer(true);
        read("床前明月光，疑是地上霜。");
        String score = text(R.id.score_tv);
        phone.tap(R.id.right_tv);
        phone.waitFor(OriginalContrastActivity.class);
        phone.back();
        phone.waitFor(TaskGradedActivity.class);
        phone.tap(R.id.commit_layout);
        phone.waitFor(ReadAloudActivity.class).finish();
        ReadingTaskActivity r = phone.waitFor(ReadingTaskActivity.class);
        assertEquals("查看详情", text(R.id.btn_right_tv));
        phone.run(500);
        assertEquals(score, r.scoreTv.getText().toString());
        phone.tap("2");
        assertTrue(!r.scoreTv.isShown());
        phone.tap("1");
        phone.run(500);
        Thread.sleep(850); // ButtonUtils drops a tap within 800 ms (wall clock) of the last guarded one
        phone.tap(R.id.btn_right_tv);
        assertEquals(score, text(R.id.score_tv));
        phone.tap(R.id.share_wechat_tv);
        android.content.Intent sent = phone.outside.get(phone.outside.size() - 1);
        assertEquals(android.content.Intent.ACTION_CHOOSER, sent.getAction());
        android.content.Intent share = sent.getParcelableExtra(android.content.Intent.EXTRA_INTENT);
        assertEquals("image/*", share.getType());
        assertTrue(share.getParcelableExtra(android.content.Intent.EXTRA_STREAM) != null);
        phone.tap(R.id.close_iv); // the score sheet stays over the screen until closed
        phone.tap(R.id.to_card_tv);
        phone.waitFor(com.galrovo.qysh.ui.activity.accumulat.AccumulationMultiDetailActivity.class);
        assertTrue(Phone.texts(), Phone.texts().contains("床前明月光，疑是地上霜。"));
    }

    @Test
    public void bigReadingActivitySubmitsThroughActivitySubmit() throws Exception {
        openTask("toReadDetail", "a1", 2);
        phone.tap(R.id.btn_right_tv);
        phone.tap("确定").answer(true);
        read("白日依山尽，黄河入海流。");
        phone.tap(R.id.commit_layout);
        phone.run(500);
        JsonObject sub = Phone.server().db.getAsJsonArray("activitySubmits").get(0).getAsJsonObject();
        assertEquals("51", sub.get("activityConfigId").getAsString());
        assertEquals(2, sub.get("activityType").getAsInt());
        assertTrue(sub.get("score").getAsDouble() >= 90);
        assertTrue(phone.current() instanceof WebActivity);
    }

    @Test
    public void followReadEachSentenceIsPlayedRecordedScoredThenTheAverageIsSubmitted() throws Exception {
        openTask("toDoTask", "7003", 1);
        assertEquals("跟读任务", text(R.id.task_type_tv));
        phone.tap(R.id.btn_right_tv);
        phone.tap("确定").answer(true);
        FollowReadActivity f = phone.waitFor(FollowReadActivity.class);
        assertTrue(Phone.texts(), !Phone.texts().contains("下一步"));
        until(() -> MediaPlayerUtil.player.isPlaying());
        phone.run(2600);
        assertTrue(!MediaPlayerUtil.player.isPlaying() && MediaPlayerUtil.player.getCurrentPosition() >= 2000);
        say(new Microphone(new byte[32000]));
        until(() -> "重新录制".equals(f.recordTv.getText().toString()));
        assertEquals(0, Double.parseDouble(f.scoreTv.getText().toString()), 0);
        assertTrue(!f.nextLayout.isEnabled());
        phone.tap(R.id.record_layout);
        say(new Microphone("远看山有色"));
        until(() -> "重新录制".equals(f.recordTv.getText().toString()));
        double first = Double.parseDouble(f.scoreTv.getText().toString());
        assertTrue(first >= 90 && f.nextLayout.isEnabled());
        // With the score shown, the sentences keep a place on the screen and the legend shows whole.
        android.graphics.Rect r = new android.graphics.Rect();
        View row = ((RecyclerView) phone.view(R.id.m_recyclerView)).getChildAt(0);
        assertTrue(row != null && row.getGlobalVisibleRect(r) && r.height() > 0);
        assertTrue(f.readRightIv.getGlobalVisibleRect(r) && r.height() == f.readRightIv.getHeight());
        phone.tap(R.id.play_audio_layout);
        assertEquals("暂停", text(R.id.play_audio_tv));
        phone.tap(R.id.next_layout);
        assertEquals(1, f.mPosition);
        assertEquals(first, f.followList.get(0).getScore(), 0);
        until(() -> MediaPlayerUtil.player.isPlaying() && MediaPlayerUtil.player.getCurrentPosition() >= 2000);
        say(new Microphone("近听水无声"));
        until(() -> "重新录制".equals(f.recordTv.getText().toString()));
        double second = Double.parseDouble(f.scoreTv.getText().toString());
        phone.tap(R.id.next_layout);
        TaskGradedActivity g = phone.waitFor(TaskGradedActivity.class);
        assertFalse(g.findViewById(R.id.commit_layout).isShown() || g.findViewById(R.id.record_qualified_layout).isShown());
        double avg = new java.math.BigDecimal((first + second) / 2).setScale(1, java.math.RoundingMode.HALF_UP).doubleValue();
        assertEquals(avg, Double.parseDouble(text(R.id.score_tv)), 0);
        assertEquals(2, g.followReadOriginalContrastAdapter.getItemCount());
        phone.tap(R.id.next_tv);
        phone.waitFor(TaskCompleteActivity.class);
        JsonObject sub = lastSubmit();
        assertEquals("301", sub.get("questionId").getAsString());
        assertEquals(avg, sub.get("score").getAsDouble(), 0);
        assertEquals(2, sub.get("json").getAsString().split("&").length);
        assertEquals(2, sub.get("submitFile").getAsString().split(",").length);
        assertTrue(student().getAsJsonArray("done").toString().contains("7003"));
    }

    @Test
    public void listeningPausesForAQuestionARightPickGoesOnAndTheEndOffersTheNextSegment() throws Exception {
        openTask("toDoTask", "7004", 1);
        assertEquals("范听任务", text(R.id.task_type_tv));
        phone.tap(R.id.btn_right_tv);
        PlayAudioActivity p = phone.waitFor(PlayAudioActivity.class);
        until(() -> text(R.id.time_tv).equals("00:00/00:04"));
        assertTrue(Phone.texts().contains("鹅，鹅，鹅，曲项向天歌。"));
        phone.tap(R.id.pause_iv);
        assertTrue(MediaPlayerUtil.player.isPlaying());
        // In listening mode a drag on the seek bar does not seek.
        android.widget.SeekBar bar = (android.widget.SeekBar) phone.view(R.id.m_seekBar);
        bar.measure(1000 | 0x40000000, 50 | 0x40000000);
        bar.layout(0, 0, 1000, 50);
        long t = android.os.SystemClock.uptimeMillis();
        for (int a : new int[]{0, 2, 1}) {
            bar.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, a, a == 0 ? 10 : 900, 25, 0));
        }
        phone.run(600);
        assertTrue(MediaPlayerUtil.player.getCurrentPosition() < 1000);
        // The question pops within 20 ms of its time (1 s). The progress timer ticks in real time:
        // once it shows where the player is, the clock moves to 1 s in one step, so the screen sees
        // one time in the question's span, as the player stops there.
        settle(bar);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1000 - MediaPlayerUtil.player.getCurrentPosition()));
        settle(bar);
        assertTrue(Phone.texts(), Phone.texts().contains("诗中写的是什么动物？"));
        View dialog = phone.find("诗中写的是什么动物？").getRootView();
        assertTrue(!dialog.findViewById(R.id.result_layout).isShown());
        // The question stands before its choices.
        assertTrue(dialog.findViewById(R.id.question_tv).getBottom() <= dialog.findViewById(R.id.m_recyclerView).getTop());
        assertTrue(!MediaPlayerUtil.player.isPlaying());
        tapRow(R.id.m_recyclerView, 0);
        assertEquals("再想想哦～", text(R.id.result_tv));
        tapRow(R.id.m_recyclerView, 1);
        assertEquals("答对了！", text(R.id.result_tv));
        until(() -> MediaPlayerUtil.player.isPlaying());
        phone.run(3500);
        assertTrue(Phone.texts(), Phone.texts().contains("第1段播放完毕，剩余1段"));
        phone.tap(R.id.commit_tv);
        until(() -> phone.current() != p && phone.current() instanceof PlayAudioActivity);
        assertTrue(Phone.texts().contains("2/2"));
        assertEquals("401", lastSubmit().get("questionId").getAsString());
        assertEquals(6, lastSubmit().get("taskType").getAsInt());
    }

    // --- helpers

    /** From home's task list (the H5 page): what the page calls on the app's JS bridge, to the task screen. */
    void openTask(String method, Object... args) throws Exception {
        phone.tap(R.id.all_tasks_layout);
        phone.waitFor(WebActivity.class);
        phone.h5(method, args);
        phone.waitFor(ReadingTaskActivity.class);
    }

    /** Once the engine is ready: start recording, speak the text into the microphone, stop. */
    void read(String text) throws Exception {
        say(new Microphone(text));
        phone.waitFor(TaskGradedActivity.class);
    }

    /** Once the recording screen shows: start recording, feed this audio into the microphone, stop. */
    void say(Microphone mic) throws Exception {
        Activity a = phone.current();
        for (int i = 0; i < 100 && (a instanceof TaskGradedActivity || !(a instanceof BaseVoiceAssessActivity)); i++) {
            phone.run(100);
            a = phone.current();
        }
        phone.record(R.id.record_layout, mic);
    }

    /** Waits (real time) until the screen's progress timer has shown where the player is, then lets the screen react. */
    void settle(android.widget.SeekBar bar) throws InterruptedException {
        for (int i = 0; i < 400 && bar.getProgress() != MediaPlayerUtil.player.getCurrentPosition(); i++) {
            Thread.sleep(5);
        }
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    void until(java.util.function.BooleanSupplier done) {
        for (int i = 0; i < 150 && !done.getAsBoolean(); i++) {
            phone.run(100);
        }
        assertTrue(done.getAsBoolean());
    }

    /** Taps row i of the list with this id in the topmost window that shows one. */
    void tapRow(int list, int i) {
        RecyclerView rv = (RecyclerView) phone.view(list);
        rv.measure(1080 | 0x40000000, 1200 | 0x40000000);
        rv.layout(0, 0, 1080, 1200);
        rv.findViewHolderForAdapterPosition(i).itemView.performClick();
        phone.run(0);
    }

    String text(int id) {
        return ((TextView) phone.view(id)).getText().toString();
    }

    static JsonObject student() throws Exception {
        return Phone.server().db.getAsJsonArray("students").get(0).getAsJsonObject();
    }

    static JsonObject lastSubmit() throws Exception {
        JsonElement last = null;
        for (JsonElement e : Phone.server().db.getAsJsonArray("taskSubmits")) {
            last = e;
        }
        return last.getAsJsonObject();
    }

}
