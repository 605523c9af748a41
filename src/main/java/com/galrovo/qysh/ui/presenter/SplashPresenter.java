/*
 * Decides where the launch screen goes. judgeIntent reads a jump name from the launching intent
 * and, for a logged-in user, matches it by substring against groups of screen names to open a
 * target page, the main page's accumulation flow, custom tasks or a web detail; in every other
 * case it falls back to getAdvertisingImage, which opens the advertising page or, without an ad,
 * the main or login screen. The network helpers fetch on the io scheduler, handle results on the
 * main thread and, apart from getWork, finish the splash activity after navigating.
 */
package com.galrovo.qysh.ui.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.galrovo.qysh.base.BasePresenter;
import com.galrovo.qysh.bean.AccumulationMultiDetailBean;
import com.galrovo.qysh.bean.AdvertisingBean;
import com.galrovo.qysh.bean.TaskWorkInfoBean;
import com.galrovo.qysh.bean.base.BaseObjectModel;
import com.galrovo.qysh.net.BaseSubscriber;
import com.galrovo.qysh.net.NetWorkClient;
import com.galrovo.qysh.ui.activity.AdvertisingPageActivity;
import com.galrovo.qysh.ui.activity.MainActivity;
import com.galrovo.qysh.ui.activity.WebActivity;
import com.galrovo.qysh.ui.activity.login.LoginActivity;
import com.galrovo.qysh.ui.iView.ISplashView;
import com.galrovo.qysh.utils.AppJumpUtils;
import com.galrovo.qysh.utils.UserManager;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SplashPresenter extends BasePresenter<ISplashView> {
    public SplashPresenter(Context context, ISplashView view) {
        super(context, view);
    }

    /**
     * 判断app跳转
     */
    public void judgeIntent(Activity activity, Intent intent) {
        // A missing intent or extra becomes the empty string, so the later isEmpty and contains
        // checks never meet null.
        String jumpName = null;
        if (intent != null)
            jumpName = intent.getStringExtra("QYSH_DATA_JUMP_NAME");
        if (jumpName == null)
            jumpName = "";
        // Without login data every jump name is ignored and the advertising route runs.
        if (UserManager.getIns().getLoginData() != null) {
            if (!jumpName.isEmpty()) {
                // Groups are tested in order with contains, so a name holding keys from several
                // groups takes the first branch it matches.
                if (jumpName.contains("ExercisesRevisionActivity") ||
                        jumpName.contains("IdiomsLianStagesActivity") ||
                        jumpName.contains("TermsBangStagesActivity") ||
                        jumpName.contains("FeihualingHomeActivity")) {
                    //只有在登录状态才能查看的页面
                    AppJumpUtils.startTarget2(activity, jumpName);
                    activity.finish();
                } else if (jumpName.contains("AccumulatedCharacterActivity") ||
                        jumpName.contains("AccumulationMultiDetailActivity") ||
                        jumpName.contains("AccumulationBookDetailActivity")) {
                    // Passes the whole intent rather than just the name, so the detail jump gets
                    // every extra the splash received.
                    AppJumpUtils.startAccDetails2(activity, intent);
                    activity.finish();
                } else if (jumpName.contains("ReadingTaskActivity") ||
                        jumpName.contains("LiteracyTaskActivity") ||
                        jumpName.contains("DictationWriteActivity") ||
                        jumpName.contains("TestTaskActivity") ||
                        jumpName.contains("TextInventoryTaskActivity")){
                    //在登录状态下，打开主页的积累页，并进入积累进度中的作业
                    MainActivity.startTarget(activity, 2);
                    // These extras are read only in this branch; missing ints default to -1 and
                    // missing strings stay null.
                    String dataId = intent.getStringExtra("QYSH_START_LEARN_DATA_ID");
                    String grade = intent.getStringExtra("QYSH_START_LEARN_DATA_GRADE");
                    String gradeName = intent.getStringExtra("QYSH_START_LEARN_DATA_GRADE_NAME");
                    String volume = intent.getStringExtra("QYSH_START_LEARN_DATA_VOLUME");
                    String bookId = intent.getStringExtra("QYSH_START_LEARN_DATA_BOOK_ID");
                    Integer bookSource = intent.getIntExtra("QYSH_START_LEARN_DATA_BOOK_SOURCE", -1);
                    int status = intent.getIntExtra("QYSH_START_LEARN_DATA_STATUS", -1);
                    int accumulationType = intent.getIntExtra("QYSH_START_LEARN_DATA_BOOK_ACCUMULATION_TYPE", -1);
                    // The main page has already been started above; unlike the other branches, the
                    // splash stays open here until the request answers.
                    if (bookId != null) {//全书作业
                        // Each call finishes the splash once its data arrives.
                        getBookDetail(activity, bookId);
                    } else {//积累进度中的作业
                        // Here bookId is always null, because a non-null value took the
                        // book-detail path.
                        getAccumulationExercise(activity, dataId, grade, gradeName, volume, bookId, bookSource, status, accumulationType);
                    }
                }else if (jumpName.contains("QYSH_START_DAILY_LEARN")){
                    // Unlike the other branches, this one opens the main screen itself before
                    // delegating the daily-learning jump.
                    startActivity(MainActivity.class);
                    AppJumpUtils.startDailyAccToLearn(activity);
                    activity.finish();
                }else if (jumpName.contains("CustomTasksActivity")){
                    AppJumpUtils.startCustomTasks(activity);
                    activity.finish();
                }else if (jumpName.contains("QYSH_START_H5_ACTIVITY_DETAIL")){
                    AppJumpUtils.startActivityDetail(activity, intent);
                    activity.finish();
                } else {
                    getAdvertisingImage(activity);
                }
            } else {
                // A non-empty name that matches no key also takes the advertising route.
                getAdvertisingImage(activity);
            }
        } else {//需要登录的页面退出到登录页
            getAdvertisingImage(activity);
        }
    }

    /**
     * 获取广告
     */
    public void getAdvertisingImage(Activity activity) {
        NetWorkClient.getInstance().getStartUpDiagram(0)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<AdvertisingBean>>(context, false) {
                    @Override
                    public void onError(Throwable exception) {
                        super.onError(exception);
                        if (UserManager.getIns().getLoginData() != null) {
                            context.startActivity(new Intent(activity, MainActivity.class));
                            activity.finish();
                        } else {
                            context.startActivity(new Intent(activity, LoginActivity.class));
                            activity.finish();
                        }
                    }

                    @Override
                    public void onNext(BaseObjectModel<AdvertisingBean> data) {
                        super.onNext(data);
                        // A code other than "0" is handled like a missing ad.
                        if (data.code.equals("0") && data.getData() != null) {
                            // The ad bean travels under the "AdvertisingBean" extra key, so that
                            // key must match what the advertising page reads.
                            activity.startActivity(new Intent(activity, AdvertisingPageActivity.class)
                                    .putExtra("AdvertisingBean", data.getData()));
                            activity.finish();
                        } else {
                            // Falls back exactly like onError, so every outcome of this request
                            // ends the splash.
                            if (UserManager.getIns().getLoginData() != null) {
                                context.startActivity(new Intent(activity, MainActivity.class));
                                activity.finish();
                            } else {
                                context.startActivity(new Intent(activity, LoginActivity.class));
                                activity.finish();
                            }
                        }
                    }
                });
    }

    /**
     * 获取全书详情
     */
    public void getBookDetail(Activity activity, String bookId) {
        // The returned id is appended as the id query parameter of the whole-book task page opened
        // below.
        NetWorkClient.getInstance().getBookDetail(bookId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<AccumulationMultiDetailBean>>(context) {
                    @Override
                    public void onNext(BaseObjectModel<AccumulationMultiDetailBean> bean) {
                        super.onNext(bean);
                        // Only code "0" with data opens the whole-book web page; otherwise the splash
                        // just finishes over the main page.
                        if (bean.code.equals("0") && bean.data != null) {
                            WebActivity.startWebActivity(activity, "https://app.example/h5-student/#/wholeBookTask?isApp=true&isAccumu=true&id=" + bean.data.getId());
                        }
                        activity.finish();
                    }
                });
    }

    /**
     * 进行主线每日学习中的作业（积累进度中）
     */
    private void getAccumulationExercise(Activity activity, String dataId, String grade, String gradeName, String volume, String bookId, Integer bookSource, int status, int accumulationType) {
        // gradeName and status are not sent to the server; they are kept only to pass on to
        // startToLearn together with the response.
        NetWorkClient.getInstance().getAccumulationExercise(dataId, grade, volume, bookId, bookSource, accumulationType)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<TaskWorkInfoBean>>(context) {
                    @Override
                    public void onNext(BaseObjectModel<TaskWorkInfoBean> data) {
                        super.onNext(data);
                        // Unlike the other handlers, this checks only the data, not the code,
                        // before starting the exercise; the splash finishes either way.
                        if (data.getData() != null) {
                            TaskWorkInfoBean taskWorkInfoBean = data.getData();
                            AppJumpUtils.startToLearn(activity, taskWorkInfoBean, grade, gradeName, volume, bookSource, status, accumulationType);
                        }
                        activity.finish();
                    }
                });
    }

    /**
     * 获取主线每日学习的作业
     */
    public void getWork(Activity activity, String dailyTaskId) {
        // Sends null as the second argument; on code "0" with data it opens daily learning for
        // that task and, unlike the other helpers, never finishes the activity.
        NetWorkClient.getInstance().getWork(dailyTaskId, null)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<TaskWorkInfoBean>>(context) {
                    @Override
                    public void onNext(BaseObjectModel<TaskWorkInfoBean> data) {
                        super.onNext(data);
                        if (data.code.equals("0") && data.getData() != null) {
                            TaskWorkInfoBean taskWorkInfoBean = data.getData();
                            AppJumpUtils.startDailyAccToLearn(activity, taskWorkInfoBean);
                        }
                    }
                });
    }
}
