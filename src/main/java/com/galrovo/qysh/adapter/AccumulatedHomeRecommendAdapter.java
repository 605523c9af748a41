/*
 * Lists AccumulationRecommendBean entries as rows showing a title and grade text, and forwards row
 * taps with the bean and bind-time position to an optional listener.
 */
package com.galrovo.qysh.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.galrovo.qysh.R;
import com.galrovo.qysh.base.adapter.CommonAdapter;
import com.galrovo.qysh.base.adapter.ViewHolder;
import com.galrovo.qysh.bean.AccumulationRecommendBean;

import java.util.List;

public class AccumulatedHomeRecommendAdapter extends CommonAdapter<AccumulationRecommendBean> {

    public OnAdapterClickedListener onAdapterClickedListener;

    public AccumulatedHomeRecommendAdapter(Context context, List<AccumulationRecommendBean> list) {
        super(context, list, R.layout.adapter_accumulated_home_recommend);
    }

    @Override
    public void onBindItem(ViewHolder holder, int position) {
        // The title and grade text come straight from the bean and are written into title_tv and
        // grade_tv, which are cast to TextView.
        AccumulationRecommendBean bean = data.get(position);

        ((TextView) holder.getView(R.id.title_tv)).setText(bean.getTitle());
        ((TextView) holder.getView(R.id.grade_tv)).setText(bean.getGradeString());

        // The listener is read when the tap happens, so one set after binding still works.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onAdapterClickedListener != null) {
                    onAdapterClickedListener.onItemClicked(bean, position);
                }
            }
        });
    }

    public void setOnAdapterClickedListener(OnAdapterClickedListener onAdapterClickedListener) {
        this.onAdapterClickedListener = onAdapterClickedListener;
    }

    public List<AccumulationRecommendBean> getMyResults() {
        return data;
    }

    public interface OnAdapterClickedListener {
        void onItemClicked(AccumulationRecommendBean accumulationRecommendBean, int position);
    }
}
