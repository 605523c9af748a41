/*
 * Connects GrowthTrackActivity's view fields to the views in its layout and routes taps on the
 * seven labels to its onClick, then undoes all of it in unbind. The constructor looks up each view
 * by id under the given root and stores it in the activity's field. For each clickable view it
 * also keeps a reference here, so unbind can clear the listener later. unbind nulls the activity's
 * fields and this object's references, and may run only once per binding.
 */
package com.galrovo.qysh.ui.activity.mine;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrovo.qysh.R;
import com.galrovo.qysh.widget.HeaderView;

public class GrowthTrackActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    public GrowthTrackActivity target;

    /**
     * Held so unbind can detach the click listener after the activity's field has already been
     * cleared.
     */
    public View allTvView;
    public View taskTvView;
    public View accumulateTvView;
    public View habitTvView;
    public View languageCompetenceTvView;
    public View voiceTvView;
    public View writingTvView;

    @UiThread
    public GrowthTrackActivity_ViewBinding(GrowthTrackActivity target) {
        // Searches the whole window's view tree, so the activity's layout must already be set when
        // this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GrowthTrackActivity_ViewBinding(GrowthTrackActivity target, View source) {
        this.target = target;

        // The required-view lookups fail at once if the id is absent under source, and the
        // description string names the field in that error; castView fails the same way when the
        // view is not a TextView.
        target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", HeaderView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.all_tv, "field 'allTv' and method 'onClick'");
        target.allTv = Utils.castView(view, R.id.all_tv, "field 'allTv'", TextView.class);
        allTvView = view;
        // DebouncingOnClickListener keeps a burst of rapid taps from reaching onClick more than
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // All seven labels share this one handler; onClick tells them apart by view id.
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.task_tv, "field 'taskTv' and method 'onClick'");
        target.taskTv = Utils.castView(view, R.id.task_tv, "field 'taskTv'", TextView.class);
        taskTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.accumulate_tv, "field 'accumulateTv' and method 'onClick'");
        target.accumulateTv = Utils.castView(view, R.id.accumulate_tv, "field 'accumulateTv'", TextView.class);
        accumulateTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.habit_tv, "field 'habitTv' and method 'onClick'");
        target.habitTv = Utils.castView(view, R.id.habit_tv, "field 'habitTv'", TextView.class);
        habitTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.language_competence_tv, "field 'languageCompetenceTv' and method 'onClick'");
        target.languageCompetenceTv = Utils.castView(view, R.id.language_competence_tv, "field 'languageCompetenceTv'", TextView.class);
        languageCompetenceTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.voice_tv, "field 'voiceTv' and method 'onClick'");
        target.voiceTv = Utils.castView(view, R.id.voice_tv, "field 'voiceTv'", TextView.class);
        voiceTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.writing_tv, "field 'writingTv' and method 'onClick'");
        target.writingTv = Utils.castView(view, R.id.writing_tv, "field 'writingTv'", TextView.class);
        writingTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // The pager has no click handler, so only its field is assigned.
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.m_ViewPager, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GrowthTrackActivity target = this.target;
        // A second call throws instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing these fields means the activity no longer holds its views after unbinding.
        target.headerView = null;
        target.allTv = null;
        target.taskTv = null;
        target.accumulateTv = null;
        target.habitTv = null;
        target.languageCompetenceTv = null;
        target.voiceTv = null;
        target.writingTv = null;
        target.mViewPager = null;

        // Each listener is removed before the view reference is dropped, so the view no longer
        // refers back to the activity.
        allTvView.setOnClickListener(null);
        allTvView = null;
        taskTvView.setOnClickListener(null);
        taskTvView = null;
        accumulateTvView.setOnClickListener(null);
        accumulateTvView = null;
        habitTvView.setOnClickListener(null);
        habitTvView = null;
        languageCompetenceTvView.setOnClickListener(null);
        languageCompetenceTvView = null;
        voiceTvView.setOnClickListener(null);
        voiceTvView = null;
        writingTvView.setOnClickListener(null);
        writingTvView = null;
    }
}
