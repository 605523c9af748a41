/*
 * Fills the ten view fields of a JudgmentQuestionHolder with the views found by id under the given
 * root view, and sets them back to null on unbind. The constructor has to run before the holder's
 * fields are read. unbind works once per instance: it clears target first, so a second call fails
 * the null check and throws.
 */
package com.galrovo.qysh.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrovo.qysh.R;

public class JudgmentQuestionAdapter$JudgmentQuestionHolder_ViewBinding implements Unbinder {
  public JudgmentQuestionAdapter.JudgmentQuestionHolder target;

  @UiThread
  public JudgmentQuestionAdapter$JudgmentQuestionHolder_ViewBinding(JudgmentQuestionAdapter.JudgmentQuestionHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is not found under source or the view is not of the
    // given class; the quoted field name goes into that error message.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.leftIv = Utils.findRequiredViewAsType(source, R.id.left_iv, "field 'leftIv'", ImageView.class);
    target.rightIv = Utils.findRequiredViewAsType(source, R.id.right_iv, "field 'rightIv'", ImageView.class);
    // This field is declared as a plain View, so it is looked up without a type cast.
    target.answerTriangleView = Utils.findRequiredView(source, R.id.answer_triangle_view, "field 'answerTriangleView'");
    target.answerTv = Utils.findRequiredViewAsType(source, R.id.answer_tv, "field 'answerTv'", TextView.class);
    target.answerLayout = Utils.findRequiredViewAsType(source, R.id.answer_layout, "field 'answerLayout'", LinearLayout.class);
    target.pauseIv = Utils.findRequiredViewAsType(source, R.id.pause_iv, "field 'pauseIv'", ImageView.class);
    target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.m_seekBar, "field 'mSeekBar'", SeekBar.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    target.audioLayout = Utils.findRequiredViewAsType(source, R.id.audio_layout, "field 'audioLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JudgmentQuestionAdapter.JudgmentQuestionHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so that a repeated unbind hits the IllegalStateException
    // above instead of clearing the fields twice.
    this.target = null;

    target.titleTv = null;
    target.leftIv = null;
    target.rightIv = null;
    target.answerTriangleView = null;
    target.answerTv = null;
    target.answerLayout = null;
    target.pauseIv = null;
    target.mSeekBar = null;
    target.timeTv = null;
    target.audioLayout = null;
  }
}
