/*
 * Shows a game ranking in a RecyclerView, one row per GameRankingBean, with rank, avatar, name,
 * level, time used and correct count. Rows are inflated in onCreateViewHolder, their views are
 * found by ButterKnife in the holder constructor, and they are filled in onBindViewHolder. A click
 * on the row or on its avatar is passed to the optional MyItemClickListener together with the bean
 * and its position. The list is stored by reference, so changes to it appear in later binds.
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
import com.galrovo.qysh.bean.GameRankingBean;
import com.galrovo.qysh.utils.CommonUtils;
import com.galrovo.qysh.utils.LoadImageUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class RankingListWordsAdapter extends RecyclerView.Adapter<RankingListWordsAdapter.RankingListWordsHolder> {
    private List<GameRankingBean> listData;
    private Context context;

    /**
     * Returns the same list object the adapter reads from, so edits made through it change what
     * later binds show.
     */
    public List<GameRankingBean> getMyResults() {
        return listData;
    }

    public RankingListWordsAdapter(Context context, List<GameRankingBean> list) {
        this.context = context;
        this.listData = list;
    }


    @Override
    public int getItemCount() {
        // Throws a NullPointerException if the constructor was given a null list.
        return listData.size();
    }


    //给每项去定义一个回调接口：
    public interface MyItemClickListener {
        void onItemClick(View view, GameRankingBean data, int position);
    }

    /**
     * Null until setOnItemClick is called; clicks are ignored while it is null.
     */
    private MyItemClickListener myItemClickListener;
    //提供set方法
    public void setOnItemClick(MyItemClickListener listener) {
        this.myItemClickListener = listener;
    }

    @Override
    @NonNull
    public RankingListWordsHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row the parent's layout params without
        // adding it; RecyclerView adds it itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_ranking_list_words_view, parent, false);
        return new RankingListWordsHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RankingListWordsHolder holder, int position) {

        final GameRankingBean item = listData.get(position);

        // The first three ranks show a medal image instead of a number: position 0 gets
        // ranking_label_1, position 1 gets ranking_label_2 and position 2 gets ranking_label_3.
        // Each branch sets both views because holders are recycled, so a row that showed a medal
        // may later show a number.
        if (position == 0) {
            holder.numTv.setVisibility(View.GONE);
            holder.labelIv.setVisibility(View.VISIBLE);
            holder.labelIv.setImageResource(R.mipmap.ranking_label_1);
        } else if (position == 1) {
            holder.numTv.setVisibility(View.GONE);
            holder.labelIv.setVisibility(View.VISIBLE);
            holder.labelIv.setImageResource(R.mipmap.ranking_label_2);
        }else if (position == 2) {
            holder.numTv.setVisibility(View.GONE);
            holder.labelIv.setVisibility(View.VISIBLE);
            holder.labelIv.setImageResource(R.mipmap.ranking_label_3);
        }else {
            holder.numTv.setVisibility(View.VISIBLE);
            holder.labelIv.setVisibility(View.GONE);
        }

        // The rank is one-based, so position 3 shows "4". It is set even for the top three, where
        // numTv is hidden.
        holder.numTv.setText((position + 1) + "");
        holder.nameTv.setText(item.getName());



        LoadImageUtils.loadCircleImage(context,item.getAvatar(),holder.avatarIv);

        // A level of 5 shows as "LV.5"; the correct count is followed by the character 句.
        holder.levelsTv.setText("LV."+item.getGameLevel()+"");
        holder.durationTv.setText(CommonUtils.timeCount(item.getUseTime()));
        holder.countTv.setText(item.getCorrectCount()+"句");



        // Both the row and the avatar report the same bean and position, so a listener must check
        // the View argument to tell the two apart.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != myItemClickListener) {
                    myItemClickListener.onItemClick(v, item, position);
                }
            }
        });
        holder.avatarIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != myItemClickListener) {
                    myItemClickListener.onItemClick(v, item, position);
                }
            }
        });
    }

    public class RankingListWordsHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.label_iv)
        ImageView labelIv;
        @BindView(R.id.num_tv)
        TextView numTv;

        @BindView(R.id.avatar_iv)
        CircleImageView avatarIv;
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.levels_tv)
        TextView levelsTv;
        @BindView(R.id.duration_tv)
        TextView durationTv;
        @BindView(R.id.count_tv)
        TextView countTv;

        public RankingListWordsHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the @BindView fields from itemView; they stay null until this runs.
            ButterKnife.bind(this,itemView);
        }
    }

}
