/*
 * Shows units of lessons as a two-level list, where each outer row holds a unit label and a nested
 * list driven by FilterTextItemAdapter over that unit's lessons. Selection lives on the lesson
 * objects themselves. A click in any nested list clears every lesson's flag, marks one lesson,
 * redraws all rows and forwards the click to the listener set by setOnItemClick. getSelectId and
 * getSelectName read the choice back by scanning the same flags, and clearSelect resets them.
 */
package com.galrovo.qysh.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galrovo.qysh.R;
import com.galrovo.qysh.bean.AccumulatedPieceBean;
import com.galrovo.qysh.utils.StringUtils;

import java.util.List;

public class FilterTextAdapter extends RecyclerView.Adapter<FilterTextAdapter.FilterTextHolder> {
    private Context context;
    private List<AccumulatedPieceBean> listData;
    private MyItemClickListener myItemClickListener;
    private FilterTextItemAdapter filterTextItemAdapter;

    public FilterTextAdapter(Context context, List<AccumulatedPieceBean> listData) {
        this.context = context;
        this.listData = listData;
    }

    /**
     * Scans every unit's lessons and overwrites id on each match, so with several flagged lessons
     * the last one in list order wins; it returns null when no lesson is flagged.
     */
    public String getSelectId() {
        String id = null;
        for (int i = 0; i < listData.size(); i++) {
            for (int k = 0; k < listData.get(i).getSheetLessonVos().size(); k++) {
                if (listData.get(i).getSheetLessonVos().get(k).isSelect()) {
                    id = listData.get(i).getSheetLessonVos().get(k).getId();
                }
            }
        }
        return id;
    }

    /**
     * Uses the same scan as getSelectId but returns the lesson name, also null when nothing is
     * flagged.
     */
    public String getSelectName() {
        String name = null;
        for (int i = 0; i < listData.size(); i++) {
            for (int k = 0; k < listData.get(i).getSheetLessonVos().size(); k++) {
                if (listData.get(i).getSheetLessonVos().get(k).isSelect()) {
                    name = listData.get(i).getSheetLessonVos().get(k).getLessonName();
                }
            }
        }
        return name;
    }

    /**
     * 清空pop选中状态
     */
    public void clearSelect() {
        for (int i = 0; i < listData.size(); i++) {
            for (int k = 0; k < listData.get(i).getSheetLessonVos().size(); k++) {
                listData.get(i).getSheetLessonVos().get(k).setSelect(false);
            }
        }
        // Redraws so that each nested adapter rebinds with the cleared flags.
        notifyDataSetChanged();
    }

    /**
     * recyclerView设置点击事件
     */
    public void setOnItemClick(MyItemClickListener myItemClickListener) {
        this.myItemClickListener = myItemClickListener;
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    @NonNull
    @Override
    public FilterTextHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_accumulated_filter_text_view, parent, false);
        FilterTextHolder filterTextHolder = new FilterTextHolder(view);
        return filterTextHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull FilterTextHolder holder, int position) {
        AccumulatedPieceBean headerBean = listData.get(position);
        // The label is the unit value turned into a string and passed through
        // StringUtils.getString, with the unit suffix appended.
        holder.unitTv.setText(StringUtils.getString(false, headerBean.getUnit() + "") + "单元");
        // A fresh child adapter is built on every bind, and the field keeps only the one from the
        // latest bind.
        filterTextItemAdapter = new FilterTextItemAdapter(context, headerBean.getSheetLessonVos());
        holder.mRecyclerView.setAdapter(filterTextItemAdapter);
        filterTextItemAdapter.setOnItemClick(new FilterTextItemAdapter.MyItemClickListener() {
            @Override
            public void onItemClick(View v, AccumulatedPieceBean data, int fatherPosition, int childPosition) {
                // Clearing every unit first leaves a single flagged lesson across the whole list
                // once this handler finishes.
                for (int i = 0; i < listData.size(); i++) {
                    for (int k = 0; k < listData.get(i).getSheetLessonVos().size(); k++) {
                        listData.get(i).getSheetLessonVos().get(k).setSelect(false);
                    }
                }
                listData.get(position).getSheetLessonVos().get(fatherPosition).setSelect(true);
                // A full refresh rebuilds every nested list, so the old highlight in other units
                // disappears.
                notifyDataSetChanged();
                if (myItemClickListener != null) {
                    myItemClickListener.onItemClick(v, data, position, fatherPosition);
                }
            }
        });
    }

    public List<AccumulatedPieceBean> getMyResults() {
        return listData;
    }

    public class FilterTextHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.unit_tv)
        TextView unitTv;

        @BindView(R.id.m_recyclerView)
        RecyclerView mRecyclerView;

        public FilterTextHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Vertical scrolling is turned off on the nested list, so scrolling is left to the
            // outer list.
            LinearLayoutManager manager = new LinearLayoutManager(context) {
                @Override
                public boolean canScrollVertically() {//禁止滑动
                    return false;
                }
            };
            mRecyclerView.setLayoutManager(manager);
        }
    }

    /**
     * position is the outer unit row and fatherPosition is the lesson index within it, as passed
     * on from the nested click handler.
     */
    public interface MyItemClickListener {
        void onItemClick(View v, AccumulatedPieceBean data, int position, int fatherPosition);
    }
}
