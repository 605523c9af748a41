/*
 * Loads each image URL string into a ShapedImageView through LoadImageUtils and reports taps
 * through onItemClickListener with the URL and its index. Taps go through AntiShake keyed on the
 * clicked view's id, so taps it flags as repeats are dropped.
 */
package com.galrovo.qysh.adapter;

import android.content.Context;
import android.view.View;

import cn.gavinliu.android.lib.shapedimageview.ShapedImageView;

import com.galrovo.qysh.R;
import com.galrovo.qysh.base.adapter.CommonAdapter;
import com.galrovo.qysh.base.adapter.ViewHolder;
import com.galrovo.qysh.utils.LoadImageUtils;
import com.galrovo.qysh.utils.clickCheck.AntiShake;

import java.util.List;

public class GrowthTrackWritingPicAdapter extends CommonAdapter<String> {
    public GrowthTrackWritingPicAdapter(Context context, List<String> items) {
        super(context, items, R.layout.item_growth_track_writing_pic);
    }

    @Override
    public void onBindItem(ViewHolder holder, final int position) {
        ShapedImageView mImageView = (ShapedImageView) holder.getView(R.id.mImageView);
        LoadImageUtils.loadImage(data.get(position), mImageView);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // AntiShake.check returning true marks a repeated tap, which is ignored; the
                // listener is optional, hence the null check.
                if (!AntiShake.check(v.getId())) {
                    //防抖动(避免重复点击)
                    if (onItemClickListener != null) {
                        onItemClickListener.onImageClick(data.get(position), position);
                    }
                }
            }
        });
    }

    public interface OnItemClickListener {
        /**
         * pos is the index of url in this adapter's list.
         */
        void onImageClick(String url, int pos);
    }

    public OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
