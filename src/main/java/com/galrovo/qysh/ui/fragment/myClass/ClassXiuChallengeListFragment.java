/*
 * Lists the challenge entries for one dynamic, whose id arrives as a fragment argument, in pages
 * fetched by a ClassXiuChallengeListPresenter. Each page the presenter delivers through
 * getChallengeList is appended to allData and copied into the adapter, and load-more requests the
 * next page. Pull-to-refresh is off. A reload starts only from the two rx messages handled here,
 * which restart at page 1 with an empty list. Tapping an entry opens that student's homepage.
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
import com.galrovo.qysh.ui.iView.myClass.IClassXiuChallengeListView;
import com.galrovo.qysh.ui.presenter.myClass.ClassXiuChallengeListPresenter;
import com.galrovo.qysh.utils.MessageEvent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 功能描述:秀秀挑战列表
 */
public class ClassXiuChallengeListFragment extends BaseFragment<ClassXiuChallengeListPresenter> implements IClassXiuChallengeListView {


    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.mSmartRefreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.m_no_data_lt)
    public LinearLayout mNoDataLt;


    public ClassXiuChallengeListPresenter presenter;
    public ClassCircleCommentListAdapter mAdapter;
    /**
     * Index of the last page requested; starts at 1 and only onLoadMore raises it.
     */
    public int page=1;
    /**
     * Every entry fetched since the last reset; the adapter's list is rebuilt from it after each
     * page.
     */
    public List<CommentListBean> allData = new ArrayList<>();

    public static final String CLASS_CIRCLE_DYNAMIC_ID="CLASS_CIRCLE_DYNAMIC_ID";
    public String dynamicId;

    @Override
    public void onRxMessage(String message) {
        super.onRxMessage(message);
        switch (message){
            case "REFRESH_CLASS_CIRCLE_DETAIL_LIST":
            case "SUBMIT_TASK":
                // Page and list are reset before the request so the first page replaces the old
                // entries rather than following them. The adapter keeps showing the old entries
                // until the new page arrives.
                page=1;
                allData.clear();
                presenter.getChallengeList(page,dynamicId);
                break;
        }
    }

    public static ClassXiuChallengeListFragment newInstance(String dynamicId) {
        Bundle args = new Bundle();
        ClassXiuChallengeListFragment fragment = new ClassXiuChallengeListFragment();
        args.putString(CLASS_CIRCLE_DYNAMIC_ID,dynamicId);
        fragment.setArguments(args);
        return fragment;
    }



    @Override
    public void initData() {
        presenter = new ClassXiuChallengeListPresenter(getActivity(),this);
        presenter.init();
    }

    @Override
    public void finishLoadMore() {
        refreshLayout.finishLoadMore();
    }


    @Override
    public void finishRefresh() {
        refreshLayout.finishRefresh();
        // Clears any no-more-data state so load-more can fire again after a reload.
        refreshLayout.setNoMoreData(false);

    }

    @Override
    public void getChallengeList(List<CommentListBean> classCircleBeans) {
        // An empty page leaves the no-data view as it was; only showEmptyView makes it visible.
        if (classCircleBeans.size() > 0) {
            mNoDataLt.setVisibility(View.GONE);
        }
        allData.addAll(classCircleBeans);

        // Checks the accumulated total, not the page size. A first page of 15 turns load-more off,
        // a first page of 20 turns it on, and a second page of 5 after that (25 in all) keeps it
        // on.
        if (allData.size() < 20) {
            refreshLayout.setEnableLoadMore(false);
        } else {
            refreshLayout.setEnableLoadMore(true);
        }
        // The adapter's list is emptied and refilled with all of allData, so every page triggers a
        // full redraw.
        mAdapter.getMyResults().clear();
        mAdapter.getMyResults().addAll(allData);
        mAdapter.notifyDataSetChanged();

    }



    @Override
    public void initView() {
        Bundle bundle=getArguments();
        if(bundle!=null){
            // Without arguments dynamicId stays null and is passed as is to every request.
            dynamicId=bundle.getString(CLASS_CIRCLE_DYNAMIC_ID);
        }

        // Both gestures start off; getChallengeList turns load-more on once at least 20 entries
        // are held.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
        mAdapter = new ClassCircleCommentListAdapter(getContext(), new ArrayList<>());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClick(new ClassCircleCommentListAdapter.MyItemClickListener() {
            @Override
            public void onItemClick(View view, CommentListBean classCircleBean, int position) {
                // The entry's student id is passed as text to open that student's homepage.
                PersonalHomepageActivity.startThis(getActivity(),classCircleBean.getStudentId()+"");
            }
        });
        
    }

    @Override
    public void onLoadMore(@NonNull @NotNull RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        // The counter rises before the request, so the first load-more asks for page 2.
        page++;
        presenter.getChallengeList(page, dynamicId);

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
        String eventName=event.getEvent();
        switch (eventName){
            case "SENT_NEW_COMMENT":
                break;
        }

    }



    @Override
    public int getLayoutId() {
        return R.layout.fragment_class_xiu_challenge_list;
    }
}
