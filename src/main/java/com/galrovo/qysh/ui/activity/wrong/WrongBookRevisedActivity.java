/*
 * Lists exercises that have already been revised, page by page, filtered by source and by a date
 * range. Every query goes through presenter.getWrongBookRevision with the shared page, source,
 * startDate and endDate fields. A new query resets page to 1 and clears allData, while load-more
 * only increments page. Results come back through showExercisesList, which appends to allData and
 * refills the adapter with the whole accumulated list. Text typed into the slide-down date panel
 * is copied to startDate and endDate only when the complete button passes validation. The source
 * popup is rebuilt from sourceList each time it opens.
 */
package com.galrovo.qysh.ui.activity.wrong;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.galrovo.qysh.R;
import com.galrovo.qysh.adapter.WrongBookRevisedAdapter;
import com.galrovo.qysh.base.BaseHeaderActivity;
import com.galrovo.qysh.bean.RevisedSourceBean;
import com.galrovo.qysh.bean.TaskMissionListBean;
import com.galrovo.qysh.popupWindow.RevisedSourcePopupWindow;
import com.galrovo.qysh.ui.iView.wrong.IWrongBookRevisedView;
import com.galrovo.qysh.ui.presenter.wrong.WrongBookRevisedPresenter;
import com.galrovo.qysh.utils.AnimationUtils;
import com.galrovo.qysh.utils.TextViewUtils;
import com.galrovo.qysh.utils.TimeUtil;
import com.galrovo.qysh.widget.HeaderView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class WrongBookRevisedActivity extends BaseHeaderActivity<WrongBookRevisedPresenter> implements IWrongBookRevisedView, RevisedSourcePopupWindow.OnSelectListener, OnTimeSelectListener, OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.header_view)
    public HeaderView headerView;
    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.screen_tv)//筛选按钮
    public TextView screenTv;
    @BindView(R.id.source_tv)//选择订正来源按钮
    public TextView sourceTv;
    @BindView(R.id.screen_layout)
    public RelativeLayout screenLayout;
    @BindView(R.id.screen_content_layout)
    public LinearLayout screenContentLayout;
    @BindView(R.id.start_tv)
    public TextView startTv;
    @BindView(R.id.end_tv)
    public TextView endTv;
    @BindView(R.id.reset_tv)
    public TextView resetTv;
    @BindView(R.id.complete_tv)
    public TextView completeTv;
    @BindView(R.id.choose_layout)
    public LinearLayout chooseLayout;
    @BindView(R.id.shadow_v)
    public View shadowV;
    @BindView(R.id.screen_shadow_v)
    public View screenShadowV;
    @BindView(R.id.m_no_data_lt)
    public RelativeLayout mNoDataLt;
    @BindView(R.id.no_data_iv)
    public ImageView noDataIv;
    @BindView(R.id.no_data_tv)
    public TextView noDataTv;
    @BindView(R.id.no_data_tv2)
    public TextView noDataTv2;
    @BindView(R.id.no_data_refresh_tv)
    public TextView noDataRefreshTv;
    @BindView(R.id.source_layout)
    public RelativeLayout sourceLayout;

    /**
     * Recreated on every date tap; the previous picker is dismissed first.
     */
    public TimePickerView timePickerView;
    /**
     * Replaced each time the source button opens a new popup.
     */
    public RevisedSourcePopupWindow sourceWindow;
    public WrongBookRevisedAdapter wrongBookRevisedAdapter;
    public WrongBookRevisedPresenter presenter;

    //订正来源选项
    public List<RevisedSourceBean> sourceList = new ArrayList<>();
    //请求页
    public int page = 1;
    //全部数据
    public List<TaskMissionListBean> allData = new ArrayList<>();

    //查询开始时间
    public String startDate;
    //查询结束时间
    public String endDate;
    //类型"0":每日打卡，"1":任务，"2":练习本
    public Integer source;

    @Override
    public int getLayoutId() {
        return R.layout.activity_wrong_book_revised;
    }

    @Override
    public void initData() {
        presenter = new WrongBookRevisedPresenter(this, this);
        presenter.init();
    }

    @Override
    public void finishLoadMore() {
        refreshLayout.finishLoadMore();
    }

    @Override
    public void finishRefresh() {
        refreshLayout.finishRefresh();
        // Turns load-more back on after a refresh, in case showExercisesList or showNoMoreData had
        // disabled it for the earlier list.
        refreshLayout.setNoMoreData(false);
    }

    @Override
    public void showExercisesList(List<TaskMissionListBean> dataList) {
        // A non-empty page hides the empty view. An empty page leaves it as it is; showing it is
        // showEmptyView's job.
        if (dataList.size() > 0) {
            mNoDataLt.setVisibility(View.GONE);
        }

        allData.addAll(dataList);
        // Load-more is offered only once 20 or more items have built up. A first page of 12 items
        // disables it, and 20 items enable it. The count only grows until allData is cleared, so
        // later pages keep it enabled.
        if (allData.size() < 20) {
            refreshLayout.setEnableLoadMore(false);
        } else {
            refreshLayout.setEnableLoadMore(true);
        }

        // The adapter list is cleared and refilled from allData, not appended to, so it always
        // mirrors the accumulated pages in order.
        wrongBookRevisedAdapter.getMyResults().clear();
        wrongBookRevisedAdapter.getMyResults().addAll(allData);
        wrongBookRevisedAdapter.notifyDataSetChanged();
    }

    @Override
    public void initView() {
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setEnableAutoLoadMore(true);
        // Starts disabled; showExercisesList turns it on once enough items arrive.
        refreshLayout.setEnableLoadMore(false);

        // The null type on the first option means no source filter, which matches source before
        // any choice is made.
        sourceList.add(new RevisedSourceBean("全部", null));
        sourceList.add(new RevisedSourceBean("每日打卡", 0));
        sourceList.add(new RevisedSourceBean("任务", 1));
        sourceList.add(new RevisedSourceBean("练习本", 2));
        sourceList.get(0).setSelect(true);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        wrongBookRevisedAdapter = new WrongBookRevisedAdapter(this, new ArrayList<>());
        mRecyclerView.setAdapter(wrongBookRevisedAdapter);

        // The first query is page 1 with a null source and null dates, because no filter has been
        // applied yet.
        page = 1;
        allData.clear();
        presenter.getWrongBookRevision(page, source, startDate, endDate);
    }

    @Override
    public HeaderView createHeaderView() {
        headerView.setLeftImageView(R.mipmap.ic_green_back);
        return headerView;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Increments before requesting so the following page is fetched; the current filters are
        // reused unchanged.
        page++;
        presenter.getWrongBookRevision(page, source, startDate, endDate);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Refresh restarts from page 1 and keeps the filters; clearing allData makes the next
        // result replace the list instead of extending it.
        page = 1;
        allData.clear();
        presenter.getWrongBookRevision(page, source, startDate, endDate);
    }

    @Override
    public void showEmptyView() {
        mNoDataLt.setVisibility(View.VISIBLE);
    }

    @Override
    public void onSourceSelected(RevisedSourceBean revisedSourceBean, int position) {
        // The chosen option's type becomes the filter (null for all sources), and the list
        // restarts from page 1.
        source = revisedSourceBean.getType();
        sourceWindow.dismiss();

        page = 1;
        allData.clear();
        presenter.getWrongBookRevision(page, source, startDate, endDate);
    }

    @Override
    public void showNoMoreData() {
        refreshLayout.finishLoadMoreWithNoMoreData();
    }

    @OnClick({R.id.screen_layout, R.id.screen_shadow_v, R.id.source_layout, R.id.start_tv, R.id.end_tv, R.id.reset_tv, R.id.complete_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //筛选条件按钮点击
            case R.id.screen_layout:
                showScreenWindow();
                break;
            //筛选条件窗口阴影部分点击
            case R.id.screen_shadow_v:
                // Tapping the dimmed area closes the panel only while it is open.
                if (screenTv.isSelected())
                    hideScreenWindow();
                break;
            //选择订正来源按钮点击事件
            case R.id.source_layout:
                // While the date panel is open, the first tap here only closes it; a second tap
                // opens the popup.
                if (screenTv.isSelected()) {
                    hideScreenWindow();
                    return;
                }
                showSourceWindow();
                break;
            //开始时间
            case R.id.start_tv:
                // The selected state records which field the picker result belongs to;
                // onTimeSelect reads it.
                startTv.setSelected(true);
                endTv.setSelected(false);
                timePicker(getString(R.string.start_date_text));
                break;
            //结束时间
            case R.id.end_tv:
                endTv.setSelected(true);
                startTv.setSelected(false);
                timePicker(getString(R.string.end_date_text));
                break;
            //重置
            case R.id.reset_tv:
                // Only clears the fields; startDate and endDate keep their applied values until
                // complete is tapped.
                startTv.setText("");
                endTv.setText("");
                break;
            //筛选
            case R.id.complete_tv:
                //验证日期选择
                if (startTv.getText().toString().trim().isEmpty() && !endTv.getText().toString().trim().isEmpty()) {
                    // Reached when an end date is filled without a start date. The filter needs
                    // both dates or neither.
                    showToast(getString(R.string.wrong_book_revised_start_check_text));
                    return;
                }
                if (endTv.getText().toString().trim().isEmpty() && !startTv.getText().toString().trim().isEmpty()) {
                    // The mirror case: a start date without an end date.
                    showToast(getString(R.string.wrong_book_revised_end_check_text));
                    return;
                }
                // With both dates filled, the pair is refused with the date error toast unless
                // TimeUtil.compareTwoTime returns true for it.
                if (!startTv.getText().toString().trim().isEmpty() && !endTv.getText().toString().trim().isEmpty() && !TimeUtil.compareTwoTime(startTv.getText().toString().trim(), endTv.getText().toString().trim())) {
                    showToast(getString(R.string.wrong_book_revised_confirm_date_err_text));
                    return;
                }

                // When both fields are empty, validation passes and empty strings are stored and
                // sent as the dates.
                startDate = startTv.getText().toString().trim();
                endDate = endTv.getText().toString().trim();

                hideScreenWindow();
                // Applying the filter restarts from page 1 with the current source kept.
                page = 1;
                allData.clear();
                presenter.getWrongBookRevision(page, source, startDate, endDate);
                break;
            default:
                break;
        }
    }

    //时间段选择
    private void timePicker(String title) {
        //弹出时间选择器
        if (null != timePickerView)
            timePickerView.dismiss();

        // The picker opens on the current date; passing nulls to setRangDate leaves the library's
        // default range in place.
        Calendar calendar = Calendar.getInstance();
        // This activity is the select listener, so the chosen date arrives in onTimeSelect.
        timePickerView = new TimePickerBuilder(this, this)
                .setTitleText(title)
                .setDate(calendar)
                .setTitleColor(getColor(R.color.color_333333))
                .setSubmitColor(getColor(R.color.color_1AD67E))
                .setCancelColor(getColor(R.color.color_1AD67E))
                .setRangDate(null, null)
                .build();
        timePickerView.show();
    }

    //显示筛选条件窗口：开始日期、结束日期
    private void showScreenWindow() {
        // Opens only when the button is not selected and the panel is not visible; in any other
        // state the tap hides the panel.
        if (!screenTv.isSelected() && screenContentLayout.getVisibility() != View.VISIBLE) {
            screenTv.setSelected(true);
            sourceTv.setSelected(false);
            // Shown first, so the fields the hints measure are laid out before the hints are drawn.
            AnimationUtils.showAndHiddenAnimation(screenContentLayout, AnimationUtils.AnimationState.STATE_SHOW, 100);
            TextViewUtils.startHintImage(this, startTv, getString(R.string.start_date_text), R.mipmap.revised_screen_hint_icon, 2);
            TextViewUtils.startHintImage(this, endTv, getString(R.string.end_date_text), R.mipmap.revised_screen_hint_icon, 2);
            // The fields are refilled from the last applied dates, which discards edits that were
            // never applied.
            startTv.setText(TextUtils.isEmpty(startDate) ? "" : startDate);
            endTv.setText(TextUtils.isEmpty(endDate) ? "" : endDate);
        } else {
            hideScreenWindow();
        }
    }

    //隐藏筛选条件窗口
    private void hideScreenWindow() {
        screenTv.setSelected(false);
        AnimationUtils.showAndHiddenAnimation(screenContentLayout, AnimationUtils.AnimationState.STATE_HIDDEN, 100);
        screenTv.setSelected(false);
    }

    //显示订正来源选择窗口
    private void showSourceWindow() {
        sourceTv.setSelected(true);
        screenTv.setSelected(false);

        // A new popup each time, built on the same sourceList, so any selection state kept on
        // those option beans carries over between openings.
        sourceWindow = new RevisedSourcePopupWindow(this, sourceList);
        sourceWindow.setShadowView(shadowV);
        sourceWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        sourceWindow.showPopupWindow(chooseLayout);
        sourceWindow.setOnSelectListener(this);
        // However the popup is dismissed, the source button's highlight is cleared.
        sourceWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                sourceTv.setSelected(false);
            }
        });
    }

    @Override
    public void onTimeSelect(Date date, View v) {
        // Each date tap selects one field and deselects the other, so the picked date goes to the
        // field tapped last.
        if (startTv.isSelected()) {
            startTv.setText(TimeUtil.DataToString(date));
        } else {
            endTv.setText(TimeUtil.DataToString(date));
        }
    }
}
