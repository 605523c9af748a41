/*
 * Connects the detail activity to its layout. The constructor looks up each view by id and stores
 * it in the activity's public fields. It also attaches click listeners to the commit and ranking
 * views, which forward to onViewClicked. Those two views are kept here as well, so unbind can
 * detach their listeners after nulling every field it set. A binding serves one bind and unbind
 * cycle, and a second unbind throws.
 */
package com.galrovo.qysh.ui.activity.feihualing;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrovo.qysh.R;
import com.galrovo.qysh.widget.HeaderView;
import com.galrovo.qysh.widget.StrokeTextView;

public class FeihualingLevelsWordsDetailActivity_ViewBinding implements Unbinder {
  public FeihualingLevelsWordsDetailActivity target;

  public View commitTvView;
  public View rankingListTvView;

  @UiThread
  public FeihualingLevelsWordsDetailActivity_ViewBinding(
      FeihualingLevelsWordsDetailActivity target) {
    // With no explicit root, views are searched under the window's decor view, which holds the
    // whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeihualingLevelsWordsDetailActivity_ViewBinding(final FeihualingLevelsWordsDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup fails at once if the id is missing from the layout or the view has a
    // different class, so layout edits must keep these ids and types.
    target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", HeaderView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
    target.recordTv = Utils.findRequiredViewAsType(source, R.id.record_tv, "field 'recordTv'", TextView.class);
    target.startLayout = Utils.findRequiredViewAsType(source, R.id.start_layout, "field 'startLayout'", LinearLayout.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", LinearLayout.class);
    target.tipTv = Utils.findRequiredViewAsType(source, R.id.tip_tv, "field 'tipTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.commit_tv, "field 'commitTv' and method 'onViewClicked'");
    target.commitTv = Utils.castView(view, R.id.commit_tv, "field 'commitTv'", StrokeTextView.class);
    // Kept so unbind can remove this listener even after the target's commitTv field has been
    // cleared.
    commitTvView = view;
    // The debouncing listener filters out rapid repeat taps, so a quick double tap does not run
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ranking_list_tv, "field 'rankingListTv' and method 'onViewClicked'");
    target.rankingListTv = Utils.castView(view, R.id.ranking_list_tv, "field 'rankingListTv'", LinearLayout.class);
    rankingListTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FeihualingLevelsWordsDetailActivity target = this.target;
    // target is nulled before the fields are cleared, so any later call to unbind fails on this
    // check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerView = null;
    target.contentTv = null;
    target.recordTv = null;
    target.startLayout = null;
    target.contentLayout = null;
    target.tipTv = null;
    target.commitTv = null;
    target.rankingListTv = null;

    commitTvView.setOnClickListener(null);
    commitTvView = null;
    rankingListTvView.setOnClickListener(null);
    rankingListTvView = null;
  }
}
