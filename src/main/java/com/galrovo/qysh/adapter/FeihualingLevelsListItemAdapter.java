/*
 * Shows a list of word levels in a RecyclerView, with one inflated item per entry of listData,
 * styled by whether that level is passed. onCreateViewHolder inflates the item layout, and the
 * holder binds its views through ButterKnife. onBindViewHolder then sets the text and colours and
 * attaches a click handler. That handler forwards the word and position to the listener set via
 * setOnItemClick. The adapter keeps the list reference it was given, and getMyResults returns that
 * same list.
 */
package com.galrovo.qysh.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galrovo.qysh.R;
import com.galrovo.qysh.bean.GameLevelListBean;
import com.galrovo.qysh.widget.SquaredRelativeLayout;

import java.util.List;

public class FeihualingLevelsListItemAdapter extends RecyclerView.Adapter<FeihualingLevelsListItemAdapter.FeihualingLevelsListItemHolder> {
    public Context context;
    public List<GameLevelListBean.FlowersGameLevelsBean.FlyingWordsVoListBean> listData;
    /**
     * Optional. It is read when a click happens, not at bind time, so it can be set or replaced at
     * any point, and clicks do nothing while it is null.
     */
    public MyItemClickListener myItemClickListener;

    public FeihualingLevelsListItemAdapter(Context context, List<GameLevelListBean.FlowersGameLevelsBean.FlyingWordsVoListBean> listData) {
        this.context = context;
        this.listData = listData;
    }

    @Override
    public int getItemCount() {
        // A null list passed to the constructor makes this throw NullPointerException.
        return listData.size();
    }

    public List<GameLevelListBean.FlowersGameLevelsBean.FlyingWordsVoListBean> getMyResults() {
        return listData;
    }

    public void setOnItemClick(MyItemClickListener myItemClickListener) {
        this.myItemClickListener = myItemClickListener;
    }

    @NonNull
    @Override
    public FeihualingLevelsListItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view itself; parent is still
        // passed so the root's layout params are resolved.
        View view = LayoutInflater.from(context).inflate(R.layout.item_feihualing_levels_list_item_view, parent, false);
        return new FeihualingLevelsListItemHolder(view);
    }

    public interface MyItemClickListener {
        public void onItemClick(View view, GameLevelListBean.FlowersGameLevelsBean.FlyingWordsVoListBean flyingWordsVoListBean, int position);
    }

    public class FeihualingLevelsListItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.word_tv)
        public TextView wordTv;
        @BindView(R.id.line_1_view)
        public View line1View;
        @BindView(R.id.status_tv)
        public TextView statusTv;
        @BindView(R.id.line_2_view)
        public View line2View;
        @BindView(R.id.words_layout)
        public SquaredRelativeLayout wordsLayout;

        public FeihualingLevelsListItemHolder(@NonNull View itemView) {
            super(itemView);
            // The @BindView fields stay null until this call runs the matching ViewBinding
            // constructor.
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull FeihualingLevelsListItemHolder holder, int position) {
        final GameLevelListBean.FlowersGameLevelsBean.FlyingWordsVoListBean word = listData.get(position);
        holder.wordTv.setText(word.getWord());
        // Only a pass value of exactly 1 counts as cleared; 0 or any other value takes the second
        // branch.
        if (word.getPass() == 1) {
            // Every property set in one branch is also set in the other, because a recycled holder
            // keeps the texts and colours of the row it showed before.
            holder.statusTv.setText("已通关");
            holder.wordsLayout.setBackgroundResource(R.mipmap.levels_list_item_bg_1);
            holder.wordTv.setTextColor(context.getResources().getColor(R.color.color_D06537));
            holder.statusTv.setTextColor(context.getResources().getColor(R.color.color_D06537));
            holder.line1View.setBackgroundColor(context.getResources().getColor(R.color.color_D06537));
            holder.line2View.setBackgroundColor(context.getResources().getColor(R.color.color_D06537));
        } else {
            holder.statusTv.setText("未通过");
            holder.wordsLayout.setBackgroundResource(R.mipmap.levels_list_item_bg_2);
            holder.wordTv.setTextColor(context.getResources().getColor(R.color.color_47539E));
            holder.statusTv.setTextColor(context.getResources().getColor(R.color.color_47539E));
            holder.line1View.setBackgroundColor(context.getResources().getColor(R.color.color_47539E));
            holder.line2View.setBackgroundColor(context.getResources().getColor(R.color.color_47539E));
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (myItemClickListener != null) {
                    // position is the value captured when this row was last bound.
                    myItemClickListener.onItemClick(v, word, position);
                }
            }
        });
    }
}
