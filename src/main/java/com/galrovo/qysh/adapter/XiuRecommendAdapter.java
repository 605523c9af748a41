/*
 * Binds DynamicRecommendBean items to item_class_xiu_recommend_list rows through CommonAdapter.
 * Each row shows the item's content text, and a tap on it goes to the listener set through
 * setOnSelectionSelectedListener, if one is set.
 */
package com.galrovo.qysh.adapter;

import android.content.Context;
import android.view.View;

import com.galrovo.qysh.R;
import com.galrovo.qysh.base.adapter.CommonAdapter;
import com.galrovo.qysh.base.adapter.ViewHolder;
import com.galrovo.qysh.bean.DynamicRecommendBean;

import java.util.List;

public class XiuRecommendAdapter extends CommonAdapter<DynamicRecommendBean> {

    public OnSelectionSelectedListener onSelectionSelectedListener;

    public XiuRecommendAdapter(Context context, List<DynamicRecommendBean> list) {
        super(context, list, R.layout.item_class_xiu_recommend_list);

    }

    /**
     * Returns the inherited data list that onBindItem reads, not a copy.
     */
    public List<DynamicRecommendBean> getMyResults() {
        return data;
    }

    @Override
    public void onBindItem(ViewHolder holder, int position) {
        DynamicRecommendBean item = data.get(position);
        holder.setText(R.id.content_tv, item.getContent());
        // The tap reports the item and position captured at this bind; without a listener the tap
        // is ignored.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onSelectionSelectedListener != null) {
                    onSelectionSelectedListener.onSelection(item, position);
                }
            }
        });
    }

    public interface OnSelectionSelectedListener {
        void onSelection(DynamicRecommendBean bean, int pos);
    }

    public void setOnSelectionSelectedListener(OnSelectionSelectedListener onSelectionSelectedListener) {
        this.onSelectionSelectedListener = onSelectionSelectedListener;
    }
}
