/*
 * Connects a FollowReadAdapter.FollowReadHolder to its item view. The constructor looks up the
 * play icon, the score label and the content label by id and stores them on the holder. unbind
 * clears those three fields again, and target is kept so that unbind can succeed only once.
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

public class FollowReadAdapter$FollowReadHolder_ViewBinding implements Unbinder {
  private FollowReadAdapter.FollowReadHolder target;

  @UiThread
  public FollowReadAdapter$FollowReadHolder_ViewBinding(FollowReadAdapter.FollowReadHolder target,
                                                        View source) {
    this.target = target;

    target.playAudioIv = Utils.findRequiredViewAsType(source, R.id.play_audio_iv, "field 'playAudioIv'", ImageView.class);
    target.scoreTv = Utils.findRequiredViewAsType(source, R.id.score_tv, "field 'scoreTv'", TextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FollowReadAdapter.FollowReadHolder target = this.target;
    // A null target means the bindings were already cleared, so a repeated unbind throws instead
    // of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.playAudioIv = null;
    target.scoreTv = null;
    target.contentTv = null;
  }
}
