/*
 * Fills PlanListActivity's header, tab strip, grade label, arrow, pager and shadow fields from the
 * layout by id. It also routes clicks on the grade layout to onViewClicked through a debouncing
 * listener. unbind clears those fields and the listener, and may run only once.
 */
package com.galrovo.qysh.ui.activity.dailyaccumulation;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrovo.qysh.R;
import com.galrovo.qysh.widget.HeaderView;

public class PlanListActivity_ViewBinding implements Unbinder {
  public PlanListActivity target;

  /**
   * The grade layout has no field on the activity, so the binder keeps it here to detach its
   * listener in unbind.
   */
  public View gradeLayoutView;

  @UiThread
  public PlanListActivity_ViewBinding(PlanListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlanListActivity_ViewBinding(final PlanListActivity target, View source) {
    this.target = target;

    View view;
    target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", HeaderView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.gradeTv = Utils.findRequiredViewAsType(source, R.id.grade_tv, "field 'gradeTv'", TextView.class);
    target.arrowIv = Utils.findRequiredViewAsType(source, R.id.arrow_iv, "field 'arrowIv'", ImageView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
    target.shadowV = Utils.findRequiredView(source, R.id.shadow_v, "field 'shadowV'");
    // Only a method is bound to this id. If grade_layout is missing, the lookup throws with a
    // message naming onViewClicked.
    view = Utils.findRequiredView(source, R.id.grade_layout, "method 'onViewClicked'");
    gradeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PlanListActivity target = this.target;
    // Throws on a second call because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerView = null;
    target.tabLayout = null;
    target.mRecyclerView = null;
    target.gradeTv = null;
    target.arrowIv = null;
    target.mViewPager = null;
    target.shadowV = null;

    // Removes the click listener, which holds a reference to the activity.
    gradeLayoutView.setOnClickListener(null);
    gradeLayoutView = null;
  }
}
