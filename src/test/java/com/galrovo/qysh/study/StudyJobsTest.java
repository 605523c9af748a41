/*
 * Drives the app's wrong-question book, exercise book, parent reward and collection book screens
 * under Robolectric. Each test gets a fresh Phone from setUp and logs in, often through a section
 * helper such as wrongBook, collections or detail. It then walks one screen flow in order,
 * checking both the text on screen and the records in Phone.server().db. Shared helpers read the
 * screen's text (texts, shows, page), look up db records by id (record) and make input: taps with
 * settling time, touch drags, date picks, and pauses long enough for a repeated tap to count. The
 * expected counts and ids depend on the records already in the server's db.
 */
package com.galrovo.qysh.study;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.galrovo.qysh.R;
import com.galrovo.qysh.adapter.WrongBookRevisedAdapter;
import com.galrovo.qysh.application.MyApplication;
import com.galrovo.qysh.bean.TaskMissionListBean;
import com.galrovo.qysh.dialog.ShareDialog;
import com.galrovo.qysh.ui.activity.accumulat.AccumulatedCharacterActivity;
import com.galrovo.qysh.ui.activity.home.collection.CollectionBookActivity;
import com.galrovo.qysh.ui.activity.home.collection.CollectionBookAddActivity;
import com.galrovo.qysh.ui.activity.home.collection.CollectionBookDetailActivity;
import com.galrovo.qysh.ui.activity.home.collection.CollectionBookShareModelActivity;
import com.galrovo.qysh.ui.activity.home.collection.CollectionBookShareMusicActivity;
import com.galrovo.qysh.ui.activity.home.collection.CollectionBookSharePreviewActivity;
import com.galrovo.qysh.ui.activity.home.exerciseBook.ExerciseBookActivity;
import com.galrovo.qysh.ui.activity.home.exerciseBook.ExerciseBookFilterActivity;
import com.galrovo.qysh.ui.activity.home.exerciseBook.ExtracurricularBookActivity;
import com.galrovo.qysh.ui.activity.home.reward.ParentsRewardActivity;
import com.galrovo.qysh.ui.activity.home.reward.ParentsRewardRecordActivity;
import com.galrovo.qysh.ui.activity.task.TextInventoryTaskActivity;
import com.galrovo.qysh.ui.activity.wrong.ExercisesRevisionActivity;
import com.galrovo.qysh.ui.activity.wrong.WrongBookActivity;
import com.galrovo.qysh.ui.activity.wrong.WrongBookRevisedActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import standin.host.Phone;
import standin.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class StudyJobsTest {

    /**
     * Replaced by setUp before each test. The instance helpers tap and wait through it, while the
     * static helpers read Phone's static texts, windows and server.
     */
    private Phone phone;

    @Before
    public void setUp() throws Exception {
        // A tall phone, so that each list shows all its rows.
        RuntimeEnvironment.setQualifiers("+w360dp-h1600dp");
        phone = Phone.boot();
    }

    /**
     * Reads the server-side result of an action, for example record("wrongQuestions",
     * "9101").get("revised") after a correct answer. It finds the entry of the db array named key
     * whose "id" field matches.
     */
    private static JsonObject record(String key, String id) throws Exception {
        return StandInServer.find(Phone.server().db.getAsJsonArray(key), "id", id);
    }

    private static String texts() {
        return Phone.texts();
    }

    /**
     * texts() is read once, so every string is checked against the same screen. The result is
     * false as soon as one string is missing, and true when no strings are given.
     */
    private static boolean shows(String... all) {
        String t = texts();
        for (String s : all) {
            if (!t.contains(s)) {
                return false;
            }
        }
        return true;
    }

    /** Taps the row, tab, tag or button that shows this text, on the topmost window that shows it. */
    private void tapText(String text) {
        // The first run gives views that are still loading time to appear so the text can be
        // found. The second lets the tap's effects land before the next check.
        phone.run(300);
        phone.tap(text);
        phone.run(300);
    }

    /** Each row of the wrong-question list shows its title, but a listening question's row. */
    private static void titlesShow(RecyclerView list, List<TaskMissionListBean> data) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TaskMissionListBean q = data.get(list.getChildAdapterPosition(row));
            if (q.getQuestionArray().size() > 1 || q.getQuestionArray().get(0).getTitleType() != 1) {
                assertTrue(q.getId() + " " + texts(), row.findViewById(R.id.title_tv).isShown());
            }
            // A row of several questions shows no player, on a row a listening question had too.
            assertFalse(q.getId() + "", q.getQuestionArray().size() > 1 && ((WrongBookRevisedAdapter.WrongBookRevisedHolder) list.getChildViewHolder(row)).audioLayout.isShown());
        }
    }

    /** A person's pause between two taps on a button that ignores quick repeats. */
    private void pause() throws InterruptedException {
        // Sleeps 850 ms of wall-clock time, longer than the 800 ms within which a guarded tap is
        // dropped. run(0) then lets the phone handle what became due.
        Thread.sleep(850);
        phone.run(0);
    }

    /** The texts of the tab page on show. */
    private static String page(CollectionBookActivity a) {
        // Only the fragment at the pager's current item is read, so text on the other tabs' pages
        // in fragmentList cannot satisfy a check.
        StringBuilder sb = new StringBuilder();
        collect(a.fragmentList.get(a.mViewPager.getCurrentItem()).getView(), sb);
        return sb.toString();
    }

    /**
     * A depth-first walk that appends each shown TextView's text followed by a newline. EditTexts
     * and buttons count too, since they are TextViews. A hidden group's children are never
     * visited.
     */
    private static void collect(View v, StringBuilder sb) {
        if (v.isShown() && v instanceof TextView) {
            sb.append(((TextView) v).getText()).append('\n');
        }
        for (int i = 0; v.isShown() && v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            collect(((ViewGroup) v).getChildAt(i), sb);
        }
    }

    /** A tap on the view with this id inside the shown view with the id `in`. */
    private void tapIn(int in, int id) {
        // performClick calls the click listener directly, with no touch events or hit test.
        // Looking up id inside `in` picks the copy in that container when the id also appears
        // elsewhere.
        phone.view(in).findViewById(id).performClick();
        phone.run(1000);
    }

    /** A finger drags the list up past its end. */
    private void swipeUp(int id) {
        // All four events share the downTime and eventTime t at the view's horizontal centre. The
        // finger goes down at y 600 and moves to 400, then 10, dragging the content upward past
        // its end. Each event is recycled after dispatch.
        View v = phone.view(id);
        long t = SystemClock.uptimeMillis();
        for (int[] step : new int[][]{{MotionEvent.ACTION_DOWN, 600}, {MotionEvent.ACTION_MOVE, 400}, {MotionEvent.ACTION_MOVE, 10}, {MotionEvent.ACTION_UP, 10}}) {
            MotionEvent e = MotionEvent.obtain(t, t, step[0], v.getWidth() / 2f, step[1], 0);
            v.dispatchTouchEvent(e);
            e.recycle();
        }
        phone.run(500);
    }

    /** Taps the n-th template card of the share pager. */
    private void tapCard(int n) {
        // getChildAt(n) indexes the pager's attached child views, not adapter positions, so n
        // counts the cards in child order.
        androidx.viewpager.widget.ViewPager pager = ((com.tmall.ultraviewpager.UltraViewPager) phone.view(R.id.m_ultra_ViewPager)).getViewPager();
        pager.getChildAt(n).findViewById(R.id.select_iv).performClick();
        phone.run(300);
    }

    /**
     * month is 1-based here, but DatePicker.updateDate takes a 0-based month: month 3 becomes
     * index 2. Every window is searched, and each shown picker that is found is set before 确定
     * confirms.
     */
    private void pickDate(int field, int year, int month, int day) {
        phone.tap(field);
        for (View w : Phone.windows()) {
            DatePicker p = findPicker(w);
            if (p != null) {
                p.updateDate(year, month - 1, day);
            }
        }
        tapText("确定");
    }

    /**
     * Descends into hidden groups too, but returns only a shown DatePicker: the first one found
     * depth-first, or null if there is none.
     */
    private static DatePicker findPicker(View v) {
        if (v instanceof DatePicker && v.isShown()) {
            return (DatePicker) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            DatePicker p = findPicker(((ViewGroup) v).getChildAt(i));
            if (p != null) {
                return p;
            }
        }
        return null;
    }

    // ---- D. Wrong-question book ----

    private void wrongBook() {
        phone.login();
        phone.tap(R.id.wrong_tv);
        phone.waitFor(WrongBookActivity.class);
    }

    @Test
    public void wrongBookSummary() throws Exception {
        wrongBook();
        // number_tv counts the questions still to revise and fixed_count_tv the revised ones.
        // Revising both pending questions in the next test turns 2 and 4 into 0 and 6.
        assertEquals("2", ((TextView) phone.view(R.id.number_tv)).getText().toString());
        assertEquals("4", ((TextView) phone.view(R.id.fixed_count_tv)).getText().toString());
        phone.tap("查看已订正");
        phone.waitFor(WrongBookRevisedActivity.class);
    }

    @Test
    public void reviseWrongQuestionsOneByOne() throws Exception {
        wrongBook();
        phone.tap(R.id.unfix_tv);
        phone.waitFor(ExercisesRevisionActivity.class);
        // The first pending question is a judgment question answered with left_iv or right_iv.
        assertTrue(texts(), shows("“床前明月光”的作者是李白。", "提交"));
        // The question's page fills the answer view's width.
        assertEquals(phone.view(R.id.judgment_question_view).getWidth(), ((android.view.ViewGroup) phone.view(R.id.judgment_question_view)).getChildAt(0).getWidth());
        // Until a side is picked, the submit button is disabled and the answer area stays hidden.
        assertFalse(phone.view(R.id.btn_right_tv).isEnabled() || phone.view(R.id.judgment_question_view).findViewById(R.id.answer_layout).isShown());
        // left_iv is the right answer here, as the shown 说法正确 and the revised flag confirm.
        tapIn(R.id.judgment_question_view, R.id.left_iv);
        phone.tap(R.id.btn_right_tv);
        assertTrue(texts(), shows("下一题", "正确答案：说法正确"));
        assertTrue(record("wrongQuestions", "9101").get("revised").getAsBoolean());
        // btn_right_tv is tapped twice in a row, and without the pause the second tap would fall
        // inside the repeat guard.
        pause();
        phone.tap(R.id.btn_right_tv);
        assertTrue(texts(), shows("“曲项向天歌”写的是鸭子。", "提交"));
        // A wrong answer shows the right one but leaves the question to revise.
        tapIn(R.id.judgment_question_view, R.id.left_iv);
        pause();
        phone.tap(R.id.btn_right_tv);
        assertTrue(texts(), shows("正确答案：说法错误", "下一题"));
        // A wrong answer leaves the record's revised flag false on the server.
        assertFalse(record("wrongQuestions", "9102").get("revised").getAsBoolean());
        pause();
        phone.tap(R.id.btn_right_tv);
        // On the retry, right_iv picks the right side, and only then does 9102 become revised.
        tapIn(R.id.judgment_question_view, R.id.right_iv);
        pause();
        phone.tap(R.id.btn_right_tv);
        assertTrue(record("wrongQuestions", "9102").get("revised").getAsBoolean());
        pause();
        // The tap after the last question leads back to the book, whose counters have been
        // refreshed.
        phone.tap(R.id.btn_right_tv);
        phone.waitFor(WrongBookActivity.class);
        assertEquals("0", ((TextView) phone.view(R.id.number_tv)).getText().toString());
        assertEquals("6", ((TextView) phone.view(R.id.fixed_count_tv)).getText().toString());
        phone.tap(R.id.unfix_tv);
        // With nothing left to revise, unfix_tv shows a toast instead of opening the revision
        // screen.
        assertEquals("暂无订正习题", Phone.toast());
    }

    @Test
    public void browseRevisedBySourceAndDate() throws Exception {
        // Twenty more revised questions, so the list has a second page.
        JsonArray all = Phone.server().db.getAsJsonArray("wrongQuestions");
        for (int i = 0; i < 20; i++) {
            // deepCopy keeps the later edits to one clone off the original entry and the other
            // clones. Ids 9200 to 9219 keep them apart.
            JsonObject q = all.get(2).getAsJsonObject().deepCopy();
            q.addProperty("id", 9200 + i);
            q.addProperty("lessonName", "复习" + i);
            all.add(q);
        }
        // The first of them, right after 静夜思's, is a listening question too.
        JsonObject listen = all.get(all.size() - 20).getAsJsonObject().getAsJsonArray("questionArray").get(0).getAsJsonObject();
        listen.addProperty("titleType", 1);
        // The clone takes 9107's question text with "mingyue" replaced by "chun", so its recording
        // is chun.wav and the playback loop can tell the two rows apart.
        listen.addProperty("question", record("wrongQuestions", "9107").getAsJsonArray("questionArray").get(0).getAsJsonObject()
                .get("question").getAsString().replace("mingyue", "chun"));
        // 练习本's entry (the second row of 全部) holds two questions.
        JsonArray two = all.get(3).getAsJsonObject().getAsJsonArray("questionArray");
        // Entry index 3 now holds two questions, so titlesShow requires its title to show and its
        // player to be hidden.
        two.add(two.get(0).deepCopy());
        wrongBook();
        phone.tap(R.id.view_fixed_tv);
        WrongBookRevisedActivity a = phone.waitFor(WrongBookRevisedActivity.class);
        // A page holds 20 rows. The 24 revised entries are the 4 already there plus the 20 clones,
        // so the swipe at the end brings the last 4.
        assertEquals(20, a.wrongBookRevisedAdapter.getItemCount());
        // The date filter panel starts hidden.
        assertEquals(View.GONE, a.screenContentLayout.getVisibility());
        // No empty band between 筛选 and the list.
        assertEquals(0, a.chooseLayout.getHeight());
        // A listening question's row plays its recording.
        phone.run(300);
        // Showing the listening row fetches its recording from the server, as the request log
        // records.
        assertTrue(Phone.server().log.toString(), Phone.server().log.toString().contains("GET files/mingyue.wav"));
        RecyclerView list = (RecyclerView) phone.view(R.id.mRecyclerView);
        // Each listening row's button plays that row's recording, also while the other row plays.
        list.scrollToPosition(3);
        phone.run(300);
        for (String heard : new String[]{"mingyue.wav", "chun.wav"}) {
            int row = heard.equals("chun.wav") ? 4 : 3;
            // Row 4 is tapped while row 3 may still be playing, which checks that the button
            // switches to its own recording.
            phone.tap(((WrongBookRevisedAdapter.WrongBookRevisedHolder) list.findViewHolderForAdapterPosition(row)).pauseIv);
            phone.hears(heard);
        }
        // Scrolling to the last loaded row lets the drag past the end reach the refresh layout's
        // load-more.
        list.scrollToPosition(19);
        phone.run(100);
        swipeUp(R.id.refreshLayout);
        assertEquals(24, a.wrongBookRevisedAdapter.getItemCount());
        // Rows bound again as the list scrolls show their titles.
        titlesShow(list, a.wrongBookRevisedAdapter.listData);
        phone.tap("来源");
        tapText("练习本");
        assertEquals(1, a.wrongBookRevisedAdapter.getItemCount());
        // The 练习本 entry's row shows its lesson and time, with no audio label and no separate 时间
        // line.
        assertTrue(texts(), shows("一单元·花的学校", "2024-03-05 09:00:00") && !shows("音频") && !shows("\n时间\n"));
        phone.tap(R.id.source_layout);
        tapText("全部");
        // Back on 全部, the list holds the first page of 20 again.
        assertEquals(20, a.wrongBookRevisedAdapter.getItemCount());
        // After 任务's rows (one a listening question), each row shows its question again.
        phone.tap(R.id.source_layout);
        tapText("任务");
        phone.tap(R.id.source_layout);
        tapText("全部");
        titlesShow(list, a.wrongBookRevisedAdapter.listData);
        phone.tap("筛选");
        // A start date with no end gives the end-check toast. An end earlier than the start gives
        // the date-error toast. A later end filters the list down to the one matching entry.
        pickDate(R.id.start_tv, 2024, 3, 9);
        phone.tap(R.id.complete_tv);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.wrong_book_revised_end_check_text), Phone.toast());
        pickDate(R.id.end_tv, 2024, 3, 2);
        phone.tap(R.id.complete_tv);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.wrong_book_revised_confirm_date_err_text), Phone.toast());
        pickDate(R.id.end_tv, 2024, 3, 31);
        phone.tap(R.id.complete_tv);
        phone.run(300);
        assertEquals(1, a.wrongBookRevisedAdapter.getItemCount());
        assertTrue(texts(), shows("三单元·古诗三首"));
        phone.tap(R.id.screen_layout);
        phone.run(300);
        // Reopening the panel keeps the last picked end date, written year-month-day with zero
        // padding.
        assertEquals("2024-03-31", ((TextView) phone.view(R.id.end_tv)).getText().toString());
    }

    // ---- N. Exercise book ----

    @Test
    public void exerciseBookLessonsAndPractice() throws Exception {
        phone.login();
        phone.tap(R.id.exercise_book_tv);
        phone.waitFor(ExerciseBookActivity.class);
        assertTrue(texts(), shows("语文三年级上册", "第一单元·大青树下的小学", "重难点", "共1个"));
        phone.tap(R.id.text_filter_layout);
        ExerciseBookFilterActivity filter = phone.waitFor(ExerciseBookFilterActivity.class);
        assertTrue(texts(), shows("第一单元", "第二单元", "大青树下的小学", "铺满金色巴掌的水泥道"));
        // filter_Layout only shows after grade_layout is tapped.
        assertFalse(filter.findViewById(R.id.filter_Layout).isShown());
        phone.tap(R.id.grade_layout);
        assertTrue(filter.findViewById(R.id.filter_Layout).isShown());
        tapText("花的学校");
        phone.tap(R.id.commit_tv);
        phone.waitFor(ExerciseBookActivity.class);
        assertTrue(texts(), shows("第一单元·花的学校"));
        tapText("重难点");
        TextInventoryTaskActivity task = phone.waitFor(TextInventoryTaskActivity.class);
        // Opening 重难点 from the exercise book sets the app-wide submit type to 10.
        assertEquals(10, (int) MyApplication.getInstance().getSubmitType());
        // The chosen lesson decides the task id passed to the task screen: 7003 here, and 7004 for
        // the extracurricular lesson below.
        assertEquals("7003", task.getIntent().getStringExtra(TextInventoryTaskActivity.TASK_WORK_TASK_ID));
        // Finishing the task screen and running the phone brings the exercise book back to the
        // front.
        task.finish();
        phone.run(0);
        // The extracurricular switch: its default book, then another through the book shelf.
        phone.tap(R.id.class_type_layout);
        phone.tap(R.id.album_TextView);
        assertTrue(texts(), shows("课外", "西游记", "第一单元·美猴王出世"));
        phone.tap(R.id.text_filter_layout);
        phone.waitFor(ExtracurricularBookActivity.class);
        tapText("西游记");
        phone.waitFor(ExerciseBookFilterActivity.class);
        tapText("美猴王出世");
        phone.tap(R.id.commit_tv);
        phone.waitFor(ExerciseBookActivity.class);
        tapText("重难点");
        assertEquals("7004", phone.waitFor(TextInventoryTaskActivity.class).getIntent().getStringExtra(TextInventoryTaskActivity.TASK_WORK_TASK_ID));
    }

    // ---- O. Parent rewards ----

    @Test
    public void parentRewardsReceiveAndHistory() throws Exception {
        phone.login();
        phone.tap(R.id.parents_reward_tv);
        phone.waitFor(ParentsRewardActivity.class);
        // The three counters are read as consecutive lines of screen text. Receiving turns 1, 2, 0
        // into 1, 3, 5 and removes the +10 entry.
        assertTrue(texts(), shows("1\n2\n0\n", "+10", "+5"));
        phone.tap(R.id.see_record_tv);
        phone.waitFor(ParentsRewardRecordActivity.class);
        assertTrue(texts(), shows("主动整理书包，获得糖豆+5", "未发放", "坚持每天阅读，获得糖豆+8", "已发放"));
        phone.current().finish();
        phone.run(0);
        phone.tap(R.id.receive_tv);
        assertTrue(texts(), shows("1\n3\n5\n") && !shows("+10"));
        // The received beans are stored on the first student record.
        assertEquals("135", Phone.server().db.getAsJsonArray("students").get(0).getAsJsonObject().get("beans").getAsString());
        phone.tap(R.id.receive_tv);
        // A second receive finds nothing left and only shows a toast.
        assertEquals("暂无可领取的奖励", Phone.toast());
        phone.tap(R.id.see_record_tv);
        phone.waitFor(ParentsRewardRecordActivity.class);
        assertFalse(texts(), shows("未发放"));
    }

    // ---- M. Collection book ----

    private CollectionBookActivity collections() {
        phone.login();
        phone.tap(R.id.collectibles_tv);
        return phone.waitFor(CollectionBookActivity.class);
    }

    @Test
    public void collectionsByLabelAndSearch() throws Exception {
        CollectionBookActivity a = collections();
        // The tab labels carry per-label counts. An item can carry more than one label, so 好词 and
        // 好句 together exceed 全部.
        assertTrue(texts(), shows("全部(3)", "好词(2)", "好句(2)"));
        String t = page(a);
        assertTrue(t, t.contains("读书破万卷，下笔如有神。") && t.contains("春风又绿江南岸") && t.contains("积累") && !t.contains("无数据"));
        tapText("好词(2)");
        t = page(a);
        assertTrue(t, t.contains("春风又绿江南岸") && !t.contains("读书破万卷，下笔如有神。"));
        tapText("全部(3)");
        EditText search = (EditText) phone.view(R.id.search_et);
        search.setText("春");
        // Calling onEditorAction with IME_ACTION_SEARCH stands for the keyboard's search key.
        // run(300) then lets the filtered page load.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        phone.run(300);
        t = page(a);
        assertTrue(t, t.contains("春风又绿江南岸") && !t.contains("读书破万卷，下笔如有神。"));
        tapText("春风又绿江南岸");
        assertEquals("8102", phone.waitFor(CollectionBookDetailActivity.class).id);
        phone.current().finish();
        phone.run(0);
        // Phone.find returns the view holding 春 on the first tab. The loop climbs its parents
        // until it reaches the clickable row.
        View row = Phone.find(a.fragmentList.get(0).getView(), "春");
        while (!row.isClickable()) {
            row = (View) row.getParent();
        }
        row.performClick();
        phone.waitFor(AccumulatedCharacterActivity.class);
        // Opened from a collection, the card has no 开始练习.
        phone.run(200);
        assertTrue(Phone.texts(), Phone.texts().contains("春暖花开") && !Phone.texts().contains("开始练习"));
    }

    @Test
    public void addSelfMadeCollection() throws Exception {
        collections();
        phone.tap(R.id.add_collection_iv);
        phone.waitFor(CollectionBookAddActivity.class);
        phone.tap(R.id.save_tv);
        // The label is checked before the content, so each save shows one missing field at a time.
        assertEquals("请选择所属标签", Phone.toast());
        tapText("好句");
        phone.tap(R.id.save_tv);
        assertEquals("请输入收藏内容", Phone.toast());
        StringBuilder text = new StringBuilder("海内存知己，天涯若比邻。");
        // The text is built 10 characters longer than 200. Both the counter and the saved record
        // show that only 200 are kept.
        while (text.length() < 210) {
            text.append('啊');
        }
        phone.type(R.id.content_et, text.toString());
        assertEquals("200/200字", ((TextView) phone.view(R.id.text_count_tv)).getText().toString());
        phone.tap(R.id.save_tv);
        phone.waitFor(CollectionBookActivity.class);
        assertEquals("保存成功", Phone.toast());
        assertTrue(texts(), shows("全部(4)", "好句(3)", "海内存知己"));
        // The new collection gets id 8205, and the single 好句 label is stored as baseData "c2".
        JsonObject c = record("studyCollections", "8205");
        assertEquals(200, c.get("content").getAsString().length());
        assertEquals("c2", c.get("baseData").getAsString());
    }

    private CollectionBookDetailActivity detail(String text) {
        collections();
        tapText(text);
        return phone.waitFor(CollectionBookDetailActivity.class);
    }

    @Test
    public void viewUncollectAndEdit() throws Exception {
        detail("读书破万卷，下笔如有神。");
        assertTrue(texts(), shows("自主添加", "好句", "已收藏", "编辑"));
        phone.tap(R.id.collect_layout);
        assertEquals("取消收藏成功", Phone.toast());
        // Uncollecting sets the record's status to false, and collecting again sets it back to
        // true.
        assertFalse(record("studyCollections", "8101").get("status").getAsBoolean());
        assertTrue(texts(), shows("收藏") && !shows("已收藏"));
        phone.tap(R.id.collect_layout);
        assertEquals("收藏成功", Phone.toast());
        assertTrue(record("studyCollections", "8101").get("status").getAsBoolean());
        phone.tap(R.id.right_tv);
        phone.waitFor(CollectionBookAddActivity.class);
        assertTrue(texts(), shows("编辑收藏"));
        assertEquals("读书破万卷，下笔如有神。", ((TextView) phone.view(R.id.content_et)).getText().toString());
        // Tapping 好词 adds it to the existing 好句, so baseData becomes "c1,c2" in the order the
        // detail lists them.
        tapText("好词");
        phone.type(R.id.content_et, "读书破万卷");
        phone.tap(R.id.save_tv);
        phone.waitFor(CollectionBookDetailActivity.class);
        // phone.type replaced the whole content, so the detail shows just the new line.
        assertTrue(texts(), shows("读书破万卷\n", "好词,好句"));
        assertEquals("c1,c2", record("studyCollections", "8101").get("baseData").getAsString());
    }

    @Test
    public void shareCollectionAsCard() throws Exception {
        collections();
        // The search starts at the topmost window, and the loop climbs from the text holding 春 to
        // its clickable row so the row's own share_iv is tapped.
        View row = Phone.find(Phone.windows().get(Phone.windows().size() - 1), "春");
        while (!row.isClickable()) {
            row = (View) row.getParent();
        }
        row.findViewById(R.id.share_iv).performClick();
        phone.waitFor(CollectionBookDetailActivity.class);
        phone.tap(R.id.share_iv);
        phone.waitFor(CollectionBookShareModelActivity.class);
        // A template shows at its size.
        View card = ((com.tmall.ultraviewpager.UltraViewPager) phone.view(R.id.m_ultra_ViewPager)).getViewPager().getChildAt(0).findViewById(R.id.share_iv);
        // A width and height over 100 on both sides show the template image was laid out at a real
        // size.
        assertTrue(card.getWidth() + "x" + card.getHeight(), card.getWidth() > 100 && card.getHeight() > 100);
        phone.tap(R.id.next_tv);
        assertEquals("请选择分享模板", Phone.toast());
        // The members-only template (the second card) stays closed to the unpaid student.
        tapCard(1);
        phone.tap(R.id.next_tv);
        assertTrue(texts(), shows("开通会员即可获得权限"));
        tapText("取消");
        tapCard(0);
        phone.tap(R.id.next_tv);
        phone.waitFor(CollectionBookShareMusicActivity.class);
        phone.tap(R.id.next_tv);
        assertEquals("请选择分享音乐", Phone.toast());
        // 高山流水 is a members-only music, refused like the second template.
        tapText("高山流水");
        phone.tap(R.id.next_tv);
        assertTrue(texts(), shows("开通会员即可获得权限"));
        tapText("取消");
        tapText("春江花月");
        phone.tap(R.id.next_tv);
        CollectionBookSharePreviewActivity p = phone.waitFor(CollectionBookSharePreviewActivity.class);
        assertTrue(texts(), shows("春"));
        // Draining first empties the request log, so the next drain holds only requests made by
        // the music tap.
        Phone.server().drain();
        phone.tap(R.id.music_iv);
        assertTrue(Phone.server().drain().toString().contains("files/hua.wav"));
        phone.tap(R.id.share_tv);
        // The share record stores the picked music 71, background 61 and the shared collection
        // 8103.
        JsonObject share = Phone.server().db.getAsJsonArray("collectionShares").get(0).getAsJsonObject();
        assertEquals("71", share.get("musicId").getAsString());
        assertEquals("61", share.get("backgroundId").getAsString());
        assertEquals("8103", share.get("collectionId").getAsString());
        // The share dialog is found by its fragment tag on the preview screen, and its url is then
        // compared with the expected share page.
        ShareDialog dialog = (ShareDialog) ((FragmentActivity) p).getSupportFragmentManager().findFragmentByTag("ShareDialog");
        assertEquals("https://app.example/h5-student/#/collectShare?id=600001", dialog.url);
    }
}
