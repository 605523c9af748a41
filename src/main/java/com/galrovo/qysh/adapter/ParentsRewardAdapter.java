/*
 * Shows a list of reward texts, each numbered from 1. getMyResults returns the adapter's own data
 * list.
 */
package com.galrovo.qysh.adapter;

import android.content.Context;

import com.galrovo.qysh.R;
import com.galrovo.qysh.base.adapter.CommonAdapter;
import com.galrovo.qysh.base.adapter.ViewHolder;

import java.util.List;

public class ParentsRewardAdapter extends CommonAdapter<String> {

    public ParentsRewardAdapter(Context context, List<String> data) {
        super(context, data, R.layout.item_parents_reward);
    }

    @Override
    public void onBindItem(ViewHolder holder, int position) {
        holder.setText(R.id.content_tv, data.get(position));
        // Plain numbering without padding: position 0 shows "1".
        holder.setText(R.id.index_tv, (position + 1) + "");
    }

    public List<String> getMyResults() {
        return data;
    }
}
