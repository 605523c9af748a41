/*
 * Connects BindClassActivity to its layout. The constructor finds each view by id under the given
 * root, stores it in the activity's fields, and sends clicks on delete, next, skip and scan to
 * onViewClicked. unbind undoes this once: it sets the fields to null and removes the listeners.
 * The view references kept here exist so that unbind can reach those listeners.
 */
package com.galrovo.qysh.ui.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrovo.qysh.R;
import com.galrovo.qysh.widget.HeaderView;

public class BindClassActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, so a second unbind call throws.
     */
    public BindClassActivity target;

    /**
     * These are kept only so unbind can remove the click listeners; scan_tv has no activity field,
     * so scanTvView is its only reference.
     */
    public View deleteIvView;
    public View nextTvView;
    public View notBindTvView;
    public View scanTvView;

    @UiThread
    public BindClassActivity_ViewBinding(BindClassActivity target) {
        // Uses the window's decor view as the root, so the layout must already be set or the
        // required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BindClassActivity_ViewBinding(final BindClassActivity target, View source) {
        this.target = target;

        // A required lookup throws if the id is missing or the view has another type; the string
        // only names the field in that error.
        target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", HeaderView.class);
        target.classNumEt = Utils.findRequiredViewAsType(source, R.id.class_num_et, "field 'classNumEt'", EditText.class);
        // Clickable views are looked up once and then cast, so the same view serves both the field
        // and the listener.
        View deleteIv = Utils.findRequiredView(source, R.id.delete_iv, "field 'deleteIv' and method 'onViewClicked'");
        target.deleteIv = Utils.castView(deleteIv, R.id.delete_iv, "field 'deleteIv'", ImageView.class);
        deleteIvView = deleteIv;
        // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap does not run
        // onViewClicked twice.
        deleteIv.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.classResultTv = Utils.findRequiredViewAsType(source, R.id.class_result_tv, "field 'classResultTv'", TextView.class);
        View nextTv = Utils.findRequiredView(source, R.id.next_tv, "field 'nextTv' and method 'onViewClicked'");
        target.nextTv = Utils.castView(nextTv, R.id.next_tv, "field 'nextTv'", TextView.class);
        nextTvView = nextTv;
        nextTv.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View notBindTv = Utils.findRequiredView(source, R.id.not_bind_tv, "field 'notBindTv' and method 'onViewClicked'");
        target.notBindTv = Utils.castView(notBindTv, R.id.not_bind_tv, "field 'notBindTv'", TextView.class);
        notBindTvView = notBindTv;
        notBindTv.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // scan_tv gets only a click handler and no field on the activity.
        View scanView = Utils.findRequiredView(source, R.id.scan_tv, "method 'onViewClicked'");
        scanTvView = scanView;
        scanView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BindClassActivity target = this.target;
        // Guards against a second unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.headerView = null;
        target.classNumEt = null;
        target.deleteIv = null;
        target.classResultTv = null;
        target.nextTv = null;
        target.notBindTv = null;

        // Each listener holds target, so removing the listeners stops these views from keeping the
        // activity alive.
        deleteIvView.setOnClickListener(null);
        deleteIvView = null;
        nextTvView.setOnClickListener(null);
        nextTvView = null;
        notBindTvView.setOnClickListener(null);
        notBindTvView = null;
        scanTvView.setOnClickListener(null);
        scanTvView = null;
    }
}
