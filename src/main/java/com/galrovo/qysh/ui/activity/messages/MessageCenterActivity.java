/*
 * Shows the message center, a list of message categories fetched through MessageCenterPresenter
 * and shown by MessageCenterAdapter over the shared mData list. initData creates the presenter and
 * initView wires the adapter. An onResume, a pull refresh or a REFRESH_MESSAGE_LIST bus event each
 * ask the presenter for messages, which come back through getMessage. getMessage drops present,
 * comment and praise types before showing the rest. Tapping a row opens either the class notice
 * page or a MessageListActivity for that type.
 */
package com.galrovo.qysh.ui.activity.messages;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.galrovo.qysh.R;
import com.galrovo.qysh.adapter.MessageCenterAdapter;
import com.galrovo.qysh.base.BaseHeaderActivity;
import com.galrovo.qysh.bean.MessageCenterBean;
import com.galrovo.qysh.ui.activity.WebActivity;
import com.galrovo.qysh.ui.activity.login.BindClassActivity;
import com.galrovo.qysh.ui.iView.messages.IMessageCenterView;
import com.galrovo.qysh.ui.presenter.messages.MessageCenterPresenter;
import com.galrovo.qysh.utils.MessageCenterTypes;
import com.galrovo.qysh.utils.UserManager;
import com.galrovo.qysh.widget.HeaderView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 消息中心
 */
public class MessageCenterActivity extends BaseHeaderActivity<MessageCenterPresenter> implements IMessageCenterView, MessageCenterAdapter.OnMessageCenterAdapterClickListener {

    @BindView(R.id.header_view)
    public HeaderView headerView;
    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;


    public MessageCenterPresenter presenter;


    /**
     * Backing list shared with mAdapter by reference; it is cleared and refilled in place, so the
     * adapter sees the changes after notifyDataSetChanged.
     */
    public List<MessageCenterBean> mData = new ArrayList<>();
    public MessageCenterAdapter mAdapter;

    /**
     * Starts this screen with FLAG_ACTIVITY_NEW_TASK, which lets callers pass a Context that is
     * not an activity.
     */
    public static void startThis(Context context) {
        Intent intent = new Intent(context, MessageCenterActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void onRxMessage(String msg) {
        super.onRxMessage(msg);
        // Only REFRESH_MESSAGE_LIST is handled here, by making the inherited refreshLayout run a
        // refresh; other messages reach only the base class.
        switch (msg) {
            case "REFRESH_MESSAGE_LIST":
                refreshLayout.autoRefresh();
                break;
        }
    }

    @Override
    public void initData() {
        presenter = new MessageCenterPresenter(this, this);
        presenter.init();

    }

    @Override
    public void getMessage(List<MessageCenterBean> newsCenterBean) {
        // Clearing and notifying before the null and size checks means a null or empty result
        // leaves an empty list on screen rather than stale rows.
        mData.clear();
        mAdapter.notifyDataSetChanged();
        if (newsCenterBean == null) return;
        if (newsCenterBean.size() == 0) return;

        // Removes present, comment and praise entries from the caller's own list through
        // iterator.remove, comparing each numeric type as a string with the enum's type string.
        for (Iterator<MessageCenterBean> iterator = newsCenterBean.iterator(); iterator.hasNext(); ) {
            MessageCenterBean bean = iterator.next();
            if (String.valueOf(bean.getMessageType()).equals(MessageCenterTypes.PRESENT.getType()) || String.valueOf(bean.getMessageType()).equals(MessageCenterTypes.COMMENT.getType()) || String.valueOf(bean.getMessageType()).equals(MessageCenterTypes.PRAISE.getType())) {
                iterator.remove();
            }
        }

        mData.addAll(newsCenterBean);

        mAdapter.notifyDataSetChanged();

    }

    @Override
    public void initView() {
        headerView.setLeftImageView(R.mipmap.ic_green_back);
        mAdapter = new MessageCenterAdapter(this, mData);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnMessageCenterAdapterClickListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_message_center;
    }

    @Override
    public HeaderView createHeaderView() {
        return headerView;
    }


    // 消息列表点击事件
    @Override
    public void onItemClick(MessageCenterBean bean, int position) {
        // 点击班级公告进入
        if (String.valueOf(bean.getMessageType()).equals(MessageCenterTypes.CLASS.getType())) {
            // 判断是否已经绑定班级
            if (TextUtils.isEmpty(UserManager.getIns().getUser().getClassName())) {
                // A user with no class name is sent to bind a class first, with their username,
                // and the notice page is not opened.
                BindClassActivity.startBindClassActivity(this, UserManager.getIns().getUser().getUsername(), null);
                return;
            }

            WebActivity.startMessageWebActivity(this, "", "https://app.example/h5-student/#/ClassNotice", bean.getMessageType());

        } else {
            // Every other category opens the per-type message list, passing the type as a string
            // that MessageListActivity later parses as an integer.
            MessageListActivity.startMessageListActivity(this, String.valueOf(bean.getMessageType()));
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // The refresh indicator is closed right after the request is issued, not when getMessage
        // delivers the result.
        presenter.getMessage();
        refreshLayout.finishRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetching on every resume, including the first, reloads the categories whenever the
        // user comes back to this screen.
        presenter.getMessage();
    }


}
