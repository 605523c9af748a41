/*
 * Looks up the seven child views of one ranking row by resource id and stores them in the holder's
 * fields, then sets those fields back to null when unbind is called. The constructor fills the
 * fields and unbind clears them. unbind works only once per instance: a second call finds the
 * target already null and throws.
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

public class RankingListWordsAdapter$RankingListWordsHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind sets this to null so that a repeated unbind can be detected.
   */
  private RankingListWordsAdapter.RankingListWordsHolder target;

  @UiThread
  public RankingListWordsAdapter$RankingListWordsHolder_ViewBinding(RankingListWordsAdapter.RankingListWordsHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if source has no view with that id or the view is not of the given class;
    // the quoted field name only appears in that error message.
    target.labelIv = Utils.findRequiredViewAsType(source, R.id.label_iv, "field 'labelIv'", ImageView.class);
    target.numTv = Utils.findRequiredViewAsType(source, R.id.num_tv, "field 'numTv'", TextView.class);
    target.avatarIv = Utils.findRequiredViewAsType(source, R.id.avatar_iv, "field 'avatarIv'", CircleImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.levelsTv = Utils.findRequiredViewAsType(source, R.id.levels_tv, "field 'levelsTv'", TextView.class);
    target.durationTv = Utils.findRequiredViewAsType(source, R.id.duration_tv, "field 'durationTv'", TextView.class);
    target.countTv = Utils.findRequiredViewAsType(source, R.id.count_tv, "field 'countTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RankingListWordsAdapter.RankingListWordsHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.labelIv = null;
    target.numTv = null;
    target.avatarIv = null;
    target.nameTv = null;
    target.levelsTv = null;
    target.durationTv = null;
    target.countTv = null;
  }
}
