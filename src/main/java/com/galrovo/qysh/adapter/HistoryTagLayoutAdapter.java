/*
 * Supplies one TextView tag per search-history entry to a TagFlowLayout, each showing the entry's
 * content.
 */
package com.galrovo.qysh.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.galrovo.qysh.R;
import com.galrovo.qysh.bean.AccumulateSearchHistoryBean;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

public class HistoryTagLayoutAdapter extends TagAdapter<AccumulateSearchHistoryBean> {

    public Context context;
    public TagFlowLayout tagFlowLayout;

    public HistoryTagLayoutAdapter(Context context, List<AccumulateSearchHistoryBean> items, TagFlowLayout tagFlowLayout) {
        super(items);
        this.context = context;
        this.tagFlowLayout = tagFlowLayout;
    }

    @Override
    public View getView(FlowLayout parent, int position, AccumulateSearchHistoryBean item) {
        // Inflates against the stored tagFlowLayout with attachToRoot false, so its layout
        // parameters apply but the view is not added here; the returned view is placed by the
        // caller.
        TextView history_item = (TextView) LayoutInflater.from(context).inflate(R.layout.item_history_tag_layout, tagFlowLayout, false);
        history_item.setText(item.getContent());
        return history_item;
    }
}
