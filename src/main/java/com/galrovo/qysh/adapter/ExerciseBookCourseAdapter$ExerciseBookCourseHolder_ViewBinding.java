/*
 * Attaches the unit label and nested lesson list of a course unit row to its holder's fields, and
 * clears them on unbind. The constructor must run first, and unbind can succeed only once per
 * instance.
 */
package com.galrovo.qysh.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrovo.qysh.R;

public class ExerciseBookCourseAdapter$ExerciseBookCourseHolder_ViewBinding implements Unbinder {
  public ExerciseBookCourseAdapter.ExerciseBookCourseHolder target;

  @UiThread
  public ExerciseBookCourseAdapter$ExerciseBookCourseHolder_ViewBinding(ExerciseBookCourseAdapter.ExerciseBookCourseHolder target, View source) {
    this.target = target;

    // Each lookup throws if the row layout lacks the id, with the quoted field name in the
    // message, so a renamed view id fails when the row is created.
    target.unitTv = Utils.findRequiredViewAsType(source, R.id.unit_tv, "field 'unitTv'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.m_RecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExerciseBookCourseAdapter.ExerciseBookCourseHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so a second unbind call hits the
    // null check and throws.
    this.target = null;

    target.unitTv = null;
    target.mRecyclerView = null;
  }
}
