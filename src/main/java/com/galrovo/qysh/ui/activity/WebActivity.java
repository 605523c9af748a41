/*
 * Hosts an H5 page in a WebView and connects it to native screens. The launch helpers put the URL,
 * title, isUrl flag, message type and id into the intent. initView reads them, decides header
 * visibility (the title "广告" marks an ad page) and passes the WebView to WebPresenter.initWebView.
 * The IWebView callbacks either open native activities or delegate to presenter methods. Results
 * reach the page as javascript: URLs, triggered by RxBus string messages in onRxMessage and by
 * AddressListBean events. The RxBus subscription and the WebView are released in onDestroy.
 */
package com.galrovo.qysh.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.galrovo.qysh.R;
import com.galrovo.qysh.base.BaseHeaderActivity;
import com.galrovo.qysh.bean.AddressListBean;
import com.galrovo.qysh.bean.ShareObject;
import com.galrovo.qysh.bean.WebShareBean;
import com.galrovo.qysh.dialog.ShareDialog;
import com.galrovo.qysh.ui.activity.activities.PostActivity;
import com.galrovo.qysh.ui.activity.login.LoginActivity;
import com.galrovo.qysh.ui.activity.task.CustomTasksActivity;
import com.galrovo.qysh.ui.iView.IWebView;
import com.galrovo.qysh.ui.presenter.WebPresenter;
import com.galrovo.qysh.utils.RxBus;
import com.galrovo.qysh.utils.TaskTypes;
import com.galrovo.qysh.utils.UserManager;
import com.galrovo.qysh.widget.HeaderView;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class WebActivity extends BaseHeaderActivity<WebPresenter> implements IWebView, HeaderView.OnHeaderClickListener {

    public static final int PAY_CALLBACK_CANCEL_STATUS = 2;
    public static final int PAY_CALLBACK_FAILED_STATUS = 0;
    public static final int PAY_CALLBACK_SUCCESS_STATUS = 1;

    //Data
    public static final String WEBVIEW_DATA_URL = "WEBVIEW_DATA_URL";
    /**
     * Intent extra keys shared by the start helpers below and initView; each helper sets only some
     * of them, and initView falls back to null, true or -1 for the rest.
     */
    public static final String WEBVIEW_DATA_ID = "WEBVIEW_DATA_ID";
    public static final String WEBVIEW_DATA_TITLE = "WEBVIEW_DATA_TITLE";
    public static final String WEBVIEW_DATA_ISURL = "WEBVIEW_DATA_ISURL";
    public static final String WEBVIEW_DATA_MESSAGE_TYPE = "WEBVIEW_DATA_MESSAGE_TYPE";
    public String webTitle;
    public String protocalUrl;
    /**
     * Passed to initWebView as is; it stays true unless WEBVIEW_DATA_ISURL is set, which only the
     * four-argument startWebActivity does.
     */
    public boolean isUrl = true;
    //当前内部消息类型
    public Integer messageType = -1;
    /**
     * Set from WEBVIEW_DATA_ID, which only startActivitiesWebActivity supplies; the activity-book
     * presenter calls pass it as their last argument, so it is null for pages opened by the other
     * helpers.
     */
    public String id;

    //Presenter
    public WebPresenter presenter;

    //Rx
    public Subscription rxSubscription;

    //View
    @BindView(R.id.header_view)
    public HeaderView headerView;

    @BindView(R.id.top_view)
    public View topView;

    @BindView(R.id.web_view)
    public WebView webView;

    //Dialog
    public ShareDialog shareDialog;

    @Override
    public void initData() {
        presenter = new WebPresenter(this, this);
        presenter.init();
        presenter.setActivity(this);
    }

    @Override
    public void onLoginRefresh() {
        super.onLoginRefresh();
    }

    @Override
    public void initView() {
        // -1 means no message type, and newsRead is then skipped below.
        messageType = getIntent().getIntExtra(WebActivity.WEBVIEW_DATA_MESSAGE_TYPE, -1);
        protocalUrl = getIntent().getStringExtra(WEBVIEW_DATA_URL);
        webTitle = getIntent().getStringExtra(WEBVIEW_DATA_TITLE);
        isUrl = getIntent().getBooleanExtra(WEBVIEW_DATA_ISURL, true);
        id = getIntent().getStringExtra(WEBVIEW_DATA_ID);
        boolean isAd = false;
        //如果为广告页面就不设置标题
        if (TextUtils.isEmpty(webTitle)) {
            // Without a title the header is hidden and topView keeps its layout visibility; with a
            // title, topView is hidden instead.
            headerView.setVisibility(View.GONE);
        } else {
            headerView.setVisibility(View.VISIBLE);
            topView.setVisibility(View.GONE);
            // An ad page shows the header without title text and reports isAd, and the same title
            // also changes back navigation in onLeftImageClicked and onBackPressed.
            if (!webTitle.equals("广告")) {
                headerView.setTitleLabelText(webTitle);
            } else {
                isAd = true;
            }
        }
        presenter.initWebView(webView, protocalUrl, isUrl, isAd);
        //监听地址返回
        selectAddressCallBack();
        // Only startMessageWebActivity sets a message type; any value other than -1 is sent to
        // newsRead.
        if (messageType != -1) {
            presenter.newsRead(messageType);
        }
    }

    //监听地址返回
    private void selectAddressCallBack() {
        // Each AddressListBean posted on RxBus is observed on the main thread, serialized back to
        // JSON and handed to addressCallback; the subscription is kept so onDestroy can end it.
        rxSubscription = RxBus.getInstance().toObservable(AddressListBean.class).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AddressListBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(AddressListBean addressBean) {
                        Gson gson = new Gson();
                        String json = gson.toJson(addressBean);
                        addressCallback(json);
                    }
                });
    }

    @Override
    public HeaderView createHeaderView() {
        // Only the back icon is set here; the title text comes from initView.
        headerView.setLeftImageView(R.mipmap.ic_green_back);
        return headerView;
    }

    @Override
    public void onLeftImageClicked() {
        // Steps back through the page history first. Once there is none, an ad page opens
        // MainActivity when login data exists or LoginActivity otherwise, and every page then
        // finishes. onBackPressed repeats the same rules.
        if (!TextUtils.isEmpty(webTitle)) {
            if (webTitle.equals("广告")) {
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    if (UserManager.getIns().getLoginData() != null) {
                        navigateTo(MainActivity.class);
                    } else {
                        navigateTo(LoginActivity.class);
                    }
                    finish();
                }
            } else {
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    finish();
                }
            }
        } else {
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                finish();
            }
        }
    }

    @Override
    public void share(ShareObject shareObj) {
        // Shared through the same dialog as toShare, with the page's own title.
        if (shareDialog != null) {
            // Any open share dialog is dismissed before a new one is shown, so at most one stays
            // on screen.
            shareDialog.dismiss();
        }
        shareDialog = new ShareDialog();
        shareDialog.showThis(getSupportFragmentManager(), ShareDialog.class.getSimpleName(),
                shareObj.title, shareObj.descript, shareObj.address, shareObj.poster, false);
    }

    @Override
    public void onRightImageClicked() {

    }

    @Override
    public void onRightTextClicked() {
    }

    @Override
    public void showNewsRead() {
        //查看消息后通知首页刷新用户信息
        RxBus.getInstance().post("UPDATE_HOME_TOP_USER_INFO");
    }

    @Override
    public void backNativePage() {
        this.finish();
    }

    @Override
    public void toReadingWork(String workId) {
        // Same presenter call as toReadDetail.
        presenter.getReadingWork(WebActivity.this, workId);
    }

    @Override
    public void toShare(final String json) {
        Gson gson = new Gson();
        // The JSON must map onto WebShareBean; its content, url and img fill the dialog, while the
        // title is always the app name.
        WebShareBean webShareBean = gson.fromJson(json, new TypeToken<WebShareBean>() {
        }.getType());

        if (shareDialog != null) {
            shareDialog.dismiss();
        }
        shareDialog = new ShareDialog();
        shareDialog.showThis(getSupportFragmentManager(),
                ShareDialog.class.getSimpleName(),
                getString(R.string.app_name),
                webShareBean.getContent(),
                webShareBean.getUrl(),
                webShareBean.getImg(), false);
    }

    @Override
    public void toShareByType(final String json) {
        presenter.doSingleShare(json);
    }

    @Override
    public void toAddTopic(String json) {
        // A null json opens nothing and shows a failure toast instead.
        if (json != null) {
            PostActivity.startPostActivity(this, json);
        } else {
            String hintFail = getString(R.string.post_get_id_failed_text);
            showToast(hintFail);
        }
    }

    @Override
    public void toEditTopic(String id, String courseId) {
        if (id != null) {
            PostActivity.startEditPostActivity(this, id, courseId);
        } else {
            showToast(getString(R.string.post_get_edit_id_failed_text));
        }
    }

    @Override
    public void toWholeActivityBookTask(String id) {
        // Passes this.id, the page's own id extra, alongside the id from the call.
        presenter.getActivityBookWork(this, id, true, this.id);
    }

    @Override
    public void toLookWholeActivityBookTask(String id, int type) {
        presenter.getActivityBookWorkDetail(this, id, type, this.id);
    }

    @Override
    public void toDoEntireBookTask(String id) {
        // The do variants pass null where the look variants pass a type or index; entire-book
        // calls pass true as the last argument and plain task calls pass false.
        presenter.getTaskWork(this, id, null, true);
    }

    @Override
    public void toLookEntireBookTask(String id, int type) {
        presenter.getTaskWork(this, id, type, true);
    }

    @Override
    public void toDoJiLeiBookTask(String id) {
        presenter.getBookWork(this, id, null);
    }

    @Override
    public void toLookJiLeiBookTask(String id, int index) {
        presenter.getAccumulationBookDetail(this, id, index);
    }

    @Override
    public void toDoTask(String id, int taskType) {
        if (TextUtils.isEmpty(id)) {
            showToast("数据异常");
            return;
        }
        // Custom tasks open CustomTasksActivity directly, so the presenter is not involved for
        // that type.
        if(taskType == TaskTypes.TASK_CUSTOM.getValue()){
            CustomTasksActivity.startCustomTasksActivity(this, id);
        }else {
            presenter.getTaskWork(this, id, null, false);
        }

    }

    @Override
    public void toLookTask(String id, int index, int taskType) {
        if (TextUtils.isEmpty(id)) {
            showToast("数据异常");
            return;
        }
        if(taskType == TaskTypes.TASK_CUSTOM.getValue()){
            CustomTasksActivity.startCustomTasksActivity(this, id);
        }else{
            presenter.getTaskWork(this, id, index, false);
        }

    }

    @Override
    public void toReadDetail(String id) {
        presenter.getReadingWork(this, id);
    }

    //为外界提供的可以调用此页面的方法
    public static void startMessageWebActivity(Context context, String title, String protocalUrl, Integer messageType) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra(WEBVIEW_DATA_URL, protocalUrl);
        intent.putExtra(WEBVIEW_DATA_TITLE, title);
        intent.putExtra(WEBVIEW_DATA_MESSAGE_TYPE, messageType);
        //系统需要添加的设置
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);

    }

    /**
     * Sets no title and no NEW_TASK flag, so the header is hidden and the context should be an
     * Activity.
     */
    public static void startActivitiesWebActivity(Context context, String protocalUrl, String id) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra(WEBVIEW_DATA_URL, protocalUrl);
        intent.putExtra(WEBVIEW_DATA_ID, id);
        context.startActivity(intent);
    }

    public static void startWebActivity(Context context, String title, String protocalUrl, boolean isUrl) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra(WEBVIEW_DATA_URL, protocalUrl);
        intent.putExtra(WEBVIEW_DATA_TITLE, title);
        intent.putExtra(WEBVIEW_DATA_ISURL, isUrl);
        //系统需要添加的设置
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * With only a URL, the header is hidden and isUrl keeps its default of true.
     */
    public static void startWebActivity(Context context, String protocalUrl) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra(WEBVIEW_DATA_URL, protocalUrl);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_webview;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ending the subscription stops address events from reaching addressCallback once the
        // WebView is destroyed on the next line.
        if (rxSubscription != null && !rxSubscription.isUnsubscribed()) {
            rxSubscription.unsubscribe();
        }
        webView.destroy();
    }

    @Override
    public void onBackPressed() {
        if (!TextUtils.isEmpty(webTitle)) {
            if (webTitle.equals("广告")) {
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    if (UserManager.getIns().getLoginData() != null) {
                        navigateTo(MainActivity.class);
                    } else {
                        navigateTo(LoginActivity.class);
                    }
                    finish();
                }
            } else {
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    finish();
                }
            }
        } else {
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                finish();
            }
        }
    }

    @Override
    public void onRxMessage(String msg) {
        super.onRxMessage(msg);
        // Known RxBus strings map to an action code; any other message leaves -1, which matches no
        // case below, so the page is left untouched. For example, POST_EDIT_SUCCESS gives 1, which
        // reloads the page and then calls refreshTopicList.
        int taskType = -1;
        switch (msg) {
            case "TASK_COMPLETE":
                taskType = 2;
                break;
            case "POST_SUCCESS":
                taskType = 0;
                break;
            case "POST_EDIT_SUCCESS":
                taskType = 1;
                break;
            case "SUBMIT_TASK":
                taskType = 3;
                break;
        }
        switch (taskType) {
            case 0:
                // A new post only calls refreshTopicList on the loaded page, while the other
                // actions reload it before calling their refresh functions.
                webView.loadUrl("javascript:refreshTopicList()");
                break;
            case 1:
                webView.reload();
                webView.loadUrl("javascript:refreshTopicList()");
                break;
            case 2:
                webView.reload();
                webView.loadUrl("javascript:RefreshTaskDetail()");
                webView.loadUrl("javascript:refreshActivityDetail()");
                break;
            case 3:
                webView.reload();
                webView.loadUrl("javascript:RefreshTaskDetail()");
                break;
        }
    }

    //调用H5
    public void addressCallback(final String address) {
        // WebView calls must run on the UI thread, so the load is posted there even when the
        // caller is on another thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.e(className, "run: " + address);
                // The JSON is encoded a second time into a JavaScript string literal, so the page
                // receives it as text: {"a":1} is passed as the argument "{\"a\":1}".
                webView.loadUrl("javascript:addressCallback(" + new Gson().toJson(address) + ")");
            }
        });
    }

}
