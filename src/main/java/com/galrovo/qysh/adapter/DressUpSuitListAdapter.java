/*
 * Binds a list of suits into rows showing each suit's name and centre-cropped icon, with the
 * default_image resource passed to the loader alongside the icon URL. Row taps report the tapped
 * item and its position to a listener set through the setter, and nothing happens while none is
 * set.
 */
package com.galrovo.qysh.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.galrovo.qysh.R;
import com.galrovo.qysh.base.adapter.CommonAdapter;
import com.galrovo.qysh.base.adapter.ViewHolder;
import com.galrovo.qysh.bean.DressUpSuitListBean;
import com.galrovo.qysh.utils.LoadImageUtils;

import java.util.List;

public class DressUpSuitListAdapter extends CommonAdapter<DressUpSuitListBean> {
    private OnSelectionSelectedListener onSelectionSelectedListener;
    public DressUpSuitListAdapter(Context context, List<DressUpSuitListBean> dataSource) {
        super(context, dataSource, R.layout.item_dress_up_suit_list_view);
    }

    public void setOnSelectionSelectedListener(OnSelectionSelectedListener onSelectionSelectedListener) {
        this.onSelectionSelectedListener = onSelectionSelectedListener;
    }

    /**
     * Returns the data field itself, so callers editing it change what the next bind shows.
     */
    public List<DressUpSuitListBean> getMyResults() {
        return data;
    }

    @Override
    public void onBindItem(ViewHolder holder, int position) {
        DressUpSuitListBean dressUpSuitListBean = data.get(position);
        holder.setText(R.id.name_tv, dressUpSuitListBean.getSuitName());
        ImageView imageView = holder.getView(R.id.label_iv);
        LoadImageUtils.loadCenterCropImage(context, dressUpSuitListBean.getIcon(), imageView, R.mipmap.default_image);
        //item点击事件
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onSelectionSelectedListener != null) {
                    onSelectionSelectedListener.onSelection(dressUpSuitListBean, position);
                }
            }
        });

    }

    public interface OnSelectionSelectedListener {
        void onSelection(DressUpSuitListBean item, int position);
    }

}
