/*
 * Fills the character holder's two view fields with views found by ID in the row, and clears them
 * again on unbind. A second unbind throws because target is already null by then.
 */
package com.galrovo.qysh.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrovo.qysh.R;
import com.galrovo.qysh.widget.SquaredRelativeLayout;

public class AccumulatedDetailCharacterAdapter$AccumulatedDetailCharacterHolder_ViewBinding implements Unbinder {
  public AccumulatedDetailCharacterAdapter.AccumulatedDetailCharacterHolder target;

  @UiThread
  public AccumulatedDetailCharacterAdapter$AccumulatedDetailCharacterHolder_ViewBinding(AccumulatedDetailCharacterAdapter.AccumulatedDetailCharacterHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws with the quoted field name if the ID is missing or the view
    // has a different type.
    target.characterTv = Utils.findRequiredViewAsType(source, R.id.character_tv, "field 'characterTv'", TextView.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", SquaredRelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccumulatedDetailCharacterAdapter.AccumulatedDetailCharacterHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means any repeat call is caught by the check above.
    this.target = null;

    target.characterTv = null;
    target.contentLayout = null;
  }
}
