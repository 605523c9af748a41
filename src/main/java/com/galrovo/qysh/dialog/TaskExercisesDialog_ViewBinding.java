/*
 * Fills the eight bound view fields of TaskExercisesDialog from a root view, looking each one up
 * by id and casting it to the field's type, and clears them again on unbind. No click listeners
 * are attached, so this class keeps no extra view references, and unbinding only nulls the
 * target's fields.
 */
package com.galrovo.qysh.dialog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrovo.qysh.R;

public class TaskExercisesDialog_ViewBinding implements Unbinder {
  public TaskExercisesDialog target;

  @UiThread
  public TaskExercisesDialog_ViewBinding(TaskExercisesDialog target) {
    // Searches the dialog window's decor view, which only holds these views once the dialog's
    // layout has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskExercisesDialog_ViewBinding(TaskExercisesDialog target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view has a different type, so the
    // layout has to contain all eight views.
    target.resultTv = Utils.findRequiredViewAsType(source, R.id.result_tv, "field 'resultTv'", TextView.class);
    target.resultIv = Utils.findRequiredViewAsType(source, R.id.result_iv, "field 'resultIv'", ImageView.class);
    target.resultLayout = Utils.findRequiredViewAsType(source, R.id.result_layout, "field 'resultLayout'", RelativeLayout.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.m_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", LinearLayout.class);
    target.eyeContent = Utils.findRequiredViewAsType(source, R.id.eye_content, "field 'eyeContent'", FrameLayout.class);
    target.questionTv = Utils.findRequiredViewAsType(source, R.id.question_tv, "field 'questionTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskExercisesDialog target = this.target;
    // Calling unbind a second time throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.resultTv = null;
    target.resultIv = null;
    target.resultLayout = null;
    target.titleTv = null;
    target.mRecyclerView = null;
    target.contentLayout = null;
    target.eyeContent = null;
    target.questionTv = null;
  }
}
