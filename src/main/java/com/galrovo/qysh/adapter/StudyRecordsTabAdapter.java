/*
 * Single-choice tab strip for StudyRecordsTabsBean items. Each tab shows its name, an indicator
 * that is visible only while the tab is selected, and a divider after every tab but the last. A
 * click clears the selection on all beans through SelectHelper, marks the clicked bean, informs
 * the listener, then redraws every tab.
 */
package com.galrovo.qysh.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.galrovo.qysh.R;
import com.galrovo.qysh.base.adapter.CommonAdapter;
import com.galrovo.qysh.base.adapter.ViewHolder;
import com.galrovo.qysh.bean.StudyRecordsTabsBean;
import com.galrovo.qysh.bean.base.SelectHelper;

import java.util.List;

public class StudyRecordsTabAdapter extends CommonAdapter<StudyRecordsTabsBean> {
    public StudyRecordsTabAdapter(Context context, List<StudyRecordsTabsBean> data) {
        super(context, data, R.layout.item_study_records_tab);
    }

    @Override
    public void onBindItem(ViewHolder holder, int position) {
        StudyRecordsTabsBean bean = data.get(position);
        holder.getView(R.id.indicator_iv).setVisibility(bean.isSelect() ? View.VISIBLE : View.INVISIBLE);
        // With 3 tabs, positions 0 and 1 show a divider and position 2 does not.
        holder.getView(R.id.divider_v).setVisibility(position == data.size() - 1 ? View.GONE : View.VISIBLE);
        TextView contentTv = (TextView) holder.getView(R.id.content_tv);
        contentTv.setText(bean.getName());
        contentTv.setSelected(bean.isSelect());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Selection changes only while a listener is set; without one, clicks do nothing
                // at all.
                if (onItemClickListener != null) {
                    SelectHelper.selectAllSelectBeans(data, false);
                    bean.setSelect(true);
                    onItemClickListener.onItemClicked(bean, position);
                    // A full refresh is needed so the previously selected tab also rebinds and
                    // hides its indicator.
                    StudyRecordsTabAdapter.this.notifyDataSetChanged();
                }
            }
        });
    }

    public OnItemClickedListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickedListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickedListener {
        void onItemClicked(StudyRecordsTabsBean bean, int position);
    }
}
