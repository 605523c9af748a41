/*
 * Binds each habit label into a row showing its number and its name. getMyResults returns the
 * backing list itself.
 */
package com.galrovo.qysh.adapter;

import android.content.Context;

import com.galrovo.qysh.R;
import com.galrovo.qysh.base.adapter.CommonAdapter;
import com.galrovo.qysh.base.adapter.ViewHolder;
import com.galrovo.qysh.bean.GrowthTrackHabitLabelBean;

import java.util.List;

public class GrowthTrackHabitLabelAdapter extends CommonAdapter<GrowthTrackHabitLabelBean> {
    public GrowthTrackHabitLabelAdapter(Context context, List<GrowthTrackHabitLabelBean> list) {
        super(context, list, R.layout.item_growth_track_habit_label);
    }

    @Override
    public void onBindItem(ViewHolder holder, int position) {
        GrowthTrackHabitLabelBean bean = data.get(position);
        // getNum() is turned into text by concatenating it with an empty string, so a value of 0
        // displays as "0".
        holder.setText(R.id.num_tv, bean.getNum()+"");
        holder.setText(R.id.name_tv, bean.getName());
    }


    /**
     * 对外提供数据
     */
    public List<GrowthTrackHabitLabelBean> getMyResults() {
        return data;
    }
}
