/*
 * Finds and assigns every view field of LiteracyTaskActivity from a root view and attaches click
 * handlers to both buttons, each of which calls onViewClicked. The button views are also kept in
 * fields of this binding so that unbind can detach their listeners. unbind nulls every field on
 * the activity, and it can run only once.
 */
package com.galrovo.qysh.ui.activity.task;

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
import com.zhy.view.flowlayout.TagFlowLayout;

public class LiteracyTaskActivity_ViewBinding implements Unbinder {
    public LiteracyTaskActivity target;

    /**
     * Kept separately from the activity's fields so that unbind can still reach these views to
     * remove their listeners after those fields are set to null.
     */
    public View btnLeftTvView;
    public View btnRightTvView;

    @UiThread
    public LiteracyTaskActivity_ViewBinding(LiteracyTaskActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LiteracyTaskActivity_ViewBinding(final LiteracyTaskActivity target, View source) {
        this.target = target;

        View view;
        target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", HeaderView.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
        target.taskTypeTv = Utils.findRequiredViewAsType(source, R.id.task_type_tv, "field 'taskTypeTv'", TextView.class);
        target.mFlowlayout = Utils.findRequiredViewAsType(source, R.id.m_flowlayout, "field 'mFlowlayout'", TagFlowLayout.class);
        target.studyIv = Utils.findRequiredViewAsType(source, R.id.study_iv, "field 'studyIv'", ImageView.class);
        // A single lookup serves both the field and the click handler; the description names both
        // so that a missing view produces a clear error.
        view = Utils.findRequiredView(source, R.id.btn_left_tv, "field 'btnLeftTv' and method 'onViewClicked'");
        target.btnLeftTv = Utils.castView(view, R.id.btn_left_tv, "field 'btnLeftTv'", TextView.class);
        btnLeftTvView = view;
        // The debouncing listener ignores further clicks until the main thread re-enables clicks,
        // so a quick double tap does not call onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_right_tv, "field 'btnRightTv' and method 'onViewClicked'");
        target.btnRightTv = Utils.castView(view, R.id.btn_right_tv, "field 'btnRightTv'", TextView.class);
        btnRightTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", LinearLayout.class);
        target.completedIv = Utils.findRequiredViewAsType(source, R.id.completed_iv, "field 'completedIv'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LiteracyTaskActivity target = this.target;
        // Reading target into a local first lets the fields still be cleared after this.target is
        // set to null, which also makes a second call throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.headerView = null;
        target.nameTv = null;
        target.taskTypeTv = null;
        target.mFlowlayout = null;
        target.studyIv = null;
        target.btnLeftTv = null;
        target.btnRightTv = null;
        target.bottomLayout = null;
        target.completedIv = null;

        // Removing the listeners stops the views from keeping the activity alive through the
        // captured target after unbinding.
        btnLeftTvView.setOnClickListener(null);
        btnLeftTvView = null;
        btnRightTvView.setOnClickListener(null);
        btnRightTvView = null;
    }
}
