/*
 * Binds XiuChallengeResultActivity's layout views to its fields and routes taps on the commit
 * button to its no-argument onClick. Each lookup fails at once when a view is missing or has the
 * wrong type. unbind reverses the binding: it nulls every field it set and detaches the commit
 * listener through the view reference kept for that purpose.
 */
package com.galrovo.qysh.ui.activity.myClass;

import android.view.View;
import android.widget.ImageView;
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

import de.hdodenhof.circleimageview.CircleImageView;

public class XiuChallengeResultActivity_ViewBinding implements Unbinder {
  public XiuChallengeResultActivity target;

  public View view7f09013e;

  /**
   * Searches from the window's decor view, so the activity's content view must be set first.
   */
  @UiThread
  public XiuChallengeResultActivity_ViewBinding(XiuChallengeResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public XiuChallengeResultActivity_ViewBinding(final XiuChallengeResultActivity target,
      View source) {
    this.target = target;

    View view;
    target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", HeaderView.class);
    target.resultIv = Utils.findRequiredViewAsType(source, R.id.result_iv, "field 'resultIv'", ImageView.class);
    target.resultTipTv = Utils.findRequiredViewAsType(source, R.id.result_tip_tv, "field 'resultTipTv'", TextView.class);
    target.leftAvatarIv = Utils.findRequiredViewAsType(source, R.id.left_avatar_iv, "field 'leftAvatarIv'", CircleImageView.class);
    target.leftNameTv = Utils.findRequiredViewAsType(source, R.id.left_name_tv, "field 'leftNameTv'", TextView.class);
    target.leftCountTv = Utils.findRequiredViewAsType(source, R.id.left_count_tv, "field 'leftCountTv'", TextView.class);
    target.leftLayout = Utils.findRequiredViewAsType(source, R.id.left_layout, "field 'leftLayout'", RelativeLayout.class);
    target.rightAvatarIv = Utils.findRequiredViewAsType(source, R.id.right_avatar_iv, "field 'rightAvatarIv'", CircleImageView.class);
    target.rightNameTv = Utils.findRequiredViewAsType(source, R.id.right_name_tv, "field 'rightNameTv'", TextView.class);
    target.rightCountTv = Utils.findRequiredViewAsType(source, R.id.right_count_tv, "field 'rightCountTv'", TextView.class);
    target.rightLayout = Utils.findRequiredViewAsType(source, R.id.right_layout, "field 'rightLayout'", RelativeLayout.class);
    // The commit view is looked up once and serves both as the commitTv field and as the click
    // source; the debouncing listener ignores repeated taps that arrive in quick succession.
    view = Utils.findRequiredView(source, R.id.commit_tv, "field 'commitTv' and method 'onClick'");
    target.commitTv = Utils.castView(view, R.id.commit_tv, "field 'commitTv'", TextView.class);
    // Kept so that unbind can still remove the listener after the activity's field has been
    // nulled.
    view7f09013e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.shareContentLayout = Utils.findRequiredViewAsType(source, R.id.share_content_layout, "field 'shareContentLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Calling unbind a second time throws, since target is already null by then.
    XiuChallengeResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerView = null;
    target.resultIv = null;
    target.resultTipTv = null;
    target.leftAvatarIv = null;
    target.leftNameTv = null;
    target.leftCountTv = null;
    target.leftLayout = null;
    target.rightAvatarIv = null;
    target.rightNameTv = null;
    target.rightCountTv = null;
    target.rightLayout = null;
    target.commitTv = null;
    target.shareContentLayout = null;

    // Detaching the listener releases the anonymous class's captured reference to the activity.
    view7f09013e.setOnClickListener(null);
    view7f09013e = null;
  }
}
