/*
 * Binds OrdinaryChoiceQuestionView's list and title fields from ids in a source view; unbind sets
 * both fields back to null.
 */
package com.galrovo.qysh.widget.answer;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrovo.qysh.R;

public class OrdinaryChoiceQuestionView_ViewBinding implements Unbinder {
  public OrdinaryChoiceQuestionView target;

  @UiThread
  public OrdinaryChoiceQuestionView_ViewBinding(OrdinaryChoiceQuestionView target) {
    // The view itself serves as the source of the id lookups.
    this(target, target);
  }

  @UiThread
  public OrdinaryChoiceQuestionView_ViewBinding(OrdinaryChoiceQuestionView target, View source) {
    this.target = target;

    // The list id here is R.id.m_RecyclerView, not the R.id.mRecyclerView used by the link-line
    // layout.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.m_RecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrdinaryChoiceQuestionView target = this.target;
    // Throws on a second unbind, since the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.titleTv = null;
  }
}
