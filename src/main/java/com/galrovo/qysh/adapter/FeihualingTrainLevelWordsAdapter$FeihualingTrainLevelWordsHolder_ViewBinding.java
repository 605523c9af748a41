/*
 * Assigns the image and text views of a training word cell to the holder's fields and clears them
 * on unbind. Both ids must exist in the cell layout with the stated types, or the lookup throws.
 * Because target is nulled first, a second unbind throws IllegalStateException.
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

public class FeihualingTrainLevelWordsAdapter$FeihualingTrainLevelWordsHolder_ViewBinding implements Unbinder {
  public FeihualingTrainLevelWordsAdapter.FeihualingTrainLevelWordsHolder target;

  @UiThread
  public FeihualingTrainLevelWordsAdapter$FeihualingTrainLevelWordsHolder_ViewBinding(
      FeihualingTrainLevelWordsAdapter.FeihualingTrainLevelWordsHolder target, View source) {
    this.target = target;

    target.wordIv = Utils.findRequiredViewAsType(source, R.id.word_iv, "field 'wordIv'", ImageView.class);
    target.wordTv = Utils.findRequiredViewAsType(source, R.id.word_tv, "field 'wordTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeihualingTrainLevelWordsAdapter.FeihualingTrainLevelWordsHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wordIv = null;
    target.wordTv = null;
  }
}
