/*
 * Shows one level's training words as grid cells; FeihualingTrainLevelAdapter creates one of these
 * for each bound level row and passes in that level's word list. onCreateViewHolder inflates a
 * cell, and its holder binds views through ButterKnife. onBindViewHolder sets the word text and
 * reports cell clicks to the listener set via setOnItemClick. The outer adapter uses that listener
 * to add the level's index.
 */
package com.galrovo.qysh.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galrovo.qysh.R;
import com.galrovo.qysh.bean.FlyingWordsVoListBean;

import java.util.List;

public class FeihualingTrainLevelWordsAdapter extends RecyclerView.Adapter<FeihualingTrainLevelWordsAdapter.FeihualingTrainLevelWordsHolder> {
    public Context context;
    public List<FlyingWordsVoListBean> listData;
    public MyItemClickListener myItemClickListener;

    public FeihualingTrainLevelWordsAdapter(Context context, List<FlyingWordsVoListBean> listData) {
        this.context = context;
        this.listData = listData;
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    public List<FlyingWordsVoListBean> getMyResults() {
        return listData;
    }

    public void setOnItemClick(MyItemClickListener myItemClickListener) {
        this.myItemClickListener = myItemClickListener;
    }

    @NonNull
    @Override
    public FeihualingTrainLevelWordsHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_feihualing_train_level_words_view, parent, false);
        return new FeihualingTrainLevelWordsHolder(view);
    }

    public interface MyItemClickListener {
        public void onItemClick(View view, FlyingWordsVoListBean flyingWordsVoListBean, int position);
    }

    public class FeihualingTrainLevelWordsHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.word_iv)
        public ImageView wordIv;
        @BindView(R.id.word_tv)
        public TextView wordTv;

        public FeihualingTrainLevelWordsHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull FeihualingTrainLevelWordsHolder holder, int position) {
        final FlyingWordsVoListBean flyingWordsVoListBean = listData.get(position);
        // Only the word text changes per bind. The click handler is also replaced on each bind, so
        // a recycled cell reports its current word.
        holder.wordTv.setText(flyingWordsVoListBean.getWord());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (myItemClickListener != null) {
                    // position is the value captured when this cell was bound; with a null
                    // listener the click does nothing.
                    myItemClickListener.onItemClick(v, flyingWordsVoListBean, position);
                }
            }
        });
    }
}
