/*
 * Base for the app's activities, parameterized by a presenter type. onCreate fixes the
 * orientation, inflates getLayoutId(), binds views and subscribes to the RxBus string and
 * MessageEvent streams. It then calls the initViews and initData hooks and applies the saved eye
 * mode through openEye or closeEye. A network-change receiver is registered in onResume and
 * unregistered in onPause or onDestroy, with mReceiverTag tracking whether it is currently
 * registered. Shared helpers cover loading dialogs, toasts, the SmartRefreshLayout and
 * MultipleStatusView found by fixed ids, keyboard handling and a login check, while empty hooks
 * let subclasses react to bus messages, retries, refresh and load-more.
 */
package com.galrovo.qysh.base;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.classic.common.MultipleStatusView;
import com.classic.common.RxTimerUtil;
import com.galrovo.qysh.R;
import com.galrovo.qysh.dialog.LoadDialog;
import com.galrovo.qysh.dialog.TipDialog;
import com.galrovo.qysh.receiver.NetWorkChangReceiver;
import com.galrovo.qysh.ui.activity.login.LoginActivity;
import com.galrovo.qysh.utils.MessageEvent;
import com.galrovo.qysh.utils.MyActivityManager;
import com.galrovo.qysh.utils.MyToastUtils;
import com.galrovo.qysh.utils.RxBus;
import com.galrovo.qysh.utils.SaveMessageType;
import com.galrovo.qysh.utils.StatusBarUtil;
import com.galrovo.qysh.utils.ToastUtils;
import com.galrovo.qysh.utils.UserManager;
import com.galrovo.qysh.utils.WindowUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public abstract class BaseActivity<T extends BasePresenter> extends AppCompatActivity implements OnLoadMoreListener, OnRefreshListener {

    /**
     * Runtime simple name of the concrete subclass; onCreate compares it with activity names to
     * choose the orientation.
     */
    public String className = getClass().getSimpleName();
    public T presenter;
    public View rootView;

    public Subscription rxSubscription;
    public Subscription rxValueSubscription;

    /**
     * True only between registerReceiver(true) and the next unregister. It is checked before
     * unregistering because unregistering a receiver that is not registered throws
     * IllegalArgumentException.
     */
    public boolean mReceiverTag = false; // 广播接受者标识
    public BaseNetWorkChangReceiver netWorkChangReceiver;
    /**
     * Backs setAutoRefreshTimer and is cancelled in onDestroy.
     */
    public RxTimerUtil timer = new RxTimerUtil();
    /**
     * Set when a disconnect toast is shown, so the next connected event shows a single reconnect
     * toast and clears it.
     */
    public boolean netBroken =false;
    /**
     * Holds the most recent loading dialog; showLoading replaces it and hideLoading dismisses it.
     */
    public LoadDialog loadingDialog;

    public MyToastUtils myToastUtils;
    private void registerRxBus() {
        // Events are observed on the main thread so the hooks below can touch views directly;
        // after onError this subscription receives nothing more.
        rxSubscription = RxBus.getInstance().toObservable(String.class).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

                Log.e("registerRxBus", "" + e.getMessage());
            }

            @Override
            public void onNext(String o) {

                // Fixed tags are handled here before subclasses see them. The eye-mode tag rereads
                // the saved setting rather than carrying a value, so openEye or closeEye always
                // reflects what is stored.
                if (o.equals("exchange_shield_eyes_mode")) {
                    if (UserManager.getIns().getShieldEyesMode(SaveMessageType.SHIELD_EYES_MODE.getSaveCode())) {
                        openEye();
                    } else {
                        closeEye();
                    }
                } else if (o.equals("refresh_logiin")) {
                    onLoginRefresh();
                } else if (o.equals("REQUEST_FAILED")) {
                    // Worked case: "REQUEST_FAILED" calls onNetError with an empty message, so
                    // showToast returns without a toast, while loading is still hidden and the
                    // no-network view is still shown.
                    onNetError("");
                } else {
                    // Any other string is passed to the onRxMessage hook.
                    onRxMessage(o);
                }
            }
        });
    }

    private void registerValueRxBus() {
        // Same dispatch as registerRxBus but for MessageEvent objects; events that match none of
        // the tag checks reach onMessageEvent.
        rxValueSubscription = RxBus.getInstance().toObservable(MessageEvent.class).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<MessageEvent>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Log.e("registerValueRxBus", "" + e.getMessage());
            }

            @Override
            public void onNext(MessageEvent o) {

                if (o.equals("exchange_shield_eyes_mode")) {
                    if (UserManager.getIns().getShieldEyesMode(SaveMessageType.SHIELD_EYES_MODE.getSaveCode())) {
                        openEye();
                    } else {
                        closeEye();
                    }
                } else if (o.equals("refresh_logiin")) {
                    onLoginRefresh();
                } else {
                    onMessageEvent(o);
                }
            }
        });
    }


    private void setTranslucentStatus() {
        WindowUtil.TransparentStatusBar(this);
    }

    private void unRegisterRxBus() {
        // Each subscription is checked on its own, so this works whether one, both or neither was
        // created.
        if (rxSubscription != null && !rxSubscription.isUnsubscribed()) {
            rxSubscription.unsubscribe();
        }
        if (rxValueSubscription != null && !rxValueSubscription.isUnsubscribed()) {
            rxValueSubscription.unsubscribe();
        }
    }

    public SmartRefreshLayout refreshLayout;
    public MultipleStatusView statusView;
    public ViewGroup rootViewGroup;

    /**
     * Both views are looked up by fixed ids and either may be absent. The null checks here and in
     * the helpers below let layouts without them use this base unchanged.
     */
    public void initViews(Bundle savedInstanceState) {
        refreshLayout = findViewById(R.id.mSmartRefreshLayout);
        statusView = findViewById(R.id.mMultipleStatusView);

        if (refreshLayout != null) {
            refreshLayout.setOnLoadMoreListener(this);
            refreshLayout.setOnRefreshListener(this);
        }

        if (null != statusView) {
            statusView.setOnRetryClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The status view's retry click routes to onRetry2, which does nothing unless
                    // overridden.
                    onRetry2();
                }
            });
        }
    }

    public void showToast(String msg) {
        // Null or empty messages are ignored, which onNetError relies on to skip the toast.
        if (TextUtils.isEmpty(msg)) return;
        ToastUtils.init(BaseActivity.this).show(msg);
    }


    //添加

    /**
     * 添加
     */
    public void addRootView() {
        // Adds a transparent full-size FrameLayout as the last child of the content view, so it is
        // drawn above the inflated layout; it is reachable through rootView and getRootViewGroup.
        rootViewGroup = findViewById(android.R.id.content);
        rootView = new FrameLayout(this);
        rootView.setBackgroundColor(Color.TRANSPARENT);
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        rootViewGroup.addView(rootView, layoutParams);
    }

    //关闭键盘事件
    public void closeKeyBord(View view) {
        //隐藏软键盘
        ((InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * 检查用户是否已登录
     *
     * @return true表示已登录，false表示未登录
     */
    public boolean checkLogin() {
        if (UserManager.getIns().getLoginData() != null) {
            return true;
        } else {
            // The dialog is shown and false is returned at once, without waiting for the user's
            // choice. On position 1, all activities are finished, LoginActivity is started and
            // this one is finished; any other position does nothing here.
            TipDialog dlg = new TipDialog(this, getWindowManager());
            dlg.show("温馨提示", "请先登录", "取消", "确定");
            dlg.onClickListener(new TipDialog.MyItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    if (position == 1) {
                        MyActivityManager.finishAllActivity();
                        navigateTo(LoginActivity.class);
                        finish();
                    }
                }
            });

            return false;
        }
    }

    /**
     * 判断用户是否已登录
     *
     * @return true表示已登录，false表示未登录
     */
    public boolean isLoggedIn() {
        // Same test as checkLogin, but without showing a dialog.
        return UserManager.getIns().getLoginData() != null;
    }

    /**
     * 根据输入的参数value计算一个ARGB颜色值
     *
     * @param value 用于计算颜色值的整数参数
     * @return ARGB颜色值
     */
    public int getFilterColor(int value) {
        // The value is scaled against 80. For example, 0 gives argb(0,200,180,60), 40 gives
        // argb(90,105,95,30) and 80 gives argb(180,10,10,0), so a larger value gives a more opaque
        // and darker color.
        float percentage = value / (float) 80;
        int A = (int) (180 * percentage);
        int R = (int) (200 - 190 * percentage);
        int G = (int) (180 - 170 * percentage);
        int B = (int) (60 - 60 * percentage);
        int color = Color.argb(A, R, G, B);
        return color;
    }

    /**
     * 调用这个方法获取resources,不受系统字体大小影响
     */
    @Override
    public Resources getResources() {
        // Runs on every resource lookup. A fresh default Configuration is applied in place to the
        // shared Resources object each time, so font scaling is reset on every call, not just
        // once.
        Resources resources = super.getResources();
        Configuration configuration = new Configuration();
        configuration.setToDefaults();
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return resources;
    }

    public ViewGroup getRootViewGroup() {
        return rootViewGroup;
    }

    public void hideLoading() {
        // Synchronized on the class, so calls are serialized across all activities. It passes
        // whether the dialog fragment is currently resumed to dismissThis.
        synchronized (BaseActivity.class) {
            if (loadingDialog != null) {
                loadingDialog.dismissThis(loadingDialog.isResumed());
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // initConfig and the translucent status bar run before super.onCreate, so subclass
        // configuration and window setup happen before the window content is created.
        initConfig();
        setTranslucentStatus();
        super.onCreate(savedInstanceState);
        // 被带到前台且没有跳转参数时直接关闭
        int pid = getIntent().getFlags();
        if ((pid & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0 && getIntent().getStringExtra("QYSH_DATA_JUMP_NAME") == null) {
            // Returning here skips setContentView, view binding, bus subscriptions,
            // MyActivityManager registration and both init hooks, so a subclass's initData never
            // runs for such an intent.
            finish();
            return;
        }
        // SplashActivity keeps whatever orientation it already has; TeethMatchedQueryTableActivity
        // is forced to landscape and every other subclass to portrait.
        if (!className.equals("SplashActivity")) {
            if (className.equals("TeethMatchedQueryTableActivity")) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            } else {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }

        }
        // The layout must be set before ButterKnife.bind and initViews, which look up views in it.
        setContentView(getLayoutId());
        //修改statusbar颜色
        StatusBarUtil.StatusBarLightMode(this, StatusBarUtil.StatusBarLightMode(this), true);
        // Added after the content is set; onDestroy removes it again.
        MyActivityManager.addActivity(this);
        ButterKnife.bind(this);
        registerRxBus();
        registerValueRxBus();
        // initViews runs before initData, so refreshLayout and statusView are already looked up
        // when data loading starts.
        initViews(savedInstanceState);
        initData();

        // Applies the saved eye mode once at creation; later changes arrive through the bus tag.
        if (UserManager.getIns().getShieldEyesMode(SaveMessageType.SHIELD_EYES_MODE.getSaveCode())) {
            openEye();
        } else {
            closeEye();
        }
    }

    @Override
    public void onDestroy() {
        // onPause normally unregisters first, so the tag check prevents a second unregister here.
        if (netWorkChangReceiver != null && mReceiverTag) {
            unregisterReceiver(netWorkChangReceiver);
            mReceiverTag = false;
        }
        super.onDestroy();
        // Bus subscriptions and the timer are released here; without this, bus events and timer
        // ticks would keep reaching the destroyed activity.
        unRegisterRxBus();
        timer.cancel();
        //移除Activity
        MyActivityManager.removeActivity(this);
    }

    public void onNetError(String msg) {
        hideLoading();
        if (refreshLayout != null) {
            // Marks any running refresh as failed and puts the footer into its no-more-data state.
            finishRefreshLoad(false, false);
        }
        showToast(msg);
        showNetError();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with registerReceiver(true) in onResume, so the receiver is active only while the
        // activity is in the foreground.
        if(netWorkChangReceiver!=null && mReceiverTag) {
            unregisterReceiver(netWorkChangReceiver);
            mReceiverTag=false;
        }
    }

    public void onReceiveNetState( Intent intent) {
        String action = intent.getAction();
        // Only connectivity broadcasts are examined; the Wi-Fi actions that are also in the filter
        // reach this method but are ignored, as is a missing network info extra.
        if(ConnectivityManager.CONNECTIVITY_ACTION.equals(action)){
            NetworkInfo networkInfo=intent.getParcelableExtra(ConnectivityManager.EXTRA_NETWORK_INFO);
            if(networkInfo != null) {//当前有网络连接
                // Worked case: each disconnected event shows the disconnect toast and sets
                // netBroken. A later connected Wi-Fi or mobile event shows its string once and
                // clears the flag, and further connected events show nothing.
                if(NetworkInfo.State.CONNECTED == networkInfo.getState() && networkInfo.isAvailable()){
                    if(networkInfo.getType()==ConnectivityManager.TYPE_WIFI){
                        if(netBroken)
                        {
                            showToast( getString(R.string.wifi_connected_text));
                            netBroken=false;
                        }

                    }else if(networkInfo.getType()==ConnectivityManager.TYPE_MOBILE){
                        if(netBroken){
                            showToast(getString(R.string.wifi_disconnected_text));
                            netBroken=false;
                        }
                    }
                }else {
                    showToast( getString(R.string.net_disconnected_text));
                    netBroken=true;
                }
            }
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // A new receiver object is created on every resume; onPause has already unregistered the
        // previous one.
        registerReceiver(true);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * With false, the current receiver is unregistered without checking mReceiverTag, so false
     * must only be passed while the receiver is registered.
     */
    public void registerReceiver(boolean bl) {
        if (bl) {
            netWorkChangReceiver = new BaseNetWorkChangReceiver();
            final IntentFilter filter = new IntentFilter();
            filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
            filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
            filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            registerReceiver(netWorkChangReceiver, filter);
            mReceiverTag = true;
        } else {
            unregisterReceiver(netWorkChangReceiver);
            mReceiverTag = false;
        }
    }


    public void timerRequest() {
    }

    public void setAutoRefreshTimer(long time) {
        // Cancelling first leaves only one schedule running; each tick calls timerRequest, which
        // does nothing unless overridden.
        timer.cancel();
        timer.interval(time, aLong -> {
            timerRequest();
        });
    }

    public void showContent() {
        if (null != statusView)
            statusView.showContent();
    }

    public void showEmpty() {
        if (null != statusView)
            statusView.showEmpty();
    }


    public void showImageCenterToast(String msg, int resId ) {
        // The previous custom toast is hidden so successive calls replace it rather than stack.
        if (myToastUtils != null) {
            myToastUtils.hide();
        }
        myToastUtils = new MyToastUtils(BaseActivity.this, R.layout.toast_center_img_default, R.id.toast_message, R.id.toast_img
                , 0, msg, null, resId);
        myToastUtils.show();
    }



    public void showLoading(boolean needAni, float horTpValue, boolean bgClickable, boolean clickBackStrong, String txt) {
        // Any dialog still showing is dismissed before a new one replaces the reference.
        if (loadingDialog != null) {
            loadingDialog.dismissThis(true);
        }
        loadingDialog = new LoadDialog();
        Bundle inBundle = new Bundle();
        inBundle.putBoolean(LoadDialog.NEEDANI, needAni);
        inBundle.putFloat(LoadDialog.HALFTPVALUE, horTpValue);
        inBundle.putBoolean(LoadDialog.BGCLICKABLE, bgClickable);
        inBundle.putBoolean(LoadDialog.CLICKBACK, clickBackStrong);
        loadingDialog.setArguments(inBundle);
        loadingDialog.setLoadingListener(new LoadDialog.LoadingListener() {
            @Override
            public void onClickBackStrong() {
                // The dialog's strong-back callback is passed on to the onLoadingStrongBack hook.
                onLoadingStrongBack();
            }

            @Override
            public void txtShow(TextView contentTv) {
                // txt must not be null; an empty string hides the text view.
                if (txt.isEmpty()) {
                    contentTv.setVisibility(View.GONE);
                } else {
                    contentTv.setVisibility(View.VISIBLE);
                }
                contentTv.setText(txt);
            }
        });
        loadingDialog.showThis(getSupportFragmentManager(), LoadDialog.class.getSimpleName());
    }

    /**
     * 开启护眼模式
     */
    public void openEye() {

    }

    /**
     * 关闭护眼模式
     */
    public void closeEye() {

    }

    public void showNetError() {
        if (null != statusView) {
            statusView.showNoNetwork();
        }
    }

    public void showSoftInput(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (null != imm) {
            imm.showSoftInput(view, 0);
        }
    }

    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Does nothing when the input method is inactive or no view has focus, so it can be called
        // when no keyboard is open.
        if (imm.isActive() && getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    //关闭键盘事件
    public void closeKeyBord() {

        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Same checks as hideKeyboard.
        if (imm.isActive() && getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 协助完成listView recycleView刷新加载数据的方法 列表刷新的数据成功
     *
     * @param hasNext      是否有下页数据  true有 false没有
     */
    public void finishRefreshLoad(boolean success, boolean hasNext) {
        if (refreshLayout != null) {
            // finishRefresh is called only while a pull-to-refresh is running, so completing a
            // load-more leaves the refresh state alone.
            if (refreshLayout.getState() == RefreshState.Refreshing) {
                refreshLayout.finishRefresh(success);
            }
            // With hasNext, the footer is finished and further load-more is re-enabled; without
            // it, the layout shows its no-more-data state.
            if (hasNext) {
                refreshLayout.finishLoadMore().setNoMoreData(false);
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }


    public void navigateTo(Class clz) {
        // Starts the class with no extras and leaves this activity running.
        startActivity(new Intent(this, clz));
    }

    public void onMessageEvent(MessageEvent messageEvent) {
    }

    public void onRxMessage(String tag) {
    }

    /**
     * 布局id
     *
     * @return 资源
     */
    public abstract int getLayoutId();

    /**
     * 点击重试
     */
    public void onRetry2() {
    }

    /**
     * 登录成功之后需要执行的刷新方法
     */
    public void onLoginRefresh() {
    }

    /**
     * 初始化数据
     */
    public abstract void initData();

    /**
     * Called before super.onCreate and setContentView, so views are not inflated yet when an
     * override runs.
     */
    public void initConfig() {
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
    }

    public void onLoadingStrongBack() {
    }

    public class BaseNetWorkChangReceiver extends NetWorkChangReceiver{
        @Override
        public void onReceive(Context context, Intent intent) {
            // The base receiver's handling always runs first. As an inner class this receiver can
            // call the activity's onReceiveNetState, which runs only when the user's Wi-Fi notice
            // setting is on.
            super.onReceive(context, intent);
            // 判断是否需要提示网络变化
            if(UserManager.getIns().getWIFINotice()){
                onReceiveNetState(intent);
            }
        }
    }



}
