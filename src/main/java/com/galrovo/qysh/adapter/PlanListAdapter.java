/*
 * Binds plan cards. For each row it sets margins that give the first and last rows extra space,
 * and it picks a background and description string by the plan's type. It also shows or hides a
 * member badge and forwards row taps that pass AntiShake.check to an optional listener.
 */
package com.galrovo.qysh.adapter;

import android.content.Context;
import android.view.View;

import cn.gavinliu.android.lib.shapedimageview.ShapedImageView;

import com.galrovo.qysh.R;
import com.galrovo.qysh.base.adapter.CommonAdapter;
import com.galrovo.qysh.base.adapter.ViewHolder;
import com.galrovo.qysh.bean.PlanListBean;
import com.galrovo.qysh.utils.ViewUtils;
import com.galrovo.qysh.utils.clickCheck.AntiShake;

import java.util.List;

public class PlanListAdapter extends CommonAdapter<PlanListBean> {

    public PlanListAdapter(Context context, List<PlanListBean> data) {
        super(context, data, R.layout.item_plan_list);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClicked(PlanListBean bean, int index);
    }

    @Override
    public void onBindItem(ViewHolder holder, final int position) {
        final PlanListBean bean = data.get(position);

        // All four margins are assigned on every bind, so a recycled row never keeps the first or
        // last row's extra space. In a 3-item list, row 0 gets top 16, row 1 gets top 10 and
        // bottom 0, and row 2 gets bottom 20. A single-item list gets both 16 and 20.
        int marginLeft = 20;
        int marginRight = 20;

        int marginTop = 10;
        if (position == 0) {
            marginTop = 16;
        }

        int marginBottom = 0;
        if (position == data.size() - 1) {
            marginBottom = 20;
        }

        ViewUtils.setMargin(holder.itemView, marginLeft, marginTop, marginRight, marginBottom);

        ShapedImageView mShapedImageView = (ShapedImageView) holder.getView(R.id.background_iv);

        // Type 0 picks one background and the idioms description. Every other type shares the
        // second background and the poem description, and both strings take the same day-count and
        // num arguments.
        if (bean.getType() == 0) {
            mShapedImageView.setImageResource(R.mipmap.daily_item_purple_bg);
        } else {
            mShapedImageView.setImageResource(R.mipmap.daily_item_blue_bg);
        }

        holder.setText(R.id.name_tv, bean.getName());

        if (bean.getType() == 0) {
            holder.setText(R.id.desc_tv, context.getString(R.string.plan_list_item_idioms_text, bean.getDayNum(), bean.getNum()));
        } else {
            holder.setText(R.id.desc_tv, context.getString(R.string.plan_list_item_poem_text, bean.getDayNum(), bean.getNum()));
        }

        View memberView = holder.getView(R.id.vip_iv);

        // INVISIBLE rather than GONE keeps the badge's space, so rows without a member badge lay
        // out like rows with one.
        if (bean.getMember() == 1) {
            memberView.setVisibility(View.VISIBLE);
        } else {
            memberView.setVisibility(View.INVISIBLE);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap is forwarded only when a listener is set and AntiShake.check returns
                // false for the view's id.
                if (onItemClickListener != null && !AntiShake.check(v.getId())) {
                    onItemClickListener.onItemClicked(bean, position);
                }
            }
        });
    }
}
