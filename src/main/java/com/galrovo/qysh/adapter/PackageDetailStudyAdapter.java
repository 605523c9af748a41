/*
 * Lists daily study content, one string per row, each labelled with its day number counted from 1
 * (position 0 is day 1).
 */
package com.galrovo.qysh.adapter;

import android.content.Context;
import android.view.View;

import com.galrovo.qysh.R;
import com.galrovo.qysh.base.adapter.CommonAdapter;
import com.galrovo.qysh.base.adapter.ViewHolder;

import java.util.List;

public class PackageDetailStudyAdapter extends CommonAdapter<String> {

    public PackageDetailStudyAdapter(Context context, List<String> data) {
        super(context, data, R.layout.item_package_detail_study);
    }

    @Override
    public void onBindItem(ViewHolder holder, int position) {
        String content = data.get(position);
        //第几天
        holder.setText(R.id.days_tv, context.getString(R.string.days_text, (position + 1)));
        //学习内容
        holder.setText(R.id.content_tv, content);
        // Exactly one divider is visible per row: only the last row shows last_divider_v, and all
        // others show middle_divider_v. With 3 items, rows 0 and 1 show the middle divider and row
        // 2 the last.
        holder.getView(R.id.last_divider_v).setVisibility((position == (data.size() - 1)) ? View.VISIBLE : View.GONE);
        holder.getView(R.id.middle_divider_v).setVisibility((position == (data.size() - 1)) ? View.GONE : View.VISIBLE);
    }
}
