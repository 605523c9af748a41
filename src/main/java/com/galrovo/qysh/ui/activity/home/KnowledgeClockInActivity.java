/*
 * Runs a daily knowledge check-in screen: a calendar that marks signed-in days, a two-column grid
 * of task strings, bean totals and a check-in button. initView wires the grid and calendar
 * listeners, then asks the presenter for today's data. The presenter answers through
 * getDailyClockIn, which refills the task list, marks calendar days and enables or disables the
 * button. Picking a day stores currentTimeMills and selectDate and requests that day in "MM-dd"
 * form, and the button sends selectDate to presenter.getStartCard. initView and every callback
 * depend on the presenter that initData creates.
 */
package com.galrovo.qysh.ui.activity.home;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galrovo.qysh.R;
import com.galrovo.qysh.adapter.KnowledgeClockInAdapter;
import com.galrovo.qysh.base.BaseHeaderActivity;
import com.galrovo.qysh.bean.DailyClockInBean;
import com.galrovo.qysh.dialog.ClockInSuccessDialog;
import com.galrovo.qysh.ui.iView.home.IKnowledgeClockInView;
import com.galrovo.qysh.ui.presenter.home.KnowledgeClockInPresenter;
import com.galrovo.qysh.utils.CommonUtils;
import com.galrovo.qysh.utils.GridDividerItemDecoration;
import com.galrovo.qysh.utils.MessageEvent;
import com.galrovo.qysh.utils.StatusBarUtil;
import com.galrovo.qysh.utils.TimeUtil;
import com.galrovo.qysh.widget.HeaderView;
import com.galrovo.qysh.widget.calendarview.Calendar;
import com.galrovo.qysh.widget.calendarview.CalendarLayout;
import com.galrovo.qysh.widget.calendarview.CalendarView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.nereo.multi_image_selector.utils.TimeUtils;

/**
 * 知识打卡
 */
public class KnowledgeClockInActivity extends BaseHeaderActivity<KnowledgeClockInPresenter> implements IKnowledgeClockInView {
    @BindView(R.id.header_view)
    HeaderView headerView;
    //连续打卡天数
    @BindView(R.id.continuous_sign_days_tv)
    TextView continuousSignDaysTv;
    //连续打卡
    @BindView(R.id.continuous_sign_layout)
    LinearLayout continuousSignLayout;
    //学豆
    @BindView(R.id.study_beans_tv)
    TextView studyBeansTv;
    //yyyy - MM
    @BindView(R.id.year_month_tv)
    TextView yearMonthTv;

    @BindView(R.id.calendar_View)
    CalendarView calendarView;

    @BindView(R.id.calendar_down_iv)
    ImageView calendarDownIv;
    @BindView(R.id.m_recyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.today_study_bean_tv)
    TextView todayStudyBeanTv;


    @BindView(R.id.commit_tv)
    TextView commitTv;
    @BindView(R.id.content_layout)
    LinearLayout contentLayout;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.calendar_Layout)
    CalendarLayout calendarLayout;
    /**
     * True while the calendar shows the full month; both the view-change listener and the arrow
     * click write it, so the arrow icon matches the calendar's state.
     */
    private boolean isCalendarExpand = false;

    private KnowledgeClockInAdapter knowledgeClockInAdapter;

    /**
     * Given to the adapter in initView and refilled in place by getDailyClockIn; it is never
     * reassigned.
     */
    private List<String> taskList = new ArrayList<>();
    private KnowledgeClockInPresenter presenter;
    private DailyClockInBean mDataBean = new DailyClockInBean();
    /**
     * Millis of the selected calendar day; set to now in initView and read by getDailyClockIn to
     * decide whether the button is enabled.
     */
    private long currentTimeMills;
    /**
     * Selected day as "MM-dd"; it is sent with the check-in request and reused to reload after
     * "TASK_COMPLETE", and it stays null until initView sets it.
     */
    private String selectDate;
    @BindView(R.id.today_study_bean_tip_layout)
    LinearLayout todayStudyBeanTipLayout;
    private ClockInSuccessDialog mSuccessDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler; those view fields are null until
        // this call.
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_knowledge_clock_in;
    }

    @Override
    public void initData() {
        presenter = new KnowledgeClockInPresenter(KnowledgeClockInActivity.this, this);
        presenter.init();
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void getDailyClockIn(DailyClockInBean dataBean) {
        // Keeps the latest day's data; every view below is redrawn from this one response.
        mDataBean = dataBean;
        //连续打卡
        continuousSignDaysTv.setText("  " + dataBean.getContinuousSignInDays() + "  ");
        studyBeansTv.setText(dataBean.getUserBeans());
        todayStudyBeanTv.setText(getString(R.string.knowledge_clock_in_reward__text, dataBean.getRewardBeans()));
        // Cleared before the refill, so switching days replaces the grid rather than appending to
        // it.
        taskList.clear();
        if (!dataBean.getClockInBankVoList().isEmpty()) {
            taskList.addAll(dataBean.getClockInBankVoList());
        }
        knowledgeClockInAdapter.notifyDataSetChanged();
        // Keyed by the scheme Calendar's toString, so repeated dates in getClockInDate collapse to
        // one marked day.
        Map<String, com.galrovo.qysh.widget.calendarview.Calendar> map = new HashMap<>();

        TimeUtils.timeFormat(System.currentTimeMillis(), "yyyy-MM-dd");

        for (int i = 0; i < dataBean.getClockInDate().size(); i++) {
            map.put(presenter.getSignedSchemeCalendar(dataBean.getClockInDate().get(i)).toString(), presenter.getSignedSchemeCalendar(dataBean.getClockInDate().get(i)));
        }
        calendarView.setSchemeDate(map);
        // The button is enabled only when compareTodayAndBefore returns true for the selected
        // day's date string and the day has at least one task; otherwise it gets the grey
        // background and ignores clicks.
        if (((TimeUtil.compareTodayAndBefore(TimeUtil.getDateToString1(currentTimeMills))) && (dataBean.getClockInBankVoList().size() > 0))) {
            //打卡
            commitTv.setBackgroundResource(R.drawable.shape_gradient_c50e88d_c1ad67e_r16_bg);
            commitTv.setEnabled(true);
        } else {
            //不可打卡
            commitTv.setBackgroundResource(R.drawable.shape_ffd5dade_r16_bg);
            commitTv.setEnabled(false);
        }
        // A value of 1 hides the reward tip and relabels the button; any other value shows the
        // reward. INVISIBLE keeps the space those views occupy, so the layout does not jump.
        if (dataBean.getIsClockIn() == 1) {
            todayStudyBeanTipLayout.setVisibility(View.INVISIBLE);
            todayStudyBeanTv.setVisibility(View.INVISIBLE);
            commitTv.setText("重复打卡");
        } else {
            todayStudyBeanTipLayout.setVisibility(View.VISIBLE);
            todayStudyBeanTv.setVisibility(View.VISIBLE);
            commitTv.setText("立即打卡");
        }
    }

    @Override
    public void initView() {
        StatusBarUtil.StatusBarLightMode(this, StatusBarUtil.StatusBarLightMode(this), false);
        // Two columns per row, with vertical scrolling turned off so the grid does not handle
        // scroll gestures itself.
        GridLayoutManager manager = new GridLayoutManager(this, 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        // Adds a 10dp white gap between grid cells.
        GridDividerItemDecoration decoration = new GridDividerItemDecoration(CommonUtils.dip2px(this, 10), getResources().getColor(R.color.color_white));
        mRecyclerView.addItemDecoration(decoration);

        knowledgeClockInAdapter = new KnowledgeClockInAdapter(KnowledgeClockInActivity.this, taskList);
        mRecyclerView.setAdapter(knowledgeClockInAdapter);


        // Pads single-digit months with a zero, so month 3 shows as "-03" and month 11 as "-11".
        calendarView.setOnMonthChangeListener(new CalendarView.OnMonthChangeListener() {
            @Override
            public void onMonthChange(int year, int month) {
                String monthStr = "";
                if (month < 10) {
                    monthStr = "0" + month;
                } else {
                    monthStr = month + "";
                }
                yearMonthTv.setText(year + "-" + monthStr);
            }
        });

        // Fires on user drags as well, keeping isCalendarExpand and the arrow icon in step with
        // the calendar's actual mode.
        calendarView.setOnViewChangeListener(new CalendarView.OnViewChangeListener() {
            @Override
            public void onViewChange(boolean isMonthView) {
                if (isMonthView) {
                    isCalendarExpand = true;
                    calendarDownIv.setImageResource(R.mipmap.ic_calendar_up);
                } else {
                    isCalendarExpand = false;
                    calendarDownIv.setImageResource(R.mipmap.ic_calendar_down);
                }
            }
        });

        calendarView.setClickable(true);
        // Set before the select listener exists, so the first response is checked against the
        // current time.
        currentTimeMills = System.currentTimeMillis();
        calendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {

            @Override
            public void onCalendarOutOfRange(Calendar calendar) {
            }

            @Override
            public void onCalendarSelect(com.galrovo.qysh.widget.calendarview.Calendar calendar, boolean isClick) {
                // Only month and day are sent, so the request carries no year; currentTimeMills
                // still keeps the full time.
                currentTimeMills = calendar.getTimeInMillis();
                selectDate = TimeUtil.getDateToString(calendar.getTimeInMillis(), "MM-dd");
                presenter.getDailyClockIn(TimeUtil.getDateToString(currentTimeMills, "MM-dd"));
            }
        });

        // Uses the same zero padding as the month listener, for the label shown before any month
        // change.
        yearMonthTv.setText(calendarView.getCurYear() + "-" + (calendarView.getCurMonth() < 10 ? ("0" + calendarView.getCurMonth()) : calendarView.getCurMonth()));

        // The initial request is for today; the result arrives later through getDailyClockIn.
        presenter.getDailyClockIn(TimeUtil.getDateToString(System.currentTimeMillis(), "MM-dd"));
        selectDate =  TimeUtil.getDateToString(System.currentTimeMillis(), "MM-dd");
    }

    @Override
    public HeaderView createHeaderView() {
        headerView.setTitleTextColor(R.color.color_white);
        headerView.setTitleLabelText("知识打卡");
        return headerView;
    }

    @OnClick({R.id.study_beans_tv, R.id.calendar_down_iv, R.id.commit_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.study_beans_tv:
                break;
            case R.id.calendar_down_iv:
                // Flips the flag first, then expands or shrinks the calendar to match and swaps
                // the arrow icon.
                isCalendarExpand = !isCalendarExpand;
                if (isCalendarExpand) {
                    calendarLayout.expand();
                    calendarDownIv.setImageResource(R.mipmap.ic_calendar_up);
                } else {
                    calendarLayout.shrink();
                    calendarDownIv.setImageResource(R.mipmap.ic_calendar_down);
                }
                break;
            case R.id.commit_tv:
                // Sends whichever day was last selected, which is today if the user never tapped
                // the calendar.
                presenter.getStartCard(this,selectDate);
                break;
        }
    }

    @Override
    public void onRxMessage(String msg) {
        super.onRxMessage(msg);
        // Reloads the current day so task and button state refresh; "START_CARD_TASK_COMPLETE"
        // takes no action here.
        if (msg.equals("TASK_COMPLETE")) {
            presenter.getDailyClockIn(selectDate);
        } else if(msg.equals("START_CARD_TASK_COMPLETE")){
            //打卡任务完成
        }
    }

    @Override
    public void onMessageEvent(MessageEvent messageEvent) {
        super.onMessageEvent(messageEvent);
        String msg = messageEvent.getEvent();
        switch (msg) {
            case "START_CARD_COMPLETE":
                // The event must carry an Integer under this key; otherwise the cast or unboxing
                // throws at runtime.
                showSuccessDialog((int) messageEvent.get("EVENT_DATA_START_CARD_BEANS"));
                break;
        }
    }

    private void showSuccessDialog(int nums) {
        // Dismisses any earlier dialog first, so only one success dialog is showing; the bean
        // count is passed as a string.
        if (mSuccessDialog != null) {
            mSuccessDialog.dismiss();
        }
        mSuccessDialog = new ClockInSuccessDialog();
        mSuccessDialog.showThis(getSupportFragmentManager(), ClockInSuccessDialog.class.getSimpleName(), nums + "");
    }
}
