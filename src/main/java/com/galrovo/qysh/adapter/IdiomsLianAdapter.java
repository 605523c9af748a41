/*
 * Shows each idiom-chain word's name in a single-line zoom text view; words with status -1 keep
 * their cell but are hidden.
 */
package com.galrovo.qysh.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.galrovo.qysh.R;
import com.galrovo.qysh.base.adapter.CommonAdapter;
import com.galrovo.qysh.base.adapter.ViewHolder;
import com.galrovo.qysh.bean.IdiomsLianWordBean;
import com.galrovo.qysh.widget.SingleLineZoomTextView;

import java.util.List;

public class IdiomsLianAdapter extends CommonAdapter<IdiomsLianWordBean> {


    public IdiomsLianAdapter(Context context, List<IdiomsLianWordBean> items) {
        super(context, items, R.layout.item_idioms_lian);
    }

    @Override
    public void onBindItem(ViewHolder holder, int position) {
        IdiomsLianWordBean idiomsLianWordBean = data.get(position);

        // The cast requires the layout's view to be a SingleLineZoomTextView, though only TextView
        // methods are used.
        TextView mTextView = (SingleLineZoomTextView) holder.getView(R.id.mTextView);

        mTextView.setText(idiomsLianWordBean.getName());

        // INVISIBLE rather than GONE keeps the cell's size so the other words do not shift; the
        // else branch resets recycled views that arrive invisible.
        if (idiomsLianWordBean.getStatus() == -1) {
            mTextView.setVisibility(View.INVISIBLE);
        } else {
            mTextView.setVisibility(View.VISIBLE);
        }
    }
}
