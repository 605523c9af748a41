/*
 * Binds each CircleShowListBean into an item_mine_dynamic row on top of CommonAdapter. Each row
 * gets the creation date, the text, the same content image loaded into two image views, the
 * describe text, and the like state and counts. Taps on the row and its controls all go to one
 * OnItemClickListener, set through setOnItemClickListener, with a type code telling which control
 * was hit. The listener may stay null, and each click handler checks for it before calling.
 */
package com.galrovo.qysh.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galrovo.qysh.R;
import com.galrovo.qysh.base.adapter.CommonAdapter;
import com.galrovo.qysh.base.adapter.ViewHolder;
import com.galrovo.qysh.bean.CircleShowListBean;
import com.galrovo.qysh.utils.LoadImageUtils;
import com.galrovo.qysh.widget.MLImageView;

import java.util.List;

public class MineDynamicAdapter extends CommonAdapter<CircleShowListBean> {

    /**
     * Holds the single callback for every row, so setting a new one replaces the old listener for
     * all rows already bound.
     */
    public OnItemClickListener onItemClickListener;

    public MineDynamicAdapter(Context context, List<CircleShowListBean> results) {
        super(context, results, R.layout.item_mine_dynamic);
    }


    /**
     * 返回集合数据
     */
    public List<CircleShowListBean> getMyResults() {
        // Returns the list held by CommonAdapter that onBindItem reads rows from, so callers can
        // read or change the shown items.
        return data;
    }

    /**
     * 点击事件类
     */
    public interface OnItemClickListener {
        /**
         * type: 0 item or comment, 1 like, 2 gift
         */
        void onItemClicked(CircleShowListBean groupItem, int position, int type);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onBindItem(ViewHolder holder, int position) {
        // The row bean and position are captured here, so a click later reports the values from
        // this bind, not the row's current index.
        final CircleShowListBean bean = data.get(position);
        MLImageView activityIv = holder.getView(R.id.activity_iv);
        MLImageView bookActivityIv = holder.getView(R.id.book_activity_iv);
        ImageView zanIv = holder.getView(R.id.zan_iv);
        TextView zanTv = holder.getView(R.id.zan_tv);

        holder.setText(R.id.time_tv, bean.getCreateDate());
        holder.setText(R.id.content_tv, bean.getContent());
        // Both image views receive the same content image with centre crop, so one URL feeds both
        // layouts.
        LoadImageUtils.loadCenterCropImage(context, bean.getContentImage(), activityIv);
        LoadImageUtils.loadCenterCropImage(context, bean.getContentImage(), bookActivityIv);

        // An empty or null describe becomes an empty string here, while the next line sets the raw
        // value on a second view.
        holder.setText(R.id.activity_content_tv, TextUtils.isEmpty(bean.getContentDescribe()) ? "" : bean.getContentDescribe());
        holder.setText(R.id.activity_rank_tv, bean.getContentDescribe());

        // Only the value 1 counts as liked; any other value, such as 0, shows the grey icon and
        // grey count colour.
        if (bean.getIsGood() == 1) {
            zanIv.setImageResource(R.mipmap.class_zan_light);
            zanTv.setTextColor(context.getResources().getColor(R.color.color_1AD67E));
        } else {
            zanIv.setImageResource(R.mipmap.class_zan_gary);
            zanTv.setTextColor(context.getResources().getColor(R.color.color_9899A1));
        }
        // Counts are turned into text by appending an empty string, so a count of 5 shows as "5".
        holder.setText(R.id.zan_tv, bean.getGoodCount() + "");
        holder.setText(R.id.comment_tv, bean.getCommentCount() + "");
        holder.setText(R.id.gift_tv, bean.getGiftCount() + "");

        // Tapping anywhere on the row reports type 0, the same code used by the comment icon and
        // comment count.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClicked(bean, position, 0);
                }
            }
        });
        // Both the like count and the like icon report type 1, so either target toggles the same
        // action in the listener.
        zanTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClicked(bean, position, 1);
                }

            }
        });
        zanIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClicked(bean, position, 1);
                }

            }
        });
        holder.getView(R.id.comment_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClicked(bean, position, 0);
                }
            }
        });
        holder.getView(R.id.comment_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClicked(bean, position, 0);
                }
            }
        });
        // Only the gift count text reports type 2.
        holder.getView(R.id.gift_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClicked(bean, position, 2);
                }
            }
        });

    }
}
