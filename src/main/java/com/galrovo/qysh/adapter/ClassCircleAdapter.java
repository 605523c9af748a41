/*
 * Lists class circle posts with author, time, text, an attached activity image and counters for
 * thumbs-up, comments and presents. Taps on the row and on each counter go through bindClick,
 * which attaches a handler that reports the post, its position and a type code. The thumbs-up icon
 * and its counter colour follow the post's isGood flag.
 */
package com.galrovo.qysh.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galrovo.qysh.R;
import com.galrovo.qysh.base.adapter.CommonAdapter;
import com.galrovo.qysh.base.adapter.ViewHolder;
import com.galrovo.qysh.bean.CircleShowListBean;
import com.galrovo.qysh.utils.LoadImageUtils;

import java.util.List;

/**
 * Class circle posts. Type codes match the detail tabs: 0 comments (row), 1 thumbs-up, 2 presents.
 */
public class ClassCircleAdapter extends CommonAdapter<CircleShowListBean> {
    public OnItemClickListener onItemClickListener;

    public ClassCircleAdapter(Context context, List<CircleShowListBean> data) {
        super(context, data, R.layout.item_class_circle);
    }

    public List<CircleShowListBean> getMyResults() {
        return data;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onBindItem(ViewHolder holder, final int position) {
        final CircleShowListBean bean = data.get(position);
        LoadImageUtils.loadCircleImage(context, bean.getAvatar(), (ImageView) holder.getView(R.id.avatar_iv));
        holder.setText(R.id.name_tv, bean.getName());
        // The VIP badge shows only when the flag equals 1; a null flag hides it.
        holder.getView(R.id.vip_iv).setVisibility(bean.getIsVip() != null && bean.getIsVip() == 1 ? View.VISIBLE : View.GONE);
        holder.setText(R.id.time_tv, bean.getCreateDate());
        holder.setText(R.id.content_tv, bean.getContent());
        // A null description becomes an empty string so the field shows blank.
        holder.setText(R.id.activity_content_tv, bean.getContentDescribe() == null ? "" : bean.getContentDescribe());
        LoadImageUtils.loadCenterCropImage(context, bean.getContentImage(), (ImageView) holder.getView(R.id.activity_iv));
        // isGood 1 marks that the viewer has given a thumbs-up; null or any other value counts as
        // not given.
        boolean good = bean.getIsGood() != null && bean.getIsGood() == 1;
        ((ImageView) holder.getView(R.id.zan_iv)).setImageResource(good ? R.mipmap.class_zan_light : R.mipmap.class_zan_gary);
        TextView zanTv = holder.getView(R.id.zan_tv);
        zanTv.setTextColor(context.getResources().getColor(good ? R.color.color_1AD67E : R.color.color_9899A1));
        // The counters are concatenated with an empty string because setText expects text, not a
        // number.
        holder.setText(R.id.zan_tv, bean.getGoodCount() + "");
        holder.setText(R.id.comment_tv, bean.getCommentCount() + "");
        holder.setText(R.id.gift_tv, bean.getGiftCount() + "");
        // The whole row and the comment counter share type 0, so both open comments.
        bindClick(holder.itemView, bean, position, 0);
        bindClick(holder.getView(R.id.comment_tv), bean, position, 0);
        // Both the thumbs-up icon and its count report type 1, giving a larger tap area.
        bindClick(holder.getView(R.id.zan_iv), bean, position, 1);
        bindClick(zanTv, bean, position, 1);
        bindClick(holder.getView(R.id.gift_tv), bean, position, 2);
    }

    /**
     * Sets one click handler on a view, capturing the post, its position and a type code. Taps do
     * nothing until a listener is registered.
     */
    private void bindClick(View view, final CircleShowListBean bean, final int position, final int type) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClicked(bean, position, type);
                }
            }
        });
    }

    public interface OnItemClickListener {
        void onItemClicked(CircleShowListBean bean, int position, int type);
    }
}
