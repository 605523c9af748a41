/*
 * Builds ACTION_SEND intents for text or a bitmap and starts them either aimed at a target app
 * package or, when that package is not installed, through a system chooser. Text shares join the
 * non-empty title, content and URL. Image shares first save the bitmap through CropUtils and
 * expose it through a FileProvider URI. Each path that finishes calls the optional ShareInterface
 * with success or failure.
 */
package com.galrovo.qysh.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.galrovo.qysh.application.MyApplication;

import java.io.File;

/**
 * Shares links and images to WeChat, Moments or QQ through the system share intent, falling back
 * to the system chooser when that app is not installed.
 */
public class ShareUtils {

    /**
     * These package names are used both to test whether the app is installed and to aim the
     * intent. The Moments methods use the same package as the chat methods.
     */
    private static final String WECHAT = "com.tencent.mm";
    private static final String QQ = "com.tencent.mobileqq";

    private final ShareInterface shareInterface;

    public ShareUtils(ShareInterface shareInterface) {
        this.shareInterface = shareInterface;
    }

    public void doWechat(String title, String content, String url, String image) {
        shareText(WECHAT, title, content, url);
    }

    public void doWechatMoment(String title, String content, String url, String image) {
        shareText(WECHAT, title, content, url);
    }

    public void doQQ(String title, String content, String url, String image) {
        shareText(QQ, title, content, url);
    }

    public void doWechatImage(String title, Bitmap bitmap) {
        shareImage(WECHAT, title, bitmap);
    }

    public void doWechatMomentImage(String title, Bitmap bitmap) {
        shareImage(WECHAT, title, bitmap);
    }

    public void doQQImage(Context context, String title, Bitmap bitmap) {
        shareImage(QQ, title, bitmap);
    }

    private void shareText(String pkg, String title, String content, String url) {
        StringBuilder text = new StringBuilder();
        // Blank parts are skipped and the rest are joined by newlines. For example, title "A",
        // empty content and url "u" give "A\nu".
        for (String part : new String[]{title, content, url}) {
            if (!TextUtils.isEmpty(part)) {
                text.append(text.length() > 0 ? "\n" : "").append(part);
            }
        }
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text.toString());
        start(pkg, intent, title);
    }

    private void shareImage(String pkg, String title, Bitmap bitmap) {
        Context context = MyApplication.getInstance();
        // A null path ends the share with shareFailed, and no intent is started.
        String path = CropUtils.saveImageToGallery(context, bitmap);
        if (path == null) {
            if (shareInterface != null) shareInterface.shareFailed();
            return;
        }
        // The authority must match a FileProvider declared as the package name plus
        // ".fileprovider", and the file must lie under one of its configured paths. Otherwise
        // getUriForFile throws IllegalArgumentException, which is not caught here.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", new File(path));
        // The read grant lets whichever app receives the intent open the URI.
        Intent intent = new Intent(Intent.ACTION_SEND).setType("image/*").putExtra(Intent.EXTRA_STREAM, uri)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        start(pkg, intent, title);
    }

    private void start(String pkg, Intent intent, String title) {
        // This is the application context, so FLAG_ACTIVITY_NEW_TASK below is required to start an
        // activity from it.
        Context context = MyApplication.getInstance();
        // When the package is installed, the intent goes straight to it. Otherwise a chooser is
        // titled with the share title, or a default label when the title is null.
        if (CommonUtils.isPlatformInstalled(context, pkg)) {
            intent.setPackage(pkg);
        } else {
            intent = Intent.createChooser(intent, title == null ? "分享" : title);
        }
        // shareSuccess means only that an activity was launched, not that the user finished
        // sharing. Any exception, such as no matching activity, reports failure.
        try {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            if (shareInterface != null) shareInterface.shareSuccess();
        } catch (Exception e) {
            if (shareInterface != null) shareInterface.shareFailed();
        }
    }

    public interface ShareInterface {
        void shareSuccess();

        void shareFailed();
    }
}
