package com.galrovo.qysh.base.adapter;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Caches child views by id so findViewById runs once per id per holder. Text setters pass values
 * through String.valueOf, so null text shows as "null".
 */
public class ViewHolder extends RecyclerView.ViewHolder {
    public SparseArray<View> mView = new SparseArray<>();
    public ViewHolder(View pItemView) {
        super(pItemView);
    }

    public <T extends View> T getView(int pResId) {
        View child = mView.get(pResId);
        // An id that is not found is stored as null and looked up again on the next call.
        if (child == null) {
            child = itemView.findViewById(pResId);
            mView.put(pResId, child);
        }
        // Unchecked cast. A wrong T fails with ClassCastException where the caller uses the
        // result.
        return (T) child;
    }

    public <T extends ViewGroup> T getViewGroup(int pResId) {
        View child = mView.get(pResId);
        if (child == null) {
            child = itemView.findViewById(pResId);
            mView.put(pResId, child);
        }
        return (T) child;
    }

    /**
     * set text for TextView
     *
     * @param pResId viewId
     * @param pText  text
     * @return return ViewHolder
     */
    public ViewHolder setText(int pResId, CharSequence pText) {
        ((TextView) getView(pResId)).setText(String.valueOf(pText));
        return this;
    }

    /**
     * set hint text for TextView
     *
     * @param pResId viewId
     * @param pText  text
     * @return ViewHolder
     */
    public ViewHolder setHintText(int pResId, CharSequence pText) {
        ((TextView) getView(pResId)).setHint(String.valueOf(pText));
        return this;
    }

    /**
     * set image resource
     *
     * @param pResId   view id
     * @param drawable image resource id
     * @return ViewHolder
     */
    public ViewHolder setImageResource(int pResId, int drawable) {
        ((ImageView) getView(pResId)).setImageResource(drawable);
        return this;
    }
}
