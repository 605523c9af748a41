/*
 * Runs the home screen. It shows the cached user's avatar, name and bean count, two auto-scrolling
 * banner pagers (teacher tasks and shared recommendations), and hint dots for unread messages,
 * sign-in and daily accumulation, and it routes taps to other screens. A pull-to-refresh, started
 * by initView and repeated without animation on each resume after the first refresh, asks
 * HomeFPresenter for user info, both banner lists and the daily-unfinished flag, and the replies
 * come back through the IHomeFView callbacks. The two banner callbacks share taskBannerState and
 * everyoneBannerState, so the spinner stops only once both lists have arrived, in either order. Rx
 * and event-bus messages trigger partial updates of the top bar, the sign-in hint and the unread
 * dot.
 */
package com.galrovo.qysh.ui.fragment.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.galrovo.qysh.R;
import com.galrovo.qysh.adapter.EveryoneBannerAdapter;
import com.galrovo.qysh.adapter.TaskUltraViewAdapter;
import com.galrovo.qysh.base.BaseFragment;
import com.galrovo.qysh.bean.DailyClockInBean;
import com.galrovo.qysh.bean.HomeTaskCountBean;
import com.galrovo.qysh.bean.RotationchartListBean;
import com.galrovo.qysh.bean.TaskBannerBean;
import com.galrovo.qysh.bean.UserInfoBean;
import com.galrovo.qysh.ui.activity.WebActivity;
import com.galrovo.qysh.ui.activity.dailyaccumulation.DailyAccumulationActivity;
import com.galrovo.qysh.ui.activity.games.GameListActivity;
import com.galrovo.qysh.ui.activity.home.KnowledgeClockInActivity;
import com.galrovo.qysh.ui.activity.home.collection.CollectionBookActivity;
import com.galrovo.qysh.ui.activity.home.exerciseBook.ExerciseBookActivity;
import com.galrovo.qysh.ui.activity.home.reward.ParentsRewardActivity;
import com.galrovo.qysh.ui.activity.login.BindClassActivity;
import com.galrovo.qysh.ui.activity.messages.MessageCenterActivity;
import com.galrovo.qysh.ui.activity.wrong.WrongBookActivity;
import com.galrovo.qysh.ui.iView.home.IHomeFView;
import com.galrovo.qysh.ui.presenter.home.HomeFPresenter;
import com.galrovo.qysh.utils.LoadImageUtils;
import com.galrovo.qysh.utils.MessageEvent;
import com.galrovo.qysh.utils.TaskTypes;
import com.galrovo.qysh.utils.UserManager;
import com.galrovo.qysh.utils.ViewUtils;
import com.galrovo.qysh.widget.SingleLineZoomTextView;
import com.galrovo.qysh.widget.UIndicator;
import com.galrovo.qysh.widget.ViewPagerScroller;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.tmall.ultraviewpager.UltraViewPager;
import com.tmall.ultraviewpager.transformer.UltraScaleTransformer;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import me.nereo.multi_image_selector.utils.TimeUtils;

/**
 * Implements OnTaskBannerClickListener itself, so the task adapter hands taps back to
 * onTaskBannerClick, which applies the class-binding check before opening a task.
 */
public class HomeFragment extends BaseFragment<HomeFPresenter> implements IHomeFView, TaskUltraViewAdapter.OnTaskBannerClickListener {
    @BindView(R.id.uIndicator)
    public UIndicator uIndicator;
    @BindView(R.id.mSmartRefreshLayout)
    public SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.message_hint_iv)
    public View messageHintIv;

    @BindView(R.id.avatar_iv)
    public CircleImageView avatarIv;
    @BindView(R.id.candy_tv)
    public SingleLineZoomTextView candyTv;
    @BindView(R.id.name_tv)
    public TextView nameTv;

    @BindView(R.id.task_left_tv)
    public TextView taskLeftTv;
    @BindView(R.id.bannerViewPager)
    public UltraViewPager taskViewPager;
    @BindView(R.id.recommend_ViewPager)
    public UltraViewPager recommendViewPager;
    @BindView(R.id.sign_in_hint_iv)
    public View signInHintIv;
    @BindView(R.id.day_accumulation_hint_iv)
    public View dayAccumulationHintIv;

    public EveryoneBannerAdapter everyoneBannerAdapter;
    public HomeFPresenter presenter;

    /**
     * Becomes false in the first onRefresh. While it is true, refreshWithoutOnRefresh skips its
     * requests, so a resume before the first refresh loads nothing on its own.
     */
    public boolean firstCreate = true;    // 是否第一次创建页面，

    /**
     * Backing list for TaskUltraViewAdapter. getTaskBanner clears and refills it, and afterwards
     * it holds at least one item, because a blank placeholder is added when no teacher tasks come
     * back.
     */
    public List<TaskBannerBean> taskBannerList = new ArrayList<>();
    public TaskUltraViewAdapter taskUltraViewAdapter;

    /**
     * The arguments bundle is empty, so no state is passed in.
     */
    public static HomeFragment newInstance() {
        Bundle args = new Bundle();
        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }


    /**
     * Falls back to a fresh UserInfoBean when UserManager holds no user, so the three views get
     * that bean's default values instead of failing on null here.
     */
    private void setTopUserMsg() {
        UserInfoBean user = UserManager.getIns().getUser();
        if (user == null) user = new UserInfoBean();
        LoadImageUtils.loadHeadImage(user.getAvatar(), avatarIv);
        nameTv.setText(user.getName());
        candyTv.setText(user.getBeans());
    }

    /**
     * Unknown message types are ignored after the base class sees them. UPDATE_HOME_TOP_MSG
     * redraws the top bar from the cached user with no request. TASK_COMPLETE re-queries clock-in
     * so the sign-in hint can change. UPDATE_HOME_TOP_USER_INFO asks the presenter to reload the
     * user.
     */
    @Override
    public void onRxMessage(String msgType) {
        super.onRxMessage(msgType);
        switch (msgType) {
            case "UPDATE_HOME_TOP_MSG":
                setTopUserMsg();
                break;
            case "TASK_COMPLETE":
                presenter.getDailyClockIn();
                break;
            case "UPDATE_HOME_TOP_USER_INFO":
                presenter.getUserInfo();
                break;
        }
    }

    /**
     * The presenter is created here, and onRefresh, refreshWithoutOnRefresh and the click handlers
     * all call it without a null check, so this must run before any of them.
     */
    @Override
    public void initData() {
        presenter = new HomeFPresenter(getActivity(), this);
        presenter.init();
    }

    /**
     * INVISIBLE rather than GONE keeps the dot's space in the layout, so nearby views don't shift
     * when it toggles.
     */
    @Override
    public void checkIsUnread(boolean b) {
        messageHintIv.setVisibility(b ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * The sign-in check is a substring test: today's date, formatted as yyyy-MM-dd, is searched
     * for in the clock-in date text. The hint shows only when today is absent and the clock-in
     * list has at least one entry. An empty list hides it even when today is missing.
     */
    @Override
    public void getDailyClockIn(DailyClockInBean bean) {
        String date = TimeUtils.timeFormat(System.currentTimeMillis(), "yyyy-MM-dd");
        if (!bean.getClockInDate().contains(date) && bean.getClockInBankVoList().size() > 0) {
            signInHintIv.setVisibility(View.VISIBLE);
        } else {
            signInHintIv.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Each flag is reset to false at the start of every refresh round and set by its own banner
     * callback. Whichever callback arrives second sees the other flag true and ends the refresh.
     * If one reply never arrives, neither callback finishes the spinner.
     */
    public boolean taskBannerState, everyoneBannerState;

    /**
     * Builds a new adapter and reconfigures the pager on every call, so each refresh replaces the
     * previous recommendation banners instead of appending to them.
     */
    @Override
    public void getEveryoneBannerList(List<RotationchartListBean> taskBannerBeans) {
        everyoneBannerState = true;
        //轮播图
        // 声明一个adapter和一个数据源list
        everyoneBannerAdapter = new EveryoneBannerAdapter(getContext(), taskBannerBeans);
        recommendViewPager.setAdapter(everyoneBannerAdapter);
        recommendViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        recommendViewPager.setScrollMode(UltraViewPager.ScrollMode.HORIZONTAL);//horizontal
        // Looping is turned on only for two or more banners, so a single banner or an empty list
        // stays static.
        recommendViewPager.setInfiniteLoop(taskBannerBeans.size() > 1);//无限轮播
        // Pages turn automatically every 5000 ms.
        recommendViewPager.setAutoScroll(5000);//自动滚动

        recommendViewPager.setPageTransformer(true, new UltraScaleTransformer());//设置轮播动画
        //设置滑动速度
        ViewPagerScroller scroller = new ViewPagerScroller(getContext());
        // Each page change animates over 2000 ms. The scroller is installed on the inner
        // ViewPager, which the UltraViewPager wraps.
        scroller.setScrollDuration(2000);
        scroller.initViewPagerScroll(recommendViewPager.getViewPager());

        everyoneBannerAdapter.setOnTaskBannerClickListener(
                (bean, position) -> {
                    WebActivity.startWebActivity(getActivity(), bean.getAppLink());
                });

        everyoneBannerAdapter.notifyDataSetChanged();
        // The indicator is attached after the adapter is set and notified, so it reads the current
        // page count.
        uIndicator.attachToViewPager(recommendViewPager.getViewPager());
        // The 5-unit bottom margin is applied only when there are banners. With an empty list the
        // indicator's margins are left as they were.
        if (taskBannerBeans.size() > 0) {
            ViewUtils.setMargin(uIndicator, 0, 0, 0, 5);
        }

        // The refresh is ended here only if the task banner has already arrived in this round.
        // Otherwise getTaskBanner ends it.
        if (taskBannerState)
            finishRefreshing(true, false);
    }

    /**
     * A null reply is replaced by an empty HomeTaskCountBean, so the total and task list are read
     * without a null check. A missing or empty teacher task list then becomes one blank
     * TaskBannerBean. For example, zero tasks gives one placeholder page with looping off, and
     * three tasks give three pages with looping on.
     */
    @Override
    public void getTaskBanner(HomeTaskCountBean bean) {
        taskBannerState = true;
        // Clearing first makes a refresh replace the old banners rather than add to them.
        taskBannerList.clear();
        if (bean == null) {
            bean = new HomeTaskCountBean();
        }
        taskLeftTv.setText(bean.getTotal());
        List<TaskBannerBean> tempList = bean.getTeacherTasks();
        if (bean == null) {
            tempList.add(new TaskBannerBean());
        } else if (tempList == null) {
            tempList = new ArrayList<>();
            tempList.add(new TaskBannerBean());
        } else if (tempList.size() == 0) {
            tempList.add(new TaskBannerBean());
        }
        taskBannerList.addAll(tempList);
        taskUltraViewAdapter = new TaskUltraViewAdapter(getContext(), taskBannerList);
        taskViewPager.setAdapter(taskUltraViewAdapter);
        taskViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        taskViewPager.setScrollMode(UltraViewPager.ScrollMode.HORIZONTAL);
        // Uses the same loop rule as the recommendation pager. Because of the placeholder, the
        // count here is never below one.
        taskViewPager.setInfiniteLoop(taskBannerList.size() > 1);
        taskViewPager.setAutoScroll(5000);
        taskViewPager.setPageTransformer(true, new UltraScaleTransformer());
        //设置滑动速度
        ViewPagerScroller scroller = new ViewPagerScroller(getContext());
        scroller.setScrollDuration(2000);
        scroller.initViewPagerScroll(taskViewPager.getViewPager());

        // Taps go to this fragment's onTaskBannerClick.
        taskUltraViewAdapter.setOnTaskBannerClickListener(this);
        taskUltraViewAdapter.notifyDataSetChanged();
        // Mirrors the check in getEveryoneBannerList, so the spinner ends only after the later of
        // the two banner replies.
        if (everyoneBannerState)
            finishRefreshing(true, false);
    }

    /**
     * Load-more is disabled because the page has no paging. The top bar is filled at once from the
     * cached user, then autoRefresh triggers onRefresh, which issues the first requests and clears
     * firstCreate.
     */
    @Override
    public void initView() {
        mSmartRefreshLayout.setEnableLoadMore(false);
        setTopUserMsg();
        mSmartRefreshLayout.autoRefresh();
    }

    /**
     * Only delegates to the base class. Load-more is disabled in initView, so this is not reached
     * through the refresh layout.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
    }

    /**
     * Both banner flags are cleared before the requests go out, so replies from an earlier round
     * cannot end this round's spinner. Only the two banner callbacks finish it.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        taskBannerState = false;
        everyoneBannerState = false;
        presenter.getUserInfo();
        presenter.getTaskBannerList();
        presenter.getEveryoneBannerList();
        presenter.dayUnFinish();
        // From here on, resumes reload the page through refreshWithoutOnRefresh.
        firstCreate = false;
    }

    /**
     * Each return to this screen after the first refresh reloads the same data without the pull
     * animation.
     */
    @Override
    public void onResume() {
        super.onResume();
        refreshWithoutOnRefresh();
    }

    /**
     * A user with an empty class name is sent to BindClassActivity with their username first.
     * Otherwise the task type picks the target: four types share the task-detail web page,
     * whole-book tasks have their own page, custom tasks go through the presenter, and daily
     * clock-in opens the native clock-in screen. Any other type does nothing.
     */
    @Override
    public void onTaskBannerClick(TaskBannerBean bean, int position) {
        if (TextUtils.isEmpty(UserManager.getIns().getUser().getClassName())) {
            BindClassActivity.startBindClassActivity(getContext(), UserManager.getIns().getUser().getUsername(), null);
        } else {
            TaskTypes taskType = TaskTypes.getTypeEnumByValue(bean.getTaskType());
            switch (taskType) {
                case TASK_PREVIEW:      //  预习
                case TASK_EXTRACURRICULAR_BOOKS:    //  课外书
                case TASK_UNIT_TEST:    //  单元测试
                case TASK_AFTER_CLASS:  //  课后习题
                    // The task id and isApp=true are appended as query parameters after the hash
                    // route of the web page.
                    WebActivity.startWebActivity(getActivity(),
                            "https://h5.school.example/h5-student/#/TaskDetail?id=" + bean.getId() + "&isApp=true");
                    break;
                case TASK_HOLE_BOOK:    //  整本书
                    WebActivity.startWebActivity(getActivity(),
                            "https://h5.school.example/h5-student/#/WholeBookTask?id=" + bean.getId() + "&isApp=true");
                    break;
                case TASK_CUSTOM:   // 自定义
                    presenter.startCustomTask(getActivity(), bean.getId());
                    break;
                case TASK_DAILY_CLOCK_IN: // 每日打卡
                    navigateTo(KnowledgeClockInActivity.class);
                    break;
            }
        }
    }

    /**
     * One handler serves every listed view, dispatched by id. The task-record, all-tasks and
     * wrong-book entries repeat the class-binding check from onTaskBannerClick, and the rest open
     * directly. An id without a matching case does nothing.
     */
    @OnClick({R.id.message_iv, R.id.sign_in_iv, R.id.accumulation_layout, R.id.join_activities_layout, R.id.learn_layout,
            R.id.audio_books_layout, R.id.practice_layout, R.id.task_record_iv, R.id.all_tasks_layout, R.id.wrong_iv,
            R.id.collectibles_tv, R.id.all_tasks_iv, R.id.parents_reward_tv, R.id.task_record_tv, R.id.wrong_tv,
            R.id.exercise_book_tv, 2131296397})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.message_iv:
                navigateTo(MessageCenterActivity.class);
                break;
            case R.id.sign_in_iv: //  签到
                navigateTo(KnowledgeClockInActivity.class);
                break;
            case R.id.join_activities_layout:
                WebActivity.startWebActivity(getActivity(), "https://h5.school.example/h5-student/#/ActivityCenter");
                break;
            case R.id.learn_layout:
                // The cached user's grade id is appended, so the page opens for that grade.
                WebActivity.startWebActivity(getActivity(), "https://h5.school.example/h5-student/#/FollowMe?gradeId="
                        + UserManager.getIns().getUser().getGradeId());
                break;
            case R.id.audio_books_layout:
                WebActivity.startWebActivity(getActivity(), "https://h5.school.example/h5-student/#/AudioBooks");
                break;
            case R.id.practice_layout:  //  闯关练习
                GameListActivity.startThis(getContext());
                break;
            case R.id.task_record_iv:
                if (TextUtils.isEmpty(UserManager.getIns().getUser().getClassName())) {
                    BindClassActivity.startBindClassActivity(getContext(), UserManager.getIns().getUser().getUsername(), null);
                } else {
                    WebActivity.startWebActivity(getActivity(), "https://h5.school.example/h5-student/#/TaskRecord");
                }
                break;
            // The all-tasks layout and icon and both task-record views all lead to the same task
            // record page once a class is bound.
            case R.id.all_tasks_layout:
                if (TextUtils.isEmpty(UserManager.getIns().getUser().getClassName())) {
                    BindClassActivity.startBindClassActivity(getContext(), UserManager.getIns().getUser().getUsername(), null);
                } else {
                    WebActivity.startWebActivity(getActivity(), "https://h5.school.example/h5-student/#/TaskRecord");
                }
                break;
            case R.id.wrong_iv:
                if (TextUtils.isEmpty(UserManager.getIns().getUser().getClassName())) {
                    BindClassActivity.startBindClassActivity(getContext(), UserManager.getIns().getUser().getUsername(), null);
                } else {
                    navigateTo(WrongBookActivity.class);
                }
                break;
            case R.id.collectibles_tv:
                navigateTo(CollectionBookActivity.class);
                break;
            case R.id.accumulation_layout:  // 每日积累
                DailyAccumulationActivity.startThis(getContext());
                break;
            case R.id.all_tasks_iv:
                if (TextUtils.isEmpty(UserManager.getIns().getUser().getClassName())) {
                    BindClassActivity.startBindClassActivity(getContext(), UserManager.getIns().getUser().getUsername(), null);
                } else {
                    WebActivity.startWebActivity(getActivity(), "https://h5.school.example/h5-student/#/TaskRecord");
                }
                break;
            case R.id.parents_reward_tv:
                navigateTo(ParentsRewardActivity.class);
                break;
            case R.id.task_record_tv:
                if (TextUtils.isEmpty(UserManager.getIns().getUser().getClassName())) {
                    BindClassActivity.startBindClassActivity(getContext(), UserManager.getIns().getUser().getUsername(), null);
                } else {
                    WebActivity.startWebActivity(getActivity(), "https://h5.school.example/h5-student/#/TaskRecord");
                }
                break;
            case R.id.wrong_tv:
                if (TextUtils.isEmpty(UserManager.getIns().getUser().getClassName())) {
                    BindClassActivity.startBindClassActivity(getContext(), UserManager.getIns().getUser().getUsername(), null);
                } else {
                    navigateTo(WrongBookActivity.class);
                }
                break;
            case R.id.exercise_book_tv:
                navigateTo(ExerciseBookActivity.class);
                break;
        }
    }

    /**
     * Issues the same four requests as onRefresh, resetting the banner flags first, but shows no
     * animation and leaves firstCreate alone. It does nothing until the first onRefresh has run.
     */
    public void refreshWithoutOnRefresh() {
        if (!firstCreate) {
            taskBannerState = false;
            everyoneBannerState = false;
            presenter.getUserInfo();
            presenter.getTaskBannerList();
            presenter.getEveryoneBannerList();
            presenter.dayUnFinish();
        }
    }

    /**
     * Uses GONE here, unlike the other hints, so the hidden dot takes no space in the layout.
     */
    @Override
    public void showDayUnFinish(boolean needShow) {
        if (needShow) {
            dayAccumulationHintIv.setVisibility(View.VISIBLE);
        } else {
            dayAccumulationHintIv.setVisibility(View.GONE);
        }
    }

    @Override
    public void onMessageEvent(MessageEvent event) {
        super.onMessageEvent(event);
        switch (event.getEvent()) {
            case "CHECK_IS_UNREAD":
                // The value is cast and unboxed, so a CHECK_IS_UNREAD event must carry a Boolean
                // under this key. The dot then follows the same visibility rule as checkIsUnread.
                boolean mineCheckHasNewMessages = (boolean) event.get("MINE_CHECK_HAS_NEW_MESSAGES");
                messageHintIv.setVisibility(mineCheckHasNewMessages ? View.VISIBLE : View.INVISIBLE);
                break;
        }
    }

}
