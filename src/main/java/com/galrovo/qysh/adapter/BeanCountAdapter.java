/*
 * Puts each string of the list into its own count cell, so a list "1", "2", "0" shows three cells
 * reading 120.
 */
package com.galrovo.qysh.adapter;

import android.content.Context;

import com.galrovo.qysh.R;
import com.galrovo.qysh.base.adapter.CommonAdapter;
import com.galrovo.qysh.base.adapter.ViewHolder;

import java.util.List;

/**
 * Shows a bean count one digit per cell.
 */
public class BeanCountAdapter extends CommonAdapter<String> {

    public BeanCountAdapter(Context context, List<String> data) {
        super(context, data, R.layout.item_bean_count);
    }

    @Override
    public void onBindItem(ViewHolder holder, int position) {
        holder.setText(R.id.count_tv, data.get(position));
    }
}
