/*
 * Wires the word-detail screen's two text views and two linear layouts into the activity's fields
 * by resource id, and sets them back to null on unbind. Utils.findRequiredViewAsType fails with
 * the quoted field name when a view is absent or of another type.
 */
package com.galrovo.qysh.ui.activity.feihualing;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrovo.qysh.R;

public class RankMatchingWordDetailActivity_ViewBinding implements Unbinder {
  public RankMatchingWordDetailActivity target;

  @UiThread
  public RankMatchingWordDetailActivity_ViewBinding(RankMatchingWordDetailActivity target) {
    // With only the activity given, the lookup root is its window's decor view, so the content
    // layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RankMatchingWordDetailActivity_ViewBinding(RankMatchingWordDetailActivity target,
      View source) {
    this.target = target;

    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
    target.recordTv = Utils.findRequiredViewAsType(source, R.id.record_tv, "field 'recordTv'", TextView.class);
    target.startLayout = Utils.findRequiredViewAsType(source, R.id.start_layout, "field 'startLayout'", LinearLayout.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RankMatchingWordDetailActivity target = this.target;
    // A second unbind throws; the target reference is dropped before the fields are nulled, so a
    // later call sees the cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentTv = null;
    target.recordTv = null;
    target.startLayout = null;
    target.contentLayout = null;
  }
}
