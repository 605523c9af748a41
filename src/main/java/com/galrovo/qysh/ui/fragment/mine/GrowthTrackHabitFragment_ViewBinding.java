/*
 * Connects GrowthTrackHabitFragment's annotated fields to views in the inflated layout, then
 * releases them again. The constructor looks up each view by id under source, checks its type,
 * writes it into the target's field, and routes taps on the semester-average layout to the
 * fragment's onClick. unbind sets all those fields back to null and removes the listener. It must
 * run at most once, because the second call throws.
 */
package com.galrovo.qysh.ui.fragment.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrovo.qysh.R;
import com.galrovo.qysh.widget.SingleLineZoomTextView;
import com.galrovo.qysh.widget.mpandroidchart.ScrollBarChart;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GrowthTrackHabitFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled; unbind sets it to null, which marks the bindings as cleared.
   */
  public GrowthTrackHabitFragment target;

  /**
   * The one view that got a click listener, kept so unbind can remove it.
   */
  public View habitScoreSemesterAverageLayoutView;

  /**
   * Each required lookup fails with an exception whose text names the field if the id is missing
   * or the view has the wrong type. A layout that lacks any of these views therefore cannot bind.
   */
  @UiThread
  public GrowthTrackHabitFragment_ViewBinding(final GrowthTrackHabitFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup searches below source and casts to the field's declared type.
    target.dateTv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'dateTv'", TextView.class);
    target.habitScoreTitleTv = Utils.findRequiredViewAsType(source, R.id.habit_score_title_tv, "field 'habitScoreTitleTv'", TextView.class);
    target.habitScoreTv = Utils.findRequiredViewAsType(source, R.id.habit_score_tv, "field 'habitScoreTv'", SingleLineZoomTextView.class);
    target.habitPercentTv = Utils.findRequiredViewAsType(source, R.id.habit_percent_tv, "field 'habitPercentTv'", TextView.class);
    target.averageTv = Utils.findRequiredViewAsType(source, R.id.average_tv, "field 'averageTv'", TextView.class);
    // Fields declared as plain View need no cast, so they use the lookup without a type.
    target.formDividerV = Utils.findRequiredView(source, R.id.form_divider_v, "field 'formDividerV'");
    target.timeSortTitleTv = Utils.findRequiredViewAsType(source, R.id.time_sort_title_tv, "field 'timeSortTitleTv'", TextView.class);
    target.timeSortTv = Utils.findRequiredViewAsType(source, R.id.time_sort_tv, "field 'timeSortTv'", TextView.class);
    target.habitScoreFormTitleTv = Utils.findRequiredViewAsType(source, R.id.habit_score_form_title_tv, "field 'habitScoreFormTitleTv'", TextView.class);
    target.habitScoreFormTv = Utils.findRequiredViewAsType(source, R.id.habit_score_form_tv, "field 'habitScoreFormTv'", SingleLineZoomTextView.class);
    target.mBarChart = Utils.findRequiredViewAsType(source, R.id.mBarChart, "field 'mBarChart'", ScrollBarChart.class);
    target.taskOverPercentTv = Utils.findRequiredViewAsType(source, R.id.task_over_percent_tv, "field 'taskOverPercentTv'", TextView.class);
    target.taskCountTv = Utils.findRequiredViewAsType(source, R.id.task_count_tv, "field 'taskCountTv'", SingleLineZoomTextView.class);
    target.completePercentTv = Utils.findRequiredViewAsType(source, R.id.complete_percent_tv, "field 'completePercentTv'", TextView.class);
    target.lateCompletionTv = Utils.findRequiredViewAsType(source, R.id.late_completion_tv, "field 'lateCompletionTv'", SingleLineZoomTextView.class);
    target.notCompleteTv = Utils.findRequiredViewAsType(source, R.id.not_complete_tv, "field 'notCompleteTv'", SingleLineZoomTextView.class);
    target.taskTotalTimeTv = Utils.findRequiredViewAsType(source, R.id.task_total_time_tv, "field 'taskTotalTimeTv'", SingleLineZoomTextView.class);
    target.completeTimeTv = Utils.findRequiredViewAsType(source, R.id.complete_time_tv, "field 'completeTimeTv'", SingleLineZoomTextView.class);
    target.stopTimesTv = Utils.findRequiredViewAsType(source, R.id.stop_times_tv, "field 'stopTimesTv'", SingleLineZoomTextView.class);
    target.stopTimeTv = Utils.findRequiredViewAsType(source, R.id.stop_time_tv, "field 'stopTimeTv'", SingleLineZoomTextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.habitRecyclerView = Utils.findRequiredViewAsType(source, R.id.habit_RecyclerView, "field 'habitRecyclerView'", RecyclerView.class);
    target.habitScoreAllTv = Utils.findRequiredViewAsType(source, R.id.habit_score_all_tv, "field 'habitScoreAllTv'", SingleLineZoomTextView.class);
    target.habitScoreAverageTv = Utils.findRequiredViewAsType(source, R.id.habit_score_average_tv, "field 'habitScoreAverageTv'", SingleLineZoomTextView.class);
    target.habitScoreSemesterAverageTv = Utils.findRequiredViewAsType(source, R.id.habit_score_semester_average_tv, "field 'habitScoreSemesterAverageTv'", SingleLineZoomTextView.class);
    target.topScoreLayout = Utils.findRequiredViewAsType(source, R.id.top_score_layout, "field 'topScoreLayout'", LinearLayout.class);
    target.triangleView = Utils.findRequiredView(source, R.id.triangle_view, "field 'triangleView'");
    // Found once and used twice, for the field and for the click listener, so the error text names
    // both.
    view = Utils.findRequiredView(source, R.id.habit_score_semester_average_layout, "field 'habitScoreSemesterAverageLayout' and method 'onClick'");
    target.habitScoreSemesterAverageLayout = Utils.castView(view, R.id.habit_score_semester_average_layout, "field 'habitScoreSemesterAverageLayout'", LinearLayout.class);
    habitScoreSemesterAverageLayoutView = view;
    // The debouncing listener drops quick repeat taps, so a double tap opens the questionnaire at
    // most once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick();
      }
    });
  }

  /**
   * Sets every field to null so the fragment holds no views after its view is destroyed.
   */
  @Override
  @CallSuper
  public void unbind() {
    GrowthTrackHabitFragment target = this.target;
    // A second call finds target already null and throws, so binding and unbinding stay paired one
    // to one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a failure later in this method still leaves the
    // object marked as unbound.
    this.target = null;

    target.dateTv = null;
    target.habitScoreTitleTv = null;
    target.habitScoreTv = null;
    target.habitPercentTv = null;
    target.averageTv = null;
    target.formDividerV = null;
    target.timeSortTitleTv = null;
    target.timeSortTv = null;
    target.habitScoreFormTitleTv = null;
    target.habitScoreFormTv = null;
    target.mBarChart = null;
    target.taskOverPercentTv = null;
    target.taskCountTv = null;
    target.completePercentTv = null;
    target.lateCompletionTv = null;
    target.notCompleteTv = null;
    target.taskTotalTimeTv = null;
    target.completeTimeTv = null;
    target.stopTimesTv = null;
    target.stopTimeTv = null;
    target.mRecyclerView = null;
    target.refreshLayout = null;
    target.habitRecyclerView = null;
    target.habitScoreAllTv = null;
    target.habitScoreAverageTv = null;
    target.habitScoreSemesterAverageTv = null;
    target.topScoreLayout = null;
    target.triangleView = null;
    target.habitScoreSemesterAverageLayout = null;

    // The listener holds the target, so removing it keeps a still-living view from keeping the
    // fragment alive.
    habitScoreSemesterAverageLayoutView.setOnClickListener(null);
    habitScoreSemesterAverageLayoutView = null;
  }
}
