/*
 * Shows the app's embedded web pages and turns their requests into native screens. initWebView
 * sets up a WebView and registers a JSBridge object that the page's script calls by name. On each
 * finished page it pushes the login token only when the page host matches the first URL. Each
 * task, reading, book and activity fetch runs on the io scheduler and returns to the main thread.
 * On response code "0" with data, it asks for storage permissions, records a submit type on the
 * MyApplication singleton and starts a task screen. setActivity must be called before any bridge
 * method that posts to the main thread or builds a dialog.
 */
package com.galrovo.qysh.ui.presenter;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.galrovo.qysh.R;
import com.galrovo.qysh.application.MyApplication;
import com.galrovo.qysh.base.BasePresenter;
import com.galrovo.qysh.bean.AccumulationExerciseSubmitBean;
import com.galrovo.qysh.bean.ShareObject;
import com.galrovo.qysh.bean.TaskWorkInfoBean;
import com.galrovo.qysh.bean.WebShareBean;
import com.galrovo.qysh.bean.base.BaseObjectModel;
import com.galrovo.qysh.dialog.TipDialog;
import com.galrovo.qysh.net.BaseSubscriber;
import com.galrovo.qysh.net.NetWorkClient;
import com.galrovo.qysh.ui.activity.activities.ActivityBookListActivity;
import com.galrovo.qysh.ui.activity.activities.ActivityLevelsActivity;
import com.galrovo.qysh.ui.activity.dailyaccumulation.DailyAccumulationActivity;
import com.galrovo.qysh.ui.activity.feihualing.RankRandomMatchingActivity;
import com.galrovo.qysh.ui.activity.games.IdiomsLianStagesActivity;
import com.galrovo.qysh.ui.activity.games.TermsBangStagesActivity;
import com.galrovo.qysh.ui.activity.mine.DeliveryAddressListActivity;
import com.galrovo.qysh.ui.activity.mine.DressUpMallActivity;
import com.galrovo.qysh.ui.activity.mine.PersonalHomepageActivity;
import com.galrovo.qysh.ui.activity.task.DictationWriteActivity;
import com.galrovo.qysh.ui.activity.task.LiteracyTaskActivity;
import com.galrovo.qysh.ui.activity.task.ReadingTaskActivity;
import com.galrovo.qysh.ui.activity.task.TestTaskActivity;
import com.galrovo.qysh.ui.activity.task.TextInventoryTaskActivity;
import com.galrovo.qysh.ui.activity.wrong.WrongBookActivity;
import com.galrovo.qysh.ui.iView.IWebView;
import com.galrovo.qysh.utils.AppJumpUtils;
import com.galrovo.qysh.utils.CommonUtils;
import com.galrovo.qysh.utils.PermissionsHelper;
import com.galrovo.qysh.utils.QuestionTypeConstant;
import com.galrovo.qysh.utils.ShareUtils;
import com.galrovo.qysh.utils.ToastUtils;
import com.galrovo.qysh.utils.UserManager;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The context, view, showToast and startActivity used throughout are not declared here and come
 * from BasePresenter through the constructor below.
 */
public class WebPresenter extends BasePresenter<IWebView>{


    /**
     * Used by JSBridge to reach the main thread and by the vip dialog for its window manager; it
     * stays null until setActivity is called.
     */
    public Activity activity;
    public WebPresenter(Context context,IWebView iBaseView) {
        super(context,iBaseView);
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    /**
     * When isShowUrl is true, url is an address to load; otherwise url is HTML markup rendered
     * directly. isSupportGesture turns both zoom support and the built-in zoom controls on or off
     * together.
     */
    public void initWebView(WebView webView, String url, boolean isShowUrl, boolean isSupportGesture) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptCanOpenWindowsAutomatically(true);//允许JS自动打开窗口
        settings.setUseWideViewPort(true);// 支持viewport，大视图模式
        settings.setLoadWithOverviewMode(true);//和setUseWideViewPort(true)一起解决网页自适应问题
        //启用JavaScript
        settings.setJavaScriptEnabled(true);
        //使用addJavascriptInterface添加JavaScript要调用的方法,字符串参数是JS的接口别名，且不能喂空，与JS代码中保持一致。
        webView.addJavascriptInterface(new JSBridge(), "JSBridge");
        settings.setDomStorageEnabled(true);//开启 DOM storage API 功能
        // The app cache lives in the app's private cache directory, so clearing the app's cache
        // also clears what pages stored there.
        String tmpPath = context.getCacheDir().getAbsolutePath();
        webView.getSettings().setAppCachePath(tmpPath);//设置缓存地址
        webView.getSettings().setAllowFileAccess(true);//设置可以访问文件
        webView.getSettings().setAppCacheEnabled(true);//开启Application H5 Caches 功能
        settings.setBlockNetworkImage(false);//加载网络图片
        //按参数设置是否支持缩放
        settings.setSupportZoom(isSupportGesture);
        settings.setBuiltInZoomControls(isSupportGesture);
        //将内容调整到适合webview的宽度
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // The mixed content mode setting and its constant only exist from API 21, so older devices
        // keep the WebView's own default.
        if (Build.VERSION.SDK_INT >= 21) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        // This is fixed once per call and captured by the client below, so later navigations are
        // always compared with the first URL, not with the previous page. Inline HTML gets
        // about:blank as its origin.
        final Uri tokenOrigin = isShowUrl ? Uri.parse(url) : Uri.parse("about:blank");
        if (isShowUrl) {
            webView.loadUrl(url);
        } else {
            // With a null base URL the markup has no real host of its own, which is why
            // tokenOrigin is about:blank in this branch.
            webView.loadDataWithBaseURL(null, url, "text/html", "utf-8", null);
        }
        // One client serves every page this WebView loads after this call, including pages reached
        // by following links.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                Log.e("LLSSQQ", "onPageFinished+url->" + url);
                // The fixed value 20 is passed as a quoted string to the page's getStatusbarHeight
                // function on every finished page.
                webView.loadUrl("javascript:getStatusbarHeight ('" + 20 + "')");
                // Example: the first URL has host a.com. A finished page on A.COM gets the real
                // access token, while a page on b.com gets the empty call below. When no user is
                // logged in, the empty call is also sent.
                if (UserManager.getIns().getLoginData() != null && isSameOrigin(url, tokenOrigin)) {
                    webView.loadUrl("javascript:PushToken('" + UserManager.getIns().getLoginData().getAccess_token() + "')");
                } else {
                    // The page function is always called, so its script can run in both cases;
                    // here it gets two empty strings instead of a token.
                    webView.loadUrl("javascript:PushToken('','')");
                }
            }

            @Override
            public void onPageStarted( WebView view,  String url,  Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                Log.e("LLSSQQ", "onPageStarted+url->" + url);
            }

            @Override
            public boolean shouldOverrideUrlLoading( WebView view,  String url) {
                Log.e("LLSSQQ", "shouldOverrideUrlLoading+url->" + url);
                // Every navigation is reloaded in this same view and reported as handled, so links
                // never open in another app or browser.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                Log.e("onReceivedError", String.format("errorCode: %s, description: %s, when open: %s", errorCode, description, failingUrl));
            }



            // Any certificate error stops that load, and the user is never offered a way to
            // proceed.
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                //证书无效时不继续加载
                handler.cancel();
            }


        });
        // Returning true consumes the long press, so the WebView's own long-press behaviour, such
        // as text selection, never starts.
        webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                //屏蔽长按
                return true;
            }
        });
    }

    private static boolean isSameOrigin(String pageUrl, Uri origin) {
        if (TextUtils.isEmpty(pageUrl) || origin == null) {
            return false;
        }
        Uri page = Uri.parse(pageUrl);
        String pageHost = page.getHost();
        String originHost = origin.getHost();
        // If both sides lack a host, the result depends on a matching scheme. Example: page
        // about:blank against origin about:blank gives true. A page with a host against a
        // host-less origin, or the reverse, gives false.
        if (pageHost == null || originHost == null) {
            return pageHost == null && originHost == null
                    && page.getScheme() != null && page.getScheme().equalsIgnoreCase(origin.getScheme());
        }
        return pageHost.equalsIgnoreCase(originHost);
    }

    /**
     * 获取所有任务内容
     *
     * @param a
     * @param taskid
     * @param id
     */
    public void getTaskWork(Activity a, String taskid, Integer id, boolean isEntireBookTask) {
        // Flow: fetch on io, deliver on main, then hand the bean to getPermissions with the same
        // activity and flags. The isEntireBookTask flag is only used later, for question-bank
        // tasks.
        NetWorkClient.getInstance().getTaskWorkInfo(taskid, id)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new BaseSubscriber<BaseObjectModel<TaskWorkInfoBean>>(context) {
            @Override
            public void onNext(BaseObjectModel<TaskWorkInfoBean> listBaseObjectModel) {
                super.onNext(listBaseObjectModel);
                // Any other code or a null data ends the flow here, with no screen started and no
                // submit type set.
                if (listBaseObjectModel.code.equals("0") && listBaseObjectModel.getData() != null) {
                    TaskWorkInfoBean data = listBaseObjectModel.getData();
                    WebPresenter.this.getPermissions(a, data, taskid, isEntireBookTask);
                }
            }
        });
    }

    /**
     * 获取阅读任务内容
     *
     * @param a
     * @param taskid
     */
    public void getReadingWork(Activity a, String taskid) {
        // Same shape as getTaskWork but uses the reading endpoint and getReadingWorkPermissions,
        // which only ever opens a reading-aloud screen.
        NetWorkClient.getInstance().getReadingWork(taskid)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new BaseSubscriber<BaseObjectModel<TaskWorkInfoBean>>(context) {
            @Override
            public void onNext(BaseObjectModel<TaskWorkInfoBean> listBaseObjectModel) {
                super.onNext(listBaseObjectModel);
                if (listBaseObjectModel.code.equals("0") && listBaseObjectModel.getData() != null) {
                    TaskWorkInfoBean data = listBaseObjectModel.getData();
                    WebPresenter.this.getReadingWorkPermissions(a, data, taskid);
                }
            }
        });
    }

    /**
     * 获取任务文件读取权限
     *
     * @param a
     * @param data
     * @param taskId
     */
    public void getPermissions(Activity a, TaskWorkInfoBean data,  String taskId, boolean isEntireBookTask) {
        // The activity is passed twice, as both arguments PermissionsHelper takes. Both storage
        // permissions are requested, and the screen starts only from the callback when
        // isPermission is true.
        PermissionsHelper.getPermissions(a, a, "获取文件读取权限", "以便在答题时选择图片上传", new PermissionsHelper.MyClickListener() {
            @Override
            public void onClick(boolean isPermission) {
                if (isPermission) {
                    // Submit type 0 is stored before the type check, so it is set even when no
                    // branch below matches.
                    MyApplication.getInstance().setSubmitType(0);
                    // Reading aloud, recite, repeat-after, listen and interpretation all open the
                    // reading screen. Dictation and memory-write share the dictation screen. Any
                    // base type not listed starts nothing.
                    if (data.getBaseType() == QuestionTypeConstant.READ_ALOUD.getType()) {
                        //朗读
                        ReadingTaskActivity.startReadingTaskActivity(context, data, taskId);
                    } else if (data.getBaseType() == QuestionTypeConstant.KNOW_WORD.getType()) {
                        //学词
                        LiteracyTaskActivity.startLiteracyTaskActivity(context, data, taskId);
                    } else if (data.getBaseType() == QuestionTypeConstant.DICTATION.getType()) {
                        //听写
                        DictationWriteActivity.startDictationWriteActivity(context, data, taskId);
                    } else if (data.getBaseType() == QuestionTypeConstant.MEMORY_WRITE.getType()) {
                        //默写
                        DictationWriteActivity.startDictationWriteActivity(context, data, taskId);
                    } else if (data.getBaseType() == QuestionTypeConstant.RECITE.getType()) {
                        //背诵
                        ReadingTaskActivity.startReadingTaskActivity(context, data, taskId);
                    } else if (data.getBaseType() == QuestionTypeConstant.REPEAT_AFTER.getType()) {
                        //跟读
                        ReadingTaskActivity.startReadingTaskActivity(context, data, taskId);
                    } else if (data.getBaseType() == QuestionTypeConstant.LISTEN.getType()) {
                        //听读
                        ReadingTaskActivity.startReadingTaskActivity(context, data, taskId);
                    } else if (data.getBaseType() == QuestionTypeConstant.INTERPRETATION.getType()) {
                        //解读
                        ReadingTaskActivity.startReadingTaskActivity(context, data, taskId);
                    } else if (data.getBaseType() == QuestionTypeConstant.EXERCISES.getType()) {
                        //题库
                        if (isEntireBookTask){
                            // The four-argument overload is used only when isEntireBookTask is
                            // true. Otherwise the three-argument one is called.
                            TestTaskActivity.startTestTaskActivity(context, data, taskId,isEntireBookTask);
                        }else{
                            TestTaskActivity.startTestTaskActivity(context, data,taskId);
                        }
                    }  else if (data.getBaseType() == QuestionTypeConstant.DIFFICULTY.getType()) {
                        //文本测评
                        TextInventoryTaskActivity.startTextInventoryTaskActivity(context, data, taskId);
                    }
                } else {
                    // On denial, only this toast is shown; nothing is retried or launched.
                    showToast(context.getString(R.string.permission_request_denied));
                }
            }
        }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /**
     * 获取任务文件读取权限
     *
     * @param a
     * @param data
     * @param taskId
     */
    public void getReadingWorkPermissions(Activity a, TaskWorkInfoBean data,  String taskId) {
        // Unlike getPermissions, this records submit type 6 and launches only for the
        // reading-aloud base type; other types start nothing.
        PermissionsHelper.getPermissions(a, a, "获取文件读取权限", "以便在朗读时保存录音文件分析结果", new PermissionsHelper.MyClickListener() {
            @Override
            public void onClick(boolean isPermission) {
                if (isPermission) {
                    MyApplication.getInstance().setSubmitType(6);
                    if (data.getBaseType() == QuestionTypeConstant.READ_ALOUD.getType()) {
                        //朗读
                        ReadingTaskActivity.startReadingTaskActivity(context, data, taskId);
                    }
                } else {
                    showToast(context.getString(R.string.permission_request_denied));
                }
            }
        }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /**
     * 获取题目
     *
     * @param a
     * @param taskid
     * @param id
     */
    public void getBookWork(Activity a, String taskid, Integer id) {
        // Permission is asked only after a successful response. The screen launched is always the
        // test screen, whatever the bean's base type.
        NetWorkClient.getInstance().getBookWork(taskid, id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<TaskWorkInfoBean>>(context) {
                    @Override
                    public void onNext(BaseObjectModel<TaskWorkInfoBean> listBaseObjectModel) {
                        super.onNext(listBaseObjectModel);
                        if (listBaseObjectModel.code.equals("0") && listBaseObjectModel.getData() != null) {
                            TaskWorkInfoBean data = listBaseObjectModel.getData();
                            PermissionsHelper.getPermissions(a, a, "获取文件读取权限", "以便在答题时选择图片上传", new PermissionsHelper.MyClickListener() {
                                @Override
                                public void onClick(boolean isPermission) {
                                    if (isPermission) {
                                        // Submit type 5 and a fresh AccumulationExerciseSubmitBean
                                        // for this task id are both set before the test screen
                                        // starts, replacing any earlier bean.
                                        MyApplication.getInstance().setSubmitType(5);
                                        MyApplication.getInstance().setAccumulationExerciseSubmitBean(
                                                new AccumulationExerciseSubmitBean(taskid)
                                        );
                                        TestTaskActivity.startTestTaskActivity(WebPresenter.this.context, data, taskid);
                                    } else {
                                        WebPresenter.this.showToast(WebPresenter.this.context.getString(R.string.permission_request_denied));
                                    }
                                }
                            }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
                        }
                    }
                });
    }

    /**
     * 获取活动题目
     *
     * @param a
     * @param taskid
     * @param id
     */
    public void getActivityBookWorkDetail(Activity a, String taskid, Integer id, String configId) {
        // Like getBookWork, but the bean carries configId and the test screen always gets the
        // entire-book flag.
        NetWorkClient.getInstance().getActivityBookWorkDetail(taskid, id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<TaskWorkInfoBean>>(context) {
                    @Override
                    public void onNext(BaseObjectModel<TaskWorkInfoBean> listBaseObjectModel) {
                        super.onNext(listBaseObjectModel);
                        if (listBaseObjectModel.code.equals("0") && listBaseObjectModel.getData() != null) {
                            TaskWorkInfoBean data = listBaseObjectModel.getData();
                            // configId is written onto the bean before the permission dialog, so
                            // the screen started later carries it. A null configId is stored as
                            // is.
                            data.setActivityConfigId(configId);
                            PermissionsHelper.getPermissions(a, a, "获取文件读取权限", "以便在答题时选择图片上传", new PermissionsHelper.MyClickListener() {
                                @Override
                                public void onClick(boolean isPermission) {
                                    if (isPermission) {
                                        MyApplication.getInstance().setSubmitType(8);
                                        // Always the four-argument overload with true, unlike
                                        // getActivityBookWork, which depends on its flag.
                                        TestTaskActivity.startTestTaskActivity(WebPresenter.this.context, data, taskid, true);
                                    } else {
                                        WebPresenter.this.showToast(WebPresenter.this.context.getString(R.string.permission_request_denied));
                                    }
                                }
                            }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
                        }
                    }
                });
    }

    /**
     * 获取活动题目
     *
     * @param a
     * @param taskid
     */
    public void getActivityBookWork(Activity a, String taskid,boolean isEntireBookTask,String configId) {
        // Fetches by task id alone, tags the bean with configId, and on permission sets submit
        // type 8.
        NetWorkClient.getInstance().getActivityBookWork(taskid)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<TaskWorkInfoBean>>(context) {
                    @Override
                    public void onNext(BaseObjectModel<TaskWorkInfoBean> listBaseObjectModel) {
                        super.onNext(listBaseObjectModel);
                        if (listBaseObjectModel.code.equals("0") && listBaseObjectModel.getData() != null) {
                            TaskWorkInfoBean data = listBaseObjectModel.getData();
                            data.setActivityConfigId(configId);
                            PermissionsHelper.getPermissions(a, a, "获取文件读取权限", "以便在答题时选择图片上传", new PermissionsHelper.MyClickListener() {
                                @Override
                                public void onClick(boolean isPermission) {
                                    if (isPermission) {
                                        MyApplication.getInstance().setSubmitType(8);
                                        // Only the question-bank base type launches a screen;
                                        // submit type 8 is already stored for the others too.
                                        if (data.getBaseType() == QuestionTypeConstant.EXERCISES.getType()) {
                                            //题库
                                            if (isEntireBookTask){
                                                TestTaskActivity.startTestTaskActivity(WebPresenter.this.context, data, taskid,isEntireBookTask);
                                            }else{
                                                TestTaskActivity.startTestTaskActivity(WebPresenter.this.context, data,taskid);
                                            }
                                        }
                                    } else {
                                        WebPresenter.this.showToast(WebPresenter.this.context.getString(R.string.permission_request_denied));
                                    }
                                }
                            }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
                        }
                    }
                });
    }

    /**
     * 获取积累题目
     *
     * @param a
     * @param taskid
     * @param id
     */
    public void getAccumulationBookDetail(Activity a, String taskid, Integer id) {

        // Same steps as getBookWork, including submit type 5 and a new
        // AccumulationExerciseSubmitBean, but against the accumulation detail endpoint.
        NetWorkClient.getInstance().getAccumulationBookDetail(taskid, id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<TaskWorkInfoBean>>(context) {
                    @Override
                    public void onNext(BaseObjectModel<TaskWorkInfoBean> listBaseObjectModel) {
                        super.onNext(listBaseObjectModel);
                        if (listBaseObjectModel.code.equals("0") && listBaseObjectModel.getData() != null) {
                            TaskWorkInfoBean data = listBaseObjectModel.getData();
                            PermissionsHelper.getPermissions(a, a, "获取文件读取权限", "以便在答题时选择图片上传", new PermissionsHelper.MyClickListener() {
                                @Override
                                public void onClick(boolean isPermission) {
                                    if (isPermission) {
                                        MyApplication.getInstance().setSubmitType(5);
                                        MyApplication.getInstance().setAccumulationExerciseSubmitBean(
                                                new AccumulationExerciseSubmitBean(taskid)
                                        );
                                        TestTaskActivity.startTestTaskActivity(WebPresenter.this.context, data, taskid);
                                    } else {
                                        WebPresenter.this.showToast(WebPresenter.this.context.getString(R.string.permission_request_denied));
                                    }
                                }
                            }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
                        }
                    }
                });
    }


    /**
     * 新闻阅读
     * @param newId
     */
    public void newsRead(Integer newId ){
        // Reports that a news item was read; the view is told only on code "0", and nothing is
        // shown otherwise.
        NetWorkClient.getInstance().newsRead(newId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<String>>(context){
                    @Override
                    public void onNext(BaseObjectModel<String> listBaseObjectModel) {
                        super.onNext(listBaseObjectModel);
                        if (listBaseObjectModel.code.equals("0")){
                            WebPresenter.this.view.showNewsRead();
                        }
                    }
                });
    }

    public class JSBridge {

        /**
         * The private constructor means only this presenter creates the bridge, in initWebView.
         */
        private JSBridge() {
        }

        /**
         * 调往话题添加页面
         *
         * @param obj
         */
        @JavascriptInterface
        public void toAddTopic(String obj) {
            // A missing id is toasted, which the web view's own thread can't do.
            activity.runOnUiThread(() -> WebPresenter.this.view.toAddTopic(obj));
        }

        /**
         * 开始H5积累任务
         *
         * @param obj
         */
        @JavascriptInterface
        public void toAccumu(String obj) {
            // Starts the screen straight from the bridge thread through the presenter's context;
            // the argument from the page is not used.
            DailyAccumulationActivity.startThis(context);
        }

        /**
         * 调往话题编辑页面
         *
         * @param loging
         * @param id
         */
        @JavascriptInterface
        public void toEditTopic(String loging, String id) {
            // The call is posted to the main thread, so the view handles it there after this
            // method has already returned to the page.
            activity.runOnUiThread(() -> WebPresenter.this.view.toEditTopic(loging, id));
        }

        /**
         * 调往整本书详情，跳转到答题页面
         *
         * @param obj
         */
        @JavascriptInterface
        public void toDoEntireBookTask(String obj) {
            // Calls the view directly on the bridge thread, without posting to the main thread.
            WebPresenter.this.view.toDoEntireBookTask(obj);
        }

        /**
         * 调往整本书详情，跳转到学情报告页面
         *
         * @param obj
         */
        @JavascriptInterface
        public void toLookEntireBookTask(String obj, int type) {
            WebPresenter.this.view.toLookEntireBookTask(obj, type);
        }

        /**
         * 调往整本书详情，跳转到学情报告页面-仅限季雷
         *
         * @param obj
         */
        @JavascriptInterface
        public void toLookJiLeiBookTask(String obj, int type) {
            WebPresenter.this.view.toLookJiLeiBookTask(obj, type);
        }

        /**
         * 查看任务
         *
         * @param obj
         */
        @JavascriptInterface
        public void toLookTask(String obj, int type, int pager) {
            // The string and both ints from the page are handed unchanged to the view on the main
            // thread.
            activity.runOnUiThread(() -> WebPresenter.this.view.toLookTask(obj, type, pager));
        }

        //活动题目
        @JavascriptInterface
        public void toLookWholeActivityBookTask(String obj, int type) {
            WebPresenter.this.view.toLookWholeActivityBookTask(obj, type);
        }

        /**
         * 调往整本书详情，跳转到答题页面-仅限季雷
         *
         * @param obj
         */
        @JavascriptInterface
        public void toDoJiLeiBookTask(String obj) {
            WebPresenter.this.view.toDoJiLeiBookTask(obj);
        }

        /**
         * 分享
         *
         * @param loging
         */
        @JavascriptInterface
        public void toShare(String loging) {
            WebPresenter.this.view.toShare(loging);
        }

        /**
         * 调不同分享
         * @param loging
         */
        @JavascriptInterface
        public void toShareByType(String loging) {
            // The share's result is toasted, which the web view's own thread can't do.
            activity.runOnUiThread(() -> WebPresenter.this.view.toShareByType(loging));
        }

        /**
         * 单个作业
         *
         * @param loging
         */
        @JavascriptInterface
        public void toDoTask(String loging, int type) {
            // An empty id is toasted, which the web view's own thread can't do.
            activity.runOnUiThread(() -> WebPresenter.this.view.toDoTask(loging, type));
        }
        //活动题目
        @JavascriptInterface
        public void toWholeActivityBookTask(String loging) {
            WebPresenter.this.view.toWholeActivityBookTask(loging);
        }

        /**
         * 跳转到错题本
         *
         * @param loging
         */
        @JavascriptInterface
        public void toCorrectError(String loging) {
            // The string from the page is ignored; the inherited startActivity opens the
            // wrong-question book screen.
            startActivity(WrongBookActivity.class);
        }

        /**
         * 查看学情
         *
         * @param loging
         * @param type
         */
        @JavascriptInterface
        public void toReadDetail(String loging, int type) {
            // Only type 2 reaches the view; every other value does nothing.
            switch (type) {
                case 2:
                    WebPresenter.this.view.toReadDetail(loging);
                default:
                    break;
            }

        }

        /**
         * 调往学生信息页面
         *
         * @param id 学生id
         */
        @JavascriptInterface
        public void toStudentInfo(String id) {
            // The id from the page is passed unchanged, with no empty check, to the homepage
            // screen.
            PersonalHomepageActivity.startThis(context,id);
        }

        /**
         * 跳转到学校app，未安装时打开应用商店
         *
         * @param id
         */
        @JavascriptInterface
        public void toNativeApp(String id) {
            // The school app's package name is checked. If it is present, the app is opened by a
            // custom-scheme intent; otherwise the store routing below is used for that package.
            if (isApkInstalled(context, "com.galrovo.school")) {
                Intent intent = new Intent();
                // The id is appended as the query value without encoding, so characters such as &
                // in it change the query.
                intent.setData(Uri.parse("galrovo://app/open_school?id="+id));
                // The flag lets the presenter's context start the activity even if that context is
                // not an Activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } else {
                toEvaluationApp("com.galrovo.school");
            }
        }


        /**
         * 返回native上一页面
         */
        @JavascriptInterface
        public void backToNative() {
            WebPresenter.this.view.backNativePage();
        }

        /**
         * 开通会员
         */
        @JavascriptInterface
        public void toOpenVip() {
            // Title, message and button labels are fixed here; position 1 in the listener below is
            // the confirm side.
            String msg = "开通会员即可获得权限";
            String left = "取消";
            String right = "确认";
            // The page calls in on the web view's own thread; the dialog is made on the main one.
            activity.runOnUiThread(() -> {
                // The dialog takes the stored activity's window manager, which is one reason
                // setActivity must come first.
                TipDialog myDialog = new TipDialog(context, activity.getWindowManager());

                myDialog.show("温馨提示", msg, left, right);
                myDialog.onClickListener(new TipDialog.MyItemClickListener() {
                    @Override
                    public void onItemClick(View v, int position) {
                        // Only position 1 opens the parent vip centre; any other position does
                        // nothing here.
                        if (position == 1) {
                            //开通vip
                            AppJumpUtils.jumpToParentVipCenter(context);
                        }
                    }
                });
            });


        }

        /**
         * 去商城
         *
         */
        @JavascriptInterface
        public void toDressMall() {
            startActivity(DressUpMallActivity.class);
        }

        /**
         * 分享
         *
         */
        @JavascriptInterface
        public void share(String shareObject) {
            // Gson maps the page's JSON onto ShareObject. Malformed JSON throws from here on the
            // bridge thread, and the view receives whatever Gson returns.
            ShareObject shareObjectMode = new Gson().fromJson(shareObject, ShareObject.class);
            WebPresenter.this.view.share(shareObjectMode);
        }

        /**
         * 选地址
         *
         */
        @JavascriptInterface
        public void toPickAddress(String addressId) {
            // intentType 1 and the page's address id as selectId are put on the intent; the
            // address list screen reads them.
            context.startActivity(new Intent(context, DeliveryAddressListActivity.class).putExtra("intentType",1)
            .putExtra("selectId",addressId)
            );
        }
        //活动题目
        @JavascriptInterface
        public void toStartActivity(String obj, int type) {
            // Types 1, 2, 3, 5, 6 and 7 each open one screen with obj passed through. Type 2 goes
            // through the view instead of starting a screen here.
            switch (type){
                case 1:
                    //活动书单
                    ActivityBookListActivity.startActivity(context,obj);
                    break;
                case 2:
                    //大阅读
                    WebPresenter.this.view.toReadingWork(obj);
                    break;
                case 3:
                    //大闯关
                    ActivityLevelsActivity.startActivity(context,obj);
                    break;
                case 5:
                    //飞花令
                    RankRandomMatchingActivity.startActivity(context,obj);
                    break;
                case 6:
                    //成语接龙闯关
                    IdiomsLianStagesActivity.startThis(context,obj);
                    break;
                case 7:
                    //词语帮闯关
                    TermsBangStagesActivity.startThis(context,obj);
                    break;
                // Type 4 and any other value fall here and do nothing.
                default:
            }
        }


    }

    /**
     * 判断第三方应用程序是否已经安装
     */
    public static boolean isApkInstalled(Context context, String packageName) {
        // An empty or null package name is treated as not installed, without asking
        // PackageManager.
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }
        boolean installed = false;
        try {
            // The lookup throws NameNotFoundException when the package is unknown, which leaves
            // installed false. This flag also matches packages removed with their data kept.
            context.getPackageManager().getApplicationInfo(packageName, PackageManager.GET_UNINSTALLED_PACKAGES);
            installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return installed;
    }

    /**
     * 按小米、华为、应用宝的顺序查找已安装的应用商店，并跳到该APP的详情页面；
     * 都未安装时打开网页
     *
     */
    public void toEvaluationApp(String appPackage) {
        /*使用指定渠道*/
        Uri uri = Uri.parse("market://details?id=" + appPackage);
        // This intent only serves the resolver query below; the one actually started is intent1,
        // after an explicit component is set on it.
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        /*使用包名找到对应的商店，并将渠道返回 ，用于制定渠道*/
        Intent intent1 = new Intent(Intent.ACTION_VIEW, uri);
        PackageManager pManager = context.getPackageManager();
        // Lists every activity that can open the market details URI for this package; the store
        // chosen below must appear here to be launched.
        List<ResolveInfo> infos = pManager.queryIntentActivities(intent, 0);
        // Stores are tried in a fixed order, and only the first one installed is considered. If it
        // is installed but not in infos, nothing starts and later stores are not tried.
        if (CommonUtils.isPlatformInstalled(context, "com.xiaomi.market")) {
            if (infos.size() > 0) {
                for (int i = 0; i < infos.size(); i++) {
                    ResolveInfo info = infos.get(i);
                    String packageNames = info.activityInfo.packageName;
                    // The resolver's package name is lower-cased before the exact compare, so case
                    // differences still match.
                    if (packageNames.toLowerCase().equals("com.xiaomi.market")) {
                        intent1.setComponent(new ComponentName(packageNames, info.activityInfo.name));
                        // The component pins the chosen store's activity, and the loop stops at
                        // the first match.
                        context.startActivity(intent1);
                        break;
                    }
                }
            }

        } else if (CommonUtils.isPlatformInstalled(context, "com.huawei.appmarket")) {
            if (infos.size() > 0) {
                for (int i = 0; i < infos.size(); i++) {
                    ResolveInfo info = infos.get(i);
                    String packageNames = info.activityInfo.packageName;
                    if (packageNames.toLowerCase().equals("com.huawei.appmarket")) {
                        intent1.setComponent(new ComponentName(packageNames, info.activityInfo.name));
                        context.startActivity(intent1);
                        break;
                    }
                }
            }
        } else if (CommonUtils.isPlatformInstalled(context, "com.tencent.android.qqdownloader")) {
            if (infos.size() > 0) {
                for (int i = 0; i < infos.size(); i++) {
                    ResolveInfo info = infos.get(i);
                    String packageNames = info.activityInfo.packageName;
                    if (packageNames.toLowerCase().equals("com.tencent.android.qqdownloader")) {
                        intent1.setComponent(new ComponentName(packageNames, info.activityInfo.name));
                        context.startActivity(intent1);
                        break;
                    }
                }
            }

        } else {
            /*获取不到商店的情况下，直接调用网页*/
            Uri uri2 = Uri.parse("https://a.app.qq.com/o/simple.jsp?pkgname=" + appPackage);
            // Reached only when none of the three store packages is installed. A browser view
            // intent opens a web download page for the package, with a new-task flag.
            Intent intent2 = new Intent(Intent.ACTION_VIEW, uri2);
            intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent2);
        }

    }


    public void doSingleShare(String jsonResult ) {
        // The JSON from the page becomes a WebShareBean holding type, content, url and img.
        // Malformed JSON throws here.
        WebShareBean webShareBean = new Gson().fromJson(jsonResult, new TypeToken<WebShareBean>() {
        }.getType());
        // The callbacks only toast the share_success or share_failed string; nothing else reacts
        // to the outcome.
        ShareUtils shareUtils = new ShareUtils(new ShareUtils.ShareInterface() {
            @Override
            public void shareSuccess() {
                ToastUtils.init(context).show(context.getString(R.string.share_success));
            }

            @Override
            public void shareFailed() {
                ToastUtils.init(context).show(context.getString(R.string.share_failed));
            }
        });
        // The title is always the app name, and content, url and image come from the bean. An
        // unknown type shares nothing and shows no toast. A null type throws NullPointerException,
        // since a switch on a null string throws it.
        switch (webShareBean.getType()) {
            case "wechat":
                shareUtils.doWechat(context.getString(R.string.app_name), webShareBean.getContent(), webShareBean.getUrl(), webShareBean.getImg());
                break;
            case "wechatCircle":
                shareUtils.doWechatMoment(context.getString(R.string.app_name), webShareBean.getContent(), webShareBean.getUrl(), webShareBean.getImg());
                break;
            case "qq":
                shareUtils.doQQ(context.getString(R.string.app_name), webShareBean.getContent(), webShareBean.getUrl(), webShareBean.getImg());
                break;
        }
    }
}
