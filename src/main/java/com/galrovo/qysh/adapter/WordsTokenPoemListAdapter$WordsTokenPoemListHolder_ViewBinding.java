/*
 * Looks up the poem text, source text and detail layout views inside a row's view and stores them
 * on a WordsTokenPoemListHolder, then clears them again on unbind. ButterKnife.bind in the
 * holder's constructor finds this class by its name and runs its constructor.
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

public class WordsTokenPoemListAdapter$WordsTokenPoemListHolder_ViewBinding implements Unbinder {
  public WordsTokenPoemListAdapter.WordsTokenPoemListHolder target;

  @UiThread
  public WordsTokenPoemListAdapter$WordsTokenPoemListHolder_ViewBinding(WordsTokenPoemListAdapter.WordsTokenPoemListHolder target,
      View source) {
    this.target = target;

    target.poemTv = Utils.findRequiredViewAsType(source, R.id.poem_tv, "field 'poemTv'", TextView.class);
    target.sourceTv = Utils.findRequiredViewAsType(source, R.id.source_tv, "field 'sourceTv'", TextView.class);
    target.detailLayout = Utils.findRequiredViewAsType(source, R.id.detail_layout, "field 'detailLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WordsTokenPoemListAdapter.WordsTokenPoemListHolder target = this.target;
    // The holder reference is cleared before the fields are, so a second unbind call finds null
    // here and throws instead of nulling the views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.poemTv = null;
    target.sourceTv = null;
    target.detailLayout = null;
  }
}
