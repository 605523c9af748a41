/*
 * Binds the eleven views of a matching-question row to the holder's fields by resource id. These
 * are the title and its audio controls (play icon, seek bar, time label), the line-drawing widget,
 * and the answer panel with its list. Each lookup throws when its id has no view, so a layout
 * missing any of these ids fails when the holder is built. unbind nulls every field and refuses a
 * second call.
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
import com.galrovo.qysh.widget.answer.linkline.LinkLineView;

public class LinkLineQuestionAdapter$LinkLineQuestionHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a repeated unbind throws instead of clearing the fields again.
   */
  private LinkLineQuestionAdapter.LinkLineQuestionHolder target;

  @UiThread
  public LinkLineQuestionAdapter$LinkLineQuestionHolder_ViewBinding(
      LinkLineQuestionAdapter.LinkLineQuestionHolder target, View source) {
    this.target = target;

    // The two plain View fields need no cast and use findRequiredView. Every other field is
    // checked against its widget class.
    target.titleLineView = Utils.findRequiredView(source, R.id.title_line_view, "field 'titleLineView'");
    target.linkLineView = Utils.findRequiredViewAsType(source, R.id.link_line_view, "field 'linkLineView'", LinkLineView.class);
    target.answerTriangleView = Utils.findRequiredView(source, R.id.answer_triangle_view, "field 'answerTriangleView'");
    target.answerTv = Utils.findRequiredViewAsType(source, R.id.answer_tv, "field 'answerTv'", TextView.class);
    target.answerRecyclerView = Utils.findRequiredViewAsType(source, R.id.answer_RecyclerView, "field 'answerRecyclerView'", RecyclerView.class);
    target.answerLayout = Utils.findRequiredViewAsType(source, R.id.answer_layout, "field 'answerLayout'", LinearLayout.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.pauseIv = Utils.findRequiredViewAsType(source, R.id.pause_iv, "field 'pauseIv'", ImageView.class);
    target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.m_seekBar, "field 'mSeekBar'", SeekBar.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    target.audioLayout = Utils.findRequiredViewAsType(source, R.id.audio_layout, "field 'audioLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is copied to a local first, so it can be cleared before the holder's fields are
    // nulled.
    LinkLineQuestionAdapter.LinkLineQuestionHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLineView = null;
    target.linkLineView = null;
    target.answerTriangleView = null;
    target.answerTv = null;
    target.answerRecyclerView = null;
    target.answerLayout = null;
    target.titleTv = null;
    target.pauseIv = null;
    target.mSeekBar = null;
    target.timeTv = null;
    target.audioLayout = null;
  }
}
