/*
 * Drives the daily-accumulation home screen: it loads the list of days and the banner items, and
 * opens the task for a work id when asked. Each request runs on an IO thread, delivers on the main
 * thread, and is acted on only when the response code is "0". getWork splits on the task's base
 * type. The game type is unpacked into IdiomsLianBean items kept in MyApplication and launched
 * directly. Every other type clears the stored content id and goes through getPermissions, which
 * asks for storage access before choosing the task screen.
 */
package com.galrovo.qysh.ui.presenter.dailyaccumulation;

import android.Manifest;
import android.app.Activity;
import android.content.Context;

import com.galrovo.qysh.R;
import com.galrovo.qysh.application.MyApplication;
import com.galrovo.qysh.base.BasePresenter;
import com.galrovo.qysh.bean.DailyAccBannerBean;
import com.galrovo.qysh.bean.DailyAccBean;
import com.galrovo.qysh.bean.IdiomsLianBean;
import com.galrovo.qysh.bean.TaskWorkInfoBean;
import com.galrovo.qysh.bean.base.BaseListModel;
import com.galrovo.qysh.bean.base.BaseObjectModel;
import com.galrovo.qysh.net.BaseSubscriber;
import com.galrovo.qysh.net.NetWorkClient;
import com.galrovo.qysh.ui.activity.games.IdiomsLianActivity;
import com.galrovo.qysh.ui.activity.task.DictationWriteActivity;
import com.galrovo.qysh.ui.activity.task.LiteracyTaskActivity;
import com.galrovo.qysh.ui.activity.task.ReadingTaskActivity;
import com.galrovo.qysh.ui.activity.task.TestTaskActivity;
import com.galrovo.qysh.ui.activity.task.TextInventoryTaskActivity;
import com.galrovo.qysh.ui.iView.dailyaccumulation.IDailyAccumulationView;
import com.galrovo.qysh.utils.PermissionsHelper;
import com.galrovo.qysh.utils.QuestionTypeConstant;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DailyAccumulationPresenter extends BasePresenter<IDailyAccumulationView> {

    public DailyAccumulationPresenter(Context context, IDailyAccumulationView view) {
        super(context, view);
    }

    /**
     * 获取存储读写权限
     *
     * @param activity   activity
     * @param workInfo   作业信息
     */
    public void getPermissions(final Activity activity, final TaskWorkInfoBean workInfo) {
        // Both storage permissions are requested; only when the callback reports them granted is a
        // task screen started, otherwise the denial string is shown as a toast.
        PermissionsHelper.getPermissions(activity, activity, "获取文件读写权限", "以便答题时保存上传图片信息", (isAllow) -> {
            if (isAllow) {
                // Set before the type check, so it stays set even when no branch matches and
                // nothing opens.
                MyApplication.getInstance().setSubmitType(4);
                //朗读
                if (workInfo.getBaseType() == QuestionTypeConstant.READ_ALOUD.getType()) {
                    ReadingTaskActivity.startReadingTaskActivity(context, workInfo, workInfo.getReceiveId() + "");
                    //识字
                } else if (workInfo.getBaseType() == QuestionTypeConstant.KNOW_WORD.getType()) {
                    LiteracyTaskActivity.startLiteracyTaskActivity(context, workInfo, workInfo.getReceiveId() + "");
                    //听写
                } else if (workInfo.getBaseType() == QuestionTypeConstant.DICTATION.getType()) {
                    DictationWriteActivity.startDictationWriteActivity(context, workInfo, workInfo.getReceiveId() + "");
                    //识记
                } else if (workInfo.getBaseType() == QuestionTypeConstant.MEMORY_WRITE.getType()) {
                    DictationWriteActivity.startDictationWriteActivity(context, workInfo, workInfo.getReceiveId() + "");
                    //背诵
                } else if (workInfo.getBaseType() == QuestionTypeConstant.RECITE.getType()) {
                    ReadingTaskActivity.startReadingTaskActivity(context, workInfo, workInfo.getReceiveId() + "");
                    //跟着读
                } else if (workInfo.getBaseType() == QuestionTypeConstant.REPEAT_AFTER.getType()) {
                    ReadingTaskActivity.startReadingTaskActivity(context, workInfo, workInfo.getReceiveId() + "");
                    //听说
                } else if (workInfo.getBaseType() == QuestionTypeConstant.LISTEN.getType()) {
                    ReadingTaskActivity.startReadingTaskActivity(context, workInfo, workInfo.getReceiveId() + "");
                    //口语
                } else if (workInfo.getBaseType() == QuestionTypeConstant.INTERPRETATION.getType()) {
                    ReadingTaskActivity.startReadingTaskActivity(context, workInfo, workInfo.getReceiveId() + "");
                    //练习
                } else if (workInfo.getBaseType() == QuestionTypeConstant.EXERCISES.getType()) {
                    TestTaskActivity.startTestTaskActivity(context, workInfo, workInfo.getReceiveId() + "");
                } else if (workInfo.getBaseType() == QuestionTypeConstant.DIFFICULTY.getType()) {
                    TextInventoryTaskActivity.startTextInventoryTaskActivity(context, workInfo, workInfo.getReceiveId() + "");
                }
            } else {
                showToast(context.getString(R.string.permission_request_denied));
            }
        }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /**
     * Fetches the task for a work id; null is passed as the content id.
     */
    public void getWork(Activity activity, String workId) {
        // subscribeOn puts the request on an IO thread regardless of its place in the chain;
        // observeOn brings onNext back to the main thread for toasts and activity starts.
        NetWorkClient.getInstance().getWork(workId,null)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<TaskWorkInfoBean>>(context) {
                    @Override
                    public void onNext(BaseObjectModel<TaskWorkInfoBean> taskWorkInfoBeanBaseObjectModel) {
                        super.onNext(taskWorkInfoBeanBaseObjectModel);

                        //成功
                        if (taskWorkInfoBeanBaseObjectModel.code.equals("0")) {

                            // Success with no data shows a toast saying today's task is finished;
                            // non-zero codes do nothing here.
                            if (null != taskWorkInfoBeanBaseObjectModel.getData()) {
                                //作业信息bean
                                TaskWorkInfoBean taskWorkInfoBean = taskWorkInfoBeanBaseObjectModel.getData();

                                //闯关游戏
                                if (taskWorkInfoBean.getBaseType() == 10) {
                                    // The time limit comes from the first pop item only and stays
                                    // 0 when the list is empty; e.g. items with game times 60 and
                                    // 90 give 60.
                                    int gameTime = 0;
                                    if (taskWorkInfoBean.getPopList().size() != 0) {
                                        gameTime = taskWorkInfoBean.getPopList().get(0).getGameTime();
                                    }
                                    List<IdiomsLianBean> themeList = new ArrayList<>();

                                    //游戏题集
                                    for (int i = 0; i < taskWorkInfoBean.getPopList().size(); i++) {
                                        List<String> gameList = taskWorkInfoBean.getPopList().get(i).getGameList();
                                        List<String> resultList = taskWorkInfoBean.getPopList().get(i).getResultList();
                                        IdiomsLianBean idiomsLianBean = new IdiomsLianBean();
                                        idiomsLianBean.setGameList(gameList);
                                        idiomsLianBean.setResultList(resultList);
                                        idiomsLianBean.setContentId(taskWorkInfoBean.getPopList().get(i).getId());
                                        themeList.add(idiomsLianBean);
                                    }
                                    // The theme list is handed over through MyApplication rather
                                    // than the launch call, so it is stored before the game screen
                                    // starts. The launch itself gets the time, an empty list and
                                    // the receive id as a string.
                                    MyApplication.getInstance().setIdiomsLianBeanList(themeList);
                                    IdiomsLianActivity.startAccPlanGames(DailyAccumulationPresenter.this.context, gameTime, new ArrayList<>(), String.valueOf(taskWorkInfoBean.getReceiveId()));
                                } else {
                                    // Resets the content id that
                                    // DailyAccumulationPackageFPresenter may have stored, since
                                    // this task is fetched without one.
                                    MyApplication.getInstance().setContentId(null);
                                    DailyAccumulationPresenter.this.getPermissions(activity, taskWorkInfoBean);
                                }
                            } else {
                                DailyAccumulationPresenter.this.showToast("今日任务已完成");
                            }
                        }
                    }
                });
    }

    /**
     * Loads the list of days and hands the response list to showStudentDayList.
     */
    public void studentDayList() {
        NetWorkClient.getInstance().studentDayList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseListModel<DailyAccBean>>(context) {
                    @Override
                    public void onNext(BaseListModel<DailyAccBean> baseListModel) {
                        super.onNext(baseListModel);

                        //成功
                        if (baseListModel.code.equals("0")) {
                            view.showStudentDayList(baseListModel.getList());
                        }
                    }
                });
    }

    /**
     * Loads the banner items and passes the list to showStudentDayStudy; as with the other
     * loaders, a non-zero code makes no view call.
     */
    public void studentDayStudy() {
        NetWorkClient.getInstance().studentDayStudy()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseListModel<DailyAccBannerBean>>(context) {
                    @Override
                    public void onNext(BaseListModel<DailyAccBannerBean> baseListModel) {
                        super.onNext(baseListModel);

                        //成功
                        if (baseListModel.code.equals("0")) {
                            view.showStudentDayStudy(baseListModel.getList());
                        }
                    }
                });
    }
}
