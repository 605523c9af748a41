/*
 * Finds the three views of a ParaphraseHolder by id, casting each to its field's type, and clears
 * those fields in unbind. Unbind nulls the stored target first, so a second call throws
 * IllegalStateException.
 */
package com.galrovo.qysh.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrovo.qysh.R;
import com.galrovo.qysh.widget.SearchTextView;

public class ParaphraseAdapter$ParaphraseHolder_ViewBinding implements Unbinder {
  public ParaphraseAdapter.ParaphraseHolder target;

  @UiThread
  public ParaphraseAdapter$ParaphraseHolder_ViewBinding(ParaphraseAdapter.ParaphraseHolder target,
      View source) {
    this.target = target;

    target.indexTv = Utils.findRequiredViewAsType(source, R.id.index_tv, "field 'indexTv'", TextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
    // The layout's word_tv must be a SearchTextView, or this lookup throws.
    target.wordTv = Utils.findRequiredViewAsType(source, R.id.word_tv, "field 'wordTv'", SearchTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ParaphraseAdapter.ParaphraseHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.indexTv = null;
    target.contentTv = null;
    target.wordTv = null;
  }
}
