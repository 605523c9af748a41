/*
 * Wires TermsIdiomsRankFragment's list. The constructor fetches the RecyclerView with id
 * mRecyclerView from source into the fragment, and unbind sets that field back to null.
 */
package com.galrovo.qysh.ui.fragment.games;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrovo.qysh.R;

/** Binds the list of TermsIdiomsRankFragment. */
public class TermsIdiomsRankFragment_ViewBinding implements Unbinder {

    public TermsIdiomsRankFragment target;

    @UiThread
    public TermsIdiomsRankFragment_ViewBinding(TermsIdiomsRankFragment target, View source) {
        this.target = target;
        // findRequiredViewAsType throws when source has no view with this id or the view is not a
        // RecyclerView, so the layout must contain it.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TermsIdiomsRankFragment target = this.target;
        // target is cleared before the field, so unbind works only once and a repeat throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mRecyclerView = null;
    }
}
