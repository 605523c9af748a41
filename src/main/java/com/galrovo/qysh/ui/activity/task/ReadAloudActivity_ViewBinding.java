/*
 * Wires the read-aloud activity to its layout. The constructor looks up each required view in the
 * source view, stores it in the activity's fields, and gives the tip text and the record area
 * debouncing click listeners that call onViewClicked. unbind reverses this once: it clears every
 * field and detaches both listeners.
 */
package com.galrovo.qysh.ui.activity.task;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrovo.qysh.R;
import com.galrovo.qysh.widget.HeaderView;

public class ReadAloudActivity_ViewBinding implements Unbinder {
    private ReadAloudActivity target;

    /**
     * The two clickable views are kept so unbind can remove their listeners.
     */
    private View view7f0905bd;
    private View view7f090453;

    @UiThread
    public ReadAloudActivity_ViewBinding(ReadAloudActivity target) {
        // With no source given, the window's decor view is searched for all the ids.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ReadAloudActivity_ViewBinding(final ReadAloudActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or has the wrong type, naming the
        // field in the message.
        target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", HeaderView.class);
        // tip_tv is found and cast in two steps because the same view also gets a click listener.
        view = Utils.findRequiredView(source, R.id.tip_tv, "field 'tipTv' and method 'onViewClicked'");
        target.tipTv = Utils.castView(view, R.id.tip_tv, "field 'tipTv'", TextView.class);
        view7f0905bd = view;
        // The debouncing listener drops rapid repeat taps before they reach onViewClicked, so a
        // double tap cannot toggle recording twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.textSwitch = Utils.findRequiredViewAsType(source, R.id.text_switch, "field 'textSwitch'", Switch.class);
        target.taskTextTv = Utils.findRequiredViewAsType(source, R.id.task_text_tv, "field 'taskTextTv'", TextView.class);
        target.noTextLayout = Utils.findRequiredViewAsType(source, R.id.no_text_layout, "field 'noTextLayout'", LinearLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.m_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.textLayout = Utils.findRequiredViewAsType(source, R.id.text_layout, "field 'textLayout'", LinearLayout.class);
        target.recordIv = Utils.findRequiredViewAsType(source, R.id.record_iv, "field 'recordIv'", ImageView.class);
        target.recordTv = Utils.findRequiredViewAsType(source, R.id.record_tv, "field 'recordTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.record_layout, "field 'recordLayout' and method 'onViewClicked'");
        target.recordLayout = Utils.castView(view, R.id.record_layout, "field 'recordLayout'", LinearLayout.class);
        view7f090453 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
        target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ReadAloudActivity target = this.target;
        // target is nulled before the fields are cleared, so a second unbind throws instead of
        // repeating the work.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.headerView = null;
        target.tipTv = null;
        target.textSwitch = null;
        target.taskTextTv = null;
        target.noTextLayout = null;
        target.mRecyclerView = null;
        target.textLayout = null;
        target.recordIv = null;
        target.recordTv = null;
        target.recordLayout = null;
        target.timeTv = null;
        target.contentTv = null;

        // Removing the listeners means the views no longer hold callbacks into the unbound
        // activity.
        view7f0905bd.setOnClickListener(null);
        view7f0905bd = null;
        view7f090453.setOnClickListener(null);
        view7f090453 = null;
    }
}
