/*
 * Lists the messages of one category, fixed by the type given to the constructor, using
 * CommonAdapter with item_message_list. Each row layout holds three sections. onBindItem shows
 * only the section that fits the category: task and system share one, class has one, and praise
 * and comment share one. It then fills the date and the section's texts and unread marker from the
 * RecordsBean. A tap on a row is passed through AntiShake to the listener set with
 * setOnMessageListItemClick. Because the type is the same for every row, all rows of one adapter
 * use the same section.
 */
package com.galrovo.qysh.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galrovo.qysh.R;
import com.galrovo.qysh.base.adapter.CommonAdapter;
import com.galrovo.qysh.base.adapter.ViewHolder;
import com.galrovo.qysh.bean.MessageListBean;
import com.galrovo.qysh.utils.MessageCenterTypes;
import com.galrovo.qysh.utils.ViewUtils;
import com.galrovo.qysh.utils.clickCheck.AntiShake;

import java.util.List;

public class MessageListAdapter extends CommonAdapter<MessageListBean.RecordsBean> {
    public OnMessageListItemClick onMessageListItemClick;
    /**
     * The TASK default is replaced by the constructor argument. A null argument would make every
     * equals call in onBindItem throw.
     */
    public String type = MessageCenterTypes.TASK.getType();

    public MessageListAdapter(Context context, List<MessageListBean.RecordsBean> datas, String type) {
        super(context, datas, R.layout.item_message_list);
        this.type = type;
    }

    @Override
    public void onBindItem(ViewHolder holder, final int pos) {
        final MessageListBean.RecordsBean bean = this.data.get(pos);
        //页面显示切换
        holder.getView(R.id.system_task_layout).setVisibility(type.equals(MessageCenterTypes.TASK.getType()) || type.equals(MessageCenterTypes.SYSTEM.getType())
                ? View.VISIBLE : View.GONE);
        // For TASK, SYSTEM, CLASS, PRAISE or COMMENT exactly one section is VISIBLE. For PRESENT,
        // or any other type, all three sections are GONE.
        holder.getView(R.id.class_layout).setVisibility(type.equals(MessageCenterTypes.CLASS.getType()) ? View.VISIBLE : View.GONE);
        holder.getView(R.id.comment_praise_layout).setVisibility(type.equals(MessageCenterTypes.PRAISE.getType()) || type.equals(MessageCenterTypes.COMMENT.getType())
                ? View.VISIBLE : View.GONE);
        //设置外边距
        ViewUtils.setMargin(holder.itemView, 0, 10, 0, pos == (this.data.size() - 1) ? 20 : 0);
        //设置日期
        holder.setText(R.id.date_tv, bean.getCreateDate());
        // Task and system share views but differ. System puts the content in title_tv1 with up to
        // 1000 lines and hides content_tv1. Task puts the title in title_tv1 and the content in
        // content_tv1, one line each.
        if (type.equals(MessageCenterTypes.TASK.getType()) || type.equals(MessageCenterTypes.SYSTEM.getType())) {
            //系统、任务
            holder.setText(R.id.title_tv1, type.equals(MessageCenterTypes.SYSTEM.getType()) ? bean.getContent() : bean.getTitle());
            ((TextView) holder.getView(R.id.title_tv1)).setMaxLines(type.equals(MessageCenterTypes.TASK.getType()) ? 1 : 1000);
            TextView content_tv1 = holder.getView(R.id.content_tv1);
            content_tv1.setVisibility(!type.equals(MessageCenterTypes.SYSTEM.getType()) ? View.VISIBLE : View.GONE);
            content_tv1.setMaxLines(!type.equals(MessageCenterTypes.TASK.getType()) ? 1000 : 1);
            // The second margin value is 4 for system and 12 for task. For system this applies to
            // a view that is GONE at that point.
            ViewUtils.setMargin(content_tv1, 0, type.equals(MessageCenterTypes.SYSTEM.getType()) ? 4 : 12, 0, 0);
            content_tv1.setText(bean.getContent());
            //设置是否已读
            holder.getView(R.id.new_v1).setVisibility(bean.getIsRead() == 0 ? View.VISIBLE : View.INVISIBLE);
        } else if (type.equals(MessageCenterTypes.CLASS.getType())) {
            //班级
            ImageView mImageView = holder.getView(R.id.mImageView);
            //设置标题
            holder.setText(R.id.title_tv2, bean.getTitle());
            //设置内容位置
            TextView content_tv2 = holder.getView(R.id.content_tv2);
            //设置外边距
            ViewUtils.setMargin(content_tv2, 0, 6, mImageView.getVisibility() == View.VISIBLE ? 12 : 0, 0);
            // The margin set just above uses 12 as its third value only while mImageView is
            // visible. This adapter never changes that visibility, so the value follows whatever
            // the layout gives it.
            content_tv2.setText(bean.getContent());
            //设置是否已读
            holder.getView(R.id.new_v2).setVisibility(bean.getIsRead() == 0 ? View.VISIBLE : View.INVISIBLE);
        } else if (type.equals(MessageCenterTypes.PRESENT.getType())) {
            //礼物
        } else if (type.equals(MessageCenterTypes.PRAISE.getType())) {
            //点赞

        } else if (type.equals(MessageCenterTypes.COMMENT.getType())) {

        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onMessageListItemClick != null) {
                    // The AntiShake check runs only when a listener is set, so taps without a
                    // listener never reach it.
                    if (AntiShake.check(v.getId()))
                        return;
                    // pos is the position captured when the row was bound.
                    onMessageListItemClick.onItemClicked(bean, pos);
                }
            }
        });
    }

    public interface OnMessageListItemClick {
        void onItemClicked(MessageListBean.RecordsBean bean, int pos);
    }

    public void setOnMessageListItemClick(OnMessageListItemClick onMessageListItemClick) {
        this.onMessageListItemClick = onMessageListItemClick;
    }
}
