/*
 * Robolectric tests that drive the app from launch: routing by login state and by links from
 * outside, the advert page, privacy consent, password login and the main tabs. Each test boots a
 * fresh Phone and acts through it: it launches, waits for activities, taps views and reads the
 * screen text and toasts. Server data is seeded through Phone.server().db before the screens that
 * load it open. Requests are checked by calling drain() once to clear them, then again after the
 * action.
 */
package com.galrovo.qysh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.method.PasswordTransformationMethod;
import android.widget.TextView;

import com.galrovo.qysh.application.MyApplication;
import com.galrovo.qysh.ui.activity.AdvertisingPageActivity;
import com.galrovo.qysh.ui.activity.MainActivity;
import com.galrovo.qysh.ui.activity.SplashActivity;
import com.galrovo.qysh.ui.activity.WebActivity;
import com.galrovo.qysh.ui.activity.dailyaccumulation.DailyAccumulationActivity;
import com.galrovo.qysh.ui.activity.login.BindClassActivity;
import com.galrovo.qysh.ui.activity.login.LoginActivity;
import com.galrovo.qysh.utils.UserManager;
import com.google.gson.JsonObject;
import com.mob.MobSDK;

import cn.jpush.android.api.JPushInterface;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.host.Phone;

/** Start, privacy consent, password login and the main tabs. */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {

    /**
     * Seeds one advert with an empty image. Only its url is checked later, in the intent that
     * opens the web page.
     */
    private static void advertise(String url) throws Exception {
        JsonObject ad = new JsonObject();
        ad.addProperty("image", "");
        ad.addProperty("url", url);
        Phone.server().db.add("advert", ad);
    }

    @Test
    public void launchRoutesByLoginAndKeepsALinksInvitation() throws Exception {
        // Without a login, launch lands on the login screen; after phone.login() a new launch goes
        // straight to the main screen.
        Phone phone = Phone.boot();
        phone.launch();
        phone.waitFor(LoginActivity.class);
        phone.login();
        phone.launch();
        phone.waitFor(MainActivity.class);

        // A view link whose query carries a name and a room id; the application singleton must
        // keep both after the splash handles it.
        phone.launch(new Intent(Intent.ACTION_VIEW, Uri.parse("galrovo://qysh/feihualing?name=小红&roomId=r7"))
                .setClassName(RuntimeEnvironment.getApplication(), "com.galrovo.qysh.ui.activity.SplashActivity"));
        assertEquals("小红", MyApplication.getInstance().getInvitationName());
        assertEquals("r7", MyApplication.getInstance().getInvitationRoomId());
        phone.waitFor(MainActivity.class);

        // A parent app's jumps to daily learning and to a whole-book task leave no splash behind.
        Intent daily = new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class).putExtra("QYSH_DATA_JUMP_NAME", "QYSH_START_DAILY_LEARN");
        // book copies daily's target and extras, then replaces the jump name and adds book id
        // 5601. Both intents start at SplashActivity.
        Intent book = new Intent(daily).putExtra("QYSH_DATA_JUMP_NAME", "ReadingTaskActivity").putExtra("QYSH_START_LEARN_DATA_BOOK_ID", "5601");
        // Each target activity is paired with its intent: WebActivity with the book task,
        // DailyAccumulationActivity with daily learning.
        for (Class<? extends Activity> lands : java.util.Arrays.asList(DailyAccumulationActivity.class, WebActivity.class)) {
            phone.launch(lands == WebActivity.class ? book : daily);
            phone.waitFor(lands);
            // After each jump, every screen still held by the phone is checked, and none may be a
            // SplashActivity.
            for (org.robolectric.android.controller.ActivityController<?> c : phone.screens) {
                assertFalse(c.get() instanceof SplashActivity);
            }
        }
    }

    @Test
    public void advertCountsDownToLoginAndATapOpensItsPage() throws Exception {
        Phone phone = Phone.boot();
        // With an advert seeded, the first launch shows the advert and moves on to login by
        // itself, with no tap.
        advertise("https://h5.school.example/ad");
        phone.launch();
        phone.waitFor(AdvertisingPageActivity.class);
        phone.waitFor(LoginActivity.class);

        phone.launch();
        phone.waitFor(AdvertisingPageActivity.class);
        android.view.View ad = phone.view(R.id.advertising_iv); // the picture fills the screen above 跳过
        // The picture must span the root view's full width and more than half its height.
        assertTrue(ad.getWidth() == ad.getRootView().getWidth() && ad.getHeight() > ad.getRootView().getHeight() / 2);
        phone.tap(R.id.advertising_iv);
        WebActivity web = phone.waitFor(WebActivity.class);
        // The web page is opened with the advert's url somewhere among the intent extras.
        assertTrue(web.getIntent().getExtras().toString().contains("https://h5.school.example/ad"));
    }

    @Test
    public void agreeingStartsTheServicesAndDecliningAsksToLeave() throws Exception {
        Phone phone = Phone.boot();
        phone.launch();
        Activity login = phone.waitFor(LoginActivity.class);
        // cancel_tv declines the privacy agreement, which brings up a confirm-exit dialog.
        phone.tap(phone.waitForView(R.id.cancel_tv));
        assertTrue(Phone.texts().contains("如您拒绝用户隐私协议则无法使用此软件，确认退出吗？"));
        // 取消 and 退出 are two buttons side by side.
        android.view.View cancel = phone.find("取消"), leave = phone.find("退出");
        int[] c = new int[2], l = new int[2];
        cancel.getLocationOnScreen(c);
        leave.getLocationOnScreen(l);
        // Same top edge, cancel ending at or before leave's left edge, and both buttons drawn with
        // a background.
        assertTrue(c[1] == l[1] && c[0] + cancel.getWidth() <= l[0] && cancel.getBackground() != null && leave.getBackground() != null);
        // right_tv leaves: the login screen finishes and the first-run flag stays unset.
        phone.tap(R.id.right_tv);
        assertTrue(login.isFinishing());
        assertFalse(UserManager.getIns().isFirst());

        // Reads the push library's init counter before the next launch, so that agreeing is shown
        // to add exactly one init.
        int inits = JPushInterface.initCount;
        phone.launch();
        phone.waitFor(LoginActivity.class);
        // commit_tv agrees: the first-run flag is set, push is initialised and the share SDK's
        // privacy grant is recorded as true.
        phone.tap(phone.waitForView(R.id.commit_tv));
        assertTrue(UserManager.getIns().isFirst());
        assertEquals(inits + 1, JPushInterface.initCount);
        assertEquals(Boolean.TRUE, MobSDK.policyGranted);
    }

    @Test
    public void passwordLoginChecksTheFieldsAndTheServersAnswer() throws Exception {
        Phone phone = Phone.boot();
        phone.launch();
        phone.waitFor(LoginActivity.class);
        // Agrees to the privacy dialog, then ticks the agreement box on the login form.
        phone.tap(phone.waitForView(R.id.commit_tv)).tap(R.id.select_agreement_iv);
        // In password mode the code field is hidden, and so is the delete icon while no number has
        // been typed.
        assertFalse(phone.current().findViewById(R.id.code_et).isShown() || phone.current().findViewById(R.id.delete_num_iv).isShown());
        assertTrue(((TextView) phone.view(R.id.pwd_et)).getTransformationMethod() instanceof PasswordTransformationMethod);
        // With no phone number the login button is disabled: a tap does nothing.
        phone.type(R.id.pwd_et, Phone.PASSWORD);
        // Clears the request log so that the drain after the tap shows only what the tap sent;
        // "[]" means nothing was sent.
        Phone.server().drain();
        phone.tap(R.id.login_tv);
        assertNull(Phone.toast());
        assertEquals("[]", Phone.server().drain().toString());

        // A typed number shows the delete icon beside the field, not as a row pushing the form down.
        int pwdTop = phone.view(R.id.pwd_layout).getTop();
        phone.type(R.id.phone_num_et, Phone.PHONE);
        assertTrue(phone.view(R.id.delete_num_iv).isShown() && phone.view(R.id.pwd_layout).getTop() == pwdTop);
        // A wrong password gives the error toast and keeps the login screen.
        phone.type(R.id.pwd_et, "wrong999").tap(R.id.login_tv);
        assertEquals("手机号或密码或验证码错误", Phone.toast());
        assertTrue(phone.current() instanceof LoginActivity);

        // The right password reaches the main screen, which shows the logged-in student's name,
        // and the login data is stored.
        phone.type(R.id.pwd_et, Phone.PASSWORD).tap(R.id.login_tv);
        phone.waitFor(MainActivity.class);
        assertTrue(Phone.texts().contains("李小明"));
        assertNotNull(UserManager.getIns().getLoginData());
    }

    @Test
    public void tabsSwitchAndTwoBacksLeave() throws Exception {
        Phone phone = Phone.boot();
        // phone.login with a number and password returns the main activity, so it can be cast and
        // checked later for finishing.
        MainActivity main = (MainActivity) phone.login("13800000002", Phone.PASSWORD);
        // The four tab labels must appear in this order as consecutive lines; the full screen text
        // is the failure message.
        assertTrue(Phone.texts(), Phone.texts().contains("首页\n班级\n积累\n我的\n"));
        // The tabs are one row pinned at the bottom of the screen, below the page.
        android.graphics.Rect tab = new android.graphics.Rect(), page = new android.graphics.Rect();
        phone.view(R.id.container_fragment).getGlobalVisibleRect(page);
        for (int id : new int[]{R.id.home_tab_home_Layout, R.id.home_tab_class_Layout, R.id.home_tab_accumulated_Layout, R.id.home_tab_mine_Layout}) {
            // Each tab must be fully visible (its visible rect is as tall as the view) and its top
            // must not be above the page's bottom.
            assertTrue(phone.view(id).getGlobalVisibleRect(tab) && tab.height() == phone.view(id).getHeight() && tab.top >= page.bottom);
        }
        // The row's colour lets both the plain (#CCCCCC) and the chosen (#1AD67E) label read.
        int row = ((android.graphics.drawable.ColorDrawable) ((android.view.View) phone.view(R.id.home_tab_home_Layout).getParent()).getBackground()).getColor();
        for (int id : new int[]{R.id.home_tab_home_tv, R.id.home_tab_class_tv}) {
            // The home and class labels start in the chosen and plain colours, and both need a
            // contrast ratio above 4.5 against the row colour.
            assertTrue(androidx.core.graphics.ColorUtils.calculateContrast(((TextView) phone.view(id)).getCurrentTextColor(), row) > 4.5);
        }
        // For this account the class tab opens BindClassActivity. Finishing it and running the
        // looper returns to the main screen before the next tab.
        phone.tap(R.id.home_tab_class_Layout);
        phone.waitFor(BindClassActivity.class).finish();
        phone.run(0);
        phone.tap(R.id.home_tab_mine_Layout);
        assertTrue(Phone.texts().contains("王小红"));
        phone.tap(R.id.home_tab_accumulated_Layout).tap(R.id.home_tab_home_Layout);

        // The first back only shows the toast and keeps the main screen; a second back finishes
        // it.
        phone.back();
        assertEquals("再按一次退出", Phone.toast());
        assertFalse(main.isFinishing());
        phone.back();
        assertTrue(main.isFinishing());
    }
}
