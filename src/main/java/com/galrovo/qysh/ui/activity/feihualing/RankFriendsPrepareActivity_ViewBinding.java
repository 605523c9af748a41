/*
 * Binds RankFriendsPrepareActivity's view fields to layout views through ButterKnife, using the
 * window's decor view when no source view is given. Missing required views fail at bind time, and
 * taps on the ready view go through a debouncing listener to onViewClicked. unbind clears the
 * fields and the listener and may run only once.
 */
package com.galrovo.qysh.ui.activity.feihualing;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrovo.qysh.R;
import com.galrovo.qysh.widget.GradientColorTextView;
import com.galrovo.qysh.widget.HeaderView;
import com.galrovo.qysh.widget.StrokeTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public class RankFriendsPrepareActivity_ViewBinding implements Unbinder {
  public RankFriendsPrepareActivity target;

  /**
   * Holds the ready view so unbind can remove its click listener.
   */
  public View view7f090447;

  @UiThread
  public RankFriendsPrepareActivity_ViewBinding(RankFriendsPrepareActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RankFriendsPrepareActivity_ViewBinding(final RankFriendsPrepareActivity target,
      View source) {
    this.target = target;

    View view;
    target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", HeaderView.class);
    target.avatarIv = Utils.findRequiredViewAsType(source, R.id.avatar_iv, "field 'avatarIv'", CircleImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.friendAvatarIv = Utils.findRequiredViewAsType(source, R.id.friend_avatar_iv, "field 'friendAvatarIv'", CircleImageView.class);
    target.friendNameTv = Utils.findRequiredViewAsType(source, R.id.friend_name_tv, "field 'friendNameTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", GradientColorTextView.class);
    // The ready view is both a bound field and a click target, so it is looked up once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.ready_tv, "field 'readyTv' and method 'onViewClicked'");
    target.readyTv = Utils.castView(view, R.id.ready_tv, "field 'readyTv'", StrokeTextView.class);
    view7f090447 = view;
    // The debouncing listener drops rapid repeat taps, which keeps a double tap from sending two
    // ready requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RankFriendsPrepareActivity target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerView = null;
    target.avatarIv = null;
    target.nameTv = null;
    target.friendAvatarIv = null;
    target.friendNameTv = null;
    target.timeTv = null;
    target.readyTv = null;

    // Removing the listener stops the ready view from calling into the activity once it is
    // unbound.
    view7f090447.setOnClickListener(null);
    view7f090447 = null;
  }
}
