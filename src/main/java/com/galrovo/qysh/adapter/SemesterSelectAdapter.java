/*
 * Lists grade and volume choices through the CommonAdapter base, showing an image beside the
 * selected one. A row click clears the select flag on every bean and selects the clicked one. It
 * then redraws all rows and calls the optional listener. The selection changes even when no
 * listener is set.
 */
package com.galrovo.qysh.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.galrovo.qysh.R;
import com.galrovo.qysh.base.adapter.CommonAdapter;
import com.galrovo.qysh.base.adapter.ViewHolder;
import com.galrovo.qysh.bean.GradeListBean;

import java.util.List;

public class SemesterSelectAdapter extends CommonAdapter<GradeListBean> {

    private OnItemClickListener onItemClickListener;

    /**
     * Returns the same list the adapter binds from, so the caller can read the select flags after
     * a click.
     */
    public List<GradeListBean> getMyResults() {
        return this.data;
    }

    public SemesterSelectAdapter(Context context, List<GradeListBean> data) {
        super(context, data, R.layout.item_senester_select);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onBindItem(ViewHolder holder, final int position) {
        final GradeListBean item = data.get(position);
        ImageView selectIv = holder.getView(R.id.select_iv);
        // Grade and volume are joined with no separator between them.
        holder.setText(R.id.grade_name_tv, item.getGrade() + item.getVolume());

        // Both branches set visibility because recycled holders keep the previous item's state.
        if (item.isSelect()) {
            selectIv.setVisibility(View.VISIBLE);
        } else {
            selectIv.setVisibility(View.GONE);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every flag is cleared first, so after the click only this bean is selected.
                for (int i = 0; i < data.size(); i++) {
                    data.get(i).setSelect(false);
                }
                data.get(position).setSelect(true);
                notifyDataSetChanged();

                if (onItemClickListener != null) {
                    onItemClickListener.onItemClicked(item, position);
                }
            }
        });
    }

    public interface OnItemClickListener {
        void onItemClicked(GradeListBean bean, int position);
    }
}
