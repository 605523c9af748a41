/*
 * Drives the student app's home-tab journeys end to end under Robolectric. Each test boots a
 * Phone, logs in, taps views and waits for screens, and edits Phone.server().db between steps so
 * that the next pull-to-refresh or newly opened screen shows the changed data. One TestScheduler
 * replaces RxJava's computation scheduler in every test, so timers scheduled there move only when
 * a test calls clock.advanceTimeBy; tearDown removes that hook again. The helpers wrap the
 * gestures, waits and visibility checks the tests repeat. Bridge calls are fed to the web page
 * through phone.h5, and their effect is read from the opened screen, the intents collected in
 * phone.outside, toasts, or the requests the server recorded.
 */
package com.galrovo.qysh.home;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galrovo.qysh.R;
import com.galrovo.qysh.application.MyApplication;
import com.galrovo.qysh.ui.activity.WebActivity;
import com.galrovo.qysh.ui.activity.home.KnowledgeClockInActivity;
import com.galrovo.qysh.ui.activity.login.BindClassActivity;
import com.galrovo.qysh.ui.activity.messages.MessageCenterActivity;
import com.galrovo.qysh.ui.activity.messages.MessageListActivity;
import com.galrovo.qysh.ui.activity.task.CustomTasksActivity;
import com.galrovo.qysh.ui.activity.task.TaskCompleteActivity;
import com.galrovo.qysh.ui.activity.task.TestTaskActivity;
import com.galrovo.qysh.ui.activity.task.TextInventoryTaskActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.TimeUnit;

import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;
import standin.host.Phone;

/**
 * JUnit creates a new instance for each test, so every test gets its own Phone and its own
 * TestScheduler.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    private Phone phone;
    /**
     * Installed as the computation scheduler in setUp. Time on it stands still until a test
     * advances it, so waits of 15 minutes or 30 seconds finish at once.
     */
    private final TestScheduler clock = new TestScheduler();

    @Before
    public void setUp() throws Exception {
        phone = Phone.boot();
        // Only work scheduled on the computation scheduler after this hook is set runs on the test
        // clock; anything scheduled earlier keeps the real scheduler.
        RxJavaHooks.setOnComputationScheduler(s -> clock);
    }

    @After
    public void tearDown() {
        // Removes the scheduler hook so it does not carry into other tests run in the same JVM.
        RxJavaHooks.reset();
    }

    /**
     * Holds the JSON data the test server answers from. Edits made here show up in the app's next
     * request, such as the refresh a pull starts.
     */
    private static JsonObject db() throws Exception {
        return Phone.server().db;
    }

    private static JsonObject student() throws Exception {
        // The first student entry. The tests treat it as the logged-in account: they edit its
        // beans, done list and clock-in dates and read them back.
        return db().getAsJsonArray("students").get(0).getAsJsonObject();
    }

    private static String url(WebActivity w) {
        // Reads the URL most recently handed to the activity's WebView through Robolectric's
        // shadow, including the javascript: URLs that webPageGetsTheTokenOnlyOnItsOwnOrigin
        // checks.
        return shadowOf(w.webView).getLastLoadedUrl();
    }

    /** A pull-down gesture on the view, as a finger does it (longer than AntiShake's half second of the wall clock). */
    private void pull(int id) throws InterruptedException {
        // A real sleep is needed because running the looper does not move the wall clock.
        Thread.sleep(510);
        View v = phone.view(id);
        // All four events share one down time, and only the action and y change: the view sees a
        // press at y=10, a drag through 200 to 600, and a release at 600, which is 590 px of pull.
        long t = SystemClock.uptimeMillis();
        // The gesture uses the horizontal middle so every event lands inside the view.
        float x = v.getWidth() / 2f;
        for (int[] step : new int[][]{{MotionEvent.ACTION_DOWN, 10}, {MotionEvent.ACTION_MOVE, 200}, {MotionEvent.ACTION_MOVE, 600}, {MotionEvent.ACTION_UP, 600}}) {
            MotionEvent e = MotionEvent.obtain(t, t, step[0], x, step[1], 0);
            v.dispatchTouchEvent(e);
            // obtain takes the event from a pool; recycle hands it back once it has been
            // dispatched.
            e.recycle();
        }
        // Gives the refresh's requests and the layout they change time to finish before the caller
        // reads the screen.
        phone.run(500);
    }

    /** Taps the list row (or button) that shows this text, past AntiShake's half second (of the wall clock). */
    private void tapText(String text) throws InterruptedException {
        // Settles pending work first, so the row is laid out with its current text before it is
        // tapped.
        phone.run(600);
        Thread.sleep(510);
        phone.tap(text);
    }

    /** Logs in and lets the home tab load (its pull-to-refresh starts once laid out). */
    private void login() {
        phone.login();
        phone.run(600);
    }

    /** Home → task record: the H5 page from which tasks and the other bridge calls start. */
    private WebActivity taskRecordPage() {
        login();
        phone.tap(R.id.task_record_tv);
        // The page is returned still open. Callers either finish it or drive the H5 bridge on it.
        return phone.waitFor(WebActivity.class);
    }

    /**
     * Waits for the screen, closes it and returns it, so the next tap lands on the screen
     * underneath. This lets a test open several pages one after another from the same screen.
     */
    private <T extends Activity> T opens(Class<T> cls) throws Exception {
        T a;
        try {
            a = phone.waitFor(cls);
        } catch (AssertionError e) {
            throw new AssertionError("toast " + Phone.toast() + ", asked " + Phone.server().drain(), e);
        }
        // finish followed by run(0) lets the lifecycle callbacks run, so the previous screen is
        // current again before the caller continues.
        a.finish();
        phone.run(0);
        return a;
    }

    /** Back from the top screen: it closes and the one beneath resumes. */
    private void back() {
        // Finishing the activity closes it even when a dialog window on top would take a back key.
        phone.current().finish();
        phone.run(0);
    }

    /** The screen of this class among those the app has started (several started at once). */
    private <T extends Activity> T started(Class<T> cls) {
        // After letting newly started screens come up, this walks phone.screens from the newest
        // entry and skips any that are finishing. When a notification starts several screens at
        // once, it finds the latest live one of the given class.
        phone.run(500);
        for (int i = phone.screens.size() - 1; i >= 0; i--) {
            if (cls.isInstance(phone.screens.get(i).get()) && !phone.screens.get(i).get().isFinishing()) {
                return cls.cast(phone.screens.get(i).get());
            }
        }
        throw new AssertionError("no " + cls.getSimpleName() + " started");
    }

    /**
     * Looks through every window, including dialogs and popups, not just the current activity. A
     * view counts only if isShown, so a view inside a hidden parent counts as absent.
     */
    private static boolean has(int id) {
        for (View w : Phone.windows()) {
            View v = w.findViewById(id);
            if (v != null && v.isShown()) {
                return true;
            }
        }
        return false;
    }

    /** Whether the view shows whole on the screen, not cut off by the views around it. */
    private boolean whole(int id) {
        return whole(phone.view(id));
    }

    private static boolean whole(View v) {
        android.graphics.Rect r = new android.graphics.Rect();
        // getGlobalVisibleRect is false when none of the view is visible. When it is true, a
        // visible height equal to the full height means nothing clips the view. For example, a 120
        // px icon with 40 px cut off by the list's bottom gives 80, which is not 120.
        return v.getGlobalVisibleRect(r) && r.height() == v.getHeight();
    }

    /** Whether the view has a size and, scrolled to as a user does, shows whole on the screen. */
    private boolean reachable(int id) {
        phone.run(100); // a frame lays out what the last answers changed
        View v = phone.view(id);
        // With immediate set to true, any scrolling parent jumps to the view without animating, so
        // the check below reads the final position.
        v.requestRectangleOnScreen(new android.graphics.Rect(0, 0, v.getWidth(), v.getHeight()), true);
        // A non-zero size is also required, so a collapsed view counts as not reachable.
        return v.getWidth() > 0 && v.getHeight() > 0 && whole(id);
    }

    private boolean shown(int id) {
        // Unlike has(), this looks only in the current activity's decor view and checks only the
        // view's own visibility flag, not its parents'.
        return phone.current().getWindow().getDecorView().findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void dashboardShowsStudentTasksHintsAndRefreshes() throws Exception {
        login();
        String t = Phone.texts();
        // Passing the whole screen text as the message makes a failure show everything that was on
        // screen.
        assertTrue(t, t.contains("李小明") && t.contains("120") && t.contains("朗读《静夜思》") && t.contains("+5糖豆"));
        assertEquals("1", ((TextView) phone.view(R.id.task_left_tv)).getText().toString());
        TextView start = (TextView) phone.view(R.id.start_tv);
        // The start button's text colour must differ from its fill colour so that its label can be
        // read.
        assertNotEquals(start.getCurrentTextColor(), ((android.graphics.drawable.GradientDrawable) start.getBackground().getCurrent()).getColor().getDefaultColor());
        assertTrue(shown(R.id.message_hint_iv));
        assertTrue(shown(R.id.day_accumulation_hint_iv));
        assertTrue(shown(R.id.sign_in_hint_iv));
        // These server-side changes must show after the next refresh: more beans, task t1 done,
        // and every message read. The task list then empties and the message dot disappears.
        student().addProperty("beans", "150");
        student().getAsJsonArray("done").add("t1");
        for (int i = 0; i < db().getAsJsonArray("messages").size(); i++) {
            db().getAsJsonArray("messages").get(i).getAsJsonObject().addProperty("isRead", 1);
        }
        pull(R.id.mSmartRefreshLayout);
        t = Phone.texts();
        assertTrue(t, t.contains("150") && t.contains("暂无任务") && !t.contains("朗读《静夜思》"));
        assertFalse(shown(R.id.message_hint_iv));
        // After the refresh, every tile below the banner must be reachable by scrolling.
        for (int id : new int[]{R.id.bannerViewPager, R.id.collectibles_tv, R.id.parents_reward_tv, R.id.task_record_tv, R.id.wrong_tv, R.id.exercise_book_tv}) {
            assertTrue(reachable(id));
        }
    }

    @Test
    public void taskBannerOpensTheTaskByItsType() throws Exception {
        login();
        // This is the same object the server returns, so changing its taskType changes what the
        // next refresh delivers.
        JsonObject task = db().getAsJsonArray("teacherTasks").get(0).getAsJsonObject();
        phone.tap(R.id.start_tv);
        assertEquals("https://h5.school.example/h5-student/#/TaskDetail?id=t1&isApp=true", url(opens(WebActivity.class)));
        task.addProperty("taskType", 4);
        // Each type change needs a pull, because the banner keeps the task it received on the last
        // load.
        pull(R.id.mSmartRefreshLayout);
        phone.tap(R.id.start_tv);
        assertEquals("https://h5.school.example/h5-student/#/WholeBookTask?id=t1&isApp=true", url(opens(WebActivity.class)));
        task.addProperty("taskType", 3);
        pull(R.id.mSmartRefreshLayout);
        phone.tap(R.id.start_tv);
        // With taskType 3 the banner opens a native screen and passes the task id as an extra
        // instead of loading a web page.
        assertEquals("t1", opens(CustomTasksActivity.class).getIntent().getStringExtra(CustomTasksActivity.CUSTOM_TASKS_DATA_ID));
        task.addProperty("taskType", 6);
        pull(R.id.mSmartRefreshLayout);
        phone.tap(R.id.start_tv);
        opens(KnowledgeClockInActivity.class);
    }

    @Test
    public void taskRecordAndH5ShortcutsOpenTheirPages() throws Exception {
        WebActivity record = taskRecordPage();
        assertEquals("https://h5.school.example/h5-student/#/TaskRecord", url(record));
        // The record page is closed directly so the home screen takes the shortcut taps that
        // follow.
        record.finish();
        phone.run(0);
        phone.tap(R.id.join_activities_layout);
        assertEquals("https://h5.school.example/h5-student/#/ActivityCenter", url(opens(WebActivity.class)));
        phone.tap(R.id.learn_layout);
        assertEquals("https://h5.school.example/h5-student/#/FollowMe?gradeId=3", url(opens(WebActivity.class)));
        phone.tap(R.id.audio_books_layout);
        assertEquals("https://h5.school.example/h5-student/#/AudioBooks", url(opens(WebActivity.class)));
    }

    @Test
    public void withoutAClassTaskRecordAsksToBindOne() throws Exception {
        // Logs in as a second account that has no class. Tapping the task record then leads to
        // class binding instead of the web page.
        phone.login("13800000002", Phone.PASSWORD);
        phone.tap(R.id.task_record_tv);
        phone.waitFor(BindClassActivity.class);
    }

    @Test
    public void dailyClockInRunsTheCardAndPaysItsBeans() throws Exception {
        login();
        phone.tap(R.id.sign_in_iv);
        phone.waitFor(KnowledgeClockInActivity.class);
        assertTrue(Phone.texts(), Phone.texts().contains("重难点") && Phone.texts().contains("立即打卡"));
        // Today's weekday, white once selected, reads on the selected tab's background.
        ViewGroup week = (ViewGroup) ((ViewGroup) phone.view(R.id.calendar_View)).getChildAt(0);
        // Calendar.DAY_OF_WEEK runs from 1 (Sunday) to 7, so subtracting one gives the child index
        // with Sunday first. For example, a Wednesday (4) picks child 3.
        View today = week.getChildAt(java.util.Calendar.getInstance().get(java.util.Calendar.DAY_OF_WEEK) - 1);
        assertTrue(today.isSelected() && today.getBackground() != null);
        // The selected day's text must reach a contrast ratio above 4.5:1 against its tab's fill.
        assertTrue(androidx.core.graphics.ColorUtils.calculateContrast(((TextView) today).getCurrentTextColor(), ((android.graphics.drawable.GradientDrawable) today.getBackground().getCurrent()).getColor().getDefaultColor()) > 4.5);
        phone.tap(R.id.commit_tv);
        phone.waitFor(TextInventoryTaskActivity.class);
        // Thirty one-second steps on the test clock, each followed by run(0) so that every tick
        // reaches the UI before the commit below.
        for (int i = 0; i < 30; i++) {
            clock.advanceTimeBy(1, TimeUnit.SECONDS);
            phone.run(0);
        }
        phone.tap(R.id.commit_tv);
        phone.waitFor(TaskCompleteActivity.class);
        phone.tap(R.id.commit_tv);
        phone.waitFor(KnowledgeClockInActivity.class);
        assertTrue(Phone.texts(), Phone.texts().contains("获得5糖豆"));
        // The result is a card the size of its content in the middle of the screen, 知道了 a button.
        View card = (View) phone.view(R.id.content_tv).getParent();
        int[] at = new int[2];
        card.getLocationOnScreen(at);
        assertTrue(card.getHeight() < 235 && at[1] > 100 && phone.view(R.id.enter_tv).getBackground() != null);
        // The dashboard showed 120 beans, so the clock-in's reward of 5 brings the stored value to
        // 125.
        assertEquals("125", student().get("beans").getAsString());
        // Exactly one clock-in date is stored for the student.
        assertEquals(1, student().getAsJsonArray("clockInDate").size());
        phone.run(500);
        assertTrue(Phone.texts(), Phone.texts().contains("重复打卡"));
        // After the notice is dismissed, a second commit on the same day is refused with a toast.
        phone.tap("知道了").tap(R.id.commit_tv);
        assertEquals("今日打卡已完成！", Phone.toast());
    }

    @Test
    public void messageCenterListsCategoriesAndOpensClassNotices() throws Exception {
        login();
        phone.tap(R.id.message_iv);
        phone.waitFor(MessageCenterActivity.class);
        String t = Phone.texts();
        assertTrue(t, t.contains("任务消息") && t.contains("系统消息") && t.contains("老师布置了新任务"));
        // These categories must not appear in the message center.
        assertFalse(t, t.contains("礼物") || t.contains("点赞") || t.contains("评论"));
        // The third category (班级通知) starts on the opening screen, its icon whole.
        phone.run(100); // a frame lays out the rows
        ViewGroup list = (ViewGroup) phone.view(R.id.mRecyclerView);
        // The third row, index 2, must already be laid out on the first screen, with its icon not
        // clipped.
        assertTrue(list.getChildCount() > 2);
        assertTrue(whole(list.getChildAt(2).findViewById(R.id.mImageView)));
        tapText("班级通知");
        WebActivity notice = phone.waitFor(WebActivity.class);
        assertEquals("https://app.example/h5-student/#/ClassNotice", url(notice));
        // Opening the class notice marks message 0 as read on the server.
        assertEquals(1, db().getAsJsonArray("messages").get(0).getAsJsonObject().get("isRead").getAsInt());
    }

    @Test
    public void messageListMarksReadAndOpensTheMessage() throws Exception {
        login();
        phone.tap(R.id.message_iv);
        phone.waitFor(MessageCenterActivity.class);
        tapText("任务消息");
        phone.waitFor(MessageListActivity.class);
        phone.run(600);
        assertTrue(Phone.texts(), Phone.texts().contains("新任务：朗读《静夜思》"));
        // This list hides the row layout's second title and its second new-marker.
        assertFalse(has(R.id.title_tv2) || has(R.id.new_v2));
        // Just opening the list marks message 1 as read on the server, before any row is tapped.
        assertEquals(1, db().getAsJsonArray("messages").get(1).getAsJsonObject().get("isRead").getAsInt());
        tapText("新任务：朗读《静夜思》");
        WebActivity page = phone.waitFor(WebActivity.class);
        assertEquals("https://app.example/h5-student/#/TaskDetail?id=t1&isApp=true", url(page));
        // Two closes: out of the web page, then out of the message list.
        back();
        back();
        phone.waitFor(MessageCenterActivity.class);
        View taskRow = phone.find("任务消息");
        // Walks up from the label to the row view that owns the hint dot.
        while (taskRow.findViewById(R.id.hint_v) == null) {
            taskRow = (View) taskRow.getParent();
        }
        // INVISIBLE rather than GONE: the dot is hidden but its space in the row stays.
        assertEquals(View.INVISIBLE, taskRow.findViewById(R.id.hint_v).getVisibility());
    }

    @Test
    public void webPageGetsTheTokenOnlyOnItsOwnOrigin() throws Exception {
        WebActivity w = taskRecordPage();
        android.webkit.WebViewClient client = shadowOf(w.webView).getWebViewClient();
        // Called directly on the client the activity installed, as a finished page load would call
        // it.
        client.onPageFinished(w.webView, "https://h5.school.example/h5-student/#/TaskDetail?id=t1");
        String token = com.galrovo.qysh.utils.UserManager.getIns().getLoginData().getAccess_token();
        // For a page on the app's own H5 host, the activity passes the access token to the page as
        // a javascript: URL.
        assertEquals("javascript:PushToken('" + token + "')", url(w));
        client.onPageFinished(w.webView, "https://elsewhere.example/page");
        // For any other host, the same call carries two empty arguments and no token.
        assertEquals("javascript:PushToken('','')", url(w));
    }

    @Test
    public void bridgeStartsTeacherTasks() throws Exception {
        WebActivity w = taskRecordPage();
        phone.h5("toDoTask", "", 1);
        // An empty id is refused with a toast, and no screen opens.
        assertEquals("数据异常", Phone.toast());
        phone.h5("toDoTask", "h9", 1);
        assertEquals("h9", opens(TextInventoryTaskActivity.class).getIntent().getStringExtra(TextInventoryTaskActivity.TASK_WORK_TASK_ID));
        phone.h5("toLookTask", "h9", 0, 1);
        opens(TextInventoryTaskActivity.class);
        phone.h5("toDoEntireBookTask", "h9");
        opens(TextInventoryTaskActivity.class);
        phone.h5("toDoTask", "c1", 3);
        opens(CustomTasksActivity.class);
        // Clears the recorded requests so the final check sees only those made by the four
        // book-task calls.
        Phone.server().drain();
        phone.h5("toDoJiLeiBookTask", "5601");
        assertEquals("5601", opens(TestTaskActivity.class).taskId);
        // The bridge call sets the app-wide submitType: 5 after the accumulation book task, then 8
        // after the activity book task below.
        assertEquals(5, (int) MyApplication.getInstance().getSubmitType());
        phone.h5("toLookJiLeiBookTask", "5601", 2);
        opens(TestTaskActivity.class);
        phone.h5("toWholeActivityBookTask", "5601");
        opens(TestTaskActivity.class);
        assertEquals(8, (int) MyApplication.getInstance().getSubmitType());
        phone.h5("toLookWholeActivityBookTask", "5601", 1);
        opens(TestTaskActivity.class);
        String asked = Phone.server().drain().toString();
        // Accumulation and activity book tasks call separate endpoint groups, and both getBookWork
        // calls carry the book id.
        assertTrue(asked, asked.contains("student/accumulation/getBookWork {bookId=5601}")
                && asked.contains("student/accumulation/getDetail") && asked.contains("activity/activity/getBookWork {bookId=5601}")
                && asked.contains("activity/activity/getDetail"));
    }

    @Test
    public void bridgeStartsActivityModules() throws Exception {
        WebActivity w = taskRecordPage();
        // The second argument picks the screen, and the values 2, 1, 3, 5, 6 and 7 each open a
        // different native activity.
        phone.h5("toStartActivity", "a1", 2);
        opens(com.galrovo.qysh.ui.activity.task.ReadingTaskActivity.class);
        phone.h5("toStartActivity", "x1", 1);
        opens(com.galrovo.qysh.ui.activity.activities.ActivityBookListActivity.class);
        phone.h5("toStartActivity", "x1", 3);
        opens(com.galrovo.qysh.ui.activity.activities.ActivityLevelsActivity.class);
        phone.h5("toStartActivity", "x1", 5);
        opens(com.galrovo.qysh.ui.activity.feihualing.RankRandomMatchingActivity.class);
        phone.h5("toStartActivity", "x1", 6);
        opens(com.galrovo.qysh.ui.activity.games.IdiomsLianStagesActivity.class);
        phone.h5("toStartActivity", "x1", 7);
        opens(com.galrovo.qysh.ui.activity.games.TermsBangStagesActivity.class);
    }

    @Test
    public void bridgeSharesAndHopsToNativeScreens() throws Exception {
        WebActivity w = taskRecordPage();
        phone.h5("toShareByType", "{\"type\":\"wechat\",\"content\":\"读书打卡\",\"url\":\"https://h5.school.example/s\"}");
        // The share arrives as a chooser intent whose EXTRA_INTENT holds the actual ACTION_SEND.
        Intent share = phone.outside.get(phone.outside.size() - 1);
        Intent send = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The shared text is the content, a newline, then the URL.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("读书打卡\nhttps://h5.school.example/s"));
        phone.h5("toShare", "{\"content\":\"读书打卡\",\"url\":\"https://h5.school.example/s\",\"img\":\"\"}");
        // toShare opens the in-app share sheet instead of sending straight away.
        assertNotNull(w.shareDialog);
        assertTrue(w.shareDialog.isAdded());
        phone.back(); // the key goes to the share sheet's window on top, which closes
        assertFalse(w.shareDialog.isAdded());
        // share uses different field names (descript and address); after a target is tapped, the
        // sent text joins those two fields.
        phone.h5("share", "{\"title\":\"古诗朗读\",\"descript\":\"听我读静夜思\",\"address\":\"https://h5.school.example/r\",\"poster\":\"\"}");
        phone.tap(R.id.share_wechat_tv);
        send = phone.outside.get(phone.outside.size() - 1).getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("听我读静夜思\nhttps://h5.school.example/r"));
        phone.h5("toCorrectError", "");
        opens(com.galrovo.qysh.ui.activity.wrong.WrongBookActivity.class);
        phone.h5("toStudentInfo", "1002");
        opens(com.galrovo.qysh.ui.activity.mine.PersonalHomepageActivity.class);
        phone.h5("toAccumu", "");
        opens(com.galrovo.qysh.ui.activity.dailyaccumulation.DailyAccumulationActivity.class);
        phone.h5("toDressMall");
        opens(com.galrovo.qysh.ui.activity.mine.DressUpMallActivity.class);
        phone.h5("toPickAddress", "ad1");
        Activity pick = opens(com.galrovo.qysh.ui.activity.mine.DeliveryAddressListActivity.class);
        assertEquals(1, pick.getIntent().getIntExtra("intentType", 0));
        assertEquals("ad1", pick.getIntent().getStringExtra("selectId"));
        phone.h5("toAddTopic", "{\"id\":\"p1\"}");
        opens(com.galrovo.qysh.ui.activity.activities.PostActivity.class);
        phone.h5("toEditTopic", "p1", "c1");
        opens(com.galrovo.qysh.ui.activity.activities.PostActivity.class);
        // A null argument leaves toAddTopic with no id, so it shows the string resource's toast
        // instead of opening a screen.
        phone.h5("toAddTopic", new Object[]{null});
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.post_get_id_failed_text), Phone.toast());
        // The size is taken before the call so that index out points at exactly the intent this
        // call sends.
        int out = phone.outside.size();
        phone.h5("toNativeApp", "11");
        assertEquals("https://a.app.qq.com/o/simple.jsp?pkgname=com.galrovo.school", phone.outside.get(out).getDataString());
        phone.h5("toOpenVip");
        assertTrue(Phone.texts(), Phone.texts().contains("开通会员即可获得权限"));
        // right_tv confirms the membership dialog, which sends out an intent whose data names
        // another package.
        phone.tap(R.id.right_tv);
        Intent vip = phone.outside.get(phone.outside.size() - 1);
        assertTrue(vip.toString(), vip.getDataString().contains("com.galrovo.qypt"));
        phone.h5("backToNative");
        // backToNative finishes the web page.
        assertTrue(w.isFinishing());
    }

    @Test
    public void pushRegistersOnConsentAndSendsTheDeviceId() throws Exception {
        login();
        // Logging in must have initialised both the push and the analytics library at least once.
        assertTrue(cn.jpush.android.api.JPushInterface.initCount > 0 && cn.jiguang.analytics.android.api.JAnalyticsInterface.initCount > 0);
        String id = cn.jpush.android.api.JPushInterface.getRegistrationID(null);
        assertFalse(id.isEmpty());
        // A one-element array lets the lambda record the header it sees.
        String[] sent = new String[1];
        // Built from the app's own client so that the app's interceptors still add their headers;
        // the extra network interceptor then sees the request as it is sent.
        okhttp3.OkHttpClient app = com.galrovo.qysh.net.NetWorkClient.okHttpClient.newBuilder()
                .addNetworkInterceptor(c -> {
                    sent[0] = c.request().header("JPushDevice");
                    return c.proceed(c.request());
                }).build();
        app.newCall(new okhttp3.Request.Builder().url(Phone.server().baseUrl() + "student/user/checkIsUnread").build()).execute().close();
        assertEquals(id, sent[0]);
    }

    @Test
    public void arrivingNotificationRefreshesMineAndTheMessageList() throws Exception {
        login();
        phone.tap(R.id.home_tab_mine_Layout);
        phone.tap(R.id.message_rl);
        phone.waitFor(MessageCenterActivity.class);
        phone.run(600);
        // A system message that arrives while the message center is open must appear there.
        arrives("m8", "寒假书单已发布");
        assertTrue(Phone.texts(), Phone.texts().contains("寒假书单已发布"));
        tapText("系统消息");
        phone.waitFor(MessageListActivity.class);
        phone.run(600);
        // Clears the recorded requests so the next check covers only the second arrival.
        Phone.server().drain();
        arrives("m9", "假期作业已更新");
        assertTrue(Phone.texts(), Phone.texts().contains("假期作业已更新"));
        // The second arrival also fetched userInfo from the server.
        assertTrue(Phone.server().drain().toString().contains("student/user/userInfo"));
    }

    /** The server stores a system message for the student and the push service delivers its notification. */
    private void arrives(String id, String content) throws Exception {
        JsonObject m = new JsonObject();
        m.addProperty("id", id);
        m.addProperty("studentId", "1001");
        m.addProperty("type", 3);
        m.addProperty("content", content);
        m.addProperty("isRead", 0);
        // Stored on the server before the broadcast, so the refresh the notification starts finds
        // the message.
        db().getAsJsonArray("messages").add(m);
        // Targeted at the app's own package, so the app's receiver handles it as if the push
        // service had delivered it.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(cn.jpush.android.service.JPushMessageReceiver.NOTIFICATION_RECEIVED)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName()).putExtra("title", "系统消息"));
        phone.run(500);
    }

    @Test
    public void tappedNotificationOpensTheScreenItsTypeNames() throws Exception {
        login();
        JsonObject extras = new JsonObject();
        // The payload travels as a JSON string nested inside the extras JSON.
        extras.addProperty("jsonExtras", "{\"type\":6,\"expand\":\"4\",\"dataId\":\"t1\"}");
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(cn.jpush.android.service.JPushMessageReceiver.NOTIFICATION_OPENED)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName()).putExtra("extras", extras.toString()));
        // Type 6 with expand 4 opens the WholeBookTask page above a message center and a main
        // screen on tab 0, and marks message 1 as read.
        WebActivity w = started(WebActivity.class);
        assertEquals("https://school.example/h5-student/#/WholeBookTask?id=t1&isApp=true", url(w));
        assertEquals(1, db().getAsJsonArray("messages").get(1).getAsJsonObject().get("isRead").getAsInt());
        started(MessageCenterActivity.class);
        assertEquals(0, started(com.galrovo.qysh.ui.activity.MainActivity.class).getIntent()
                .getIntExtra(com.galrovo.qysh.ui.activity.MainActivity.MAIN_DATA_TARGET_PAGE_POS, -1));
        // Type 6 with expand 7 and no dataId opens daily accumulation, which must end up on top.
        extras.addProperty("jsonExtras", "{\"type\":6,\"expand\":\"7\"}");
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(cn.jpush.android.service.JPushMessageReceiver.NOTIFICATION_OPENED)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName()).putExtra("extras", extras.toString()));
        phone.waitFor(com.galrovo.qysh.ui.activity.dailyaccumulation.DailyAccumulationActivity.class);
        phone.run(500);
        assertTrue(phone.current() instanceof com.galrovo.qysh.ui.activity.dailyaccumulation.DailyAccumulationActivity);
        assertTrue(Phone.texts(), Phone.texts().contains("古诗每日诵读"));
        extras.addProperty("jsonExtras", "{\"type\":3}");
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(cn.jpush.android.service.JPushMessageReceiver.NOTIFICATION_OPENED)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName()).putExtra("extras", extras.toString()));
        // Type 3 opens the message list and passes the type as the string "3".
        assertEquals("3", started(MessageListActivity.class).type);
    }

    @Test
    public void newerServerVersionOffersTheUpdateDownload() throws Exception {
        // A version code above the installed build's makes login offer an update showing the
        // server's description.
        db().getAsJsonObject("version").addProperty("code", "999");
        db().getAsJsonObject("version").addProperty("description", "修复了朗读评分");
        db().getAsJsonObject("version").addProperty("file", Phone.server().baseUrl() + "files/qysh.apk");
        login();
        assertTrue(Phone.texts(), Phone.texts().contains("发现新版本") && Phone.texts().contains("修复了朗读评分"));
        // Confirming enqueues a DownloadManager request; the test reads it back through the
        // reference UpdateApkUtil keeps.
        phone.tap(R.id.right_tv);
        android.app.DownloadManager dm = (android.app.DownloadManager) RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.DOWNLOAD_SERVICE);
        assertEquals(Phone.server().baseUrl() + "files/qysh.apk", shadowOf(shadowOf(dm).getRequest(
                com.galrovo.qysh.utils.UpdateApkUtil.getInstance().reference)).getUri().toString());
        // The phone downloads the apk; once it is complete the app opens the system's install prompt.
        phone.run(0); // Phone.run waits for the phone's downloads as for the app's requests
        assertFalse("no install prompt", phone.outside.isEmpty());
        Intent install = phone.outside.get(phone.outside.size() - 1);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        java.io.File apk = new java.io.File(com.galrovo.qysh.utils.UpdateApkUtil.getInstance().pathstr);
        // The saved apk must match the served file byte for byte; the served file's folder is
        // named by a system property.
        assertArrayEquals(java.nio.file.Files.readAllBytes(new java.io.File(System.getProperty("standin.files"), "qysh.apk").toPath()),
                java.nio.file.Files.readAllBytes(apk.toPath()));
    }

    @Test
    public void eyeCareShowsTheRestReminderEveryFifteenMinutes() throws Exception {
        login();
        phone.tap(R.id.home_tab_mine_Layout);
        phone.tap(R.id.settings_layout);
        phone.waitFor(com.galrovo.qysh.ui.activity.mine.SettingActivity.class);
        phone.tap(R.id.shield_eyes_switch);
        // After 14 minutes on the test clock there is no reminder; one more minute makes it
        // appear.
        clock.advanceTimeBy(14, TimeUnit.MINUTES);
        phone.run(0);
        assertFalse(has(R.id.clock_tv));
        clock.advanceTimeBy(1, TimeUnit.MINUTES);
        phone.run(0);
        assertTrue(has(R.id.clock_tv));
        phone.tap(R.id.close_tv);
        // Closing the reminder hides it; the 2000 ms let the dismissal finish.
        phone.run(2000);
        assertFalse(has(R.id.clock_tv));
        // The next reminder comes a further 15 minutes later on the test clock.
        clock.advanceTimeBy(15, TimeUnit.MINUTES);
        phone.run(0);
        assertTrue(has(R.id.clock_tv));
        // Cancels the app-wide eye-care count so it does not keep running into later tests.
        com.galrovo.qysh.application.MyApplication.cancelEyeCount();
    }

    @Test
    public void losingAndRegainingTheNetworkShowToasts() throws Exception {
        login();
        net(android.net.NetworkInfo.DetailedState.DISCONNECTED, false);
        assertEquals("网络已断开", Phone.toast());
        net(android.net.NetworkInfo.DetailedState.CONNECTED, true);
        assertEquals("网络已连接", Phone.toast());
    }

    private void net(android.net.NetworkInfo.DetailedState state, boolean up) {
        // Robolectric builds a Wi-Fi NetworkInfo in the given state, and up sets both its
        // available and connected flags.
        android.net.NetworkInfo info = org.robolectric.shadows.ShadowNetworkInfo.newInstance(state,
                android.net.ConnectivityManager.TYPE_WIFI, 0, up, up);
        // The legacy connectivity broadcast has no package set, so any receiver registered for it
        // gets it.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(android.net.ConnectivityManager.CONNECTIVITY_ACTION)
                .putExtra(android.net.ConnectivityManager.EXTRA_NETWORK_INFO, info));
        phone.run(0);
    }
}
