/*
 * Connects RankingListHolder's view fields to its item view for ButterKnife. The constructor finds
 * each id in the source view and assigns the typed view to the matching field, and unbind sets
 * them all back to null. unbind may run only once per binding.
 */
package com.galrovo.qysh.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrovo.qysh.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class RankingListAdapter$RankingListHolder_ViewBinding implements Unbinder {
  public RankingListAdapter.RankingListHolder target;

  @UiThread
  public RankingListAdapter$RankingListHolder_ViewBinding(RankingListAdapter.RankingListHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is missing or its view is not of the given type,
    // naming the field in the message. The item layout must therefore contain all seven ids.
    target.labelIv = Utils.findRequiredViewAsType(source, R.id.label_iv, "field 'labelIv'", ImageView.class);
    target.numTv = Utils.findRequiredViewAsType(source, R.id.num_tv, "field 'numTv'", TextView.class);
    target.avatarIv = Utils.findRequiredViewAsType(source, R.id.avatar_iv, "field 'avatarIv'", CircleImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.levelsTv = Utils.findRequiredViewAsType(source, R.id.levels_tv, "field 'levelsTv'", TextView.class);
    target.medalTv = Utils.findRequiredViewAsType(source, R.id.medal_tv, "field 'medalTv'", TextView.class);
    target.pointsTv = Utils.findRequiredViewAsType(source, R.id.points_tv, "field 'pointsTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RankingListAdapter.RankingListHolder target = this.target;
    // A second unbind fails here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before nulling the view fields is what makes any later unbind call hit the
    // check above.
    this.target = null;

    target.labelIv = null;
    target.numTv = null;
    target.avatarIv = null;
    target.nameTv = null;
    target.levelsTv = null;
    target.medalTv = null;
    target.pointsTv = null;
  }
}
