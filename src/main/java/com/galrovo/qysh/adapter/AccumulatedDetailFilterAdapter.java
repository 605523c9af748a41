/*
 * Shows filter options in a grid where at most one option is selected at a time. The selection
 * lives in each bean's select flag, so clicks, clearSelect and resetSelect all rewrite the flags
 * and then redraw the whole grid. The tapped bean is reported to the listener after the flags
 * change.
 */
package com.galrovo.qysh.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.galrovo.qysh.R;
import com.galrovo.qysh.base.adapter.CommonAdapter;
import com.galrovo.qysh.base.adapter.ViewHolder;
import com.galrovo.qysh.bean.AccumulatedDetailFilterBean;

import java.util.List;

/**
 * Single-choice grid of filter options; the tapped option becomes the only selected one.
 */
public class AccumulatedDetailFilterAdapter extends CommonAdapter<AccumulatedDetailFilterBean> {
    public MyItemClickListener myItemClickListener;

    public AccumulatedDetailFilterAdapter(Context context, List<AccumulatedDetailFilterBean> data) {
        super(context, data, R.layout.item_accumulated_detail_filter);
    }

    public List<AccumulatedDetailFilterBean> getMyResults() {
        return data;
    }

    /**
     * Leaves no option selected, for example when another filter takes over; on an empty list only
     * the redraw happens.
     */
    public void clearSelect() {
        for (AccumulatedDetailFilterBean bean : data) {
            bean.setSelect(false);
        }
        notifyDataSetChanged();
    }

    /**
     * Selects only the first option, the default. With three options the flags become true, false,
     * false; an empty list ends with nothing selected.
     */
    public void resetSelect() {
        for (int i = 0; i < data.size(); i++) {
            data.get(i).setSelect(i == 0);
        }
        notifyDataSetChanged();
    }

    public void setOnItemClick(MyItemClickListener myItemClickListener) {
        this.myItemClickListener = myItemClickListener;
    }

    @Override
    public void onBindItem(ViewHolder holder, final int position) {
        final AccumulatedDetailFilterBean bean = data.get(position);
        TextView contentTv = holder.getView(R.id.content_tv);
        contentTv.setText(bean.getContent());
        // The selected state drives the cell background, and the text colour is set to match it.
        contentTv.setSelected(bean.isSelect());
        contentTv.setTextColor(context.getResources().getColor(bean.isSelect() ? R.color.color_1AD67E : R.color.color_666666));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every flag is cleared before the tapped one is set, which keeps at most one
                // selected. Tapping the already selected option leaves it selected.
                for (AccumulatedDetailFilterBean item : data) {
                    item.setSelect(false);
                }
                bean.setSelect(true);
                // The redraw runs before the listener, so the listener sees the new selection in
                // the data.
                notifyDataSetChanged();
                if (myItemClickListener != null) {
                    myItemClickListener.onItemClick(v, bean, position);
                }
            }
        });
    }

    public interface MyItemClickListener {
        void onItemClick(View view, AccumulatedDetailFilterBean data, int position);
    }
}
