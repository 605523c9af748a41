/*
 * Binds game cards through CommonAdapter with the item_game_list layout. Each card's name,
 * content, start button style and background image are filled from its GameListBean. A click on a
 * card is passed with the bean and row to the listener set by setOnItemClickListener.
 */
package com.galrovo.qysh.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import cn.gavinliu.android.lib.shapedimageview.ShapedImageView;

import com.galrovo.qysh.R;
import com.galrovo.qysh.base.adapter.CommonAdapter;
import com.galrovo.qysh.base.adapter.ViewHolder;
import com.galrovo.qysh.bean.GameListBean;
import com.galrovo.qysh.utils.ViewUtils;
import com.galrovo.qysh.utils.clickCheck.AntiShake;

import java.util.List;

public class GameListAdapter extends CommonAdapter<GameListBean> {
    private OnItemClickListener onItemClickListener;

    public GameListAdapter(Context context, List<GameListBean> list) {
        super(context, list, R.layout.item_game_list);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onBindItem(ViewHolder holder, int pos) {
        GameListBean bean = data.get(pos);
        View view = holder.itemView;
        // Edge rows get different spacing: the second argument is 10 on the first row and 20
        // elsewhere, and the last is 30 on the final row and 0 elsewhere. A list with a single row
        // gets both 10 and 30.
        ViewUtils.setMargin(view, 20, pos == 0 ? 10 : 20, 20, pos == data.size() - 1 ? 30 : 0);
        holder.setText(R.id.name_tv, bean.getName());
        TextView startTv = holder.getView(R.id.start_tv);
        startTv.setBackgroundResource(bean.getStartResource());
        startTv.setTextColor(bean.getStartTextColor());
        holder.setText(R.id.content_tv, bean.getContent());
        ShapedImageView backgroundIv = holder.getView(R.id.background_iv);
        backgroundIv.setImageResource(bean.getBgDrawable());
        holder.itemView.setOnClickListener(v -> {
            // The click is dropped when no listener is set or when AntiShake.check returns true
            // for this view id; bean and pos are the values captured at bind time.
            if (onItemClickListener == null || AntiShake.check(v.getId())) {
                return;
            }
            onItemClickListener.onItemClicked(bean, pos);
        });
    }

    public interface OnItemClickListener {
        void onItemClicked(GameListBean bean, int position);
    }
}
