/*
 * Fills the five view fields of an OrdinaryChoiceQuestionItemHolder by finding each view in the
 * row layout by id and casting it to the field's type, and clears those fields again in unbind.
 * The constructor must run before unbind. Unbind works only once: it nulls the stored target
 * first, so a second call throws IllegalStateException.
 */
package com.galrovo.qysh.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrovo.qysh.R;

public class OrdinaryChoiceQuestionItemAdapter$OrdinaryChoiceQuestionItemHolder_ViewBinding implements Unbinder {
  public OrdinaryChoiceQuestionItemAdapter.OrdinaryChoiceQuestionItemHolder target;

  @UiThread
  public OrdinaryChoiceQuestionItemAdapter$OrdinaryChoiceQuestionItemHolder_ViewBinding(OrdinaryChoiceQuestionItemAdapter.OrdinaryChoiceQuestionItemHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws if the id is missing from the layout or the view is not of the
    // requested class; the message names the field.
    target.selectTv = Utils.findRequiredViewAsType(source, R.id.select_tv, "field 'selectTv'", TextView.class);
    target.selectIv = Utils.findRequiredViewAsType(source, R.id.select_iv, "field 'selectIv'", ImageView.class);
    target.lineView = Utils.findRequiredView(source, R.id.line_view, "field 'lineView'");
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrdinaryChoiceQuestionItemAdapter.OrdinaryChoiceQuestionItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectTv = null;
    target.selectIv = null;
    target.lineView = null;
    target.contentTv = null;
    target.contentLayout = null;
  }
}
