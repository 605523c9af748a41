/*
 * Binds grade groups, each with its own nested vertical list of packs shown by a
 * DailyAccumulationItemAdapter. Both inner click events are relayed to this adapter's
 * OnItemClickListener, adding the outer group position to the inner index. A new inner adapter is
 * created on every bind.
 */
package com.galrovo.qysh.adapter;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galrovo.qysh.R;
import com.galrovo.qysh.base.adapter.CommonAdapter;
import com.galrovo.qysh.base.adapter.ViewHolder;
import com.galrovo.qysh.bean.DailyAccBean;
import com.galrovo.qysh.utils.ViewUtils;

import java.util.List;

public class DailyAccumulationAdapter extends CommonAdapter<DailyAccBean> {


    /**
     * Overwritten on each bind, so it holds only the inner adapter of whichever group was bound
     * most recently, not of any particular group.
     */
    public DailyAccumulationItemAdapter mAdapter;
    public OnItemClickListener onItemClickListener;

    public DailyAccumulationAdapter(Context context, List<DailyAccBean> data) {
        super(context, data, R.layout.item_daily_accumulation);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onBindItem(ViewHolder holder, int position) {
        DailyAccBean bean = data.get(position);
        //第一个item有一条marginTop
        ViewUtils.setMargin(holder.itemView, 20, position == 0 ? 11 : 20, 20, position == data.size() - 1 ? 20 : 0);

        //设置年级
        holder.setText(R.id.grade_tv, bean.getGradeName());
        //设置里面的列表
        RecyclerView recyclerView = holder.getView(R.id.mRecyclerView);
        // A fresh layout manager is set on each bind, replacing the one from an earlier binding of
        // this recycled view.
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        mAdapter = new DailyAccumulationItemAdapter(context, bean.getAccumulationList());
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new DailyAccumulationItemAdapter.OnItemClickListener() {
            @Override
            public void onItemClicked(DailyAccBean.AccumulationListDTO info, int position2) {
                if (onItemClickListener!=null){
                    // Arguments are (pack, index inside the group, group index); for example, the
                    // third pack in the second grade arrives as (info, 2, 1).
                    onItemClickListener.onItemClicked(info, position2, position);
                }

            }

            @Override
            public void onLearningListClicked(DailyAccBean.AccumulationListDTO info, int position2) {
                if (onItemClickListener!=null){
                    // The inner onLearningListClicked event is relayed under the outer name
                    // onLeaningListClicked.
                    onItemClickListener.onLeaningListClicked(info, position2, position);
                }

            }
        });


    }

    public interface OnItemClickListener{
        void onItemClicked(DailyAccBean.AccumulationListDTO info, int position2, int position);

        void onLeaningListClicked(DailyAccBean.AccumulationListDTO info, int position2, int position);
    }

}
