/*
 * Shows a paged, pull-to-refresh list of verses for the word passed in the fragment's arguments,
 * and opens a detail screen for verses that have one. initData creates the presenter, and initView
 * uses it to request page 1, so initData must run first. The refresh and load-more listeners reset
 * or advance the page and ask the presenter again. The presenter answers through the view
 * callbacks (showVerseList, showEmptyView, showNoMoreData, finishRefresh, finishLoadMore), which
 * update the list and the refresh layout. Each page received is appended to allData, and the
 * adapter's list is then rebuilt from it.
 */
package com.galrovo.qysh.ui.fragment.feihualing;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.galrovo.qysh.R;
import com.galrovo.qysh.adapter.WordsTokenPoemListAdapter;
import com.galrovo.qysh.base.BaseFragment;
import com.galrovo.qysh.bean.FlyingWordsVoListBean;
import com.galrovo.qysh.bean.VerseListBean;
import com.galrovo.qysh.ui.activity.feihualing.PoemDetailActivity;
import com.galrovo.qysh.ui.iView.feihualing.IBasePoemView;
import com.galrovo.qysh.ui.presenter.feihualing.BasePoemPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class BasePoemFragment extends BaseFragment<BasePoemPresenter> implements IBasePoemView, OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.tip_tv)
    TextView tipTv;
    @BindView(R.id.m_recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.no_data_iv)
    ImageView noDataIv;
    @BindView(R.id.no_data_tv)
    TextView noDataTv;
    @BindView(R.id.no_data_tv2)
    TextView noDataTv2;
    @BindView(R.id.no_data_refresh_tv)
    TextView noDataRefreshTv;
    @BindView(R.id.m_no_data_lt)
    RelativeLayout mNoDataLt;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private BasePoemPresenter presenter;
    private WordsTokenPoemListAdapter wordsTokenPoemListAdapter;

    /**
     * Read from the arguments in initView; its id, as a string, keys every verse request and its
     * word fills the tip text.
     */
    private FlyingWordsVoListBean wordsVoListBean;
    /**
     * 1-based page index; it is always reset to 1 together with clearing allData so the
     * accumulated list starts fresh.
     */
    private int page = 1;
    /**
     * Holds every verse received since the last reset; the adapter's list is rebuilt from it after
     * each page.
     */
    private List<VerseListBean> allData = new ArrayList<>();


    public static BasePoemFragment newInstance(FlyingWordsVoListBean verseListBean){
        BasePoemFragment fragment = new BasePoemFragment();
        Bundle bundle = new Bundle();
        // The key must match the one initView reads back.
        bundle.putSerializable("wordsVoListBean", verseListBean);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_base_poem;
    }


    @Override
    public void initData() {
        // The presenter created here is used by initView and both refresh listeners.
        presenter = new BasePoemPresenter(getActivity(),this);
        presenter.init();
    }

    @Override
    public void finishLoadMore(){
        refreshLayout.finishLoadMore();
    }

    @Override
    public void finishRefresh() {
        refreshLayout.finishRefresh();
        // Clearing the no-more-data flag lets load-more work again after an earlier
        // finishLoadMoreWithNoMoreData.
        refreshLayout.setNoMoreData(false);
    }

    @Override
    public void initView() {
        Bundle bundle = getArguments();
        if(bundle != null){
            wordsVoListBean = (FlyingWordsVoListBean) bundle.getSerializable("wordsVoListBean");
        }
        tipTv.setText("学习完下面的诗句，你将轻松闯过“"+wordsVoListBean.getWord()+"”关卡");

        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setEnableAutoLoadMore(true);
        // Load-more starts disabled; showVerseList enables it once at least 10 verses are held.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(true);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(layoutManager);
        wordsTokenPoemListAdapter = new WordsTokenPoemListAdapter(getActivity(), new ArrayList<VerseListBean>());
        mRecyclerView.setAdapter(wordsTokenPoemListAdapter);
        wordsTokenPoemListAdapter.setOnItemClick(new WordsTokenPoemListAdapter.MyItemClickListener() {
            @Override
            public void onItemClick(View view, VerseListBean bean, int position) {
                // Only verses whose detail flag equals 1 open PoemDetailActivity, passing the
                // verse id as "id"; taps on other verses do nothing.
                if(bean.getDetail() == 1) {
                    startActivity(new Intent(getActivity(), PoemDetailActivity.class).putExtra("id",bean.getId()));
                }
            }
        });

        // Resetting before the first request keeps a repeated initView from appending to stale
        // data.
        page = 1;
        allData.clear();
        presenter.getVerseList(page,wordsVoListBean.getId()+"");
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Requests the following page; showVerseList appends its verses to allData.
        page++;
        presenter.getVerseList(page,wordsVoListBean.getId()+"");
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        allData.clear();
        presenter.getVerseList(page,wordsVoListBean.getId()+"");
    }

    @Override
    public void showNoMoreData() {
        refreshLayout.finishLoadMoreWithNoMoreData();
    }


    @Override
    public void showVerseList(List<VerseListBean> list) {
        // Only a non-empty page hides the empty view; an empty page leaves its visibility
        // unchanged.
        if(list.size() > 0 ) {
            mNoDataLt.setVisibility(View.GONE);
        }
        allData.addAll(list);

        // Example: a first page of 7 verses gives 7 < 10, so load-more stays off; a first page of
        // 10 turns it on.
        if(allData.size() < 10 ) {
            refreshLayout.setEnableLoadMore(false);
        }else {
            refreshLayout.setEnableLoadMore(true);
        }
        // Rebuilding the adapter's list from allData, rather than appending only the new page,
        // keeps the two in step after a reset.
        wordsTokenPoemListAdapter.getMyResults().clear();
        wordsTokenPoemListAdapter.getMyResults().addAll(allData);
        wordsTokenPoemListAdapter.notifyDataSetChanged();
    }

    @Override
    public void showEmptyView() {
        mNoDataLt.setVisibility(View.VISIBLE);
    }

}
