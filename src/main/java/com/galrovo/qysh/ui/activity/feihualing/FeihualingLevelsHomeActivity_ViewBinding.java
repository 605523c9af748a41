/*
 * Connects FeihualingLevelsHomeActivity's annotated fields to views found by ID under a root view,
 * and routes commit_tv clicks to onViewClicked. The constructor does every lookup at once; unbind
 * reverses it by clearing each field and the click listener, and it may run only once. The target
 * and commitTvView fields carry the state between the two.
 */
package com.galrovo.qysh.ui.activity.feihualing;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrovo.qysh.R;
import com.galrovo.qysh.widget.HeaderView;
import com.galrovo.qysh.widget.StrokeTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public class FeihualingLevelsHomeActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the binding as cleared.
   */
  public FeihualingLevelsHomeActivity target;

  /**
   * Kept only so unbind can detach the click listener from commit_tv.
   */
  public View commitTvView;

  @UiThread
  public FeihualingLevelsHomeActivity_ViewBinding(FeihualingLevelsHomeActivity targetw) {
    // Uses the window's decor view as the search root, so any view in the activity's window can be
    // found.
    this(targetw, targetw.getWindow().getDecorView());
  }

  @UiThread
  public FeihualingLevelsHomeActivity_ViewBinding(final FeihualingLevelsHomeActivity target,
      View source) {
    this.target = target;

    // Each required lookup throws if the ID is missing or the view has another type, naming the
    // field in the message, so a layout mismatch fails here instead of later through a null field.
    // The order of lookups has no effect.
    target.bgLayout5 = Utils.findRequiredViewAsType(source, R.id.bg_layout_5, "field 'bgLayout5'", RelativeLayout.class);
    target.pointsTv3 = Utils.findRequiredViewAsType(source, R.id.points_tv_3, "field 'pointsTv3'", StrokeTextView.class);
    target.bgLayout4 = Utils.findRequiredViewAsType(source, R.id.bg_layout_4, "field 'bgLayout4'", RelativeLayout.class);
    target.pointsTv2 = Utils.findRequiredViewAsType(source, R.id.points_tv_2, "field 'pointsTv2'", StrokeTextView.class);
    target.bgLayout3 = Utils.findRequiredViewAsType(source, R.id.bg_layout_3, "field 'bgLayout3'", RelativeLayout.class);
    target.pointsTv1 = Utils.findRequiredViewAsType(source, R.id.points_tv_1, "field 'pointsTv1'", StrokeTextView.class);
    target.bgLayout2 = Utils.findRequiredViewAsType(source, R.id.bg_layout_2, "field 'bgLayout2'", RelativeLayout.class);
    target.bgLayout1 = Utils.findRequiredViewAsType(source, R.id.bg_layout_1, "field 'bgLayout1'", RelativeLayout.class);
    target.avatarIv2 = Utils.findRequiredViewAsType(source, R.id.avatar_iv_2, "field 'avatarIv2'", CircleImageView.class);
    target.levelsLayout2 = Utils.findRequiredViewAsType(source, R.id.levels_layout_2, "field 'levelsLayout2'", LinearLayout.class);
    target.avatarIv1 = Utils.findRequiredViewAsType(source, R.id.avatar_iv_1, "field 'avatarIv1'", CircleImageView.class);
    target.levelsLayout1 = Utils.findRequiredViewAsType(source, R.id.levels_layout_1, "field 'levelsLayout1'", LinearLayout.class);
    target.avatarIv3 = Utils.findRequiredViewAsType(source, R.id.avatar_iv_3, "field 'avatarIv3'", CircleImageView.class);
    target.levelsLayout3 = Utils.findRequiredViewAsType(source, R.id.levels_layout_3, "field 'levelsLayout3'", LinearLayout.class);
    target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", HeaderView.class);
    // commit_tv is looked up once, then both cast for the field and given the listener, which is
    // why the message names both the field and the method.
    View view = Utils.findRequiredView(source, R.id.commit_tv, "field 'commitTv' and method 'onViewClicked'");
    target.commitTv = Utils.castView(view, R.id.commit_tv, "field 'commitTv'", StrokeTextView.class);
    commitTvView = view;
    // DebouncingOnClickListener drops clicks arriving before the previous one has been handled,
    // then calls doClick, which forwards to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.levelTv2 = Utils.findRequiredViewAsType(source, R.id.level_tv_2, "field 'levelTv2'", TextView.class);
    target.avatarLayout2 = Utils.findRequiredViewAsType(source, R.id.avatar_layout_2, "field 'avatarLayout2'", RelativeLayout.class);
    target.levelTv1 = Utils.findRequiredViewAsType(source, R.id.level_tv_1, "field 'levelTv1'", TextView.class);
    target.avatarLayout1 = Utils.findRequiredViewAsType(source, R.id.avatar_layout_1, "field 'avatarLayout1'", RelativeLayout.class);
    target.levelTv3 = Utils.findRequiredViewAsType(source, R.id.level_tv_3, "field 'levelTv3'", TextView.class);
    target.avatarLayout3 = Utils.findRequiredViewAsType(source, R.id.avatar_layout_3, "field 'avatarLayout3'", RelativeLayout.class);
    // Line views are bound as plain View, so only their presence is checked, not their type.
    target.levelLineView2 = Utils.findRequiredView(source, R.id.level_line_view_2, "field 'levelLineView2'");
    target.levelLineView1 = Utils.findRequiredView(source, R.id.level_line_view_1, "field 'levelLineView1'");
    target.levelLineView3 = Utils.findRequiredView(source, R.id.level_line_view_3, "field 'levelLineView3'");
  }

  @Override
  @CallSuper
  public void unbind() {
    FeihualingLevelsHomeActivity target = this.target;
    // A second unbind call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so this binding cannot be reused.
    this.target = null;

    // Nulling drops the activity's references to the views, so they are not kept alive through
    // these fields.
    target.bgLayout5 = null;
    target.pointsTv3 = null;
    target.bgLayout4 = null;
    target.pointsTv2 = null;
    target.bgLayout3 = null;
    target.pointsTv1 = null;
    target.bgLayout2 = null;
    target.bgLayout1 = null;
    target.avatarIv2 = null;
    target.levelsLayout2 = null;
    target.avatarIv1 = null;
    target.levelsLayout1 = null;
    target.avatarIv3 = null;
    target.levelsLayout3 = null;
    target.headerView = null;
    target.commitTv = null;
    target.levelTv2 = null;
    target.avatarLayout2 = null;
    target.levelTv1 = null;
    target.avatarLayout1 = null;
    target.levelTv3 = null;
    target.avatarLayout3 = null;
    target.levelLineView2 = null;
    target.levelLineView1 = null;
    target.levelLineView3 = null;

    // Removing the listener drops the anonymous class's hold on target; commitTvView is set on
    // every constructor path, so it is non-null on the first unbind.
    commitTvView.setOnClickListener(null);
    commitTvView = null;
  }
}
