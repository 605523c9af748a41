package com.galrovo.qysh.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.galrovo.qysh.R;
import com.galrovo.qysh.ui.activity.WebActivity;
import com.galrovo.qysh.ui.activity.ImagePagerActivity;
import com.galrovo.qysh.ui.activity.MyMultiImageSelectorActivity;
import com.galrovo.qysh.ui.activity.VideoPlayerActivity;
import com.galrovo.qysh.ui.activity.task.CustomTasksActivity;
import com.galrovo.qysh.ui.activity.task.LiteracyTaskActivity;
import com.galrovo.qysh.ui.activity.task.LiteracyTaskCharacterActivity;
import com.galrovo.qysh.ui.activity.task.LiteracyTaskWordsActivity;
import com.galrovo.qysh.ui.activity.task.DictationTaskCountDownActivity;
import com.galrovo.qysh.ui.activity.task.EditCustomTaskActivity;
import com.galrovo.qysh.ui.activity.task.DictationTaskTextActivity;
import com.galrovo.qysh.ui.activity.task.DictationWriteActivity;
import com.galrovo.qysh.ui.activity.task.MyCameraActivity;
import com.galrovo.qysh.ui.activity.task.PrepareDictationTaskActivity;
import com.galrovo.qysh.ui.activity.task.TaskCompleteActivity;
import com.galrovo.qysh.ui.activity.task.TestTaskActivity;
import com.galrovo.qysh.ui.activity.task.TestTaskAnswerActivity;
import com.galrovo.qysh.ui.activity.task.TestTaskCompleteActivity;
import com.galrovo.qysh.widget.answer.gapfilling.FillBlankView;
import com.galrovo.qysh.ui.activity.task.TextInventoryTaskActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.util.ReflectionHelpers;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.hardware.Camera;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;


import java.io.File;
import java.nio.file.Files;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;
import standin.host.Microphone;
import standin.host.Phone;

/**
 * Runs under Robolectric, so the app's activities, views and dialogs are built and driven on the
 * JVM.
 */
@RunWith(RobolectricTestRunner.class)
public class TaskJobsTest {

    /**
     * The device every helper and test acts through; a fresh one is booted before each test.
     */
    private Phone phone;
    /**
     * Replaces RxJava's computation scheduler (see setUp), so timers scheduled there fire only
     * when tick advances it, never by wall time.
     */
    private final TestScheduler clock = new TestScheduler();

    @Before
    public void setUp() throws Exception {
        phone = Phone.boot();
        cn.jzvd.JZVideoPlayerManager.setFirstFloor(null); // the last test's video player ended with it
        // From here on, every lookup of the computation scheduler returns the shared
        // TestScheduler. This must happen before any screen that starts a countdown.
        RxJavaHooks.setOnComputationScheduler(s -> clock);
        phone.login();
    }

    @After
    public void tearDown() {
        // Restores RxJava's own schedulers, so this test's TestScheduler is not handed to later
        // tests in the same JVM.
        RxJavaHooks.reset();
    }

    /** Home → task record (H5) → the page's "do task" call for this teacher task. */
    private void open(String taskId, int taskType) {
        phone.tap(R.id.task_record_iv);
        phone.waitFor(WebActivity.class);
        // The H5 call takes the task id and the task type. These tests pass 0 for text, quiz,
        // dictation and literacy tasks and 3 for custom tasks. An empty id ends in an error toast
        // instead of a task screen.
        phone.h5("toDoTask", taskId, taskType);
    }

    private void tick(int seconds) {
        // Advances one second per step and runs phone.run(0) after each, so a screen that updates
        // every second sees each step. For example, tick(30) makes thirty separate one-second
        // advances rather than one jump of thirty seconds.
        for (int i = 0; i < seconds; i++) {
            clock.advanceTimeBy(1, TimeUnit.SECONDS);
            phone.run(0);
        }
    }

    private JsonObject lastSubmit() throws Exception {
        // The server appends every submission to taskSubmits in order, so the last entry is the
        // newest. With no entries the index is -1 and get throws, failing the test.
        com.google.gson.JsonArray subs = Phone.server().db.getAsJsonArray("taskSubmits");
        return subs.get(subs.size() - 1).getAsJsonObject();
    }

    @Test
    public void keyPointsSubmitOpensAfterCountdownThenNextTask() throws Exception {
        open("109", 0);
        phone.waitFor(TextInventoryTaskActivity.class);
        assertTrue(Phone.texts(), Phone.texts().contains("左下是“匕”，不是“七”"));
        // The submit button starts disabled while the reading time runs.
        assertFalse(phone.view(R.id.commit_tv).isEnabled());
        // Thirty one-second steps of the TestScheduler end the reading time; no wall time passes.
        tick(30);
        assertTrue(phone.view(R.id.commit_tv).isEnabled());
        phone.tap(R.id.commit_tv);
        phone.waitFor(TaskCompleteActivity.class);
        // The submission names the task in teacherTaskId, and the server then lists the task in
        // the first student's done array.
        assertEquals("109", lastSubmit().get("teacherTaskId").getAsString());
        assertTrue(Phone.server().db.getAsJsonArray("students").get(0).getAsJsonObject()
                .getAsJsonArray("done").toString().contains("109"));
        // The next task of submit type 0 is this task again, now done: no submit button.
        phone.tap(R.id.commit_tv);
        phone.waitFor(TextInventoryTaskActivity.class);
        // isShown is false if the button or any of its ancestors is hidden, so this covers the
        // button being gone in either way.
        assertFalse(phone.view(R.id.title_tv).getRootView().findViewById(R.id.commit_tv).isShown());
    }

    /** The shown view of this class under root (depth first), or null. */
    private static <T extends View> T find(View root, Class<T> cls, String text) {
        // A hidden root cuts off its whole subtree, because a child of a hidden view is not shown
        // either.
        if (!root.isShown()) {
            return null;
        }
        // When text is given, the match casts to TextView, so text may only be passed with
        // TextView classes such as EditText. With null text, the first shown instance in
        // depth-first order matches.
        if (cls.isInstance(root) && (text == null || ((TextView) root).getText().toString().equals(text))) {
            return cls.cast(root);
        }
        // Children are searched in index order, and the first hit found anywhere below wins.
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T t = find(((ViewGroup) root).getChildAt(i), cls, text);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    /**
     * Searches each window from the last in Phone.windows() to the first, so a dialog listed after
     * the activity's window is searched before it. Unlike the root form, this never returns null:
     * a miss fails the test and lists every text on screen.
     */
    private static <T extends View> T find(Class<T> cls, String text) {
        java.util.List<View> w = Phone.windows();
        for (int i = w.size() - 1; i >= 0; i--) {
            T t = find(w.get(i), cls, text);
            if (t != null) {
                return t;
            }
        }
        throw new AssertionError("no " + cls.getSimpleName() + " " + text + "\n" + Phone.texts());
    }

    /** Taps the text, or the nearest clickable row around it. */
    private void tapText(String text) {
        phone.tap(text);
    }

    /**
     * The header reads: its title and right label are not painted on their own colour, and the
     * label, where it shows a text, sits at the right edge.
     */
    private void headerReads() {
        com.galrovo.qysh.widget.HeaderView header = (com.galrovo.qysh.widget.HeaderView) phone.view(R.id.header_view);
        for (TextView t : new TextView[]{header.titleLabel, header.rightLabel}) {
            View v = t;
            // Climbs from each label, itself included, to the first view whose background is a
            // ColorDrawable, which is the colour painted behind it. Some ancestor must have one,
            // or the climb runs past the root.
            while (!(v.getBackground() instanceof android.graphics.drawable.ColorDrawable)) {
                v = (View) v.getParent();
            }
            // The label's current text colour and that background colour are compared as exact
            // ARGB ints.
            assertTrue(t.getText() + " on its own colour", ((android.graphics.drawable.ColorDrawable) v.getBackground()).getColor() != t.getCurrentTextColor());
        }
        android.graphics.Rect label = new android.graphics.Rect(), bar = new android.graphics.Rect();
        // A hidden or empty right label is skipped, since there is nothing to line up.
        if (header.rightLabel.isShown() && header.rightLabel.length() > 0) {
            assertTrue(header.rightLabel.getGlobalVisibleRect(label) && header.getGlobalVisibleRect(bar));
            // Global visible rects are in screen pixels, so equal right edges mean the label ends
            // exactly where the header ends.
            assertEquals(bar.right, label.right);
        }
    }

    /** The question's page fills the answer view's width, so the question reads across the screen. */
    private static void fillsWidth(View answer) {
        // Compares laid-out widths in pixels, so it only holds once layout has run; a narrower
        // first child fails with both widths shown.
        assertEquals(answer.getWidth(), ((ViewGroup) answer).getChildAt(0).getWidth());
    }

    /** Each heading of the question shows above the answers beside it. */
    private static int headingFirst(View v) {
        // Returns how many shown title_tv headings the subtree holds, so callers can require one
        // or more, or, for the link-line question, more than one.
        int shown = 0;
        if (v.getId() == R.id.title_tv && v.isShown()) {
            ViewGroup page = (ViewGroup) v.getParent();
            for (int i = 0; i < page.getChildCount(); i++) {
                // Every shown sibling in the heading's parent must have its top at or below the
                // heading's top. Hidden siblings are ignored, and the heading passes against
                // itself.
                assertTrue(((TextView) v).getText() + " below an answer", !page.getChildAt(i).isShown() || page.getChildAt(i).getTop() >= v.getTop());
            }
            shown++;
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                shown += headingFirst(((ViewGroup) v).getChildAt(i));
            }
        }
        return shown;
    }

    /** A photo tile: a square with its delete icon on its corner. */
    private static void tile(View photo, View delete) {
        android.graphics.Rect p = new android.graphics.Rect(), d = new android.graphics.Rect();
        // Both views must be at least partly on screen, or getGlobalVisibleRect returns false and
        // the check fails.
        assertTrue(photo.getGlobalVisibleRect(p) && delete.getGlobalVisibleRect(d));
        // The photo must be square in screen pixels, with no tolerance.
        assertEquals(p.width(), p.height());
        // contains requires the whole delete icon to lie within the photo's rect, not just to
        // touch it.
        assertTrue(p + " holds " + d, p.contains(d));
    }

    /** A finger drawn up the view, from its bottom to its top, as a user scrolls it. */
    private void swipeUp(View v) {
        long t = android.os.SystemClock.uptimeMillis();
        float x = v.getWidth() / 2f;
        int h = v.getHeight();
        // Down 10 px above the bottom, a 50 px move, a jump to 10 px from the top, then lift
        // there. The events go straight to the view's dispatchTouchEvent, not through a window.
        for (int[] step : new int[][]{{android.view.MotionEvent.ACTION_DOWN, h - 10}, {android.view.MotionEvent.ACTION_MOVE, h - 60}, {android.view.MotionEvent.ACTION_MOVE, 10}, {android.view.MotionEvent.ACTION_UP, 10}}) {
            // t += 100 runs after the first argument is read, so each event's time is 100 ms after
            // the one before. For example, with t = 1000 the down carries 1000 and 1100, and the
            // next event starts at 1100.
            android.view.MotionEvent e = android.view.MotionEvent.obtain(t, t += 100, step[0], x, step[1], 0);
            v.dispatchTouchEvent(e);
            e.recycle();
        }
        // Gives the scroll 500 ms to settle before the caller measures positions.
        phone.run(500);
    }

    /** Waits past the double-tap guard (ButtonUtils, on the wall clock), then taps. */
    private void press(int id) throws InterruptedException {
        // This is a real sleep, because the guard reads the wall clock, which the TestScheduler
        // does not move.
        Thread.sleep(810);
        phone.tap(id);
    }

    @Test
    public void quizAnsweredItemByItemShowsAccuracyAndReview() throws Exception {
        open("108", 0);
        phone.waitFor(TestTaskActivity.class);
        // The quiz has four questions: a choice, a judgment, a gap fill and a gap choice, answered
        // in that order below.
        assertTrue(Phone.texts().contains("题目数量：共4题"));
        press(R.id.btn_right_tv);
        phone.waitFor(TestTaskAnswerActivity.class);
        // Next stays disabled until the question has an answer.
        assertFalse(phone.view(R.id.btn_right_tv).isEnabled());
        headerReads();
        fillsWidth(phone.view(R.id.ordinary_choice_question_view));
        assertTrue(headingFirst(phone.view(R.id.ordinary_choice_question_view)) > 0);
        tapText("疋");
        // On each question, the first press checks the answer and shows 正确答案; the second moves to
        // the next question.
        press(R.id.btn_right_tv);
        assertTrue(Phone.texts(), Phone.texts().contains("正确答案：疋"));
        press(R.id.btn_right_tv);
        fillsWidth(phone.view(R.id.judgment_question_view));
        // Taps the judgment view's right_iv, choosing that the statement is correct.
        find(com.galrovo.qysh.widget.answer.JudgmentQuestionView.class, null).findViewById(R.id.right_iv).performClick();
        phone.run(0);
        press(R.id.btn_right_tv);
        assertTrue(Phone.texts(), Phone.texts().contains("正确答案：说法正确"));
        press(R.id.btn_right_tv);
        fillsWidth(phone.view(R.id.gap_filling_question_view));
        FillBlankView blank = find(FillBlankView.class, null);
        TextView question = find(blank, TextView.class, null);
        Spanned text = (Spanned) question.getText();
        // Tapping the first clickable span of the question text is what opens the blank for
        // typing; the EditText inside FillBlankView then takes the answer.
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(question);
        find(blank, EditText.class, null).setText("明月");
        // Lets the typed text reach the view before the press checks it.
        phone.run(0);
        press(R.id.btn_right_tv);
        press(R.id.btn_right_tv);
        View choice = find(com.galrovo.qysh.widget.answer.GapFillingChoiceQuestionView.class, null);
        fillsWidth(choice);
        // The flow layout's child 1 is the gap to fill; child 0 holds a piece of the sentence.
        View gap = ((ViewGroup) find(choice, com.zhy.view.flowlayout.TagFlowLayout.class, null)).getChildAt(1);
        // The sentence's own pieces are plain text, not chips like the blank and the choices.
        assertNull(((ViewGroup) ((ViewGroup) gap.getParent()).getChildAt(0)).getChildAt(0).getBackground());
        // At least 48 dp wide, converted to pixels by density; for example, 72 px at a density of
        // 1.5.
        assertTrue(gap.getWidth() >= 48 * gap.getResources().getDisplayMetrics().density);
        phone.tap(gap);
        // Tapping the gap opens the character choices under the prompt 选出正确的字.
        assertTrue(Phone.texts().contains("选出正确的字"));
        tapText("床");
        press(R.id.btn_right_tv);
        press(R.id.btn_right_tv);
        phone.waitFor(TestTaskCompleteActivity.class);
        // Three right out of four gives 3 / 4 × 100 = 75.0, shown with one decimal.
        assertEquals("75.0", ((TextView) phone.view(R.id.accuracy_tv)).getText().toString());
        assertTrue(Phone.texts().contains("正确：3"));
        assertTrue(Phone.texts().contains("错误：1"));
        // The last question submitted is the gap choice, and its userAnswer is a JSON array
        // holding the chosen character.
        assertEquals("[\"床\"]", lastSubmit().get("userAnswer").toString());
        // Opens question 2 from the result screen, which shows 2/4 and its right answer.
        tapText("第2题");
        phone.waitFor(TestTaskAnswerActivity.class);
        assertTrue(Phone.texts(), Phone.texts().contains("2/4") && Phone.texts().contains("正确答案：说法正确"));
        // Back on the result screen, the next task of submit type 0 is this quiz, now done.
        phone.back();
        phone.waitFor(TestTaskCompleteActivity.class);
        phone.tap(R.id.commit_tv);
        phone.waitFor(TestTaskActivity.class);
        // A finished quiz shows 查看详情 on its start screen in place of starting again.
        assertTrue(Phone.texts().contains("查看详情"));
        // The detail dialog's list scrolls within it and leaves its own close on the screen.
        press(R.id.btn_right_tv);
        assertTrue(Phone.texts(), Phone.texts().contains("第1题"));
        phone.tap(R.id.close_iv);
        // Only the activity's window is left, so the close icon dismissed the detail dialog.
        assertEquals(1, Phone.windows().size());
    }

    @Test
    public void linkLineQuizJoinedThroughItsViewIsJudgedByTheServer() throws Exception {
        open("111", 0);
        phone.waitFor(TestTaskActivity.class);
        press(R.id.btn_right_tv);
        phone.waitFor(TestTaskAnswerActivity.class);
        fillsWidth(phone.view(R.id.link_line_question_view));
        // A link-line question shows more than one heading, each above its own answers.
        assertTrue(headingFirst(phone.view(R.id.link_line_question_view)) > 1);
        tapText("床前明月光");
        tapText("低头思故乡");
        tapText("举头望明月");
        // After three taps not every line is linked, so submitting stays disabled.
        assertFalse(phone.view(R.id.btn_right_tv).isEnabled());
        tapText("床前明月光");
        tapText("疑是地上霜");
        tapText("举头望明月");
        tapText("低头思故乡");
        // Once the second pass has tapped all four lines, the answer counts as complete and Next
        // enables.
        assertTrue(phone.view(R.id.btn_right_tv).isEnabled());
        press(R.id.btn_right_tv);
        press(R.id.btn_right_tv);
        phone.waitFor(TestTaskCompleteActivity.class);
        // The server judged the links all right, so the accuracy is 100.0.
        assertEquals("100.0", ((TextView) phone.view(R.id.accuracy_tv)).getText().toString());
        // The submitted answer carries the links under leftAnswer.
        assertTrue(lastSubmit().get("userAnswer").toString().contains("leftAnswer"));
        // Review: the joined lines and the right pairs (床前明月光 in the view and in the answer list).
        tapText("第1题");
        phone.waitFor(TestTaskAnswerActivity.class);
        // With limit -1, split keeps trailing empty pieces, so n matches always give n + 1 pieces.
        // Two matches means the line shows once in the view and once in the answer list.
        assertEquals(2, Phone.texts().split("床前明月光", -1).length - 1);
    }

    @Test
    public void linkLineQuizListeningRowsEachPlayTheirOwnRecording() throws Exception {
        // Edits task 111 on the server before it is opened. Two copies of the first row are
        // appended, each with titleType 1 and a question URL that points at a recording in the
        // server's files.
        com.google.gson.JsonArray rows = Phone.server().db.getAsJsonObject("taskWorks").getAsJsonObject("111")
                .getAsJsonArray("missionList").get(0).getAsJsonObject().getAsJsonArray("questionArray");
        for (String name : new String[]{"mingyue.wav", "guxiang.wav"}) {
            // deepCopy gives each appended row its own object, so setting its fields leaves row 0
            // unchanged.
            JsonObject listen = rows.get(0).getAsJsonObject().deepCopy();
            listen.addProperty("titleType", 1);
            listen.addProperty("question", Phone.server().baseUrl() + "files/" + name);
            rows.add(listen);
        }
        open("111", 0);
        phone.waitFor(TestTaskActivity.class);
        press(R.id.btn_right_tv);
        phone.waitFor(TestTaskAnswerActivity.class);
        androidx.recyclerview.widget.RecyclerView list = phone.view(R.id.link_line_question_view).findViewById(R.id.mRecyclerView);
        // The second listening row is bound last; each row's button still plays its own, also while the other plays.
        for (String name : new String[]{"mingyue.wav", "guxiang.wav"}) {
            // The test reads the two listening rows at adapter positions 1 and 2.
            int row = name.equals("mingyue.wav") ? 1 : 2;
            // Scrolls to the row first so its view holder is bound; otherwise
            // findViewHolderForAdapterPosition can return null.
            list.scrollToPosition(row);
            phone.run(100);
            phone.tap(list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.pause_iv));
            // Checks that the tapped row played its own recording, even while the other row's may
            // still be playing.
            phone.hears(name);
        }
    }

    @Test
    public void subjectiveQuizIsAnsweredWithAnAlbumPhoto() throws Exception {
        // The photo must be on the phone before the album picker lists it.
        albumPhoto();
        open("112", 0);
        phone.waitFor(TestTaskActivity.class);
        press(R.id.btn_right_tv);
        phone.waitFor(TestTaskAnswerActivity.class);
        // Next stays disabled until a photo has been added.
        assertFalse(phone.view(R.id.btn_right_tv).isEnabled());
        fillsWidth(phone.view(R.id.subjective_question_view));
        assertTrue(headingFirst(phone.view(R.id.subjective_question_view)) > 0);
        phone.tap(R.id.add_image_iv);
        phone.tap(R.id.album_TextView);
        phone.waitFor(MyMultiImageSelectorActivity.class);
        phone.answer(true);
        // The album's photo shows in the picker (a local file, loaded as it is).
        assertTrue(phone.drawn((ImageView) phone.view(R.id.image_iv)));
        // Selection is made on select_tv's parent row, not on the label itself.
        tapParentOf(R.id.select_tv);
        phone.tap(R.id.commit_tv);
        phone.waitFor(TestTaskAnswerActivity.class);
        assertTrue(phone.view(R.id.btn_right_tv).isEnabled());
        // Back on the question, the photo tile must be square with its delete icon inside it.
        tile(phone.view(R.id.add_image_iv), phone.view(R.id.delete_iv));
        press(R.id.btn_right_tv);
        // The submitted answer names the album photo's file, paper.jpg.
        assertTrue(lastSubmit().toString(), lastSubmit().get("userAnswer").toString().contains("paper.jpg"));
        // Then the scored question; the accuracy counts it alone.
        press(R.id.btn_right_tv);
        tapText("李白");
        press(R.id.btn_right_tv);
        press(R.id.btn_right_tv);
        phone.waitFor(TestTaskCompleteActivity.class);
        assertEquals("100.0", ((TextView) phone.view(R.id.accuracy_tv)).getText().toString());
    }

    @Test
    public void aTaskWithoutIdOrOfAnotherClassDoesNotOpen() throws Exception {
        open("", 0);
        // An empty id never reaches a task screen; the app shows 数据异常 as a toast.
        assertEquals("数据异常", Phone.toast());
        phone.back();
        phone.run(0);
        open("110", 0);
        // Task 110 opened with type 0 leaves the web page current, and the server has no
        // submission at all.
        assertTrue(phone.current() instanceof WebActivity);
        assertEquals("[]", Phone.server().db.getAsJsonArray("taskSubmits").toString());
    }

    /** A photo of the paper in the phone's album (its Pictures folder, which the media store lists). */
    private static String albumPhoto() throws Exception {
        // Uses the public Pictures folder on external storage; mkdirs creates it if it is missing.
        File f = new File(android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_PICTURES), "paper.jpg");
        f.getParentFile().mkdirs();
        // A white 1200×1600 page; the custom task test expects its upload to come back as
        // 960×1280.
        Bitmap b = Bitmap.createBitmap(1200, 1600, Bitmap.Config.ARGB_8888);
        b.eraseColor(Color.WHITE);
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        return f.getAbsolutePath();
    }

    /** On the camera screen: close the shooting tip, pick the paper's photo from the album, submit. */
    private void photographAndSubmit() throws Exception {
        // waitFor returns the live activity, so its camera's parameters can be read.
        MyCameraActivity camera = phone.waitFor(MyCameraActivity.class);
        phone.tap(R.id.close_tv);
        phone.tap(R.id.flash_iv);
        // One tap on the flash icon sets the camera to torch mode.
        assertEquals(Camera.Parameters.FLASH_MODE_TORCH, camera.mCamera.getParameters().getFlashMode());
        phone.tap(R.id.commit_tv);
        // Submitting with no photo only shows 请上传照片 and stays on the camera.
        assertEquals("请上传照片", Phone.toast());
        phone.tap(R.id.album_iv);
        MyMultiImageSelectorActivity picker = phone.waitFor(MyMultiImageSelectorActivity.class);
        phone.answer(true);
        tapParentOf(R.id.select_tv);
        phone.tap(R.id.commit_tv);
        phone.run(0);
        // One photo chosen out of a limit of five.
        assertTrue(Phone.texts(), Phone.texts().contains("确定(1/5)"));
        assertTrue(phone.drawn((ImageView) phone.view(R.id.image_iv)));
        tile(phone.view(R.id.image_iv), phone.view(R.id.delete_iv));
        phone.tap(R.id.commit_tv);
        phone.waitFor(TaskCompleteActivity.class);
    }

    /**
     * Clicks the parent of the view, as the picker's rows take the click, then runs the looper
     * once.
     */
    private void tapParentOf(int id) {
        ((View) phone.view(id).getParent()).performClick();
        phone.run(0);
    }

    @Test
    public void dictationPlaysWordsThenPhotoOfPaperIsUploadedAndSubmitted() throws Exception {
        albumPhoto();
        open("102", 0);
        phone.waitFor(DictationWriteActivity.class);
        assertTrue(Phone.texts().contains("听写任务"));
        phone.tap(R.id.btn_left_tv);
        phone.waitFor(com.galrovo.qysh.ui.activity.task.DictationWritePlayAudioActivity.class);
        // The play screen lists both words: 共2个字词.
        assertTrue(Phone.texts().contains("共2个字词") && Phone.texts().contains("故乡"));
        headerReads();
        phone.back();
        phone.waitFor(DictationWriteActivity.class);
        phone.tap(R.id.btn_right_tv);
        phone.waitFor(PrepareDictationTaskActivity.class);
        headerReads();
        phone.tap(R.id.start_layout);
        DictationTaskCountDownActivity countDown = phone.waitFor(DictationTaskCountDownActivity.class);
        assertTrue(Phone.texts().contains("1/2"));
        // The word's audio plays to its end, then the 10-second countdown runs and moves on.
        phone.hears("mingyue.wav");
        // The countdown starts only after the word's audio ends. This polls up to 50 × 100 ms for
        // its subscription before ticking, because ticks spent before the timer exists would be
        // lost to it.
        for (int i = 0; i < 50 && countDown.subscription == null; i++) {
            phone.run(100);
        }
        tick(3);
        // Ten seconds minus the three ticked leaves 7″.
        assertEquals("7″", ((TextView) phone.view(R.id.time_tv)).getText().toString());
        // Seven more ticks reach zero, and the screen moves on to word 2/2.
        tick(7);
        assertTrue(Phone.texts().contains("2/2"));
        phone.hears("guxiang.wav");
        phone.tap(R.id.btn_right_tv);
        phone.waitFor(DictationTaskTextActivity.class);
        assertTrue(Phone.texts().contains("明月") && Phone.texts().contains("故乡"));
        phone.tap(R.id.commit_tv);
        phone.tap("确定").answer(true);
        photographAndSubmit();
        JsonObject sub = lastSubmit();
        assertEquals("102", sub.get("teacherTaskId").getAsString());
        JsonObject upload = Phone.server().db.getAsJsonArray("uploads").get(0).getAsJsonObject();
        // submitFile names the file the server stored for the first upload.
        assertTrue(sub.get("submitFile").getAsString().contains(upload.get("fileName").getAsString()));
        // The finished task: its detail shows the words and the photo, which opens full-screen.
        phone.tap(R.id.commit_tv);
        phone.waitFor(DictationWriteActivity.class);
        phone.tap(R.id.btn_right_tv);
        assertTrue(Phone.texts(), Phone.texts().contains("查看详情") && Phone.texts().contains("故乡"));
        phone.tap(R.id.task_iv);
        ImagePagerActivity pager = phone.waitFor(ImagePagerActivity.class);
        // submitFile is a comma-separated list, and the pager shows exactly those URLs in that
        // order.
        assertEquals(java.util.Arrays.asList(sub.get("submitFile").getAsString().split(",")), pager.imgUrls);
    }

    @Test
    public void memoryWriteTapStartThenEndThenPhotoTakenWithTheCameraIsSubmitted() throws Exception {
        albumPhoto();
        open("103", 0);
        phone.waitFor(DictationWriteActivity.class);
        assertTrue(Phone.texts().contains("默写静夜思全文。请准备好纸和笔，在纸上默写出内容"));
        // Opens the linked accumulation card, which shows the poem's notes.
        phone.tap(R.id.to_card_tv);
        phone.waitFor(com.galrovo.qysh.ui.activity.accumulat.AccumulationSheetDetailActivity.class);
        assertTrue(Phone.texts(), Phone.texts().contains("疑：好像。"));
        // The card is closed by finishing the activity directly, not with the back key.
        phone.current().finish();
        phone.waitFor(DictationWriteActivity.class);
        phone.tap(R.id.btn_right_tv);
        phone.waitFor(PrepareDictationTaskActivity.class);
        phone.tap(R.id.start_layout);
        // The first tap starts the writing, and the button's text turns to 默写结束.
        assertTrue(Phone.texts().contains("默写结束"));
        phone.tap(R.id.start_layout);
        phone.tap("确定").answer(true);
        phone.waitFor(MyCameraActivity.class);
        phone.tap(R.id.close_tv);
        // Takes the photo with the camera itself instead of the album.
        phone.tap(R.id.shoot_iv);
        assertTrue(Phone.texts(), Phone.texts().contains("确定(1/5)"));
        assertTrue(phone.drawn((ImageView) phone.view(R.id.image_iv)));
        phone.tap(R.id.commit_tv);
        phone.waitFor(TaskCompleteActivity.class);
        // The submission is for the task's one segment, questionId 5401.
        assertEquals("5401", lastSubmit().get("questionId").getAsString());
        assertTrue(lastSubmit().get("submitFile").getAsString().length() > 0);
        // The teacher adds a second segment: the handed-in one still shows its photo, though the
        // task as a whole is open again.
        com.google.gson.JsonArray segments = Phone.server().db.getAsJsonObject("taskWorks").getAsJsonObject("103").getAsJsonArray("missionList");
        // The added segment is a copy of the first with id 302, questionId 5402 and status 0. It
        // is put on the server after the submit, so the next load of the task sees it.
        JsonObject second = segments.get(0).getAsJsonObject().deepCopy();
        second.addProperty("id", 302);
        second.addProperty("questionId", 5402);
        second.addProperty("status", 0);
        segments.add(second);
        phone.tap(R.id.commit_tv);
        phone.waitFor(DictationWriteActivity.class);
        phone.tap(R.id.btn_right_tv);
        // The handed-in segment's photo still opens in the pager.
        phone.tap(R.id.task_iv);
        phone.waitFor(ImagePagerActivity.class);
    }

    @Test
    public void customTaskWithTextAndAPhotoTakenWithTheCameraIsUploadedSubmittedAndViewed() throws Exception {
        albumPhoto();
        open("104", 3);
        phone.waitFor(CustomTasksActivity.class);
        assertTrue(Phone.texts().contains("今晚观察月亮的样子，写一句话并拍照上传。"));
        phone.tap(R.id.enter_tv);
        EditCustomTaskActivity edit = phone.waitFor(EditCustomTaskActivity.class);
        // With no text and no photo, submit stays disabled.
        assertFalse(phone.view(R.id.submit_tv).isEnabled());
        phone.type(R.id.content_et, "月亮像小船。");
        // Text alone is not enough; a photo or video is needed as well.
        assertFalse(phone.view(R.id.submit_tv).isEnabled());
        // 拍照: the phone's camera app takes the photo into the app's file and hands it back.
        ((ViewGroup) phone.view(R.id.mRecyclerView)).getChildAt(0).performClick();
        phone.tap("拍照");
        phone.tap("确定").answer(true);
        // The last intent sent out of the app asks a camera app to capture an image.
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, phone.outside.get(phone.outside.size() - 1).getAction());
        // The camera's photo goes through the compression dialog before it shows.
        compressed();
        assertTrue(phone.view(R.id.submit_tv).isEnabled());
        tile(phone.view(R.id.mShapedImageView), phone.view(R.id.del_iv));
        // Once a photo is chosen, the video picker is hidden.
        assertFalse(edit.videoLayout.isShown());
        // The album's page added beside it, then the camera's photo deleted: the page alone is sent.
        phone.tap(((ViewGroup) phone.view(R.id.mRecyclerView)).getChildAt(1));
        phone.tap(R.id.album_TextView);
        phone.waitFor(MyMultiImageSelectorActivity.class);
        phone.answer(true);
        tapParentOf(R.id.select_tv);
        phone.tap(R.id.commit_tv);
        phone.waitFor(EditCustomTaskActivity.class);
        compressed();
        // The first del_iv found belongs to the camera's photo, so only the album's page stays.
        phone.tap(R.id.del_iv);
        compressed();
        phone.tap(R.id.submit_tv);
        phone.waitFor(CustomTasksActivity.class);
        JsonObject sub = lastSubmit();
        assertEquals("月亮像小船。", sub.get("submitContent").getAsString());
        String sent = sub.get("submitFile").getAsString();
        // A single file: no comma in submitFile.
        assertEquals(1, sent.split(",").length);
        assertTrue(sent.contains("/upload/"));
        BitmapFactory.Options page = new BitmapFactory.Options();
        page.inJustDecodeBounds = true;
        // Reads only the size of the stored file, found under java.io.tmpdir by the last path
        // segment of submitFile.
        BitmapFactory.decodeFile(new File(System.getProperty("java.io.tmpdir"), "standin-uploads/" + sent.substring(sent.lastIndexOf('/') + 1)).getPath(), page);
        // The 1200×1600 album page arrives as 960×1280, with each side × 0.8.
        assertEquals("960x1280", page.outWidth + "x" + page.outHeight);
        assertTrue(Phone.texts(), Phone.texts().contains("查看详情"));
        phone.tap(R.id.enter_tv);
        assertTrue(Phone.texts().contains("月亮像小船。"));
    }

    /** Once the photos' compression dialog has closed. */
    private void compressed() {
        // Polls up to 100 × 100 ms for the latest dialog to stop showing, and returns quietly if
        // it never does.
        for (int i = 0; i < 100 && org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing(); i++) {
            phone.run(100);
        }
    }

    @Test
    public void customTaskTeacherVideoPlaysInThePlayer() throws Exception {
        String url = Phone.server().db.getAsJsonObject("taskWorks").getAsJsonObject("105").get("video").getAsString();
        open("105", 3);
        phone.waitFor(CustomTasksActivity.class);
        // The teacher's video cover shows its length once loaded; this polls up to 5 s for it.
        for (int i = 0; i < 50 && !Phone.texts().contains("01:05"); i++) {
            phone.run(100);
        }
        assertTrue(Phone.texts(), Phone.texts().contains("01:05"));
        phone.tap(R.id.mImageView);
        VideoPlayerActivity player = phone.waitFor(VideoPlayerActivity.class);
        assertEquals(url, player.mVideoplayer.getCurrentUrl());
        player.mVideoplayer.startButton.performClick();
        phone.run(0);
        // State 0 after the start tap means the player is showing its mobile-data warning.
        if (player.mVideoplayer.currentState == 0) {
            phone.tap("继续播放"); // the player's warning that the phone is on mobile data
        }
        // The player's surface comes, it prepares and plays the video for its length.
        for (int i = 0; i < 50 && player.mVideoplayer.currentState != cn.jzvd.JZVideoPlayer.CURRENT_STATE_PLAYING; i++) {
            phone.run(100);
        }
        assertEquals(cn.jzvd.JZVideoPlayer.CURRENT_STATE_PLAYING, player.mVideoplayer.currentState);
        // 01:05 is 65 s, and the duration in ms divided by 1000 must match it.
        assertEquals(65, cn.jzvd.JZMediaManager.getDuration() / 1000);
    }

    @Test
    public void customTaskDoneWithOneLargeVideoIsCompressedUploadedSubmittedAndViewed() throws Exception {
        // A 2-second video of 600 KB: a short clip and a free box that fills it out.
        byte[] bytes = new byte[600 * 1024];
        byte[] short2s = Files.readAllBytes(new File(getClass().getResource("/clip.mp4").toURI()).toPath());
        System.arraycopy(short2s, 0, bytes, 0, short2s.length);
        // After the clip comes an MP4 box header: a 4-byte big-endian size (ByteBuffer's default
        // order) covering every remaining byte, then the type free. The clip must be shorter than
        // 614400 − 8 bytes.
        java.nio.ByteBuffer.wrap(bytes, short2s.length, 8).putInt(bytes.length - short2s.length).put("free".getBytes("ISO-8859-1"));
        // Uses the public Movies folder, where the gallery picker finds videos.
        File clip = new File(android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_MOVIES), "reading.mp4");
        clip.getParentFile().mkdirs();
        Files.write(clip.toPath(), bytes);
        open("105", 3);
        phone.waitFor(CustomTasksActivity.class);
        phone.tap(R.id.enter_tv);
        EditCustomTaskActivity edit = phone.waitFor(EditCustomTaskActivity.class);
        phone.type(R.id.content_et, "我的朗诵。");
        assertFalse(phone.view(R.id.submit_tv).isEnabled());
        phone.tap(R.id.video_update_iv);
        phone.tap(R.id.album_TextView);
        // The gallery picker lists the phone's videos: the one opens in its player, which confirms it.
        phone.waitFor(com.luck.picture.lib.PictureSelectorActivity.class);
        phone.answer(true);
        // Waits for the video's length label before tapping it.
        phone.waitForView(com.luck.picture.lib.R.id.tv_duration);
        Thread.sleep(810); // the picker drops a tap within 800 ms (of the wall clock) of the last one
        phone.tap("00:02");
        phone.waitFor(com.luck.picture.lib.PictureVideoPlayActivity.class);
        phone.tap("确定");
        // Polls up to 10 s for the compressed video's upload to finish.
        for (int i = 0; i < 100 && edit.uploadRes.isEmpty(); i++) {
            phone.run(100);
        }
        assertTrue(Phone.texts(), Phone.texts().contains("00:02"));
        // 600 KB in 2 s is over 256 KB/s: the video was compressed to MyData/out.mp4 before upload.
        assertTrue(edit.uploadRes.toString(), edit.uploadRes.get(0).endsWith("/MyData/out.mp4"));
        phone.tap(R.id.submit_tv);
        phone.waitFor(CustomTasksActivity.class);
        JsonObject sub = lastSubmit();
        assertEquals(1, sub.get("customFileType").getAsInt());
        assertEquals("我的朗诵。", sub.get("submitContent").getAsString());
        JsonObject upload = Phone.server().db.getAsJsonArray("uploads").get(0).getAsJsonObject();
        // The stored upload's size must equal the 614400-byte file's size.
        assertEquals(bytes.length, upload.get("size").getAsInt());
        // The submission names the same path the server recorded as sourcePath.
        assertEquals(upload.get("sourcePath").getAsString(), sub.get("submitFile").getAsString());
        // The finished task shows the text and the video's cover and length; the cover plays it.
        Thread.sleep(810);
        phone.tap(R.id.enter_tv);
        for (int i = 0; i < 50 && !Phone.texts().contains("00:02"); i++) {
            phone.run(100);
        }
        assertTrue(Phone.texts(), Phone.texts().contains("我的朗诵。") && Phone.texts().contains("00:02"));
        ((ViewGroup) phone.view(R.id.mRecyclerView)).getChildAt(0).performClick();
        VideoPlayerActivity player = phone.waitFor(VideoPlayerActivity.class);
        assertEquals(sub.get("submitFile").getAsString(), player.mVideoplayer.getCurrentUrl());
    }

    /** Says the text into the microphone between two taps on the record button (speech engine, WORD mode). */
    private void say(int record, String text) throws Exception {
        phone.record(record, new Microphone(text));
        // Polls the current activity's json field by reflection, up to 100 × 100 ms, for the
        // speech result. If none arrives, it returns and later checks fail instead.
        for (int i = 0; i < 100 && ReflectionHelpers.getField(phone.current(), "json") == null; i++) {
            phone.run(100);
        }
    }

    /** A stroke drawn with a finger on the handwriting pad. */
    private void write(View pad) {
        long t = android.os.SystemClock.uptimeMillis();
        // Touches down at (100, 100). Each of ten moves adds 20 px across and 3 px down, 20 ms
        // apart, ending at (300, 130). The stroke lifts there at t + 300.
        pad.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 100, 100, 0));
        for (int i = 1; i <= 10; i++) {
            pad.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 20 * i, android.view.MotionEvent.ACTION_MOVE, 100 + 20 * i, 100 + 3 * i, 0));
        }
        pad.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 300, android.view.MotionEvent.ACTION_UP, 300, 130, 0));
        phone.run(0);
    }

    @Test
    public void literacyCharacterReadAndHandwrittenThenTermReadThenComplete() throws Exception {
        open("101", 0);
        phone.waitFor(LiteracyTaskActivity.class);
        assertTrue(Phone.texts().contains("识字任务"));
        phone.tap(R.id.btn_right_tv);
        // Confirms the start dialog before the character card opens.
        phone.tap("确定").answer(true);
        phone.waitFor(LiteracyTaskCharacterActivity.class);
        String card = Phone.texts();
        // The card shows pinyin, radical, structure, stroke order and a word for 春.
        assertTrue(card, card.contains("chūn") && card.contains("日") && card.contains("上下结构") && card.contains("横、横、横、撇、捺、竖、横折、横、横") && card.contains("春天"));
        // The card first; 下一步 brings 开始朗读, its result 重录 and 下一个, and the writing step 提交.
        assertFalse(card, card.contains("开始朗读") || card.contains("重录") || card.contains("提交"));
        headerReads();
        // Scrolled down the card, the tabs 释义|词语|成语 stay at the top.
        swipeUp(phone.view(R.id.gradation_ScrollView));
        // After the swipe the tabs are still on screen.
        assertTrue(phone.view(R.id.title_LinearLayout).isShown());
        phone.tap(R.id.next_tv);
        say(R.id.record_layout, "春");
        assertFalse(Phone.texts(), Phone.texts().contains("开始朗读") || Phone.texts().contains("提交"));
        // The spoken 春 must score at least 60 before the next step.
        assertTrue((int) ReflectionHelpers.getField(phone.current(), "overallScore") >= 60);
        phone.tap(R.id.record_next_layout);
        // The writing pad lies below the tabs, not under them.
        android.graphics.Rect tabs = new android.graphics.Rect(), pad = new android.graphics.Rect();
        assertTrue(phone.view(R.id.title_LinearLayout).getGlobalVisibleRect(tabs) && phone.view(R.id.signature_pad).getGlobalVisibleRect(pad));
        // The pad's top must be at or below the tabs' bottom, in screen pixels.
        assertTrue(tabs + " " + pad, tabs.bottom <= pad.top);
        phone.tap(R.id.commit_tv);
        // Submitting an empty pad shows 请书写文字 and stays.
        assertEquals("请书写文字", Phone.toast());
        write(phone.view(R.id.signature_pad));
        phone.tap(R.id.commit_tv);
        phone.waitFor(LiteracyTaskWordsActivity.class);
        // On the default screen the term's meanings scroll up whole above 下一步, not under it.
        View meanings = phone.view(R.id.mRecyclerView);
        // Swipes the list's grandparent, the container that scrolls, not the list itself.
        swipeUp((View) meanings.getParent().getParent());
        android.graphics.Rect shown = new android.graphics.Rect(), next = new android.graphics.Rect();
        assertTrue(meanings.getGlobalVisibleRect(shown) && phone.view(R.id.next_layout).getGlobalVisibleRect(next));
        // The whole list height is visible and ends above 下一步.
        assertTrue(shown + " " + next, shown.height() == meanings.getHeight() && shown.bottom <= next.top);
        JsonObject sub = lastSubmit();
        assertEquals("5001", sub.get("questionId").getAsString());
        // The handwriting was uploaded, and its file is the one submitted for question 5001.
        assertTrue(Phone.server().db.getAsJsonArray("uploads").toString().contains(sub.get("submitFile").getAsString()));
        // The term's card first; 下一步 brings the recording bar, and its result 下一个.
        assertFalse(Phone.texts(), Phone.texts().contains("开始朗读"));
        phone.tap(R.id.next_layout);
        say(R.id.re_record_layout, "春天");
        phone.tap("下一个");
        phone.waitFor(TaskCompleteActivity.class);
        // Reading the term submits question 5101, which finishes the task and adds 101 to the
        // student's done list.
        assertEquals("5101", lastSubmit().get("questionId").getAsString());
        assertTrue(Phone.server().db.getAsJsonArray("students").get(0).getAsJsonObject()
                .getAsJsonArray("done").toString().contains("101"));
    }

}
