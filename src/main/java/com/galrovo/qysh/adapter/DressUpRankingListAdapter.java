/*
 * Binds a charm ranking into rows of avatar, name and total charm, marking the first three
 * positions with medal images and every later one with its rank number. The rank comes from the
 * adapter position, so the order of the list alone decides who is shown first. A tap on the whole
 * row and a tap on the avatar both reach the same listener with the same item and position.
 */
package com.galrovo.qysh.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galrovo.qysh.R;
import com.galrovo.qysh.base.adapter.CommonAdapter;
import com.galrovo.qysh.base.adapter.ViewHolder;
import com.galrovo.qysh.bean.DressUpRankListBean;
import com.galrovo.qysh.utils.LoadImageUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * Description: 装扮排行榜
 */
public class DressUpRankingListAdapter extends CommonAdapter<DressUpRankListBean> {
    /**
     * Null until the setter is called; both click handlers check it before calling.
     */
    private OnSelectionSelectedListener onSelectionSelectedListener;

    public DressUpRankingListAdapter(Context context, List<DressUpRankListBean> dataSource) {
        super(context, dataSource, R.layout.item_dress_up_ranking_list_view);
    }

    public void setOnSelectionSelectedListener(OnSelectionSelectedListener onSelectionSelectedListener) {
        this.onSelectionSelectedListener = onSelectionSelectedListener;
    }

    public List<DressUpRankListBean> getMyResults() {
        return data;
    }

    @Override
    public void onBindItem(ViewHolder holder, int position) {
        DressUpRankListBean bean = data.get(position);
        CircleImageView imageView = holder.getView(R.id.avatar_iv);
        ImageView imageView1 = holder.getView(R.id.label_iv);
        TextView textView = holder.getView(R.id.num_tv);
        //加载头像
        LoadImageUtils.loadCircleImage(context, bean.getAvatar(), imageView);
        holder.setText(R.id.name_tv, bean.getName());
        holder.setText(R.id.count_tv, "" + bean.getAllCharm());
        // Positions 0, 1 and 2 hide the number text and show the matching medal image; every
        // branch sets both views so a recycled row never keeps the other row's state.
        if (position == 0) {
            textView.setVisibility(View.GONE);
            imageView1.setVisibility(View.VISIBLE);
            imageView1.setImageResource(R.mipmap.ranking_label_1);
        }else if (position == 1) {
            textView.setVisibility(View.GONE);
            imageView1.setVisibility(View.VISIBLE);
            imageView1.setImageResource(R.mipmap.ranking_label_2);
        }else if (position == 2){
            textView.setVisibility(View.GONE);
            imageView1.setVisibility(View.VISIBLE);
            imageView1.setImageResource(R.mipmap.ranking_label_3);
        }else {
            textView.setVisibility(View.VISIBLE);
            imageView1.setVisibility(View.GONE);
        }
        // The number is set even on medal rows, where it stays hidden; position 3, for example,
        // shows "4".
        textView.setText((position + 1)+"");
        //item点击事件
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onSelectionSelectedListener != null) {
                    onSelectionSelectedListener.onSelection(bean, position);
                }
            }
        });
        //头像点击事件
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onSelectionSelectedListener != null) {
                    onSelectionSelectedListener.onSelection(bean, position);
                }
            }
        });

    }

    public interface OnSelectionSelectedListener {
        void onSelection(DressUpRankListBean item, int position);
    }
}
