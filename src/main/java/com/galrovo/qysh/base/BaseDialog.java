/*
 * Wraps DialogFragment so subclasses supply only a layout, data setup and window settings. The
 * lifecycle runs in this order: onAttach stores the context, onCreate subscribes to RxBus message
 * events and calls initData, onCreateView inflates getLayoutId, onViewCreated binds ButterKnife
 * views, routes the back key and calls initView, and onStart sizes and dims the window. The bus
 * subscription is released in onDestroy and the view binding in onDestroyView. showThis and
 * dismissThis fall back to state-loss transactions when a normal one would throw or is not
 * allowed.
 */
package com.galrovo.qysh.base;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.galrovo.qysh.utils.MessageEvent;
import com.galrovo.qysh.utils.RxBus;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * DialogFragment base: subclasses give the layout and the window's size, gravity, dim and animation.
 */
public abstract class BaseDialog extends DialogFragment {

    /**
     * mContext and context hold the same context, set in onAttach.
     */
    public Context mContext;
    public Context context;
    public Unbinder unbinder;
    public DismissListanner dismissListanner;
    /**
     * Held so onDestroy can stop receiving bus events once this dialog is destroyed.
     */
    private Subscription eventSubscription;

    public interface DismissListanner {
        void onDialogMiss();
    }

    public void setDismissListanner(DismissListanner dismissListanner) {
        this.dismissListanner = dismissListanner;
    }

    /**
     * Layout inflated in onCreateView.
     */
    protected abstract int getLayoutId();

    /**
     * Called in onCreate, before any view exists, so it must not touch bound views.
     */
    protected abstract void initData(Bundle savedInstanceState);

    protected void initView(View view) {
    }

    /**
     * Opacity of the black window background, from 0 to 1.
     */
    public abstract float getAlpha();

    /**
     * Dim level behind the dialog, applied with FLAG_DIM_BEHIND in onStart.
     */
    public abstract float getDimAmount();

    public abstract int getAnimStyle();

    public abstract int getGravity();

    /** Share of the screen width; null keeps the content's width. */
    public abstract Float getWidthRatio();

    /**
     * Fixed height in pixels or a LayoutParams constant, used when getHeightRatio is not positive.
     */
    public abstract int getHeight();

    /** Share of the screen height; 0 uses getHeight(). */
    public float getHeightRatio() {
        return 0;
    }

    public abstract boolean isFullScreen();

    public abstract boolean isCanceledOnTouchOutside();

    /**
     * Receives every MessageEvent posted on RxBus on the main thread while the dialog exists; the
     * default ignores them.
     */
    public void onMessageEvent(MessageEvent messageEvent) {
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.mContext = context;
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Style 0 keeps the theme while removing the title bar, so the layout fills the whole
        // dialog.
        setStyle(STYLE_NO_TITLE, 0);
        // Events are observed on the main thread so onMessageEvent may update views; errors are
        // printed and do not crash the app.
        eventSubscription = RxBus.getInstance().toObservable(MessageEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onMessageEvent, Throwable::printStackTrace);
        // initData runs last, after the subscription exists, so events it triggers can still reach
        // onMessageEvent.
        initData(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Bound after inflation; the unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Every other key passes through to the default handling.
                if (keyCode != KeyEvent.KEYCODE_BACK) return false;
                // Back is consumed on both down and up, but onBackPressed runs only on release, so
                // one press gives one call.
                if (event.getAction() == KeyEvent.ACTION_UP) onBackPressed();
                return true;
            }
        });
        initView(view);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The dialog or its window can be null, for example in embedded use, and then sizing is
        // skipped.
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window == null) return;
        getDialog().setCanceledOnTouchOutside(isCanceledOnTouchOutside());
        // The alpha share becomes a 0 to 255 channel: 0.5 gives 127, a half-transparent black.
        window.setBackgroundDrawable(new ColorDrawable(Color.argb((int) (getAlpha() * 255), 0, 0, 0)));
        // Full screen: no inset around the content, so width and height ratios count from the screen edges.
        if (isFullScreen()) window.getDecorView().setPadding(0, 0, 0, 0);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        WindowManager.LayoutParams lp = window.getAttributes();
        Float widthRatio = getWidthRatio();
        // A null ratio keeps the content width; 0.8 on a 1080 px wide screen gives 864 px.
        lp.width = widthRatio == null ? WindowManager.LayoutParams.WRAP_CONTENT : (int) (dm.widthPixels * widthRatio);
        // A positive ratio wins: 0.5 on a 1920 px tall screen gives 960 px; otherwise getHeight
        // applies as is.
        lp.height = getHeightRatio() > 0 ? (int) (dm.heightPixels * getHeightRatio()) : getHeight();
        lp.gravity = getGravity();
        lp.dimAmount = getDimAmount();
        lp.windowAnimations = getAnimStyle();
        window.setAttributes(lp);
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    /** Back key: closes a cancelable dialog through finishActivity. */
    public void onBackPressed() {
        if (isCancelable()) finishActivity();
    }

    /**
     * Despite its name, this only dismisses the dialog, choosing the method by whether it is
     * resumed.
     */
    public void finishActivity() {
        dismissThis(isResumed());
    }

    /**
     * Shows the dialog unless already added, so repeated calls never add it twice.
     */
    public void showThis(FragmentManager manager, String tag) {
        if (isAdded()) return;
        try {
            show(manager, tag);
        } catch (IllegalStateException e) {
            // show throws IllegalStateException once the host's state is saved; the same add is
            // then committed allowing state loss.
            manager.beginTransaction().add(this, tag).commitAllowingStateLoss();
        }
    }

    /** A resumed dialog is dismissed normally, otherwise allowing state loss. */
    public void dismissThis(boolean isResumed) {
        // Without a fragment manager the dialog is not attached, so there is nothing to dismiss.
        if (getFragmentManager() == null) return;
        if (isResumed) {
            dismiss();
        } else {
            dismissAllowingStateLoss();
        }
    }

    /**
     * Requests the keyboard for the view 200 ms later through postDelayed, and returns at once.
     */
    public void showSoftInput(final View view) {
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) imm.showSoftInput(view, 0);
            }
        }, 200);
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Runs on every dismissal, whether by back key, outside touch or code.
        if (dismissListanner != null) dismissListanner.onDialogMiss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) unbinder.unbind();
        // Cleared so a later call does not unbind twice.
        unbinder = null;
    }

    @Override
    public void onDestroy() {
        // Unsubscribed before super.onDestroy so no event reaches a destroyed dialog.
        if (eventSubscription != null && !eventSubscription.isUnsubscribed()) eventSubscription.unsubscribe();
        super.onDestroy();
    }
}
