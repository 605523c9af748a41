/*
 * Connects AchievementCenterActivity's annotated view fields and its onClick handler to views
 * found under a root view, and undoes that on unbind. The one-argument constructor uses the
 * activity window's decor view as that root. The second constructor looks up each required id,
 * casts the view to the field's type and, for the five clickable ids, keeps the view and attaches
 * a debouncing listener that forwards to target.onClick. unbind nulls the activity's fields and
 * detaches those five listeners, and it can succeed only once per binding.
 */
package com.galrovo.qysh.ui.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrovo.qysh.R;
import com.galrovo.qysh.widget.MRatingBar;

public class AchievementCenterActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind and null afterwards; unbind uses that null to detect a second call.
     */
    public AchievementCenterActivity target;

    /**
     * Clickable views are kept here as well as in the activity so that unbind can still reach them
     * to remove their listeners.
     */
    public View backIvView;

    public View rightTvView;

    public View labelAllTvView;
    public View labelPermanentMedalTvView;
    public View labelSemesterMedalTvView;

    @UiThread
    public AchievementCenterActivity_ViewBinding(AchievementCenterActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AchievementCenterActivity_ViewBinding(final AchievementCenterActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws with the description string in its message if the id is absent
        // from the layout, and castView does the same when the view is not of the expected class.
        view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onClick'");
        target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
        backIvView = view;
        // The debouncing listener ignores clicks that arrive before the main thread re-enables it
        // after the previous click, so a quick double tap runs onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.right_tv, "field 'rightTv' and method 'onClick'");
        target.rightTv = Utils.castView(view, R.id.right_tv, "field 'rightTv'", TextView.class);
        rightTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // Views without a click handler are looked up and cast in a single call and are not kept
        // by the binding.
        target.medalIv = Utils.findRequiredViewAsType(source, R.id.medal_iv, "field 'medalIv'", ImageView.class);
        target.medalNameTv = Utils.findRequiredViewAsType(source, R.id.medal_name_tv, "field 'medalNameTv'", TextView.class);
        target.tipTv = Utils.findRequiredViewAsType(source, R.id.tip_tv, "field 'tipTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.label_all_tv, "field 'labelAllTv' and method 'onClick'");
        target.labelAllTv = Utils.castView(view, R.id.label_all_tv, "field 'labelAllTv'", TextView.class);
        labelAllTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.label_permanent_medal_tv, "field 'labelPermanentMedalTv' and method 'onClick'");
        target.labelPermanentMedalTv = Utils.castView(view, R.id.label_permanent_medal_tv, "field 'labelPermanentMedalTv'", TextView.class);
        labelPermanentMedalTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.label_semester_medal_tv, "field 'labelSemesterMedalTv' and method 'onClick'");
        target.labelSemesterMedalTv = Utils.castView(view, R.id.label_semester_medal_tv, "field 'labelSemesterMedalTv'", TextView.class);
        labelSemesterMedalTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.m_RecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.permanentMedalCountTv = Utils.findRequiredViewAsType(source, R.id.permanent_medal_count_tv, "field 'permanentMedalCountTv'", TextView.class);
        target.semesterMedalCountTv = Utils.findRequiredViewAsType(source, R.id.semester_medal_count_tv, "field 'semesterMedalCountTv'", TextView.class);
        target.levelBar = Utils.findRequiredViewAsType(source, R.id.level_bar, "field 'levelBar'", MRatingBar.class);
        target.contentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", RelativeLayout.class);
        target.dateTv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'dateTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AchievementCenterActivity target = this.target;
        // A second call throws instead of silently doing nothing, because target was set to null
        // by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first; the activity's fields below are then nulled through the local copy.
        this.target = null;

        target.backIv = null;
        target.rightTv = null;
        target.medalIv = null;
        target.medalNameTv = null;
        target.tipTv = null;
        target.labelAllTv = null;
        target.labelPermanentMedalTv = null;
        target.labelSemesterMedalTv = null;
        target.mRecyclerView = null;
        target.titleTv = null;
        target.permanentMedalCountTv = null;
        target.semesterMedalCountTv = null;
        target.levelBar = null;
        target.contentLayout = null;
        target.dateTv = null;

        // Listeners are removed before the references are dropped, so the views no longer call
        // into the activity after unbind.
        backIvView.setOnClickListener(null);
        backIvView = null;
        rightTvView.setOnClickListener(null);
        rightTvView = null;
        labelAllTvView.setOnClickListener(null);
        labelAllTvView = null;
        labelPermanentMedalTvView.setOnClickListener(null);
        labelPermanentMedalTvView = null;
        labelSemesterMedalTvView.setOnClickListener(null);
        labelSemesterMedalTvView = null;
    }
}
