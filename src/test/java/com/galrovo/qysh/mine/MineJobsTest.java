/*
 * Drives the student app's Mine tab through Robolectric, one scenario per test. Each test boots a
 * Phone, logs in and opens the tab through mine(). It then taps views by id or by shown text and
 * checks three things: what the screen shows, the intents left in phone.outside, and what the
 * server's JSON db holds afterwards. mine() stores the phone and the MainActivity in static fields
 * that shows() and mineTab() read, so those helpers work only after mine() has run in the same
 * test. List rows are reached through row(), which lays a RecyclerView out at a fixed size so its
 * view holders exist before they are clicked or read.
 */
package com.galrovo.qysh.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.galrovo.qysh.R;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.RadarData;
import com.google.gson.JsonObject;
import com.galrovo.qysh.ui.activity.WebActivity;
import com.galrovo.qysh.ui.activity.ImagePagerActivity;
import com.galrovo.qysh.ui.activity.MainActivity;
import com.galrovo.qysh.ui.activity.mine.AchievementCenterActivity;
import com.galrovo.qysh.ui.activity.mine.AchievementCenterDetailActivity;
import com.galrovo.qysh.ui.activity.mine.DressUpActivity;
import com.galrovo.qysh.ui.activity.mine.GrowthTrackActivity;
import com.galrovo.qysh.ui.activity.mine.QuestionnaireSurveyActivity;
import com.galrovo.qysh.ui.activity.mine.QuestionnaireSurveyExercisesActivity;
import com.galrovo.qysh.ui.activity.mine.MineAttentionActivity;
import com.galrovo.qysh.ui.activity.mine.MineDynamicActivity;
import com.galrovo.qysh.ui.activity.mine.PersonalHomepageActivity;
import com.galrovo.qysh.ui.activity.myClass.ClassCircleDetailActivity;
import com.galrovo.qysh.ui.fragment.mine.MineFragment;
import com.galrovo.qysh.ui.activity.mine.PersonalDataActivity;
import com.galrovo.qysh.ui.activity.mine.SettingNameActivity;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.host.Phone;

@RunWith(RobolectricTestRunner.class)
public class MineJobsTest {

    /**
     * Set on each call of mine(); shows() runs frames on it, so each test replaces the previous
     * test's phone.
     */
    private static Phone last;
    /**
     * The activity returned by login() inside mine(); mineTab() searches its fragments.
     */
    private static MainActivity main;

    /** Logs in from the app's start and opens the Mine tab. */
    private static Phone mine() throws Exception {
        Phone phone = last = Phone.boot();
        main = (MainActivity) phone.login();
        phone.tap(R.id.home_tab_mine_Layout);
        return phone;
    }

    /**
     * Returns the first MineFragment attached to main's fragment manager, and fails the test if
     * none is attached, for instance before mine() has tapped the tab.
     */
    private static MineFragment mineTab() {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) {
                return (MineFragment) f;
            }
        }
        throw new AssertionError("no Mine tab");
    }

    /**
     * Reads one field of the first entry in the server's students array as a string; the profile
     * test checks its saved name and sex through it.
     */
    private static String student(String key) throws Exception {
        return Phone.server().db.getAsJsonArray("students").get(0).getAsJsonObject().get(key).getAsString();
    }

    @Test
    public void profileSummary() throws Exception {
        Phone phone = mine();
        shows("李小明", "实验小学 三年级(2)班", "120", "语文新星", "生字");
        MineFragment tab = mineTab();
        // Joins the post, following and fan counts with spaces, so one assert checks all three at
        // once, here 1, 1 and 3.
        assertEquals("1 1 3", tab.dynamicStateTv.getText() + " " + tab.attentionTv.getText() + " " + tab.fansTv.getText());
        // The survey entry is visible at first; questionnaire() checks that it turns GONE once an
        // answer is submitted.
        assertEquals(View.VISIBLE, phone.view(R.id.questionnaire_survey_layout).getVisibility());
    }

    @Test
    public void shareServiceAndPages() throws Exception {
        Phone phone = mine();
        phone.tap(R.id.share_layout).tap(R.id.share_wechat_tv);
        // The last intent handed outside wraps the share in EXTRA_INTENT; the inner intent's text
        // holds a title, a message and the download link on three lines.
        Intent sent = phone.outside.get(phone.outside.size() - 1).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("语文学生\n一起来学语文吧\nhttps://h5.example/h5-student/#/Download", sent.getStringExtra(Intent.EXTRA_TEXT));
        phone.tap(R.id.service_layout);
        shows("400-800-1234");
        phone.tap(R.id.call_tv);
        // The call button must leave a dial intent, not a call, whose tel: data is the number
        // shown in the service sheet.
        Intent dial = phone.outside.get(phone.outside.size() - 1);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-800-1234", dial.getDataString());
        phone.tap(R.id.help_layout);
        WebActivity web = phone.waitFor(WebActivity.class);
        assertEquals("https://h5.example/h5-student/#/HelpCenter", web.getIntent().getStringExtra(WebActivity.WEBVIEW_DATA_URL));
    }

    @Test
    public void personalData() throws Exception {
        Phone phone = mine();
        phone.tap(R.id.mImageView);
        phone.waitFor(PersonalDataActivity.class);
        phone.tap(R.id.name_layout);
        phone.waitFor(SettingNameActivity.class);
        // A name of only spaces keeps save disabled, so the check is on the trimmed text, not just
        // on its length.
        phone.type(R.id.name_et, "  ");
        assertFalse(phone.view(R.id.save_tv).isEnabled());
        phone.type(R.id.name_et, "李明明");
        phone.tap(R.id.save_tv);
        phone.waitFor(PersonalDataActivity.class);
        // The saved name reaches the server db, the personal data page and the Mine tab found
        // through mineTab().
        assertEquals("李明明", student("name"));
        shows("李明明");
        assertEquals("李明明", mineTab().nameTv.getText().toString());
        // Choosing album_TextView in the sex sheet stores "0" on the server and shows 女.
        phone.tap(R.id.sex_layout).tap(R.id.album_TextView);
        assertEquals("0", student("sex"));
        shows("女");
        // The birthday picked shows in its row: a year above the shown part of the year list, found by its text.
        int year = java.util.Calendar.getInstance().get(java.util.Calendar.YEAR);
        // The tap with a string finds a view by its shown text: first the picker's current year
        // label, then the year ten back, then the confirm button.
        phone.tap(R.id.birthday_layout).tap(year + "年").tap((year - 10) + "").tap("确定");
        // Only the year is fixed; month and day stay as the picker held them, so the pattern
        // accepts any two digits for each.
        assertTrue(((TextView) phone.view(R.id.birthday_tv)).getText().toString().matches((year - 10) + "-\\d{2}-\\d{2}"));
        phone.tap(R.id.avatar_layout);
        phone.waitFor(DressUpActivity.class);
    }

    /** Asserts that the screen shows each of these texts (after a frame has been drawn). */
    private static void shows(String... words) {
        // Runs the phone for 100 ms so that views bound after the last tap are drawn. It then
        // checks each word as a substring of all shown texts and prints those texts when one is
        // missing.
        last.run(100);
        String texts = Phone.texts();
        for (String w : words) {
            assertTrue(w + " not shown in\n" + texts, texts.contains(w));
        }
    }

    /** How many students the logged-in student follows, on the server. */
    private static int following() throws Exception {
        int n = 0;
        // Counts follows entries whose from field is "1001"; followsAndFans expects 0 after the
        // unfollow and 1 after the follow back.
        for (com.google.gson.JsonElement f : Phone.server().db.getAsJsonArray("follows")) {
            n += f.getAsJsonObject().get("from").getAsString().equals("1001") ? 1 : 0;
        }
        return n;
    }

    /** The row at position in a list, laid out. */
    private static View row(RecyclerView rv, int position) {
        // A RecyclerView has no view holders until it is measured and laid out, so it is measured
        // at exactly 1080 px wide and at most 1920 px high, then laid out at that height. A row
        // beyond that height gets no holder, findViewHolderForAdapterPosition returns null, and
        // the call throws.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void tapItem(Phone phone, RecyclerView rv, int position) {
        row(rv, position).performClick();
        // run(0) lets the work posted by the click, such as starting an activity, happen before
        // the test goes on.
        phone.run(0);
    }

    private static void tapItemView(Phone phone, int list, int position, int view) {
        row((RecyclerView) phone.view(list), position).findViewById(view).performClick();
        phone.run(0);
    }

    private static String rowText(Phone phone, int position, int view) {
        phone.run(100);
        // Runs 100 ms so a rebind caused by the last tap lands, then lays the list out again and
        // reads the given text view of that row.
        return ((TextView) row((RecyclerView) phone.view(R.id.m_recyclerView), position).findViewById(view)).getText().toString();
    }

    private static void tapItem(Phone phone, int list, int position) {
        tapItem(phone, (RecyclerView) phone.view(list), position);
    }

    @Test
    public void followsAndFans() throws Exception {
        Phone phone = mine();
        phone.tap(R.id.attention_layout);
        phone.waitFor(MineAttentionActivity.class);
        shows("我的关注", "陈小雨", "已关注");
        // Tapping attention_tv on the first followed student unfollows: the row then reads 关注 and
        // the count on the server drops from 1 to 0.
        tapItemView(phone, R.id.m_recyclerView, 0, R.id.attention_tv);
        assertEquals("关注", rowText(phone, 0, R.id.attention_tv));
        assertEquals(0, following());
        // Closes the follows page and runs the looper so the Mine tab is in front again before the
        // fans tap.
        phone.current().finish();
        phone.run(0);
        phone.tap(R.id.fans_layout);
        phone.waitFor(MineAttentionActivity.class);
        shows("我的粉丝", "陈小雨", "张小华", "回关");
        // The second fan is not followed yet; tapping 回关 follows back, so the row turns to 相互关注
        // and the server count becomes 1.
        tapItemView(phone, R.id.m_recyclerView, 1, R.id.attention_tv);
        assertEquals("相互关注", rowText(phone, 1, R.id.attention_tv));
        assertEquals(1, following());
        tapItemView(phone, R.id.m_recyclerView, 1, R.id.avatar_iv);
        shows("张小华");
        phone.waitFor(PersonalHomepageActivity.class);
    }

    @Test
    public void myPosts() throws Exception {
        Phone phone = mine();
        phone.tap(R.id.dynamic_state_layout);
        phone.waitFor(MineDynamicActivity.class);
        shows("李小明进入飞花令排行榜前十");
        tapItem(phone, R.id.m_recyclerView, 0);
        ClassCircleDetailActivity detail = phone.waitFor(ClassCircleDetailActivity.class);
        // The post's id reaches the detail page as a string extra under CLASS_CIRCLE_ID.
        assertEquals("3002", detail.getIntent().getStringExtra(ClassCircleDetailActivity.CLASS_CIRCLE_ID));
    }

    @Test
    public void achievements() throws Exception {
        Phone phone = mine();
        phone.tap(R.id.achievement_layout);
        phone.waitFor(AchievementCenterActivity.class);
        shows("三年级上", "语文新星", "永久勋章：1", "学期勋章：1", "还差1个勋章升级", "朗读达人", "积累小能手");
        // Each label filters the medal list: the permanent label hides the semester medal 积累小能手,
        // and the semester label hides the permanent 朗读达人.
        phone.tap(R.id.label_permanent_medal_tv).run(100);
        assertFalse(Phone.texts().contains("积累小能手"));
        phone.tap(R.id.label_semester_medal_tv).run(100);
        assertFalse(Phone.texts().contains("朗读达人"));
        // right_tv opens the semester list; its second item switches the page to 三年级下, where the
        // semester medal count reads 0.
        phone.tap(R.id.right_tv);
        tapItem(phone, R.id.mRecyclerView, 1);
        shows("三年级下", "下学期积累王", "学期勋章：0");

        phone.tap(R.id.label_all_tv);
        tapItem(phone, R.id.m_RecyclerView, 0);
        phone.waitFor(AchievementCenterDetailActivity.class);
        shows("2024-09-20获得", "52人获得");
        phone.tap(R.id.share_tv).tap(R.id.share_qq_tv);
        Intent sent = phone.outside.get(phone.outside.size() - 1).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/*", sent.getType());
    }

    @Test
    public void growthTrack() throws Exception {
        Phone phone = mine();
        phone.tap(R.id.more_growth_tv);
        GrowthTrackActivity track = phone.waitFor(GrowthTrackActivity.class);
        shows("三年级上", "80%");
        // The first tab (任务) opens marked.
        assertEquals(0xFF1AD67E, ((TextView) phone.view(R.id.task_tv)).getCurrentTextColor());
        // The six tabs stand in one row.
        int[] first = new int[2], sixth = new int[2];
        // The first and sixth tabs share a y position, and the sixth tab's right edge lies within
        // the display width, so no tab wrapped to a second row or ran off the screen.
        phone.view(R.id.task_tv).getLocationOnScreen(first);
        phone.view(R.id.writing_tv).getLocationOnScreen(sixth);
        assertTrue(first[1] == sixth[1] && sixth[0] + phone.view(R.id.writing_tv).getWidth() <= track.getResources().getDisplayMetrics().widthPixels);
        // The accumulation chart's x labels are its categories; the second entry of the first data
        // set holds 25.
        BarData bars = track.growthTrackAccumulateFragment.mBarChart.getData();
        assertEquals(Arrays.asList("生字", "词语"), bars.getXVals());
        assertEquals(25f, bars.getDataSets().get(0).getEntries().get(1).getVal(), 0f);
        phone.tap(R.id.language_competence_tv);
        // After the language competence tab opens, the radar chart's fourth entry holds 60.
        RadarData radar = track.growthTrackLanguageCompetenceFragment.mChart.getData();
        assertEquals(60f, radar.getDataSets().get(0).getEntries().get(3).getVal(), 0f);

        phone.tap(R.id.voice_tv);
        shows("完成朗读/背诵，评测得分92");
        // The selected tab's green text reads on its tinted background.
        TextView tab = (TextView) phone.view(R.id.voice_tv);
        // The background colour may be translucent, so it is first composited over white. The text
        // must then contrast with the result by more than 1.5 to 1, and a failure prints the
        // composited colour in hex.
        int tint = ColorUtils.compositeColors(((GradientDrawable) tab.getBackground()).getColor().getDefaultColor(), Color.WHITE);
        assertTrue(Integer.toHexString(tint), ColorUtils.calculateContrast(tab.getCurrentTextColor(), tint) > 1.5);
        // Empties the server's request log, so the next drain holds only the requests made after
        // the play tap.
        Phone.server().drain();
        row(track.growthTrackVoiceFragment.mRecyclerView, 0).findViewById(R.id.content_layout).performClick();
        assertTrue(track.growthTrackVoiceFragment.allData.get(0).isPlaying());
        // Running 500 ms lets the player fetch the audio file, which then shows in the log as a
        // GET.
        phone.run(500);
        assertTrue(Phone.server().drain().toString().contains("GET files/jingyesi.wav"));

        phone.tap(R.id.writing_tv);
        // Each writing row holds its own picture list; position 1 of the first row's inner list is
        // its second picture.
        View pic = row((RecyclerView) row(track.growthTrackWritingFragment.mRecyclerView, 0).findViewById(R.id.mRecyclerView), 1);
        pic.performClick();
        phone.run(0);
        ImagePagerActivity pager = phone.waitFor(ImagePagerActivity.class);
        assertEquals(2, pager.getIntent().getStringArrayListExtra("imgurls").size());
        // Both pictures (files/w1.png, files/w2.png) show.
        ImageView w1 = (ImageView) pager.pager.getChildAt(0), w2 = (ImageView) pager.pager.getChildAt(1);
        // Images load asynchronously, so this polls in 50 ms steps, at most 100 times, until both
        // pager pages hold a drawable.
        for (int i = 0; i < 100 && (w1.getDrawable() == null || w2.getDrawable() == null); i++) {
            phone.run(50);
        }
        assertTrue(w1.getDrawable() != null && w2.getDrawable() != null);
        pager.finish();
        phone.run(0);

        // all_tv opens the semester list, where the second item switches the page to 三年级下. Back on
        // the task tab, its figures read 三年级下 and 50%.
        phone.tap(R.id.all_tv);
        tapItem(phone, R.id.mRecyclerView, 1);
        phone.tap(R.id.task_tv);
        shows("三年级下", "50%");
    }

    @Test
    public void questionnaire() throws Exception {
        Phone phone = mine();
        phone.tap(R.id.questionnaire_survey_layout);
        phone.waitFor(QuestionnaireSurveyActivity.class);
        // The start button must have a background drawable.
        assertTrue(phone.view(R.id.start_study_tv).getBackground() != null);
        phone.tap("开始答题");
        QuestionnaireSurveyExercisesActivity paper = phone.waitFor(QuestionnaireSurveyExercisesActivity.class);
        shows("你每天都会读课外书吗？");
        // Next stays disabled until an option is picked.
        assertFalse(phone.view(R.id.btn_right_tv).isEnabled());
        // The question's page fills the answer view's width.
        assertEquals(paper.ordinaryChoiceQuestionView.getWidth(), paper.ordinaryChoiceQuestionView.getChildAt(0).getWidth());
        // Answers two choice questions, picking option 0 and then option 1. btn_right_tv is tapped
        // twice for each question, with a 900 ms real-time sleep after each tap to keep the taps
        // apart.
        for (int option : new int[]{0, 1}) {
            RecyclerView choices = (RecyclerView) row(paper.ordinaryChoiceQuestionView.mRecyclerView, 0).findViewById(R.id.item_RecyclerView);
            tapItem(phone, choices, option);
            phone.tap(R.id.btn_right_tv);
            Thread.sleep(900);
            phone.tap(R.id.btn_right_tv);
            Thread.sleep(900);
        }
        // The photo question, answered with the camera, counts as answered.
        phone.tap(R.id.add_image_iv).tap(R.id.camera_TextView);
        // answer(true) answers yes to the prompt that follows 确定, after which the photo question
        // counts as answered.
        phone.tap("确定").answer(true);
        phone.tap(R.id.btn_right_tv);
        Thread.sleep(900);
        phone.tap(R.id.btn_right_tv);
        phone.waitFor(MainActivity.class);
        phone.run(300);
        // The first saved answer lists the choices in order, 0 and 1 for the two choice questions
        // and 1 for the photo question, with a score of 66.
        JsonObject a = Phone.server().db.getAsJsonArray("semesterAnswers").get(0).getAsJsonObject();
        assertEquals("0,1,1", a.get("options").getAsString());
        assertEquals(66, a.get("score").getAsInt());
        // Back on MainActivity, the Mine tab hides the survey entry once an answer is saved.
        assertEquals(View.GONE, mineTab().questionnaireSurveyLayout.getVisibility());
    }

    @Test
    public void habitWithoutSemesterAverageLeadsToQuestionnaire() throws Exception {
        Phone phone = mine();
        phone.tap(R.id.more_growth_tv);
        GrowthTrackActivity track = phone.waitFor(GrowthTrackActivity.class);
        phone.tap(R.id.habit_tv);
        // With no semester average, the habit tab shows "-", and tapping its layout opens the
        // survey.
        assertEquals("-", track.growthTrackHabitFragment.habitScoreSemesterAverageTv.getText().toString());
        phone.tap(R.id.habit_score_semester_average_layout);
        phone.waitFor(QuestionnaireSurveyActivity.class);
    }
}
