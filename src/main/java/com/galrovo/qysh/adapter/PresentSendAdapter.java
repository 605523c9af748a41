/*
 * Binds a list of presents with single selection. Each cell shows an image, a name, a bean count
 * and, when selected, an overlay. A tap clears every flag through SelectHelper, marks the tapped
 * present, reports it and rebinds all cells.
 */
package com.galrovo.qysh.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.galrovo.qysh.R;
import com.galrovo.qysh.base.adapter.CommonAdapter;
import com.galrovo.qysh.base.adapter.ViewHolder;
import com.galrovo.qysh.bean.PresentBean;
import com.galrovo.qysh.bean.base.SelectHelper;
import com.galrovo.qysh.utils.LoadImageUtils;

import java.util.List;

public class PresentSendAdapter extends CommonAdapter<PresentBean> {


    public PresentSendAdapter(Context context, List<PresentBean> data) {
        super(context, data, R.layout.item_present_send);
    }

    public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    public OnItemSelectedListener onItemSelectedListener;

    public interface OnItemSelectedListener {
        void onSelected(PresentBean bean, int position);
    }

    @Override
    public void onBindItem(ViewHolder holder, final int position) {
        final PresentBean bean = data.get(position);

        View selectedView = holder.getView(R.id.selected_v);

        // GONE takes the overlay out of the layout entirely while the present is unselected. Both
        // states are set on each bind because cell views are reused.
        if (bean.isSelect()) {
            selectedView.setVisibility(View.VISIBLE);
        } else {
            selectedView.setVisibility(View.GONE);
        }

        ImageView mImageView = (ImageView) holder.getView(R.id.mImageView);

        LoadImageUtils.loadImage(bean.getImage(), mImageView);
        holder.setText(R.id.name_tv, bean.getName());
        holder.setText(R.id.candy_tv, bean.getBeans() + "");

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The flag changes only when a listener is registered. Rebinding every cell
                // afterwards hides the overlay on the previously selected present.
                if (onItemSelectedListener != null) {
                    SelectHelper.selectAllSelectBeans(data, false);
                    bean.setSelect(true);
                    onItemSelectedListener.onSelected(bean, position);
                    notifyDataSetChanged();
                }
            }
        });
    }
}
