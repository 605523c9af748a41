/*
 * Shows the name of each selected idiom in idioms_tv, one row per IdiomsLianSelectedBean.
 */
package com.galrovo.qysh.adapter;

import android.content.Context;

import com.galrovo.qysh.R;
import com.galrovo.qysh.base.adapter.CommonAdapter;
import com.galrovo.qysh.base.adapter.ViewHolder;
import com.galrovo.qysh.bean.IdiomsLianSelectedBean;

import java.util.List;

public class IdiomsLianSelectedAdapter extends CommonAdapter<IdiomsLianSelectedBean> {

    public IdiomsLianSelectedAdapter(Context context, List<IdiomsLianSelectedBean> items) {
        super(context, items, R.layout.item_idioms_lian_selected);
    }

    @Override
    public void onBindItem(ViewHolder holder, int position) {
        // Only the name is bound; no click handling is attached to these rows.
        IdiomsLianSelectedBean idiomsLianSelectedBean = data.get(position);
        holder.setText(R.id.idioms_tv, idiomsLianSelectedBean.getName());
    }
}
