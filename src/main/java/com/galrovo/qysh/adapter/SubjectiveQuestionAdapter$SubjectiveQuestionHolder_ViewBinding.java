/*
 * Finds the five views of a subjective-question row by id and stores them in the holder's fields;
 * unbind sets each one back to null. titleLineView is looked up as a plain View and the other four
 * are checked against their concrete types. The constructor must run before the holder uses its
 * views, and unbind can run only once.
 */
package com.galrovo.qysh.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrovo.qysh.R;

public class SubjectiveQuestionAdapter$SubjectiveQuestionHolder_ViewBinding implements Unbinder {
  public SubjectiveQuestionAdapter.SubjectiveQuestionHolder target;

  @UiThread
  public SubjectiveQuestionAdapter$SubjectiveQuestionHolder_ViewBinding(
      SubjectiveQuestionAdapter.SubjectiveQuestionHolder target, View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    // No type check is made here, because the field is declared as plain View.
    target.titleLineView = Utils.findRequiredView(source, R.id.title_line_view, "field 'titleLineView'");
    target.imageRecyclerView = Utils.findRequiredViewAsType(source, R.id.image_RecyclerView, "field 'imageRecyclerView'", RecyclerView.class);
    target.evaluateTv = Utils.findRequiredViewAsType(source, R.id.evaluate_tv, "field 'evaluateTv'", TextView.class);
    target.evaluateLayout = Utils.findRequiredViewAsType(source, R.id.evaluate_layout, "field 'evaluateLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubjectiveQuestionAdapter.SubjectiveQuestionHolder target = this.target;
    // Calling unbind a second time finds the target already null and throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.titleLineView = null;
    target.imageRecyclerView = null;
    target.evaluateTv = null;
    target.evaluateLayout = null;
  }
}
