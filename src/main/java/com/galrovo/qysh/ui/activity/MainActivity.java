/*
 * Hosts a four-tab main screen whose tab switching, version check and room joining are delegated
 * to MainPresenter, while the activity only repaints the tab bar and handles the system callbacks.
 * The presenter is created in initData and used right away in initView, so initData has to run
 * first. initView also registers a broadcast receiver that turns incoming pushes into two RxBus
 * refresh events, and onDestroy unregisters it. Each onResume checks application-wide invitation
 * values and offers a dialog to join a classmate's battle room.
 */
package com.galrovo.qysh.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.galrovo.qysh.R;
import com.galrovo.qysh.application.MyApplication;
import com.galrovo.qysh.base.BaseActivity;
import com.galrovo.qysh.bean.UpdateVersionBean;
import com.galrovo.qysh.dialog.TipDialog;
import com.galrovo.qysh.ui.activity.login.BindClassActivity;
import com.galrovo.qysh.ui.iView.IMainView;
import com.galrovo.qysh.ui.presenter.MainPresenter;
import com.galrovo.qysh.utils.PhoneInfoUtils;
import com.galrovo.qysh.utils.RxBus;
import com.galrovo.qysh.utils.UserManager;

public class MainActivity extends BaseActivity<MainPresenter> implements IMainView {

    @BindView(R.id.container_fragment)
    public FrameLayout containerFragment;
    @BindView(R.id.home_tab_home_iv)
    public ImageView homeTabHomeIv;
    @BindView(R.id.home_tab_home_tv)
    public TextView homeTabHomeTv;
    @BindView(R.id.home_tab_home_Layout)
    public RelativeLayout homeTabHomeLayout;
    @BindView(R.id.home_tab_class_iv)
    public ImageView homeTabClassIv;
    @BindView(R.id.home_tab_class_tv)
    public TextView homeTabClassTv;
    @BindView(R.id.home_tab_class_Layout)
    public RelativeLayout homeTabClassLayout;
    @BindView(R.id.home_tab_accumulated_iv)
    public ImageView homeTabAccumulatedIv;
    @BindView(R.id.home_tab_accumulated_tv)
    public TextView homeTabAccumulatedTv;
    @BindView(R.id.home_tab_accumulated_Layout)
    public RelativeLayout homeTabAccumulatedLayout;
    @BindView(R.id.home_tab_mine_iv)
    public ImageView homeTabMineIv;
    @BindView(R.id.home_tab_mine_tv)
    public TextView homeTabMineTv;
    @BindView(R.id.home_tab_mine_Layout)
    public RelativeLayout homeTabMineLayout;
    /**
     * Set in initView and passed to every setTabSelection call, so tab clicks before initView
     * would hand the presenter null.
     */
    public FragmentManager fragmentManager;

    public MainPresenter presenter;

    /**
     * Registered in initView and unregistered in onDestroy; the null check there covers the case
     * where it was never created.
     */
    public MyReceiver receiver;
    //按返回键需要退出的时间
    public long lastBackPressTime;
    //底部点击的位置
    public int selectedPos = 0;
    public static final String MAIN_DATA_TARGET_PAGE_POS = "MAIN_DATA_TARGET_PAGE_POS";

    /**
     * Gives the anonymous dialog listener in onResume a direct path to this activity's presenter.
     */
    public static MainPresenter presenterOf(MainActivity activity) {
        return activity.presenter;
    }

    /**
     * pos uses the same 0 to 3 indexes as onViewClicked; NEW_TASK lets a non-activity context such
     * as a service start this screen.
     */
    public static void startTarget(Context context, int pos) {
        Intent starter = new Intent(context, MainActivity.class);
        starter.putExtra(MAIN_DATA_TARGET_PAGE_POS, pos);
        starter.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(starter);
    }

    @Override
    public void initData() {
        // Must exist before initView, which calls init-time methods on it.
        presenter = new MainPresenter(this, this);
        presenter.init();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }


    @Override
    public void initView() {
        //初始化广播
        receiver = new MyReceiver(RxBus.getInstance(), new Handler());
        final IntentFilter intentFilter = new IntentFilter();
        // Only broadcasts with this exact action string reach MyReceiver.
        intentFilter.addAction("com.galrovo.qysh.jpush");
        registerReceiver(receiver, intentFilter);
        checkLogin();
        fragmentManager = getSupportFragmentManager();
        // A launch without the extra falls back to 0, the home tab.
        selectedPos = getIntent().getIntExtra(MAIN_DATA_TARGET_PAGE_POS, 0);
        presenter.setTabSelection(selectedPos, fragmentManager);
        presenter.updateVersion();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results go only to the mine fragment, and only once the presenter has created it; other
        // tabs never see them.
        if (presenter.mineFragment != null) {
            presenter.mineFragment.showActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void showTabSelection() {
    }

    @Override
    public void onBackPressed() {
        // Two presses within 2000 ms exit: a press at 10000 ms shows the toast and stores 10000, a
        // press at 11500 (gap 1500) finishes, while one at 12500 (gap 2500) shows the toast again
        // and restarts the window.
        if (System.currentTimeMillis() - lastBackPressTime > 2000) {
            showToast(getResources().getString(R.string.tips_exit_str));
            lastBackPressTime = System.currentTimeMillis();
        } else {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both the room id and the name must be non-empty; while they stay set the dialog is built
        // again on every resume.
        if (!TextUtils.isEmpty(MyApplication.getInstance().getInvitationRoomId()) && !TextUtils.isEmpty(MyApplication.getInstance().getInvitationName())) {
            TipDialog tipDialog = new TipDialog(this, getWindowManager());
            // The last two ints are positions in the message: the prefix takes 4 characters, so
            // with a 2-character name the span runs from 11 to 14, exactly the three characters of
            // the game name.
            tipDialog.showInvitationMessage("对战邀请", "你的同学" + MyApplication.getInstance().getInvitationName() + "邀请你进行飞花令对战，是否接受挑战", "拒绝", "接受",
                    MyApplication.getInstance().getInvitationName().length() + 9, MyApplication.getInstance().getInvitationName().length() + 12);
            tipDialog.onClickListener(new TipDialog.MyItemClickListener() {
                @Override
                public void onItemClick(View v, int position) {
                    // Position 1 joins the stored room with the stored activity id and leaves the
                    // values set; any other position clears all three, so the dialog does not come
                    // back on the next resume.
                    if (position == 1) {
                        presenterOf(MainActivity.this).friendAddRoom(MyApplication.getInstance().getInvitationRoomId(), MyApplication.getInstance().getInvitationActivityId());
                    } else {
                        MyApplication.getInstance().setInvitationName(null);
                        MyApplication.getInstance().setInvitationRoomId(null);
                        MyApplication.getInstance().setInvitationActivityId(null);
                    }
                }
            });
        }
    }


    @OnClick({R.id.home_tab_home_Layout, R.id.home_tab_class_Layout, R.id.home_tab_accumulated_Layout, R.id.home_tab_mine_Layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.home_tab_home_Layout:
                presenter.setTabSelection(0, fragmentManager);
                break;
            case R.id.home_tab_class_Layout:
                // The class tab opens only when the user already has a class name; otherwise the
                // user is sent to bind a class under their username and the selected tab stays
                // unchanged.
                if (!TextUtils.isEmpty(UserManager.getIns().getUser().getClassName())) {
                    presenter.setTabSelection(1, fragmentManager);
                } else {
                    BindClassActivity.startBindClassActivity(this, UserManager.getIns().getUser().getUsername(), null);
                }
                break;
            case R.id.home_tab_accumulated_Layout:
                presenter.setTabSelection(2, fragmentManager);
                break;
            case R.id.home_tab_mine_Layout:
                presenter.setTabSelection(3, fragmentManager);
                break;
        }
    }

    /**
     * Static, so it holds no reference to the activity; its work runs on the Handler built in
     * initView, which uses the looper of the thread that ran initView.
     */
    public static class MyReceiver extends BroadcastReceiver {
        public RxBus.RxBusSubject rxBusSubject;
        public Handler handler;

        public MyReceiver(RxBus.RxBusSubject rxBusSubject, Handler handler) {
            this.rxBusSubject = rxBusSubject;
            this.handler = handler;
        }

        @Override
        public void onReceive(final Context context, Intent intent) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // Posts the mine refresh first, then the message list refresh, for every
                    // matching broadcast regardless of its extras.
                    rxBusSubject.post("REFRESH_MINE");
                    rxBusSubject.post("REFRESH_MESSAGE_LIST");
                }
            });
        }
    }

    @Override
    public void showUpdateVersion(UpdateVersionBean updateVersionBean) {
        // The server code is parsed as an int, so a non-numeric code throws NumberFormatException
        // here; a server code of 12 against an installed 11 starts the download, while equal codes
        // do nothing.
        int i = Integer.valueOf(updateVersionBean.getCode());
        int versionCode = PhoneInfoUtils.getVersionCode(this);
        if (i > versionCode) {
            //更新版本
            presenter.up1dateDownLoad(this, updateVersionBean);
        }
    }

    @Override
    public void setTabSelectionView(int pos) {
        // Every tab is first reset to its plain icon and grey text, then only the tab at pos is
        // highlighted; a pos outside 0 to 3 leaves all four plain.
        homeTabHomeIv.setImageResource(R.mipmap.main_tab_home_select);
        homeTabClassIv.setImageResource(R.mipmap.main_tab_class_select);
        homeTabAccumulatedIv.setImageResource(R.mipmap.main_tab_accumulated_select);
        homeTabMineIv.setImageResource(R.mipmap.main_tab_mine_select);
        homeTabHomeTv.setTextColor(getResources().getColor(R.color.color_CCCCCC));
        homeTabClassTv.setTextColor(getResources().getColor(R.color.color_CCCCCC));
        homeTabAccumulatedTv.setTextColor(getResources().getColor(R.color.color_CCCCCC));
        homeTabMineTv.setTextColor(getResources().getColor(R.color.color_CCCCCC));
        switch (pos) {
            case 0://首页
                homeTabHomeIv.setImageResource(R.mipmap.main_tab_home_selected);
                homeTabHomeTv.setTextColor(getResources().getColor(R.color.color_1AD67E));
                break;
            case 1://课堂
                homeTabClassIv.setImageResource(R.mipmap.main_tab_class_selected);
                homeTabClassTv.setTextColor(getResources().getColor(R.color.color_1AD67E));
                break;
            // Index 2 is the accumulated tab, matching the case in onViewClicked.
            case 2:
                homeTabAccumulatedIv.setImageResource(R.mipmap.main_tab_accumulated_selected);
                homeTabAccumulatedTv.setTextColor(getResources().getColor(R.color.color_1AD67E));
                break;
            case 3://我的
                homeTabMineIv.setImageResource(R.mipmap.main_tab_mine_selected);
                homeTabMineTv.setTextColor(getResources().getColor(R.color.color_1AD67E));
                break;
        }
    }

}
