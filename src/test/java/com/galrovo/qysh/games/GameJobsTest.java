/*
 * Drives the app under Robolectric from the home screen into the two word games, the activity
 * pages and the activity posting screens. Each test checks both what is on screen and the records
 * that land in the server's db JSON arrays. Tests reach a screen through the navigation helpers at
 * the bottom (idiomStages, termStages, activityCenter), then act through pause-guarded taps,
 * synthetic drags on the game grid and h5 calls into the web page. They read results back with
 * last(), which takes the newest record under a key. The app ignores a repeat tap within a short
 * wall-clock window, so helpers sleep on the real clock besides calling phone.run. The one piece
 * of shared state is the phone field, rebuilt in setUp before every test.
 */
package com.galrovo.qysh.games;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galrovo.qysh.R;
import com.galrovo.qysh.ui.activity.WebActivity;
import com.galrovo.qysh.ui.activity.games.*;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import standin.host.Phone;

/** Games and activities from the home screen, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class GameJobsTest {
    /**
     * Reassigned by setUp before each test; every test and helper acts through it.
     */
    Phone phone;

    @Before
    public void setUp() throws Exception {
        // A 3000dp-tall screen lets long lists and grids lay out more rows at once. row() and
        // event() use findViewByPosition, which returns null for a row that is not laid out. It is
        // set before boot so the first screen already uses it.
        RuntimeEnvironment.setQualifiers("+w400dp-h3000dp");
        phone = Phone.boot();
    }

    /**
     * Opens stage 1, wins it with two four-cell drags and checks the stored result before moving
     * on to stage 2. The list then reads 1/3 after starting at 3/3, because two games were opened
     * (stage 1, then stage 2 through next_tv). lockedStageAndNoPlaysLeft shows that each opening
     * takes one from the count.
     */
    @Test
    public void idiomStagesPlayAStageToWinThenNext() throws Exception {
        idiomStages();
        assertTrue(Phone.texts(), Phone.texts().contains("3/3"));
        item(R.id.mRecyclerView, 0);
        IdiomsLianActivity game = phone.waitFor(IdiomsLianActivity.class);
        assertTrue(Phone.texts(), Phone.texts().contains("第1关") && Phone.texts().contains("01:00"));
        // Each drag passes through four cells; both idioms show on the win screen that follows.
        drag(0, 1, 2, 3);
        drag(5, 6, 7, 8);
        phone.run(600);
        assertTrue(Phone.texts(), Phone.texts().contains("画蛇添足") && Phone.texts().contains("守株待兔"));
        // The newest gameResults record carries the stage id and the logged-in student's id.
        JsonObject res = last("gameResults");
        assertEquals("i1", res.get("id").getAsString());
        assertEquals("1001", res.get("studentId").getAsString());
        tapDialog(R.id.next_tv);
        assertTrue(Phone.texts(), Phone.texts().contains("第2关"));
        // Backing out of stage 2 needs run(600) so the stage list can reload its count.
        phone.back();
        phone.run(600);
        phone.waitFor(IdiomsLianStagesActivity.class);
        assertTrue(Phone.texts(), Phone.texts().contains("1/3"));
    }

    /**
     * drag(0, 1, 2, 4) breaks off the line, so no idiom forms. Running 62000 ms passes the 01:00
     * timer and brings up the lose dialog, and retrying restarts the clock. The server then holds
     * two gamePlays (the first play and the retry) and four gameResults.
     */
    @Test
    public void timeRunsOutLoseDialogAndRetry() throws Exception {
        idiomStages();
        item(R.id.mRecyclerView, 0);
        phone.waitFor(IdiomsLianActivity.class);
        drag(0, 1, 2, 4);
        assertTrue(Phone.texts(), !Phone.texts().contains("画蛇添足"));
        phone.run(62000);
        assertTrue(Phone.texts(), Phone.texts().contains("第1关") && phone.view(R.id.try_again_tv).isShown());
        tapDialog(R.id.try_again_tv);
        assertTrue(Phone.texts(), Phone.texts().contains("01:00"));
        assertEquals(2, Phone.server().db.getAsJsonArray("gamePlays").size());
        assertEquals(4, Phone.server().db.getAsJsonArray("gameResults").size());
    }

    /**
     * Row 2 is locked until the row before it is passed and only toasts. Opening row 0 three times
     * and finishing it at once uses up all three plays, bringing the count to 0/3. A fourth try
     * toasts again and offers membership, and right_tv leaves the app, recorded as one entry in
     * phone.outside.
     */
    @Test
    public void lockedStageAndNoPlaysLeft() throws Exception {
        idiomStages();
        item(R.id.mRecyclerView, 2);
        assertEquals("请先通过前一关", Phone.toast());
        for (int i = 0; i < 3; i++) {
            item(R.id.mRecyclerView, 0);
            phone.waitFor(IdiomsLianActivity.class).finish();
            phone.waitFor(IdiomsLianStagesActivity.class);
            phone.run(600);
        }
        assertTrue(Phone.texts(), Phone.texts().contains("0/3"));
        item(R.id.mRecyclerView, 0);
        assertEquals("今日次数已用完", Phone.toast());
        assertTrue(Phone.texts().contains("开通会员即可获得权限"));
        phone.tap(R.id.right_tv);
        assertEquals(1, phone.outside.size());
    }

    /**
     * The web page's toStartActivity call with id 806 and type 6 opens the idiom stage list for
     * that activity. The won game is then stored with id ai1 and activityId 806 instead of a
     * studentId. The ranking link built afterwards carries the same type and id.
     */
    @Test
    public void activityStagesFromTheActivityPage() throws Exception {
        WebActivity web = activityCenter();
        phone.h5("toStartActivity", "806", 6);
        phone.waitFor(IdiomsLianStagesActivity.class);
        phone.run(600);
        item(R.id.mRecyclerView, 0);
        phone.waitFor(IdiomsLianActivity.class);
        drag(0, 1, 2, 3);
        drag(5, 6, 7, 8);
        phone.run(600);
        JsonObject res = last("gameResults");
        assertEquals("ai1", res.get("id").getAsString());
        assertEquals("806", res.get("activityId").getAsString());
        phone.current().finish();
        phone.waitFor(IdiomsLianStagesActivity.class);
        phone.run(600);
        phone.tap(R.id.ranking_layout);
        assertTrue(url(phone.waitFor(WebActivity.class)).endsWith("otherRankList?isApp=true&type=6&id=806"));
    }

    /**
     * Joins the idiom plan from the plan list, opens it from the daily page and wins the game. The
     * win is recorded as a dayReceives record whose first done entry names content 7101. next_tv
     * then returns to the daily page rather than to another stage.
     */
    @Test
    public void dailyPlanIdiomGameSubmitsTheDay() throws Exception {
        phone.login();
        phone.tap(R.id.accumulation_layout);
        phone.waitFor(com.galrovo.qysh.ui.activity.dailyaccumulation.DailyAccumulationActivity.class);
        phone.tap(R.id.bottom_add_tv);
        phone.waitFor(com.galrovo.qysh.ui.activity.dailyaccumulation.PlanListActivity.class);
        tapText("成语消消乐计划");
        phone.tap(R.id.join_tv);
        phone.waitFor(com.galrovo.qysh.ui.activity.dailyaccumulation.DailyAccumulationActivity.class);
        phone.run(600);
        tapText("成语消消乐计划");
        phone.waitFor(IdiomsLianActivity.class);
        drag(0, 1, 2, 3);
        drag(5, 6, 7, 8);
        phone.run(600);
        assertTrue(Phone.texts(), phone.view(R.id.next_tv).isShown());
        JsonObject receive = last("dayReceives");
        assertEquals("7101", receive.getAsJsonArray("done").get(0).getAsJsonObject().get("contentId").getAsString());
        tapDialog(R.id.next_tv);
        assertTrue(phone.current() instanceof com.galrovo.qysh.ui.activity.dailyaccumulation.DailyAccumulationActivity);
    }

    /**
     * Tapping rows 0 and 2 makes one pair, and the grid then shows a new character. Four more taps
     * finish the stage, which stores result t1. center_btn_iv then moves on to the next kind of
     * pair.
     */
    @Test
    public void wordPairsMatchedThenNextStage() throws Exception {
        termStages();
        assertTrue(Phone.texts(), Phone.texts().contains("3/3"));
        stage(0);
        phone.waitFor(TermsBangActivity.class);
        assertTrue(Phone.texts(), Phone.texts().contains("字-拼音") && Phone.texts().contains("chūn"));
        item(R.id.mRecyclerView, 0);
        item(R.id.mRecyclerView, 2);
        phone.run(600);
        assertTrue(Phone.texts(), Phone.texts().contains("秋"));
        item(R.id.mRecyclerView, 0);
        item(R.id.mRecyclerView, 1);
        item(R.id.mRecyclerView, 2);
        item(R.id.mRecyclerView, 3);
        phone.run(600);
        assertEquals("t1", last("gameResults").get("id").getAsString());
        assertTrue(Phone.texts(), Phone.texts().contains("01"));
        tapDialog(R.id.center_btn_iv);
        assertTrue(Phone.texts(), Phone.texts().contains("词-反义词"));
    }

    /**
     * Same route as the idiom activity, with id 807 and type 7. The ranking button here has the id
     * ranking_iv, not ranking_layout.
     */
    @Test
    public void activityWordPairsAndRanking() throws Exception {
        WebActivity web = activityCenter();
        phone.h5("toStartActivity", "807", 7);
        phone.waitFor(TermsBangStagesActivity.class);
        phone.run(600);
        stage(0);
        phone.waitFor(TermsBangActivity.class);
        assertTrue(Phone.texts(), Phone.texts().contains("词-近义词") && Phone.texts().contains("漂亮"));
        phone.current().finish();
        phone.waitFor(TermsBangStagesActivity.class);
        phone.run(600);
        phone.tap(R.id.ranking_iv);
        assertTrue(url(phone.waitFor(WebActivity.class)).endsWith("otherRankList?isApp=true&type=7&id=807"));
    }

    /**
     * The two stage screens use different ids for their rules button (rule_iv and rules_iv). Both
     * open GameRulesActivity, whose rules HTML is checked through the data last loaded into its
     * WebView.
     */
    @Test
    public void rulesOfBothGames() throws Exception {
        idiomStages();
        phone.tap(R.id.rule_iv);
        GameRulesActivity rules = phone.waitFor(GameRulesActivity.class);
        assertTrue(shadowOf(rules.mWebView).getLastLoadDataWithBaseURL().data.contains("成语消消乐：在方格中按直线拖动"));
        phone.back();
        phone.waitFor(IdiomsLianStagesActivity.class).finish();
        phone.waitFor(GameListActivity.class);
        item(R.id.mRecyclerView, 2);
        phone.waitFor(TermsBangStagesActivity.class);
        phone.run(600);
        phone.tap(R.id.rules_iv);
        rules = phone.waitFor(GameRulesActivity.class);
        assertTrue(shadowOf(rules.mWebView).getLastLoadDataWithBaseURL().data.contains("字词对对碰"));
    }

    /**
     * The all-students tab lists the user's own entry first, then rankers in order. The class tab
     * at index 3 keeps only classmates, and tapping a ranker row opens that person's home page.
     */
    @Test
    public void idiomRankingsByScope() throws Exception {
        idiomStages();
        phone.tap(R.id.ranking_layout);
        TermsIdiomsRankActivity rank = phone.waitFor(TermsIdiomsRankActivity.class);
        phone.run(600);
        // The white title reads: the header behind it is painted in another colour.
        assertTrue(rank.headerView.getBackground() instanceof android.graphics.drawable.ColorDrawable
                && ((android.graphics.drawable.ColorDrawable) rank.headerView.getBackground()).getColor() != rank.headerView.titleLabel.getCurrentTextColor());
        // texts() walks depth-first, so startsWith checks the order of the top entry's name, stage
        // and unranked label.
        String all = texts(rank.fragmentList.get(0).getView());
        assertTrue(all, all.startsWith("未上榜\n李小明\n第0关") && all.contains("陈小雨\n第2关\n用时45秒")
                && all.indexOf("赵小刚") < all.indexOf("张小华"));
        // Each ranker is one row: stage and time beside the name, lower than two avatars.
        RecyclerView ranks = rank.fragmentList.get(0).getView().findViewById(R.id.mRecyclerView);
        // More than two rows exist, so the layout loop checks real ranker rows, not just one.
        assertTrue(ranks.getChildCount() > 2);
        for (int i = 0; i < ranks.getChildCount(); i++) {
            // Stage sits right of the name and time right of the stage, and time starts above the
            // name's bottom, so all three share one line. The row is less than two avatars high.
            View r = ranks.getChildAt(i), name = r.findViewById(R.id.name_tv), stage = r.findViewById(R.id.stage_tv), time = r.findViewById(R.id.total_tv);
            assertTrue(stage.getLeft() >= name.getRight() && time.getLeft() >= stage.getRight() && time.getTop() < name.getBottom()
                    && r.getHeight() < 2 * r.findViewById(R.id.mImageView).getHeight());
        }
        // Switching the pager to tab 3 needs run(600) before that fragment's view holds its list.
        rank.mViewPager.setCurrentItem(3);
        phone.run(600);
        String cls = texts(rank.fragmentList.get(3).getView());
        assertTrue(cls, cls.contains("陈小雨") && !cls.contains("赵小刚") && !cls.contains("张小华"));
        View row = ((RecyclerView) rank.fragmentList.get(0).getView().findViewById(R.id.mRecyclerView)).getLayoutManager().findViewByPosition(1);
        row.performClick();
        // run(0) lets the click's activity start go through. The activity is then checked by class
        // name through Phone.name.
        phone.run(0);
        assertEquals("PersonalHomepageActivity", Phone.name(phone.current()));
    }

    /**
     * Activity 801 of type 1 lists books; its detail shows 27 chapters, and start_v opens the
     * whole-book task page for book 5601. The page's toWholeActivityBookTask call opens the
     * one-question test. The stored submission names question 611, config 61 and type 1.
     */
    @Test
    public void activityBookListAndBookTask() throws Exception {
        WebActivity web = activityCenter();
        phone.h5("toStartActivity", "801", 1);
        phone.waitFor(com.galrovo.qysh.ui.activity.activities.ActivityBookListActivity.class);
        assertTrue(Phone.texts(), Phone.texts().contains("小王子") && Phone.texts().contains("圣埃克苏佩里"));
        item(R.id.m_recyclerView, 0);
        phone.waitFor(com.galrovo.qysh.ui.activity.accumulat.AccumulationBookDetailActivity.class);
        assertEquals("27", ((android.widget.TextView) phone.view(R.id.chapters_number_tv)).getText().toString());
        phone.tap(R.id.start_v);
        web = phone.waitFor(WebActivity.class);
        assertTrue(url(web), url(web).endsWith("#/wholeBookTask?isApp=true&isActivity=true&id=5601&activityId=801"));
        phone.h5("toWholeActivityBookTask", "5601");
        phone.waitFor(com.galrovo.qysh.ui.activity.task.TestTaskActivity.class);
        assertTrue(Phone.texts(), Phone.texts().contains("题目数量：共1题"));
        press(R.id.btn_right_tv);
        phone.waitFor(com.galrovo.qysh.ui.activity.task.TestTaskAnswerActivity.class);
        tapText("B612小行星");
        // press sleeps before each tap, so two taps in a row on btn_right_tv are not dropped as a
        // double tap.
        press(R.id.btn_right_tv);
        press(R.id.btn_right_tv);
        phone.waitFor(com.galrovo.qysh.ui.activity.task.TestTaskCompleteActivity.class);
        JsonObject sub = last("activitySubmits");
        assertEquals("611", sub.get("questionId").getAsString());
        assertEquals("61", sub.get("activityConfigId").getAsString());
        assertEquals(1, sub.get("activityType").getAsInt());
        assertTrue(Phone.texts(), Phone.texts().contains("正确：1"));
    }

    /**
     * Level 02 is locked until 01 is passed. Answering 01's judgment question and submitting
     * stores config 803 with type 3. After that, 02 opens on a question the first level did not
     * show.
     */
    @Test
    public void activityLevelsRankingAndWinners() throws Exception {
        WebActivity web = activityCenter();
        phone.h5("toStartActivity", "803", 3);
        phone.waitFor(com.galrovo.qysh.ui.activity.activities.ActivityLevelsActivity.class);
        tapText("02");
        assertEquals("你还未通过前面的关卡", Phone.toast());
        tapText("01");
        phone.waitFor(com.galrovo.qysh.ui.activity.task.TestTaskAnswerActivity.class);
        // The judgment view is found by class in the shown windows; its left_iv picks the answer.
        find(com.galrovo.qysh.widget.answer.JudgmentQuestionView.class).findViewById(R.id.left_iv).performClick();
        press(R.id.btn_right_tv);
        press(R.id.btn_right_tv);
        phone.waitFor(com.galrovo.qysh.ui.activity.activities.ActivityLevelsActivity.class);
        JsonObject sub = last("activitySubmits");
        assertEquals("803", sub.get("activityConfigId").getAsString());
        assertEquals(3, sub.get("activityType").getAsInt());
        phone.run(600);
        tapText("02");
        phone.waitFor(com.galrovo.qysh.ui.activity.task.TestTaskAnswerActivity.class);
        assertTrue(Phone.texts(), Phone.texts().contains("《春晓》的作者是杜甫。"));
        phone.current().finish();
        phone.waitFor(com.galrovo.qysh.ui.activity.activities.ActivityLevelsActivity.class);
        phone.tap(R.id.ranking_iv);
        assertTrue(url(phone.waitFor(WebActivity.class)).endsWith("#/otherRankList?isApp=true&type=3&id=803"));
        phone.current().finish();
        phone.waitFor(com.galrovo.qysh.ui.activity.activities.ActivityLevelsActivity.class);
        phone.tap(R.id.winners_list_iv);
        assertTrue(url(phone.waitFor(WebActivity.class)).endsWith("#/otherWinnerList?isApp=true&id=803"));
    }

    /**
     * Launches the splash screen as a link would, with extras naming the detail jump and activity
     * 801. The IS_DEFAULT flag picks the page: true gives ActivityDetail and false gives
     * ActivityRichText. Both keep the same query.
     */
    @Test
    public void activityDetailAndSignUpFromALink() throws Exception {
        phone.login();
        for (boolean detail : new boolean[]{true, false}) {
            phone.launch(new android.content.Intent(RuntimeEnvironment.getApplication(), com.galrovo.qysh.ui.activity.SplashActivity.class)
                    .putExtra("QYSH_DATA_JUMP_NAME", "QYSH_START_H5_ACTIVITY_DETAIL")
                    .putExtra("QYSH_START_H5_ACTIVITY_DETAIL_ID", "801")
                    .putExtra("QYSH_START_H5_ACTIVITY_DETAIL_IS_DEFAULT", detail));
            String u = url(phone.waitFor(WebActivity.class));
            assertTrue(u, u.endsWith((detail ? "#/ActivityDetail" : "#/ActivityRichText") + "?isApp=true&id=801"));
            // Closing the web page and running once leaves the next loop pass to launch cleanly.
            phone.current().finish();
            phone.run(0);
        }
    }

    /**
     * Text alone leaves submit off; it turns on only after a photo is added. The album photo plus
     * a shot from the camera are stored as two comma-joined upload paths. Editing post1 then keeps
     * its file and changes only the content.
     */
    @Test
    public void postATopicWithPhotosThenEditAPost() throws Exception {
        // Puts book.jpg in Pictures before anything opens the album, so the picker has a photo to
        // show.
        albumPhoto();
        WebActivity web = activityCenter();
        phone.h5("toAddTopic", "809");
        com.galrovo.qysh.ui.activity.activities.PostActivity post = phone.waitFor(com.galrovo.qysh.ui.activity.activities.PostActivity.class);
        // Before any input, submit is disabled and the activity's own image view is hidden.
        assertTrue(!phone.view(R.id.submit_tv).isEnabled());
        assertTrue(!post.mShapedImageView.isShown());
        phone.type(R.id.content_et, "今天读了一本好书");
        assertTrue(!phone.view(R.id.submit_tv).isEnabled());
        item(R.id.mRecyclerView, 0);
        phone.tap("图片");
        phone.tap("确定").answer(true);
        com.galrovo.qysh.ui.activity.task.MyCameraActivity camera = phone.waitFor(com.galrovo.qysh.ui.activity.task.MyCameraActivity.class);
        phone.tap(R.id.album_iv);
        android.app.Activity picker = phone.waitFor(com.galrovo.qysh.ui.activity.MyMultiImageSelectorActivity.class);
        // Accepts the prompt that comes up when the album picker opens.
        phone.answer(true);
        ((View) phone.view(R.id.select_tv).getParent()).performClick();
        phone.run(0);
        phone.tap(R.id.commit_tv);
        phone.tap(R.id.commit_tv);
        phone.waitFor(com.galrovo.qysh.ui.activity.activities.PostActivity.class);
        phone.run(600);
        assertTrue(phone.view(R.id.submit_tv).isEnabled());
        // The add tile has no delete icon; photos added again join the one already there.
        assertNull(row(R.id.mRecyclerView, 1).findViewById(R.id.del_iv));
        // The photo has the add tile's size (the add tile, second in its row, has a gap on its
        // left), its delete icon on its top right corner.
        View photo = row(R.id.mRecyclerView, 0).findViewById(R.id.mShapedImageView), del = row(R.id.mRecyclerView, 0).findViewById(R.id.del_iv);
        View add = row(R.id.mRecyclerView, 1).findViewById(R.id.mShapedImageView);
        assertTrue(photo.getWidth() + "x" + photo.getHeight(), add.getHeight() == photo.getHeight() && photo.getWidth() >= add.getWidth());
        assertTrue(del.getBottom() < photo.getTop() + photo.getHeight() / 2 && del.getLeft() > photo.getLeft() + photo.getWidth() / 2);
        item(R.id.mRecyclerView, 1);
        phone.tap("图片");
        phone.waitFor(com.galrovo.qysh.ui.activity.task.MyCameraActivity.class);
        // The preview leaves room for the shutter and 确定 on the screen.
        assertTrue(phone.view(R.id.commit_tv).getGlobalVisibleRect(new android.graphics.Rect()));
        phone.tap(R.id.shoot_iv);
        phone.run(600);
        phone.tap(R.id.commit_tv);
        phone.waitFor(com.galrovo.qysh.ui.activity.activities.PostActivity.class);
        phone.run(600);
        phone.tap(R.id.submit_tv);
        phone.run(600);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.post_success_text), Phone.toast());
        JsonObject saved = last("activityPosts");
        assertEquals("809", saved.get("activityId").getAsString());
        assertEquals("今天读了一本好书", saved.get("content").getAsString());
        assertTrue(saved.get("file").getAsString().contains("/upload/"));
        // Two entries, for example "a/upload/x.jpg,b/upload/y.jpg", are the album photo and the
        // camera shot.
        assertEquals(saved.toString(), 2, saved.get("file").getAsString().split(",").length);
        web = phone.waitFor(WebActivity.class);
        phone.h5("toEditTopic", "post1", "809");
        phone.waitFor(com.galrovo.qysh.ui.activity.activities.PostActivity.class);
        assertEquals("我读完了《小王子》。", ((TextView) phone.view(R.id.content_et)).getText().toString());
        assertTrue(phone.view(R.id.submit_tv).isEnabled());
        phone.type(R.id.content_et, "我读完了《小王子》，很感动。");
        phone.tap(R.id.submit_tv);
        phone.run(600);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.post_edit_success_text), Phone.toast());
        // The edited post is the first stored record (post1), not the newest. Its file still ends
        // in files/post1.png because no photo was changed.
        JsonObject edited = Phone.server().db.getAsJsonArray("activityPosts").get(0).getAsJsonObject();
        assertEquals("我读完了《小王子》，很感动。", edited.get("content").getAsString());
        assertTrue(edited.get("file").getAsString().endsWith("files/post1.png"));
    }

    /**
     * Copies a test clip from the classpath into Movies so the gallery picker lists it. The
     * two-second clip is picked by its 00:02 duration label. The post is saved with fileType 1 and
     * an .mp4 file.
     */
    @Test
    public void postAVideoPickedFromTheGallery() throws Exception {
        java.io.File clip = new java.io.File(android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_MOVIES), "talk.mp4");
        clip.getParentFile().mkdirs();
        java.nio.file.Files.copy(new java.io.File(getClass().getResource("/clip.mp4").toURI()).toPath(), clip.toPath());
        activityCenter();
        phone.h5("toAddTopic", "809");
        com.galrovo.qysh.ui.activity.activities.PostActivity post = phone.waitFor(com.galrovo.qysh.ui.activity.activities.PostActivity.class);
        phone.type(R.id.content_et, "我的读书视频");
        item(R.id.mRecyclerView, 0);
        phone.tap(R.id.video_tv);
        phone.waitFor(com.luck.picture.lib.PictureSelectorActivity.class);
        phone.answer(true);
        phone.waitForView(com.luck.picture.lib.R.id.tv_duration);
        Thread.sleep(810); // the picker drops a tap within 800 ms (of the wall clock) of the last one
        phone.tap("00:02");
        phone.waitFor(com.luck.picture.lib.PictureVideoPlayActivity.class);
        phone.tap("确定");
        phone.waitFor(com.galrovo.qysh.ui.activity.activities.PostActivity.class);
        // Submit turns on only after the picked video has been taken in. The loop bounds the wait
        // to 100 steps of 100 ms.
        for (int i = 0; i < 100 && !phone.view(R.id.submit_tv).isEnabled(); i++) {
            phone.run(100);
        }
        assertEquals("00:02", post.lengthTv.getText().toString());
        // The length is light text, which reads on the video's dark cover.
        assertTrue(android.graphics.Color.luminance(post.lengthTv.getCurrentTextColor()) > 0.5f);
        // pause keeps the submit tap from falling inside the guard window of the earlier tap.
        pause();
        phone.tap(R.id.submit_tv);
        phone.run(600);
        JsonObject saved = last("activityPosts");
        assertEquals(1, saved.get("fileType").getAsInt());
        assertTrue(saved.get("file").getAsString().endsWith(".mp4"));
    }

    // ---- helpers

    private WebActivity activityCenter() {
        // Logs in and opens the activity centre web page. Tests then drive it with phone.h5 calls
        // that stand for the page's own calls into the app.
        phone.login();
        phone.tap(R.id.join_activities_layout);
        return phone.waitFor(WebActivity.class);
    }

    /**
     * Like idiomStages, but the third game (position 2) opens the word-pair stage map; run(600)
     * lets the stages load.
     */
    private void termStages() {
        phone.login();
        phone.tap(R.id.practice_layout);
        phone.waitFor(GameListActivity.class);
        item(R.id.mRecyclerView, 2);
        phone.waitFor(TermsBangStagesActivity.class);
        phone.run(600);
    }

    /** Taps a stage on the word-pair stage map. */
    private void stage(int pos) {
        // Clicks the row's mStageView child rather than the row itself, unlike item().
        pause();
        row(R.id.mRecyclerView, pos).findViewById(R.id.mStageView).performClick();
        phone.run(0);
    }

    private static String url(WebActivity w) {
        // The last URL loaded into the activity's webView, read through its Robolectric shadow;
        // tests match its suffix.
        return shadowOf(w.webView).getLastLoadedUrl();
    }

    /** Waits past the double-tap guard (ButtonUtils, on the wall clock), then taps. */
    private void press(int id) throws InterruptedException {
        // Uses Thread.sleep, not phone.run, because the guard reads the real clock. 810 ms clears
        // the 800 ms window by 10.
        Thread.sleep(810);
        phone.tap(id);
    }

    private void tapText(String text) {
        // A tap by text is paused first, like a tap on a row.
        pause();
        phone.tap(text);
    }

    private static <T extends View> T find(Class<T> cls) {
        // With no text, the first shown view of the class is returned.
        return find(cls, null);
    }

    private static <T extends View> T find(Class<T> cls, String text) {
        // Windows are tried from the end of Phone.windows() backwards, so later windows are
        // searched before earlier ones. If none matches, the error lists the screen's texts.
        List<View> w = Phone.windows();
        for (int i = w.size() - 1; i >= 0; i--) {
            T v = find(w.get(i), cls, text);
            if (v != null) {
                return v;
            }
        }
        throw new AssertionError("no " + cls.getSimpleName() + " " + text + "\n" + Phone.texts());
    }

    private static <T extends View> T find(View v, Class<T> cls, String text) {
        // isShown is false when this view or any ancestor is not visible, so a hidden subtree is
        // skipped whole.
        if (!v.isShown()) {
            return null;
        }
        // A non-null text needs cls to be TextView or a subclass, or the cast throws; text must
        // match exactly.
        if (cls.isInstance(v) && (text == null || ((TextView) v).getText().toString().equals(text))) {
            return cls.cast(v);
        }
        // Children are searched depth-first in order, and the first match wins.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            T f = find(((ViewGroup) v).getChildAt(i), cls, text);
            if (f != null) {
                return f;
            }
        }
        return null;
    }

    private static String texts(View root) {
        // Joins every visible non-empty TextView's text depth-first, each followed by a newline. A
        // row with a name and a stage gives "name\nstage\n", which checks like
        // contains("陈小雨\n第2关") rely on.
        StringBuilder sb = new StringBuilder();
        collect(root, sb);
        return sb.toString();
    }

    private static void collect(View v, StringBuilder sb) {
        // Only this view's own flag is read; INVISIBLE or GONE drops the view and all its
        // children.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            sb.append(((TextView) v).getText()).append('\n');
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            collect(((ViewGroup) v).getChildAt(i), sb);
        }
    }

    /** A photo in the album (the Pictures folder). */
    private static String albumPhoto() throws Exception {
        java.io.File f = new java.io.File(android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_PICTURES), "book.jpg");
        f.getParentFile().mkdirs();
        // A 600x800 plain yellow bitmap saved as JPEG at quality 90 is enough for the album to
        // list a photo.
        android.graphics.Bitmap b = android.graphics.Bitmap.createBitmap(600, 800, android.graphics.Bitmap.Config.ARGB_8888);
        b.eraseColor(android.graphics.Color.YELLOW);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(f)) {
            b.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        return f.getAbsolutePath();
    }

    private void idiomStages() {
        // The first game in the list (position 0) opens the idiom stage list.
        phone.login();
        phone.tap(R.id.practice_layout);
        phone.waitFor(GameListActivity.class);
        item(R.id.mRecyclerView, 0);
        phone.waitFor(IdiomsLianStagesActivity.class);
        phone.run(600);
    }

    private JsonObject last(String key) throws Exception {
        // An empty array makes get(-1) throw, and a missing key gives null and a
        // NullPointerException.
        com.google.gson.JsonArray a = Phone.server().db.getAsJsonArray(key);
        return a.get(a.size() - 1).getAsJsonObject();
    }

    private View row(int recyclerId, int pos) {
        // Returns null if the position is not laid out, so callers fail there with a
        // NullPointerException.
        RecyclerView rv = (RecyclerView) phone.view(recyclerId);
        return rv.getLayoutManager().findViewByPosition(pos);
    }

    /** Taps a list row. */
    private void item(int recyclerId, int pos) {
        // run(0) lets work posted by the click, such as an activity start, go through.
        pause();
        row(recyclerId, pos).performClick();
        phone.run(0);
    }

    private void tapDialog(int id) {
        // Dialog buttons get the same pause as any other tap.
        pause();
        phone.tap(id);
    }

    /** AntiShake drops a second tap within half a second (of the wall clock). */
    private void pause() {
        // run(600) lets pending screen work settle. The sleep is on the real clock, which
        // AntiShake reads; 510 ms clears its 500 ms by 10.
        phone.run(600);
        try {
            Thread.sleep(510);
        } catch (InterruptedException e) {
            // The interrupt is rethrown unchecked so callers need no throws clause.
            throw new IllegalStateException(e);
        }
    }

    /** A finger pressed on the first cell of the game grid, drawn through the others, lifted. */
    private void drag(int... cells) {
        // Builds one gesture: DOWN on the first cell, a MOVE on every listed cell (the first
        // included), then UP on the last. drag(0, 1, 2, 4) gives DOWN@0, MOVE@0, 1, 2, 4 and UP@4,
        // six events. They go straight to the RecyclerView, then run(600) lets the game react.
        RecyclerView rv = (RecyclerView) phone.view(R.id.mRecyclerView);
        // Every event shares this down time, so the RecyclerView treats them as one gesture.
        long down = SystemClock.uptimeMillis();
        List<MotionEvent> events = new ArrayList<>();
        events.add(event(rv, down, MotionEvent.ACTION_DOWN, cells[0]));
        for (int c : cells) {
            events.add(event(rv, down, MotionEvent.ACTION_MOVE, c));
        }
        events.add(event(rv, down, MotionEvent.ACTION_UP, cells[cells.length - 1]));
        for (MotionEvent e : events) {
            rv.dispatchTouchEvent(e);
        }
        phone.run(600);
    }

    private static MotionEvent event(RecyclerView rv, long down, int action, int cell) {
        // The cell's centre in RecyclerView coordinates, since getLeft and getTop are relative to
        // the parent. A cell at left 80 with width 80 gives x = 120. Meta state is 0.
        View v = rv.getLayoutManager().findViewByPosition(cell);
        return MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, v.getLeft() + v.getWidth() / 2f, v.getTop() + v.getHeight() / 2f, 0);
    }

}
