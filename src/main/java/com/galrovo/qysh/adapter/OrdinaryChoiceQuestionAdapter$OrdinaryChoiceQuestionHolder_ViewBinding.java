/*
 * Looks up each view of an OrdinaryChoiceQuestionHolder by its layout id and stores it in the
 * holder's public fields, then clears those fields again in unbind. The constructor must run
 * against the inflated item view before any field is used. unbind works only once, because it
 * nulls target and throws if target is already null.
 */
package com.galrovo.qysh.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrovo.qysh.R;

public class OrdinaryChoiceQuestionAdapter$OrdinaryChoiceQuestionHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  public OrdinaryChoiceQuestionAdapter.OrdinaryChoiceQuestionHolder target;

  @UiThread
  public OrdinaryChoiceQuestionAdapter$OrdinaryChoiceQuestionHolder_ViewBinding(
      OrdinaryChoiceQuestionAdapter.OrdinaryChoiceQuestionHolder target, View source) {
    this.target = target;

    // Each lookup fails at bind time with a message naming the field if the id is missing from
    // source, and the AsType variants also cast the view to the given class.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.titleLineView = Utils.findRequiredView(source, R.id.title_line_view, "field 'titleLineView'");
    target.itemRecyclerView = Utils.findRequiredViewAsType(source, R.id.item_RecyclerView, "field 'itemRecyclerView'", RecyclerView.class);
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
    OrdinaryChoiceQuestionAdapter.OrdinaryChoiceQuestionHolder target = this.target;
    // A repeated unbind stops here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is reset to null, so the holder keeps no reference
    // to the item's views after unbinding.
    target.titleTv = null;
    target.titleLineView = null;
    target.itemRecyclerView = null;
    target.answerTriangleView = null;
    target.answerTv = null;
    target.answerLayout = null;
    target.pauseIv = null;
    target.mSeekBar = null;
    target.timeTv = null;
    target.audioLayout = null;
  }
}
