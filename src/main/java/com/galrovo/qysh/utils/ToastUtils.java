/*
 * Single app-wide toast helper: init creates one instance holding the application context, and
 * show lazily inflates toast_layout into one reused Toast, updating only its message text on later
 * calls. show needs an instance, normally the one returned by init.
 */
package com.galrovo.qysh.utils;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.galrovo.qysh.R;

public class ToastUtils {
    /**
     * Static, so constructing any ToastUtils directly replaces the context that every instance
     * uses.
     */
    public static Context mContext;
    public TextView mToastView;
    public Toast mToast;
    public static ToastUtils mInstance;
    public ToastUtils(Context context) {
        ToastUtils.mContext = context;
    }

    public static ToastUtils init(Context context) {
        if (mInstance == null) {
            synchronized (ToastUtils.class) {
                if (mInstance == null) {
                    // The application context is stored so the static fields never hold an
                    // Activity.
                    mInstance = new ToastUtils(context.getApplicationContext());
                }
            }
        }
        return mInstance;
    }

    public void show(String str) {
        // Null or empty messages show nothing.
        if (TextUtils.isEmpty(str)) {
            return;
        }
        // Built once, on the first message; later calls reuse the same view and Toast and only
        // change the text.
        if (mToast == null) {
            View mToastLayout = LayoutInflater.from(mContext).inflate(R.layout.toast_layout, null);
            mToastView = mToastLayout.findViewById(R.id.message_tv);
            mToast = new Toast(mContext);
            mToast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
            mToast.setDuration(Toast.LENGTH_SHORT);
            mToast.setView(mToastLayout);
        }
        mToastView.setText(str);
        mToast.show();
    }
}
