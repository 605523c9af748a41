/*
 * The two show methods store the share data in fields before the base showThis runs. initView
 * shows the save button only for an image share with showSave set, and maps the three channel
 * buttons to share with 0, 1 or 2. share chooses the image or link variant of ShareUtils by
 * whether bitmap is set, then dismisses the sheet. ShareUtils reports back through shareSuccess or
 * shareFailed, which show a toast, and success also notifies the listener.
 */
package com.galrovo.qysh.dialog;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.galrovo.qysh.R;
import com.galrovo.qysh.base.BaseBottomDialog;
import com.galrovo.qysh.utils.ShareUtils;
import com.galrovo.qysh.utils.ToastUtils;

/**
 * Bottom sheet of share targets (WeChat, Moments, QQ) for a link (showThis) or an image
 * (showThisImage). A successful share is reported to MyDialogClickListener.
 */
public class ShareDialog extends BaseBottomDialog implements ShareUtils.ShareInterface {

    public interface MyDialogClickListener {
        void onShareSuccess();
    }

    public MyDialogClickListener myDialogClickListener;
    public String title;
    public String content;
    public String url;
    public String image;
    public Bitmap bitmap;
    public boolean showSave;

    /**
     * Despite its name, this method only stores the listener that receives onShareSuccess.
     */
    public void onClickListener(MyDialogClickListener myDialogClickListener) {
        this.myDialogClickListener = myDialogClickListener;
    }

    public void showThis(FragmentManager manager, String tag, String title, String content, String url, String image, boolean showSave) {
        this.title = title;
        this.content = content;
        this.url = url;
        this.image = image;
        this.showSave = showSave;
        super.showThis(manager, tag);
    }

    /** showSave adds a button that stores the image in the gallery. */
    public void showThisImage(FragmentManager manager, String tag, String title, Bitmap bitmap, boolean showSave) {
        this.title = title;
        this.bitmap = bitmap;
        this.showSave = showSave;
        super.showThis(manager, tag);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_share;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    @Override
    protected void initView(View view) {
        View saveTv = view.findViewById(R.id.save_tv);
        // The button is visible only when showSave is set and a bitmap exists, so link shares
        // never show it.
        saveTv.setVisibility(showSave && bitmap != null ? View.VISIBLE : View.GONE);
        saveTv.setOnClickListener(v -> {
            // insertImage returns the new image's URI string, or null on failure; that result
            // picks the toast text.
            String saved = MediaStore.Images.Media.insertImage(v.getContext().getContentResolver(), bitmap, title, null);
            ToastUtils.init(v.getContext()).show(saved != null ? "已保存到相册" : "保存失败");
            dismissThis(isResumed());
        });
        view.findViewById(R.id.share_wechat_tv).setOnClickListener(v -> share(0));
        view.findViewById(R.id.share_friend_tv).setOnClickListener(v -> share(1));
        view.findViewById(R.id.share_qq_tv).setOnClickListener(v -> share(2));
        view.findViewById(R.id.cancel_tv).setOnClickListener(v -> dismissThis(isResumed()));
    }

    /** 0 WeChat, 1 Moments, 2 QQ. */
    private void share(int channel) {
        ShareUtils shareUtils = new ShareUtils(this);
        // Whether bitmap is set decides the whole branch: image shares send title and bitmap, and
        // link shares send title, content, url and image.
        if (bitmap != null) {
            if (channel == 0) shareUtils.doWechatImage(title, bitmap);
            else if (channel == 1) shareUtils.doWechatMomentImage(title, bitmap);
            else shareUtils.doQQImage(mContext, title, bitmap);
        } else {
            if (channel == 0) shareUtils.doWechat(title, content, url, image);
            else if (channel == 1) shareUtils.doWechatMoment(title, content, url, image);
            else shareUtils.doQQ(title, content, url, image);
        }
        // The sheet closes after handing off, and results arrive later through the ShareInterface
        // callbacks below.
        dismissThis(isResumed());
    }

    @Override
    public void shareSuccess() {
        // The toast is shown only when mContext is non-null; the listener is notified in either
        // case.
        if (mContext != null) ToastUtils.init(mContext).show(mContext.getString(R.string.share_success));
        if (myDialogClickListener != null) myDialogClickListener.onShareSuccess();
    }

    @Override
    public void shareFailed() {
        if (mContext != null) ToastUtils.init(mContext).show(mContext.getString(R.string.share_failed));
    }
}
