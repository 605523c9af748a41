/*
 * Shows exchange record rows with time and content. A row tap is forwarded, with its bean and
 * position, to OnSelectionSelectedListener when one is set.
 */
package com.galrovo.qysh.adapter;

import android.content.Context;
import android.view.View;

import com.galrovo.qysh.R;
import com.galrovo.qysh.base.adapter.CommonAdapter;
import com.galrovo.qysh.base.adapter.ViewHolder;
import com.galrovo.qysh.bean.DressUpMallRecordBean;

import java.util.List;

public class ConversionRecordAdapter extends CommonAdapter<DressUpMallRecordBean> {
    /**
     * Null until the setter runs; taps are ignored while it is unset.
     */
    public OnSelectionSelectedListener onSelectionSelectedListener;

    public ConversionRecordAdapter(Context context, List<DressUpMallRecordBean> data) {
        super(context, data, R.layout.item_conversion_record_list_view);
    }

    @Override
    public void onBindItem(ViewHolder holder, final int position) {
        // The bean and position are captured at bind time, and the click reports exactly those
        // values.
        final DressUpMallRecordBean bean = data.get(position);
        holder.setText(R.id.time_tv, bean.getTime());
        holder.setText(R.id.content_tv, bean.getContent());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onSelectionSelectedListener != null) {
                    onSelectionSelectedListener.onSelection(bean, position);
                }
            }
        });
    }

    /**
     * Returns the data field itself, the list the rows are bound from.
     */
    public List<DressUpMallRecordBean> getMyResults() {
        return data;
    }

    public interface OnSelectionSelectedListener {
        void onSelection(DressUpMallRecordBean bean, int position);
    }

    public void setOnSelectionSelectedListener(OnSelectionSelectedListener onSelectionSelectedListener) {
        this.onSelectionSelectedListener = onSelectionSelectedListener;
    }
}
