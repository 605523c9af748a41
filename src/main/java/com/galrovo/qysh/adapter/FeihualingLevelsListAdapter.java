/*
 * Shows the levels of a verse-game challenge, each row holding a level title and a nested
 * four-column grid of words. onBindViewHolder styles the row by lock state, builds a new
 * FeihualingLevelsListItemAdapter for the level's words, and relays the inner list's clicks to the
 * outer listener along with the level's position. Each holder sets up its grid layout and spacing
 * once, in its constructor, so binding only swaps the grid's adapter.
 */
package com.galrovo.qysh.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galrovo.qysh.R;
import com.galrovo.qysh.bean.GameLevelListBean;
import com.galrovo.qysh.utils.CommonUtils;
import com.galrovo.qysh.utils.GridDividerItemDecoration;

import java.util.List;

/**
 * 飞花令闯关 - 关卡列表
 */

public class FeihualingLevelsListAdapter extends RecyclerView.Adapter<FeihualingLevelsListAdapter.FeihualingLevelsListHolder> {
    //声明Context
    public Context context;
    public List<GameLevelListBean.FlowersGameLevelsBean> listData;

    public FeihualingLevelsListAdapter(Context context, List<GameLevelListBean.FlowersGameLevelsBean> listData) {
        this.context = context;
        this.listData = listData;
    }

    /**
     * 点击事件
     */
    public MyItemClickListener myItemClickListener;

    /**
     * bean1 is the tapped word, position is the level's row and position1 is the index the inner
     * adapter reports for the word.
     */
    public interface MyItemClickListener {
        /**
         * 点击事件
         *
         * @param v
         * @param bean1    点击的对象
         * @param position 点击的条目位置
         */
        void onItemClick(View v, GameLevelListBean.FlowersGameLevelsBean.FlyingWordsVoListBean bean1, int position, int position1);
    }

    /**
     * 对外公布调用设置点击监听的方法
     *
     * @param myItemClickListener
     */
    public void setOnItemClick(MyItemClickListener myItemClickListener) {
        this.myItemClickListener = myItemClickListener;
    }

    /**
     * 得到总条数
     */
    @Override
    public int getItemCount() {
        return listData.size();
    }

    //得到数据
    public List<GameLevelListBean.FlowersGameLevelsBean> getMyResults() {
        return listData;
    }

    //填充视图，将布局文件实例化到recyclerView中
    @NonNull
    @Override
    public FeihualingLevelsListHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_feihualing_levels_list_view,
                viewGroup, false);
        return new FeihualingLevelsListHolder(view);
    }

    /**
     * Overwritten on every bind, so after scrolling it holds the inner adapter of whichever row
     * was bound last, not of a particular level.
     */
    public FeihualingLevelsListItemAdapter feihualingLevelsListItemAdapter;

    //填充数据
    @Override
    public void onBindViewHolder(@NonNull FeihualingLevelsListHolder holder, final int position) {
        final GameLevelListBean.FlowersGameLevelsBean bean = listData.get(position);

        // For example, level 3 is shown as LV.3.
        holder.levelTv.setText("LV." + bean.getLevel());

        // Only the value 1 counts as unlocked; 0 or any other value takes the locked style.
        if (bean.getUnlocking() == 1) { // 已解锁
            holder.levelLayout.setBackgroundResource(R.mipmap.levels_list_bg_1);
            holder.lockIv.setVisibility(View.GONE);

            // The color, background and lock icon are all set in both branches, so a recycled row
            // never keeps the style of its previous level.
            holder.levelTv.setTextColor(context.getResources().getColor(R.color.color_white));
        } else { // 未解锁
            holder.levelLayout.setBackgroundResource(R.mipmap.levels_list_bg_2);
            holder.lockIv.setVisibility(View.VISIBLE);

            holder.levelTv.setTextColor(context.getResources().getColor(R.color.color_A6FFFFFF));
        }

        // A new inner adapter is built each time a row is bound, so the grid always shows the word
        // list of the current bean.
        feihualingLevelsListItemAdapter = new FeihualingLevelsListItemAdapter(context,
                bean.getFlyingWordsVoList());
        holder.mRecyclerView.setAdapter(feihualingLevelsListItemAdapter);

        /**
         * 点击事件
         */
        feihualingLevelsListItemAdapter.setOnItemClick(new FeihualingLevelsListItemAdapter.MyItemClickListener() {
            @Override
            public void onItemClick(View v, GameLevelListBean.FlowersGameLevelsBean.FlyingWordsVoListBean bean, int position1) {
                if (myItemClickListener != null) {
                    // For example, a tap on the third word of the second level reports position 1
                    // and whatever index the inner adapter gives for that word, 2 if it counts
                    // from zero.
                    myItemClickListener.onItemClick(v, bean, position, position1);
                }
            }
        });
    }

    /**
     * An inner class, so its constructor can read the adapter's context.
     */
    public class FeihualingLevelsListHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.lock_iv)
        public ImageView lockIv;
        @BindView(R.id.level_tv)
        public TextView levelTv;
        @BindView(R.id.level_layout)
        public LinearLayout levelLayout;
        @BindView(R.id.m_recyclerView)
        public RecyclerView mRecyclerView;

        public FeihualingLevelsListHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // Four columns, and vertical scrolling is turned off so that the grid expands inside
            // the row and the outer list does all the scrolling.
            GridLayoutManager layoutManager = new GridLayoutManager(context, 4) {
                @Override
                public boolean canScrollVertically() {
                    return false;//禁止滚动
                }
            };
            mRecyclerView.setLayoutManager(layoutManager);
            // 10 dp converted to pixels for this device, drawn in a transparent color, so the
            // divider only adds space between cells.
            GridDividerItemDecoration gridDividerItemDecoration = new GridDividerItemDecoration(
                    CommonUtils.dip2px(context, 10.0f),
                    context.getResources().getColor(R.color.transparent));
            // Added here rather than in onBindViewHolder, because adding a decoration on every
            // bind would stack the spacing again each time.
            mRecyclerView.addItemDecoration(gridDividerItemDecoration);
        }
    }
}
