/*
 * Base for fragments. It inflates the subclass layout, binds it with ButterKnife and wires an
 * optional refresh layout and status view found by fixed ids. lazyLoad runs once, only after the
 * view exists and the fragment is visible, checked from both setUserVisibleHint and onViewCreated.
 * Each onCreateView subscribes to the RxBus String and MessageEvent streams, dropping any earlier
 * subscriptions first, and onDestroy releases them. Incoming events are routed to overridable
 * hooks. The class also has helpers for the loading dialog, toasts, login checks, navigation and
 * the keyboard.
 */
package com.galrovo.qysh.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.classic.common.MultipleStatusView;
import com.galrovo.qysh.R;
import com.galrovo.qysh.dialog.LoadDialog;
import com.galrovo.qysh.dialog.TipDialog;
import com.galrovo.qysh.utils.MessageEvent;
import com.galrovo.qysh.utils.RxBus;
import com.galrovo.qysh.utils.ToastUtils;
import com.galrovo.qysh.utils.UserManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 所有Fragment的基类
 */
public abstract class BaseFragment<T extends BasePresenter> extends Fragment implements OnLoadMoreListener, OnRefreshListener {

    /**
     * Looked up in initViews and null when the layout has no view with that id. Every use in this
     * class checks for null.
     */
    public SmartRefreshLayout refreshLayout;
    public MultipleStatusView statusView;
    public T presenter;
    /**
     * Holds the String-stream subscription from registerRxBus. unRegisterRxBus releases it.
     */
    public Subscription subscription;
    /**
     * Holds the MessageEvent-stream subscription from registerValueRxBus.
     */
    public Subscription rxValueSubscription;
    /**
     * The current loading dialog. showLoading replaces it and hideLoading dismisses it, but
     * neither clears the reference.
     */
    public LoadDialog loadingDialog;

    /**
     * Set in onViewCreated and never reset in this class.
     */
    public boolean isViewPrepar = false;
    /**
     * Set once lazyLoad has run, so later visibility changes do not run it again.
     */
    public boolean hasLoadData = false;
    /**
     * getClass runs on the real instance, so this holds the concrete subclass name.
     */
    public final String className = getClass().getName();

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            lazyLoadDataIfPrepared();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isViewPrepar = true;
        lazyLoadDataIfPrepared();
    }

    /**
     * Example: the hint true arrives first while isViewPrepar is false, so nothing happens.
     * onViewCreated then sets the flag and calls here, lazyLoad runs and hasLoadData becomes true.
     * Fragment's visible hint defaults to true, so a fragment outside a pager loads as soon as its
     * view is created.
     */
    private void lazyLoadDataIfPrepared() {
        if (getUserVisibleHint() && isViewPrepar && !hasLoadData) {
            lazyLoad();
            hasLoadData = true;
        }
    }

    /**
     * 用户切换fragment时候使用，可以开启懒加载
     */
    public void lazyLoad() {
    }


    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated with no parent, so the root element's layout_ attributes have no
        // parent layout to apply to.
        View rootView = inflater.inflate(getLayoutId(), null, false);
        ButterKnife.bind(this, rootView);
        // initViews runs before initData, so refreshLayout and statusView are already set when
        // data loading starts.
        initViews(rootView, savedInstanceState);
        initData();
        // Earlier subscriptions are released before subscribing again; the last ones are released
        // in onDestroy.
        unRegisterRxBus();
        registerRxBus();
        registerValueRxBus();
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unRegisterRxBus();
    }

    /**
     * 获取要加载的layoutId
     */
    public abstract int getLayoutId();

    /**
     * 初始化View
     */
    public void initViews(View rootView, Bundle savedInstanceState) {
        // Both ids are fixed. A layout may omit either one, and the null checks below allow that.
        refreshLayout = rootView.findViewById(R.id.mSmartRefreshLayout);
        statusView = rootView.findViewById(R.id.mMultipleStatusView);

        if (refreshLayout != null) {
            // The fragment is the listener itself. Its onLoadMore and onRefresh do nothing unless
            // a subclass overrides them.
            refreshLayout.setOnLoadMoreListener(this);
            refreshLayout.setOnRefreshListener(this);
        }

        if (statusView != null) {
            statusView.setOnRetryClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BaseFragment.this.onRetry();
                }
            });
        }
    }

    /**
     * 初始化数据
     */
    public abstract void initData();


    /**
     * 加载失败时调用 子类可按需求决定是否重写
     */
    public void onNetError(String message) {
        // The REQUEST_FAILED bus event also arrives here with an empty message. showToast skips
        // empty text, so in that case the call only hides loading and ends the refresh. Passing
        // false, false marks the list as having no more data.
        hideLoading();
        if (refreshLayout != null) {
            finishRefreshing(false, false);
        }
        showToast(message);
    }

    /**
     * Toast by string
     */
    public void showToast(String toast) {
        // Null or empty text shows no toast.
        if (TextUtils.isEmpty(toast)) return;
        ToastUtils.init(getActivity()).show(toast);
    }
    /**
     * 返回checkLogin状态
     */
    public boolean checkLogin() {

        // When there is no login data, a tip dialog asks the user to log in first and the method
        // returns false. The dialog's item listener is empty, so neither button does anything more
        // here.
        if (UserManager.getIns().getLoginData() == null) {
            final TipDialog tipDialog = new TipDialog(getActivity(), getActivity().getWindowManager());
            tipDialog.show("温馨提示", "请先登录", "取消", "确定");
            tipDialog.onClickListener(new TipDialog.MyItemClickListener() {
                @Override
                public void onItemClick(View v, int position) {
                }
            });
            return false;
        }
        return true;

    }

    /**
     * 是否未登录
     */
    public boolean isNotLogin() {

        if (UserManager.getIns().getLoginData() == null) {
            return true;
        }
        return false;
    }

    //loading
    public void showLoading(boolean needAnim, float halfTpValue, boolean bgClickable, boolean clickBack, final String message) {
        // Any previous dialog is dismissed before the new one is created, so only one stays
        // tracked.
        if (loadingDialog != null) {
            loadingDialog.dismissThis(true);
        }
        loadingDialog = new LoadDialog();

        // The four display options reach LoadDialog as fragment arguments under its own key
        // constants.
        Bundle bundle = new Bundle();
        bundle.putBoolean(LoadDialog.NEEDANI, needAnim);
        bundle.putFloat(LoadDialog.HALFTPVALUE, halfTpValue);
        bundle.putBoolean(LoadDialog.BGCLICKABLE, bgClickable);
        bundle.putBoolean(LoadDialog.CLICKBACK, clickBack);
        loadingDialog.setArguments(bundle);

        loadingDialog.setLoadingListener(new LoadDialog.LoadingListener() {
            @Override
            public void txtShow(TextView txtLoad) {
                // An empty message hides the text view instead of showing blank text.
                txtLoad.setVisibility(message.isEmpty() ? View.GONE : View.VISIBLE);
                txtLoad.setText(message);
            }

            @Override
            public void onClickBackStrong() {
                BaseFragment.this.onLoadingStrongBack();
            }
        });
        loadingDialog.showThis(getChildFragmentManager(), LoadDialog.class.getSimpleName());
    }

    public void hideLoading() {
        // The lock is the BaseActivity class object, which is shared by all code that synchronizes
        // on it. The dismiss argument is whether the dialog is currently resumed.
        synchronized (BaseActivity.class) {
            if (loadingDialog != null) {
                loadingDialog.dismissThis(loadingDialog.isResumed());
            }
        }
    }

    /**
     * 显示成功状态
     */
    public void showContent() {
        // These status methods do nothing when the layout has no status view.
        if (statusView != null) {
            statusView.showContent();
        }
    }

    /**
     * 显示无网络状态
     */
    public void showNetError() {
        if (statusView != null) {
            statusView.showNoNetwork();
        }
    }

    /**
     * 显示空状态
     */
    public void showEmpty() {
        if (statusView != null) {
            statusView.showEmpty();
        }
    }

    /**
     * 当点击重试时调用
     */
    public void onRetry() {

    }

    /**
     * Hook called from the loading dialog's back callback.
     */
    public void onLoadingStrongBack() {

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {

    }

    /**
     * 通过Class跳转界面
     */
    public void startActivity(Class cls, Bundle bundle) {
        Intent intent = new Intent(getActivity(), cls);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * 隐藏软键盘
     */
    public void hideKeyboard() {
        InputMethodManager inputKeyboard = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is hidden only when the input manager is active and a focused view with a
        // window token exists.
        if (inputKeyboard.isActive() && getActivity().getCurrentFocus() != null) {
            if (getActivity().getCurrentFocus().getWindowToken() != null)
                inputKeyboard.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }


    /**
     * 结束下拉刷新状态
     */
    public void finishRefreshing(boolean success, boolean hasMore) {
        // The refresh is ended only while it is in progress, but load-more is always finished.
        // Example: finishRefreshing(true, false) after the last page ends the pull-to-refresh and
        // marks no more data, which stops further load-more. Passing hasMore true clears that mark
        // again.
        if (refreshLayout != null) {
            if (refreshLayout.getState() == RefreshState.Refreshing) {
                refreshLayout.finishRefresh(success);
            }
            if (hasMore) {
                refreshLayout.finishLoadMore().setNoMoreData(false);
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    /**
     * 跳转
     */
    public void navigateTo(Class cls) {
        // Like startActivity(Class, Bundle), but with no extras.
        Intent intent = new Intent(getActivity(), cls);
        startActivity(intent);
    }

    /**
     * registerRxBus
     */
    private void registerRxBus() {
        // String events are delivered on the main thread. "refresh_logiin" goes to onLoginRefresh,
        // "REQUEST_FAILED" goes to onNetError with an empty message, and every other string goes
        // to onRxMessage. An error is only logged, and under Rx rules it ends the subscription
        // until the view is created again.
        subscription = RxBus.getInstance().toObservable(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("registerRxBus", "" + e.getMessage());
                    }

                    @Override
                    public void onNext(String event) {
                        if (event.equals("refresh_logiin")) {
                            onLoginRefresh();
                        } else if (event.equals("REQUEST_FAILED")) {
                            onNetError("");
                        } else {
                            onRxMessage(event);
                        }
                    }
                });
    }

    public void onLoginRefresh() {

    }

    /**
     * RegisterValueRxBus
     */
    private void registerValueRxBus() {
        // Unlike the String stream, this one sets no subscribeOn scheduler. Events that fail the
        // equals check go to onMessageEvent.
        rxValueSubscription = RxBus.getInstance().toObservable(MessageEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MessageEvent>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("registerValueRxBus", "" + e.getMessage());
                    }

                    @Override
                    public void onNext(MessageEvent event) {
                        if (event.equals("refresh_logiin")) {
                            onLoginRefresh();
                        } else {
                            onMessageEvent(event);
                        }
                    }
                });
    }

    /**
     * RxBus with such as event
     */
    public void onMessageEvent(MessageEvent event) {

    }

    public void onRxMessage(String event) {

    }

    /**
     * Unregister
     */
    private void unRegisterRxBus() {
        // A null or already released subscription is skipped. This lets onCreateView call the
        // method before the first registration and lets onDestroy call it after.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        if (rxValueSubscription != null && !rxValueSubscription.isUnsubscribed()) {
            rxValueSubscription.unsubscribe();
        }
    }
}
