/*
 * Lists share music choices as rows with a name, VIP badge and selection mark, and keeps a single
 * selection. Tapping a row clears the flag on every entry, sets it on that row, requests a redraw
 * of all rows and then notifies OnSelectionSelectedListener.
 */
package com.galrovo.qysh.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.galrovo.qysh.R;
import com.galrovo.qysh.base.adapter.CommonAdapter;
import com.galrovo.qysh.base.adapter.ViewHolder;
import com.galrovo.qysh.bean.CollectionShareListBean;

import java.util.List;

/**
 * 分享
 */

public class CollectionBookShareMusicAdapter extends CommonAdapter<CollectionShareListBean> {
    /**
     * Null until the setter runs; without it the selection still changes and only the callback is
     * skipped.
     */
    public OnSelectionSelectedListener onSelectionSelectedListener;

    public CollectionBookShareMusicAdapter(Context context, List<CollectionShareListBean> data) {
        super(context, data, R.layout.item_collection_book_share_music_view);
    }

    @Override
    public void onBindItem(ViewHolder holder, final int position) {
        final CollectionShareListBean bean = data.get(position);
        ImageView vipIv = (ImageView) holder.getView(R.id.vip_iv);
        ImageView selectIv = (ImageView) holder.getView(R.id.select_iv);
        holder.setText(R.id.name_tv, bean.getName());
        // The mark reflects isSelect, which a row click rewrites for the whole list.
        if (bean.isSelect()) {
            selectIv.setImageResource(R.mipmap.icon_24_yellow_selected);
        } else {
            selectIv.setImageResource(R.mipmap.icon_24_select);
        }
        if (bean.getVip()) {
            vipIv.setVisibility(View.VISIBLE);
        } else {
            vipIv.setVisibility(View.GONE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //选中改变状态
                for (int i = 0; i < data.size(); i++) {
                    data.get(i).setSelect(false);

                }
                data.get(position).setSelect(true);
                // The refresh is requested before the callback, and the listener receives the bean
                // and position captured when this row was bound.
                notifyDataSetChanged();
                if (onSelectionSelectedListener != null) {
                    onSelectionSelectedListener.onSelection(bean, position);
                }
            }
        });
    }

    /**
     * Returns the data field itself, whose select flags hold the current choice.
     */
    public List<CollectionShareListBean> getMyResults() {
        return data;
    }

    public interface OnSelectionSelectedListener {
        void onSelection(CollectionShareListBean bean, int position);
    }

    public void setOnSelectionSelectedListener(OnSelectionSelectedListener onSelectionSelectedListener) {
        this.onSelectionSelectedListener = onSelectionSelectedListener;
    }
}
