/*
 * Fills a habit-statistics row whose layout depends on the label's name. onBindItem compares the
 * name against a fixed set of category names. For the category it finds, it sets the headline
 * count and subtitle, then shows or hides the secondary line, the triangle marker and the bottom
 * panel. The task category ("任务") shows all three extras. The check-in category ("打卡") shows only
 * the secondary line. Every other matched category hides all three. getMyResults returns the
 * backing list itself.
 */
package com.galrovo.qysh.adapter;

import android.content.Context;
import android.view.View;

import com.galrovo.qysh.R;
import com.galrovo.qysh.base.adapter.CommonAdapter;
import com.galrovo.qysh.base.adapter.ViewHolder;
import com.galrovo.qysh.bean.GrowthTrackHabitLabelBean;

import java.util.List;

public class GrowthTrackHabitAdapter extends CommonAdapter<GrowthTrackHabitLabelBean> {
    public GrowthTrackHabitAdapter(Context context, List<GrowthTrackHabitLabelBean> list) {
        super(context, list, R.layout.item_growth_track_habit);
    }

    @Override
    public void onBindItem(ViewHolder holder, int position) {
        GrowthTrackHabitLabelBean bean = data.get(position);
        // The title is set before branching, so a name that matches no branch still shows it. Such
        // a row keeps the count, subtitle and visibility left by whatever item the recycled view
        // last held, because no branch resets them. A null name throws NullPointerException at the
        // first equals call.
        holder.setText(R.id.title_tv, bean.getName());
        // 根据不同的内容所以有不同的样式
        if (bean.getName().equals("任务")) {
            holder.setText(R.id.count_tv, bean.getNum() + "");
            holder.setText(R.id.subtitle_tv, "任务总数");
            holder.setText(R.id.subtitle_content_tv, "任务完成率：");
            holder.setText(R.id.content_tv, bean.getTaskFinishNum() + "%");
            holder.getView(R.id.subtitle_content_tv).setVisibility(View.VISIBLE);
            holder.getView(R.id.content_tv).setVisibility(View.VISIBLE);
            holder.getView(R.id.triangle_view).setVisibility(View.VISIBLE);
            holder.getView(R.id.bottom_layout).setVisibility(View.VISIBLE);
            holder.setText(R.id.late_completion_tv, bean.getOverdue() + "");
            holder.setText(R.id.not_complete_tv, bean.getUnFinish() + "");
        } else if (bean.getName().equals("自主练习")) {
            holder.setText(R.id.count_tv, bean.getNum() + "");
            holder.setText(R.id.subtitle_tv, "自主练习次数(次)");
            holder.getView(R.id.subtitle_content_tv).setVisibility(View.GONE);
            holder.getView(R.id.content_tv).setVisibility(View.GONE);
            holder.getView(R.id.triangle_view).setVisibility(View.GONE);
            holder.getView(R.id.bottom_layout).setVisibility(View.GONE);
        } else if (bean.getName().equals("打卡")) {
            holder.setText(R.id.count_tv, bean.getNum() + "");
            holder.setText(R.id.subtitle_tv, "打卡次数(次)");
            holder.setText(R.id.subtitle_content_tv, "连续打卡：");
            holder.setText(R.id.content_tv, bean.getContinuous() + "天");
            holder.getView(R.id.subtitle_content_tv).setVisibility(View.VISIBLE);
            holder.getView(R.id.content_tv).setVisibility(View.VISIBLE);
            holder.getView(R.id.triangle_view).setVisibility(View.GONE);
            holder.getView(R.id.bottom_layout).setVisibility(View.GONE);
        } else if (bean.getName().equals("积累")) {
            holder.setText(R.id.count_tv, bean.getNum() + "");
            holder.setText(R.id.subtitle_tv, "积累次数(次)");
            holder.getView(R.id.subtitle_content_tv).setVisibility(View.GONE);
            holder.getView(R.id.content_tv).setVisibility(View.GONE);
            holder.getView(R.id.triangle_view).setVisibility(View.GONE);
            holder.getView(R.id.bottom_layout).setVisibility(View.GONE);
        } else if (bean.getName().equals("每日推荐积累")) {
            holder.setText(R.id.count_tv, bean.getNum() + "");
            holder.setText(R.id.subtitle_tv, "积累天数");
            holder.getView(R.id.subtitle_content_tv).setVisibility(View.GONE);
            holder.getView(R.id.content_tv).setVisibility(View.GONE);
            holder.getView(R.id.triangle_view).setVisibility(View.GONE);
            holder.getView(R.id.bottom_layout).setVisibility(View.GONE);
        } else if (bean.getName().equals("有声读物")) {
            holder.setText(R.id.count_tv, bean.getNum() + "");
            holder.setText(R.id.subtitle_tv, "有声读物篇数(篇)");
            holder.getView(R.id.subtitle_content_tv).setVisibility(View.GONE);
            holder.getView(R.id.content_tv).setVisibility(View.GONE);
            holder.getView(R.id.triangle_view).setVisibility(View.GONE);
            holder.getView(R.id.bottom_layout).setVisibility(View.GONE);
        } else if (bean.getName().equals("活动")) {
            holder.setText(R.id.count_tv, bean.getNum() + "");
            holder.setText(R.id.subtitle_tv, "活动次数(次)");
            holder.getView(R.id.subtitle_content_tv).setVisibility(View.GONE);
            holder.getView(R.id.content_tv).setVisibility(View.GONE);
            holder.getView(R.id.triangle_view).setVisibility(View.GONE);
            holder.getView(R.id.bottom_layout).setVisibility(View.GONE);
        } else if (bean.getName().equals("挑战")) {
            holder.setText(R.id.count_tv, bean.getNum() + "");
            holder.setText(R.id.subtitle_tv, "挑战次数(次)");
            holder.getView(R.id.subtitle_content_tv).setVisibility(View.GONE);
            holder.getView(R.id.content_tv).setVisibility(View.GONE);
            holder.getView(R.id.triangle_view).setVisibility(View.GONE);
            holder.getView(R.id.bottom_layout).setVisibility(View.GONE);
        } else if (bean.getName().equals("登录天数")) {
            holder.setText(R.id.count_tv, bean.getNum() + "");
            holder.setText(R.id.subtitle_tv, "登录天数(天)");
            holder.getView(R.id.subtitle_content_tv).setVisibility(View.GONE);
            holder.getView(R.id.content_tv).setVisibility(View.GONE);
            holder.getView(R.id.triangle_view).setVisibility(View.GONE);
            holder.getView(R.id.bottom_layout).setVisibility(View.GONE);
        } else if (bean.getName().equals("错题本")) {
            holder.setText(R.id.count_tv, bean.getNum() + "%");
            holder.setText(R.id.subtitle_tv, "纠正做错率");
            holder.getView(R.id.subtitle_content_tv).setVisibility(View.GONE);
            holder.getView(R.id.content_tv).setVisibility(View.GONE);
            holder.getView(R.id.triangle_view).setVisibility(View.GONE);
            holder.getView(R.id.bottom_layout).setVisibility(View.GONE);
        }
    }


    /**
     * 对外提供数据
     */
    public List<GrowthTrackHabitLabelBean> getMyResults() {
        return data;
    }
}
