/*
 * Shows each string in listData as a center-cropped image in a RecyclerView. Each row is inflated
 * from item_dictation_write_detail_view, and ButterKnife finds its MLImageView. onBindViewHolder
 * then loads the string at that position into the view through LoadImageUtils. Tapping an image
 * passes its string and position to MyItemClickListener.
 */
package com.galrovo.qysh.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galrovo.qysh.R;
import com.galrovo.qysh.utils.LoadImageUtils;
import com.galrovo.qysh.widget.MLImageView;

import java.util.List;

public class DictationWriteDetailImageAdapter extends RecyclerView.Adapter<DictationWriteDetailImageAdapter.DictationWriteDetailImageHolder> {
    private Context context;
    private List<String> listData;
    private MyItemClickListener myItemClickListener;

    public DictationWriteDetailImageAdapter(Context context, List<String> listData) {
        this.context = context;
        this.listData = listData;
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    public List<String> getMyResults() {
        return listData;
    }

    public void setOnItemClick(MyItemClickListener itemClickListener) {
        this.myItemClickListener = itemClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull DictationWriteDetailImageHolder holder, int position) {
        // The load starts on every bind, so a recycled holder gets the image for its new position,
        // with the default_image resource passed alongside.
        LoadImageUtils.loadCenterCropImage(context, listData.get(position), holder.taskIv, R.mipmap.default_image);

        holder.taskIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (myItemClickListener != null) {
                    // Reads the list at click time rather than bind time, so it reports whatever
                    // string is at that index when the image is tapped; type is always 0 here.
                    myItemClickListener.onItemClick(v, listData.get(position), position, 0);
                }
            }
        });
    }

    @NonNull
    @Override
    public DictationWriteDetailImageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_dictation_write_detail_view, parent, false);
        return new DictationWriteDetailImageHolder(view);
    }

    public class DictationWriteDetailImageHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.task_iv)
        MLImageView taskIv;

        public DictationWriteDetailImageHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface MyItemClickListener {
        /**
         * type is 0 for the only event this adapter sends, a tap on the image.
         */
        void onItemClick(View view, String imagePath, int position, int type);
    }
}
