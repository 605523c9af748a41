/*
 * Exercises the class tab end to end under Robolectric: the 班级圈 feed and post page, the four 秀秀
 * feeds and their post page, challenges with their daily limit and result screen, and a
 * classmate's homepage. Each test boots a Phone, logs in and opens the tab. Rows are reached
 * through tapRow2, which scrolls a list to the row and runs 100 ms so the row's view holder exists
 * before the tap. Checks read shown text (Phone.texts, rows, toast), intents handed outside
 * (shared), and the server's JSON db. Some tests edit that db before the screens load, for example
 * through addToday, the vip field or attire outfits.
 */
package com.galrovo.qysh.myclass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.galrovo.qysh.R;
import com.galrovo.qysh.application.MyApplication;
import com.galrovo.qysh.ui.activity.feihualing.RankingListActivity;
import com.galrovo.qysh.ui.activity.myClass.ClassXiuNewsDetailActivity;
import com.galrovo.qysh.ui.activity.myClass.XiuChallengeActivity;
import com.galrovo.qysh.ui.activity.myClass.XiuChallengeResultActivity;
import com.galrovo.qysh.ui.activity.task.ReadAloudActivity;
import com.galrovo.qysh.ui.activity.task.ReadingTaskActivity;
import com.galrovo.qysh.ui.activity.task.TaskGradedActivity;
import com.galrovo.qysh.ui.fragment.myClass.ClassFragment;
import com.galrovo.qysh.ui.fragment.myClass.ClassXiuXiuFragment;
import com.galrovo.qysh.ui.activity.WebActivity;
import com.galrovo.qysh.ui.activity.mine.PersonalHomepageActivity;
import com.galrovo.qysh.ui.activity.myClass.ClassCircleDetailActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;


import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.host.Microphone;
import standin.host.Phone;

@RunWith(RobolectricTestRunner.class)
public class ClassJobsTest {

    /** Logged in, on the class tab. */
    private Phone classTab() throws Exception {
        // The phone lives only in this local, unlike in the Mine tests, so every helper here takes
        // it as a parameter.
        Phone phone = Phone.boot();
        phone.login();
        phone.tap(R.id.home_tab_class_Layout);
        return phone;
    }

    /** Taps row i (or the view with this id in it) of the list with this id. */
    private static void tapRow(Phone phone, int list, int i, int id) {
        // An id of 0 taps the row itself; any other id taps that view inside the row.
        tapRow2(phone, (RecyclerView) phone.view(list), i, id);
    }

    /** Pulls the page down, as a person does to refresh it. */
    private static void pull(Phone phone, int id) {
        View v = phone.view(id);
        // All three events share one timestamp. DOWN is at y 10, and MOVE and UP are at y 10 plus
        // 300 dp, so at density 3 the drag covers 900 px downward at x 100.
        long t = SystemClock.uptimeMillis();
        float d = 300 * v.getResources().getDisplayMetrics().density;
        for (int a : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            MotionEvent e = MotionEvent.obtain(t, t, a, 100, a == MotionEvent.ACTION_DOWN ? 10 : 10 + d, 0);
            v.dispatchTouchEvent(e);
            e.recycle();
        }
        phone.run(0);
    }

    private static int count(String key, String dynamicId) throws Exception {
        // Counts records in the db array named key whose dynamicId equals the given id; for
        // circleGoods and post 3001 that is 1 before the like and 2 after it.
        int n = 0;
        for (JsonElement e : Phone.server().db.getAsJsonArray(key)) {
            n += e.getAsJsonObject().get("dynamicId").getAsString().equals(dynamicId) ? 1 : 0;
        }
        return n;
    }

    /** The latest toast's text, also of the app's own toast layout. */
    private static String toast() {
        Toast last = ShadowToast.getLatestToast();
        // The app shows toasts with its own layout, so the text is read from message_tv when the
        // latest toast has that view; otherwise Phone.toast() supplies it.
        View v = last == null || last.getView() == null ? null : last.getView().findViewById(R.id.message_tv);
        return v instanceof TextView ? ((TextView) v).getText().toString() : Phone.toast();
    }

    private static String beans() throws Exception {
        // Reads beans of the user owning whichever token the server's tokens map yields first; the
        // gift tests expect 115 and 90 after one gift each.
        return Phone.server().userByToken(Phone.server().tokens.keySet().iterator().next()).get("beans").getAsString();
    }

    @Test
    public void classTabShowsTwoTabsAndMyClassPage() throws Exception {
        Phone phone = classTab();
        String t = Phone.texts();
        assertTrue(t.contains("班级圈") && t.contains("秀秀"));
        phone.tap(R.id.my_class_tv);
        WebActivity web = phone.waitFor(WebActivity.class);
        assertEquals("https://school-app.example/h5-student/#/MyClass", web.getIntent().getStringExtra(WebActivity.WEBVIEW_DATA_URL));
    }

    @Test
    public void classCircleFeedOpensAPost() throws Exception {
        Phone phone = classTab();
        RecyclerView feed = (RecyclerView) phone.view(R.id.m_RecyclerView);
        // rows scrolls through the whole feed, so posts below the first screen count too.
        String t = rows(phone, feed);
        assertTrue(t, t.contains("陈小雨完成了朗读任务") && t.contains("李小明进入飞花令排行榜前十"));
        // 张小华's 读书节 post must be absent from this feed, though her homepage lists it under its
        // dynamic tab.
        assertFalse(t.contains("张小华报名了读书节"));
        // 陈小雨's post shows its picture, in the feed and in the post.
        feed.scrollToPosition(0);
        phone.run(100);
        assertTrue(phone.drawn((ImageView) feed.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.activity_iv)));
        // Tapping the gift count of the first post opens the post page on its third tab, pager
        // index 2.
        tapRow(phone, R.id.m_RecyclerView, 0, R.id.gift_tv);
        ClassCircleDetailActivity d = phone.waitFor(ClassCircleDetailActivity.class);
        assertTrue(phone.drawn(d.contentIv));
        assertEquals(2, d.mViewPager.getCurrentItem());
        t = Phone.texts();
        assertTrue(t, t.contains("朗读《静夜思》得了95分") && t.contains("评论 1") && t.contains("点赞 1"));
    }

    @Test
    public void likeCommentAndGiftAPost() throws Exception {
        Phone phone = classTab();
        // Row 0 is post 3001, as the count of its likes shows, and the pull loads its comments.
        tapRow(phone, R.id.m_RecyclerView, 0, 0);
        phone.waitFor(ClassCircleDetailActivity.class);
        pull(phone, R.id.mSmartRefreshLayout);
        assertTrue(Phone.texts().contains("读得真好！"));
        // No empty bar under the header.
        assertEquals(0, phone.view(R.id.appbar).getHeight());

        phone.tap(R.id.thumb_up_layout);
        assertTrue(Phone.texts().contains("点赞 2"));
        assertEquals(2, count("circleGoods", "3001"));

        phone.tap(R.id.comment_tv);
        phone.tap(R.id.send_iv);
        // Sending an empty comment only shows the 说点什么吧 toast.
        assertEquals("说点什么吧", toast());
        phone.type(R.id.comment_edt, "好样的");
        Thread.sleep(500); // the app drops a second tap on the same button within 500 ms
        phone.tap(R.id.send_iv);
        String t = Phone.texts();
        assertTrue(t, t.contains("评论 2") && t.contains("好样的"));

        phone.tap(R.id.present_layout);
        phone.tap(R.id.send_tv);
        assertEquals("请选择礼物", toast());
        // Picking the first gift and sending it shows one gift with x1, and the user's beans drop
        // to 115.
        tapRow(phone, R.id.mRecyclerView, 0, 0);
        phone.tap(R.id.send_tv);
        t = Phone.texts();
        assertTrue(t, t.contains("礼物 1") && t.contains("x1"));
        assertEquals("115", beans());

        phone.tap(R.id.head_layout);
        PersonalHomepageActivity home = phone.waitFor(PersonalHomepageActivity.class);
        // The header opens the poster's homepage with userId 1005.
        assertEquals("1005", home.userId);
    }

    @Test
    public void noGiftToOwnPostAndContentOpensByClassType() throws Exception {
        Phone phone = classTab();
        // Row 1 is the user's own post, so the gift entry only shows a toast, and tapping its
        // content opens the ranking list.
        tapRow(phone, R.id.m_RecyclerView, 1, 0);
        phone.waitFor(ClassCircleDetailActivity.class);
        phone.tap(R.id.present_layout);
        assertEquals("不能给自己送礼物", toast());
        phone.tap(R.id.content_layout);
        phone.waitFor(RankingListActivity.class);
    }

    /** Taps the shown text (a tab's title). */
    private static void tapText(Phone phone, String text) {
        List<View> w = Phone.windows();
        // Searches windows from the end of the list back, so a match in a later window wins over
        // the same text in an earlier one. The first match is clicked and the looper run.
        for (int i = w.size() - 1; i >= 0; i--) {
            View v = find(w.get(i), text);
            if (v != null) {
                v.performClick();
                phone.run(0);
                return;
            }
        }
        throw new AssertionError("no text " + text);
    }

    /** Taps a tab of the 秀秀 page. */
    private static void tab(Phone phone, ClassXiuXiuFragment x, String name) {
        find(x.mTabLayout, name).performClick();
        phone.run(0);
    }

    private static View find(View v, String text) {
        // A hidden view and its whole subtree are skipped, so tabs or texts that are not shown
        // never match.
        if (!v.isShown()) {
            return null;
        }
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            // A matched text that is not clickable passes the click to its parent, as a tab's
            // title sits inside the clickable tab view. A text view without a view parent is
            // returned as is.
            return v.isClickable() || !(v.getParent() instanceof View) ? v : (View) v.getParent();
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    /** The texts shown inside one view. */
    private static String texts(View v) {
        StringBuilder sb = new StringBuilder();
        // isShown checks the view and all its ancestors, so texts in a hidden subtree are left out
        // even though the loop still descends into it.
        if (v instanceof TextView && v.isShown()) {
            sb.append(((TextView) v).getText()).append('\n');
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            sb.append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return sb.toString();
    }

    /** The texts of every row of the list, scrolled to row by row as a user reads it. */
    private static String rows(Phone phone, RecyclerView rv) {
        StringBuilder sb = new StringBuilder();
        // Each row is scrolled to and given 100 ms to bind; a row whose holder is still null adds
        // an empty string rather than failing.
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            rv.scrollToPosition(i);
            phone.run(100);
            RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(i);
            sb.append(h == null ? "" : texts(h.itemView));
        }
        return sb.toString();
    }

    /** The 秀秀 page of the class tab. */
    private static ClassXiuXiuFragment xiu(Phone phone) {
        // Looks only at the current activity, so this works while the class tab's host activity is
        // in front.
        for (Fragment f : ((FragmentActivity) phone.current()).getSupportFragmentManager().getFragments()) {
            if (f instanceof ClassFragment) {
                return ((ClassFragment) f).classXiuXiuFragment;
            }
        }
        throw new AssertionError("no class tab");
    }

    /** From the class tab to the 秀秀 post of 张小华 (4001). */
    private static ClassXiuNewsDetailActivity xiuPost(Phone phone) {
        tapText(phone, "秀秀");
        tapRow2(phone, xiu(phone).classXiuNewsFragment.mRecyclerView, 0, 0);
        ClassXiuNewsDetailActivity d = phone.waitFor(ClassXiuNewsDetailActivity.class);
        // Pulling to refresh loads the post's data before the caller reads it.
        pull(phone, R.id.mSmartRefreshLayout);
        return d;
    }

    private static void tapRow2(Phone phone, RecyclerView rv, int i, int id) {
        rv.scrollToPosition(i); // a user scrolls the list to the row
        phone.run(100);
        // Throws if the row still has no view holder after the scroll and the run.
        View row = rv.findViewHolderForAdapterPosition(i).itemView;
        phone.tap(id == 0 ? row : row.findViewById(id));
    }

    /** What the app last handed to another app to share (inside the chooser). */
    private static Intent shared(Phone phone) {
        Intent last = phone.outside.get(phone.outside.size() - 1);
        // Shares go through a chooser, so the real intent is taken from EXTRA_INTENT; any other
        // intent is returned as is.
        return Intent.ACTION_CHOOSER.equals(last.getAction()) ? (Intent) last.getParcelableExtra(Intent.EXTRA_INTENT) : last;
    }

    private static void addToday(String studentId, int n) throws Exception {
        // Adds n challenge records by studentId on post 4003, with ids from 7000 up and createDate
        // set to now. With three of them, the challenge page reads 0 attempts left instead of 3.
        for (int i = 0; i < n; i++) {
            JsonObject c = new JsonObject();
            c.addProperty("id", 7000 + i);
            c.addProperty("dynamicId", 4003);
            c.addProperty("studentId", studentId);
            c.addProperty("createDate", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
            Phone.server().db.getAsJsonArray("challenges").add(c);
        }
    }

    @Test
    public void fourXiuFeedsAndInlinePlay() throws Exception {
        Phone phone = classTab();
        tapText(phone, "秀秀");
        ClassXiuXiuFragment x = xiu(phone);
        String news = rows(phone, x.classXiuNewsFragment.mRecyclerView);
        assertTrue(news, news.contains("朗读《静夜思》85.0分") && news.contains("朗读《春晓》78.0分") && news.contains("朗读《咏鹅》92.0分"));
        tab(phone, x, "热门");
        String hot = rows(phone, x.classXiuHotFragment.mRecyclerView);
        // Each tab holds a different set of posts: 热门 has 张小华 and 赵小刚; 班级 has 陈小雨 but not 张小华; 学校
        // has 张小华 and 陈小雨 but not 赵小刚.
        assertTrue(hot, hot.contains("张小华") && hot.contains("赵小刚") && !hot.contains("陈小雨"));
        tab(phone, x, "班级");
        String cls = rows(phone, x.classXiuClassFragment.mRecyclerView);
        assertTrue(cls, cls.contains("陈小雨") && !cls.contains("张小华"));
        tab(phone, x, "学校");
        String school = rows(phone, x.classXiuSchoolFragment.mRecyclerView);
        assertTrue(school, school.contains("张小华") && school.contains("陈小雨") && !school.contains("赵小刚"));
        tab(phone, x, "最新");
        // Clears the request log, so the next drain shows only the audio GET caused by tapping
        // audio_layout in the first row.
        Phone.server().drain();
        tapRow2(phone, x.classXiuNewsFragment.mRecyclerView, 0, R.id.audio_layout);
        assertTrue(x.classXiuNewsFragment.mAdapter.getMyResults().get(0).isPlaying());
        assertTrue(Phone.server().drain().toString().contains("GET files/xiu1.wav"));
    }

    @Test
    public void xiuPostLikeCommentGiftFollowShare() throws Exception {
        Phone phone = classTab();
        ClassXiuNewsDetailActivity d = xiuPost(phone);
        String t = Phone.texts();
        assertTrue(t, t.contains("床前明月光，疑是地上霜。举头望明月，低头思故乡。") && t.contains("挑战 1") && t.contains("80.0分"));
        // No empty bar under the header, and the post opens the screen, before the tabs.
        assertEquals(0, d.appbar.getHeight());
        // contentTv must be at least partly visible and must end above the tab layout's top.
        assertTrue(d.contentTv.getGlobalVisibleRect(new android.graphics.Rect()) && d.contentTv.getBottom() <= d.mTabLayout.getTop());
        phone.tap(R.id.thumb_up_layout);
        phone.tap(R.id.comment_tv);
        phone.type(R.id.comment_edt, "我也来读");
        phone.tap(R.id.send_iv);
        phone.tap(R.id.present_layout);
        tapRow(phone, R.id.mRecyclerView, 1, 0);
        phone.tap(R.id.send_tv);
        t = Phone.texts();
        assertTrue(t, t.contains("点赞 1") && t.contains("评论 1") && t.contains("我也来读") && t.contains("礼物 1"));
        // One gift of the second kind leaves the user 90 beans.
        assertEquals("90", beans());
        phone.tap(R.id.follow_tv);
        assertEquals(View.VISIBLE, d.followedTv.getVisibility());
        assertEquals(View.GONE, d.followTv.getVisibility());
        phone.tap(R.id.right_iv);
        phone.tap(R.id.share_wechat_tv);
        // The shared text is only checked to contain the string content.
        assertTrue(shared(phone).getStringExtra(Intent.EXTRA_TEXT).contains("content"));
        Phone.server().drain();
        phone.tap(R.id.audio_layout);
        assertTrue(d.isPlaying);
        assertTrue(Phone.server().drain().toString().contains("GET files/xiu1.wav"));
    }

    @Test
    public void challengeReachesTheReadingTask() throws Exception {
        Phone phone = classTab();
        xiuPost(phone);
        phone.tap(R.id.challenge_layout);
        phone.waitFor(XiuChallengeActivity.class);
        String t = Phone.texts();
        assertTrue(t, t.contains("今日剩余挑战次数：3次") && t.contains("床前明月光，疑是地上霜。举头望明月，低头思故乡。"));
        phone.tap(R.id.commit_layout);
        phone.waitFor(ReadingTaskActivity.class);
        // The reading task runs with submit type 9 set on the application instance.
        assertEquals(9, (int) MyApplication.getInstance().getSubmitType());
        assertTrue(Phone.texts().contains("床前明月光"));
    }

    @Test
    public void noAttemptsLeftAndMemberIsUnlimited() throws Exception {
        Phone phone = classTab();
        // Three challenges made today by student 1001 use up the daily attempts before the post
        // opens.
        addToday("1001", 3);
        xiuPost(phone);
        phone.tap(R.id.challenge_layout);
        phone.waitFor(XiuChallengeActivity.class);
        assertTrue(Phone.texts().contains("今日剩余挑战次数：0次"));
        phone.tap(R.id.commit_layout);
        assertEquals("今日剩余挑战次数已用完!", toast());
        // After the refused commit, the challenge page stays in front.
        assertEquals(XiuChallengeActivity.class, phone.current().getClass());
        // Once a member (membership is bought in the parent app), the three used today don't stop a challenge.
        Phone.server().db.getAsJsonArray("students").get(0).getAsJsonObject().addProperty("vipExprieTime", "4102358400000");
        // Going back and reopening the challenge page reloads the student with the vip field set
        // above, and the count then reads 无限制.
        phone.back();
        phone.waitFor(ClassXiuNewsDetailActivity.class);
        phone.tap(R.id.challenge_layout);
        phone.waitFor(XiuChallengeActivity.class);
        assertTrue(Phone.texts(), Phone.texts().contains("无限制"));
        phone.tap(R.id.commit_layout);
        phone.waitFor(ReadingTaskActivity.class);
    }

    @Test
    public void resultScreenSharedAsImage() throws Exception {
        Phone phone = Phone.boot();
        phone.login();
        // The result screen is opened directly, with challenge 6002's id as a string extra,
        // without going through a challenge.
        phone.launch(new Intent(RuntimeEnvironment.getApplication(), XiuChallengeResultActivity.class)
                .putExtra(XiuChallengeResultActivity.CLASS_XIU_NEWS_DETAIL_DATA_ID, "6002"));
        String t = Phone.texts();
        assertTrue(t, t.contains("很遗憾，赵小刚同学获得本次对战胜利") && t.contains("88.0") && t.contains("92.0"));
        phone.tap(R.id.right_iv);
        phone.tap(R.id.share_wechat_tv);
        // A result is shared as an image, so the shared intent carries an EXTRA_STREAM.
        assertTrue(shared(phone).getParcelableExtra(Intent.EXTRA_STREAM) != null);
    }

    @Test
    public void challengerReadsTheTextAndWinsThroughTheScreens() throws Exception {
        Phone phone = classTab();
        xiuPost(phone);
        phone.tap(R.id.challenge_layout);
        phone.waitFor(XiuChallengeActivity.class);
        phone.tap(R.id.commit_layout);
        phone.waitFor(ReadingTaskActivity.class);
        phone.tap(R.id.btn_right_tv);
        // answer(true) answers yes to the prompt that follows 确定, so the flow reaches
        // ReadAloudActivity.
        phone.tap("确定").answer(true);
        phone.waitFor(ReadAloudActivity.class);
        // The microphone is given the poem's text as the reading to record; grading then opens
        // TaskGradedActivity.
        phone.record(R.id.record_layout, new Microphone("床前明月光，疑是地上霜。举头望明月，低头思故乡。"));
        phone.waitFor(TaskGradedActivity.class);
        phone.tap(R.id.commit_layout);
        phone.waitFor(XiuChallengeResultActivity.class);
        String t = Phone.texts();
        assertTrue(t, t.contains("恭喜") && t.contains("同学获得本次对战胜利") && t.contains("85.0"));
        assertEquals("挑战成功，已自动分享到秀秀", toast());
        JsonObject c = null;
        // The loop leaves c at the last record in the array, the challenge just saved.
        for (JsonElement e : Phone.server().db.getAsJsonArray("challenges")) {
            c = e.getAsJsonObject();
        }
        assertEquals("4001", c.get("dynamicId").getAsString());
        assertEquals(1, c.get("successful").getAsInt());
        // The new score must beat 85.0, and the record must carry a non-empty submitFile.
        assertTrue(c.get("score").getAsDouble() > 85 && !c.get("submitFile").getAsString().isEmpty());
    }

    @Test
    public void homepageInfoHabitsRadarPostsAndFollow() throws Exception {
        Phone phone = classTab();
        // 张小华 has dressed up.
        JsonObject outfitOf1003 = new JsonObject();
        outfitOf1003.addProperty("image", "files/attire-suit.png");
        // The outfit is stored under key 1003 before the homepage opens, so the page loads it.
        Phone.server().db.getAsJsonObject("attireOutfits").add("1003", outfitOf1003);
        xiuPost(phone);
        phone.tap(R.id.head_layout);
        PersonalHomepageActivity home = phone.waitFor(PersonalHomepageActivity.class);
        String t = Phone.texts();
        assertTrue(t, t.contains("张小华") && t.contains("实验小学·三年级(1)班（2021届）") && t.contains("86") && t.contains("90"));
        // Her medal and her accumulation card.
        assertTrue(t, t.contains("朗读达人") && t.contains("超过了45%"));
        assertEquals("0", home.fansNumTv.getText().toString());
        // Her charm (her three attires), her rank in her class by charm, her class's charm.
        String figures = "";
        for (int id : new int[]{R.id.yaoayo_collect_points_tv, R.id.individual_ranking_tv, R.id.class_collect_points_tv}) {
            // Each figure is followed by a space, so the expected string also ends with one.
            figures += ((TextView) phone.view(id)).getText() + " ";
        }
        assertEquals("100 1 100 ", figures);
        // Her outfit spans the page at its height (216dp).
        View outfit = phone.view(R.id.dress_up_iv);
        // A width over 300 px and a height of at least 216 px show that the outfit spans the page.
        assertTrue(outfit.getWidth() + "x" + outfit.getHeight(), outfit.getWidth() > 300 && outfit.getHeight() >= 216);
        // The whole outfit (a square picture) shows, not cut to the view's shape.
        assertTrue(phone.drawn((ImageView) outfit));
        // Maps the drawable's bounds through the image matrix to find where the picture lands in
        // the view; a square result inside the view's bounds means nothing was cropped.
        android.graphics.RectF drawn = new android.graphics.RectF(((ImageView) outfit).getDrawable().getBounds());
        ((ImageView) outfit).getImageMatrix().mapRect(drawn);
        assertTrue(drawn.toString(), drawn.width() == drawn.height() && new android.graphics.RectF(0, 0, outfit.getWidth(), outfit.getHeight()).contains(drawn));
        phone.tap(R.id.dynamic_tab_layout);
        assertTrue(Phone.texts().contains("张小华报名了读书节"));
        phone.tap(R.id.attention_layout);
        // Following turns the label to 已关注 and raises her fans from 0 to 1.
        assertEquals("已关注", home.attentionTv.getText().toString());
        assertEquals("1", home.fansNumTv.getText().toString());
        // 赵小刚's homepage (his post is the feed's third): his class's session, his habit and language scores.
        home.finish();
        // Closing the homepage and then the post page returns to the class tab, so xiu() finds it
        // again.
        phone.run(0);
        phone.current().finish();
        phone.run(0);
        // tapRow2 scrolls to the third row first, since it may lie below the visible part of the
        // list.
        tapRow2(phone, xiu(phone).classXiuNewsFragment.mRecyclerView, 2, 0);
        phone.waitFor(ClassXiuNewsDetailActivity.class);
        phone.tap(R.id.head_layout);
        phone.waitFor(PersonalHomepageActivity.class);
        assertTrue(Phone.texts(), Phone.texts().contains("育才小学·四年级(3)班（2020届）"));
        // The habit score and the language score are joined with a space: 73 and 71.
        assertEquals("73 71", ((TextView) phone.view(R.id.habit_score_tv)).getText() + " " + ((TextView) phone.view(R.id.score_tv)).getText());
    }
}
