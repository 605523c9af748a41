/*
 * Finds the ten row views of a WrongBookRevisedHolder inside the row's view and assigns them to
 * the holder: title, question, description, nested list, content, date, pause icon, seek bar, time
 * and audio layout. unbind drops the holder and nulls each of those fields. ButterKnife.bind in
 * the holder's constructor reaches this class by its name.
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

public class WrongBookRevisedAdapter$WrongBookRevisedHolder_ViewBinding implements Unbinder {
  public WrongBookRevisedAdapter.WrongBookRevisedHolder target;

  @UiThread
  public WrongBookRevisedAdapter$WrongBookRevisedHolder_ViewBinding(WrongBookRevisedAdapter.WrongBookRevisedHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the id is missing from the row or the
    // view has another type. The layout must therefore hold all ten ids with matching view
    // classes.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.questionTv = Utils.findRequiredViewAsType(source, R.id.question_tv, "field 'questionTv'", TextView.class);
    target.descTv = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'descTv'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.m_RecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
    target.dateTv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'dateTv'", TextView.class);
    target.pauseIv = Utils.findRequiredViewAsType(source, R.id.pause_iv, "field 'pauseIv'", ImageView.class);
    target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.m_seekBar, "field 'mSeekBar'", SeekBar.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    target.audioLayout = Utils.findRequiredViewAsType(source, R.id.audio_layout, "field 'audioLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WrongBookRevisedAdapter.WrongBookRevisedHolder target = this.target;
    // The holder reference is read and cleared before the fields are nulled, so a repeated unbind
    // throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.questionTv = null;
    target.descTv = null;
    target.mRecyclerView = null;
    target.contentTv = null;
    target.dateTv = null;
    target.pauseIv = null;
    target.mSeekBar = null;
    target.timeTv = null;
    target.audioLayout = null;
  }
}
