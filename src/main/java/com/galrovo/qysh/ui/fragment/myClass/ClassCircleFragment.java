/*
 * Shows the paged feed of class-circle posts, with pull-to-refresh and load-more. initView wires
 * the refresh layout to this fragment, sets up the adapter and requests page 1. The presenter from
 * initData answers through showCircleShowList, showEmptyView, showNoMoreData, finishRefresh and
 * finishLoadMore. Replies accumulate in allData, and the adapter list is rebuilt from allData each
 * time. Pull-to-refresh, two Rx messages and a new-comment event all restart from page 1 with an
 * empty allData. Tapping a post opens its detail screen.
 */
package com.galrovo.qysh.ui.fragment.myClass;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.galrovo.qysh.R;
import com.galrovo.qysh.adapter.ClassCircleAdapter;
import com.galrovo.qysh.base.BaseFragment;
import com.galrovo.qysh.bean.CircleShowListBean;
import com.galrovo.qysh.ui.activity.myClass.ClassCircleDetailActivity;
import com.galrovo.qysh.ui.iView.myClass.IClassCircleView;
import com.galrovo.qysh.ui.presenter.myClass.ClassCirclePresenter;
import com.galrovo.qysh.utils.MessageEvent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class ClassCircleFragment extends BaseFragment<ClassCirclePresenter> implements IClassCircleView, ClassCircleAdapter.OnItemClickListener {

    @BindView(R.id.m_RecyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.m_no_data_lt)
    public RelativeLayout mNoDataLt;

    /**
     * Page of the last request, starting at 1. onLoadMore raises it, and every reload resets it.
     */
    public int page = 1;
    public ClassCircleAdapter classCircleAdapter;
    public ClassCirclePresenter presenter;
    public List<CircleShowListBean> allData = new ArrayList<>();

    public static ClassCircleFragment newInstance() {
        Bundle args = new Bundle();
        ClassCircleFragment fragment = new ClassCircleFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_class_circle;
    }

    @Override
    public void onRxMessage(String message) {
        super.onRxMessage(message);
        switch (message) {
            // Both messages fall through to the same full reload from page 1.
            case "REFRESH_CLASS_CIRCLE_PRESENT_LIST":
            case "REFRESH_CLASS_CIRCLE_THUMB_UP_LIST":
                page = 1;
                allData.clear();
                presenter.getCircleShowList(page);
                break;
            default:
                break;
        }
    }

    @Override
    public void initData() {
        presenter = new ClassCirclePresenter(getActivity(), this);
        presenter.init();
    }

    @Override
    public void finishLoadMore() {
        refreshLayout.finishLoadMore();
    }

    @Override
    public void finishRefresh() {
        refreshLayout.finishRefresh();
        refreshLayout.setNoMoreData(false);
    }

    @Override
    public void initView() {
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        // Auto load-more fetches when the list is scrolled to its end, but load-more itself stays
        // off until showCircleShowList has collected 20 items.
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setEnableLoadMore(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(linearLayoutManager);
        classCircleAdapter = new ClassCircleAdapter(getActivity(), new ArrayList<>());
        mRecyclerView.setAdapter(classCircleAdapter);
        classCircleAdapter.setOnItemClickListener(this);
        page = 1;
        allData.clear();
        // Needs the presenter that initData creates. If presenter were still null here, this call
        // would throw a NullPointerException.
        presenter.getCircleShowList(page);
    }

    @Override
    public void onItemClicked(CircleShowListBean mData, int position, int type) {
        // The post id is passed as a String, and the type reported by the adapter is passed
        // through unchanged.
        ClassCircleDetailActivity.startThis(getContext(), mData.getId() + "", type);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Moves to the next page before requesting it; for example, from 1 to 2.
        ++page;
        presenter.getCircleShowList(page);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        // Cleared before the request because showCircleShowList appends to allData.
        allData.clear();
        presenter.getCircleShowList(page);
    }

    @Override
    public void showCircleShowList(List<CircleShowListBean> mData) {
        // Only a non-empty reply hides the empty view. Only showEmptyView makes it visible again.
        if (mData.size() > 0) {
            mNoDataLt.setVisibility(View.GONE);
        }
        allData.addAll(mData);
        // Load-more is on only once 20 or more posts have accumulated. A single page of 12 keeps
        // it off; 20 plus a later 5 gives 25 and keeps it on.
        if (allData.size() < 20) {
            refreshLayout.setEnableLoadMore(false);
        } else {
            refreshLayout.setEnableLoadMore(true);
        }
        // The adapter's list is replaced by a copy of allData and fully redrawn, so it never keeps
        // items that a reset removed.
        classCircleAdapter.getMyResults().clear();
        classCircleAdapter.getMyResults().addAll(allData);
        classCircleAdapter.notifyDataSetChanged();
    }

    @Override
    public void showEmptyView() {
        mNoDataLt.setVisibility(View.VISIBLE);
    }

    @Override
    public void showNoMoreData() {
        refreshLayout.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void onMessageEvent(MessageEvent event) {
        super.onMessageEvent(event);
        switch (event.getEvent()) {
            // A SENT_NEW_COMMENT event reloads the feed from page 1, the same as pull-to-refresh.
            case "SENT_NEW_COMMENT":
                page = 1;
                allData.clear();
                presenter.getCircleShowList(page);
                break;
            default:
                break;
        }
    }
}
