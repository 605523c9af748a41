/*
 * Shows the paged comment list of one class-circle post, whose id arrives through newInstance. The
 * presenter built in initData fetches pages with getCircleShowCommentList(page, dynamicId) and
 * answers through showCircleShowCommentList, showEmptyView, showNoMoreData, finishRefresh and
 * finishLoadMore. Each reply is appended to allData, and the adapter's list is then rebuilt as a
 * full copy of allData. A refresh Rx message or a SENT_NEW_COMMENT event resets page to 1 and
 * clears allData before requesting, so the next reply starts a fresh list.
 */
package com.galrovo.qysh.ui.fragment.myClass;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.galrovo.qysh.R;
import com.galrovo.qysh.adapter.ClassCircleCommentListAdapter;
import com.galrovo.qysh.base.BaseFragment;
import com.galrovo.qysh.bean.CommentListBean;
import com.galrovo.qysh.ui.activity.mine.PersonalHomepageActivity;
import com.galrovo.qysh.ui.iView.myClass.IClassCircleCommentListView;
import com.galrovo.qysh.ui.presenter.myClass.ClassCircleCommentListPresenter;
import com.galrovo.qysh.utils.MessageEvent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class ClassCircleCommentListFragment extends BaseFragment<ClassCircleCommentListPresenter> implements IClassCircleCommentListView {

    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.mSmartRefreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.m_no_data_lt)
    public LinearLayout mNoDataLt;

    public ClassCircleCommentListAdapter mAdapter;

    public static final String CLASS_CIRCLE_DYNAMIC_ID = "CLASS_CIRCLE_DYNAMIC_ID";

    /**
     * Page number of the last request, starting at 1. onLoadMore raises it before asking, and each
     * reload puts it back to 1.
     */
    public int page = 1;
    public String dynamicId;
    public ClassCircleCommentListPresenter presenter;
    /**
     * Every item received since the last reset, in arrival order. The adapter's list is rebuilt
     * from this on each reply.
     */
    public List<CommentListBean> allData = new ArrayList<>();

    public static ClassCircleCommentListFragment newInstance(String dynamicId) {
        Bundle args = new Bundle();
        ClassCircleCommentListFragment fragment = new ClassCircleCommentListFragment();
        // Stored under the literal value of CLASS_CIRCLE_DYNAMIC_ID, which initView reads back
        // with the same literal.
        args.putString("CLASS_CIRCLE_DYNAMIC_ID", dynamicId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_class_circle_comment_list;
    }

    @Override
    public void onRxMessage(String message) {
        super.onRxMessage(message);
        switch (message) {
            case "REFRESH_CLASS_CIRCLE_DETAIL_LIST":
                page = 1;
                // Must be cleared before the request because showCircleShowCommentList appends.
                // Without it, the old comments would stay and page 1 would be added after them
                // again.
                allData.clear();
                presenter.getCircleShowCommentList(page, dynamicId);
                break;
            default:
                break;
        }
    }

    @Override
    public void initData() {
        presenter = new ClassCircleCommentListPresenter(getActivity(), this);
        presenter.init();
    }

    @Override
    public void finishLoadMore() {
        refreshLayout.finishLoadMore();
    }

    @Override
    public void finishRefresh() {
        refreshLayout.finishRefresh();
        // Clears the no-more-data state that showNoMoreData leaves behind, so load-more can work
        // again after a refresh.
        refreshLayout.setNoMoreData(false);
    }

    @Override
    public void initView() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            dynamicId = arguments.getString("CLASS_CIRCLE_DYNAMIC_ID");
        }
        // These calls reach the base class's refreshLayout field, which the field of the same name
        // declared here hides. The bound layout's load-more is set only in
        // showCircleShowCommentList.
        super.refreshLayout.setEnableRefresh(false);
        super.refreshLayout.setEnableLoadMore(false);
        mAdapter = new ClassCircleCommentListAdapter(getContext(), new ArrayList<>());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClick(new ClassCircleCommentListAdapter.MyItemClickListener() {
            @Override
            public void onItemClick(View itemView, CommentListBean itemData, int position) {
                // Opens the commenter's homepage. The numeric student id becomes a String by
                // concatenation with "".
                PersonalHomepageActivity.startThis(getActivity(), itemData.getStudentId() + "");
            }
        });
    }

    @Override
    public void onLoadMore(@NonNull @NotNull RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        // Incremented before the call so the request asks for the next unseen page; for example,
        // after page 1 it asks for page 2.
        ++page;
        presenter.getCircleShowCommentList(page, dynamicId);
    }

    @Override
    public void showCircleShowCommentList(List<CommentListBean> mData) {
        // A non-empty reply hides the empty view. An empty reply leaves it as it was, because only
        // showEmptyView makes it visible.
        if (mData.size() > 0) {
            mNoDataLt.setVisibility(View.GONE);
        }
        allData.addAll(mData);
        // Load-more turns on once 20 items have accumulated. A first page of 15 keeps it off; a
        // first page of 20 turns it on. It stays on after later pages, because allData only grows
        // until a reset.
        if (allData.size() < 20) {
            refreshLayout.setEnableLoadMore(false);
        } else {
            refreshLayout.setEnableLoadMore(true);
        }
        // The adapter's own list is emptied and refilled from allData, then fully redrawn, so it
        // shows exactly what allData holds.
        mAdapter.getMyResults().clear();
        mAdapter.getMyResults().addAll(allData);
        mAdapter.notifyDataSetChanged();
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
            // A new comment reloads from page 1 in the same way as the refresh Rx message.
            case "SENT_NEW_COMMENT":
                page = 1;
                allData.clear();
                presenter.getCircleShowCommentList(page, dynamicId);
                break;
            default:
                break;
        }
    }
}
