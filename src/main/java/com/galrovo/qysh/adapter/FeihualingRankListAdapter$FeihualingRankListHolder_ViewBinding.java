/*
 * Finds the avatar, name, time and content views of a rank list item and stores them in the
 * holder's fields, then nulls them on unbind. Because unbind clears target first, a repeated call
 * throws IllegalStateException.
 */
package com.galrovo.qysh.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrovo.qysh.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class FeihualingRankListAdapter$FeihualingRankListHolder_ViewBinding implements Unbinder {
  public FeihualingRankListAdapter.FeihualingRankListHolder target;

  @UiThread
  public FeihualingRankListAdapter$FeihualingRankListHolder_ViewBinding(
      FeihualingRankListAdapter.FeihualingRankListHolder target, View source) {
    this.target = target;

    // avatar_iv must be a CircleImageView in the item layout, otherwise this typed lookup throws.
    target.avatarIv = Utils.findRequiredViewAsType(source, R.id.avatar_iv, "field 'avatarIv'", CircleImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeihualingRankListAdapter.FeihualingRankListHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatarIv = null;
    target.nameTv = null;
    target.timeTv = null;
    target.contentTv = null;
  }
}
