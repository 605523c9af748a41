/*
 * Connects an AccumulationSearchActivity to its layout: it looks up each required view by id,
 * stores it in the activity's fields, and routes the return, search and clear-history buttons to
 * the activity's onViewClicked. The binding holds the activity and the three clickable views from
 * construction until unbind, which clears those fields and detaches the listeners.
 */
package com.galrovo.qysh.ui.activity.accumulat;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrovo.qysh.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

public class AccumulationSearchActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind, so it doubles as the "still bound" flag.
   */
  public AccumulationSearchActivity target;

  /**
   * These three click views are kept so unbind can detach their listeners later.
   */
  public View returnIvView;

  public View searchTvView;

  public View clearHistoryIvView;

  @UiThread
  public AccumulationSearchActivity_ViewBinding(AccumulationSearchActivity target) {
    // Searching from the window's decor view needs the activity's content to be set already, or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccumulationSearchActivity_ViewBinding(final AccumulationSearchActivity target,
      View source) {
    this.target = target;

    View view;
    // The quoted description appears in ButterKnife's exception if the id is missing or the view
    // has another type.
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'searchEt'", EditText.class);
    target.selectionRv = Utils.findRequiredViewAsType(source, R.id.selection_rv, "field 'selectionRv'", RecyclerView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.historyLayout = Utils.findRequiredViewAsType(source, R.id.history_layout, "field 'historyLayout'", LinearLayout.class);
    target.historyTagLayout = Utils.findRequiredViewAsType(source, R.id.history_tag_layout, "field 'historyTagLayout'", TagFlowLayout.class);
    target.resultLayout = Utils.findRequiredViewAsType(source, R.id.result_layout, "field 'resultLayout'", FrameLayout.class);
    // All three buttons share one handler, so onViewClicked must tell them apart by the clicked
    // view's id.
    view = Utils.findRequiredView(source, R.id.return_iv, "method 'onViewClicked'");
    returnIvView = view;
    // The listener captures the final target parameter, not the field, so it keeps the activity
    // reachable until unbind detaches it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_tv, "method 'onViewClicked'");
    searchTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.clear_history_iv, "method 'onViewClicked'");
    clearHistoryIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AccumulationSearchActivity target = this.target;
    // A second unbind fails here, because the field was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchEt = null;
    target.selectionRv = null;
    target.mRecyclerView = null;
    target.mSmartRefreshLayout = null;
    target.historyLayout = null;
    target.historyTagLayout = null;
    target.resultLayout = null;

    // Detaching the listeners drops their captured references to the activity.
    returnIvView.setOnClickListener(null);
    returnIvView = null;
    searchTvView.setOnClickListener(null);
    searchTvView = null;
    clearHistoryIvView.setOnClickListener(null);
    clearHistoryIvView = null;
  }
}
