/*
 * Looks up the views of a fragment's layout by id, stores them in the fragment's fields, and wires
 * click listeners that all forward to the fragment's single onViewClicked method. The constructor
 * does every lookup and every listener on the UI thread in one pass. unbind reverses this by
 * nulling each fragment field and detaching every listener. Views that carry a click handler are
 * also kept in this object's own fields, even when the fragment has no field for them, so that
 * unbind can still reach them. The object is single-use: after unbind the target is null, and a
 * second unbind throws.
 */
package com.galrovo.qysh.ui.fragment.mine;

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

import cn.gavinliu.android.lib.shapedimageview.ShapedImageView;

import com.galrovo.qysh.R;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound. It is set in the constructor and cleared by unbind, which uses null to
   * detect a repeated call.
   */
  public MineFragment target;

  /**
   * Each viewXxx field holds a view that got a click listener, so unbind can detach it. Seventeen
   * of these have no matching fragment field; scan_rl, for example, is kept only here.
   */
  public View viewMImageView;

  public View viewBindClassTv;

  public View viewMyClassLayout;

  public View viewSelfNextIv;

  public View viewQuestionnaireSurveyLayout;

  public View viewScanRl;

  public View viewMessageRl;

  public View viewClassLayout;

  public View viewShoppingCenterLayout;

  public View viewLotteryHallLayout;

  public View viewHelpLayout;

  public View viewShareLayout;

  public View viewAddressLayout;

  public View viewServiceLayout;

  public View viewSettingsLayout;

  public View viewDynamicStateLayout;

  public View viewAttentionLayout;

  public View viewFansLayout;

  public View viewJellyBeanLayout;

  public View viewDressUpLayout;

  public View viewAchievementLayout;

  public View viewMoreGrowthTv;

  /**
   * Touches views, so it must run on the main thread. source is the root whose subtree must
   * contain every id looked up below; any missing id makes findRequiredView throw with the quoted
   * description.
   */
  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener, so each id is looked up only
    // once.
    View view;
    target.messageUnreadView = Utils.findRequiredView(source, R.id.message_unread_v, "field 'messageUnreadView'");
    // The description names both the field and the method, so a missing view is reported for both
    // uses.
    view = Utils.findRequiredView(source, R.id.mImageView, "field 'mImageView' and method 'onViewClicked'");
    // castView checks the type and throws if the view under this id is not a ShapedImageView.
    target.mImageView = Utils.castView(view, R.id.mImageView, "field 'mImageView'", ShapedImageView.class);
    viewMImageView = view;
    // The debouncing listener suppresses a second click that arrives before the main thread
    // re-enables clicks, so a fast double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every handler in this constructor calls the same method with the clicked view, so
        // onViewClicked has to tell the sources apart from v itself.
        target.onViewClicked(v);
      }
    });
    // Views without a click handler use findRequiredViewAsType, which does the lookup and the type
    // check in one call and keeps no extra reference here.
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bind_class_tv, "field 'bindClassTv' and method 'onViewClicked'");
    target.bindClassTv = Utils.castView(view, R.id.bind_class_tv, "field 'bindClassTv'", TextView.class);
    viewBindClassTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mineToolsLayout = Utils.findRequiredViewAsType(source, R.id.mine_tools_layout, "field 'mineToolsLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.my_class_layout, "field 'myClassLayout' and method 'onViewClicked'");
    target.myClassLayout = Utils.castView(view, R.id.my_class_layout, "field 'myClassLayout'", LinearLayout.class);
    viewMyClassLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.dynamicStateTv = Utils.findRequiredViewAsType(source, R.id.dynamic_state_tv, "field 'dynamicStateTv'", TextView.class);
    target.attentionTv = Utils.findRequiredViewAsType(source, R.id.attention_tv, "field 'attentionTv'", TextView.class);
    target.fansTv = Utils.findRequiredViewAsType(source, R.id.fans_tv, "field 'fansTv'", TextView.class);
    target.jellyBeanTv = Utils.findRequiredViewAsType(source, R.id.jelly_bean_tv, "field 'jellyBeanTv'", TextView.class);
    target.mineDataLayout = Utils.findRequiredViewAsType(source, R.id.mine_data_layout, "field 'mineDataLayout'", LinearLayout.class);
    target.achievementValueTv = Utils.findRequiredViewAsType(source, R.id.achievement_value_tv, "field 'achievementValueTv'", TextView.class);
    target.mineAchievementLayout = Utils.findRequiredViewAsType(source, R.id.mine_achievement_layout, "field 'mineAchievementLayout'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.m_RecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.accumulateCardLayout = Utils.findRequiredViewAsType(source, R.id.accumulate_card_layout, "field 'accumulateCardLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.self_next_iv, "field 'selfNextIv' and method 'onViewClicked'");
    target.selfNextIv = Utils.castView(view, R.id.self_next_iv, "field 'selfNextIv'", ImageView.class);
    viewSelfNextIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.badgeIv = Utils.findRequiredViewAsType(source, R.id.badge_iv, "field 'badgeIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.questionnaire_survey_layout, "field 'questionnaireSurveyLayout' and method 'onViewClicked'");
    target.questionnaireSurveyLayout = Utils.castView(view, R.id.questionnaire_survey_layout, "field 'questionnaireSurveyLayout'", LinearLayout.class);
    viewQuestionnaireSurveyLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // From here on, views have a listener but no fragment field. The description therefore names
    // only the method, and no cast is made because a plain View can take setOnClickListener.
    view = Utils.findRequiredView(source, R.id.scan_rl, "method 'onViewClicked'");
    viewScanRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.message_rl, "method 'onViewClicked'");
    viewMessageRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.class_layout, "method 'onViewClicked'");
    viewClassLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.shopping_center_layout, "method 'onViewClicked'");
    viewShoppingCenterLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lottery_hall_layout, "method 'onViewClicked'");
    viewLotteryHallLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.help_layout, "method 'onViewClicked'");
    viewHelpLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_layout, "method 'onViewClicked'");
    viewShareLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.address_layout, "method 'onViewClicked'");
    viewAddressLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.service_layout, "method 'onViewClicked'");
    viewServiceLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.settings_layout, "method 'onViewClicked'");
    viewSettingsLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dynamic_state_layout, "method 'onViewClicked'");
    viewDynamicStateLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.attention_layout, "method 'onViewClicked'");
    viewAttentionLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fans_layout, "method 'onViewClicked'");
    viewFansLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.jelly_bean_layout, "method 'onViewClicked'");
    viewJellyBeanLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dress_up_layout, "method 'onViewClicked'");
    viewDressUpLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.achievement_layout, "method 'onViewClicked'");
    viewAchievementLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Last binding. Adding a clickable view needs a field here, a block like this one, and a
    // matching pair of lines in unbind.
    view = Utils.findRequiredView(source, R.id.more_growth_tv, "method 'onViewClicked'");
    viewMoreGrowthTv = view;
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
    MineFragment target = this.target;
    // A second call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the nulling below; the local copy is what those lines use.
    this.target = null;

    // After this the fragment's fields are null rather than detached views, so fragment code that
    // runs after unbind must expect null.
    target.messageUnreadView = null;
    target.mImageView = null;
    target.nameTv = null;
    target.bindClassTv = null;
    target.mineToolsLayout = null;
    target.myClassLayout = null;
    target.dynamicStateTv = null;
    target.attentionTv = null;
    target.fansTv = null;
    target.jellyBeanTv = null;
    target.mineDataLayout = null;
    target.achievementValueTv = null;
    target.mineAchievementLayout = null;
    target.mRecyclerView = null;
    target.accumulateCardLayout = null;
    target.selfNextIv = null;
    target.badgeIv = null;
    target.questionnaireSurveyLayout = null;

    // Removing each listener drops the anonymous class that holds the final target, so a view that
    // outlives this object can no longer call the fragment. All 22 stored views are handled in
    // this same detach-then-null order.
    viewMImageView.setOnClickListener(null);
    viewMImageView = null;
    viewBindClassTv.setOnClickListener(null);
    viewBindClassTv = null;
    viewMyClassLayout.setOnClickListener(null);
    viewMyClassLayout = null;
    viewSelfNextIv.setOnClickListener(null);
    viewSelfNextIv = null;
    viewQuestionnaireSurveyLayout.setOnClickListener(null);
    viewQuestionnaireSurveyLayout = null;
    viewScanRl.setOnClickListener(null);
    viewScanRl = null;
    viewMessageRl.setOnClickListener(null);
    viewMessageRl = null;
    viewClassLayout.setOnClickListener(null);
    viewClassLayout = null;
    viewShoppingCenterLayout.setOnClickListener(null);
    viewShoppingCenterLayout = null;
    viewLotteryHallLayout.setOnClickListener(null);
    viewLotteryHallLayout = null;
    viewHelpLayout.setOnClickListener(null);
    viewHelpLayout = null;
    viewShareLayout.setOnClickListener(null);
    viewShareLayout = null;
    viewAddressLayout.setOnClickListener(null);
    viewAddressLayout = null;
    viewServiceLayout.setOnClickListener(null);
    viewServiceLayout = null;
    viewSettingsLayout.setOnClickListener(null);
    viewSettingsLayout = null;
    viewDynamicStateLayout.setOnClickListener(null);
    viewDynamicStateLayout = null;
    viewAttentionLayout.setOnClickListener(null);
    viewAttentionLayout = null;
    viewFansLayout.setOnClickListener(null);
    viewFansLayout = null;
    viewJellyBeanLayout.setOnClickListener(null);
    viewJellyBeanLayout = null;
    viewDressUpLayout.setOnClickListener(null);
    viewDressUpLayout = null;
    viewAchievementLayout.setOnClickListener(null);
    viewAchievementLayout = null;
    viewMoreGrowthTv.setOnClickListener(null);
    viewMoreGrowthTv = null;
  }
}
