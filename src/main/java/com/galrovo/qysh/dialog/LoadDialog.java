/*
 * Behaviour options start as field defaults, and initData overwrites them with any matching
 * entries in the arguments bundle. After that, initView shows or hides the progress bar and lets
 * the listener fill the text, which is hidden when there is no listener. onStart makes the window
 * non-modal, and getDimAmount supplies the dim value. The showing flag is set in showThis and
 * cleared in dismissThis and onDismiss, so isShowing follows these calls rather than querying the
 * window. dismiss() goes through dismissThis, so plain-Dialog style callers get state-loss
 * tolerant dismissal when the fragment is not resumed.
 */
package com.galrovo.qysh.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.galrovo.qysh.R;
import com.galrovo.qysh.base.BaseCenterDialog;

/**
 * Loading indicator. Options come from the arguments (BaseActivity/BaseFragment.showLoading); a
 * LoadDialog made with a Context can be shown and hidden like a plain Dialog (BaseSubscriber).
 */
public class LoadDialog extends BaseCenterDialog {

    /**
     * These are the argument keys read in initData; when a key is absent, the field keeps its
     * current value.
     */
    public static final String NEEDANI = "NEEDANI";
    public static final String HALFTPVALUE = "HALFTPVALUE";
    public static final String BGCLICKABLE = "BGCLICKABLE";
    public static final String CLICKBACK = "CLICKBACK";

    public interface LoadingListener {
        void onClickBackStrong();

        void txtShow(TextView contentTv);
    }

    public LoadingListener loadingListener;
    public boolean needAni = true;
    /**
     * This value reaches the window through getDimAmount; it stays 0.3 unless HALFTPVALUE is
     * supplied.
     */
    public float halfTpValue = 0.3f;
    public boolean bgClickable = false;
    public boolean clickBack = false;
    public boolean canceledOnTouchOutside = false;
    public boolean showing = false;
    /**
     * Set only by the Context constructor; with the no-arg constructor it stays null, and show()
     * then does nothing.
     */
    private Context hostContext;

    public LoadDialog() {
    }

    public LoadDialog(Context context) {
        this.hostContext = context;
    }

    public void setLoadingListener(LoadingListener loadingListener) {
        this.loadingListener = loadingListener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_load;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        Bundle args = getArguments();
        // Without an arguments bundle, every field keeps its default, for example needAni true and
        // halfTpValue 0.3.
        if (args == null) return;
        needAni = args.getBoolean(NEEDANI, needAni);
        halfTpValue = args.getFloat(HALFTPVALUE, halfTpValue);
        bgClickable = args.getBoolean(BGCLICKABLE, bgClickable);
        clickBack = args.getBoolean(CLICKBACK, clickBack);
    }

    @Override
    protected void initView(View view) {
        view.findViewById(R.id.load_pb).setVisibility(needAni ? View.VISIBLE : View.GONE);
        TextView contentTv = view.findViewById(R.id.content_tv);
        if (loadingListener != null) {
            loadingListener.txtShow(contentTv);
        } else {
            contentTv.setVisibility(View.GONE);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // A clickable background lets touches outside the indicator reach the screen behind it.
        if (bgClickable && getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        }
    }

    @Override
    public void onBackPressed() {
        // With clickBack set, back closes the loader and then calls onClickBackStrong; otherwise
        // the base back handling applies.
        if (clickBack) {
            dismissThis(isResumed());
            if (loadingListener != null) loadingListener.onClickBackStrong();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public Float getWidthRatio() {
        return null;
    }

    @Override
    public float getDimAmount() {
        return halfTpValue;
    }

    @Override
    public boolean isCanceledOnTouchOutside() {
        return canceledOnTouchOutside;
    }

    public void setCanceledOnTouchOutside(boolean cancel) {
        this.canceledOnTouchOutside = cancel;
    }

    @Override
    public boolean isFullScreen() {
        return false;
    }

    /** Shows on the Context given to the constructor, which must be a FragmentActivity. */
    public void show() {
        // Any other kind of Context, or null, shows nothing, and showing stays false.
        if (hostContext instanceof FragmentActivity) {
            // The tag is always the class simple name, so every loader shown this way shares one
            // tag.
            showThis(((FragmentActivity) hostContext).getSupportFragmentManager(), LoadDialog.class.getSimpleName());
        }
    }

    @Override
    public void showThis(FragmentManager manager, String tag) {
        showing = true;
        super.showThis(manager, tag);
    }

    public boolean isShowing() {
        return showing;
    }

    @Override
    public void dismiss() {
        dismissThis(isResumed());
    }

    @Override
    public void dismissThis(boolean isResumed) {
        // The flag is cleared before the FragmentManager check, so isShowing reads false even when
        // there is nothing to remove.
        showing = false;
        if (getFragmentManager() == null) return;
        // A resumed fragment uses the normal dismiss; otherwise dismissAllowingStateLoss is used,
        // which does not throw after the host state has been saved.
        if (isResumed) {
            super.dismiss();
        } else {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // This resets the flag on dismissal paths that do not pass through dismissThis.
        showing = false;
        super.onDismiss(dialog);
    }
}
