/*
 * Lists strings with a two-digit running number beside each, hiding the number when the list holds
 * only one entry.
 */
package com.galrovo.qysh.adapter;

import android.content.Context;
import android.view.View;

import com.galrovo.qysh.R;
import com.galrovo.qysh.base.adapter.CommonAdapter;
import com.galrovo.qysh.base.adapter.ViewHolder;

import java.util.List;

public class AccumulationMultiDetailItemAdapter extends CommonAdapter<String> {

    public AccumulationMultiDetailItemAdapter(Context context, List<String> list) {
        super(context, list, R.layout.item_accumulation_multi_detail_item);
    }

    @Override
    public void onBindItem(ViewHolder holder, int position) {
        String str = data.get(position);

        holder.setText(R.id.content_tv, str);

        // Example: position 0 gives index 1, shown as "01". Position 9 gives index 10, shown as
        // "10".
        int index = position + 1;

        // two-digit index, zero-padded below 10
        holder.setText(R.id.index_tv, index >= 10 ? index + "" : "0" + index);

        // Checked on every bind, and both branches set visibility because rows are recycled.
        if (data.size() > 1) {
            holder.getView(R.id.index_tv).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.index_tv).setVisibility(View.GONE);
        }
    }
}
