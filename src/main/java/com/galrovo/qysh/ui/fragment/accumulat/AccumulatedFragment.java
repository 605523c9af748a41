/*
 * Shows a two-column grid of accumulation categories, each with a finished count, and opens either
 * a category screen or the search screen on tap. initData creates the presenter, and initView sets
 * up the refresh layout and grid and then asks the presenter for counts. The presenter answers
 * through showAccumulatHomeCount, which rewrites the adapter's list in place. Pull-to-refresh, the
 * public refresh method and a SUBMIT_TASK message all repeat the same count request. finishRefresh
 * is the callback that ends the pull-to-refresh animation.
 */
package com.galrovo.qysh.ui.fragment.accumulat;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galrovo.qysh.R;
import com.galrovo.qysh.adapter.AccumulatedAdapter;
import com.galrovo.qysh.base.BaseFragment;
import com.galrovo.qysh.bean.AccumulatHomeCountBean;
import com.galrovo.qysh.bean.AccumulatedListBean;
import com.galrovo.qysh.ui.activity.accumulat.AccumulatedDetailActivity;
import com.galrovo.qysh.ui.activity.accumulat.AccumulatedHomeActivity;
import com.galrovo.qysh.ui.activity.accumulat.AccumulationSearchActivity;
import com.galrovo.qysh.ui.iView.accumulat.IAccumulatedFView;
import com.galrovo.qysh.ui.presenter.accumulat.AccumulatedFPresenter;
import com.galrovo.qysh.utils.AccumulatedType;
import com.galrovo.qysh.utils.CommonUtils;
import com.galrovo.qysh.utils.GridDividerItemDecoration;
import com.galrovo.qysh.utils.UserManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class AccumulatedFragment extends BaseFragment<AccumulatedFPresenter> implements IAccumulatedFView, OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.search_iv)
    public ImageView searchIv;
    @BindView(R.id.search_layout)
    public LinearLayout searchLayout;
    @BindView(R.id.search_tv)
    public TextView searchTv;
    @BindView(R.id.m_recyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    /**
     * Starts from the default category list; later counts replace its contents rather than the
     * adapter itself.
     */
    public AccumulatedAdapter accumulatedAdapter;
    /**
     * Set in initData; every count request goes through it, so initView, refresh and the message
     * handler fail with a null reference if they run before initData.
     */
    public AccumulatedFPresenter presenter;

    /**
     * The arguments bundle is empty; it just gives the fragment a non-null argument set.
     */
    public static AccumulatedFragment newInstance() {
        Bundle args = new Bundle();
        AccumulatedFragment fragment = new AccumulatedFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onRxMessage(String message) {
        super.onRxMessage(message);
        // Only this exact message triggers a recount; equals is called on message, so a null
        // message throws.
        if (message.equals("SUBMIT_TASK")) {
            presenter.getAccumulatHomeCount();
        }
    }

    @Override
    public void initData() {
        presenter = new AccumulatedFPresenter(getActivity(), this);
        presenter.init();
    }

    @Override
    public void finishRefresh() {
        refreshLayout.finishRefresh();
        refreshLayout.setNoMoreData(false); //恢复上拉状态
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_accumulated;
    }

    @Override
    public void initView() {
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setEnableAutoLoadMore(true);
        // Load-more is switched off, so only pull-to-refresh reaches the presenter through
        // onRefresh.
        refreshLayout.setEnableLoadMore(false);

        // GridLayoutManager extends LinearLayoutManager; with two spans and vertical orientation,
        // items fill rows of two, so seven categories give four rows with one item in the last.
        LinearLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        //添加分割线
        mRecyclerView.addItemDecoration(new GridDividerItemDecoration(CommonUtils.dip2px(getActivity(), 15.0F), getResources().getColor(R.color.color_white)));
        // The grid shows the default categories immediately, before any count has arrived.
        accumulatedAdapter = new AccumulatedAdapter(getActivity(), CommonUtils.getAccumulatedList());
        mRecyclerView.setAdapter(accumulatedAdapter);

        // 设置条目点击事件监听
        accumulatedAdapter.setOnItemClick(new AccumulatedAdapter.MyItemClickListener() {
            @Override
            public void onItemClick(View view, AccumulatedListBean result, int position, int positionInGroup) {
                // The book category opens the detail screen with the current user's grade id,
                // grade name and volume; every other type opens the category home screen with its
                // type and display name.
                if (result.getType() == AccumulatedType.ACCUMULATED_BOOK.getValue()) {
                    String gradeId = UserManager.getIns().getUser().getGradeId();
                    String gradeName = UserManager.getIns().getUser().getGradeName();
                    String volume = UserManager.getIns().getUser().getVolume();
                    AccumulatedDetailActivity.startAccumulatedDetailActivity(getActivity(), result.getType(), gradeId, gradeName, volume);
                } else {
                    AccumulatedHomeActivity.startAccumulatedHomeActivity(getActivity(), result.getType(), result.getTypeName());
                }
            }
        });
        // Requests counts right after the grid exists, so showAccumulatHomeCount always has an
        // adapter to fill.
        presenter.getAccumulatHomeCount();
    }

    @OnClick({R.id.search_layout, R.id.search_tv})
    public void onViewClicked(View view) {
        // The search bar and its text both open the same search screen; any other id matches no
        // case and does nothing.
        switch (view.getId()) {
            case R.id.search_layout:
            case R.id.search_tv:
                navigateTo(AccumulationSearchActivity.class);
                break;
        }
    }

    /**
     * Lets outside callers reload the counts with the same request pull-to-refresh uses.
     */
    public void refresh() {
        presenter.getAccumulatHomeCount();
    }

    @Override
    public void showAccumulatHomeCount(AccumulatHomeCountBean result) {
        // A fresh default list receives the word, terms, phrase, sentence, paragraph, sheet and
        // book counts at indexes 0 to 6, so it must hold at least seven entries in that category
        // order or this throws or attaches counts to the wrong cells.
        List<AccumulatedListBean> accumulatedList = CommonUtils.getAccumulatedList();
        accumulatedList.get(0).setCount(result.getWordFinish());
        accumulatedList.get(1).setCount(result.getTermsFinish());
        accumulatedList.get(2).setCount(result.getPhraseFinish());
        accumulatedList.get(3).setCount(result.getSentenceFinish());
        accumulatedList.get(4).setCount(result.getParagraphFinish());
        accumulatedList.get(5).setCount(result.getSheetFinish());
        accumulatedList.get(6).setCount(result.getBookFinish());
        // The adapter's list is cleared and refilled rather than swapped, and notifyDataSetChanged
        // then redraws every cell.
        accumulatedAdapter.getMyResults().clear();
        accumulatedAdapter.getMyResults().addAll(accumulatedList);
        accumulatedAdapter.notifyDataSetChanged();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        presenter.getAccumulatHomeCount();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

    }
}
