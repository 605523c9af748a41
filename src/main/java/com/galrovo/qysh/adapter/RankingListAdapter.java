/*
 * Shows a game ranking. Each row holds a rank label or number, an avatar, a name, a level, a medal
 * title and points from the GameRankingBean at that position. Rows are inflated from
 * item_ranking_list_view into RankingListHolder, whose view fields ButterKnife fills when the
 * holder is created. The first three positions show a label image instead of the number. Taps on
 * the avatar or anywhere on the row go to the same optional listener, along with the view that was
 * tapped.
 */
package com.galrovo.qysh.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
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
import com.galrovo.qysh.utils.LoadImageUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class RankingListAdapter extends RecyclerView.Adapter<RankingListAdapter.RankingListHolder> {

    public MyItemClickListener myItemClickListener;
    public Context context;
    /**
     * Holds the list passed to the constructor, not a copy. getItemCount calls size() on it, so it
     * must not be null.
     */
    public List<GameRankingBean> listData;

    public RankingListAdapter(Context context, List<GameRankingBean> dataList) {
        this.context = context;
        this.listData = dataList;
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    public List<GameRankingBean> getMyResults() {
        return listData;
    }


    /**
     * This is a non-static inner class, so each holder keeps a reference to its adapter.
     */
    public class RankingListHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.label_iv)
        public ImageView labelIv;
        @BindView(R.id.num_tv)
        public TextView numTv;
        @BindView(R.id.avatar_iv)
        public CircleImageView avatarIv;
        @BindView(R.id.name_tv)
        public TextView nameTv;
        @BindView(R.id.levels_tv)
        public TextView levelsTv;
        @BindView(R.id.medal_tv)
        public TextView medalTv;
        @BindView(R.id.points_tv)
        public TextView pointsTv;

        public RankingListHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the @BindView fields from itemView; until this runs they are null.
            ButterKnife.bind(this, itemView);
        }
    }

    public void setOnItemClick(MyItemClickListener myItemClickListener) {
        this.myItemClickListener = myItemClickListener;
    }

    public interface MyItemClickListener {
        /**
         * view is either the avatar or the whole row, so the receiver can tell which one was
         * tapped.
         */
        void onItemClick(View view, GameRankingBean bean, int position);
    }


    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RankingListHolder holder, int position) {
        final GameRankingBean bean = listData.get(position);

        // Each branch sets both visibilities because holders are reused, so a row reused from the
        // top three must show its number again. The number is set on every row, even when hidden;
        // for example, position 3 shows 4.
        if (position == 0) {
            holder.numTv.setVisibility(View.GONE);
            holder.labelIv.setVisibility(View.VISIBLE);
            holder.labelIv.setImageResource(R.mipmap.ranking_label_1);
        } else if (position == 1) {
            holder.numTv.setVisibility(View.GONE);
            holder.labelIv.setVisibility(View.VISIBLE);
            holder.labelIv.setImageResource(R.mipmap.ranking_label_2);
        } else if (position == 2) {
            holder.numTv.setVisibility(View.GONE);
            holder.labelIv.setVisibility(View.VISIBLE);
            holder.labelIv.setImageResource(R.mipmap.ranking_label_3);
        } else {
            holder.numTv.setVisibility(View.VISIBLE);
            holder.labelIv.setVisibility(View.GONE);
        }

        holder.numTv.setText(position + 1 + "");
        holder.nameTv.setText(bean.getName());

        LoadImageUtils.loadCircleImage(context,bean.getAvatar(),holder.avatarIv);
        holder.levelsTv.setText("LV." + bean.getGameLevel());

        // TextUtils.isEmpty treats null and "" the same, so any missing title gets the fallback
        // text.
        if (!TextUtils.isEmpty(bean.getSeasonTitle())) {
            holder.medalTv.setText(bean.getSeasonTitle());
        } else {
            holder.medalTv.setText("无勋章");
        }

        holder.pointsTv.setText(bean.getIntegral() + "");



        // Both listeners pass the position captured at this bind.
        holder.avatarIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (myItemClickListener != null) {
                    myItemClickListener.onItemClick(v,bean, position);
                }

            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (myItemClickListener != null) {
                    myItemClickListener.onItemClick(v,bean, position);
                }
            }
        });
    }

    @NonNull
    @Override
    public RankingListHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the item view itself; parent still
        // supplies the layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.item_ranking_list_view, parent, false);
        RankingListHolder holder = new RankingListHolder(view);
        return holder;
    }
}
