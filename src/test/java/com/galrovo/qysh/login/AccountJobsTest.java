/*
 * Runs the account flows end to end under Robolectric. Each test boots a Phone, drives login,
 * registration, class binding, password and phone changes, QR login, logout or deletion through
 * taps and typed text, and then checks both the screen and what the server holds in its students,
 * smsCodes and tokens. SMS codes are read back from the server's data rather than typed by a user,
 * and any earlier code for the number is cleared first so a stale one is never used. Helpers chain
 * the common routes, and scan feeds a typed payload to the capture screen as its result.
 */
package com.galrovo.qysh.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Rect;
import android.text.method.PasswordTransformationMethod;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galrovo.qysh.R;
import com.galrovo.qysh.ui.activity.MainActivity;
import com.galrovo.qysh.ui.activity.login.BindClassActivity;
import com.galrovo.qysh.ui.activity.login.BindClassDetailActivity;
import com.galrovo.qysh.ui.activity.login.CompleteInfoActivity;
import com.galrovo.qysh.ui.activity.login.ForgetPwdActivity;
import com.galrovo.qysh.ui.activity.login.LoginActivity;
import com.galrovo.qysh.ui.activity.login.SetPwdActivity;
import com.galrovo.qysh.ui.activity.mine.AccountSettingActivity;
import com.galrovo.qysh.ui.activity.mine.SettingActivity;
import com.galrovo.qysh.ui.fragment.myClass.ClassFragment;
import com.galrovo.qysh.utils.UserManager;
import com.google.gson.JsonObject;
import com.yzq.zxinglibrary.android.CaptureActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.host.Phone;
import standin.server.StandInServer;

/** SMS login, registration, class binding, passwords, phone, QR login, logout, account deletion. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    /**
     * A number with no account: one test registers with it, and another uses it as the target of a
     * phone change.
     */
    private static final String NEW_PHONE = "13900000009";

    /** From the app's start to the login screen, privacy agreed and the agreement ticked. */
    private static Phone atLogin() throws Exception {
        Phone phone = Phone.boot();
        phone.launch();
        phone.waitFor(LoginActivity.class);
        // Waits for the privacy dialog's button to exist, because tapping commit_tv earlier would
        // miss it.
        phone.waitForView(R.id.commit_tv);
        // Agrees to privacy, then ticks the agreement box, which logging in needs.
        phone.tap(R.id.commit_tv).tap(R.id.select_agreement_iv);
        return phone;
    }

    private static StandInServer server() throws Exception {
        return Phone.server();
    }

    private static JsonObject student(String phone) throws Exception {
        // The tests expect null when no student has that username, for example after a deletion or
        // a phone change.
        return StandInServer.find(server().db.getAsJsonArray("students"), "username", phone);
    }

    /** Taps "get code" and reads the code the stand-in sent (as its log shows it). */
    private static String getCode(Phone phone, String number) throws Exception {
        // Removing the entry first means the loop below only ends on a code from this request.
        server().db.getAsJsonObject("smsCodes").remove(number);
        phone.type(R.id.phone_num_et, number).tap(R.id.get_code_tv);
        // Polls up to 150 times at 100 ms each, about 15 seconds, and stops as soon as the entry
        // appears. If it never appears, the last line fails with a NullPointerException.
        for (int i = 0; i < 150 && !server().db.getAsJsonObject("smsCodes").has(number); i++) {
            phone.run(100); // on a busy machine the request may start after the phone has gone quiet
        }
        return server().db.getAsJsonObject("smsCodes").getAsJsonObject(number).get("code").getAsString();
    }

    /** Phone number and SMS code on a ForgetPwdActivity, then "next". */
    private static void verify(Phone phone, String number) throws Exception {
        // getCode also types the phone number, so this fills both fields before tapping next.
        phone.type(R.id.code_et, getCode(phone, number)).tap(R.id.next_tv);
    }

    private static void setPwd(Phone phone, String pwd, String again) {
        phone.type(R.id.pwd_et, pwd).type(R.id.repeat_et, again).tap(R.id.next_tv);
    }

    private static String text(Phone phone, int id) {
        return ((TextView) phone.view(id)).getText().toString();
    }

    private static int y(Phone phone, int id) {
        // Top edge in window coordinates, used to compare the vertical order of views on one
        // screen.
        int[] at = new int[2];
        phone.view(id).getLocationInWindow(at);
        return at[1];
    }

    private static AccountSettingActivity accountSettings(Phone phone) {
        // Logs in with Phone's default account, then goes Mine → settings → account settings.
        phone.login();
        phone.tap(R.id.home_tab_mine_Layout).tap(R.id.settings_layout);
        phone.waitFor(SettingActivity.class);
        phone.tap(R.id.account_setting_tv);
        return phone.waitFor(AccountSettingActivity.class);
    }

    /** The scanner (no camera) reads the text typed into it; its result goes back to the screen that asked. */
    private static void scan(Phone phone, String content) {
        CaptureActivity cap = phone.waitFor(CaptureActivity.class);
        // The capture screen's content root holds an edit field at child 1 and a button at child
        // 2; clicking the button delivers the typed text.
        ViewGroup root = (ViewGroup) ((ViewGroup) cap.findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) root.getChildAt(1)).setText(content);
        root.getChildAt(2).performClick();
        phone.run(0);
    }

    @Test
    public void smsCodeCountsDownAndLogsIn() throws Exception {
        Phone phone = atLogin();
        // Switches to SMS login and asks for a code with no number, which only brings a toast.
        phone.tap(R.id.login_type_tv).tap(R.id.get_code_tv);
        assertEquals("请输入手机号", Phone.toast());
        // In SMS mode the password eye is hidden.
        assertFalse(phone.current().findViewById(R.id.eyes_iv).isShown());

        String code = getCode(phone, Phone.PHONE);
        // After 1.2 s of real time, the label reads 59 s and the button stays disabled.
        Thread.sleep(1200);
        phone.run(0);
        assertEquals("59s后重新获取", text(phone, R.id.get_code_tv));
        assertFalse(phone.view(R.id.get_code_tv).isEnabled());

        // Picks a wrong code that differs from the real one, whichever value the real one has.
        phone.type(R.id.code_et, code.equals("111111") ? "222222" : "111111").tap(R.id.login_tv);
        assertEquals("验证码错误或已失效", Phone.toast());
        assertTrue(phone.current() instanceof LoginActivity);

        phone.type(R.id.code_et, code).tap(R.id.login_tv);
        phone.waitFor(MainActivity.class);
        assertEquals(Phone.PHONE, UserManager.getIns().getUser().getUsername());
    }

    @Test
    public void unregisteredPhoneRegistersWithNameSexAndGrade() throws Exception {
        Phone phone = atLogin();
        phone.tap(R.id.login_type_tv);
        phone.type(R.id.code_et, getCode(phone, NEW_PHONE)).tap(R.id.login_tv);
        phone.waitFor(SetPwdActivity.class);

        // A digits-only password is rejected, then a mismatched repeat.
        setPwd(phone, "12345678", "12345678");
        assertEquals("密码需为字母和数字组合", Phone.toast());
        setPwd(phone, "abc12345", "abc12346");
        assertEquals("两次密码不一致", Phone.toast());
        setPwd(phone, "new12345", "new12345");
        phone.waitFor(BindClassActivity.class);
        // With no code typed, 下一步 starts grey and does nothing.
        assertFalse(phone.view(R.id.next_tv).isEnabled());

        // An unknown class code shows the not-found message and keeps next disabled, so the
        // student skips binding.
        phone.type(R.id.class_num_et, "C9999");
        assertEquals("未找到该班级，请检查班级码", text(phone, R.id.class_result_tv));
        assertFalse(phone.view(R.id.next_tv).isEnabled());
        phone.tap(R.id.not_bind_tv);
        phone.waitFor(CompleteInfoActivity.class);

        phone.find("女");
        phone.type(R.id.name_et, "刘小美").tap(R.id.girl_iv);
        assertTrue(phone.view(R.id.girl_iv).isSelected() && !phone.view(R.id.boy_iv).isSelected());
        assertFalse(phone.view(R.id.submit_tv).isEnabled());
        phone.tap(R.id.grade_tv);
        RecyclerView grades = (RecyclerView) phone.waitForView(R.id.mRecyclerView);
        // Index 3 is the row that reads 四年级.
        grades.getChildAt(3).performClick();
        phone.run(0);
        assertEquals("四年级", text(phone, R.id.grade_tv));
        // Opened again, the list shows the picked grade selected.
        phone.tap(R.id.grade_tv);
        // The picked grade's text colour differs from an unpicked one's.
        assertNotEquals(((TextView) phone.find("四年级")).getCurrentTextColor(), ((TextView) phone.find("三年级")).getCurrentTextColor());
        phone.tap("四年级");
        phone.tap(R.id.submit_tv);
        phone.waitFor(MainActivity.class);

        JsonObject st = student(NEW_PHONE);
        assertEquals("刘小美", st.get("name").getAsString());
        // Picking girl stores sex as "0".
        assertEquals("0", st.get("sex").getAsString());
        assertEquals("四年级", st.get("gradeName").getAsString());
        assertEquals("new12345", st.get("password").getAsString());
        assertEquals("刘小美", UserManager.getIns().getUser().getName());
    }

    @Test
    public void bindAClassByTypingItsCodeThenItShowsOnTheClassTab() throws Exception {
        Phone phone = Phone.boot();
        phone.login("13800000002", Phone.PASSWORD);
        phone.tap(R.id.home_tab_class_Layout);
        phone.waitFor(BindClassActivity.class);
        assertFalse(phone.current().findViewById(R.id.delete_iv).isShown());
        phone.type(R.id.class_num_et, "C2021");
        // The lookup runs as the code is typed, and the result line names the class.
        assertEquals("实验小学 三年级(2)班（2021届）", text(phone, R.id.class_result_tv));
        // The clear icon shows beside the field once a code is typed.
        assertTrue(y(phone, R.id.delete_iv) < y(phone, R.id.class_num_et) + phone.view(R.id.class_num_et).getHeight());
        phone.tap(R.id.next_tv);
        assertEquals("绑定班级成功", Phone.toast());
        MainActivity main = phone.waitFor(MainActivity.class);
        // The server now holds classId 21 for that student.
        assertEquals("21", student("13800000002").get("classId").getAsString());

        // With a class bound, the class tab stays in MainActivity and shows ClassFragment instead
        // of opening binding.
        phone.tap(R.id.home_tab_class_Layout);
        assertTrue(phone.current() instanceof MainActivity);
        assertTrue(main.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof ClassFragment && f.isVisible()));
    }

    @Test
    public void bindAClassByScanningItsCode() throws Exception {
        Phone phone = Phone.boot();
        phone.login("13800000002", Phone.PASSWORD);
        phone.tap(R.id.home_tab_mine_Layout).tap(R.id.scan_rl);
        // Confirms the dialog and answers the following prompt with yes, before the capture screen
        // opens.
        phone.tap("确定").answer(true);
        scan(phone, "C2022");
        phone.waitFor(BindClassDetailActivity.class);
        assertTrue(Phone.texts().contains("实验小学"));
        // The class's QR code shows whole, in a square.
        assertTrue(phone.view(R.id.qr_code_iv).getWidth() > 0 && phone.view(R.id.qr_code_iv).getWidth() == phone.view(R.id.qr_code_iv).getHeight());
        phone.tap(R.id.bind_tv);
        assertEquals("绑定班级成功", Phone.toast());
        phone.waitFor(MainActivity.class);
        assertEquals("(1)班", student("13800000002").get("className").getAsString());
        // Scanned again, a class code tells the now bound student the class is bound.
        phone.tap(R.id.scan_rl);
        scan(phone, "C2022");
        // Scanning the same code again only brings a toast, because the student is now bound.
        assertEquals("已绑定班级", Phone.toast());
    }

    @Test
    public void resetAForgottenPasswordThenLogInWithIt() throws Exception {
        Phone phone = atLogin();
        // 登录 starts grey as its watchers leave it on an empty form, the password's eye on the screen.
        assertFalse(phone.view(R.id.login_tv).isEnabled());
        Rect eye = new Rect();
        // The eye is fully visible, not clipped by the fields around it.
        assertTrue(phone.view(R.id.eyes_iv).getGlobalVisibleRect(eye) && eye.height() == phone.view(R.id.eyes_iv).getHeight());
        phone.tap(R.id.forget_pwd_tv);
        phone.waitFor(ForgetPwdActivity.class);
        assertFalse(phone.current().findViewById(R.id.delete_num_iv).isShown());
        // Title, then phone, then code; 下一步 starts grey.
        assertTrue(y(phone, R.id.top_title_tv) < y(phone, R.id.phone_num_et) && y(phone, R.id.phone_num_et) < y(phone, R.id.code_et));
        assertFalse(phone.view(R.id.next_tv).isEnabled());
        // A made-up code is rejected, and the screen stays.
        phone.type(R.id.phone_num_et, Phone.PHONE).type(R.id.code_et, "123456").tap(R.id.next_tv);
        assertEquals("验证码错误或已失效", Phone.toast());
        verify(phone, Phone.PHONE);
        phone.waitFor(SetPwdActivity.class);
        assertFalse(phone.view(R.id.next_tv).isEnabled());
        // Each eye stands beside its own field.
        assertTrue(y(phone, R.id.eyes_iv) < y(phone, R.id.repeat_et) && y(phone, R.id.repeat_eyes_iv) < y(phone, R.id.repeat_et) + phone.view(R.id.repeat_et).getHeight());
        assertTrue(((TextView) phone.view(R.id.pwd_et)).getTransformationMethod() instanceof PasswordTransformationMethod
                && ((TextView) phone.view(R.id.repeat_et)).getTransformationMethod() instanceof PasswordTransformationMethod);
        setPwd(phone, "reset888x", "reset888x");
        assertEquals("密码设置成功，请重新登录", Phone.toast());
        phone.waitFor(LoginActivity.class);

        phone.type(R.id.phone_num_et, Phone.PHONE).type(R.id.pwd_et, "reset888x");
        // The ticked agreement from before is gone on this new login screen, so it is ticked
        // again.
        phone.tap(R.id.select_agreement_iv).tap(R.id.login_tv);
        phone.waitFor(MainActivity.class);
    }

    @Test
    public void changePasswordLogsInAgainWithTheNewOne() throws Exception {
        Phone phone = Phone.boot();
        accountSettings(phone);
        String oldToken = UserManager.getIns().getLoginData().getAccess_token();
        phone.tap(R.id.change_pwd_tv);
        phone.waitFor(ForgetPwdActivity.class);
        verify(phone, Phone.PHONE);
        phone.waitFor(SetPwdActivity.class);
        setPwd(phone, "change99a", "change99a");
        phone.waitFor(AccountSettingActivity.class);

        assertEquals("change99a", student(Phone.PHONE).get("password").getAsString());
        String token = UserManager.getIns().getLoginData().getAccess_token();
        // The new password replaced the session: the old token is gone from the server and the
        // current one is known there.
        assertFalse(server().tokens.containsKey(oldToken));
        assertTrue(server().tokens.containsKey(token));
    }

    @Test
    public void changeTheBoundPhone() throws Exception {
        Phone phone = Phone.boot();
        accountSettings(phone);
        phone.tap(R.id.change_phone_tv);
        ForgetPwdActivity verifyOld = phone.waitFor(ForgetPwdActivity.class);
        verify(phone, Phone.PHONE);
        ForgetPwdActivity bind = phone.waitFor(ForgetPwdActivity.class);
        // Verifying the old number opens a second ForgetPwdActivity for the new number and
        // finishes the first.
        assertTrue(verifyOld != bind && verifyOld.isFinishing());

        verify(phone, "13800000002");
        // A number that already has an account is refused.
        assertEquals("该手机号已注册", Phone.toast());
        verify(phone, NEW_PHONE);
        phone.waitFor(AccountSettingActivity.class);
        assertEquals(NEW_PHONE, UserManager.getIns().getUser().getUsername());
        assertNotNull(student(NEW_PHONE));
        // The student record moved to the new username, and nothing remains under the old one.
        assertNull(student(Phone.PHONE));
    }

    @Test
    public void qrCodeLoginOpensMain() throws Exception {
        Phone phone = atLogin();
        phone.tap(R.id.qr_code_login_tv);
        phone.tap("确定").answer(true);
        Activity login = phone.current();
        // Empties the server's request record so the check below sees only requests made after the
        // scan.
        Phone.server().drain();
        scan(phone, "qysh-login-7788");
        assertTrue(login.isFinishing());
        // Main opens with no credential: the server refuses its requests and the app returns to login.
        phone.run(0);
        assertTrue(Phone.server().drain().toString().contains("GET student/user/userInfo"));
        assertNull(UserManager.getIns().getLoginData());
        assertEquals("登录已过期，请重新登录", Phone.toast());
        assertTrue(phone.current() instanceof LoginActivity && phone.current() != login);
    }

    @Test
    public void logOutFromSettingsAndOnA401() throws Exception {
        Phone phone = Phone.boot();
        phone.login();
        phone.tap(R.id.home_tab_mine_Layout).tap(R.id.settings_layout);
        phone.waitFor(SettingActivity.class);
        String token = UserManager.getIns().getLoginData().getAccess_token();
        phone.tap(R.id.log_out_tv);
        assertTrue(Phone.texts().contains("确定要退出当前账号吗？"));
        phone.tap(R.id.right_tv);
        phone.waitFor(LoginActivity.class);
        assertNull(UserManager.getIns().getLoginData());
        // Logging out also removed the token on the server.
        assertFalse(server().tokens.containsKey(token));

        phone.type(R.id.phone_num_et, Phone.PHONE).type(R.id.pwd_et, Phone.PASSWORD);
        phone.tap(R.id.select_agreement_iv).tap(R.id.login_tv);
        phone.waitFor(MainActivity.class);
        // With every server token cleared, the next authenticated request is refused, which sends
        // the app back to login with the expiry toast.
        server().tokens.clear();
        phone.tap(R.id.home_tab_mine_Layout);
        phone.waitFor(LoginActivity.class);
        assertEquals("登录已过期，请重新登录", Phone.toast());
    }

    @Test
    public void deleteTheAccountThenItsLoginIsRefused() throws Exception {
        Phone phone = Phone.boot();
        accountSettings(phone);
        phone.tap(R.id.delete_account_tv);
        phone.tap(R.id.right_tv);
        phone.waitFor(LoginActivity.class);
        // Deleting the account removes the student from the server's data.
        assertNull(student(Phone.PHONE));

        phone.type(R.id.phone_num_et, Phone.PHONE).type(R.id.pwd_et, Phone.PASSWORD);
        phone.tap(R.id.select_agreement_iv).tap(R.id.login_tv);
        // The old number and password are now refused, and the app stays on the login screen.
        assertEquals("手机号或密码或验证码错误", Phone.toast());
        assertTrue(phone.current() instanceof LoginActivity);
    }
}
