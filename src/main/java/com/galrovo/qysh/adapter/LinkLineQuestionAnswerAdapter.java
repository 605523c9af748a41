/*
 * Shows link-line answers as rows in a RecyclerView, one row per LinkLineAnswerBean.
 * onCreateViewHolder inflates the row layout, and the holder fills its three view fields through
 * ButterKnife. onBindViewHolder then fills those views from the bean at that position. The
 * question type passed to the constructor decides whether the left answer appears as text or as an
 * image, while the right answer is always text. The list is held by reference, and getMyResults
 * hands back that same reference.
 */
package com.galrovo.qysh.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galrovo.qysh.R;
import com.galrovo.qysh.bean.LinkLineAnswerBean;
import com.galrovo.qysh.utils.LoadImageUtils;
import com.galrovo.qysh.utils.StringUtils;
import com.galrovo.qysh.widget.MLImageView;

import java.util.List;

public class LinkLineQuestionAnswerAdapter extends RecyclerView.Adapter<LinkLineQuestionAnswerAdapter.LinkLineQuestionAnswerHolder> {

    public List<LinkLineAnswerBean> listData;
    public Activity context;
    /**
     * Must not be null, because onBindViewHolder calls equals on it for every row; it is matched
     * against "TEXT" and "IMAGE".
     */
    public String questionType;

    public LinkLineQuestionAnswerAdapter(Activity context, List<LinkLineAnswerBean> listData, String type) {
        this.context = context;
        this.listData = listData;
        this.questionType = type;
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    public List<LinkLineAnswerBean> getMyResults() {
        return listData;
    }

    @Override
    public void onBindViewHolder(@NonNull LinkLineQuestionAnswerHolder holder, int position) {
        LinkLineAnswerBean bean = listData.get(position);
        // With "TEXT" the image view is hidden and the left answer goes through
        // StringUtils.getRanges into leftTv. With "IMAGE" leftTv is hidden and the left answer is
        // used as the image source for a center-cropped load into leftIv, with default_image
        // passed as well.
        if (questionType.equals("TEXT")) {
            holder.leftIv.setVisibility(View.GONE);
            holder.leftTv.setVisibility(View.VISIBLE);
            StringUtils.getRanges(holder.leftTv,bean.getLeftAnswer());
        } else if (questionType.equals("IMAGE")) {
            holder.leftIv.setVisibility(View.VISIBLE);
            holder.leftTv.setVisibility(View.GONE);
            LoadImageUtils.loadCenterCropImage(context, bean.getLeftAnswer(), holder.leftIv, R.mipmap.default_image);
        }
        // Runs for every question type, so the right side is always filled as text.
        StringUtils.getRanges(holder.rightTv,bean.getRightAnswer());
    }

    @NonNull
    @Override
    public LinkLineQuestionAnswerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_link_line_answer_item_list_view, parent, false);
        return new LinkLineQuestionAnswerHolder(view);
    }

    public class LinkLineQuestionAnswerHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.left_iv)
        public MLImageView leftIv;
        @BindView(R.id.left_tv)
        public TextView leftTv;
        @BindView(R.id.right_tv)
        public TextView rightTv;

        public LinkLineQuestionAnswerHolder(View view) {
            super(view);
            // Fills leftIv, leftTv and rightTv through the generated view binding; these fields
            // must not be private for that binding to reach them.
            ButterKnife.bind(this, view);
        }
    }

}
