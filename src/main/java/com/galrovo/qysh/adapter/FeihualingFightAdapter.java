/*
 * Shows the answers of a two-player verse battle as a chat-like list. Rows whose id matches the
 * signed-in user go on the left and all others on the right. Only one of the two text views is
 * visible per row, and an answer of -1 is shown as a fixed placeholder text. The list is stored as
 * passed and is read again on each count and bind.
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
import com.galrovo.qysh.bean.GameBattleInfoBean;
import com.galrovo.qysh.utils.UserManager;

import java.util.List;

/**
 * 飞花令 - 对战列表
 */

public class FeihualingFightAdapter extends RecyclerView.Adapter<FeihualingFightAdapter.FeihualingFightHolder> {

    //声明Context
    public Context context;
    public List<GameBattleInfoBean.FlyingFlowersJsonsBean> listData;

    public FeihualingFightAdapter(Context context, List<GameBattleInfoBean.FlyingFlowersJsonsBean> listData) {
        this.context = context;
        this.listData = listData;
    }

    /**
     * 点击事件
     */
    public MyItemClickListener myItemClickListener;

    /**
     * A listener can be stored through setOnItemClick, but onBindViewHolder attaches no click
     * handler that calls it.
     */
    public interface MyItemClickListener {
        /**
         * 点击事件
         *
         * @param v
         * @param bean     点击的对象
         * @param position 点击的条目位置
         */
        void onItemClick(View v, GameBattleInfoBean.FlyingFlowersJsonsBean bean, int position);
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
    public List<GameBattleInfoBean.FlyingFlowersJsonsBean> getMyResults() {
        return listData;
    }

    //填充视图，将布局文件实例化到recyclerView中
    @NonNull
    @Override
    public FeihualingFightHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_feihualing_fight_list_view,
                viewGroup, false);
        return new FeihualingFightHolder(view);
    }

    //填充数据
    @Override
    public void onBindViewHolder(@NonNull final FeihualingFightHolder holder, final int position) {
        final GameBattleInfoBean.FlyingFlowersJsonsBean bean = listData.get(position);

        // The bean id is turned into a string before comparing, because the user id is compared as
        // a string. For example, user id "12" and bean id 12 give "12" equals "12", so the row
        // goes left. A null user or user id throws here.
        if (UserManager.getIns().getUser().getId().equals(bean.getId() + "")) { // 自己的作答显示在左侧
            // Both visibilities are reset on each bind because recycled holders keep the side
            // shown for their previous row.
            holder.leftTv.setVisibility(View.VISIBLE);
            holder.rightTv.setVisibility(View.GONE);

            // Compared as a string, so a null verse throws; only the exact text -1 is replaced.
            if (bean.getVerse().equals("-1")) { // 未作答
                holder.leftTv.setText("未作答");
            } else { // 已作答
                holder.leftTv.setText(bean.getVerse());
            }
        } else { // 对手的作答显示在右侧
            // Mirrors the left branch, so the two sides follow the same rules for the placeholder
            // text.
            holder.leftTv.setVisibility(View.GONE);
            holder.rightTv.setVisibility(View.VISIBLE);

            if (bean.getVerse().equals("-1")) { // 未作答
                holder.rightTv.setText("未作答");
            } else {
                holder.rightTv.setText(bean.getVerse());
            }
        }
    }

    public class FeihualingFightHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.left_tv)
        public TextView leftTv;
        @BindView(R.id.right_tv)
        public TextView rightTv;

        public FeihualingFightHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
