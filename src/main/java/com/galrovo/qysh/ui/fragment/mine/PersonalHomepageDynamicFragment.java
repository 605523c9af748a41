/*
 * Shows one user's posts as a paged list with pull-to-refresh. initView reads the user id from the
 * arguments, sets up the refresh layout and adapter, and requests page 1 through the presenter.
 * Refresh, load-more and two bus messages all call that same presenter method. Results arrive in
 * showCircleShowList, which appends them to allData and copies allData into the adapter. page and
 * allData are the shared paging state, and every reload resets them together.
 */
package com.galrovo.qysh.ui.fragment.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.galrovo.qysh.R;
import com.galrovo.qysh.adapter.MineDynamicAdapter;
import com.galrovo.qysh.base.BaseFragment;
import com.galrovo.qysh.bean.CircleShowListBean;
import com.galrovo.qysh.ui.activity.myClass.ClassCircleDetailActivity;
import com.galrovo.qysh.ui.iView.mine.IPersonalHomepageDynamicView;
import com.galrovo.qysh.ui.presenter.mine.PersonalHomepageDynamicPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class PersonalHomepageDynamicFragment extends BaseFragment<PersonalHomepageDynamicPresenter> implements IPersonalHomepageDynamicView, MineDynamicAdapter.OnItemClickListener {

    /**
     * Argument key written by newInstance and read back in initView.
     */
    public static final String HOMEPAGE_DATA_USER_ID="HOMEPAGE_DATA_USER_ID";
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.m_recyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.m_no_data_lt)
    public RelativeLayout mNoDataLt;
    public PersonalHomepageDynamicPresenter presenter;
    public MineDynamicAdapter mineDynamicAdapter;
    /**
     * Page number starting at 1. Each reload resets it to 1 and clears allData; each load-more
     * raises it by one.
     */
    public int page = 1;
    public List<CircleShowListBean> allData = new ArrayList<>();
    public String userId;
    @Override
    public int getLayoutId() {
        return R.layout.fragment_personal_homepage_dynamic;
    }
    /**
     * The id goes into the arguments Bundle, so it is still there when the system recreates the
     * fragment.
     */
    public static PersonalHomepageDynamicFragment newInstance(String userId) {
        Bundle args = new Bundle();
        PersonalHomepageDynamicFragment fragment = new PersonalHomepageDynamicFragment();
        args.putString(HOMEPAGE_DATA_USER_ID,userId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onRxMessage(String s) {
        super.onRxMessage(s);
        // Both messages trigger the same full reload from page 1; any other string is ignored.
        switch (s) {
            case "REFRESH_CLASS_CIRCLE_PRESENT_LIST"://班级圈
                page = 1;
                allData.clear();
                presenter.getCircleShowList(page,userId);
                break;
            case "REFRESH_CLASS_CIRCLE_THUMB_UP_LIST"://班级圈-点赞
                page = 1;
                allData.clear();
                presenter.getCircleShowList(page,userId);
                break;
        }
    }

    @Override
    public void initData() {
        // presenter is assigned only here, so this must run before initView issues its first
        // request.
        presenter = new PersonalHomepageDynamicPresenter(getActivity(), this);
        presenter.init();
    }



    @Override
    public void finishLoadMore() {
        refreshLayout.finishLoadMore();
    }

    @Override
    public void finishRefresh() {
        refreshLayout.finishRefresh();
        // Clears the no-more-data state left by showNoMoreData, so scrolling can load pages again
        // after a refresh.
        refreshLayout.setNoMoreData(false);
    }

    @Override
    public void initView() {
        // Without arguments userId stays null and is still passed to the presenter.
        Bundle bundle=getArguments();
        if (bundle!=null){
            userId=bundle.getString(HOMEPAGE_DATA_USER_ID);
        }
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setEnableAutoLoadMore(true);
        // Load-more stays off until a response brings the total to at least 20 items.
        refreshLayout.setEnableLoadMore(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(layoutManager);
        mineDynamicAdapter = new MineDynamicAdapter(getActivity(), new ArrayList<CircleShowListBean>());
        mRecyclerView.setAdapter(mineDynamicAdapter);
        mineDynamicAdapter.setOnItemClickListener(this);

        page = 1;
        allData.clear();
        // First request; it depends on presenter having been created in initData.
        presenter.getCircleShowList(page,userId);
    }


    @Override
    public void onItemClicked(CircleShowListBean resultsBean, int position, int tag) {
        // The numeric id is turned into a string by concatenation, and tag is passed through
        // unchanged.
        ClassCircleDetailActivity.startThis(getActivity(), "" + resultsBean.getId(),tag);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page number is raised before the request, so the presenter receives the next page.
        // For example, after page 1 this asks for page 2.
        page += 1;
        presenter.getCircleShowList(page,userId);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        allData.clear();
        presenter.getCircleShowList(page,userId);
    }

    @Override
    public void showCircleShowList(List<CircleShowListBean> list) {
        // An empty list leaves the no-data view as it was; only showEmptyView makes it visible.
        if (list.size() > 0) {
            mNoDataLt.setVisibility(View.GONE);
        }
        allData.addAll(list);
        // The check uses the running total, not this page's size. A first page of 12 turns
        // load-more off, while 20 turns it on; a second page of 5 then gives 25, which keeps it
        // on.
        if (allData.size() < 20) {
            refreshLayout.setEnableLoadMore(false);
        } else {
            refreshLayout.setEnableLoadMore(true);
        }
        // The adapter's list is refilled from allData, so after each response it matches all
        // accumulated pages.
        mineDynamicAdapter.getMyResults().clear();
        mineDynamicAdapter.getMyResults().addAll(allData);
        mineDynamicAdapter.notifyDataSetChanged();
    }

    @Override
    public void showEmptyView() {
        mNoDataLt.setVisibility(View.VISIBLE);
    }

    @Override
    public void showNoMoreData() {
        // Marks the list as exhausted so further load-more requests stop until finishRefresh
        // clears the flag.
        refreshLayout.finishLoadMoreWithNoMoreData();
    }
}
