/*
 * Shows one category of messages as a paged list loaded by pull refresh and load more. initView
 * reads the category type from the intent, sets the title, wires MessageListAdapter over mData and
 * starts a refresh. onRefresh and onLoadMore ask MessageListPresenter for page current of size
 * records, and getNewsList appends each page and advances current. For categories other than class
 * notices it reports the category as read, and showNewsRead then posts an event on RxBus.
 */
package com.galrovo.qysh.ui.activity.messages;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.galrovo.qysh.R;
import com.galrovo.qysh.adapter.MessageListAdapter;
import com.galrovo.qysh.base.BaseHeaderActivity;
import com.galrovo.qysh.bean.MessageListBean;
import com.galrovo.qysh.ui.activity.WebActivity;
import com.galrovo.qysh.ui.activity.dailyaccumulation.DailyAccumulationActivity;
import com.galrovo.qysh.ui.iView.messages.IMessageListView;
import com.galrovo.qysh.ui.presenter.messages.MessageListPresenter;
import com.galrovo.qysh.utils.MessageCenterTypes;
import com.galrovo.qysh.utils.RxBus;
import com.galrovo.qysh.widget.HeaderView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息列表
 */
public class MessageListActivity extends BaseHeaderActivity<MessageListPresenter> implements IMessageListView, MessageListAdapter.OnMessageListItemClick {

    @BindView(R.id.header_view)
    public HeaderView headerView;
    @BindView(R.id.top_title_tv)
    public TextView topTitleTv;
    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.mSmartRefreshLayout)
    public SmartRefreshLayout mSmartRefreshLayout;


    public MessageListPresenter presenter;
    public MessageListAdapter mAdapter;
    /**
     * Accumulates records across pages: onRefresh clears it, getNewsList appends to it, and the
     * adapter holds the same list.
     */
    public List<MessageListBean.RecordsBean> mData = new ArrayList<>();

    /**
     * Next page number to request, starting at 1; getNewsList advances it only while more records
     * remain, and onRefresh resets it.
     */
    public Integer current = 1;
    public Integer size = 10;


    public static final String MESSAGE_LIST_DATA_TYPE = "MESSAGE_LIST_DATA_TYPE";

    /**
     * Category type string from the intent; it must parse as an integer, since every page request
     * passes Integer.parseInt(type).
     */
    public String type;

    public static void startMessageListActivity(Context context, String type) {
        Intent intent = new Intent(context, MessageListActivity.class);
        intent.putExtra(MESSAGE_LIST_DATA_TYPE, type);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void onRxMessage(String msg) {
        super.onRxMessage(msg);
        switch (msg) {
            case "REFRESH_MESSAGE_LIST":
                mSmartRefreshLayout.autoRefresh();
                break;
        }
    }

    @Override
    public void initData() {
        presenter = new MessageListPresenter(this, this);
        presenter.init();
    }

    @Override
    public void onRetry2() {
        super.onRetry2();
        mSmartRefreshLayout.autoRefresh();
    }

    @Override
    public void getNewsList(MessageListBean messageListBean) {

        // On the first page, a null result or an empty record list switches to the empty view, and
        // a non-empty one switches to the content view.
        if (current == 1) {
            if (messageListBean == null) {
                showEmpty();
                finishRefreshLoad(true, false);
                return;
            } else {
                if (messageListBean.getRecords().size() == 0 ) {
                    showEmpty();
                    finishRefreshLoad(true, false);
                } else {
                    showContent();
                }
            }
        }


        if (messageListBean == null) {
            finishRefreshLoad(true, false);
            return;
        }

        mData.addAll(messageListBean.getRecords());

        // More pages remain while the accumulated count is below the server's total. With total 25
        // and size 10, pages 1 and 2 leave 10 and 20 records and advance current to 2 and 3. Page
        // 3 reaches 25 and passes false as the second argument.
        if (mData.size() < messageListBean.getTotal()) {
            current++;
            finishRefreshLoad(true, true);
        } else {
            finishRefreshLoad(true, false);
        }

        mAdapter.notifyDataSetChanged();

    }


    @Override
    public void initView() {
        headerView.setLeftImageView(R.mipmap.ic_green_back);

        // A missing extra falls back to the task type.
        type = getIntent().getStringExtra(MESSAGE_LIST_DATA_TYPE);
        if (type == null) {
            type = MessageCenterTypes.TASK.getType();
        }

        presenter.setTitle(type, topTitleTv);

        mAdapter = new MessageListAdapter(this, mData, type);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnMessageListItemClick(this);

        // Triggers the first page load through the refresh layout.
        mSmartRefreshLayout.autoRefresh();
        // Class notices are not reported as read; other types are passed to newsRead as an
        // integer.
        if (!type.equals(MessageCenterTypes.CLASS.getType())) {
            presenter.newsRead(Integer.valueOf(type));
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_message_list;
    }

    @Override
    public HeaderView createHeaderView() {
        return headerView;
    }


    @Override
    public void onItemClicked(MessageListBean.RecordsBean bean, int position) {

        // 班级公告
        if (type.equals(MessageCenterTypes.CLASS.getType())) {
            // Class notice records open the notice detail page with the record's dataId and
            // isApp=true in the query.
            WebActivity.startMessageWebActivity(this, getString(R.string.message_detail_text), "https://app.example/h5-student/#/NoticeDetail" + "?id=" + bean.getDataId() + "&isApp=true", bean.getType());
        }
        // 任务提醒
        else if (type.equals(MessageCenterTypes.TASK.getType())) {

            // Task records branch on their expand type string; categories other than class and
            // task do nothing on tap.
            if (bean.getExpandType().equals("4")) {
                //整书任务
                WebActivity.startMessageWebActivity(this, "", "https://app.example/h5-student/#/WholeBookTask" + "?id=" + bean.getDataId()+ "&isApp=true", bean.getType());
            } else if (bean.getExpandType().equals("6") || bean.getExpandType().equals("7")) {
                //积累跳转
                DailyAccumulationActivity.startThis(this);
            } else {
                //任务详情
                WebActivity.startMessageWebActivity(this, "", "https://app.example/h5-student/#/TaskDetail" + "?id=" + bean.getDataId()+ "&isApp=true", bean.getType());
            }
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        // Requests page current, which getNewsList already advanced after the previous page.
        presenter.getNewsList(Integer.parseInt(type), current, size);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        // Clears old records and returns to page 1 before requesting, so the refreshed page
        // replaces the list instead of extending it.
        mData.clear();
        current = 1;
        presenter.getNewsList(Integer.parseInt(type), current, size);
    }

    @Override
    public void showNewsRead() {
        // Posts UPDATE_HOME_TOP_USER_INFO so subscribers on the bus can react once the presenter
        // has reported the read.
        RxBus.getInstance().post("UPDATE_HOME_TOP_USER_INFO");
    }
}
