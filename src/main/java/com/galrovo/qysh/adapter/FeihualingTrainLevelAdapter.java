/*
 * Shows training levels as a list in which each row holds a level label and a four-column grid of
 * that level's words. Each holder sets up its non-scrolling grid and spacing once, when it is
 * created. onBindViewHolder gives the grid a new FeihualingTrainLevelWordsAdapter for the row's
 * word list. Word clicks then travel from that inner adapter's listener to this adapter's
 * listener, with the row index added, as (view, word, keyPosition, trainWordPosition).
 */
package com.galrovo.qysh.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galrovo.qysh.R;
import com.galrovo.qysh.bean.FlyingFlowersTrainBean;
import com.galrovo.qysh.bean.FlyingWordsVoListBean;
import com.galrovo.qysh.utils.CommonUtils;
import com.galrovo.qysh.utils.GridDividerItemDecoration;

import java.util.List;

public class FeihualingTrainLevelAdapter extends RecyclerView.Adapter<FeihualingTrainLevelAdapter.FeihualingTrainLevelHolder> {
    public Context context;
    public List<FlyingFlowersTrainBean> listData;
    public MyItemClickListener myItemClickListener;
    /**
     * Holds only the inner adapter created by the most recent onBindViewHolder call; each bind
     * overwrites it, so it does not identify any particular row's adapter.
     */
    public FeihualingTrainLevelWordsAdapter feihualingTrainLevelWordsAdapter;

    public FeihualingTrainLevelAdapter(Context context, List<FlyingFlowersTrainBean> listData) {
        this.context = context;
        this.listData = listData;
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    public List<FlyingFlowersTrainBean> getMyResults() {
        return listData;
    }

    public void setOnItemClick(MyItemClickListener myItemClickListener) {
        this.myItemClickListener = myItemClickListener;
    }

    @NonNull
    @Override
    public FeihualingTrainLevelHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_feihualing_train_level_view, parent, false);
        return new FeihualingTrainLevelHolder(view);
    }

    public interface MyItemClickListener {
        public void onItemClick(View view, FlyingWordsVoListBean flyingWordsVoListBean, int keyPosition, int trainWordPosition);
    }

    public class FeihualingTrainLevelHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.level_tv)
        public TextView levelTv;
        @BindView(R.id.m_recyclerView)
        public RecyclerView mRecyclerView;

        public FeihualingTrainLevelHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // Vertical scrolling is turned off, so the inner grid never scrolls vertically itself.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 4) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            mRecyclerView.setLayoutManager(gridLayoutManager);
            // The gap is 14 dp converted to pixels and drawn in the transparent colour. It is
            // added in the holder constructor rather than on bind, so decorations do not pile up
            // when a holder is recycled.
            GridDividerItemDecoration gridDividerItemDecoration = new GridDividerItemDecoration(CommonUtils.dip2px(context, 14.0F), context.getResources().getColor(R.color.transparent));
            mRecyclerView.addItemDecoration(gridDividerItemDecoration);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull FeihualingTrainLevelHolder holder, final int keyPosition) {
        final FlyingFlowersTrainBean flyingFlowersTrainBean = listData.get(keyPosition);
        holder.levelTv.setText("LV." + flyingFlowersTrainBean.getLevel());

        // A fresh inner adapter on every bind makes a recycled row's grid show the new level's
        // words instead of the old ones.
        feihualingTrainLevelWordsAdapter = new FeihualingTrainLevelWordsAdapter(context, flyingFlowersTrainBean.getFlyingWordsVoList());
        holder.mRecyclerView.setAdapter(feihualingTrainLevelWordsAdapter);
        feihualingTrainLevelWordsAdapter.setOnItemClick(new FeihualingTrainLevelWordsAdapter.MyItemClickListener() {
            @Override
            public void onItemClick(View view, FlyingWordsVoListBean flyingWordsVoListBean, int trainWordPosition) {
                if (myItemClickListener != null) {
                    // keyPosition comes from the outer bind and trainWordPosition from the inner
                    // one. As of bind time, the word is
                    // listData.get(keyPosition).getFlyingWordsVoList().get(trainWordPosition).
                    myItemClickListener.onItemClick(view, flyingWordsVoListBean, keyPosition, trainWordPosition);
                }
            }
        });
    }
}
