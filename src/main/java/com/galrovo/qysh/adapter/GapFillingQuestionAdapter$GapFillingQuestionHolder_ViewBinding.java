/*
 * Binds the four views of a GapFillingQuestionHolder from its inflated row into the holder's
 * public fields and clears them on unbind; calling unbind twice throws.
 */
package com.galrovo.qysh.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrovo.qysh.R;
import com.galrovo.qysh.widget.answer.gapfilling.FillBlankView;

public class GapFillingQuestionAdapter$GapFillingQuestionHolder_ViewBinding implements Unbinder {
  public GapFillingQuestionAdapter.GapFillingQuestionHolder target;

  @UiThread
  public GapFillingQuestionAdapter$GapFillingQuestionHolder_ViewBinding(
      GapFillingQuestionAdapter.GapFillingQuestionHolder target, View source) {
    // Keeping the target lets unbind reach the fields; setting it to null afterwards is how a
    // second unbind is detected.
    this.target = target;

    // A missing id makes the lookup throw with the field name in the message; fbvContent, answerTv
    // and answerLayout are also cast to their declared types.
    target.fbvContent = Utils.findRequiredViewAsType(source, R.id.fbv_content, "field 'fbvContent'", FillBlankView.class);
    target.answerTriangleView = Utils.findRequiredView(source, R.id.answer_triangle_view, "field 'answerTriangleView'");
    target.answerTv = Utils.findRequiredViewAsType(source, R.id.answer_tv, "field 'answerTv'", TextView.class);
    target.answerLayout = Utils.findRequiredViewAsType(source, R.id.answer_layout, "field 'answerLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GapFillingQuestionAdapter.GapFillingQuestionHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fbvContent = null;
    target.answerTriangleView = null;
    target.answerTv = null;
    target.answerLayout = null;
  }
}
