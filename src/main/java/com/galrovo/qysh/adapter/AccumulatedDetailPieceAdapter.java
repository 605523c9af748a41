/*
 * Shows units of lessons as nested lists. Each outer row is an AccumulatedPieceBean unit with a
 * label and an inner RecyclerView, whose AccumulatedDetailPieceItemAdapter lists that unit's
 * lessons from getSheetLessonVos. A lesson tap travels from the inner adapter's listener to this
 * adapter's MyItemClickListener. Each holder gets a non-scrolling layout manager once, and each
 * bind builds a fresh inner adapter.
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

public class AccumulatedDetailPieceAdapter extends RecyclerView.Adapter<AccumulatedDetailPieceAdapter.AccumulatedDetailPieceHolder> {

    public Context context;
    public List<AccumulatedPieceBean> listData;
    public MyItemClickListener myItemClickListener;
    /**
     * Holds only the inner adapter created by the most recent bind.
     */
    public AccumulatedDetailPieceItemAdapter accumulatedDetailPieceItemAdapter;

    public AccumulatedDetailPieceAdapter(Context context, List<AccumulatedPieceBean> listData) {
        this.context = context;
        this.listData = listData;
    }

    @NonNull
    @Override
    public AccumulatedDetailPieceHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_accumulated_detail_piece_view, parent, false);
        return new AccumulatedDetailPieceHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AccumulatedDetailPieceHolder holder, final int position) {
        final AccumulatedPieceBean data = listData.get(position);

        // The unit is concatenated onto an empty string to turn it into text for
        // StringUtils.getString. "单元" is then appended to the result.
        holder.unitTv.setText(StringUtils.getString(false, "" + data.getUnit()) + "单元");

        // A new inner adapter on every bind replaces the lessons a recycled holder showed before.
        accumulatedDetailPieceItemAdapter = new AccumulatedDetailPieceItemAdapter(context, data.getSheetLessonVos());
        holder.mRecyclerView.setAdapter(accumulatedDetailPieceItemAdapter);

        accumulatedDetailPieceItemAdapter.setOnSelectionSelectedListener(new AccumulatedDetailPieceItemAdapter.OnSelectionSelectedListener() {
            @Override
            public void onSelection(AccumulatedPieceBean bean, int position) {
                if (myItemClickListener != null) {
                    myItemClickListener.onItemClick(bean, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    public class AccumulatedDetailPieceHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.unit_tv)
        public TextView unitTv;
        @BindView(R.id.m_recyclerView)
        public RecyclerView mRecyclerView;

        public AccumulatedDetailPieceHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // Vertical scrolling is switched off so the inner list does not scroll on its own
            // inside the outer list.
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(context) {
                @Override
                public boolean canScrollVertically() {
                    return false; //禁止滚动
                }
            };
            mRecyclerView.setLayoutManager(mLayoutManager);
        }
    }

    public void setOnItemClick(MyItemClickListener myItemClickListener) {
        this.myItemClickListener = myItemClickListener;
    }

    /**
     * Returns the same list passed to the constructor.
     */
    public List<AccumulatedPieceBean> getMyResults() {
        return listData;
    }

    public interface MyItemClickListener {
        void onItemClick(AccumulatedPieceBean bean, int position);
    }
}
