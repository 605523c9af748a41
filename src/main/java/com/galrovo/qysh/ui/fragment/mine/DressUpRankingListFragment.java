/*
 * Shows one dress-up ranking board whose scope (nationwide, area, school or class) comes from the
 * int in its arguments. initData builds the presenter, and initView reads the scope, wires the
 * refresh layout and adapter, then asks the presenter for the board, so the presenter must exist
 * before initView runs. The presenter answers through showDressUpRank, which hands the first entry
 * to the host activity through setLabel and lists the rest. Pull-to-refresh repeats the same
 * request. Only the school scope shows the class summary row, and tapping it opens the class
 * ranking screen.
 */
package com.galrovo.qysh.ui.fragment.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galrovo.qysh.R;
import com.galrovo.qysh.adapter.DressUpRankingListAdapter;
import com.galrovo.qysh.base.BaseFragment;
import com.galrovo.qysh.bean.DressUpRankBean;
import com.galrovo.qysh.bean.DressUpRankListBean;
import com.galrovo.qysh.ui.activity.mine.DressUpClassRankingActivity;
import com.galrovo.qysh.ui.activity.mine.DressUpRankingActivity;
import com.galrovo.qysh.ui.activity.mine.PersonalHomepageActivity;
import com.galrovo.qysh.ui.iView.mine.IDressUpRankingListView;
import com.galrovo.qysh.ui.presenter.mine.DressUpRankingListPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

/**
 * 描述: 装扮排行榜列表
 */
public class DressUpRankingListFragment extends BaseFragment<DressUpRankingListPresenter> implements IDressUpRankingListView, OnRefreshListener {

    /**
     * 数据类型:全国
     */
    public static final int DRESS_UP_RANK_DATA_TYPE_COUNTRY = 0;
    /**
     * 数据类型:区域
     */
    public static final int DRESS_UP_RANK_DATA_TYPE_AREA = 1;
    /**
     * 数据类型:学校
     */
    public static final int DRESS_UP_RANK_DATA_TYPE_SCHOOL = 2;
    /**
     * 数据类型:班级
     */
    public static final int DRESS_UP_RANK_DATA_TYPE_CLASS = 4;
    /**
     * 查找数据传过来的key
     */
    public static final String DRESS_UP_RANK_DATA_TYPE = "CLASS_XIU_NEWS_DATA_TYPE";
    @BindView(R.id.school_class_name_tv)
    public TextView schoolClassNameTv;
    @BindView(R.id.class_count_tv)
    public TextView classCountTv;
    @BindView(R.id.gather_tv)
    public TextView gatherTv;
    @BindView(R.id.rank_tv)
    public TextView rankTv;
    @BindView(R.id.next_iv)
    public ImageView nextIv;
    @BindView(R.id.class_layout)
    public LinearLayout classLayout;
    @BindView(R.id.m_recyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.no_data_iv)
    public ImageView noDataIv;
    @BindView(R.id.no_data_tv)
    public TextView noDataTv;
    @BindView(R.id.no_data_tv2)
    public TextView noDataTv2;
    @BindView(R.id.no_data_refresh_tv)
    public TextView noDataRefreshTv;
    @BindView(R.id.m_no_data_lt)
    public RelativeLayout mNoDataLt;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    /**
     * Created in initData. initView and onRefresh both call it, so it stays null until initData
     * has run.
     */
    public DressUpRankingListPresenter presenter;
    public DressUpRankingListAdapter dressUpRankingListAdapter;
    //数据类型 0全国/1地区/2学校/4班级
    public int type = DRESS_UP_RANK_DATA_TYPE_COUNTRY;
    /**
     * First entry of the latest non-empty response, kept out of the list and handed to the host.
     * It is null until such a response arrives and is left unchanged when a later response is
     * empty.
     */
    public DressUpRankListBean dressUpRankListBean;


    /**
     * Stores the scope under DRESS_UP_RANK_DATA_TYPE. initView reads it back and falls back to the
     * nationwide scope when the key is absent.
     */
    public static DressUpRankingListFragment newInstance(int dressUpDataType) {

        Bundle args = new Bundle();
        DressUpRankingListFragment fragment = new DressUpRankingListFragment();
        args.putInt(DRESS_UP_RANK_DATA_TYPE, dressUpDataType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dress_up_ranking_list;
    }

    @Override
    public void initData() {
        presenter = new DressUpRankingListPresenter(getActivity(), this);
        presenter.init();
    }

    @Override
    public void initView() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            type = bundle.getInt(DRESS_UP_RANK_DATA_TYPE, DRESS_UP_RANK_DATA_TYPE_COUNTRY);
        }
        // Only the school board has a class summary. For every other scope the row is GONE, so its
        // tap targets cannot be reached.
        if (type == DRESS_UP_RANK_DATA_TYPE_SCHOOL) {
            classLayout.setVisibility(View.VISIBLE);
        } else {
            classLayout.setVisibility(View.GONE);
        }
        refreshLayout.setOnRefreshListener(this);
        // The same object also serves as the load-more listener, but loading more is switched off
        // two lines down, so only pull-to-refresh triggers requests.
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setEnableLoadMore(false);
        // Vertical scrolling is disabled on the list itself, so the RecyclerView never scrolls on
        // its own.
        LinearLayoutManager gridLayoutManager = new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;//禁止滑动
            }
        };
        mRecyclerView.setLayoutManager(gridLayoutManager);
        // Starts empty. showDressUpRank fills it by replacing getMyResults in place and notifying.
        dressUpRankingListAdapter = new DressUpRankingListAdapter(getActivity(), new ArrayList<>());
        mRecyclerView.setAdapter(dressUpRankingListAdapter);
        dressUpRankingListAdapter.setOnSelectionSelectedListener(new DressUpRankingListAdapter.OnSelectionSelectedListener() {
            @Override
            public void onSelection(DressUpRankListBean dressUpRankListBean, int index) {
                // The student id becomes a string by concatenation, so id 42 opens the homepage
                // for "42".
                PersonalHomepageActivity.startThis(getActivity(), dressUpRankListBean.getStudentId() + "");
            }
        });
        presenter.dressUpRank(type);
    }


    @OnClick({R.id.next_iv, R.id.class_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            // The arrow and the whole row both open the class ranking screen.
            case R.id.next_iv:
            case R.id.class_layout:
                navigateTo(DressUpClassRankingActivity.class);
                break;
        }
    }


    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        // Reloads the same scope. showDressUpRank ends the refresh animation when the answer
        // arrives.
        presenter.dressUpRank(type);
    }

    /**
     * Hands the top entry to the host. The host must be DressUpRankingActivity or the cast throws.
     * A page selected before its list arrives hands it on from showDressUpRank.
     */
    public void setLabel() {
        if (dressUpRankListBean != null)
            ((DressUpRankingActivity) getActivity()).getRankData(dressUpRankListBean, type);
    }

    @Override
    public void showDressUpRank(DressUpRankBean dressUpRankBean) {
        // Ends the refresh spinner first, so it stops even when the list is empty.
        refreshLayout.finishRefresh();
        // A null or empty list leaves both the adapter rows and the stored top entry unchanged.
        if (dressUpRankBean.getList() != null && dressUpRankBean.getList().size() > 0) {
            // For example, a list of 10 entries sends entry 0 to the host and shows the other 9 as
            // rows.
            dressUpRankListBean = dressUpRankBean.getList().get(0);
            setLabel();
            // The head is dropped so the rows start from the second entry.
            dressUpRankBean.getList().remove(0);
            dressUpRankingListAdapter.getMyResults().clear();
            dressUpRankingListAdapter.getMyResults().addAll(dressUpRankBean.getList());
            dressUpRankingListAdapter.notifyDataSetChanged();
        }
        // The school summary is filled from getClassRank on every school response, even one with
        // an empty list. The school and class names are joined by "·", so school A and class 3
        // show as "A·3".
        if (type == DRESS_UP_RANK_DATA_TYPE_SCHOOL) {
            schoolClassNameTv.setText(dressUpRankBean.getClassRank().getSchoolName() + "·" + dressUpRankBean.getClassRank().getClassName());
            classCountTv.setText("班级人数：" + dressUpRankBean.getClassRank().getNum());
            gatherTv.setText("妖妖收集：" + dressUpRankBean.getClassRank().getAllCharm());
            rankTv.setText("全校排名：" + dressUpRankBean.getClassRank().getRank());
        }
    }
}
