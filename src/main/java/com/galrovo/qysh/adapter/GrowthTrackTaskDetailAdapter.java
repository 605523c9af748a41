/*
 * Binds task summary rows and forwards row clicks to an optional listener. The title is the task
 * type's name from QuestionTypeConstant followed by "任务". The detail line depends on the type's
 * group. LISTEN, INTERPRETATION, KNOW_WORD and DIFFICULTY show a time. DICTATION, MEMORY_WRITE and
 * EXERCISES show a rate. Every other type shows an average. The line is hidden when the chosen
 * value is absent.
 */
package com.galrovo.qysh.adapter;

import android.content.Context;
import android.view.View;

import com.galrovo.qysh.R;
import com.galrovo.qysh.base.adapter.CommonAdapter;
import com.galrovo.qysh.base.adapter.ViewHolder;
import com.galrovo.qysh.bean.GrowthTrackTaskBean;
import com.galrovo.qysh.utils.QuestionTypeConstant;
import com.galrovo.qysh.utils.TimeUtil;

import java.util.List;

public class GrowthTrackTaskDetailAdapter extends CommonAdapter<GrowthTrackTaskBean.TaskListDTO> {
    /**
     * Public and also assignable through setOnItemClickListener. While it is null, row clicks do
     * nothing.
     */
    public OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClicked(GrowthTrackTaskBean.TaskListDTO taskListDTO, int position);
    }

    public GrowthTrackTaskDetailAdapter(Context context, List<GrowthTrackTaskBean.TaskListDTO> list) {
        super(context, list, R.layout.item_growth_track_task_detail);
    }

    @Override
    public void onBindItem(ViewHolder holder, int position) {
        GrowthTrackTaskBean.TaskListDTO bean = data.get(position);
        holder.setText(R.id.title_tv, QuestionTypeConstant.getConstant(bean.getTaskType()).getName() + "任务");
        // 根据任务类型区分三种不同的任务情况
        if (bean.getTaskType() == QuestionTypeConstant.LISTEN.getType() || bean.getTaskType() == QuestionTypeConstant.INTERPRETATION.getType() || bean.getTaskType() == QuestionTypeConstant.KNOW_WORD.getType() || bean.getTaskType() == QuestionTypeConstant.DIFFICULTY.getType()) {
            // A time of zero counts as absent and hides the line. Otherwise
            // TimeUtil.stringForTime3 formats the time into trail_clock_text.
            if (bean.getTime() == 0) {
                holder.getView(R.id.content_tv).setVisibility(View.GONE);
            } else {
                holder.getView(R.id.content_tv).setVisibility(View.VISIBLE);
                holder.setText(R.id.content_tv, context.getResources().getString(R.string.trail_clock_text, TimeUtil.stringForTime3(bean.getTime())));
            }
        } else if (bean.getTaskType() == QuestionTypeConstant.DICTATION.getType() || bean.getTaskType() == QuestionTypeConstant.MEMORY_WRITE.getType() || bean.getTaskType() == QuestionTypeConstant.EXERCISES.getType()) {
            // Rate and average are reference values here, so only null hides the line. A rate of 0
            // still displays "0%".
            if (bean.getRate() != null) {
                holder.getView(R.id.content_tv).setVisibility(View.VISIBLE);
                holder.setText(R.id.content_tv, context.getResources().getString(R.string.trail_clock_text1, bean.getRate() + "%"));
            } else {
                holder.getView(R.id.content_tv).setVisibility(View.GONE);

            }
        } else {
            if (bean.getAverage() != null) {
                holder.getView(R.id.content_tv).setVisibility(View.VISIBLE);
                holder.setText(R.id.content_tv, context.getResources().getString(R.string.trail_clock_text2, bean.getAverage() + ""));
            } else {
                holder.getView(R.id.content_tv).setVisibility(View.GONE);
            }
        }
        // The count goes straight into times_text as a format argument, unlike the other fields,
        // which are converted to strings first.
        holder.setText(R.id.count_tv, context.getResources().getString(R.string.times_text, bean.getNum()));
        // The listener is read when the click happens, not at bind time. A listener set after
        // binding still receives clicks, but the position passed is the one captured at bind time.
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClicked(bean, position);
            }
        });
    }


    /**
     * 对外提供数据
     */
    public List<GrowthTrackTaskBean.TaskListDTO> getMyResults() {
        return data;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
