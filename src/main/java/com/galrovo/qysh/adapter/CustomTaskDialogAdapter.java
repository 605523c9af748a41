/*
 * Shows a list of image URLs as thumbnails and forwards a tapped URL with its position. Rows can
 * carry a video overlay with a duration label. The type and duration apply to every row, and
 * notifyData replaces the list, type and duration together before refreshing.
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

public class CustomTaskDialogAdapter extends CommonAdapter<String> {
    public OnItemClickListener onItemClickListener;
    public int type = 0;            //类型
    public String videoLength = "";   //视频类型存在 视频长度

    public CustomTaskDialogAdapter(Context context, List<String> data, int type, String videoLength) {
        super(context, data, R.layout.item_custom_task_dialog);
        this.type = type;
        // A null length is replaced with an empty string before it is stored, so videoLength is
        // never null after construction; notifyData applies the same rule.
        if (null == videoLength) {
            videoLength = "";
        }
        this.videoLength = videoLength;
    }

    @Override
    public void onBindItem(ViewHolder holder, final int position) {
        final String imageUrl = data.get(position);
        ShapedImageView mImageView = (ShapedImageView) holder.getView(R.id.mImageView);
        LoadImageUtils.loadImage(imageUrl, mImageView);
        // Only type 1 shows the video overlay and duration; any other type hides the overlay, and
        // this is set on every bind.
        if (type == 1) {
            holder.getView(R.id.video_layout).setVisibility(View.VISIBLE);
            holder.setText(R.id.video_length_tv, videoLength);
        } else {
            holder.getView(R.id.video_layout).setVisibility(View.GONE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap that AntiShake.check reports as a repeat returns early, before the
                // listener is even checked.
                if (AntiShake.check(v.getId())) {
                    return;
                }
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(imageUrl, position);
                }
            }
        });
    }

    /**
     * Receives the tapped URL and its position in the current list.
     */
    public interface OnItemClickListener {
        void onItemClick(String url, int position);
    }

    public void notifyData(List<String> data, int type, String videoLength) {
        // The list reference itself is replaced, so from here on the adapter binds from the list
        // passed in.
        this.data = data;
        this.type = type;
        if (null == videoLength) {
            videoLength = "";
        }
        this.videoLength = videoLength;
        this.notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
