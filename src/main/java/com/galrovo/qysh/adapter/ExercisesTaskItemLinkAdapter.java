/*
 * Shows the pairs of a matching exercise as rows of a RecyclerView. onCreateViewHolder inflates
 * the row layout, the holder binds its views through Butter Knife, and onBindViewHolder fills them
 * from the TaskItemLinkBean at that position. The questionType given at construction decides, for
 * every row, whether the left side is text or an image, while the right side is always text. The
 * list is stored as passed, so getItemCount and getMyResults see whatever the caller later does to
 * it.
 */
package com.galrovo.qysh.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galrovo.qysh.R;
import com.galrovo.qysh.bean.TaskItemLinkBean;
import com.galrovo.qysh.utils.LoadImageUtils;
import com.galrovo.qysh.utils.StringUtils;
import com.galrovo.qysh.widget.MLImageView;

import java.util.List;

/**
 * 连线题 - 展示答案
 */

public class ExercisesTaskItemLinkAdapter extends RecyclerView.Adapter<ExercisesTaskItemLinkAdapter.ExercisesTaskItemLinkHolder> {

    //声明Context
    public Context context;
    public List<TaskItemLinkBean> listData;
    /**
     * Read on every bind, so one value applies to the whole list.
     */
    public String questionType; //  题目类型

    public ExercisesTaskItemLinkAdapter(Context context, List<TaskItemLinkBean> listData, String questionType) {
        this.context = context;
        this.listData = listData;
        this.questionType = questionType;
    }

    /**
     * 得到总条数
     */
    @Override
    public int getItemCount() {
        return listData.size();
    }

    //得到数据
    public List<TaskItemLinkBean> getMyResults() {
        return listData;
    }

    //填充视图，将布局文件实例化到recyclerView中
    @NonNull
    @Override
    public ExercisesTaskItemLinkHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_text_exercise_task_link_item_list_view,
                viewGroup, false);
        return new ExercisesTaskItemLinkHolder(view);
    }

    //填充数据
    @Override
    public void onBindViewHolder(@NonNull ExercisesTaskItemLinkHolder holder, int position) {
        TaskItemLinkBean bean = listData.get(position);

        // Only the exact string TEXT picks the text layout; any other value, lowercase text
        // included, takes the image branch. A null questionType throws here.
        if (questionType.equals("TEXT")) { // 左侧内容类型，文本
            // Both visibilities are set in each branch because a recycled holder still carries the
            // state of the row it showed before.
            holder.leftLayout.setVisibility(View.GONE);
            holder.leftTv.setVisibility(View.VISIBLE);
            StringUtils.getRanges(holder.leftTv, bean.getLeftContent());
        } else {
            holder.leftLayout.setVisibility(View.VISIBLE);
            holder.leftTv.setVisibility(View.GONE);
            // The same left content that the text branch renders as text is passed here as the
            // image source, loaded center-cropped into leftIv.
            LoadImageUtils.loadCenterCropImage(context, bean.getLeftContent(), holder.leftIv);
        }

        // The right side takes the same text path whatever the question type.
        StringUtils.getRanges(holder.rightTv, bean.getRightContent());
    }

    /**
     * An inner class, so each holder keeps a reference to its adapter.
     */
    public class ExercisesTaskItemLinkHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.left_tv)
        public TextView leftTv;
        @BindView(R.id.left_iv)
        public MLImageView leftIv;
        @BindView(R.id.left_layout)
        public RelativeLayout leftLayout;
        @BindView(R.id.right_tv)
        public TextView rightTv;

        public ExercisesTaskItemLinkHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
