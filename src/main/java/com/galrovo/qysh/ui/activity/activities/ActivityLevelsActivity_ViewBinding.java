/*
 * Binds the views of an ActivityLevelsActivity layout to its fields and sends clicks on the
 * ranking and winners-list images to target.onClick. The constructor looks up each view by ID
 * under a root view. A missing view or a view of the wrong type makes the lookup throw, and the
 * error message names the field. The two clickable views are also kept in fields of this binding.
 * That lets unbind remove their listeners after it has cleared the target's fields. unbind works
 * once, and any later call throws.
 */
package com.galrovo.qysh.ui.activity.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrovo.qysh.R;
import com.galrovo.qysh.widget.HeaderView;

public class ActivityLevelsActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind. A null value means the bindings are already
   * cleared, which is what the guard in unbind checks.
   */
  public ActivityLevelsActivity target;

  /**
   * Holds the view that carries the ranking click listener, so unbind can detach it after the
   * target's own field is nulled.
   */
  public View rankingIvView;

  public View winnersListIvView;

  @UiThread
  public ActivityLevelsActivity_ViewBinding(ActivityLevelsActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityLevelsActivity_ViewBinding(final ActivityLevelsActivity target, View source) {
    this.target = target;

    View view;
    target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", HeaderView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.m_RecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.bottomIv = Utils.findRequiredViewAsType(source, R.id.bottom_iv, "field 'bottomIv'", ImageView.class);
    // The raw View is fetched once and then cast, so the same object fills the target field and
    // receives the click listener.
    view = Utils.findRequiredView(source, R.id.ranking_iv, "field 'rankingIv' and method 'onClick'");
    target.rankingIv = Utils.castView(view, R.id.ranking_iv, "field 'rankingIv'", ImageView.class);
    rankingIvView = view;
    // Both listeners forward to the same target.onClick, which has to tell the two images apart by
    // the clicked view's ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.winners_list_iv, "field 'winnersListIv' and method 'onClick'");
    target.winnersListIv = Utils.castView(view, R.id.winners_list_iv, "field 'winnersListIv'", ImageView.class);
    winnersListIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityLevelsActivity target = this.target;
    // A second unbind finds target null and throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerView = null;
    target.mRecyclerView = null;
    target.bottomIv = null;
    target.rankingIv = null;
    target.winnersListIv = null;
    target.bottomLayout = null;

    // Listeners are removed as well as nulled, so the views stop holding the anonymous listeners
    // that reference the old target.
    rankingIvView.setOnClickListener(null);
    rankingIvView = null;
    winnersListIvView.setOnClickListener(null);
    winnersListIvView = null;
  }
}
