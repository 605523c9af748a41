/*
 * Drives the Feihualing poetry game end to end under Robolectric. Each test logs in and opens the
 * game from the practice list's second item, then moves between screens by tapping views and
 * waiting for activities. It checks visible texts, layout geometry, toasts, outgoing intents and
 * the server's JSON database. Tests seed or change that database through Phone.server().db before
 * the screen that reads it loads, so such edits must come before home() or before the reload they
 * target. Fight answers go through say(), and the private helpers at the end lay out lists, find
 * nested views, poll for text to appear or vanish, and measure where views draw.
 */
package com.galrovo.qysh.feihualing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import androidx.recyclerview.widget.RecyclerView;

import com.galrovo.qysh.R;
import com.galrovo.qysh.application.MyApplication;
import com.galrovo.qysh.ui.activity.MainActivity;
import com.galrovo.qysh.ui.activity.WebActivity;
import com.galrovo.qysh.ui.activity.feihualing.*;
import com.galrovo.qysh.ui.activity.games.GameListActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;


import java.util.Arrays;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.host.Microphone;
import standin.host.Phone;

/** Feihualing from GameListActivity's second item, against the stand-in server and speech cloud. */
@RunWith(RobolectricTestRunner.class)
public class FeihualingJobsTest {
    /**
     * Reassigned by setUp before every test, so each test starts from the phone that Phone.boot()
     * returns.
     */
    Phone phone;

    @Before
    public void setUp() throws Exception {
        phone = Phone.boot();
    }

    @Test
    public void homeShowsSeasonStatsRecordsAndRules() throws Exception {
        // Two lost battles of one line each beside the seeded win of two lines: 1 of 3 won, 4 lines in 3 battles.
        JsonArray battles = Phone.server().db.getAsJsonArray("fhlBattles");
        // Two passes add two lost battles, with ids 8002 and 8003.
        for (int i = 0; i < 2; i++) {
            // deepCopy keeps these edits off the seeded battle at index 0, which the expected 胜利
            // record still needs.
            JsonObject lost = battles.get(0).getAsJsonObject().deepCopy();
            lost.addProperty("id", 8002 + i);
            lost.addProperty("winner", "2002");
            // Dropping the third turn leaves each copy one turn shorter than the seeded battle.
            lost.getAsJsonArray("turns").remove(2);
            battles.add(lost);
        }
        // The seeding must happen before home(), because the home screen reads battles as it
        // loads.
        home();
        String t = Phone.texts();
        // Worked numbers: 1 win of 3 reads as 33.0%, and 4 lines over 3 battles is 1.333…, shown
        // as 1.3.
        for (String s : new String[]{"第一赛季", "青铜诗童", "33.0%", "1.3", "剩余3次/共3次", "赵大山", "胜利", "当前等级：1", "已收集0个字"}) {
            assertTrue(s + "\n" + t, t.contains(s));
        }
        // Rules out the two-decimal form of the same average, which contains would otherwise also
        // accept.
        assertTrue(t, !t.contains("1.33"));
        // The title bar's right text opens the rules as a web page.
        phone.tap(R.id.right_tv);
        phone.waitFor(WebActivity.class);
        assertTrue(Phone.texts().contains("规则说明"));
    }

    @Test
    public void trainingListsVersesFiltersAndShowsADetail() throws Exception {
        home();
        phone.tap(R.id.training_layout);
        phone.waitFor(FeihualingTrainActivity.class);
        // Taps the first item of the nested list inside the training list's first row.
        click(inner(R.id.m_recyclerView, 0, 0));
        phone.waitFor(WordsTokenActivity.class);
        assertTrue(Phone.texts().contains("花字令牌"));
        assertTrue(Phone.texts().contains("花径不曾缘客扫，蓬门今始为君开"));
        phone.tap(R.id.expand_poem_tv);
        waitText("桃花依旧笑春风");
        phone.tap(R.id.words_layout);
        // Chooses 二月花 in the picker dialog on the topmost window and confirms it, which filters
        // the verse list.
        pick("二月花");
        waitText("霜叶红于二月花");
        // gone reads only the top activity's views, so a hidden or covered copy of the old verse
        // cannot keep it alive.
        gone("桃花依旧笑春风");
        click(row(R.id.m_recyclerView, 0));
        phone.waitFor(PoemDetailActivity.class);
        // screen() is used here so that text on windows underneath the detail page cannot satisfy
        // the check.
        assertTrue(screen().contains("夜里传来风雨声，不知吹落了多少花。"));
    }

    @Test
    public void levelChallengeFightDefeatDetailsRankingAndRetry() throws Exception {
        wordDetail();
        // Before any play, the best record for this word is zero lines.
        assertTrue(Phone.texts().contains("历史闯关最高记录：0句"));
        phone.tap(R.id.commit_tv);
        // Confirms the dialog and answers the prompt it raises with yes before the fight opens.
        phone.tap("确定").answer(true);
        phone.waitFor(FeihualingFightActivity.class);
        // A level fight has no opponent, so the waiting-for-opponent prompt must not show.
        assertTrue(Phone.texts(), !Phone.texts().contains("等待对手作答"));
        // An empty text plays silence, which the fight rejects with a toast rather than ending the
        // turn.
        say("");
        assertEquals("啥也没听见，请重新录音", Phone.toast());
        say("花径不曾缘客扫");
        waitText("花落知多少");
        // A line without 花 ends the run one line short of passing the level.
        say("床前明月光");
        waitText("还差1句闯关成功，继续加油吧");
        phone.tap(R.id.history_tv);
        phone.waitFor(FightDetailActivity.class);
        assertTrue(Phone.texts().contains("对战诗句：2"));
        // Finishing the detail page and running the looper returns to the result screen, where
        // again_tv lives.
        phone.current().finish();
        phone.run(0);
        phone.tap(R.id.again_tv);
        phone.waitFor(FeihualingLevelsWordsDetailActivity.class);
        // The reloaded record now holds the one line accepted in this run.
        waitText("历史闯关最高记录：1句");
    }

    @Test
    public void winningTheLevelAndALockedWord() throws Exception {
        home();
        phone.tap(R.id.level_layout);
        phone.waitFor(FeihualingLevelsHomeActivity.class);
        // Splitting with limit -1 keeps trailing empty pieces, so the piece count minus one equals
        // the number of LV. marks, which must be exactly one.
        assertEquals(Phone.texts(), 1, Phone.texts().split("LV\\.", -1).length - 1);
        // The turned level row's avatar stays below 排位胜利获得10分.
        assertTrue(shown(R.id.avatar_iv_1).top >= shown(R.id.points_tv_1).bottom);
        phone.tap(R.id.commit_tv);
        phone.waitFor(FeihualingLevelsListActivity.class);
        // The second level is locked at level 1, so tapping it only shows a toast.
        click(inner(R.id.m_recyclerView, 1, 0));
        assertEquals("闯关等级达到2级才可解锁", Phone.toast());
        click(inner(R.id.m_recyclerView, 0, 0));
        phone.waitFor(FeihualingLevelsWordsDetailActivity.class);
        phone.tap(R.id.commit_tv);
        phone.tap("确定").answer(true);
        phone.waitFor(FeihualingFightActivity.class);
        say("花径不曾缘客扫");
        waitText("花落知多少");
        say("桃花依旧笑春风");
        // Two accepted lines beat the stored record of zero.
        waitText("已超过历史最好成绩，答对2句");
        assertTrue(Phone.texts().contains("糖豆+5"));
        // The five-bean reward must also be written to the first student in the server's database.
        assertEquals("125", Phone.server().db.getAsJsonArray("students").get(0).getAsJsonObject().get("beans").getAsString());
        phone.tap(R.id.again_tv);
        phone.waitFor(FeihualingLevelsListActivity.class);
    }

    @Test
    public void oneWordsRankingByScope() throws Exception {
        // The student has played this word: 3 lines in 5 s, first of the ranking.
        Phone.server().db.getAsJsonArray("fhlPlayers").get(0).getAsJsonObject().getAsJsonObject("best")
                .add("1", com.google.gson.JsonParser.parseString("{correctCount: 3, useTime: 5}"));
        wordDetail();
        phone.tap(R.id.ranking_list_tv);
        phone.waitFor(FeihualingFightWordsRankingListActivity.class);
        waitText("王小红");
        // At least two ranking rows, each keeping its count on the same line as the name.
        oneRowEach(R.id.count_tv, 2);
        // 全国 opens marked as a tapped tab is; the labels read on the tab row.
        int chosen = ((android.widget.TextView) phone.view(R.id.tab_countrywide_tv)).getCurrentTextColor();
        // 4.5:1 is the usual minimum contrast for normal-size text, and both the chosen and
        // unchosen labels must meet it.
        assertTrue(contrast(R.id.tab_countrywide_tv) > 4.5 && contrast(R.id.tab_class_tv) > 4.5);
        // A finger swipes the list up to the next row.
        View list = phone.view(R.id.m_recyclerView);
        // Each pass scrolls the list by one list height and lets the looper bind new rows, for at
        // most ten passes.
        for (int i = 0; i < 10 && !Phone.texts().contains("赵大山"); i++) {
            list.scrollBy(0, list.getHeight());
            phone.run(0);
        }
        waitText("赵大山");
        // The student's own row under the list must be laid out and shown in full.
        onScreen(R.id.m_name_tv);
        phone.tap(R.id.tab_class_tv).run(0);
        assertEquals(chosen, ((android.widget.TextView) phone.view(R.id.tab_class_tv)).getCurrentTextColor());
        assertTrue(contrast(R.id.tab_class_tv) > 4.5 && contrast(R.id.tab_countrywide_tv) > 4.5);
        // 赵大山 is in the countrywide ranking only, so switching to the class scope must drop him.
        gone("赵大山");
        waitText("王小红");
        ownMedalFirst();
    }

    @Test
    public void rankedAgainstARandomOpponent() throws Exception {
        home();
        phone.tap(R.id.rank_layout);
        // Back closes the mode chooser; the home screen must stay open and must not start
        // finishing.
        phone.back();
        assertTrue(phone.current() instanceof FeihualingHomeActivity && !phone.current().isFinishing());
        // No window may still show the random-match button once the chooser has closed.
        for (View w : Phone.windows()) {
            assertTrue(w.findViewById(R.id.rank_random_matching_iv) == null || !w.findViewById(R.id.rank_random_matching_iv).isShown());
        }
        phone.tap(R.id.rank_layout);
        phone.tap(R.id.rank_random_matching_iv);
        phone.waitFor(RankFriendsPrepareActivity.class);
        assertTrue(Phone.texts().contains("王小红") && Phone.texts().contains("准备"));
        phone.tap(R.id.ready_tv);
        waitText("获取录音权限");
        phone.tap("确定").answer(true);
        phone.waitFor(RankMatchingWordDetailActivity.class);
        // The matching screen shows the drawn word before it moves on to the fight.
        assertTrue(Phone.texts().contains("月"));
        phone.waitFor(FeihualingFightActivity.class);
        say("床前明月光");
        waitText("举头望明月");
        say("花落知多少");
        waitText("再来一局");
        assertTrue(Phone.texts().contains("积分+0"));
        // The ranked result's 对战时间 reads beside 积分+0, in the points pill's one row (a row of its own put it below the 470 px screen).
        View time = phone.view(R.id.time_tv), points = phone.view(R.id.points_tv);
        // The time sits to the right of the points and starts above their bottom edge, which
        // places both on one row.
        assertTrue(time.getHeight() > 0 && time.getTop() < points.getBottom() && time.getLeft() >= points.getRight());
        phone.tap(R.id.again_tv);
        phone.waitFor(FeihualingHomeActivity.class);
        // One ranked game has used one of the three daily plays, and the mode chooser is shown
        // again.
        assertTrue(Phone.texts().contains("剩余2次/共3次"));
        assertTrue(phone.view(R.id.rank_random_matching_iv).isShown());
    }

    @Test
    public void endedSeasonDailyLimitAndLeavingTheRoom() throws Exception {
        // With seasonResult false, entering ranked mode only shows the season-ended toast.
        Phone.server().db.getAsJsonObject("fhlSeason").addProperty("seasonResult", false);
        home();
        phone.tap(R.id.rank_layout);
        assertEquals("赛季已结束", Phone.toast());
        Phone.server().db.getAsJsonObject("fhlSeason").addProperty("seasonResult", true);
        Phone.server().db.getAsJsonObject("fhlSeason").addProperty("dailyCount", 0);
        // Finishing the home screen and reopening it from the game list makes it load the changed
        // season.
        phone.current().finish();
        phone.run(0);
        // Thread.sleep passes wall-clock time, which the looper runs used elsewhere do not.
        sleep(1100);
        item(R.id.mRecyclerView, 1);
        phone.waitFor(FeihualingHomeActivity.class);
        phone.tap(R.id.rank_layout);
        phone.tap(R.id.rank_random_matching_iv);
        // With zero daily plays left, random matching shows the limit notice instead of a room.
        assertTrue(Phone.texts().contains("今日游戏次数已达上限"));
        Phone.server().db.getAsJsonObject("fhlSeason").addProperty("dailyCount", 3);
        phone.tap(R.id.right_tv);
        phone.current().finish();
        phone.run(0);
        sleep(1100);
        item(R.id.mRecyclerView, 1);
        phone.waitFor(FeihualingHomeActivity.class);
        phone.tap(R.id.rank_layout);
        phone.tap(R.id.rank_random_matching_iv);
        phone.waitFor(RankFriendsPrepareActivity.class);
        // Matching adds a second room to the database beside the seeded one.
        assertEquals(2, Phone.server().db.getAsJsonArray("fhlRooms").size());
        phone.back();
        // Confirming the leave dialog removes the new room, bringing the count back to one.
        phone.tap(R.id.right_tv);
        phone.waitFor(FeihualingHomeActivity.class);
        assertEquals(1, Phone.server().db.getAsJsonArray("fhlRooms").size());
    }

    @Test
    public void friendRoomSharesTheInvitation() throws Exception {
        home();
        phone.tap(R.id.rank_layout);
        phone.tap(R.id.rank_friends_iv);
        phone.waitFor(RankFriendsActivity.class);
        // Index 1 is the room opened just now, after the seeded room at index 0.
        String roomId = Phone.server().db.getAsJsonArray("fhlRooms").get(1).getAsJsonObject().get("roomId").getAsString();
        phone.tap(R.id.invite_friends_tv);
        phone.tap(R.id.share_wechat_tv);
        // The first outgoing intent is a chooser, and the share intent sits inside it under
        // EXTRA_INTENT.
        String text = Intent.class.cast(phone.outside.get(0).getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.contains("李小明邀请你进行飞花令对战") && text.contains("#/feihualinShare?id=" + roomId + "&activityId=null"));
        // Clears the request log so the second drain holds only what was sent during the 1.2 s
        // wait, which must include a matching poll for this room.
        Phone.server().drain();
        sleep(1200);
        phone.run(0);
        String polls = Phone.server().drain().toString();
        assertTrue(polls, polls.contains("gameMatching") && polls.contains("roomId=" + roomId));
    }

    @Test
    public void acceptsAFriendsInvitationFromALink() throws Exception {
        // Opens the app through an invitation link, which ends on the main screen with the
        // invitation dialog showing.
        invitation();
        assertTrue(Phone.texts().contains("你的同学王小红邀请你进行飞花令对战，是否接受挑战"));
        // Shown in the home's onResume, before its own window was added, the invitation still stands on top (and in the shot).
        List<View> windows = Phone.windows();
        // The newest window is not the activity's decor view, so the dialog stays above the home
        // screen.
        assertNotSame(phone.current().getWindow().getDecorView(), windows.get(windows.size() - 1));
        phone.shot("invitation");
        phone.tap(R.id.right_tv);
        phone.waitFor(RankFriendsPrepareActivity.class);
        assertTrue(Phone.texts().contains("王小红"));
        // Accepting must clear the room id the application stored for the invitation.
        assertNull(MyApplication.getInstance().getInvitationRoomId());
        phone.tap(R.id.ready_tv);
        waitText("获取录音权限");
        phone.tap("确定").answer(true);
        phone.waitFor(FeihualingFightActivity.class);
        waitText("床前明月光");
        say("举头望明月");
        waitText("积分+10");
        // After winning one exchange, the result screen shows a ranking of 4.
        assertTrue(Phone.texts().contains("排名：4"));
    }

    @Test
    public void decliningClearsTheInvitation() throws Exception {
        invitation();
        phone.tap(R.id.left_tv);
        assertNull(MyApplication.getInstance().getInvitationRoomId());
        // Declining leaves the seeded room unchanged with its owner 2001.
        assertEquals("2001", Phone.server().db.getAsJsonArray("fhlRooms").get(0).getAsJsonObject().get("owner").getAsString());
    }

    @Test
    public void battleDetailsAndSharing() throws Exception {
        home();
        click(row(R.id.m_recyclerView, 0));
        phone.waitFor(FightDetailActivity.class);
        // Laying out the detail list binds its first rows before the texts are read.
        row(R.id.m_recyclerView, 0);
        String t = Phone.texts();
        for (String s : new String[]{"对战详情", "飞花排位", "对战诗句：3", "花落知多少", "烟花三月下扬州", "未作答", "2024-03-01", "积分+10"}) {
            assertTrue(s + "\n" + t, t.contains(s));
        }
        phone.tap(R.id.right_iv);
        phone.tap(R.id.share_qq_tv);
        assertEquals("分享成功", Phone.toast());
        // The QQ share sends an image, as its chooser's inner intent type shows.
        assertEquals("image/*", Intent.class.cast(phone.outside.get(0).getParcelableExtra(Intent.EXTRA_INTENT)).getType());
    }

    @Test
    public void careerOverview() throws Exception {
        // An earlier season won 4 of 7: its rate reads as a rounded percentage.
        JsonObject old = Phone.server().db.getAsJsonArray("fhlPlayers").get(0).getAsJsonObject().getAsJsonArray("career").get(0).getAsJsonObject().deepCopy();
        old.addProperty("seasonName", "试赛季");
        // 0.57 must read as 57.0% on the career page.
        old.addProperty("winingRate", 0.57);
        Phone.server().db.getAsJsonArray("fhlPlayers").get(0).getAsJsonObject().getAsJsonArray("career").add(old);
        home();
        phone.tap(R.id.medal_iv);
        phone.waitFor(CareerOverviewActivity.class);
        String t = Phone.texts();
        for (String s : new String[]{"青铜诗童", "30胜点", "胜率100.0%", "第一赛季", "第零赛季", "4场", "胜率50.0%", "试赛季", "胜率57.0%"}) {
            assertTrue(s + "\n" + t, t.contains(s));
        }
    }

    @Test
    public void leaderboardByClassSchoolAreaAndCountry() throws Exception {
        home();
        phone.tap(R.id.ranking_list_iv);
        phone.waitFor(RankingListActivity.class);
        assertTrue(Phone.texts().contains("孙悦"));
        assertTrue(Phone.texts().contains("黄金诗圣"));
        // At least four leaderboard rows, each with points on the name's line.
        oneRowEach(R.id.points_tv, 4);
        int chosen = ((android.widget.TextView) phone.view(R.id.tab_countrywide_tv)).getCurrentTextColor();
        phone.tap(R.id.tab_area_tv).run(0);
        // 全国 opened with the look the tapped tab now has; the others read on the tab row.
        assertEquals(chosen, ((android.widget.TextView) phone.view(R.id.tab_area_tv)).getCurrentTextColor());
        assertTrue(contrast(R.id.tab_class_tv) > 4.5 && contrast(R.id.tab_countrywide_tv) > 4.5);
        // Switching to the area scope drops 孙悦 and shows 赵大山.
        gone("孙悦");
        waitText("赵大山");
        phone.tap(R.id.tab_school_tv).run(0);
        gone("赵大山");
        waitText("王小红");
        phone.tap(R.id.tab_class_tv).run(0);
        assertTrue(Phone.texts().contains("王小红") && Phone.texts().contains("李小明"));
        onScreen(R.id.m_name_tv);
        ownMedalFirst();
    }

    // ---- helpers ----

    private void home() {
        // Logs in, opens practice, and picks the game list's second item, which is the Feihualing
        // home.
        phone.login();
        phone.tap(R.id.practice_layout);
        phone.waitFor(GameListActivity.class);
        item(R.id.mRecyclerView, 1);
        phone.waitFor(FeihualingHomeActivity.class);
    }

    private void wordDetail() {
        home();
        phone.tap(R.id.level_layout);
        phone.waitFor(FeihualingLevelsHomeActivity.class);
        phone.tap(R.id.commit_tv);
        phone.waitFor(FeihualingLevelsListActivity.class);
        click(inner(R.id.m_recyclerView, 0, 0));
        phone.waitFor(FeihualingLevelsWordsDetailActivity.class);
    }

    private void invitation() {
        phone.login();
        // A view link carrying an inviter name and room 9001, aimed at the splash screen so the
        // app starts from its entry point.
        phone.launch(new Intent(Intent.ACTION_VIEW, Uri.parse("galrovo://qysh?name=王小红&roomId=9001"))
                .setClassName(RuntimeEnvironment.getApplication(), "com.galrovo.qysh.ui.activity.SplashActivity"));
        // Gives the splash screen 2 s of looper time to hand over to the main screen.
        phone.run(2000);
        phone.waitFor(MainActivity.class);
        waitText("对战邀请");
    }

    private View row(int recyclerId, int pos) {
        // Lays the list out first, since findViewByPosition returns null for a position with no
        // attached view.
        RecyclerView rv = (RecyclerView) phone.view(recyclerId);
        layout(rv);
        return rv.getLayoutManager().findViewByPosition(pos);
    }

    /** The item at pos of the list inside row `row` of a list. */
    private View inner(int recyclerId, int row, int pos) {
        // Takes the first RecyclerView found anywhere inside the outer list's row.
        RecyclerView rv = find((ViewGroup) row(recyclerId, row), RecyclerView.class);
        layout(rv);
        return rv.getLayoutManager().findViewByPosition(pos);
    }

    /** The first view of this type below g. */
    private static <T extends View> T find(ViewGroup g, Class<T> type) {
        // A depth-first search in child order: a matching child wins before anything deeper, and g
        // itself is never tested.
        for (int i = 0; i < g.getChildCount(); i++) {
            View c = g.getChildAt(i);
            T r = type.isInstance(c) ? type.cast(c) : c instanceof ViewGroup ? find((ViewGroup) c, type) : null;
            if (r != null) {
                return r;
            }
        }
        return null;
    }

    private static void layout(View v) {
        // A fixed 1080 px width and up to 4000 px of height, so lists attach their first rows even
        // without a real window size.
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
    }

    private void item(int recyclerId, int pos) {
        click(row(recyclerId, pos));
    }

    private void click(View v) {
        // performClick runs the click listener without touch dispatch, and run(0) then drains the
        // work it posted.
        v.performClick();
        phone.run(0);
    }

    private void pick(String option) {
        // The picker is looked up on the topmost window, where the dialog opened.
        NumberPicker p = find((ViewGroup) Phone.windows().get(Phone.windows().size() - 1), NumberPicker.class);
        // The position of the label in the displayed values is used as the picker value.
        p.setValue(Arrays.asList(p.getDisplayedValues()).indexOf(option));
        phone.tap(android.R.id.button1);
    }

    /** The texts of the top screen alone. */
    private String screen() {
        StringBuilder sb = new StringBuilder();
        // Only the current activity's decor view, so dialogs and other windows are left out.
        collect(phone.current().getWindow().getDecorView(), sb);
        return sb.toString();
    }

    private static void collect(View v, StringBuilder sb) {
        // isShown also needs every ancestor visible, but the walk still enters hidden groups and
        // skips their texts one by one.
        if (v.isShown() && v instanceof android.widget.TextView) {
            sb.append(((android.widget.TextView) v).getText()).append('\n');
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            collect(((ViewGroup) v).getChildAt(i), sb);
        }
    }

    /** The view has a size and shows whole inside its window (the student's own row under a list). */
    private void onScreen(int id) {
        View v = phone.view(id);
        android.graphics.Rect r = new android.graphics.Rect();
        // The clipped visible height must equal the full height, so a row cut off by the screen
        // edge fails.
        assertTrue(v.getHeight() > 0 && v.getGlobalVisibleRect(r) && r.height() == v.getHeight());
    }

    /** The list shows at least `rows` rankers, each in one row: its figure beside its name, not two lines tall. */
    private void oneRowEach(int figureId, int rows) {
        ViewGroup list = (ViewGroup) phone.view(R.id.m_recyclerView);
        assertTrue(list.getChildCount() >= rows);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i), name = row.findViewById(R.id.name_tv), figure = row.findViewById(figureId);
            // Per row: the figure starts right of the name, begins above the name's bottom, and
            // the row is shorter than two name heights.
            assertTrue(figure.getLeft() >= name.getRight() && figure.getTop() < name.getBottom() && row.getHeight() < 2 * name.getHeight());
        }
    }

    /** The own row's top-3 medal stands left of the name, where a rank of 4 or more shows its number. */
    private void ownMedalFirst() {
        // The medal must be shown and end at or before the left edge of the student's own name.
        assertTrue(phone.view(R.id.status_iv).isShown() && shown(R.id.status_iv).right <= shown(R.id.m_name_tv).left);
    }

    /** Where the view draws on the screen, turned as its parents are (its top left corner and size). */
    private android.graphics.Rect shown(int id) {
        View v = phone.view(id);
        int[] at = new int[2];
        // getLocationOnScreen includes the parents' offsets and transforms, unlike getLeft and
        // getTop.
        v.getLocationOnScreen(at);
        return new android.graphics.Rect(at[0], at[1], at[0] + v.getWidth(), at[1] + v.getHeight());
    }

    /** The contrast of a tab's label over its tab row's colour (the screen's white where the row has none). */
    private double contrast(int id) {
        android.widget.TextView tab = (android.widget.TextView) phone.view(id);
        android.graphics.drawable.Drawable d = ((View) tab.getParent()).getBackground();
        // A non-colour background, such as an image or shape, is treated as white.
        int row = d instanceof android.graphics.drawable.ColorDrawable ? ((android.graphics.drawable.ColorDrawable) d).getColor() : android.graphics.Color.WHITE;
        // The text colour is blended over the row first, so a translucent label is measured as it
        // is drawn.
        return androidx.core.graphics.ColorUtils.calculateContrast(androidx.core.graphics.ColorUtils.compositeColors(tab.getCurrentTextColor(), row), row);
    }

    private void gone(String text) {
        // Waits up to 5 s of wall time, running the looper 100 ms per pass, and fails with the
        // screen's texts if the text is still there.
        long end = System.currentTimeMillis() + 5000;
        while (screen().contains(text)) {
            assertTrue("still " + text + "\n" + screen(), System.currentTimeMillis() < end);
            phone.run(100);
        }
    }

    private void waitText(String text) {
        // Waits up to 15 s of wall time for the text to appear in any window, running the looper
        // between checks.
        long end = System.currentTimeMillis() + 15000;
        while (!Phone.texts().contains(text)) {
            assertTrue("no " + text + "\n" + Phone.texts(), System.currentTimeMillis() < end);
            phone.run(0);
        }
    }

    /** Holds the record button while the microphone plays espeak-ng's speech of text ("" = silence). */
    private void say(String text) throws Exception {
        // Valid only while a fight is the current activity; the cast fails anywhere else.
        FeihualingFightActivity fight = (FeihualingFightActivity) phone.current();
        long end = System.currentTimeMillis() + 15000;
        // Waits until the fight has its eval object and an enabled record button, giving up after
        // 15 s without failing.
        while ((fight.eval == null || !fight.recordIv.isEnabled()) && System.currentTimeMillis() < end) {
            phone.run(0);
        }
        // An empty text becomes a 16000-byte buffer of zeros played as silence.
        phone.hold(R.id.record_iv, text.isEmpty() ? new Microphone(new byte[16000]) : new Microphone(text));
        // Gives the fight 1.5 s of looper time to handle the recording.
        phone.run(1500);
    }

    private static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            // Restores the interrupt flag that catching InterruptedException clears.
            Thread.currentThread().interrupt();
        }
    }
}
