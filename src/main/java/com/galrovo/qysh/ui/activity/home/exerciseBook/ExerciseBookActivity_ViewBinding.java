/*
 * Connects ExerciseBookActivity's annotated fields to the views in its layout and routes clicks on
 * the type row, the arrow and the filter row to target.onClick. The constructor looks up each view
 * by id and casts it, failing with the quoted field name if a view is missing or has the wrong
 * type. unbind reverses this once, nulling the fields and detaching the listeners.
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

public class ExerciseBookActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, so a second unbind finds null and throws.
     */
    public ExerciseBookActivity target;

    /**
     * The clickable views are kept here so unbind can remove their listeners after the target's
     * own fields have been cleared.
     */
    public View classTypeLayoutView;
    public View downIvView;
    public View textFilterLayoutView;

    @UiThread
    public ExerciseBookActivity_ViewBinding(ExerciseBookActivity target) {
        // Uses the window's decor view as the root, so any id in the activity's content can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ExerciseBookActivity_ViewBinding(final ExerciseBookActivity target, View source) {
        this.target = target;

        View view;
        target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", HeaderView.class);
        target.classTypeTv = Utils.findRequiredViewAsType(source, R.id.class_type_tv, "field 'classTypeTv'", TextView.class);
        target.classTypeIv = Utils.findRequiredViewAsType(source, R.id.class_type_iv, "field 'classTypeIv'", ImageView.class);
        // findRequiredView followed by castView, instead of findRequiredViewAsType, keeps the
        // plain View for both the listener and the stored field.
        view = Utils.findRequiredView(source, R.id.class_type_layout, "field 'classTypeLayout' and method 'onClick'");
        target.classTypeLayout = Utils.castView(view, R.id.class_type_layout, "field 'classTypeLayout'", RelativeLayout.class);
        classTypeLayoutView = view;
        // DebouncingOnClickListener ignores repeated clicks in quick succession, so a double tap
        // does not open two dialogs or two screens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.gradeTv = Utils.findRequiredViewAsType(source, R.id.grade_tv, "field 'gradeTv'", TextView.class);
        target.unitTv = Utils.findRequiredViewAsType(source, R.id.unit_tv, "field 'unitTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.down_iv, "field 'downIv' and method 'onClick'");
        target.downIv = Utils.castView(view, R.id.down_iv, "field 'downIv'", ImageView.class);
        downIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.text_filter_layout, "field 'textFilterLayout' and method 'onClick'");
        target.textFilterLayout = Utils.castView(view, R.id.text_filter_layout, "field 'textFilterLayout'", LinearLayout.class);
        textFilterLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.m_RecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ExerciseBookActivity target = this.target;
        // A second call would find target already cleared, so it fails here instead.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.headerView = null;
        target.classTypeTv = null;
        target.classTypeIv = null;
        target.classTypeLayout = null;
        target.gradeTv = null;
        target.unitTv = null;
        target.downIv = null;
        target.textFilterLayout = null;
        target.mRecyclerView = null;

        // Each listener holds the target, so clearing them releases the activity.
        classTypeLayoutView.setOnClickListener(null);
        classTypeLayoutView = null;
        downIvView.setOnClickListener(null);
        downIvView = null;
        textFilterLayoutView.setOnClickListener(null);
        textFilterLayoutView = null;
    }
}
