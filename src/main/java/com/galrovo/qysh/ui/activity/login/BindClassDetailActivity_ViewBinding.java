/*
 * Connects BindClassDetailActivity to its layout. The constructor finds the school, class and QR
 * views by id under the given root and stores them in the activity, and it sends clicks on cancel
 * and bind to onViewClicked. unbind reverses this exactly once: it sets the activity's fields to
 * null and removes both listeners.
 */
package com.galrovo.qysh.ui.activity.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrovo.qysh.R;

public class BindClassDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, so a second unbind call throws.
     */
    public BindClassDetailActivity target;

    /**
     * These are kept only so unbind can remove the listeners; cancel and bind have no fields on
     * the activity.
     */
    public View cancelIvView;
    public View bindTvView;

    @UiThread
    public BindClassDetailActivity_ViewBinding(BindClassDetailActivity target) {
        // Uses the window's decor view as the root, so the layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BindClassDetailActivity_ViewBinding(final BindClassDetailActivity target, View source) {
        this.target = target;

        // A required lookup throws if the id is missing or the view has another type; the string
        // only names the field in that error.
        target.schoolNameTv = Utils.findRequiredViewAsType(source, R.id.school_name_tv, "field 'schoolNameTv'", TextView.class);
        target.classTv = Utils.findRequiredViewAsType(source, R.id.class_tv, "field 'classTv'", TextView.class);
        target.qrCodeIv = Utils.findRequiredViewAsType(source, R.id.qr_code_iv, "field 'qrCodeIv'", ImageView.class);
        View cancelIv = Utils.findRequiredView(source, R.id.cancel_iv, "method 'onViewClicked'");
        cancelIvView = cancelIv;
        // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap on bind does
        // not run onViewClicked twice.
        cancelIv.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View bindTv = Utils.findRequiredView(source, R.id.bind_tv, "method 'onViewClicked'");
        bindTvView = bindTv;
        bindTv.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BindClassDetailActivity target = this.target;
        // Guards against a second unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.schoolNameTv = null;
        target.classTv = null;
        target.qrCodeIv = null;

        // Removing the listeners means these views no longer hold the activity.
        cancelIvView.setOnClickListener(null);
        cancelIvView = null;
        bindTvView.setOnClickListener(null);
        bindTvView = null;
    }
}
