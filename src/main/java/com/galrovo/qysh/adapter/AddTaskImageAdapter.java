/*
 * Shows a thumbnail for each photo path or URL in the list. The delete icon and the image each
 * report their own type code with the row position, and the host decides what to do.
 */
package com.galrovo.qysh.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.galrovo.qysh.R;
import com.galrovo.qysh.base.adapter.CommonAdapter;
import com.galrovo.qysh.base.adapter.ViewHolder;
import com.galrovo.qysh.utils.LoadImageUtils;

import java.util.List;

/**
 * Thumbnails of the photos taken for a task. Reports type 1 for the delete icon and 2 for the image.
 */
public class AddTaskImageAdapter extends CommonAdapter<String> {
    public MyItemClickListener myItemClickListener;

    public AddTaskImageAdapter(Context context, List<String> data) {
        super(context, data, R.layout.item_add_task_image);
    }

    public void setOnItemClick(MyItemClickListener myItemClickListener) {
        this.myItemClickListener = myItemClickListener;
    }

    @Override
    public void onBindItem(ViewHolder holder, final int position) {
        final ImageView imageView = holder.getView(R.id.image_iv);
        // The string at this position is the image source, drawn with centre crop.
        LoadImageUtils.loadCenterCropImage(context, data.get(position), imageView);
        holder.getView(R.id.delete_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (myItemClickListener != null) {
                    // Type 1 comes from the delete icon; the host is expected to remove the entry
                    // at this position.
                    myItemClickListener.onItemClick(v, 1, position);
                }
            }
        });
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (myItemClickListener != null) {
                    // Type 2 comes from the image itself, as opposed to the delete icon.
                    myItemClickListener.onItemClick(v, 2, position);
                }
            }
        });
    }

    public interface MyItemClickListener {
        void onItemClick(View view, int type, int position);
    }
}
