/*
 * Binds the fight screen's layout views into the activity's fields and sends clicks on the avatar,
 * the record icon and the record layout to the activity's onViewClicked. The constructor does
 * every lookup in one pass, and a required view that is missing from the layout makes ButterKnife
 * throw at that point. unbind reverses the work by clearing the fields and detaching the three
 * listeners, and it can run only once per binding.
 */
package com.galrovo.qysh.ui.activity.feihualing;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrovo.qysh.R;
import com.galrovo.qysh.widget.HeaderView;
import com.galrovo.qysh.widget.StrokeTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public class FeihualingFightActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views; set in the constructor and cleared by unbind, which treats
   * null as already unbound.
   */
  public FeihualingFightActivity target;

  /**
   * Each clickable view is kept here and in the two fields below so unbind can detach the listener
   * installed on it.
   */
  public View mAvatarIvClickView;

  public View recordIvClickView;

  public View recordLayoutClickView;

  @UiThread
  public FeihualingFightActivity_ViewBinding(FeihualingFightActivity target) {
    // Uses the window's decor view as the search root, so each ID is looked up across the whole
    // window; the content view must already be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeihualingFightActivity_ViewBinding(final FeihualingFightActivity target, View source) {
    this.target = target;

    target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", HeaderView.class);
    target.topBgIv = Utils.findRequiredViewAsType(source, R.id.top_bg_iv, "field 'topBgIv'", ImageView.class);
    View view;
    // A clickable view is fetched as a plain View, cast into its field and then given a listener;
    // the description string names both field and method so an error points at both.
    view = Utils.findRequiredView(source, R.id.m_avatar_iv, "field 'mAvatarIv' and method 'onViewClicked'");
    target.mAvatarIv = Utils.castView(view, R.id.m_avatar_iv, "field 'mAvatarIv'", CircleImageView.class);
    mAvatarIvClickView = view;
    // The debouncing listener drops rapid repeat clicks and passes the clicked view on, so one
    // onViewClicked can tell the three sources apart by ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.m_name_tv, "field 'mNameTv'", TextView.class);
    target.mLevelsTv = Utils.findRequiredViewAsType(source, R.id.m_levels_tv, "field 'mLevelsTv'", TextView.class);
    target.vsIv = Utils.findRequiredViewAsType(source, R.id.vs_iv, "field 'vsIv'", ImageView.class);
    target.rivalNameTv = Utils.findRequiredViewAsType(source, R.id.rival_name_tv, "field 'rivalNameTv'", TextView.class);
    target.rivalLevelsTv = Utils.findRequiredViewAsType(source, R.id.rival_levels_tv, "field 'rivalLevelsTv'", TextView.class);
    target.rivalAvatarIv = Utils.findRequiredViewAsType(source, R.id.rival_avatar_iv, "field 'rivalAvatarIv'", CircleImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.m_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.countDownTv = Utils.findRequiredViewAsType(source, R.id.count_down_tv, "field 'countDownTv'", StrokeTextView.class);
    target.rivalAnswerTipTv = Utils.findRequiredViewAsType(source, R.id.rival_answer_tip_tv, "field 'rivalAnswerTipTv'", StrokeTextView.class);
    target.trainingTipTv = Utils.findRequiredViewAsType(source, R.id.training_tip_tv, "field 'trainingTipTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.record_iv, "field 'recordIv' and method 'onViewClicked'");
    target.recordIv = Utils.castView(view, R.id.record_iv, "field 'recordIv'", ImageView.class);
    recordIvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recordTv = Utils.findRequiredViewAsType(source, R.id.record_tv, "field 'recordTv'", StrokeTextView.class);
    view = Utils.findRequiredView(source, R.id.record_layout, "field 'recordLayout' and method 'onViewClicked'");
    target.recordLayout = Utils.castView(view, R.id.record_layout, "field 'recordLayout'", LinearLayout.class);
    recordLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FeihualingFightActivity target = this.target;
    // target is read and nulled before any field is touched, so a second unbind throws here
    // instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity keeps no view references after unbinding.
    target.headerView = null;
    target.topBgIv = null;
    target.mAvatarIv = null;
    target.mNameTv = null;
    target.mLevelsTv = null;
    target.vsIv = null;
    target.rivalNameTv = null;
    target.rivalLevelsTv = null;
    target.rivalAvatarIv = null;
    target.mRecyclerView = null;
    target.countDownTv = null;
    target.rivalAnswerTipTv = null;
    target.trainingTipTv = null;
    target.recordIv = null;
    target.recordTv = null;
    target.recordLayout = null;

    // Each anonymous listener captures target, so the listeners are removed to keep the views from
    // holding the activity.
    mAvatarIvClickView.setOnClickListener(null);
    mAvatarIvClickView = null;
    recordIvClickView.setOnClickListener(null);
    recordIvClickView = null;
    recordLayoutClickView.setOnClickListener(null);
    recordLayoutClickView = null;
  }
}
