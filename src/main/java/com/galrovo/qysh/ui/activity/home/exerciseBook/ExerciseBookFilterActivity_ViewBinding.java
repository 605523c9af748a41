/*
 * Connects ExerciseBookFilterActivity's annotated fields to views in its layout and routes clicks
 * on four of those views to its onClick. The constructor finds each view by id under a root view
 * and stores it in the activity. For each clickable view it also keeps the view in a view7f… field
 * and attaches a listener. unbind reverses all of this once: it nulls the activity's fields,
 * detaches the listeners and drops the held views, and a second call throws.
 */
package com.galrovo.qysh.ui.activity.home.exerciseBook;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrovo.qysh.R;
import com.galrovo.qysh.widget.HeaderView;
import com.galrovo.qysh.widget.MaxHeightRecyclerView;

public class ExerciseBookFilterActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity; set to null by unbind, which is how a repeat call is detected.
     */
    private ExerciseBookFilterActivity target;

    /**
     * Kept only so unbind can remove the click listeners from these exact views.
     */
    private View view7f090229;
    private View view7f09022a;
    private View view7f09013e;
    private View view7f0901fd;

    @UiThread
    public ExerciseBookFilterActivity_ViewBinding(ExerciseBookFilterActivity target) {
        // Uses the activity window's decor view as the search root, so the content layout must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ExerciseBookFilterActivity_ViewBinding(final ExerciseBookFilterActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws IllegalStateException naming the field when the id is
        // absent or the view has another type.
        target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", HeaderView.class);
        target.gradeTv = Utils.findRequiredViewAsType(source, R.id.grade_tv, "field 'gradeTv'", TextView.class);
        // A clickable view is looked up once and then cast for the field; its description names
        // both the field and onClick so a lookup failure points at both.
        view = Utils.findRequiredView(source, R.id.grade_iv, "field 'gradeIv' and method 'onClick'");
        target.gradeIv = Utils.castView(view, R.id.grade_iv, "field 'gradeIv'", ImageView.class);
        view7f090229 = view;
        // The debouncing listener filters rapid repeat clicks and passes the clicked view to
        // onClick, which switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.grade_layout, "field 'gradeLayout' and method 'onClick'");
        target.gradeLayout = Utils.castView(view, R.id.grade_layout, "field 'gradeLayout'", LinearLayout.class);
        view7f09022a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.m_RecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.commit_tv, "field 'commitTv' and method 'onClick'");
        target.commitTv = Utils.castView(view, R.id.commit_tv, "field 'commitTv'", TextView.class);
        view7f09013e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.filter_bg_View, "field 'filterBgView' and method 'onClick'");
        // filterBgView is declared as a plain View, so no cast is needed.
        target.filterBgView = view;
        view7f0901fd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.filterRecyclerView = Utils.findRequiredViewAsType(source, R.id.filter_RecyclerView, "field 'filterRecyclerView'", MaxHeightRecyclerView.class);
        target.filterContentLayout = Utils.findRequiredViewAsType(source, R.id.filter_content_Layout, "field 'filterContentLayout'", LinearLayout.class);
        target.filterLayout = Utils.findRequiredViewAsType(source, R.id.filter_Layout, "field 'filterLayout'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ExerciseBookFilterActivity target = this.target;
        // Reading target first and clearing it before anything else makes a second unbind fail
        // fast instead of touching released views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields stops the activity from holding views after unbinding.
        target.headerView = null;
        target.gradeTv = null;
        target.gradeIv = null;
        target.gradeLayout = null;
        target.mRecyclerView = null;
        target.commitTv = null;
        target.filterBgView = null;
        target.filterRecyclerView = null;
        target.filterContentLayout = null;
        target.filterLayout = null;

        // Removing the listeners drops each view's reference back to the activity through the
        // anonymous listener.
        view7f090229.setOnClickListener(null);
        view7f090229 = null;
        view7f09022a.setOnClickListener(null);
        view7f09022a = null;
        view7f09013e.setOnClickListener(null);
        view7f09013e = null;
        view7f0901fd.setOnClickListener(null);
        view7f0901fd = null;
    }
}
