/*
 * Binds dress-up categories into rows of name and icon, where the icon is a drawable resource id
 * carried by the bean rather than a loaded URL. Row taps pass the item and its position to a
 * listener set through the setter, and are ignored while none is set.
 */
package com.galrovo.qysh.adapter;

import android.content.Context;
import android.view.View;

import com.galrovo.qysh.R;
import com.galrovo.qysh.base.adapter.CommonAdapter;
import com.galrovo.qysh.base.adapter.ViewHolder;
import com.galrovo.qysh.bean.DressUpTypeBean;

import java.util.List;

public class DressUpTypeListAdapter extends CommonAdapter<DressUpTypeBean> {
    private OnSelectionSelectedListener onSelectionSelectedListener;
    public DressUpTypeListAdapter(Context context, List<DressUpTypeBean> dataSource) {
        super(context, dataSource, R.layout.item_dress_up_type_list_view);
    }

    public void setOnSelectionSelectedListener(OnSelectionSelectedListener onSelectionSelectedListener) {
        this.onSelectionSelectedListener = onSelectionSelectedListener;
    }

    /**
     * Returns the data field itself, not a copy.
     */
    public List<DressUpTypeBean> getMyResults() {
        return data;
    }

    @Override
    public void onBindItem(ViewHolder holder, int position) {
        DressUpTypeBean dressUpTypeBean = data.get(position);
        holder.setText(R.id.name_tv, dressUpTypeBean.getName());
        // getSource must hold a valid drawable resource id, since it is handed straight to
        // setImageResource on label_iv.
        holder.setImageResource(R.id.label_iv,dressUpTypeBean.getSource());
        //item点击事件
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onSelectionSelectedListener != null) {
                    onSelectionSelectedListener.onSelection(dressUpTypeBean, position);
                }
            }
        });

    }

    public interface OnSelectionSelectedListener {
        void onSelection(DressUpTypeBean item, int position);
    }

}
