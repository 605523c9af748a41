/*
 * Connects the views of AccumulatedDetailActivity's layout to that activity's fields, and sends
 * clicks on seven of them to its onViewClicked method. The constructor looks up each view by
 * resource id under a root view and assigns it to the matching field on the activity. For each
 * clickable view it installs a listener and also keeps the view in a field of this object. unbind
 * later nulls every activity field and removes those listeners. The object can be unbound only
 * once, because unbind clears target and a second call finds it null and throws.
 */
package com.galrovo.qysh.ui.activity.accumulat;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrovo.qysh.R;
import com.galrovo.qysh.widget.HeaderView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

public class AccumulatedDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value here is how unbind detects that
   * bindings were already cleared.
   */
  public AccumulatedDetailActivity target;

  /**
   * Kept here as well as in target.filterTv because unbind nulls the activity's fields before it
   * removes listeners, and still needs this reference to do so.
   */
  public View filterTvView;

  /**
   * Like filterTvView, each of these view fields exists only so unbind can reach the view after
   * the activity's own field has been cleared.
   */
  public View accumulatedTabLayoutView;

  public View studyingTabLayoutView;

  public View accumulateTabLayoutView;

  public View commitTvView;

  public View resetTvView;

  public View gradeLayoutView;

  /**
   * Uses the window's decor view as the search root, so every id in the activity's window can be
   * found; the content must already be inflated, or the required lookups fail.
   */
  @UiThread
  public AccumulatedDetailActivity_ViewBinding(AccumulatedDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against an explicit root, so any view whose subtree holds all the listed ids works as
   * source.
   */
  @UiThread
  public AccumulatedDetailActivity_ViewBinding(final AccumulatedDetailActivity target,
      View source) {
    this.target = target;

    // Reused for each of the seven clickable views: it holds the found view while it is cast,
    // stored and given a listener.
    View view;
    // A required lookup throws IllegalStateException if the id is absent under source or the view
    // is not of the requested class; the quoted text names the field in that message.
    target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", HeaderView.class);
    target.gradeTv = Utils.findRequiredViewAsType(source, R.id.grade_tv, "field 'gradeTv'", TextView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    // The description names both the field and the click method, so a missing view's error points
    // at both bindings.
    view = Utils.findRequiredView(source, R.id.filter_tv, "field 'filterTv' and method 'onViewClicked'");
    target.filterTv = Utils.castView(view, R.id.filter_tv, "field 'filterTv'", TextView.class);
    filterTvView = view;
    // DebouncingOnClickListener drops a click that comes before its re-enable step has run on the
    // main thread after the previous one, so a quick double tap calls doClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All seven clickable views share this one handler, so the activity must tell them apart
        // by clickedView's id.
        target.onViewClicked(clickedView);
      }
    });
    target.accumulatedTabTv = Utils.findRequiredViewAsType(source, R.id.accumulated_tab_tv, "field 'accumulatedTabTv'", TextView.class);
    // Bound as a plain View without a cast, so any view type at this id is accepted.
    target.accumulatedTabView = Utils.findRequiredView(source, R.id.accumulated_tab_view, "field 'accumulatedTabView'");
    view = Utils.findRequiredView(source, R.id.accumulated_tab_layout, "field 'accumulatedTabLayout' and method 'onViewClicked'");
    target.accumulatedTabLayout = Utils.castView(view, R.id.accumulated_tab_layout, "field 'accumulatedTabLayout'", LinearLayout.class);
    accumulatedTabLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.studyingTabTv = Utils.findRequiredViewAsType(source, R.id.studying_tab_tv, "field 'studyingTabTv'", TextView.class);
    target.studyingTabView = Utils.findRequiredView(source, R.id.studying_tab_view, "field 'studyingTabView'");
    view = Utils.findRequiredView(source, R.id.studying_tab_layout, "field 'studyingTabLayout' and method 'onViewClicked'");
    target.studyingTabLayout = Utils.castView(view, R.id.studying_tab_layout, "field 'studyingTabLayout'", LinearLayout.class);
    studyingTabLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.accumulateTabTv = Utils.findRequiredViewAsType(source, R.id.accumulate_tab_tv, "field 'accumulateTabTv'", TextView.class);
    target.accumulateTabView = Utils.findRequiredView(source, R.id.accumulate_tab_view, "field 'accumulateTabView'");
    view = Utils.findRequiredView(source, R.id.accumulate_tab_layout, "field 'accumulateTabLayout' and method 'onViewClicked'");
    target.accumulateTabLayout = Utils.castView(view, R.id.accumulate_tab_layout, "field 'accumulateTabLayout'", LinearLayout.class);
    accumulateTabLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The lookups from here on are independent, so their order is free; each throws on its own if
    // its id is absent.
    target.characterRecyclerView = Utils.findRequiredViewAsType(source, R.id.character_recyclerView, "field 'characterRecyclerView'", RecyclerView.class);
    // drawerLayout and drawerContent are bound here but get no listener; any opening or closing is
    // left to the activity.
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.drawerContent = Utils.findRequiredViewAsType(source, R.id.drawer_content, "field 'drawerContent'", LinearLayout.class);
    target.learningScopeTitleTv = Utils.findRequiredViewAsType(source, R.id.learning_scope_title_tv, "field 'learningScopeTitleTv'", TextView.class);
    target.learningScopeTv = Utils.findRequiredViewAsType(source, R.id.learning_scope_tv, "field 'learningScopeTv'", TextView.class);
    target.learningScopeRecyclerView = Utils.findRequiredViewAsType(source, R.id.learning_scope_RecyclerView, "field 'learningScopeRecyclerView'", RecyclerView.class);
    target.learningScopeLayout = Utils.findRequiredViewAsType(source, R.id.learning_scope_layout, "field 'learningScopeLayout'", LinearLayout.class);
    target.wayTitleTv = Utils.findRequiredViewAsType(source, R.id.way_title_tv, "field 'wayTitleTv'", TextView.class);
    target.wayTv = Utils.findRequiredViewAsType(source, R.id.way_tv, "field 'wayTv'", TextView.class);
    target.wayRecyclerView = Utils.findRequiredViewAsType(source, R.id.way_RecyclerView, "field 'wayRecyclerView'", RecyclerView.class);
    target.wayLayout = Utils.findRequiredViewAsType(source, R.id.way_layout, "field 'wayLayout'", LinearLayout.class);
    target.typeTitleTv = Utils.findRequiredViewAsType(source, R.id.type_title_tv, "field 'typeTitleTv'", TextView.class);
    target.typeTv = Utils.findRequiredViewAsType(source, R.id.type_tv, "field 'typeTv'", TextView.class);
    target.typeRecyclerView = Utils.findRequiredViewAsType(source, R.id.type_RecyclerView, "field 'typeRecyclerView'", RecyclerView.class);
    target.typeLayout = Utils.findRequiredViewAsType(source, R.id.type_layout, "field 'typeLayout'", LinearLayout.class);
    target.textTitleTv = Utils.findRequiredViewAsType(source, R.id.text_title_tv, "field 'textTitleTv'", TextView.class);
    target.textTv = Utils.findRequiredViewAsType(source, R.id.text_tv, "field 'textTv'", TextView.class);
    target.textRecyclerView = Utils.findRequiredViewAsType(source, R.id.text_RecyclerView, "field 'textRecyclerView'", RecyclerView.class);
    target.textLayout = Utils.findRequiredViewAsType(source, R.id.text_layout, "field 'textLayout'", LinearLayout.class);
    // commitTv is one of only seven views given a click listener; changing which views are
    // clickable means changing both this constructor and unbind.
    view = Utils.findRequiredView(source, R.id.commit_tv, "field 'commitTv' and method 'onViewClicked'");
    target.commitTv = Utils.castView(view, R.id.commit_tv, "field 'commitTv'", TextView.class);
    commitTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // wordFlowLayout is requested as TagFlowLayout, so the view at this id must be that class or a
    // subclass, or the cast fails.
    target.wordFlowLayout = Utils.findRequiredViewAsType(source, R.id.word_flow_layout, "field 'wordFlowLayout'", TagFlowLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.m_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.noDataIv = Utils.findRequiredViewAsType(source, R.id.no_data_iv, "field 'noDataIv'", ImageView.class);
    target.noDataTv = Utils.findRequiredViewAsType(source, R.id.no_data_tv, "field 'noDataTv'", TextView.class);
    target.noDataTv2 = Utils.findRequiredViewAsType(source, R.id.no_data_tv2, "field 'noDataTv2'", TextView.class);
    target.noDataRefreshTv = Utils.findRequiredViewAsType(source, R.id.no_data_refresh_tv, "field 'noDataRefreshTv'", TextView.class);
    target.mNoDataLt = Utils.findRequiredViewAsType(source, R.id.m_no_data_lt, "field 'mNoDataLt'", RelativeLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // mEmptyView, like the tab indicator views, is bound as a plain View with no type check.
    target.mEmptyView = Utils.findRequiredView(source, R.id.m_empty_view, "field 'mEmptyView'");
    view = Utils.findRequiredView(source, R.id.reset_tv, "field 'resetTv' and method 'onViewClicked'");
    target.resetTv = Utils.castView(view, R.id.reset_tv, "field 'resetTv'", TextView.class);
    resetTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // gradeIv is only stored, while its container gradeLayout just below gets the click listener.
    target.gradeIv = Utils.findRequiredViewAsType(source, R.id.grade_iv, "field 'gradeIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.grade_layout, "field 'gradeLayout' and method 'onViewClicked'");
    target.gradeLayout = Utils.castView(view, R.id.grade_layout, "field 'gradeLayout'", LinearLayout.class);
    gradeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  /**
   * Marked CallSuper, so an overriding unbind must still call this one for the fields and
   * listeners to be released.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local before the field is cleared, so the rest of the method can still reach the
    // activity.
    AccumulatedDetailActivity target = this.target;
    // A second unbind, or one after a failed bind that left target unset, ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that any later call fails at the check above, even if this method throws
    // partway.
    this.target = null;

    // After these assignments any activity code that touches these fields will hit a
    // NullPointerException, so the activity must not use them once unbound.
    target.headerView = null;
    target.gradeTv = null;
    target.nameTv = null;
    target.filterTv = null;
    target.accumulatedTabTv = null;
    target.accumulatedTabView = null;
    target.accumulatedTabLayout = null;
    target.studyingTabTv = null;
    target.studyingTabView = null;
    target.studyingTabLayout = null;
    target.accumulateTabTv = null;
    target.accumulateTabView = null;
    target.accumulateTabLayout = null;
    target.characterRecyclerView = null;
    target.drawerLayout = null;
    target.drawerContent = null;
    target.learningScopeTitleTv = null;
    target.learningScopeTv = null;
    target.learningScopeRecyclerView = null;
    target.learningScopeLayout = null;
    target.wayTitleTv = null;
    target.wayTv = null;
    target.wayRecyclerView = null;
    target.wayLayout = null;
    target.typeTitleTv = null;
    target.typeTv = null;
    target.typeRecyclerView = null;
    target.typeLayout = null;
    target.textTitleTv = null;
    target.textTv = null;
    target.textRecyclerView = null;
    target.textLayout = null;
    target.commitTv = null;
    target.wordFlowLayout = null;
    target.mRecyclerView = null;
    target.noDataIv = null;
    target.noDataTv = null;
    target.noDataTv2 = null;
    target.noDataRefreshTv = null;
    target.mNoDataLt = null;
    target.refreshLayout = null;
    target.mEmptyView = null;
    target.resetTv = null;
    target.gradeIv = null;
    target.gradeLayout = null;

    // Each anonymous listener holds the final target parameter, so leaving it on a view would keep
    // the activity reachable through that view; removing it breaks that link.
    filterTvView.setOnClickListener(null);
    filterTvView = null;
    accumulatedTabLayoutView.setOnClickListener(null);
    accumulatedTabLayoutView = null;
    studyingTabLayoutView.setOnClickListener(null);
    studyingTabLayoutView = null;
    accumulateTabLayoutView.setOnClickListener(null);
    accumulateTabLayoutView = null;
    commitTvView.setOnClickListener(null);
    commitTvView = null;
    resetTvView.setOnClickListener(null);
    resetTvView = null;
    // gradeLayoutView is the last of the seven stored views; the set handled here must match the
    // set given listeners in the constructor.
    gradeLayoutView.setOnClickListener(null);
    gradeLayoutView = null;
  }
}
