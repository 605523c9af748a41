/*
 * Configures a WebView that shows either a remote page or an inline HTML string, and separately
 * fetches level rule text for the bound view. initWebView applies the settings, registers JSBridge
 * so page script can send the user back to the native screen, starts the load and then installs a
 * WebViewClient. Each finished page gets a status bar height call, and pages that isHomePage
 * accepts also get the login access token, or empty strings when nobody is logged in.
 * gameLevelRule requests on an IO thread and hands a string result to the view on the main thread.
 */
package com.galrovo.qysh.ui.presenter.games;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.galrovo.qysh.base.BasePresenter;
import com.galrovo.qysh.bean.base.BaseObjectModel;
import com.galrovo.qysh.net.BaseSubscriber;
import com.galrovo.qysh.net.NetWorkClient;
import com.galrovo.qysh.ui.iView.games.IGameRulesView;
import com.galrovo.qysh.utils.UserManager;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GameRulesPresenter extends BasePresenter<IGameRulesView> {
    public GameRulesPresenter(Context context, IGameRulesView view) {
        super(context, view);
    }

    /**
     * webview 与html的桥梁
     *
     */
    public class JSBridge {
        private JSBridge() {}

        /**
         * WebView calls this on its own background thread, not the main thread, and it forwards
         * straight to the view.
         */
        @JavascriptInterface
        public void backToNative() {
            GameRulesPresenter.this.view.backNativePage();
        }
    }

    /**
     * When bl is true, url is loaded as an address; when false, url is rendered as HTML markup
     * with no base URL. isZoom turns zoom support and the built-in zoom controls on or off
     * together.
     */
    public void initWebView(WebView webview, String url, boolean bl, boolean isZoom) {
        WebSettings settings = webview.getSettings();
        //设置js是否可以自动打开窗口
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        //设置WebView是否支持viewport
        settings.setUseWideViewPort(true);
        //设置WebView是否使用预览模式加载界面。
        settings.setLoadWithOverviewMode(true);
        settings.setJavaScriptEnabled(true);
        //绑定js与android映射关系
        webview.addJavascriptInterface(new JSBridge(), "JSBridge");
        settings.setDomStorageEnabled(true);
        String dir = context.getCacheDir().getAbsolutePath();
        //设置缓存路径
        webview.getSettings().setAppCachePath(dir);
        //设置是否允许webview访问文件
        webview.getSettings().setAllowFileAccess(true);
        webview.getSettings().setAppCacheEnabled(true);
        //不阻止加载网络图片
        settings.setBlockNetworkImage(false);
        /*支持内容重新布局*/
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        /*false 隐藏使用缩放工具*/
        settings.setSupportZoom(isZoom);
        /*设置可以支持缩放*/
        settings.setBuiltInZoomControls(isZoom);
        // Mixed content mode only exists from API 21, so older devices keep their default.
        if (Build.VERSION.SDK_INT >= 21)
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        if (bl) {
            webview.loadUrl(url);
        } else {
            // Without a base URL the page location is not a network address, which is why
            // isHomePage checks only the about or data scheme in this mode.
            webview.loadDataWithBaseURL(null, url, "text/html", "utf-8", null);
        }

        // Captured because the url parameter of the callbacks below shadows it with each finished
        // page's address.
        final String homeUrl = url;
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                Log.e("LLSSQQ", "onPageFinished+url->" + url);
                // Sent for every finished page, before and regardless of the home page check.
                webview.loadUrl("javascript:getStatusbarHeight ('20')");
                if (isHomePage(url, homeUrl, bl)) {
                    // A logged-in user's access token goes as one argument; otherwise two empty
                    // strings are sent.
                    if (UserManager.getIns().getLoginData() != null)
                        webview.loadUrl("javascript:PushToken('" + UserManager.getIns().getLoginData().getAccess_token() + "')");
                    else
                        webview.loadUrl("javascript:PushToken('','')");
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                Log.e("LLSSQQ", "onPageStarted+url->" + url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                Log.e("onReceivedError", String.format("errorCode: %s, description: %s, when open: %s", errorCode, description, failingUrl));
            }

            /*证书校验失败时取消加载*/
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                /*所有部件加载新网页都通过这里返回，
                这里强制所有新网页在本WebView中打开，
                并且修改浏览器的历史纪录
                返回值是true的时候控制网页在WebView中去打开，如果为false调用系统浏览器或第三方浏览器*/
                Log.e("LLSSQQ", "shouldOverrideUrlLoading+url->" + url);
                view.loadUrl(url);
                return true;
            }
        });
        /*屏蔽长按*/
        webview.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Consuming the long press keeps the WebView's own selection and context menu from
                // appearing.
                return true;
            }
        });
    }


    /**
     * For a remote home with scheme https and host h, a page with scheme HTTPS and host H on any
     * path matches, while the same host over http does not. In inline mode homeUrl holds markup,
     * so only the page scheme counts.
     */
    private static boolean isHomePage(String pageUrl, String homeUrl, boolean isRemote) {
        if (pageUrl == null) {
            return false;
        }
        Uri page = Uri.parse(pageUrl);
        if (!isRemote) {
            return "about".equalsIgnoreCase(page.getScheme()) || "data".equalsIgnoreCase(page.getScheme());
        }
        if (homeUrl == null) {
            return false;
        }
        Uri home = Uri.parse(homeUrl);
        return page.getHost() != null && page.getHost().equalsIgnoreCase(home.getHost())
                && page.getScheme() != null && page.getScheme().equalsIgnoreCase(home.getScheme());
    }

    /**
     * 闯关游戏规则
     */
    public void gameLevelRule(int gameId) {
        // data is cast to String, so the rule text is expected as a plain string; responses with
        // any code other than "0" do not reach the view.
        NetWorkClient.getInstance().gameLevelRule(gameId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel>(context) {
                    @Override
                    public void onNext(BaseObjectModel baseListModel) {
                        super.onNext(baseListModel);
                        if (baseListModel.code.equals("0")) {
                            view.showGameLevelRule((String) baseListModel.data);
                        }
                    }
                });
    }



}
