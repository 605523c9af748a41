/*
 * Shows a list of sheet entries, each bound in one of two ways depending on whether its title is
 * empty. An untitled entry shows its content as one block of text. A titled entry shows the title
 * and a nested list built from the content by CommonUtils.StringToImageList, shown through an
 * AccumulationSheetDetailItemAdapter. Binding rewrites newlines in a titled entry's content to
 * '&', and that change stays in the data list.
 */
package com.galrovo.qysh.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galrovo.qysh.R;
import com.galrovo.qysh.base.adapter.CommonAdapter;
import com.galrovo.qysh.base.adapter.ViewHolder;
import com.galrovo.qysh.bean.AccumulationMultiItemBean;
import com.galrovo.qysh.utils.CommonUtils;

import java.util.List;

public class AccumulationSheetDetailAdapter extends CommonAdapter<AccumulationMultiItemBean> {

    /**
     * Holds only the inner adapter from the most recent bind of a titled row; each such bind
     * replaces it with a new instance.
     */
    public AccumulationSheetDetailItemAdapter accumulationMultiDetailItemAdapter;


    public AccumulationSheetDetailAdapter(Context context, List<AccumulationMultiItemBean> data) {
        super(context, data, R.layout.item_accumulation_sheet_detail);

    }

    @Override
    public void onBindItem(ViewHolder holder, int position) {
        AccumulationMultiItemBean bean = data.get(position);
        RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.m_RecyclerView);
        // An empty title selects the plain body layout, where each '&' in the content becomes a
        // line break, so "a&b" displays as two lines.
        if (bean.getTitle().isEmpty()) {
            holder.getView(R.id.main_body_layout).setVisibility(View.VISIBLE);
            holder.getView(R.id.default_layout).setVisibility(View.GONE);
            holder.setText(R.id.main_body_tv, bean.getContent().replace("&","\n"));
        } else {
            holder.getView(R.id.main_body_layout).setVisibility(View.GONE);
            holder.getView(R.id.default_layout).setVisibility(View.VISIBLE);
            holder.setText(R.id.title_tv, bean.getTitle());
            // The layout manager and nested scrolling are set on every bind, so a recycled row is
            // always set up before its adapter is attached.
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            recyclerView.setNestedScrollingEnabled(false);
            // Writes back into the bean, so "a\nb" is stored as "a&b" before it is split into the
            // inner list; a later bind of the same row finds no newline and leaves it unchanged.
            if (!TextUtils.isEmpty(bean.getContent()) && bean.getContent().contains("\n")) {
                bean.setContent(bean.getContent().replace("\n", "&"));
            }
            accumulationMultiDetailItemAdapter = new AccumulationSheetDetailItemAdapter(context, CommonUtils.StringToImageList(bean.getContent()));
            recyclerView.setAdapter(accumulationMultiDetailItemAdapter);

        }
        // Runs after both branches, so title_tv is hidden whenever the content is empty, whichever
        // layout is showing.
        holder.getView(R.id.title_tv).setVisibility(bean.getContent().isEmpty() ? View.GONE : View.VISIBLE);


    }
}
