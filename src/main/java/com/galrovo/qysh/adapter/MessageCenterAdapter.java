/*
 * Shows the message center as one row per MessageCenterBean, using CommonAdapter with the
 * item_message_center layout. onBindItem turns the bean's message type into a string and passes it
 * to setImage and setName, which pick the row's icon and title. It also shows the content text and
 * an unread marker. A tap on the row goes through AntiShake and then to the listener set with
 * setOnMessageCenterAdapterClickListener. That listener is read when the tap happens, so it can be
 * set before or after rows are bound.
 */
package com.galrovo.qysh.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.galrovo.qysh.R;
import com.galrovo.qysh.base.adapter.CommonAdapter;
import com.galrovo.qysh.base.adapter.ViewHolder;
import com.galrovo.qysh.bean.MessageCenterBean;
import com.galrovo.qysh.utils.MessageCenterTypes;
import com.galrovo.qysh.utils.ViewUtils;
import com.galrovo.qysh.utils.clickCheck.AntiShake;

import java.util.List;

public class MessageCenterAdapter extends CommonAdapter<MessageCenterBean> {
    /**
     * Stays null until a setter call; while it is null, taps on rows do nothing.
     */
    public OnMessageCenterAdapterClickListener onMessageCenterAdapterClickListener;

    public MessageCenterAdapter(Context context, List<MessageCenterBean> datas) {
        super(context, datas, R.layout.item_message_center);
    }

    @Override
    public void onBindItem(ViewHolder holder, final int pos) {
        final MessageCenterBean bean = this.data.get(pos);
        //设置外边距
        ViewUtils.setMargin(holder.itemView, 20, 10, 20, pos == (this.data.size() - 1) ? 20 : 0);

        //设置图标
        ImageView mImageView = holder.getView(R.id.mImageView);
        // String.valueOf makes the type comparable with MessageCenterTypes' getType strings. A
        // type that matches none of them gives resource id 0.
        mImageView.setImageResource(setImage(String.valueOf(bean.getMessageType())));

        //设置名称
        holder.setText(R.id.title_tv, setName(String.valueOf(bean.getMessageType())));

        //设置内容
        holder.setText(R.id.content_tv, bean.getMessageContent());

        //设置是否已读
        holder.getView(R.id.hint_v).setVisibility(bean.getUnreadNum() > 0 ? View.VISIBLE : View.INVISIBLE);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When AntiShake.check reports true for this view id, the tap is dropped before
                // the listener is reached.
                if (AntiShake.check(v.getId()))
                    return;
                //回调
                if (onMessageCenterAdapterClickListener != null) {
                    // bean and pos are captured as finals when the row is bound, so the callback
                    // gets the position the row had at bind time.
                    onMessageCenterAdapterClickListener.onItemClick(bean, pos);
                }
            }
        });
    }

    /**
     * Checks the types in a fixed order (TASK, SYSTEM, CLASS, PRESENT, COMMENT, PRAISE), and the
     * first match wins. If nothing matches, the result stays 0.
     */
    private int setImage(String messageType) {
        int resId = 0;
        if (messageType.equals(MessageCenterTypes.TASK.getType())) {
            resId = R.mipmap.message_center_task;
        } else if (messageType.equals(MessageCenterTypes.SYSTEM.getType())) {
            resId = R.mipmap.message_center_system;
        } else if (messageType.equals(MessageCenterTypes.CLASS.getType())) {
            resId = R.mipmap.message_center_class;
        } else if (messageType.equals(MessageCenterTypes.PRESENT.getType())) {
            resId = R.mipmap.message_center_present;
        } else if (messageType.equals(MessageCenterTypes.COMMENT.getType())) {
            resId = R.mipmap.message_center_comment;
        } else if (messageType.equals(MessageCenterTypes.PRAISE.getType())) {
            resId = R.mipmap.message_center_praise;
        }
        return resId;
    }

    /**
     * Uses the same order of checks as setImage but returns a string resource from the context. An
     * unmatched type returns an empty string, which leaves the title blank.
     */
    private String setName(String messageType) {
        String name = "";
        if (messageType.equals(MessageCenterTypes.TASK.getType())) {
            name = context.getString(R.string.message_center_task_text);
        } else if (messageType.equals(MessageCenterTypes.SYSTEM.getType())) {
            name = context.getString(R.string.message_center_system_text);
        } else if (messageType.equals(MessageCenterTypes.CLASS.getType())) {
            name = context.getString(R.string.message_center_class_text);
        } else if (messageType.equals(MessageCenterTypes.PRESENT.getType())) {
            name = context.getString(R.string.message_center_present_text);
        } else if (messageType.equals(MessageCenterTypes.COMMENT.getType())) {
            name = context.getString(R.string.message_center_comment_text);
        } else if (messageType.equals(MessageCenterTypes.PRAISE.getType())) {
            name = context.getString(R.string.message_center_praise_text);
        }
        return name;
    }

    /**
     * Receives the bean and adapter position captured when the tapped row was bound.
     */
    public interface OnMessageCenterAdapterClickListener {
        void onItemClick(MessageCenterBean bean, int pos);
    }

    public void setOnMessageCenterAdapterClickListener(OnMessageCenterAdapterClickListener onMessageCenterAdapterClickListener) {
        this.onMessageCenterAdapterClickListener = onMessageCenterAdapterClickListener;
    }
}
