/*
 * Full-screen dialog that shows a titled agreement as HTML in a WebView. The constructor only
 * stores its arguments. onCreate then calls init, which inflates the layout, sizes the window,
 * binds the views and sets up the WebView, so no view field can be used before the dialog is
 * created. The tag picks the title and is passed back on commit. The back key finishes the owning
 * Activity, and button taps reach the caller through MyDialogClickListener.
 */
package com.galrovo.qysh.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galrovo.qysh.R;

public class AgreementDialog extends Dialog {
    @BindView(R.id.title_tv)
    public TextView titleTv;
    @BindView(R.id.m_webview)
    public WebView mWebview;
    @BindView(R.id.commit_tv)
    public TextView commitTv;
    @BindView(R.id.content_layout)
    public LinearLayout contentLayout;
    @BindView(R.id.container_layout)
    public RelativeLayout containerLayout;
    public WindowManager windowManager;
    public Activity context;
    /**
     * HTML markup, not an address: initWebView renders this string directly as page content.
     */
    public String url;
    /**
     * 0 and 1 select a title. Any other value keeps the layout's own title text, and commit still
     * reports it.
     */
    public int tag;

    public AgreementDialog(Activity context, WindowManager windowManager, String url, int tag) {
        super(context, R.style.my_dialog);
        this.windowManager = windowManager;
        this.context = context;
        this.url = url;
        this.tag = tag;
    }

    /**
     * Must run from onCreate. The content view has to be set before binding so the bound fields
     * exist, and the WebView is set up only after binding.
     */
    private void init() {
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_agreement, null);
        setContentView(contentView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.x = 0;
        lp.y = (windowManager.getDefaultDisplay().getHeight());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        onWindowAttributesChanged(lp);
        initFindView(contentView);
    }

    private void initFindView(View contentView) {
        // Fills the @BindView fields and wires onViewClicked. Every later line in this method
        // depends on it.
        ButterKnife.bind(this, contentView);
        if (tag == 0) {
            titleTv.setText("用户协议");
        } else if (tag == 1) {
            titleTv.setText("《用户隐私协议》");
        }
        // The background is first made transparent, then replaced by white_bg at full alpha (255),
        // so the white drawable is what shows.
        mWebview.setBackgroundColor(Color.TRANSPARENT);
        mWebview.setBackground(context.getResources().getDrawable(R.drawable.white_bg));
        mWebview.getBackground().setAlpha(255);
        initWebView(url);
        // Back finishes the host Activity and consumes the key, so the dialog is not just
        // cancelled. Other keys return false and get default handling.
        setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    getActivity(AgreementDialog.this).finish();
                    return true;
                } else {
                    return false;
                }
            }
        });

    }

    /**
     * Returns the Activity given to the constructor. Inside the anonymous key listener, this
     * refers to the listener, so the dialog is passed in explicitly.
     */
    public static Activity getActivity(AgreementDialog myDialog) {
        return myDialog.context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }


    @SuppressLint("JavascriptInterface")
    private void initWebView(String contentUrl) {
        // 支持执行js代码
        WebSettings webSettings = mWebview.getSettings();
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setJavaScriptEnabled(true);
        // 如果页面中链接，如果希望点击链接继续在当前browser中响应，而不是新开Android的系统browserz中响应该链接，必须覆盖webview的WebViewClient对象。
        mWebview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                Log.e("LLSSQQ", "onPageStarted+url->" + url);
            }

            @SuppressLint("NewApi")
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any certificate error cancels the request, so that page is not shown.
                handler.cancel();
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                Log.e("onReceivedError", String.format("errorCode: %s, description: %s, when open: %s", errorCode, description, failingUrl));
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.e("LLSSQQ", "shouldOverrideUrlLoading+url->" + url);
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Runs for every finished page, including pages opened through links. The injected
                // script needs JavaScript, which is enabled above, and height auto keeps each
                // image's aspect ratio once its width is capped.
                super.onPageFinished(view, url);
                Log.e("LLSSQQ", "onPageFinished+url->" + url);
                // 限制图片宽度不超出页面
                mWebview.loadUrl("javascript:" +
                        "(function(){" +
                        "var objs = document.getElementsByTagName('img'); " +
                        "for(var i=0;i<objs.length;i++)  " +
                        "{var img = objs[i];       " +
                        " img.style.maxWidth = '100%'; img.style.height = 'auto';  " +
                        "}" +
                        "})()");
            }

        });
        // 取到系统默认的缓存路径
        String cacheDirPath = context.getApplicationContext().getCacheDir().getAbsolutePath();
        mWebview.getSettings().setAppCachePath(cacheDirPath);
        // 开启 Application Caches 功能
        mWebview.getSettings().setAllowFileAccess(true);
        mWebview.getSettings().setAppCacheEnabled(true);
        //开启 DOM storage
        webSettings.setDomStorageEnabled(true);
        //是否页面上可以阻塞网络图片显示 false 是可以显示
        webSettings.setBlockNetworkImage(false);
        //不支持缩放
        webSettings.setSupportZoom(false);
        //是否启用内置缩放设备
        webSettings.setBuiltInZoomControls(false);

        //内容自适应当前webview
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        // setMixedContentMode exists only from Lollipop (API 21), so older versions keep their
        // default mixed-content handling.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        // 加载需要显示的网页内容
        mWebview.loadDataWithBaseURL(null, contentUrl, "text/html", "utf-8", null);
        //屏蔽webview中长按弹出的菜单
        mWebview.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
    }


    /**
     * 自定义接口，用于回调按钮点击事件到Activity
     */
    public interface MyDialogClickListener {
        /**
         * textId is the dialog's tag on commit and 6 on cancel.
         */
        void onDialogClick(View view, int textId);
    }

    public MyDialogClickListener myDialogClickListener;

    /**
     * Holds a single listener: a later call replaces it, and passing null turns callbacks off.
     */
    public void onClickListener(MyDialogClickListener myDialogClickListener) {
        this.myDialogClickListener = myDialogClickListener;
    }


    /**
     * Clicks on content_layout and container_layout match no case, so they have no effect here.
     */
    @OnClick({R.id.commit_tv, R.id.content_layout, R.id.container_layout, R.id.cancel_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.commit_tv:
                // Commit dismisses first and then notifies, so the listener runs while the dialog
                // is closing.
                dismiss();
                if (myDialogClickListener != null) {
                    myDialogClickListener.onDialogClick(view, tag);
                }
                break;
            // Cancel does not dismiss the dialog; it only reports 6 in place of the tag.
            case R.id.cancel_tv://关闭
                if (myDialogClickListener != null) {
                    myDialogClickListener.onDialogClick(view, 6);
                }
                break;
        }
    }
}
