/*
 * Lists grades for single selection. Each row shows a grade name marked selected from its bean,
 * and a tap makes that grade the selected one, tells the listener and redraws the list.
 */
package com.galrovo.qysh.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.galrovo.qysh.R;
import com.galrovo.qysh.base.adapter.CommonAdapter;
import com.galrovo.qysh.base.adapter.ViewHolder;
import com.galrovo.qysh.bean.GradeSelectBean;
import com.galrovo.qysh.bean.base.SelectHelper;
import com.galrovo.qysh.utils.ViewUtils;

import java.util.List;

public class GradeSelectAdapter extends CommonAdapter<GradeSelectBean> {
    public OnGradeSelectListener onGradeSelectListener;

    public GradeSelectAdapter(Context context, List<GradeSelectBean> dataList) {
        super(context, dataList, R.layout.item_grade_select);
    }

    public void setOnGradeSelectListener(OnGradeSelectListener onGradeSelectListener) {
        this.onGradeSelectListener = onGradeSelectListener;
    }

    @Override
    public void onBindItem(ViewHolder holder, final int position) {
        final GradeSelectBean gradeSelectBean = data.get(position);
        // Positions 0 and 1 get 19 as the second margin value and the rest get 10. Even positions
        // get 15 as the third value and odd ones get 0.
        ViewUtils.setMargin(holder.itemView, 0, position == 0 || position == 1 ? 19 : 10, position % 2 == 0 || position == 0 ? 15 : 0, 0);
        TextView nameTv = (TextView) holder.getView(R.id.name_tv);
        nameTv.setText(gradeSelectBean.getGradeName());
        nameTv.setSelected(gradeSelectBean.isSelect());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, a tap changes nothing. Otherwise the whole list is passed
                // to SelectHelper with false before this bean is selected, and the redraw shows
                // the new state.
                if (onGradeSelectListener != null) {
                    SelectHelper.selectAllSelectBeans(data, false);
                    gradeSelectBean.setSelect(true);
                    onGradeSelectListener.onSelect(gradeSelectBean, position);
                    notifyDataSetChanged();
                }
            }
        });
    }

    public interface OnGradeSelectListener {
        void onSelect(GradeSelectBean data, int position);
    }
}
