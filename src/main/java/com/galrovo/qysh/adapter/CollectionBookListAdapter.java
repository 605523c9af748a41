/*
 * Shows saved collection entries as list rows with content, description, time and label, and
 * reports taps through OnSelectionSelectedListener with a type code. The share icon is shown only
 * when the bean has a source, and it reports type 1. A tap anywhere else on the row reports type
 * 0.
 */
package com.galrovo.qysh.adapter;

import android.content.Context;
import android.view.View;

import com.galrovo.qysh.R;
import com.galrovo.qysh.base.adapter.CommonAdapter;
import com.galrovo.qysh.base.adapter.ViewHolder;
import com.galrovo.qysh.bean.CollectionListBean;

import java.util.List;

public class CollectionBookListAdapter extends CommonAdapter<CollectionListBean> {
    /**
     * Stays null until the setter is called; both handlers check it, so taps are dropped while no
     * listener is set.
     */
    public OnSelectionSelectedListener onSelectionSelectedListener;

    public CollectionBookListAdapter(Context context, List<CollectionListBean> data) {
        super(context, data, R.layout.item_collection_book_list_view);
    }

    @Override
    public void onBindItem(final ViewHolder holder, final int position) {
        final CollectionListBean bean = data.get(position);
        holder.setText(R.id.content_tv, bean.getContent());      //内容
        holder.setText(R.id.source_tv, bean.getDescribe());      //描述
        holder.setText(R.id.time_tv, bean.getCreateDate());      //时间
        holder.setText(R.id.label_tv, bean.getLabel());
        // Only a non-null source shows the share icon; visibility is set both ways on every bind.
        if (bean.getSource() != null) {
            holder.getView(R.id.share_iv).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.share_iv).setVisibility(View.GONE);
        }
        //分享
        holder.getView(R.id.share_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onSelectionSelectedListener != null) {
                    onSelectionSelectedListener.onSelection(bean, position, 1);
                }
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onSelectionSelectedListener != null) {
                    onSelectionSelectedListener.onSelection(bean, position, 0);
                }
            }
        });
    }

    /**
     * Returns the data field itself, the same list the rows are bound from.
     */
    public List<CollectionListBean> getMyResults() {
        return data;
    }

    public interface OnSelectionSelectedListener {
        void onSelection(CollectionListBean bean, int position, int type);
    }

    public void setOnSelectionSelectedListener(OnSelectionSelectedListener onSelectionSelectedListener) {
        this.onSelectionSelectedListener = onSelectionSelectedListener;
    }
}
