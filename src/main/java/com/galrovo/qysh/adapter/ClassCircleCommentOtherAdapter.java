/*
 * Binds the people who gave a thumbs-up or a present to a post. The mode is fixed by the type
 * string passed at construction: only TYPE_PRESENT shows the gift image and count, while any other
 * value, null included, shows the giver alone. Row taps are reported to the registered listener.
 */
package com.galrovo.qysh.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.galrovo.qysh.R;
import com.galrovo.qysh.base.adapter.CommonAdapter;
import com.galrovo.qysh.base.adapter.ViewHolder;
import com.galrovo.qysh.bean.CommentListBean;
import com.galrovo.qysh.utils.LoadImageUtils;

import java.util.List;

/**
 * Thumbs-up or present givers under a post; the present type also shows the gift and its count.
 */
public class ClassCircleCommentOtherAdapter extends CommonAdapter<CommentListBean> {
    /**
     * The only value of type that turns on the present layout.
     */
    public static final String TYPE_PRESENT = "CLASS_CIRCLE_COMMENT_OTHER_TYPE_PRESENT";
    public MyItemClickListener myItemClickListener;
    /**
     * Chooses the row layout mode for every row of this adapter.
     */
    public String type;

    public ClassCircleCommentOtherAdapter(Context context, List<CommentListBean> data, String type) {
        super(context, data, R.layout.item_class_circle_comment_other);
        this.type = type;
    }

    public List<CommentListBean> getMyResults() {
        return data;
    }

    public void setOnItemClick(MyItemClickListener myItemClickListener) {
        this.myItemClickListener = myItemClickListener;
    }

    @Override
    public void onBindItem(ViewHolder holder, final int position) {
        final CommentListBean bean = data.get(position);
        LoadImageUtils.loadCircleImage(context, bean.getAvatar(), (ImageView) holder.getView(R.id.avatar_iv));
        holder.setText(R.id.name_tv, bean.getName());
        holder.setText(R.id.time_tv, bean.getCreateDate());
        // equals is called on the constant, so a null type simply means not present.
        boolean present = TYPE_PRESENT.equals(type);
        // The gift layout is hidden outright when not in present mode, so a recycled row never
        // keeps an old gift.
        holder.getView(R.id.gift_layout).setVisibility(present ? View.VISIBLE : View.GONE);
        if (present) {
            LoadImageUtils.loadImage(context, bean.getGiftImage(), (ImageView) holder.getView(R.id.gift_iv));
            // A null count shows as "x0"; a count of 3 shows as "x3".
            holder.setText(R.id.count_tv, "x" + (bean.getCount() == null ? 0 : bean.getCount()));
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (myItemClickListener != null) {
                    myItemClickListener.onItemClick(v, bean, position);
                }
            }
        });
    }

    public interface MyItemClickListener {
        void onItemClick(View itemView, CommentListBean itemData, int position);
    }
}
