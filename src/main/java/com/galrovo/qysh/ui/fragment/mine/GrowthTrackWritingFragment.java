/*
 * Shows one grade and volume's handwriting growth record: a header with a date and a count, and a
 * paged list of writing entries whose images open in ImagePagerActivity. initView takes the grade
 * from the hosting GrowthTrackActivity, sets up the refresh layout and adapter, and asks the
 * presenter for page 1. Results come back through showGrowthTrackWritingList and
 * showGrowthTrackWritingData. Refresh, load-more and grade-change events share page and allData,
 * resetting or advancing them before each growWriting call.
 */
package com.galrovo.qysh.ui.fragment.mine;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.galrovo.qysh.R;
import com.galrovo.qysh.adapter.GrowthTrackWritingAdapter;
import com.galrovo.qysh.base.BaseFragment;
import com.galrovo.qysh.bean.GradeListBean;
import com.galrovo.qysh.bean.GrowthTrackWritingBean;
import com.galrovo.qysh.bean.GrowthTrackWritingListBean;
import com.galrovo.qysh.ui.activity.ImagePagerActivity;
import com.galrovo.qysh.ui.activity.mine.GrowthTrackActivity;
import com.galrovo.qysh.ui.iView.mine.IGrowthTrackWritingView;
import com.galrovo.qysh.ui.presenter.mine.GrowthTrackWritingPresenter;
import com.galrovo.qysh.utils.CommonUtils;
import com.galrovo.qysh.utils.MessageEvent;
import com.galrovo.qysh.widget.SingleLineZoomTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class GrowthTrackWritingFragment extends BaseFragment<GrowthTrackWritingPresenter> implements IGrowthTrackWritingView {
    @BindView(R.id.date_tv)
    public TextView dateTv;
    @BindView(R.id.handwriting_tv)
    public SingleLineZoomTextView handwritingTv;
    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;

    public static final String GROWTH_TRACK_DATA_GRADE_ID = "GROWTH_TRACK_DATA_GRADE_ID";
    public static final String GROWTH_TRACK_DATA_VOLUME_NUM = "GROWTH_TRACK_DATA_VOLUME_NUM";
    /**
     * Grade and volume sent with every growWriting request; a SELECT_NEW_GRADE event or
     * setGradeData replaces them.
     */
    public String gradeId;
    public int volumeNum;
    public GrowthTrackWritingPresenter presenter;
    public GrowthTrackWritingAdapter growthTrackWritingAdapter;

    /**
     * One-based page number: reset to 1 by refresh, first load and grade change, and incremented
     * by load-more.
     */
    public int page = 1;
    /**
     * Rows from every page since the last reset; the adapter list is rebuilt from this on each
     * page.
     */
    public List<GrowthTrackWritingListBean> allData = new ArrayList<>();

    public static GrowthTrackWritingFragment newInstance(String gradeId, int volumeNum) {
        Bundle bundle = new Bundle();
        GrowthTrackWritingFragment fragment = new GrowthTrackWritingFragment();
        bundle.putString(GROWTH_TRACK_DATA_GRADE_ID, gradeId);
        bundle.putInt(GROWTH_TRACK_DATA_VOLUME_NUM, volumeNum);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initData() {
        // initView calls growWriting, so it needs this presenter to be set first.
        presenter = new GrowthTrackWritingPresenter(getActivity(), this);
        presenter.init();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_growth_track_writing;
    }

    @Override
    public void initView() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            gradeId = bundle.getString(GROWTH_TRACK_DATA_GRADE_ID);
            volumeNum = bundle.getInt(GROWTH_TRACK_DATA_VOLUME_NUM, 0);
        }
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setEnableAutoLoadMore(true);
        // Load-more stays off until at least 20 rows are held.
        refreshLayout.setEnableLoadMore(false);
        // The host must be a GrowthTrackActivity for this cast; its grade and volume override the
        // arguments read above.
        this.gradeId = ((GrowthTrackActivity) (getActivity())).getGradeId();
        this.volumeNum = ((GrowthTrackActivity) (getActivity())).getVolumeNum();
        // The list never scrolls on its own, so further pages arrive only through load-more.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mRecyclerView.setLayoutManager(layoutManager);
        growthTrackWritingAdapter = new GrowthTrackWritingAdapter(getContext(), new ArrayList<>());
        mRecyclerView.setAdapter(growthTrackWritingAdapter);
        growthTrackWritingAdapter.setOnItemClickListener(new GrowthTrackWritingAdapter.OnItemClickListener() {
            @Override
            public void onPicClicked(String path, int position, int childPosition) {
                // childPosition indexes allData, and position is the image the pager opens at.
                // CommonUtils.StringToList turns the entry's image string into a list, and the
                // pager opens only when that list is not empty.
                if (CommonUtils.StringToList(allData.get(childPosition).getImage()).size()>0)
                    ImagePagerActivity.startImagePagerActivity(getContext(), CommonUtils.StringToList(allData.get(childPosition).getImage()), position, null, false, false, false);
            }
        });
        // First load uses the same reset as a refresh.
        page = 1;
        allData.clear();
        presenter.growWriting(gradeId, volumeNum, page);
    }

    @Override
    public void onRefresh(@NonNull @NotNull RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);

        // Unlike the voice screen, there is no player to stop, so the reload just starts again at
        // page 1.
        page = 1;
        allData.clear();
        presenter.growWriting(gradeId, volumeNum, page);
    }

    @Override
    public void onLoadMore(@NonNull @NotNull RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        // page goes up before the call, for example from 1 to 2 for the second page, whose rows
        // are appended.
        page++;
        presenter.growWriting(gradeId, volumeNum, page);
    }

    @Override
    public void showEmptyView() {
        showEmpty();
    }

    @Override
    public void showGrowthTrackWritingList(List<GrowthTrackWritingListBean> bean) {
        // An empty page does not switch to content, but it is still merged so the adapter is
        // rebuilt.
        if (bean.size() > 0) {
            showContent();
        }
        allData.addAll(bean);
        // Load-more depends on the total rows held. For example, 25 enables it and 12 turns it
        // off.
        if (allData.size() < 20) {
            refreshLayout.setEnableLoadMore(false);
        } else {
            refreshLayout.setEnableLoadMore(true);
        }
        growthTrackWritingAdapter.getMyResults().clear();
        growthTrackWritingAdapter.getMyResults().addAll(allData);
        growthTrackWritingAdapter.notifyDataSetChanged();
    }

    @Override
    public void showGrowthTrackWritingData(GrowthTrackWritingBean bean) {
        dateTv.setText(bean.getDate());
        // The count is shown as text by concatenating it with an empty string.
        handwritingTv.setText("" + bean.getNum());
    }

    @Override
    public void showNoMoreData() {
        refreshLayout.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void finishRefresh() {
        refreshLayout.finishRefresh();
        // Resets the no-more-data state so paging works again after a reload.
        refreshLayout.setNoMoreData(false);
    }

    @Override
    public void finishLoadMore() {
        refreshLayout.finishLoadMore();
    }


    /**
     * Stores the new values without reloading.
     */
    public void setGradeData(String gradeId, int volumeNum) {
        this.gradeId = gradeId;
        this.volumeNum = volumeNum;
    }


    @Override
    public void onMessageEvent(MessageEvent event) {
        super.onMessageEvent(event);
        // SELECT_NEW_GRADE replaces the grade and volume from the event's GradeListBean and
        // reloads from page 1. Other event names fall through untouched.
        switch (event.getEvent()) {
            case "SELECT_NEW_GRADE":
                GradeListBean gradeListBean = (GradeListBean) event.get("EVENT_DATA_CHANGE_GRADE");
                gradeId = gradeListBean.getGradeId() + "";
                volumeNum = gradeListBean.getVolumeNum();
                page = 1;
                allData.clear();
                presenter.growWriting(gradeId, volumeNum, page);
                break;
        }
    }

}
