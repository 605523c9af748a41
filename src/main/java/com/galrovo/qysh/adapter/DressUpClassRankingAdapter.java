/*
 * Renders a class leaderboard in which list order is the rank, so index 0 is first place. The base
 * CommonAdapter supplies data, context and the row layout. onBindItem shows a medal image for the
 * top three rows and a plain rank number for the rest. It also fills in the school and class, the
 * member count and the collected total, and forwards row taps to OnSelectionSelectedListener.
 */
package com.galrovo.qysh.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galrovo.qysh.R;
import com.galrovo.qysh.base.adapter.CommonAdapter;
import com.galrovo.qysh.base.adapter.ViewHolder;
import com.galrovo.qysh.bean.DressUpClassRankBean;

import java.util.List;

public class DressUpClassRankingAdapter extends CommonAdapter<DressUpClassRankBean> {

    private OnSelectionSelectedListener onSelectionSelectedListener;

    public DressUpClassRankingAdapter(Context context, List<DressUpClassRankBean> list) {
        super(context, list, R.layout.item_dress_up_class_ranking_list_view);
    }

    public List<DressUpClassRankBean> getMyResults() {
        // Hands back the data list held by the base adapter.
        return data;
    }

    public void setOnSelectionSelectedListener(OnSelectionSelectedListener onSelectionSelectedListener) {
        this.onSelectionSelectedListener = onSelectionSelectedListener;
    }

    @Override
    public void onBindItem(final ViewHolder holder, final int position) {
        final DressUpClassRankBean dressUpClassRankBean = data.get(position);

        ImageView labelIv = (ImageView) holder.getView(R.id.label_iv);
        TextView numTv = (TextView) holder.getView(R.id.num_tv);

        // Positions 0, 1 and 2 show ranking_label_1 to ranking_label_3 and hide the number. Every
        // branch sets both views, because a recycled row may carry the other state.
        if (position == 0) {
            numTv.setVisibility(View.GONE);
            labelIv.setVisibility(View.VISIBLE);
            labelIv.setImageResource(R.mipmap.ranking_label_1);
        } else if (position == 1) {
            numTv.setVisibility(View.GONE);
            labelIv.setVisibility(View.VISIBLE);
            labelIv.setImageResource(R.mipmap.ranking_label_2);
        } else if (position == 2) {
            numTv.setVisibility(View.GONE);
            labelIv.setVisibility(View.VISIBLE);
            labelIv.setImageResource(R.mipmap.ranking_label_3);
        } else {
            numTv.setVisibility(View.VISIBLE);
            labelIv.setVisibility(View.GONE);
        }

        // The number is set on every row even when it is hidden; for example, position 4 shows
        // "5".
        numTv.setText((position + 1) + "");

        // Joins the school and class names with a middle dot.
        holder.setText(R.id.school_class_name_tv, dressUpClassRankBean.getSchoolName() + "·" + dressUpClassRankBean.getClassName());
        holder.setText(R.id.class_count_tv, "班级人数：" + dressUpClassRankBean.getNum());
        holder.setText(R.id.gather_tv, "妖妖收集：" + dressUpClassRankBean.getAllCharm());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onSelectionSelectedListener != null) {
                    onSelectionSelectedListener.onSelection(dressUpClassRankBean, position);
                }
            }
        });
    }

    public interface OnSelectionSelectedListener {
        void onSelection(DressUpClassRankBean dressUpClassRankBean, int position);
    }
}
