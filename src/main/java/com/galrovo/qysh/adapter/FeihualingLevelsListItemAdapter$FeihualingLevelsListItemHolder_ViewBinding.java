/*
 * Fills the five view fields of a levels list item holder from its inflated item view, and clears
 * them again on unbind. The constructor keeps the holder in target. unbind works only once: it
 * nulls target before the fields, so a second call finds it null and throws IllegalStateException.
 */
package com.galrovo.qysh.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrovo.qysh.R;
import com.galrovo.qysh.widget.SquaredRelativeLayout;

public class FeihualingLevelsListItemAdapter$FeihualingLevelsListItemHolder_ViewBinding implements Unbinder {
  public FeihualingLevelsListItemAdapter.FeihualingLevelsListItemHolder target;

  @UiThread
  public FeihualingLevelsListItemAdapter$FeihualingLevelsListItemHolder_ViewBinding(
      FeihualingLevelsListItemAdapter.FeihualingLevelsListItemHolder target, View source) {
    this.target = target;

    // Each typed lookup throws if the id is missing from source or the view has a different type,
    // so the item layout must contain all five ids.
    target.wordTv = Utils.findRequiredViewAsType(source, R.id.word_tv, "field 'wordTv'", TextView.class);
    target.line1View = Utils.findRequiredView(source, R.id.line_1_view, "field 'line1View'");
    target.statusTv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'statusTv'", TextView.class);
    target.line2View = Utils.findRequiredView(source, R.id.line_2_view, "field 'line2View'");
    target.wordsLayout = Utils.findRequiredViewAsType(source, R.id.words_layout, "field 'wordsLayout'", SquaredRelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeihualingLevelsListItemAdapter.FeihualingLevelsListItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wordTv = null;
    target.line1View = null;
    target.statusTv = null;
    target.line2View = null;
    target.wordsLayout = null;
  }
}
