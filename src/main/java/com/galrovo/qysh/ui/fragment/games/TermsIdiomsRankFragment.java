/*
 * Shows one ranking list in a pull-to-refresh RecyclerView, chosen by a game type and a list type
 * passed as arguments. newInstance stores both values in a Bundle, and initView reads them back
 * and builds the adapter over mData. Each refresh empties mData and asks the presenter for the
 * ranking. The presenter answers through showGameLevelRank or showGameLevelRankFailed, and a
 * failure can also arrive as a bus event that is matched against this fragment's list type.
 */
package com.galrovo.qysh.ui.fragment.games;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.galrovo.qysh.R;
import com.galrovo.qysh.adapter.TermsIdiomsRankAdapter;
import com.galrovo.qysh.base.BaseFragment;
import com.galrovo.qysh.bean.TermsIdiomsRankBean;
import com.galrovo.qysh.ui.iView.games.ITermsIdiomsRankFView;
import com.galrovo.qysh.ui.presenter.games.TermsIdiomsRankFPresenter;
import com.galrovo.qysh.utils.MessageEvent;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class TermsIdiomsRankFragment extends BaseFragment<TermsIdiomsRankFPresenter> implements ITermsIdiomsRankFView {

    public static final String TERMS_IDIOMS_RANK_DATA_TYPE = "TERMS_IDIOMS_RANK_DATA_TYPE";
    public static final String TERMS_IDIOMS_RANK_DATA_LIST_TYPE = "TERMS_IDIOMS_RANK_DATA_LIST_TYPE";

    public TermsIdiomsRankFPresenter presenter;
    public TermsIdiomsRankAdapter mAdapter;

    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;

    public int type;
    public Integer listType;

    /**
     * Filled only by showGameLevelRank and emptied at each refresh; the adapter is notified after
     * each change.
     */
    public List<TermsIdiomsRankBean> mData = new ArrayList<>();

    public static TermsIdiomsRankFragment newInstance(int type, Integer listType) {
        TermsIdiomsRankFragment fragment = new TermsIdiomsRankFragment();

        Bundle bundle = new Bundle();
        bundle.putInt(TERMS_IDIOMS_RANK_DATA_TYPE, type);
        // A null list type is stored as -1 because a Bundle int cannot hold null; for example,
        // newInstance(3, null) saves 3 and -1.
        bundle.putInt(TERMS_IDIOMS_RANK_DATA_LIST_TYPE, listType == null ? -1 : listType);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_terms_idioms_rank;
    }

    @Override
    public void initData() {
        // The presenter must exist before any refresh runs, since onRefresh calls it without a
        // null check.
        presenter = new TermsIdiomsRankFPresenter(getContext(), this);
        presenter.init();
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        refreshLayout.autoRefresh();
    }

    @Override
    public void initView() {
        // Only pull-to-refresh is enabled; nothing in this fragment loads further pages.
        refreshLayout.setEnableLoadMore(false);
        Bundle bundle = getArguments();
        if (bundle != null) {
            type = bundle.getInt(TERMS_IDIOMS_RANK_DATA_TYPE);
            listType = bundle.getInt(TERMS_IDIOMS_RANK_DATA_LIST_TYPE);
        }
        // With no arguments the field is still null here, so it falls back to -1, the same value
        // newInstance stores for a null list type.
        listType = listType == null ? -1 : listType;

        mAdapter = new TermsIdiomsRankAdapter(getContext(), mData);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        // Clearing first matters because showGameLevelRank appends with addAll; without it, a
        // second refresh would show each row twice.
        mData.clear();
        mAdapter.notifyDataSetChanged();
        presenter.gameLevelRank(type, listType);
    }

    @Override
    public void onMessageEvent(MessageEvent event) {
        super.onMessageEvent(event);
        String eventName = event.getEvent();
        switch (eventName) {
            case "TERMS_IDIOMS_RANK_FAILED":
                // Events without the failed list type are ignored, which also keeps the cast below
                // from unboxing null.
                if (event.get("DATA_REQUEST_FAILED") == null) return;
                int requestType = (Integer) event.get("DATA_REQUEST_FAILED");
                // Only the list whose request failed shows the empty state
                if (listType == requestType) {
                    showEmpty();
                }
                break;
        }
    }

    @Override
    public void showGameLevelRank(List<TermsIdiomsRankBean> data) {
        showContent();
        mData.addAll(data);
        mAdapter.notifyDataSetChanged();
        finishRefreshing(true, false);
    }

    @Override
    public void showGameLevelRankFailed() {
        showEmpty();
    }

}
