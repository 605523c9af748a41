/*
 * Sets DailyAccumulationRankFragment's mRecyclerView from the layout passed to the constructor,
 * and nulls it in unbind.
 */
package com.galrovo.qysh.ui.fragment.dailyaccumulation;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrovo.qysh.R;

/** Binds the list of DailyAccumulationRankFragment. */
public class DailyAccumulationRankFragment_ViewBinding implements Unbinder {

    public DailyAccumulationRankFragment target;

    @UiThread
    public DailyAccumulationRankFragment_ViewBinding(DailyAccumulationRankFragment target, View source) {
        this.target = target;
        // Throws with the field name in the message if the layout has no RecyclerView with this
        // id.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DailyAccumulationRankFragment target = this.target;
        // unbind works only once; after it the target is null and another call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mRecyclerView = null;
    }
}
