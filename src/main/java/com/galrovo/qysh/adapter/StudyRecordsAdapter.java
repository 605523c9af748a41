/*
 * Two-level study-record list in which position 0 is a summary header and each later position is
 * one StudyRecordsBean group with its own nested StudyRecordsItemAdapter. getItemViewType returns
 * layout resource ids, which onCreateViewHolder inflates directly, so the header and group rows
 * use different layouts. notifyData pushes new header totals. Clicks inside a nested list bubble
 * up to this adapter's listener with the group index added.
 */
package com.galrovo.qysh.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galrovo.qysh.R;
import com.galrovo.qysh.base.adapter.CommonAdapter;
import com.galrovo.qysh.base.adapter.ViewHolder;
import com.galrovo.qysh.bean.StudyRecordPackageBean;
import com.galrovo.qysh.bean.StudyRecordsBean;
import com.galrovo.qysh.utils.ViewUtils;

import java.util.List;

public class StudyRecordsAdapter extends CommonAdapter<StudyRecordsBean> {

    /**
     * Both counters are shown only in the header and stay 0 until notifyData is called.
     */
    public int studyNum = 0;//学习的数量
    public int studyDay = 0;//学习天数

    /**
     * 0 picks the "成语" wording in the header and is passed on to each nested adapter; any other
     * value picks "古诗".
     */
    public int type;

    @Override
    public int getItemCount() {
        // The extra item is the header, so 3 groups give 4 items and an empty list still shows the
        // header.
        return data.size() + 1;
    }

    public void notifyData(int studyNum, int studyDay) {
        this.studyNum = studyNum;
        this.studyDay = studyDay;
        // A full refresh rebinds every group as well, which rebuilds each nested adapter.
        notifyDataSetChanged();
    }

    public StudyRecordsAdapter(Context context, List<StudyRecordsBean> data, int type) {
        // The layout passed to super is the group layout; rows are actually inflated from viewType
        // in onCreateViewHolder below.
        super(context, data, R.layout.item_study_records);
        this.type = type;
    }

    @Override
    public void onBindItem(ViewHolder holder, int position) {
        if (getItemViewType(position) == R.layout.item_records_top) {
            holder.setText(R.id.study_count_title_tv, context.getString(R.string.study_records_leaning_count_title_text, type == 0 ? "成语" : "古诗"));//类型
            holder.setText(R.id.second_title_tv, context.getString(R.string.study_records_learning_days_title_text, type == 0 ? "成语" : "古诗"));//类型
            holder.setText(R.id.study_count_tv, String.valueOf(studyNum));//学习数量
            holder.setText(R.id.learning_days_tv, String.valueOf(studyDay));//学习天数
        } else {
            // The header takes position 0, so data index = position - 1.
            StudyRecordsBean bean = data.get(position - 1);
            // the last group gets extra bottom margin
            ViewUtils.setMargin(holder.itemView, 0, 0, 0, (position - 1) == data.size() - 1 ? 101 : 0);
            holder.setText(R.id.type_tv, bean.getType());
            RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.mRecyclerView);
            // A fresh nested adapter is built on each bind, carrying the type and the group's
            // label, which the item adapter compares against status strings to choose its look.
            StudyRecordsItemAdapter itemAdapter = new StudyRecordsItemAdapter(context, bean.getDoingList(), type, bean.getType());
            // Turning off vertical scrolling makes the nested list lay out all its rows, and the
            // outer list does the scrolling.
            recyclerView.setLayoutManager(new LinearLayoutManager(context) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            recyclerView.setAdapter(itemAdapter);
            itemAdapter.setOnItemClickListener(new StudyRecordsItemAdapter.OnItemClickListener() {
                @Override
                public void onItemClicked(StudyRecordPackageBean bean, int position2) {
                    if (onItemClickListener != null) {
                        // position2 is the index inside the group, and position - 1 is the group
                        // index. Tapping the second card of the first group reports (bean, 1, 0).
                        onItemClickListener.onItemClicked(bean, position2, position - 1);
                    }
                }
            });
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is a layout id from getItemViewType, not a small type code.
        return new ViewHolder(inflater.inflate(viewType, parent, false));
    }

    @Override
    public int getItemViewType(int position) {

        if (position == 0) {
            return R.layout.item_records_top;
        }
        return R.layout.item_study_records;
    }

    public OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {

        /**
         * groupPosition is zero-based over data and does not count the header.
         */
        void onItemClicked(StudyRecordPackageBean bean, int position, int groupPosition);

    }
}
