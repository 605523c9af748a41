/*
 * Shows a list of strings, each with a two-digit, one-based index label that appears only when the
 * list has more than one entry.
 */
package com.galrovo.qysh.adapter;

import android.content.Context;
import android.view.View;

import com.galrovo.qysh.R;
import com.galrovo.qysh.base.adapter.CommonAdapter;
import com.galrovo.qysh.base.adapter.ViewHolder;

import java.util.List;

public class AccumulationSheetDetailItemAdapter extends CommonAdapter<String> {


    public AccumulationSheetDetailItemAdapter(Context context, List<String> data) {
        super(context, data, R.layout.item_accumulation_sheet_detail_item);
    }

    @Override
    public void onBindItem(ViewHolder holder, int position) {
        holder.setText(R.id.content_tv, data.get(position));
        // Pads single digits with a leading zero: position 0 gives "01", position 8 gives "09",
        // and position 9 gives "10".
        holder.setText(R.id.index_tv, position + 1 >= 10 ? (position + 1) + "" : "0" + (position + 1));
        // A list with a single entry hides its index, so a lone item shows as plain text without
        // "01".
        if (data.size() > 1) {
            holder.getView(R.id.index_tv).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.index_tv).setVisibility(View.GONE);
        }

    }
}
