/*
 * Links the spell holder's three fields to views found by id in the row, and nulls them on unbind.
 * Each lookup throws if the id is missing or has the wrong view type. unbind may run once per
 * binding.
 */
package com.galrovo.qysh.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrovo.qysh.R;

public class AccumulatedCharacterSpellAdapter$AccumulatedCharacterSpellHolder_ViewBinding implements Unbinder {
  public AccumulatedCharacterSpellAdapter.AccumulatedCharacterSpellHolder target;

  @UiThread
  public AccumulatedCharacterSpellAdapter$AccumulatedCharacterSpellHolder_ViewBinding(AccumulatedCharacterSpellAdapter.AccumulatedCharacterSpellHolder target,
      View source) {
    this.target = target;

    target.spellTv = Utils.findRequiredViewAsType(source, R.id.spell_tv, "field 'spellTv'", TextView.class);
    target.spellIv = Utils.findRequiredViewAsType(source, R.id.spell_iv, "field 'spellIv'", ImageView.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccumulatedCharacterSpellAdapter.AccumulatedCharacterSpellHolder target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spellTv = null;
    target.spellIv = null;
    target.contentLayout = null;
  }
}
