/*
 * Shows the paged thumbs-up list of one class-circle post, whose id arrives through newInstance.
 * The presenter made in initData requests pages with getCircleShowGoodList(page, dynamicId) and
 * answers through showCircleShowGoodList and the empty, no-more-data and finish callbacks. Replies
 * are appended to allData, and the adapter's list is rebuilt from allData each time. Two Rx
 * messages reset to page 1 and clear allData before refetching. Tapping a row opens the student's
 * homepage.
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
import com.galrovo.qysh.adapter.ClassCircleCommentOtherAdapter;
import com.galrovo.qysh.base.BaseFragment;
import com.galrovo.qysh.bean.CommentListBean;
import com.galrovo.qysh.ui.activity.mine.PersonalHomepageActivity;
import com.galrovo.qysh.ui.iView.myClass.IClassCircleThumbsListView;
import com.galrovo.qysh.ui.presenter.myClass.ClassCircleThumbsListPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class ClassCircleThumbsListFragment extends BaseFragment<ClassCircleThumbsListPresenter> implements IClassCircleThumbsListView {

    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.mSmartRefreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.m_no_data_lt)
    public LinearLayout mNoDataLt;

    public ClassCircleCommentOtherAdapter mAdapter;

    /**
     * newInstance and initView use this value as a literal string, not through the constant.
     */
    public static final String CLASS_CIRCLE_DYNAMIC_ID = "CLASS_CIRCLE_DYNAMIC_ID";

    public int page = 1;
    public String dynamicId;
    public ClassCircleThumbsListPresenter presenter;
    /**
     * Everything received since the last reset; the adapter list is copied from here.
     */
    public List<CommentListBean> allData = new ArrayList<>();

    public static ClassCircleThumbsListFragment newInstance(String dynamicId) {
        Bundle args = new Bundle();
        ClassCircleThumbsListFragment fragment = new ClassCircleThumbsListFragment();
        args.putString("CLASS_CIRCLE_DYNAMIC_ID", dynamicId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_class_circle_other_list;
    }

    @Override
    public void onRxMessage(String message) {
        super.onRxMessage(message);
        switch (message) {
            // Both messages share a reload from page 1.
            case "REFRESH_CLASS_CIRCLE_DETAIL_LIST":
            case "REFRESH_CLASS_CIRCLE_THUMB_UP_LIST":
                page = 1;
                // Must be cleared first because showCircleShowGoodList appends to allData.
                allData.clear();
                presenter.getCircleShowGoodList(page, dynamicId);
                break;
            default:
                break;
        }
    }

    @Override
    public void initData() {
        presenter = new ClassCircleThumbsListPresenter(getActivity(), this);
        presenter.init();
    }

    @Override
    public void finishLoadMore() {
        refreshLayout.finishLoadMore();
    }

    @Override
    public void finishRefresh() {
        refreshLayout.finishRefresh();
        // Resets the no-more-data state set by showNoMoreData, so load-more can run again.
        refreshLayout.setNoMoreData(false);
    }

    @Override
    public void initView() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            dynamicId = arguments.getString("CLASS_CIRCLE_DYNAMIC_ID");
        }
        // Reaches the base class's refreshLayout field, which this class's bound field hides. The
        // bound layout's load-more is set in showCircleShowGoodList.
        super.refreshLayout.setEnableRefresh(false);
        // The thumbs-up mode string selects how the shared adapter class shows these rows. The
        // gift list builds the same adapter with its own string.
        mAdapter = new ClassCircleCommentOtherAdapter(getContext(),
                new ArrayList<>(), "CLASS_CIRCLE_COMMENT_OTHER_TYPE_THUMB");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClick(new ClassCircleCommentOtherAdapter.MyItemClickListener() {
            @Override
            public void onItemClick(View itemView, CommentListBean itemData, int position) {
                // The student id becomes a String by concatenation before the homepage is opened.
                PersonalHomepageActivity.startThis(getActivity(), itemData.getStudentId() + "");
            }
        });
    }

    @Override
    public void onLoadMore(@NonNull @NotNull RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        // Raised before the request, so the next page is asked for; for example, 2 after 1.
        ++page;
        presenter.getCircleShowGoodList(page, dynamicId);
    }

    @Override
    public void showCircleShowGoodList(List<CommentListBean> mData) {
        // A non-empty reply hides the empty view. Only showEmptyView shows it again.
        if (mData.size() > 0) {
            mNoDataLt.setVisibility(View.GONE);
        }
        allData.addAll(mData);
        // Load-more stays off below 20 accumulated items. For example, a first page of 10 keeps it
        // off, and 20 plus 4 more keeps it on.
        if (allData.size() < 20) {
            refreshLayout.setEnableLoadMore(false);
        } else {
            refreshLayout.setEnableLoadMore(true);
        }
        // Replaces the adapter's list with a copy of allData, then redraws every row.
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
}
