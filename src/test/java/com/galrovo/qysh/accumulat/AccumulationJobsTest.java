/*
 * Robolectric tests of daily accumulation (plans, packages, rankings, records) and of the
 * accumulation tab (categories, item lists, filters, cards, search, collections, practice). Each
 * test logs in through login() and navigates with the daily, category and characterList helpers.
 * Some tests change the seeded data in Phone.server().db first, and checks read screen text,
 * toasts, view positions and the request log. collect and texts walk view trees, and page and text
 * read the pager's current page. phoneScreen must be set before login(), since login() reads it to
 * choose the screen size.
 */
package com.galrovo.qysh.accumulat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.galrovo.qysh.R;
import com.galrovo.qysh.application.MyApplication;
import com.galrovo.qysh.ui.activity.WebActivity;
import com.galrovo.qysh.ui.activity.accumulat.AccumulatedCharacterActivity;
import com.galrovo.qysh.ui.activity.accumulat.AccumulatedDetailActivity;
import com.galrovo.qysh.ui.activity.accumulat.AccumulatedHomeActivity;
import com.galrovo.qysh.ui.activity.accumulat.AccumulationBookDetailActivity;
import com.galrovo.qysh.ui.activity.accumulat.AccumulationMultiDetailActivity;
import com.galrovo.qysh.ui.activity.accumulat.AccumulationSearchActivity;
import com.galrovo.qysh.ui.activity.accumulat.AccumulationSheetDetailActivity;
import com.galrovo.qysh.ui.activity.dailyaccumulation.DailyAccumulationActivity;
import com.galrovo.qysh.ui.activity.dailyaccumulation.DailyAccumulationPackageActivity;
import com.galrovo.qysh.ui.activity.dailyaccumulation.DailyAccumulationRankActivity;
import com.galrovo.qysh.ui.activity.dailyaccumulation.PackageDetailActivity;
import com.galrovo.qysh.ui.activity.dailyaccumulation.PlanListActivity;
import com.galrovo.qysh.ui.activity.dailyaccumulation.StudyRecordsActivity;
import com.galrovo.qysh.ui.activity.games.IdiomsLianActivity;
import com.galrovo.qysh.ui.activity.task.LiteracyTaskActivity;
import com.galrovo.qysh.ui.activity.task.LiteracyTaskCharacterActivity;
import com.galrovo.qysh.ui.activity.task.ReadAloudActivity;
import com.galrovo.qysh.ui.activity.task.ReadingTaskActivity;
import com.galrovo.qysh.ui.activity.task.TaskCompleteActivity;
import com.galrovo.qysh.ui.activity.task.TaskGradedActivity;
import com.galrovo.qysh.utils.audio.MediaPlayerUtil;
import com.galrovo.qysh.widget.MRatingBar;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.host.Microphone;
import standin.host.Phone;

/** Daily accumulation and accumulation, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class AccumulationJobsTest {

    /**
     * Set by login() or by a test's own boot. JUnit makes a new instance for each test, so phone
     * and phoneScreen never carry over.
     */
    private Phone phone;

    /** Whether the test runs on the phone's own 320x470 screen, where what doesn't fit falls off it. */
    private boolean phoneScreen;

    /** A tall screen, so that the lists lay out all their rows (or the phone's own); then log in. */
    private void login() throws Exception {
        // Qualifiers are set before Phone.boot so that every activity starts with the 400x3000 dp
        // configuration. With phoneScreen true the default screen stays.
        if (!phoneScreen) {
            RuntimeEnvironment.setQualifiers("+w400dp-h3000dp");
        }
        phone = Phone.boot();
        phone.login();
    }

    /**
     * Opens the daily accumulation screen from the home page's accumulation entry.
     */
    private void daily() throws Exception {
        login();
        phone.tap(R.id.accumulation_layout);
        phone.waitFor(DailyAccumulationActivity.class);
    }

    /** The accumulation tab, then a category's home screen. */
    private void category(String name) throws Exception {
        login();
        phone.tap(R.id.home_tab_accumulated_Layout);
        tapText(name);
        phone.waitFor(AccumulatedHomeActivity.class);
    }

    /** Accumulation tab → 生字 → the list of its characters (查看详情). */
    private void characterList() throws Exception {
        // Goes to the 生字 category home, then to its item list through 查看详情.
        category("生字");
        phone.tap(R.id.see_detail_tv);
        phone.waitFor(AccumulatedDetailActivity.class);
    }

    /** Taps the row or item that shows this text. */
    private void tapText(String text) {
        phone.tap(text);
    }

    /** Turns the first wheel of the picker on top to this index and confirms. */
    private void pick(int index) {
        // The last window is taken as the one on top. Its first NumberPicker in depth-first order
        // is the first wheel. For example, pick(3) on the grade wheel shows "四年级 上" in
        // anotherGradeHasNoTask.
        List<NumberPicker> wheels = new ArrayList<>();
        List<View> w = Phone.windows();
        collect(w.get(w.size() - 1), NumberPicker.class, wheels);
        wheels.get(0).setValue(index);
        tapText("确定");
    }

    /**
     * Depth-first and pre-order: a matching view comes before its descendants, and children are
     * visited by index. A ViewGroup that matches is added and also searched.
     */
    private static <T> void collect(View v, Class<T> cls, List<T> out) {
        if (cls.isInstance(v)) {
            out.add(cls.cast(v));
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), cls, out);
            }
        }
    }

    /** The texts of one view tree (a list row, a pager's page), one line each. */
    private static String texts(View root) {
        // Hidden TextViews add nothing, so "a\nb\n" in the result means two shown texts next to
        // each other in tree order.
        List<TextView> all = new ArrayList<>();
        collect(root, TextView.class, all);
        StringBuilder sb = new StringBuilder();
        for (TextView t : all) {
            sb.append(t.isShown() ? t.getText() + "\n" : "");
        }
        return sb.toString();
    }

    /** The texts of the page the screen's pager shows. */
    private String page(List<? extends Fragment> pages) {
        // Indexes the fragment list by the pager's current item, so the list must be in the
        // pager's page order.
        ViewPager vp = (ViewPager) phone.view(R.id.mViewPager);
        return texts(pages.get(vp.getCurrentItem()).getView());
    }

    private String shown(int id) {
        return ((TextView) phone.view(id)).getText().toString();
    }

    /** The view has a size and shows on the screen, as it stands (nothing is scrolled to it). */
    private static void onScreen(View v) {
        // The failure message is the whole screen text, which shows what was there instead.
        assertTrue(Phone.texts(), v.getHeight() > 0 && v.getGlobalVisibleRect(new android.graphics.Rect()));
    }

    /** The view showing this text on the page the screen's pager shows. */
    private View text(List<? extends Fragment> pages, String text) {
        return Phone.find(pages.get(((ViewPager) phone.view(R.id.mViewPager)).getCurrentItem()).getView(), text);
    }

    /** Where the view stands in its window (x, y). */
    private int[] at(int id) {
        // Window coordinates, so [1] compares the tops of views in the same window, such as two
        // tabs in one row.
        int[] xy = new int[2];
        phone.view(id).getLocationInWindow(xy);
        return xy;
    }

    // ---- F. Daily accumulation

    @Test
    public void todaysItemOpensItsTaskScreen() throws Exception {
        daily();
        String t = Phone.texts();
        // The screen must show the grade, the plan's name and its progress "已完成1/3".
        assertTrue(t, t.contains("三年级") && t.contains("古诗每日诵读") && t.contains("已完成1/3"));
        // indexOf equals lastIndexOf when the text appears at most once, so this allows one 添加 or
        // none.
        assertEquals(t, t.indexOf("添加"), t.lastIndexOf("添加"));
        assertFalse(phone.current().findViewById(R.id.mViewPager).isShown());
        tapText("古诗每日诵读");
        ReadingTaskActivity task = phone.waitFor(ReadingTaskActivity.class);
        // Daily reading submits with type 4; the accumulation card tests below expect type 1.
        assertEquals(4, (int) MyApplication.getInstance().getSubmitType());
        // Today's poem is 《春晓》: its card, then its own text read aloud and submitted (day/submit).
        String poem = "春眠不觉晓，处处闻啼鸟。夜来风雨声，花落知多少。";
        assertEquals(poem, task.contentTv.getText().toString());
        phone.tap(R.id.to_card_tv);
        phone.waitFor(AccumulationSheetDetailActivity.class);
        assertTrue(Phone.texts(), Phone.texts().contains("孟浩然"));
        phone.back();
        phone.waitFor(ReadingTaskActivity.class);
        // Starts reading: confirm the dialog, answer the prompt that follows with yes, and the
        // read-aloud screen opens.
        phone.tap(R.id.btn_right_tv);
        phone.tap("确定");
        phone.answer(true);
        phone.waitFor(ReadAloudActivity.class);
        // The microphone reads the poem itself, so the grade must reach 90.
        phone.record(R.id.record_layout, new Microphone(poem));
        phone.waitFor(TaskGradedActivity.class);
        assertTrue(shown(R.id.score_tv), Double.parseDouble(shown(R.id.score_tv)) >= 90);
        phone.tap(R.id.commit_layout);
        phone.waitFor(TaskCompleteActivity.class);
        // After commit, the first dayReceives entry's done list must hold the poem's content id
        // 7202.
        String done = Phone.server().db.getAsJsonArray("dayReceives").get(0).getAsJsonObject().get("done").toString();
        assertTrue(done, done.contains("\"contentId\":7202"));
    }

    @Test
    public void whenTodaysItemIsDoneItSaysSo() throws Exception {
        // Today's poem was submitted (as the reading screen does through student/day/submit).
        JsonObject done = new JsonObject();
        // Today's date in the yyyy-MM-dd form the seed uses. It is added after login but before
        // the daily screen opens, so the screen loads it.
        done.addProperty("contentId", 7202);
        done.addProperty("date", new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date()));
        login();
        Phone.server().db.getAsJsonArray("dayReceives").get(0).getAsJsonObject().getAsJsonArray("done").add(done);
        phone.tap(R.id.accumulation_layout);
        phone.waitFor(DailyAccumulationActivity.class);
        tapText("古诗每日诵读");
        assertEquals("今日任务已完成", Phone.toast());
        assertTrue(phone.current() instanceof DailyAccumulationActivity);
    }

    @Test
    public void withNoPlanTheBannerShowsWhoStudied() throws Exception {
        // This test boots and logs in itself with another account, so it sets the tall screen here
        // rather than through login().
        RuntimeEnvironment.setQualifiers("+w400dp-h3000dp");
        phone = Phone.boot();
        phone.login("13800000003", Phone.PASSWORD);
        phone.tap(R.id.accumulation_layout);
        DailyAccumulationActivity a = phone.waitFor(DailyAccumulationActivity.class);
        // Lets the banner load; the banner must be visible and hold four entries.
        phone.run(100);
        assertEquals(View.VISIBLE, a.bannerLayout.getVisibility());
        assertTrue(Phone.texts(), Phone.texts().contains("王小红") && a.mBannerData.size() == 4);
    }

    @Test
    public void packagesByStatus() throws Exception {
        daily();
        tapText("更多");
        DailyAccumulationPackageActivity a = phone.waitFor(DailyAccumulationPackageActivity.class);
        assertTrue(Phone.texts().contains("古诗每日诵读"));
        assertEquals("已学(1)", shown(R.id.learned_tv));
        // Both status tabs share one row, and that row lies above the pager.
        assertTrue(at(R.id.learned_layout)[1] == at(R.id.not_learn_layout)[1] && at(R.id.not_learn_layout)[1] < at(R.id.mViewPager)[1]);
        assertTrue(page(a.fragmentList), page(a.fragmentList).contains("《静夜思》"));
        phone.tap(R.id.not_learn_layout);
        assertEquals("未学(1)", shown(R.id.not_learn_tv));
        assertTrue(page(a.fragmentList), page(a.fragmentList).contains("《咏鹅》"));
        // (?s) lets "." cross newlines, and (.*\n)? allows the bare number to be the first line. A
        // page such as "《咏鹅》\n12\n" would match, and that must not happen.
        assertFalse(page(a.fragmentList), page(a.fragmentList).matches("(?s)(.*\n)?\\d+\n.*")); // no bare day outside the month view
        phone.tap(R.id.learned_layout);
        // Waits for the learned page to slide back before tapping its row.
        phone.run(500); // the page slides in
        tapText("《静夜思》");
        phone.waitFor(ReadingTaskActivity.class);
        assertEquals(4, (int) MyApplication.getInstance().getSubmitType());
    }

    @Test
    public void learnedYearsAndDatesFollowTheRowAboveWhenScrolledBack() throws Exception {
        phoneScreen = true;
        login();
        // Sixteen poems learned over the turn of the year before 《静夜思》: eight in 2025, then two a day.
        JsonObject plan = Phone.server().db.getAsJsonArray("dayPlans").get(1).getAsJsonObject();
        com.google.gson.JsonArray contents = new com.google.gson.JsonArray();
        com.google.gson.JsonArray done = Phone.server().db.getAsJsonArray("dayReceives").get(0).getAsJsonObject().getAsJsonArray("done");
        for (int i = 0; i < 16; i++) {
            JsonObject c = new JsonObject(), d = new JsonObject();
            c.addProperty("id", 7250 + i);
            c.addProperty("content", "《诗" + i + "》");
            c.addProperty("itemId", "5401");
            contents.add(c);
            d.addProperty("contentId", 7250 + i);
            // i = 0 to 7 give 2025-12-24 to 2025-12-31. Then (i - 6) / 2 pairs the rest: i = 8 and
            // 9 give 2026-01-01, and so on up to i = 14 and 15, which give 2026-01-04.
            d.addProperty("date", i < 8 ? "2025-12-" + (24 + i) : "2026-01-0" + (i - 6) / 2);
            done.add(d);
        }
        contents.addAll(plan.getAsJsonArray("contents"));
        plan.add("contents", contents);
        phone.tap(R.id.accumulation_layout);
        phone.waitFor(DailyAccumulationActivity.class);
        tapText("更多");
        DailyAccumulationPackageActivity a = phone.waitFor(DailyAccumulationPackageActivity.class);
        RecyclerView list = a.fragmentList.get(0).getView().findViewById(R.id.mRecyclerView);
        // Scrolls down 200 px at a time until the list can go no further down, then up 60 px at a
        // time until it reaches the top. After each step the rows on screen are checked again, so
        // reused rows are caught.
        for (int dy : new int[]{200, -60}) { // a finger swipes to the end, then back up a little at a time
            do {
                list.scrollBy(0, dy);
                phone.run(0);
                for (int k = 0; k < list.getChildCount(); k++) {
                    View row = list.getChildAt(k);
                    int at = list.getChildAdapterPosition(row);
                    // The year shows only at positions 0 and 8, the first poem of each year.
                    assertEquals(at + "", at == 0 || at == 8, row.findViewById(R.id.year_tv).isShown());
                    // Counting from position 8, the second poem of each 2026 day (9, 11, 13, 15)
                    // has an empty day text, because its date repeats the row above.
                    assertEquals(at + "", at > 8 && at % 2 == 1, ((TextView) row.findViewById(R.id.day_tv)).getText().length() == 0);
                }
            } while (list.canScrollVertically(dy));
        }
    }

    @Test
    public void joinAPlanThenPlayItsIdiomGame() throws Exception {
        phoneScreen = true;
        daily();
        phone.tap(R.id.bottom_add_tv);
        PlanListActivity plans = phone.waitFor(PlanListActivity.class);
        assertTrue(page(plans.fragmentList), page(plans.fragmentList).contains("成语消消乐计划"));
        // The plan's summary on the current page must be visible without scrolling, on the phone's
        // own screen.
        onScreen(text(plans.fragmentList, "2天学完2个成语"));
        assertEquals(0, phone.view(R.id.tab_layout).getHeight()); // no empty band above the tabs
        // The grade's arrow stands in its row, beside 三年级.
        onScreen(phone.view(R.id.arrow_iv));
        // The arrow's vertical centre and the grade label's vertical centre must be less than 4 px
        // apart.
        assertTrue(Math.abs(at(R.id.arrow_iv)[1] + phone.view(R.id.arrow_iv).getHeight() / 2 - at(R.id.grade_tv)[1] - phone.view(R.id.grade_tv).getHeight() / 2) < 4);
        tapText("成语计划");
        phone.run(500); // the page slides in; the plan also stands on the 热门计划 page kept beside it
        tapText("成语消消乐计划");
        phone.waitFor(PackageDetailActivity.class);
        assertTrue(Phone.texts(), Phone.texts().contains("画蛇添足") && Phone.texts().contains("王小红\n实验小学 2026-01-06"));
        assertTrue(Phone.texts(), Phone.texts().contains("第2天\n亡羊补牢") && Phone.texts().contains("会员可学全部内容"));
        onScreen(phone.view(R.id.join_tv));
        // The join button spans the whole window width.
        assertEquals(phone.current().getWindow().getDecorView().getWidth(), phone.view(R.id.join_tv).getWidth());
        phone.tap(R.id.join_tv);
        // Joining shows the success toast and returns to the daily screen. run(500) lets the new
        // plan load there.
        assertEquals("添加成功", Phone.toast());
        phone.waitFor(DailyAccumulationActivity.class);
        phone.run(500);
        assertTrue(Phone.texts().contains("成语消消乐计划"));
        tapText("成语消消乐计划");
        phone.waitFor(IdiomsLianActivity.class);
        // Opening the joined plan starts the idiom game with the plan's two idioms as the first
        // round's answers.
        assertEquals("[画蛇添足, 守株待兔]", MyApplication.getInstance().getIdiomsLianBeanList().get(0).getResultList().toString());
    }

    @Test
    public void gradeFilterAndMembersOnlyPlan() throws Exception {
        daily();
        phone.tap(R.id.bottom_add_tv);
        PlanListActivity plans = phone.waitFor(PlanListActivity.class);
        tapText("唐诗精读会员计划");
        phone.waitFor(PackageDetailActivity.class);
        // A members-only plan shows the membership prompt instead of joining, and the dayReceives
        // count stays at 4.
        phone.tap(R.id.join_tv);
        assertTrue(Phone.texts().contains("开通会员即可获得权限"));
        assertEquals(4, Phone.server().db.getAsJsonArray("dayReceives").size());
        phone.current().finish();
        phone.waitFor(PlanListActivity.class);
        // Choosing 四年级 in the grade picker reloads the plan page: the fourth-grade plan appears
        // and the third-grade one is gone.
        phone.tap(R.id.grade_layout);
        tapText("四年级");
        phone.run(200);
        assertEquals("四年级", shown(R.id.grade_tv));
        String p = page(plans.fragmentList);
        assertTrue(p, p.contains("四年级成语计划") && !p.contains("成语消消乐计划"));
    }

    @Test
    public void rankings() throws Exception {
        daily();
        phone.tap(R.id.ranking_tv);
        DailyAccumulationRankActivity a = phone.waitFor(DailyAccumulationRankActivity.class);
        assertEquals("总", shown(R.id.total_tv));
        assertEquals(phone.view(R.id.total_layout).getTop(), phone.view(R.id.class_layout).getTop());
        String total = page(a.fragmentList);
        // The logged-in student must appear exactly once: indexOf >= 0 rules out absence, and
        // equality with lastIndexOf rules out a second row.
        assertTrue(total, total.contains("李小明") && total.indexOf("王小红") >= 0 && total.indexOf("王小红") == total.lastIndexOf("王小红"));
        // Four rank (the seed's 张小华 and 陈小雨 study 王小红's plan): the fourth, past the medals, reads 4.
        assertTrue(total, total.contains("4\n陈小雨"));
        // A medal lies over its row's number, so a reused row shows no stale number beside it;
        // a ranker is one row, the beans beside the name, lower than two avatars.
        List<RecyclerView> lists = new ArrayList<>();
        // The first RecyclerView in the current page's tree is the ranking list.
        collect(a.fragmentList.get(((ViewPager) phone.view(R.id.mViewPager)).getCurrentItem()).getView(), RecyclerView.class, lists);
        int medals = 0;
        for (int i = 0; i < lists.get(0).getChildCount(); i++) {
            View row = lists.get(0).getChildAt(i), medal = row.findViewById(R.id.medal_iv), rank = row.findViewById(R.id.rank_tv);
            View name = row.findViewById(R.id.name_tv), beans = row.findViewById(R.id.candy_tv);
            // Beans start at or right of the name's right edge and overlap it vertically, and the
            // row is shorter than two avatars.
            assertTrue(beans.getLeft() >= name.getRight() && beans.getTop() < name.getBottom() && row.getHeight() < 2 * row.findViewById(R.id.mImageView).getHeight());
            if (medal.isShown()) {
                int[] m = new int[2], r = new int[2];
                medal.getLocationInWindow(m);
                rank.getLocationInWindow(r);
                // x and y are the rank number's centre measured from the medal's top-left corner.
                // Both must fall inside the medal, so the medal covers the number.
                int x = r[0] + rank.getWidth() / 2 - m[0], y = r[1] + rank.getHeight() / 2 - m[1];
                assertTrue(x + "," + y, x >= 0 && y >= 0 && x < medal.getWidth() && y < medal.getHeight());
                medals++;
            }
        }
        // At least one row on screen showed a medal, so the loop really checked one.
        assertTrue(medals > 0);
        phone.tap(R.id.week_layout);
        // The weekly board shows 未上榜; the school board includes the student and the class board
        // does not.
        assertTrue(page(a.fragmentList), page(a.fragmentList).contains("未上榜"));
        phone.tap(R.id.school_layout);
        String school = page(a.fragmentList);
        assertTrue(school, school.contains("王小红"));
        phone.tap(R.id.class_layout);
        assertFalse(page(a.fragmentList), page(a.fragmentList).contains("王小红"));
    }

    @Test
    public void studyRecords() throws Exception {
        phoneScreen = true;
        daily();
        phone.tap(R.id.study_records_tv);
        StudyRecordsActivity a = phone.waitFor(StudyRecordsActivity.class);
        // The default records tab omits the poem plan, and choosing 古诗计划 shows it together with
        // its learned count.
        assertFalse(page(a.fragmentList).contains("古诗每日诵读"));
        tapText("古诗计划");
        String p = page(a.fragmentList);
        assertTrue(p, p.contains("古诗每日诵读") && p.contains("已学古诗"));
        // The tab row is as tall as its tabs: no blank band pushes the records down.
        androidx.recyclerview.widget.RecyclerView tabs = (androidx.recyclerview.widget.RecyclerView) phone.view(R.id.mRecyclerView);
        // The gap between the tab list's bottom and its last tab's bottom must be under 8 px.
        assertTrue(tabs.getHeight() - tabs.getChildAt(tabs.getChildCount() - 1).getBottom() < 8);
    }

    // ---- G. Accumulation

    @Test
    public void categoryCountsStudyAndPracticeUpdatesThem() throws Exception {
        login();
        phone.tap(R.id.home_tab_accumulated_Layout);
        // The view two levels above the 生字 label holds that category's counts, and one of them
        // reads 1.
        assertTrue(texts((View) phone.find("生字").getParent().getParent()).contains("1"));
        tapText("生字");
        phone.waitFor(AccumulatedHomeActivity.class);
        assertEquals("1", shown(R.id.accumulated_count_tv));
        // Before practice, 生字 has one item accumulated and two not; after 春 is submitted the
        // counts become 2 and 1.
        assertEquals("2", shown(R.id.not_accumulated_count_tv));
        assertTrue(Phone.texts().contains("三年级上册"));
        phone.tap(R.id.start_study_tv);
        phone.waitFor(AccumulatedCharacterActivity.class);
        assertEquals("春", shown(R.id.character_tv));
        assertTrue(Phone.texts(), Phone.texts().contains("春暖花开") && Phone.texts().contains("01\n一年的第一季。\n02\n比喻生机。"));
        phone.tap(R.id.commit_tv);
        phone.waitFor(ReadingTaskActivity.class);
        // Accumulation cards submit with type 1.
        assertEquals(1, (int) MyApplication.getInstance().getSubmitType());
        // Read aloud and submitted (student/task/submit, submit type 1), then back to the category.
        phone.tap(R.id.btn_right_tv);
        phone.tap("确定");
        phone.answer(true);
        phone.waitFor(ReadAloudActivity.class);
        phone.record(R.id.record_layout, new Microphone("春"));
        phone.waitFor(TaskGradedActivity.class);
        phone.tap(R.id.commit_layout);
        phone.waitFor(TaskCompleteActivity.class);
        // 春 is accumulated now, so the next task is another character's card.
        phone.tap(R.id.commit_tv);
        phone.waitFor(AccumulatedCharacterActivity.class);
        assertNotEquals("春", shown(R.id.character_tv));
        phone.back();
        phone.waitFor(AccumulatedHomeActivity.class);
        // Lets the category home reload its counts after coming back.
        phone.run(200);
        assertEquals("2", shown(R.id.accumulated_count_tv));
        assertEquals("1", shown(R.id.not_accumulated_count_tv));
    }

    @Test
    public void anotherGradeHasNoTask() throws Exception {
        category("生字");
        phone.tap(R.id.grade_tv);
        // pick(3) turns the grade wheel to 四年级 上. That grade has nothing accumulated, and starting
        // study gives the no-task toast.
        pick(3);
        assertEquals("四年级 上", shown(R.id.grade_tv));
        assertEquals("0", shown(R.id.accumulated_count_tv));
        phone.tap(R.id.start_study_tv);
        assertEquals("没有任务啦", Phone.toast());
    }

    @Test
    public void browseWithTabsAndFilters() throws Exception {
        phoneScreen = true;
        category("生字");
        // A real lesson list: 18 lessons of 三年级上 in 8 units (the seed has 2), each with a character.
        for (int i = 3; i <= 18; i++) {
            Phone.server().db.getAsJsonArray("accLessons").add(com.google.gson.JsonParser.parseString(String.format(
                    "{id: '%d', lessonName: '第%d课', unit: %d, grade: '3', volume: '1'}", 200 + i, i, Math.min(8, (i + 1) / 2))));
            Phone.server().db.getAsJsonArray("accItems").add(com.google.gson.JsonParser.parseString(String.format(
                    "{id: '%d', kind: 0, grade: '3', volume: '1', lessonId: '%d', bookType: 0, baseType: 0, type: '形声字', word: '%s'}",
                    6000 + i, 200 + i, "一二三四五六七八九十百千万山水火".charAt(i - 3))));
        }
        phone.tap(R.id.see_detail_tv);
        phone.waitFor(AccumulatedDetailActivity.class);
        String t = Phone.texts();
        // The to-accumulate tab opens first. 春 ends a line, the extracurricular 晓 is absent, the
        // accumulated tab reads 已积累（1）, and 重置 is hidden while the drawer is closed.
        assertTrue(t, t.contains("春\n") && !t.contains("晓") && t.contains("已积累（1）") && !t.contains("重置"));
        // Both list tabs share one row.
        assertTrue(at(R.id.accumulated_tab_layout)[1] == at(R.id.accumulate_tab_layout)[1]);
        phone.tap(R.id.accumulated_tab_layout);
        t = Phone.texts();
        assertTrue(t, t.contains("秋") && !t.contains("春\n"));
        phone.tap(R.id.accumulate_tab_layout);
        phone.tap(R.id.filter_tv);
        // Waits for the drawer to slide in before reading its texts.
        phone.run(600);
        t = Phone.texts();
        assertTrue(t, t.contains("学习范围\n") && t.contains("课文\n"));
        onScreen(phone.view(R.id.reset_tv));
        onScreen(phone.view(R.id.commit_tv));
        tapText("课外");
        // Scope 课外 with 确定 switches the list to extracurricular items: 晓 appears and 春 goes.
        phone.tap(R.id.commit_tv);
        t = Phone.texts();
        assertTrue(t, t.contains("晓") && !t.contains("春\n"));
        // The back key closes the open drawer, and the list stays.
        phone.tap(R.id.filter_tv);
        phone.run(600);
        AccumulatedDetailActivity list = (AccumulatedDetailActivity) phone.current();
        assertTrue(list.drawerLayout.isDrawerOpen(list.drawerContent));
        // Back closes the open drawer, and the list activity stays current and unfinished.
        phone.back().run(600);
        assertFalse(list.drawerLayout.isDrawerOpen(list.drawerContent));
        assertTrue(phone.current() == list && !list.isFinishing());
        // 词语's list: a word's tag shows each of its characters.
        while (!(phone.current() instanceof com.galrovo.qysh.ui.activity.MainActivity)) {
            phone.back();
        }
        tapText("词语");
        phone.waitFor(AccumulatedHomeActivity.class);
        phone.tap(R.id.see_detail_tv);
        phone.waitFor(AccumulatedDetailActivity.class);
        // The word's tag lists its characters one per line, 春 then 天.
        assertTrue(Phone.texts(), Phone.texts().contains("春\n天\n"));
        // 重置 clears a 段落 style and the scope with the other choices: 确定 then asks for the whole in-class list.
        phone.back();
        phone.back();
        tapText("段落");
        phone.waitFor(AccumulatedHomeActivity.class);
        phone.tap(R.id.see_detail_tv);
        phone.waitFor(AccumulatedDetailActivity.class);
        phone.tap(R.id.filter_tv);
        phone.run(600);
        tapText("课外");
        tapText("写景");
        phone.tap(R.id.reset_tv);
        // 重置 empties the learning scope label along with the chosen style.
        assertEquals("", ((TextView) phone.view(R.id.learning_scope_tv)).getText().toString());
        Phone.server().drain();
        phone.tap(R.id.commit_tv);
        String asked = Phone.server().drain().toString();
        // After reset, 确定 requests the paragraph list with bookType=0 (in class) and no style.
        assertTrue(asked, asked.contains("getParagraphList") && asked.contains("bookType=0") && !asked.contains("写景"));
        // A scope change drops the chosen style too.
        asked = askedAfterAStyle("课外");
        assertTrue(asked, asked.contains("bookType=1") && !asked.contains("写景"));
        // So does 按课文: the lesson's paragraphs of every style.
        asked = askedAfterAStyle("按课文", "秋天的雨");
        assertTrue(asked, asked.contains("lessonId=102") && !asked.contains("写景"));
    }

    /** On 段落's filter: 课内 · 按表达方式 · 写景 → 确定, then the drawer again, these choices → 确定; what the app asks then. */
    private String askedAfterAStyle(String... choices) throws Exception {
        // Applies 课内, 按表达方式 and 写景 first and confirms, so that a style is in force before the
        // given choices. Draining just before the last 确定 leaves only that request in the result.
        phone.tap(R.id.filter_tv);
        phone.run(600);
        tapText("课内");
        tapText("按表达方式");
        tapText("写景");
        phone.tap(R.id.commit_tv);
        phone.tap(R.id.filter_tv);
        phone.run(600);
        for (String choice : choices) {
            tapText(choice);
        }
        Phone.server().drain();
        phone.tap(R.id.commit_tv);
        return Phone.server().drain().toString();
    }

    @Test
    public void characterCardCollectAndUncollect() throws Exception {
        characterList();
        phone.tap(R.id.accumulated_tab_layout);
        tapText("秋");
        phone.waitFor(AccumulatedCharacterActivity.class);
        assertEquals("禾", shown(R.id.radicals_tv));
        String t = Phone.texts();
        // No heading appears twice in a row, and the 词语 heading appears once.
        assertTrue(t, !t.contains("释义\n释义") && t.indexOf("\n词语\n") == t.lastIndexOf("\n词语\n"));
        assertEquals("已积累", shown(R.id.status_tv));
        Phone.server().drain();
        // Tapping the pinyin fetches the character's recording and starts playback. run(300) gives
        // the request and the player time.
        phone.tap("qiū").run(300);
        assertTrue(Phone.server().drain().toString().contains("GET files/qiu.wav") && MediaPlayerUtil.player.isPlaying());
        phone.tap(R.id.right_iv);
        // pick(1) picks the second collection in the picker. The stored record joins the card's
        // source id with that collection, c2.
        pick(1);
        assertEquals("收藏成功", Phone.toast());
        JsonObject c = Phone.server().db.getAsJsonArray("accCollections").get(0).getAsJsonObject();
        assertEquals("5002 c2", c.get("sourceId").getAsString() + " " + c.get("baseData").getAsString());
        Thread.sleep(900); // the header drops a second tap within 800 ms
        phone.tap(R.id.right_iv);
        assertEquals("取消收藏成功", Phone.toast());
        // c is the stored element itself, not a copy, so the uncollect appears on it as status
        // false.
        assertFalse(c.get("status").getAsBoolean());
    }

    @Test
    public void anExtracurricularCharacterIsPractisedOnTheCharacterScreen() throws Exception {
        characterList();
        phone.tap(R.id.filter_tv);
        tapText("课外");
        phone.tap(R.id.commit_tv);
        // The extracurricular 晓 opens on the character card, and practice goes through
        // LiteracyTaskActivity, not the reading task.
        tapText("晓");
        phone.waitFor(AccumulatedCharacterActivity.class);
        assertEquals("晓", shown(R.id.character_tv));
        phone.tap(R.id.commit_tv);
        phone.waitFor(LiteracyTaskActivity.class);
        phone.tap(R.id.btn_right_tv);
        phone.tap("确定");
        phone.answer(true);
        phone.waitFor(LiteracyTaskCharacterActivity.class);
        // The character task screen must not repeat its section headings.
        assertFalse(Phone.texts(), Phone.texts().contains("释义\n释义") || Phone.texts().contains("朗读\n朗读") || Phone.texts().contains("书写\n书写"));
    }

    @Test
    public void searchOpensAPhraseCardToCollectAndPractise() throws Exception {
        login();
        phone.tap(R.id.home_tab_accumulated_Layout);
        phone.tap(R.id.search_layout);
        phone.waitFor(AccumulationSearchActivity.class);
        EditText box = (EditText) phone.view(R.id.search_et);
        // Searching with an empty box gives the hint text as a toast and searches nothing.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.string_search_input_hint), Phone.toast());
        box.setText("春");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        phone.run(0);
        String t = Phone.texts();
        assertTrue(t, t.contains("春天") && t.contains("春暖花开"));
        // Across all results the 词语 type label appears once.
        assertEquals(t, t.indexOf("词语\n"), t.lastIndexOf("词语\n"));
        // Every row (春, 春天, 春眠不觉晓…) shows its type and at least one star.
        ViewGroup rows = (ViewGroup) phone.view(R.id.mRecyclerView);
        for (int i = 0; i < rows.getChildCount(); i++) {
            MRatingBar stars = rows.getChildAt(i).findViewById(R.id.level_bar);
            // The first star's drawable must be the fill drawable, which shows that at least one
            // star is lit.
            assertTrue(texts(rows.getChildAt(i)), ((TextView) rows.getChildAt(i).findViewById(R.id.type_tv)).length() > 0
                    && ((ImageView) stars.getChildAt(0)).getDrawable() == stars.starFillDrawable);
        }
        tapText("成语");
        t = Phone.texts();
        // The 成语 tab keeps the idiom and its category and drops plain words such as 春天.
        assertTrue(t, t.contains("春暖花开") && !t.contains("春天\n") && t.contains("季节类"));
        tapText("春暖花开");
        phone.waitFor(AccumulationMultiDetailActivity.class);
        // The phrase card shows its meaning and has neither 展开 nor 简介.
        assertTrue(Phone.texts(), Phone.texts().contains("释义\n春天气候温暖，百花盛开") && !Phone.texts().contains("展开") && !Phone.texts().contains("简介"));
        Phone.server().drain();
        phone.tap(R.id.phrase_pinyin_tv).run(300);
        assertTrue(Phone.server().drain().toString().contains("GET files/chunnuan.wav") && MediaPlayerUtil.player.isPlaying());
        phone.tap(R.id.right_iv);
        pick(0);
        JsonObject c = Phone.server().db.getAsJsonArray("accCollections").get(0).getAsJsonObject();
        // pick(0) stores collection c1 with the phrase as the content.
        assertEquals("c1 春暖花开", c.get("baseData").getAsString() + " " + c.get("content").getAsString());
        phone.tap(R.id.start_v);
        // start_v opens dictation writing with submit type 1.
        phone.waitFor(com.galrovo.qysh.ui.activity.task.DictationWriteActivity.class);
        assertEquals(1, (int) MyApplication.getInstance().getSubmitType());
        // The search is kept as a history tag.
        while (!(phone.current() instanceof com.galrovo.qysh.ui.activity.MainActivity)) {
            phone.back();
        }
        phone.tap(R.id.search_layout);
        phone.waitFor(AccumulationSearchActivity.class);
        // The kept history tag 春 runs the search again.
        tapText("春");
        assertTrue(Phone.texts().contains("春暖花开"));
        box = (EditText) phone.view(R.id.search_et);
        box.setText("无此词");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        phone.run(0);
        // With no results, the empty notice shows while the search box and the type row stay
        // visible.
        assertTrue(Phone.texts(), Phone.texts().contains("暂无数据") && phone.view(R.id.search_et).isShown() && phone.view(R.id.selection_rv).isShown());
    }

    @Test
    public void pieceCardWithNotesAndTranslation() throws Exception {
        login();
        phone.tap(R.id.home_tab_accumulated_Layout);
        tapText("篇目");
        phone.waitFor(AccumulatedHomeActivity.class);
        phone.tap(R.id.start_study_tv);
        phone.waitFor(AccumulationSheetDetailActivity.class);
        String t = Phone.texts();
        // The piece card shows notes, a translation line and the author, form and tags line; 简介
        // appears only as the tab after 原文.
        assertTrue(t, t.contains("注释\n疑：好像。") && t.contains("明亮的月光洒在床前。") && t.contains("李白  |  古诗  |  思乡  |  唐诗"));
        assertTrue(t, t.contains("原文\n简介\n") && t.indexOf("\n简介\n") == t.lastIndexOf("\n简介\n"));
        Phone.server().drain();
        phone.tap(R.id.words_tv);
        phone.run(300);
        // Tapping words_tv fetches the piece's recording.
        assertTrue(Phone.server().drain().toString().contains("GET files/jingyesi.wav"));
        phone.tap(R.id.start_v);
        ReadingTaskActivity task = phone.waitFor(ReadingTaskActivity.class);
        assertEquals(1, (int) MyApplication.getInstance().getSubmitType());
        // The reading task receives the full poem text and submit type 1.
        assertEquals("床前明月光，疑是地上霜。举头望明月，低头思故乡。", task.contentTv.getText().toString());
    }

    @Test
    public void bookDetailStartsTheWholeBookTask() throws Exception {
        login();
        phone.tap(R.id.home_tab_accumulated_Layout);
        tapText("书籍");
        phone.waitFor(AccumulatedDetailActivity.class);
        tapText("小王子");
        phone.waitFor(AccumulationBookDetailActivity.class);
        assertEquals("圣埃克苏佩里", shown(R.id.writer_tv));
        // Three fields joined by spaces: word count, chapter count and brief.
        assertEquals("3.0 27 一个关于爱与责任的童话", shown(R.id.word_number_tv) + " " + shown(R.id.chapters_number_tv) + " " + shown(R.id.brief_content_tv));
        phone.tap(R.id.start_v);
        String url = phone.waitFor(WebActivity.class).getIntent().getStringExtra("WEBVIEW_DATA_URL");
        // The web page opens the whole-book task for id 5601, the same book that the parent app's
        // jump in StartJobsTest opens.
        assertTrue(url, url.endsWith("#/wholeBookTask?isApp=true&isAccumu=true&id=5601"));
    }
}
