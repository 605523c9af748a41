/*
 * Binds each outfit item of a suit detail into a row from item_dress_up_mall_suit_list_view,
 * showing its image, name, charm value and bean price, plus a suit label shown only when the
 * item's suit flag equals 1. Row taps go to a listener stored through the setter, and taps do
 * nothing while none is set. getMyResults returns the base adapter's data field itself, not a
 * copy, so edits to it show up only once the adapter is notified.
 */
package com.galrovo.qysh.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galrovo.qysh.R;
import com.galrovo.qysh.base.adapter.CommonAdapter;
import com.galrovo.qysh.base.adapter.ViewHolder;
import com.galrovo.qysh.bean.DressUpMallSuitDetailBean;
import com.galrovo.qysh.utils.LoadImageUtils;

import java.util.List;

/**
 * Description: 套装适配器
 */
public class DressUpMallSuitAdapter extends CommonAdapter<DressUpMallSuitDetailBean.AttireListDTO> {
    private OnSelectionSelectedListener onSelectionSelectedListener;

    public DressUpMallSuitAdapter(Context context, List<DressUpMallSuitDetailBean.AttireListDTO> dataSource) {
        super(context, dataSource, R.layout.item_dress_up_mall_suit_list_view);
    }

    public void setOnSelectionSelectedListener(OnSelectionSelectedListener onSelectionSelectedListener) {
        this.onSelectionSelectedListener = onSelectionSelectedListener;
    }

    public List<DressUpMallSuitDetailBean.AttireListDTO> getMyResults() {
        return data;
    }

    @Override
    public void onBindItem(ViewHolder holder, int position) {
        DressUpMallSuitDetailBean.AttireListDTO bean = data.get(position);
        ImageView imageView = holder.getView(R.id.dress_up_iv);
        TextView textView = holder.getView(R.id.suit_label_tv);
        //加载装扮图片
        LoadImageUtils.loadCenterCropImage(context, bean.getImage(), imageView);
        // Only a value of exactly 1 shows the label; every other value hides it, which also clears
        // a label left visible in a recycled row.
        if (bean.getSuit()==1) {
            textView.setVisibility(View.VISIBLE);
        }else {
            textView.setVisibility(View.GONE);
        }
        holder.setText(R.id.charm_value_tv, "魅力值 " + bean.getCharm());
        holder.setText(R.id.name_tv,bean.getName());
        // Appending to an empty string turns the numeric price into text for setText.
        holder.setText(R.id.jelly_bean_tv, bean.getBeans()+"");
        //item点击事件
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onSelectionSelectedListener != null) {
                    onSelectionSelectedListener.onSelection(bean, position);
                }
            }
        });

    }

    public interface OnSelectionSelectedListener {
        void onSelection(DressUpMallSuitDetailBean.AttireListDTO item, int position);
    }
}
