/*
 * Binds strings into an item text view and adds a top margin of 10 to every item from index 3 on.
 */
package com.galrovo.qysh.adapter;

import android.content.Context;

import com.galrovo.qysh.R;
import com.galrovo.qysh.base.adapter.CommonAdapter;
import com.galrovo.qysh.base.adapter.ViewHolder;
import com.galrovo.qysh.utils.ViewUtils;

import java.util.List;

public class IdiomsLianLogicAdapter extends CommonAdapter<String> {
    public IdiomsLianLogicAdapter(Context context, List<String> items) {
        super(context, items, R.layout.item_idioms_lian_logic);
    }

    @Override
    public void onBindItem(ViewHolder holder, int position) {
        int margin = 0;
        // In a three-column grid such as IdiomsLianLoseDialog's, indices 0 to 2 are the first row,
        // so position 2 gets 0 and position 3 gets 10.
        if(position >= 3){
            margin = 10;
        }
        // The margin is set on every bind, so a recycled view is reset to 0 when it lands in the
        // first row.
        ViewUtils.setMargin(holder.itemView,0 , margin, 0, 0);
        holder.setText(R.id.mTextView, data.get(position));
    }
}
