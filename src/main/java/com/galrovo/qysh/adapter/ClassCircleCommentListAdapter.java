/*
 * Binds comments under a post with avatar, name, time and text, plus a score badge for entries
 * that carry a score. Tapping a row reports the entry and its position to the registered listener.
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
 * Comments (or challenges, which carry a score) under a post; a tap reports the commenter.
 */
public class ClassCircleCommentListAdapter extends CommonAdapter<CommentListBean> {
    public MyItemClickListener myItemClickListener;

    public ClassCircleCommentListAdapter(Context context, List<CommentListBean> data) {
        super(context, data, R.layout.item_class_circle_comment_list);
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
        // A null comment shows as blank text.
        holder.setText(R.id.content_tv, bean.getContent() == null ? "" : bean.getContent());
        View scoreTv = holder.getView(R.id.score_tv);
        // The score view is hidden when the score is null, so the text set on the next line only
        // shows for entries that have a score.
        scoreTv.setVisibility(bean.getScore() == null ? View.GONE : View.VISIBLE);
        // A score of 85 reads "85分".
        holder.setText(R.id.score_tv, bean.getScore() + "分");
        // A new handler is attached on every bind, replacing the one from the row's previous item,
        // so a recycled row reports its current entry.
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
