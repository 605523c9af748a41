/*
 * Binds a list of image URLs to item views, loading each image and, when type is 1, showing the
 * same video length label on every item. A tap on an image goes to an optional
 * OnAdapterClickedListener with the URL and position. notifyData swaps the list, mode and length
 * together and rebinds all rows, so one type and one videoLength apply to the whole list at once.
 */
package com.galrovo.qysh.adapter;

import android.content.Context;
import android.view.View;

import com.galrovo.qysh.R;
import com.galrovo.qysh.base.adapter.CommonAdapter;
import com.galrovo.qysh.base.adapter.ViewHolder;
import com.galrovo.qysh.utils.LoadImageUtils;
import com.galrovo.qysh.utils.ViewUtils;
import com.galrovo.qysh.utils.clickCheck.AntiShake;
import com.galrovo.qysh.widget.MLImageView;

import java.util.List;

public class CustomTasksAdapter extends CommonAdapter<String> {

    public int type = 0;
    public String videoLength = "";
    public OnAdapterClickedListener onAdapterClickedListener;

    public CustomTasksAdapter(Context context, List<String> data) {
        super(context, data, R.layout.adapter_custom_tasks);
    }

    public void notifyData(List<String> data, int type, String videoLength) {
        this.data = data;
        this.type = type;
        // Null is stored as an empty string, so videoLength is never null when it is handed to the
        // label.
        this.videoLength = videoLength != null ? videoLength : "";
        notifyDataSetChanged();
    }

    public void setOnAdapterClickedListener(OnAdapterClickedListener onAdapterClickedListener) {
        this.onAdapterClickedListener = onAdapterClickedListener;
    }

    @Override
    public void onBindItem(ViewHolder holder, int position) {
        String url = data.get(position);
        // Every item but the last gets 8 in the third margin slot, and the last gets 0, so no gap
        // is added after the final item.
        ViewUtils.setMargin(holder.itemView, 0, 0, position == data.size() - 1 ? 0 : 8, 0);
        //加载图片
        MLImageView imageView = holder.getView(R.id.mImageView);
        LoadImageUtils.loadImage(url, imageView);
        if (type==1){
            //显示视频长度
            holder.getView(R.id.video_layout).setVisibility(View.VISIBLE);
            holder.setText(R.id.video_length_tv, videoLength);
        }else {
            holder.getView(R.id.video_layout).setVisibility(View.GONE);
        }
        //监听
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is optional, and AntiShake.check, keyed on the view id, returns
                // true for a repeated tap, which is dropped.
                if (onAdapterClickedListener!=null&&!AntiShake.check(v.getId())){
                    // position is captured when the row is bound, so it is the index the item had
                    // at its last bind.
                    onAdapterClickedListener.onItemClicked(url, position);
                }
            }
        });
    }

    public interface OnAdapterClickedListener {
        void onItemClicked(String url, int position);
    }
}
