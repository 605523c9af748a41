/*
 * Shows the class dress-up ranking as a pull-to-refresh list of classes, with the user's own class
 * shown in separate summary views. initData builds the presenter, and initView sets up the refresh
 * layout and the list, then asks the presenter for the ranking with argument 3. Each pull-down
 * refresh repeats the same request. The presenter replies through showDressUpRank, which splits
 * off the first list entry for the summary and hands the remaining entries to the adapter. The
 * back button only finishes the activity.
 */
package com.galrovo.qysh.ui.activity.mine;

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
import com.galrovo.qysh.adapter.DressUpClassRankingAdapter;
import com.galrovo.qysh.base.BaseActivity;
import com.galrovo.qysh.bean.DressUpClassRankBean;
import com.galrovo.qysh.bean.DressUpRankBean;
import com.galrovo.qysh.ui.iView.mine.IDressUpClassRankingView;
import com.galrovo.qysh.ui.presenter.mine.DressUpClassRankingPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

/**
 * <pre>
 *     desc   : 装扮班级排行榜
 * </pre>
 */
public class DressUpClassRankingActivity extends BaseActivity<DressUpClassRankingPresenter> implements IDressUpClassRankingView, OnRefreshListener {

    @BindView(R.id.back_iv)
    public ImageView backIv;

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

    @BindView(R.id.status_tv)
    public TextView statusTv;

    @BindView(R.id.status_iv)
    public ImageView statusIv;

    @BindView(R.id.school_class_name_tv)
    public TextView schoolClassNameTv;

    @BindView(R.id.class_count_tv)
    public TextView classCountTv;

    @BindView(R.id.gather_tv)
    public TextView gatherTv;

    @BindView(R.id.bottom_layout)
    public LinearLayout bottomLayout;

    /**
     * The adapter starts with an empty list, and showDressUpRank replaces its contents in place
     * through getMyResults.
     */
    public DressUpClassRankingAdapter dressUpClassRankingAdapter;

    /**
     * Created in initData; initView and onRefresh both call it, so initData has to run before
     * initView.
     */
    public DressUpClassRankingPresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_dress_up_class_ranking;
    }

    @Override
    public void initData() {
        presenter = new DressUpClassRankingPresenter(DressUpClassRankingActivity.this, DressUpClassRankingActivity.this);
        presenter.init();
    }

    @Override
    public void initView() {
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        // Load-more is switched off, so only pull-to-refresh triggers new requests even though a
        // load-more listener is registered.
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setEnableLoadMore(false);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(DressUpClassRankingActivity.this);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        dressUpClassRankingAdapter = new DressUpClassRankingAdapter(DressUpClassRankingActivity.this, new ArrayList<DressUpClassRankBean>());
        mRecyclerView.setAdapter(dressUpClassRankingAdapter);

        dressUpClassRankingAdapter.setOnSelectionSelectedListener(new DressUpClassRankingAdapter.OnSelectionSelectedListener() {
            @Override
            public void onSelection(DressUpClassRankBean bean, int position) {

            }
        });

        // The first load; every refresh sends the same argument again.
        presenter.dressUpRank(3);

    }

    @OnClick({R.id.back_iv})
    public void onClick() {
        finish();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        presenter.dressUpRank(3);
    }

    @Override
    public void showDressUpRank(DressUpRankBean dressUpRankBean) {
        // The refresh is finished before the checks, so the spinner stops even when the list comes
        // back null or empty; in that case the summary and the list keep their previous content.
        refreshLayout.finishRefresh();

        if (dressUpRankBean.getClassList() != null && dressUpRankBean.getClassList().size() > 0) {
            // the first entry is the user's own class, the rest fill the list
            DressUpClassRankBean userRank = dressUpRankBean.getClassList().get(0);

            // A null or non-positive rank shows the 未上榜 text, ranks 1 to 3 swap the text for a
            // label image, and any higher rank is shown as a number. For example, rank 7 hides
            // statusIv and sets statusTv to "7". Each branch sets the visibility of both views, so
            // exactly one of them shows.
            if (userRank.getRank() != null) {
                if (userRank.getRank() > 0) {
                    if (userRank.getRank() == 1) {
                        statusTv.setVisibility(View.GONE);
                        statusIv.setVisibility(View.VISIBLE);
                        statusIv.setImageResource(R.mipmap.ranking_label_1);
                    } else if (userRank.getRank() == 2) {
                        statusTv.setVisibility(View.GONE);
                        statusIv.setVisibility(View.VISIBLE);
                        statusIv.setImageResource(R.mipmap.ranking_label_2);
                    } else if (userRank.getRank() == 3) {
                        statusTv.setVisibility(View.GONE);
                        statusIv.setVisibility(View.VISIBLE);
                        statusIv.setImageResource(R.mipmap.ranking_label_3);
                    } else {
                        statusTv.setVisibility(View.VISIBLE);
                        statusIv.setVisibility(View.GONE);
                        statusTv.setText(userRank.getRank() + "");
                    }
                } else {
                    statusTv.setVisibility(View.VISIBLE);
                    statusIv.setVisibility(View.GONE);
                    statusTv.setText("未上榜");
                }
            } else {

                statusTv.setVisibility(View.VISIBLE);
                statusIv.setVisibility(View.GONE);
                statusTv.setText("未上榜");
            }


            schoolClassNameTv.setText(userRank.getSchoolName() + "·" + userRank.getClassName());
            classCountTv.setText(userRank.getNum() + "");
            gatherTv.setText(userRank.getAllCharm() + "");


            // Removing the user's entry changes the bean's own list, so the adapter receives only
            // the other classes; for example, 11 entries become 10 rows. This removal must stay
            // after the summary reads userRank.
            dressUpRankBean.getClassList().remove(0);

            // The adapter's list is cleared and refilled rather than replaced, then
            // notifyDataSetChanged redraws every row.
            dressUpClassRankingAdapter.getMyResults().clear();
            dressUpClassRankingAdapter.getMyResults().addAll(dressUpRankBean.getClassList());
            dressUpClassRankingAdapter.notifyDataSetChanged();
        }
    }
}
