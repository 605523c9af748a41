/*
 * Shows dress-up mall goods: an icon, name, charm value and bean count, plus badges for the VIP,
 * suit and exchange flags. onBindItem reads each flag from the DressUpMallListBean at that
 * position and shows its badge only when the value is 1. A row tap forwards the bean and its
 * position to OnSelectionSelectedListener.
 */
package com.galrovo.qysh.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galrovo.qysh.R;
import com.galrovo.qysh.base.adapter.CommonAdapter;
import com.galrovo.qysh.base.adapter.ViewHolder;
import com.galrovo.qysh.bean.DressUpMallListBean;
import com.galrovo.qysh.utils.LoadImageUtils;

import java.util.List;

public class DressUpMallAdapter extends CommonAdapter<DressUpMallListBean> {

    private OnSelectionSelectedListener onSelectionSelectedListener;

    public DressUpMallAdapter(Context context, List<DressUpMallListBean> list) {
        super(context, list, R.layout.item_dress_up_mall_list_view);
    }

    public List<DressUpMallListBean> getMyResults() {
        return data;
    }

    public void setOnSelectionSelectedListener(OnSelectionSelectedListener onSelectionSelectedListener) {
        this.onSelectionSelectedListener = onSelectionSelectedListener;
    }

    @Override
    public void onBindItem(final ViewHolder holder, final int position) {
        final DressUpMallListBean dressUpMallListBean = data.get(position);

        ImageView vipIv = (ImageView) holder.getView(R.id.vip_iv);
        ImageView mallIv = (ImageView) holder.getView(R.id.mall_iv);
        TextView suitLabelTv = (TextView) holder.getView(R.id.suit_label_tv);

        // getVip and getSuit return boxed numbers, and intValue needs them to be non-null. Any
        // value other than 1 hides the badge.
        if (dressUpMallListBean.getVip().intValue() == 1) {
            vipIv.setVisibility(View.VISIBLE);
        } else {
            vipIv.setVisibility(View.GONE);
        }

        if (dressUpMallListBean.getSuit().intValue() == 1) {
            suitLabelTv.setVisibility(View.VISIBLE);
        } else {
            suitLabelTv.setVisibility(View.GONE);
        }

        // Uses loadImage without the center-crop or default resource that the other image rows
        // here pass.
        LoadImageUtils.loadImage(context, dressUpMallListBean.getIcon(), mallIv);

        holder.setText(R.id.name_tv, dressUpMallListBean.getName());
        holder.setText(R.id.charm_value_tv, "魅力值 " + dressUpMallListBean.getCharm());
        // Appending "" turns the bean count into a String before it reaches setText.
        holder.setText(R.id.jelly_bean_tv, dressUpMallListBean.getBeans() + "");

        // has_iv shows only when the exchange flag is 1. Both branches set it, so a recycled row
        // does not keep an old badge.
        if (dressUpMallListBean.getExchange() == 1) {
            holder.getView(R.id.has_iv).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.has_iv).setVisibility(View.GONE);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onSelectionSelectedListener != null) {
                    onSelectionSelectedListener.onSelection(dressUpMallListBean, position);
                }
            }
        });
    }

    public interface OnSelectionSelectedListener {
        void onSelection(DressUpMallListBean dressUpMallListBean, int position);
    }
}
