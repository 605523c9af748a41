/*
 * Attaches the lesson name, selection icon and divider views of a lesson row to its holder's
 * fields, and clears them on unbind. The constructor must run first, and unbind can succeed only
 * once per instance.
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

public class ExerciseBookCourseItemAdapter$ExerciseBookCourseItemHolder_ViewBinding implements Unbinder {
  public ExerciseBookCourseItemAdapter.ExerciseBookCourseItemHolder target;

  @UiThread
  public ExerciseBookCourseItemAdapter$ExerciseBookCourseItemHolder_ViewBinding(ExerciseBookCourseItemAdapter.ExerciseBookCourseItemHolder target,
      View source) {
    this.target = target;

    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.selectIv = Utils.findRequiredViewAsType(source, R.id.select_iv, "field 'selectIv'", ImageView.class);
    // The divider is looked up as a plain View without a type check, matching the holder's
    // View-typed field.
    target.lineView = Utils.findRequiredView(source, R.id.line_view, "field 'lineView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ExerciseBookCourseItemAdapter.ExerciseBookCourseItemHolder target = this.target;
    // A null target means unbind already ran, and a repeated call is reported as an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTv = null;
    target.selectIv = null;
    target.lineView = null;
  }
}
