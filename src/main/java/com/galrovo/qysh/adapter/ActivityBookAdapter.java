/*
 * Shows a list of books from ActivityBookListBean entries, with name, author, description and a
 * centre-cropped cover. Tapping a row passes its bean and position to the optional
 * OnSelectionSelectedListener.
 */
package com.galrovo.qysh.adapter;

import android.content.Context;
import android.view.View;

import cn.gavinliu.android.lib.shapedimageview.ShapedImageView;

import com.galrovo.qysh.R;
import com.galrovo.qysh.base.adapter.CommonAdapter;
import com.galrovo.qysh.base.adapter.ViewHolder;
import com.galrovo.qysh.bean.ActivityBookListBean;
import com.galrovo.qysh.utils.LoadImageUtils;

import java.util.List;

public class ActivityBookAdapter extends CommonAdapter<ActivityBookListBean> {
    /**
     * Null until setOnSelectionSelectedListener is called; taps are ignored while it is null.
     */
    public OnSelectionSelectedListener onSelectionSelectedListener;

    public ActivityBookAdapter(Context context, List<ActivityBookListBean> data) {
        super(context, data, R.layout.item_activity_book_list_view);
    }

    public List<ActivityBookListBean> getMyResults() {
        return data;
    }

    public void setOnSelectionSelectedListener(OnSelectionSelectedListener onSelectionSelectedListener) {
        this.onSelectionSelectedListener = onSelectionSelectedListener;
    }

    @Override
    public void onBindItem(ViewHolder holder, int position) {
        ActivityBookListBean bean = data.get(position);
        holder.setText(R.id.name_tv, bean.getName());
        holder.setText(R.id.type_tv, bean.getAuthor());
        holder.setText(R.id.spec_tv, bean.getDescribes());
        // R.mipmap.default_image is passed to the loader along with the cover URL and the target
        // ShapedImageView.
        LoadImageUtils.loadCenterCropImage(context, bean.getImage(), (ShapedImageView) holder.getView(R.id.book_iv), R.mipmap.default_image);

        // A new listener is set each bind so that the tap reports the bean and position of this
        // bind.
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
        void onSelection(ActivityBookListBean bean, int position);
    }
}
