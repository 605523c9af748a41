/*
 * Renders each AccumulationMultiItemBean in one of two forms. With an empty title, its content is
 * shown as a body text block. Otherwise the title is shown above a nested list built from the
 * content by CommonUtils.StringToImageList and displayed by AccumulationMultiDetailItemAdapter.
 * The title's visibility is then set from the content in either case.
 */
package com.galrovo.qysh.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galrovo.qysh.R;
import com.galrovo.qysh.base.adapter.CommonAdapter;
import com.galrovo.qysh.base.adapter.ViewHolder;
import com.galrovo.qysh.bean.AccumulationMultiItemBean;
import com.galrovo.qysh.utils.CommonUtils;

import java.util.List;

public class AccumulationMultiDetailAdapter extends CommonAdapter<AccumulationMultiItemBean> {

    /**
     * Holds only the nested adapter from the most recent titled bind.
     */
    public AccumulationMultiDetailItemAdapter accumulationMultiDetailItemAdapter;

    public AccumulationMultiDetailAdapter(Context context, List<AccumulationMultiItemBean> list) {
        super(context, list, R.layout.item_accumulation_multi_detail);
    }

    @Override
    public void onBindItem(ViewHolder holder, int position) {
        AccumulationMultiItemBean bean = data.get(position);

        RecyclerView mRecyclerView = (RecyclerView) holder.getView(R.id.m_RecyclerView);

        // Example: title "" with content "a&b" shows the body layout with two lines "a" and "b".
        // Title "X" instead shows the default layout, with X above the nested list.
        if (bean.getTitle().isEmpty()) {
            holder.getView(R.id.main_body_layout).setVisibility(View.VISIBLE);
            holder.getView(R.id.default_layout).setVisibility(View.GONE);

            holder.setText(R.id.main_body_tv, bean.getContent().replace("&", "\n"));
        } else {
            holder.getView(R.id.main_body_layout).setVisibility(View.GONE);
            holder.getView(R.id.default_layout).setVisibility(View.VISIBLE);

            holder.setText(R.id.title_tv, bean.getTitle());

            // The layout manager is replaced on every bind. Nested scrolling is off so the inner
            // list moves with the outer one.
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(context);
            mRecyclerView.setLayoutManager(mLayoutManager);
            mRecyclerView.setNestedScrollingEnabled(false);

            accumulationMultiDetailItemAdapter = new AccumulationMultiDetailItemAdapter(context, CommonUtils.StringToImageList(bean.getContent()));
            mRecyclerView.setAdapter(accumulationMultiDetailItemAdapter);
        }

        // Runs after either branch, so empty content hides title_tv even when a title was set.
        holder.getView(R.id.title_tv).setVisibility(bean.getContent().isEmpty() ? View.GONE : View.VISIBLE);
    }
}
