/*
 * Drives the app's Mine-tab features end to end under Robolectric: dressing up and saving an
 * outfit, the mall with its sorting and bean exchanges, exchange records, rankings, delivery
 * addresses, settings, feedback and the about pages. Each test reaches its screen through mine(),
 * dressUp() or mall(), which build on one another, then taps views and checks shown text, toasts
 * and the JSON db that Phone.server() exposes. The phone field is set by mine() and read by every
 * helper, so a test must go through mine() before it calls shows, tapText or row. Text lookups go
 * through find, which searches windows from the topmost down and scrolls shown lists until the
 * text appears; tapText and row then climb from that view to a clickable ancestor or to a list
 * row. tearDown resets the RxJava hooks because settings() replaces the computation scheduler.
 */
package com.galrovo.qysh.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.galrovo.qysh.R;
import com.galrovo.qysh.bean.DressUpMallListBean;
import com.galrovo.qysh.ui.activity.WebActivity;
import com.galrovo.qysh.ui.activity.mine.AboutUsActivity;
import com.galrovo.qysh.ui.activity.mine.AccountSettingActivity;
import com.galrovo.qysh.ui.activity.mine.AddDeliveryAddressActivity;
import com.galrovo.qysh.ui.activity.mine.ConversionRecordActivity;
import com.galrovo.qysh.ui.activity.mine.ConversionResultActivity;
import com.galrovo.qysh.ui.activity.mine.DeliveryAddressListActivity;
import com.galrovo.qysh.ui.activity.mine.DressUpActivity;
import com.galrovo.qysh.ui.activity.mine.DressUpClassRankingActivity;
import com.galrovo.qysh.ui.activity.mine.DressUpMallActivity;
import com.galrovo.qysh.ui.activity.mine.DressUpMallClothingDetailsActivity;
import com.galrovo.qysh.ui.activity.mine.DressUpMallSuitDetailActivity;
import com.galrovo.qysh.ui.activity.mine.DressUpRankingActivity;
import com.galrovo.qysh.ui.activity.mine.FeedbackActivity;
import com.galrovo.qysh.ui.activity.mine.PersonalHomepageActivity;
import com.galrovo.qysh.ui.activity.mine.ReportActivity;
import com.galrovo.qysh.ui.activity.mine.SettingActivity;
import com.galrovo.qysh.ui.activity.mine.SettingPrivacyPermissionActivity;
import com.galrovo.qysh.utils.SaveMessageType;
import com.galrovo.qysh.utils.UserManager;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;
import standin.host.Phone;

/**
 * Robolectric runs the Android framework on the JVM, so activities can be launched, laid out and
 * measured without a device.
 */
@RunWith(RobolectricTestRunner.class)
public class DressUpJobsTest {

    /**
     * Null until mine() runs; each call to mine() replaces it with a freshly booted phone.
     */
    private Phone phone;

    @After
    public void tearDown() {
        // RxJava hooks are global, so without this reset the TestScheduler that settings()
        // installs would stay in place for later tests in the same JVM.
        RxJavaHooks.reset();
    }

    /** Logged in, on the Mine tab. */
    private Phone mine() throws Exception {
        // Boots a new phone on every call, so each test should call mine(), dressUp() or mall()
        // only once.
        phone = Phone.boot();
        phone.login();
        phone.tap(R.id.home_tab_mine_Layout);
        return phone;
    }

    private DressUpActivity dressUp() throws Exception {
        mine().tap(R.id.dress_up_layout);
        // Returns the activity itself so tests can read its views and fields, such as hairId and
        // saveIv, directly.
        DressUpActivity a = phone.waitFor(DressUpActivity.class);
        // Gives the activity time after it appears, before the caller reads its views.
        phone.run(300);
        return a;
    }

    private DressUpMallActivity mall() throws Exception {
        // Builds on dressUp(), so it also boots and logs in.
        dressUp();
        phone.tap(R.id.dress_up_store_layout);
        DressUpMallActivity m = phone.waitFor(DressUpMallActivity.class);
        phone.run(300);
        return m;
    }

    private static JsonObject student() throws Exception {
        // The tests read beans from here as a string. For example, the 120 beans shown at the
        // start become "100" after a 20-bean exchange.
        return Phone.server().db.getAsJsonArray("students").get(0).getAsJsonObject();
    }

    private static JsonArray owned() throws Exception {
        // Owned attire ids for student 1001, keyed by the id as a string; tests check them as
        // substrings of the array's JSON text, such as "102" or "120,108,109".
        return Phone.server().db.getAsJsonObject("attireOwned").getAsJsonArray("1001");
    }

    @Test
    public void dressUpAndSaveTheOutfit() throws Exception {
        DressUpActivity a = dressUp();
        shows("120", "60", "魅力值 45", "李小明");
        // The outfit's pieces show their pictures (served files named by relative paths).
        assertTrue(phone.drawn(a.avatarIv) && phone.drawn(a.hairIv) && phone.drawn(a.jacketIv));
        // Save starts disabled while the outfit is unchanged. It becomes enabled once a different
        // hair is picked and is disabled again after saving.
        assertFalse(a.saveIv.isEnabled());
        tapText("发型");
        shows("短发", "马尾辫");
        assertTrue(phone.drawn((ImageView) phone.view(R.id.dress_up_iv)));
        tapText("马尾辫");
        // Picking that row sets hairId to 104; the server record and the reopened activity must
        // both keep this value.
        assertEquals(Long.valueOf(104), a.hairId);
        assertTrue(a.saveIv.isEnabled());
        phone.tap(R.id.save_iv);
        assertEquals("保存成功!", Phone.toast());
        JsonObject outfit = Phone.server().db.getAsJsonObject("attireOutfits").getAsJsonObject("1001");
        assertEquals(104, outfit.get("hairId").getAsInt());
        // Saving uploads a picture first: the stored image path must contain /upload/.
        assertTrue(outfit.get("image").getAsString().contains("/upload/"));
        // The picture saved is the body layout's area: it holds the avatar and the pieces worn.
        int[] body = new int[2], at = new int[2];
        // Each piece's rectangle, in window coordinates, must have a nonzero width and lie fully
        // inside the body layout's rectangle.
        a.dressUpBodyLayout.getLocationInWindow(body);
        for (View v : new View[]{a.avatarIv, a.hairIv, a.jacketIv, a.trousersIv, a.shoeIv}) {
            v.getLocationInWindow(at);
            assertTrue(v.getWidth() > 0 && at[0] >= body[0] && at[1] >= body[1] && at[0] + v.getWidth() <= body[0] + a.dressUpBodyLayout.getWidth() && at[1] + v.getHeight() <= body[1] + a.dressUpBodyLayout.getHeight());
        }
        // Charm goes from 45 to 50 after the save with the new hair.
        shows("魅力值 50");
        assertFalse(a.saveIv.isEnabled());
        // Going back and reopening creates a new DressUpActivity, so the hairId it shows comes
        // from the saved outfit.
        phone.tap(R.id.back_iv).tap(R.id.dress_up_layout);
        phone.run(300);
        assertEquals(Long.valueOf(104), phone.waitFor(DressUpActivity.class).hairId);
    }

    @Test
    public void mallSortsByLabelCharmAndBeansAndExchangesForBeans() throws Exception {
        DressUpMallActivity m = mall();
        shows("小猫头像", "120");
        // In the sort bar the charm header shows only its label, with no number.
        assertEquals("魅力值", m.charmValueTv.getText().toString());
        assertTrue(phone.drawn((ImageView) phone.view(R.id.mall_iv)));
        tapText("发型");
        // The first tap on the bean header gives one order, and a second tap reverses it. A tap on
        // the charm header then gives the same order as the first bean tap.
        phone.tap(R.id.jelly_bean_layout);
        assertEquals("[皇冠发型, 马尾辫, 短发]", names(m));
        phone.tap(R.id.jelly_bean_layout);
        assertEquals("[短发, 马尾辫, 皇冠发型]", names(m));
        phone.tap(R.id.charm_value_layout);
        assertEquals("[皇冠发型, 马尾辫, 短发]", names(m));
        tapText("皇冠发型");
        phone.waitFor(DressUpMallClothingDetailsActivity.class);
        phone.run(300);
        // This item opens a dialog instead of the bean confirm. left_tv closes the dialog and
        // left_iv leaves the detail page.
        phone.tap(R.id.conversion_layout);
        shows("开通会员即可获得权限");
        phone.tap(R.id.left_tv).tap(R.id.left_iv);
        phone.waitFor(DressUpMallActivity.class);
        tapText("上衣");
        tapText("金色礼服");
        phone.waitFor(DressUpMallClothingDetailsActivity.class);
        phone.run(300);
        // The client refuses this exchange with a toast, so nothing reaches the db.
        phone.tap(R.id.conversion_layout).tap(R.id.right_tv);
        assertEquals("糖豆不足", Phone.toast());
        phone.tap(R.id.left_iv);
        tapText("头像框");
        tapText("星星头像框");
        phone.waitFor(DressUpMallClothingDetailsActivity.class);
        phone.run(300);
        // Charm 8 and a price of 20 beans, not yet owned. Confirming takes 120 − 20 = 100 beans
        // and adds id 102 to the owned list.
        shows("魅力值 8", "20", "未拥有", "闪闪发光的星星");
        phone.tap(R.id.conversion_layout);
        shows("确定使用20糖豆兑换所有装扮吗？兑换后将不可撤回");
        phone.tap(R.id.right_tv);
        assertEquals("兑换成功", Phone.toast());
        assertEquals("100", student().get("beans").getAsString());
        assertTrue(owned().toString().contains("102"));
        shows("已拥有");
        phone.tap(R.id.left_iv);
        // The mall's bean count refreshes to 100 on return.
        assertEquals("100", m.jellyBeanCountTv.getText().toString());
    }

    @Test
    public void notEnoughBeansOnTheServerGivesItsMessage() throws Exception {
        mall();
        tapText("头像框");
        tapText("星星头像框");
        phone.waitFor(DressUpMallClothingDetailsActivity.class);
        phone.run(300);
        // Beans are cut to 5 in the db after the detail page has loaded, so the client still sends
        // the request. The server refuses it with its own message and leaves the 5 untouched.
        student().addProperty("beans", "5");
        phone.tap(R.id.conversion_layout).tap(R.id.right_tv);
        assertEquals("糖豆余额不足，兑换失败", Phone.toast());
        assertEquals("5", student().get("beans").getAsString());
    }

    @Test
    public void exchangeRecords() throws Exception {
        mall();
        phone.tap(R.id.conversion_tv);
        phone.waitFor(ConversionRecordActivity.class);
        // Shows the exchange record already seeded in the db.
        shows("兑换记录", "2024-09-01 10:00", "兑换「短发」，消耗10糖豆");
    }

    @Test
    public void exchangeAWholeSuit() throws Exception {
        DressUpMallActivity m = mall();
        tapText("套装");
        tapText("春日套装");
        phone.waitFor(DressUpMallClothingDetailsActivity.class);
        // A suit's detail page links to the suit page, which lists each piece; tapping a piece
        // opens that piece's detail.
        phone.tap(R.id.suit_detail_layout);
        phone.waitFor(DressUpMallSuitDetailActivity.class);
        shows("春日套装", "魅力值 60", "70", "春日上衣", "春日短裙", "立即兑换");
        assertTrue(phone.drawn((ImageView) phone.view(R.id.dress_up_iv)));
        tapText("春日短裙");
        phone.waitFor(DressUpMallClothingDetailsActivity.class);
        shows("春日短裙");
        phone.back();
        phone.waitFor(DressUpMallSuitDetailActivity.class);
        phone.tap(R.id.conversion_all_tv);
        shows("确定使用70糖豆兑换所有装扮吗？兑换后将不可撤回");
        phone.tap(R.id.right_tv);
        phone.waitFor(ConversionResultActivity.class);
        shows("兑换成功", "返回商品列表");
        // The suit costs 70 beans: 120 − 70 = 50, and its three ids are added to the owned list in
        // this order.
        assertEquals("50", student().get("beans").getAsString());
        assertTrue(owned().toString().contains("120,108,109"));
        phone.tap(R.id.commit_tv);
        // The result page's button returns to the same mall instance, which now shows 50.
        assertEquals(m, phone.waitFor(DressUpMallActivity.class));
        shows("50");
        phone.tap(R.id.conversion_tv);
        phone.waitFor(ConversionRecordActivity.class);
        shows("兑换「春日套装」，消耗70糖豆");
        phone.tap(R.id.left_iv);
        tapText("宇航员套装");
        phone.waitFor(DressUpMallClothingDetailsActivity.class);
        phone.tap(R.id.suit_detail_layout);
        phone.waitFor(DressUpMallSuitDetailActivity.class);
        phone.tap(R.id.conversion_all_tv).tap(R.id.right_tv);
        // With 50 beans left, this suit gets the same message as the server-side refusal, and the
        // result page switches to its failure state with a retry button.
        assertEquals("糖豆余额不足，兑换失败", Phone.toast());
        phone.waitFor(ConversionResultActivity.class);
        shows("兑换失败", "重新兑换");
    }

    @Test
    public void rankingsOverallAndByClass() throws Exception {
        dressUp();
        phone.tap(R.id.dress_up_ranking_layout);
        DressUpRankingActivity r = phone.waitFor(DressUpRankingActivity.class);
        phone.run(300);
        shows("张小华", "100", "李小明", "陈小雨", "18");
        // The student's own rank shows the second-place medal, and the own points read 60.
        assertEquals(R.mipmap.ranking_label_2, shadowOf(r.statusIv.getDrawable()).getCreatedFromResId());
        assertEquals("60", r.pointsTv.getText().toString());
        // A ranker reads in one row; the coloured own bar holds 我, 妖妖收集： and the figure in one line.
        View ranker = row("张小华");
        // A row less than twice as tall as its name view can hold only one line of text.
        assertTrue(ranker.getHeight() < 2 * ranker.findViewById(R.id.name_tv).getHeight());
        assertEquals("妖妖收集：", r.gatherTitleTv.getText().toString());
        android.graphics.Rect bar = at(r.bottomLayout), points = at(r.pointsTv);
        // The bottom bar must contain the own name, the label and the points, and it must stay
        // under two points-heights tall.
        assertTrue(bar.contains(points) && bar.contains(at(r.mNameTv)) && bar.contains(at(r.gatherTitleTv)) && bar.height() < 2 * points.height());
        tapText("学校榜");
        // The school tab lists classes with member count, collection total and school rank;
        // tapping the member count opens that class's ranking.
        shows("实验小学·三年级(2)班", "班级人数：2", "妖妖收集：78", "全校排名：2");
        tapText("班级人数：2");
        DressUpClassRankingActivity c = phone.waitFor(DressUpClassRankingActivity.class);
        shows("实验小学·三年级(1)班", "妖妖收集：100");
        assertEquals(R.mipmap.ranking_label_2, shadowOf(c.statusIv.getDrawable()).getCreatedFromResId());
        // A class reads in one row; the own class's medal, name and figures stand in the bar in one line.
        View cls = row("实验小学·三年级(1)班"), clsName = cls.findViewById(R.id.school_class_name_tv), clsGather = cls.findViewById(R.id.gather_tv);
        // The collection figure must start right of the class name and overlap it vertically, so
        // both sit on one line.
        assertTrue(clsGather.getLeft() >= clsName.getRight() && clsGather.getTop() < clsName.getBottom() && cls.getHeight() < 2 * clsName.getHeight());
        bar = at(c.bottomLayout);
        android.graphics.Rect medal = at(c.statusIv), own = at(c.schoolClassNameTv), gather = at(c.gatherTv);
        // Medal, own class name and collection figure must run left to right without overlap
        // inside the bar, and the figure's top must be above the name's bottom.
        assertTrue(bar.contains(medal) && bar.contains(own) && bar.contains(at(c.classCountTv)) && bar.contains(gather)
                && medal.right <= own.left && own.right <= gather.left && gather.top < own.bottom);
        phone.tap(R.id.back_iv);
        tapText("全国榜");
        tapText("张小华");
        // Tapping a ranker on the national tab opens that person's homepage with the person id
        // 1003.
        assertEquals("1003", phone.waitFor(PersonalHomepageActivity.class).getIntent()
                .getStringExtra(PersonalHomepageActivity.MINE_INTENT_PERSON_ID));
    }

    @Test
    public void addEditAndDeleteAddresses() throws Exception {
        mine().tap(R.id.address_layout);
        phone.waitFor(DeliveryAddressListActivity.class);
        shows("李爸爸", "139****1111", "北京市 北京市 海淀区 中关村大街1号");
        phone.tap(R.id.add_address_tv);
        phone.waitFor(AddDeliveryAddressActivity.class);
        phone.run(300);
        phone.tap(R.id.save_tv);
        // Checks run in order: the name comes first, and the area is checked only after the text
        // fields are filled.
        assertEquals("请输入收货人姓名", Phone.toast());
        phone.type(R.id.name_et, "李妈妈").type(R.id.phone_et, "13900002222").type(R.id.detail_address_et, "科技园8号");
        phone.tap(R.id.save_tv);
        assertEquals("请选择所在地区", Phone.toast());
        // Confirming the area dialog with its positive button accepts the area it starts on.
        phone.tap(R.id.area_tv).tap(android.R.id.button1);
        phone.tap(R.id.save_tv);
        phone.waitFor(DeliveryAddressListActivity.class);
        // The phone number is masked to its first three and last four digits: 13900002222 shows as
        // 139****2222.
        shows("李妈妈", "139****2222", "北京市 北京市 朝阳区 科技园8号");
        phone.run(300);
        // The edit icon opens the same form under its edit title, prefilled so that only the
        // detail field needs retyping.
        row("李妈妈").findViewById(R.id.edit_iv).performClick();
        phone.waitFor(AddDeliveryAddressActivity.class);
        shows("编辑收货地址");
        phone.type(R.id.detail_address_et, "科技园9号").tap(R.id.save_tv);
        phone.waitFor(DeliveryAddressListActivity.class);
        shows("北京市 北京市 朝阳区 科技园9号");
        // A long click on a row asks before deleting; confirming leaves only the seeded address in
        // the db.
        row("李妈妈").performLongClick();
        shows("确认删除该收货地址？");
        phone.tap(R.id.right_tv);
        assertFalse(Phone.texts().contains("李妈妈"));
        assertEquals(1, Phone.server().db.getAsJsonArray("addresses").size());
    }

    @Test
    public void pickAnAddressForAPage() throws Exception {
        mall();
        phone.tap(R.id.right_tv);
        WebActivity web = phone.waitFor(WebActivity.class);
        // The mall's right button opens the bean mall page in WebActivity.
        assertEquals("https://app.example/h5-student/#/BeanMall", web.getIntent().getStringExtra(WebActivity.WEBVIEW_DATA_URL));
        // The page's toPickAddress call opens the address list. Picking a row returns to the same
        // WebActivity and loads a javascript:addressCallback(...) URL that carries the address.
        phone.h5("toPickAddress", "1");
        phone.waitFor(DeliveryAddressListActivity.class);
        phone.run(300);
        row("李爸爸").performClick();
        phone.run(0);
        assertEquals(web, phone.waitFor(WebActivity.class));
        String js = shadowOf(web.webView).getLastLoadedUrl();
        assertTrue(js, js.startsWith("javascript:addressCallback(") && js.contains("中关村大街1号"));
    }

    @Test
    public void settings() throws Exception {
        TestScheduler clock = new TestScheduler();
        // Computation-scheduler timers now fire only when the test advances the clock.
        RxJavaHooks.setOnComputationScheduler(s -> clock);
        File cache = new File(RuntimeEnvironment.getApplication().getCacheDir(), "audio.cache");
        // 300 × 1024 = 307200 bytes, which is 307200 / 1048576 ≈ 0.29 MB and is shown as 0.3MB.
        java.nio.file.Files.write(cache.toPath(), new byte[300 * 1024]);
        mine().tap(R.id.settings_layout);
        SettingActivity s = phone.waitFor(SettingActivity.class);
        shows("0.3MB");
        // Confirming the clear deletes the file and the size drops to 0.0MB.
        phone.tap(R.id.clear_cache_layout).tap(R.id.right_tv);
        assertEquals("清除成功", Phone.toast());
        shows("0.0MB");
        assertFalse(cache.exists());
        phone.tap(R.id.shield_eyes_switch);
        assertTrue(UserManager.getIns().getShieldEyesMode(SaveMessageType.SHIELD_EYES_MODE.getSaveCode()));
        phone.tap(R.id.shield_eyes_switch);
        assertFalse(UserManager.getIns().getShieldEyesMode(SaveMessageType.SHIELD_EYES_MODE.getSaveCode()));
        // With eye-protection switched back off, 15 minutes on the computation clock must not show
        // any clock_tv view.
        clock.advanceTimeBy(15, TimeUnit.MINUTES);
        phone.run(0);
        assertFalse(Phone.texts(), has(R.id.clock_tv));
        boolean wifi = UserManager.getIns().getWIFINotice();
        phone.tap(R.id.wifi_switch);
        assertEquals(!wifi, UserManager.getIns().getWIFINotice());
        // Empties the server's queue so the check after the push toggle sees only what that toggle
        // sent.
        Phone.server().drain();
        assertTrue(((CompoundButton) phone.view(R.id.message_push_switch)).isChecked());
        phone.tap(R.id.message_push_switch);
        // Turning push off stops JPush and sends no request to the server.
        assertTrue(cn.jpush.android.api.JPushInterface.isPushStopped(s));
        assertTrue(Phone.server().drain().isEmpty());
        // A notification pushed while push is stopped reaches nothing: no refresh of the student.
        RuntimeEnvironment.getApplication().sendBroadcast(new android.content.Intent(cn.jpush.android.service.JPushMessageReceiver.NOTIFICATION_RECEIVED)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName()).putExtra("title", "系统消息"));
        phone.run(500);
        assertTrue(Phone.server().drain().isEmpty());
        phone.back();
        phone.run(0);
        phone.tap(R.id.settings_layout);
        s = phone.waitFor(SettingActivity.class);
        // Reopening settings shows push still off, so the switch state is kept between visits.
        assertFalse(((CompoundButton) phone.view(R.id.message_push_switch)).isChecked());
        phone.tap(R.id.permission_settings_tv);
        phone.waitFor(SettingPrivacyPermissionActivity.class).finish();
        phone.waitFor(SettingActivity.class);
        phone.tap(R.id.about_us_tv);
        phone.waitFor(AboutUsActivity.class).finish();
        phone.waitFor(SettingActivity.class);
        phone.tap(R.id.account_setting_tv);
        phone.waitFor(AccountSettingActivity.class);
    }

    @Test
    public void feedbackAndReport() throws Exception {
        mine().tap(R.id.settings_layout);
        phone.waitFor(SettingActivity.class);
        phone.tap(R.id.feedback_tv);
        phone.waitFor(FeedbackActivity.class);
        // Submit stays disabled until text is typed.
        assertFalse(phone.view(R.id.submit_tv).isEnabled());
        phone.type(R.id.feedback_et, "希望多一些古诗").tap(R.id.submit_tv);
        assertEquals("反馈成功", Phone.toast());
        phone.waitFor(SettingActivity.class);
        phone.tap(R.id.report_tv);
        phone.waitFor(ReportActivity.class);
        phone.type(R.id.report_et, "有不文明的评论").tap(R.id.submit_tv);
        assertEquals("举报成功", Phone.toast());
        phone.waitFor(SettingActivity.class);
        // Feedback and report both land in the one feedbacks array, each with student 1001 and in
        // submit order.
        assertEquals("[{\"studentId\":\"1001\",\"content\":\"希望多一些古诗\"},{\"studentId\":\"1001\",\"content\":\"有不文明的评论\"}]",
                Phone.server().db.get("feedbacks").toString());
    }

    @Test
    public void aboutUsPoliciesAndUpdateCheck() throws Exception {
        mine().tap(R.id.settings_layout);
        phone.waitFor(SettingActivity.class);
        phone.tap(R.id.about_us_tv);
        phone.waitFor(AboutUsActivity.class);
        shows("版本号 V1.0");
        phone.tap(R.id.privacy_policy_tv);
        WebActivity w = phone.waitFor(WebActivity.class);
        assertTrue(Phone.texts().contains("《用户隐私协议》"));
        // The policy pages load HTML text through loadDataWithBaseURL, so the test checks the data
        // that was passed rather than a URL.
        assertTrue(shadowOf(w.webView).getLastLoadDataWithBaseURL().data.contains("我们只收集学习所需的信息"));
        w.finish();
        phone.waitFor(AboutUsActivity.class);
        phone.tap(R.id.user_policy_tv);
        w = phone.waitFor(WebActivity.class);
        assertTrue(shadowOf(w.webView).getLastLoadDataWithBaseURL().data.contains("请遵守课堂约定"));
        w.finish();
        phone.waitFor(AboutUsActivity.class);
        phone.tap(R.id.check_update_tv);
        // With the db version unchanged, the check reports the app is up to date.
        assertEquals("已是最新版本", Phone.toast());
        // Raising the code to 2, with a description and a file, makes the next check offer an
        // update.
        Phone.server().db.getAsJsonObject("version").addProperty("code", "2");
        Phone.server().db.getAsJsonObject("version").addProperty("description", "新增装扮商城");
        Phone.server().db.getAsJsonObject("version").addProperty("file", "https://127.0.0.1/app.apk");
        phone.tap(R.id.check_update_tv);
        shows("新增装扮商城", "立即更新");
        phone.tap(R.id.right_tv);
        android.app.DownloadManager dm = (android.app.DownloadManager) RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.DOWNLOAD_SERVICE);
        // Confirming the update enqueues a DownloadManager request whose id UpdateApkUtil keeps in
        // reference.
        assertNotNull(shadowOf(dm).getRequest(com.galrovo.qysh.utils.UpdateApkUtil.getInstance().reference));
    }

    /**
     * Lists the adapter's current items by name in their shown order, formatted by List.toString
     * as "[a, b, c]".
     */
    private static String names(DressUpMallActivity m) {
        List<String> out = new ArrayList<>();
        for (DressUpMallListBean b : m.dressUpMallAdapter.getMyResults()) {
            out.add(b.getName());
        }
        return out.toString();
    }

    private void shows(String... words) {
        // Runs the phone briefly first so pending UI work shows up. Each word must be a substring
        // of all shown text, and a failure prints that text.
        phone.run(100);
        String texts = Phone.texts();
        for (String w : words) {
            assertTrue(w + " not shown in\n" + texts, texts.contains(w));
        }
    }

    /**
     * True if any window has a view with this id that is actually shown; a view that exists but is
     * hidden does not count.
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

    /** Taps the row or button that shows exactly this text, on the topmost window that shows it. */
    private void tapText(String text) {
        phone.run(100);
        View v = find(text);
        assertNotNull("no \"" + text + "\" in\n" + Phone.texts(), v);
        // Text views inside rows are often not clickable themselves, so the click goes to the
        // nearest clickable ancestor.
        while (!v.isClickable()) {
            v = (View) v.getParent();
        }
        v.performClick();
        // Gives the screen time to react before the next step.
        phone.run(300);
    }

    /** Where the view draws on the screen. */
    private static android.graphics.Rect at(View v) {
        int[] xy = new int[2];
        v.getLocationOnScreen(xy);
        // Screen coordinates let views from different parents be compared in one frame, as the bar
        // checks do.
        return new android.graphics.Rect(xy[0], xy[1], xy[0] + v.getWidth(), xy[1] + v.getHeight());
    }

    /** The list row that shows this text. */
    private View row(String text) {
        View v = find(text);
        assertNotNull("no \"" + text + "\" in\n" + Phone.texts(), v);
        // Climbs until the parent is a RecyclerView, so the result is the whole item view and can
        // be measured, clicked or searched for its icons.
        while (!(v.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    /** The view showing this text on the topmost window; lists are swiped along until it shows. */
    private View find(String text) {
        // Up to six rounds. Each round searches windows from the last in the list, which is the
        // topmost, down to the first; if nothing matches, every shown list scrolls by 200 px on
        // both axes. After six failed rounds it returns null.
        for (int tries = 0; tries < 6; tries++) {
            List<View> w = Phone.windows();
            for (int i = w.size() - 1; i >= 0; i--) {
                View v = find(w.get(i), text);
                if (v != null) {
                    return v;
                }
            }
            for (View root : w) {
                swipe(root);
            }
            // Lets the lists bind the rows scrolled into view before the next search.
            phone.run(0);
        }
        return null;
    }

    private static void swipe(View v) {
        // Only shown lists scroll. A hidden RecyclerView is still walked as a ViewGroup, but the
        // children of a shown one are not visited, so lists nested inside it do not scroll.
        if (v instanceof androidx.recyclerview.widget.RecyclerView && v.isShown()) {
            v.scrollBy(200, 200);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                swipe(((ViewGroup) v).getChildAt(i));
            }
        }
    }

    private static View find(View v, String text) {
        // A hidden view skips its whole subtree, so text on covered or gone screens never matches.
        if (!v.isShown()) {
            return null;
        }
        // Matches the whole text exactly, so a longer label that only contains the text is not
        // returned. The first match in depth-first child order wins.
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) {
            return v;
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
}
