/*
 * Wires the views of XiuChallengeActivity's layout into the activity's fields and routes clicks on
 * two of them to its onClick(View). The constructor looks up each view under the given root and
 * fails if one is missing or has the wrong type. It keeps the two clickable views so that unbind
 * can later detach their listeners after nulling every field it set.
 */
package com.galrovo.qysh.ui.activity.myClass;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrovo.qysh.R;
import com.galrovo.qysh.widget.HeaderView;

public class XiuChallengeActivity_ViewBinding implements Unbinder {
  public XiuChallengeActivity target;

  public View view7f090368;

  public View view7f09013d;

  /**
   * Searches from the activity window's decor view, so the activity's layout must already be set
   * before this runs.
   */
  @UiThread
  public XiuChallengeActivity_ViewBinding(XiuChallengeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public XiuChallengeActivity_ViewBinding(final XiuChallengeActivity target, View source) {
    this.target = target;

    View view;
    target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", HeaderView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.countTv = Utils.findRequiredViewAsType(source, R.id.count_tv, "field 'countTv'", TextView.class);
    // The more-count text and the commit layout both pass the clicked view to the same
    // onClick(View), so the activity has to tell them apart by that view; the debouncing listener
    // drops repeat taps that arrive in quick succession.
    view = Utils.findRequiredView(source, R.id.more_count_tv, "field 'moreCountTv' and method 'onClick'");
    target.moreCountTv = Utils.castView(view, R.id.more_count_tv, "field 'moreCountTv'", TextView.class);
    view7f090368 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.commit_layout, "field 'commitLayout' and method 'onClick'");
    target.commitLayout = Utils.castView(view, R.id.commit_layout, "field 'commitLayout'", RelativeLayout.class);
    view7f09013d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.moreLineView = Utils.findRequiredView(source, R.id.more_line_view, "field 'moreLineView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second call finds target already null and throws, so unbind may run only once per binding.
    XiuChallengeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerView = null;
    target.nameTv = null;
    target.countTv = null;
    target.moreCountTv = null;
    target.contentTv = null;
    target.commitLayout = null;
    target.moreLineView = null;

    // The stored view references are needed here because the activity's own fields were nulled
    // just above.
    view7f090368.setOnClickListener(null);
    view7f090368 = null;
    view7f09013d.setOnClickListener(null);
    view7f09013d = null;
  }
}
