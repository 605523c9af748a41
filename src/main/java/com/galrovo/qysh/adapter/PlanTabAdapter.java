/*
 * Binds plan tabs with single selection. Each tab shows its name and, when selected, an indicator.
 * A tap clears every tab's flag through SelectHelper, marks the tapped bean, reports it and
 * rebinds all tabs.
 */
package com.galrovo.qysh.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.galrovo.qysh.R;
import com.galrovo.qysh.base.adapter.CommonAdapter;
import com.galrovo.qysh.base.adapter.ViewHolder;
import com.galrovo.qysh.bean.PlanTabBean;
import com.galrovo.qysh.bean.base.SelectHelper;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.util.List;

public class PlanTabAdapter extends CommonAdapter<PlanTabBean> {

    public PlanTabAdapter(Context context, List<PlanTabBean> data) {
        super(context, data, R.layout.item_plan_tab);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClicked(PlanTabBean bean, int index);
    }

    @Override
    public void onBindItem(ViewHolder holder, final int position) {
        final PlanTabBean bean = data.get(position);

        // These are horizontal paddings in dp, turned into pixels below. Outer tabs get 20 on
        // their outer side and 10 elsewhere, so a 3-tab list pads 20/10, 10/10 and 10/20.
        int marginLeft = 10;
        int marginRight = 10;
        if (position == 0) {
            marginLeft = 20;
        }

        if (position == data.size() - 1) {
            marginRight = 20;
        }

        holder.itemView.setPadding(DensityUtil.dp2px(marginLeft), 0, DensityUtil.dp2px(marginRight), 0);

        View indicatorView = holder.getView(R.id.indicator_iv);

        if (bean.isSelect()) {
            indicatorView.setVisibility(View.VISIBLE);
        } else {
            indicatorView.setVisibility(View.INVISIBLE);
        }

        TextView textView = (TextView) holder.getView(R.id.content_tv);
        textView.setText(bean.getName());
        // The text view's selected state follows the bean on every bind, just as the indicator
        // does.
        textView.setSelected(bean.isSelect());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Selection changes only when a listener is set; without one a tap does nothing.
                // notifyDataSetChanged is needed because the previously selected tab must also
                // rebind to lose its indicator.
                if (onItemClickListener != null) {
                    SelectHelper.selectAllSelectBeans(data, false);
                    bean.setSelect(true);
                    onItemClickListener.onItemClicked(bean, position);

                    notifyDataSetChanged();
                }
            }
        });
    }
}
