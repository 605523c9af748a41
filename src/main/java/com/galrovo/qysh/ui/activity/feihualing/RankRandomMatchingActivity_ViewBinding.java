/*
 * Looks up the header, avatar and radar scan views in the given root by id and assigns them to the
 * matching screen's fields; unbind sets them back to null.
 */
package com.galrovo.qysh.ui.activity.feihualing;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrovo.qysh.R;
import com.galrovo.qysh.widget.HeaderView;
import com.galrovo.qysh.widget.RadarScanView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 排位赛随机匹配
 */
public class RankRandomMatchingActivity_ViewBinding implements Unbinder {
  public RankRandomMatchingActivity target;

  @UiThread
  public RankRandomMatchingActivity_ViewBinding(RankRandomMatchingActivity target) {
    // Uses the window's decor view as root, so views are only found after the layout has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RankRandomMatchingActivity_ViewBinding(RankRandomMatchingActivity target, View source) {
    this.target = target;

    target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", HeaderView.class);
    target.avatarIv = Utils.findRequiredViewAsType(source, R.id.avatar_iv, "field 'avatarIv'", CircleImageView.class);
    target.mRadarScanView = Utils.findRequiredViewAsType(source, R.id.m_radar_scanView, "field 'mRadarScanView'", RadarScanView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RankRandomMatchingActivity target = this.target;
    // Unbinding twice throws IllegalStateException, because the target is nulled on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerView = null;
    target.avatarIv = null;
    target.mRadarScanView = null;
  }
}
