/*
 * Connects CollectionBookDetailActivity's view fields to views found under a root view, and sends
 * debounced taps on the share icon and the collect layout to the activity's onClick(View). The
 * one-argument constructor uses the window's decor view as that root. The two-argument constructor
 * does the lookups, and a lookup fails with an exception if a required id is missing or holds the
 * wrong widget type. unbind may run only once: it nulls every bound field and detaches both click
 * listeners.
 */
package com.galrovo.qysh.ui.activity.home.collection;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrovo.qysh.R;
import com.galrovo.qysh.widget.HeaderView;

public class CollectionBookDetailActivity_ViewBinding implements Unbinder {
    public CollectionBookDetailActivity target;

    /**
     * Held so unbind can remove the share icon's click listener; view7f090131 does the same for
     * the collect layout.
     */
    public View view7f0904ef;
    public View view7f090131;

    @UiThread
    public CollectionBookDetailActivity_ViewBinding(CollectionBookDetailActivity target) {
        // Searches the whole window, so this only finds the views after the activity's content
        // view has been set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CollectionBookDetailActivity_ViewBinding(final CollectionBookDetailActivity target, View source) {
        this.target = target;

        target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", HeaderView.class);
        target.sourceTv = Utils.findRequiredViewAsType(source, R.id.source_tv, "field 'sourceTv'", TextView.class);
        target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
        target.labelTv = Utils.findRequiredViewAsType(source, R.id.label_tv, "field 'labelTv'", TextView.class);
        target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
        target.collectTv = Utils.findRequiredViewAsType(source, R.id.collect_tv, "field 'collectTv'", TextView.class);
        View view;
        // One lookup serves both the shareIv field and the click binding, which is why the error
        // label names both uses.
        view = Utils.findRequiredView(source, R.id.share_iv, "field 'shareIv' and method 'onClick'");
        target.shareIv = Utils.castView(view, R.id.share_iv, "field 'shareIv'", ImageView.class);
        view7f0904ef = view;
        // The debouncing listener drops a second tap that arrives before the main thread
        // re-enables clicks, so a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Passes the tapped view along, so one activity handler serves both the share icon
                // and the collect layout.
                target.onClick(v);
            }
        });
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.m_title_tv, "field 'titleTv'", TextView.class);
        target.authorTv = Utils.findRequiredViewAsType(source, R.id.author_tv, "field 'authorTv'", TextView.class);
        target.collectIv = Utils.findRequiredViewAsType(source, R.id.collect_iv, "field 'collectIv'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.collect_layout, "field 'collectLayout' and method 'onClick'");
        target.collectLayout = Utils.castView(view, R.id.collect_layout, "field 'collectLayout'", LinearLayout.class);
        view7f090131 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CollectionBookDetailActivity target = this.target;
        // target is cleared on the first call, so a second unbind throws instead of silently doing
        // nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The local copy keeps the activity reachable for the nulling below after the binding
        // drops its own reference.
        this.target = null;

        target.headerView = null;
        target.sourceTv = null;
        target.timeTv = null;
        target.labelTv = null;
        target.contentTv = null;
        target.collectTv = null;
        target.shareIv = null;
        target.titleTv = null;
        target.authorTv = null;
        target.collectIv = null;
        target.collectLayout = null;

        // Detaching matters because the anonymous listeners capture the activity, and the views
        // would otherwise keep it reachable.
        view7f0904ef.setOnClickListener(null);
        view7f0904ef = null;
        view7f090131.setOnClickListener(null);
        view7f090131 = null;
    }
}
