/*
 * Shows a paged list of either the accounts the user follows or the user's followers, chosen by an
 * int passed in the intent, with pull-to-refresh and load-more on a SmartRefreshLayout. Each
 * request goes through the presenter with the current page number. Results come back to showList,
 * which appends them to allData and hands the whole accumulated list to the adapter. Tapping an
 * item asks the presenter to change the follow state and showAddFollow flips the flag locally,
 * while tapping an avatar opens that student's homepage.
 */
package com.galrovo.qysh.ui.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.galrovo.qysh.R;
import com.galrovo.qysh.adapter.MineAttentionAdapter;
import com.galrovo.qysh.base.BaseHeaderActivity;
import com.galrovo.qysh.bean.FollowFansListBean;
import com.galrovo.qysh.ui.iView.mine.IMineAttentionView;
import com.galrovo.qysh.ui.presenter.mine.MineAttentionPresenter;
import com.galrovo.qysh.widget.HeaderView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的关注页面
 */

public class MineAttentionActivity extends BaseHeaderActivity<MineAttentionPresenter> implements IMineAttentionView, MineAttentionAdapter.OnItemClickListener {
    public static final String MINE_INTENT_TYPE = "MINE_INTENT_TYPE";
    /**
     * Boxed Integer constants; comparing one with the int intentType unboxes it, so the checks
     * compare values.
     */
    public static final Integer MINE_INTENT_TYPE_ATTENTION = 0;
    public static final Integer MINE_INTENT_TYPE_FENS = 1;
    @BindView(R.id.header_view)
    public HeaderView headerView;
    @BindView(R.id.m_recyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.m_title_tv)
    public TextView titleTv;
    @BindView(R.id.m_no_data_lt)
    public RelativeLayout mNoDataLt;

    public MineAttentionPresenter presenter;
    public MineAttentionAdapter mineAttentionAdapter;
    /**
     * Page number starting at 1; reset to 1 on refresh and advanced before each load-more request.
     */
    public int page = 1;
    /**
     * Every row received since the last refresh, in arrival order; the adapter's list is rebuilt
     * from it after each page.
     */
    public List<FollowFansListBean> allData = new ArrayList<>();
    public int intentType;

    @Override
    public int getLayoutId() {
        return R.layout.activity_mine_attention;
    }

    @Override
    public void initData() {
        presenter = new MineAttentionPresenter(this, this);
        presenter.init();
    }

    @Override
    public void finishLoadMore() {
        refreshLayout.finishLoadMore();
    }

    @Override
    public void finishRefresh() {
        refreshLayout.finishRefresh();
        // Clears a no-more-data state left by showNoMoreData, so load-more can work again after a
        // refresh.
        refreshLayout.setNoMoreData(false);
    }

    @Override
    public void initView() {
        // A missing extra falls back to the follow list; a type other than 0 or 1 sets no title
        // and loads nothing.
        intentType = getIntent().getIntExtra(MINE_INTENT_TYPE, MINE_INTENT_TYPE_ATTENTION);
        if (intentType == MINE_INTENT_TYPE_ATTENTION) {
            titleTv.setText("我的关注");
        } else if (intentType == MINE_INTENT_TYPE_FENS) {
            titleTv.setText("我的粉丝");
        }
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setEnableAutoLoadMore(true);
        // Load-more starts off and is switched on only by showList, once 20 or more rows have
        // arrived.
        refreshLayout.setEnableLoadMore(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        mineAttentionAdapter = new MineAttentionAdapter(this, new ArrayList<FollowFansListBean>(),intentType);
        mRecyclerView.setAdapter(mineAttentionAdapter);
        mineAttentionAdapter.setOnItemClickListener(this);
        page = 1;
        allData.clear();
        if (intentType == MINE_INTENT_TYPE_ATTENTION) {
            presenter.getFollowList(page);
        } else if (intentType == MINE_INTENT_TYPE_FENS) {
            presenter.getFansList(page);
        }
    }

    @Override
    public HeaderView createHeaderView() {
        headerView.setLeftImageView(R.mipmap.ic_green_back);
        return headerView;
    }

    @Override
    public void onItemClicked(FollowFansListBean bean, int position) {
        // The student id is passed as a string, and the position is passed so the matching row can
        // be toggled in showAddFollow.
        presenter.addFollow("" + bean.getStudentId(), position);
    }

    @Override
    public void onAvatarClicked(FollowFansListBean bean, int position) {
        PersonalHomepageActivity.startThis(this, "" + bean.getStudentId());
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        allData.clear();
        if (intentType == MINE_INTENT_TYPE_ATTENTION) {
            presenter.getFollowList(page);
        } else if (intentType == MINE_INTENT_TYPE_FENS) {
            presenter.getFansList(page);
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Example: after page 1 this requests page 2, whose rows are appended to the earlier ones
        // rather than replacing them.
        page += 1;
        if (intentType == MINE_INTENT_TYPE_ATTENTION) {
            presenter.getFollowList(page);
        } else if (intentType == MINE_INTENT_TYPE_FENS) {
            presenter.getFansList(page);
        }
    }

    @Override
    public void showAddFollow(int position) {
        // Toggles the row's follow value: 1 becomes 0, and any other value becomes 1.
        mineAttentionAdapter.getMyResults().get(position).setFollow(mineAttentionAdapter.getMyResults().get(position).getFollow() == 1 ? 0 : 1);
        mineAttentionAdapter.notifyDataSetChanged();
    }

    @Override
    public void showEmptyView() {
        // Only a later showList with at least one row hides this layout again.
        mNoDataLt.setVisibility(View.VISIBLE);
    }

    @Override
    public void showList(List<FollowFansListBean> beans) {
        // An empty page leaves the no-data layout as it was.
        if (beans.size() > 0) {
            mNoDataLt.setVisibility(View.GONE);
        }
        allData.addAll(beans);
        // Decided by the running total: a first page of 15 rows disables load-more, 20 enables it,
        // and a second page of 5 (25 in all) keeps it on.
        if (allData.size() < 20) {
            refreshLayout.setEnableLoadMore(false);
        } else {
            refreshLayout.setEnableLoadMore(true);
        }
        // The adapter's list is cleared and refilled from allData, so it always mirrors every
        // loaded page.
        mineAttentionAdapter.getMyResults().clear();
        mineAttentionAdapter.getMyResults().addAll(allData);
        mineAttentionAdapter.notifyDataSetChanged();
    }

    @Override
    public void showNoMoreData() {
        refreshLayout.finishLoadMoreWithNoMoreData();
    }

    /**
     * 跳转方式
     *
     * @param type    MINE_INTENT_TYPE_ATTENTION 关注 MINE_INTENT_TYPE_FENS 粉丝
     */
    public static void startThis(Context context, int type) {
        Intent intent = new Intent(context, MineAttentionActivity.class);
        intent.putExtra(MINE_INTENT_TYPE, type);
        context.startActivity(intent);
    }
}
