/*
 * Drives the screen for one daily-accumulation package: it loads that package's content for a day
 * and, when a task is picked, fetches the task and opens the matching task screen. Each request
 * runs on an IO thread, delivers on the main thread, and is acted on only when the response code
 * is "0". getWork records the content id in MyApplication and hands the fetched task to
 * getPermissions, which opens a task screen only after storage read and write permissions are
 * granted.
 */
package com.galrovo.qysh.ui.presenter.dailyaccumulation;

import android.Manifest;
import android.app.Activity;
import android.content.Context;

import com.galrovo.qysh.R;
import com.galrovo.qysh.application.MyApplication;
import com.galrovo.qysh.base.BasePresenter;
import com.galrovo.qysh.bean.DailyAccPackageContentDataBean;
import com.galrovo.qysh.bean.TaskWorkInfoBean;
import com.galrovo.qysh.bean.base.BaseObjectModel;
import com.galrovo.qysh.net.BaseSubscriber;
import com.galrovo.qysh.net.NetWorkClient;
import com.galrovo.qysh.ui.activity.task.DictationWriteActivity;
import com.galrovo.qysh.ui.activity.task.LiteracyTaskActivity;
import com.galrovo.qysh.ui.activity.task.ReadingTaskActivity;
import com.galrovo.qysh.ui.activity.task.TestTaskActivity;
import com.galrovo.qysh.ui.activity.task.TextInventoryTaskActivity;
import com.galrovo.qysh.ui.iView.dailyaccumulation.IDailyAccumulationPackageFView;
import com.galrovo.qysh.utils.PermissionsHelper;
import com.galrovo.qysh.utils.QuestionTypeConstant;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DailyAccumulationPackageFPresenter extends BasePresenter<IDailyAccumulationPackageFView> {

    public DailyAccumulationPackageFPresenter(Context context, IDailyAccumulationPackageFView view) {
        super(context, view);
    }

    /**
     * 获取存储读写权限
     *
     * @param activity   activity
     * @param workInfo   作业信息
     */
    public void getPermissions(final Activity activity, final TaskWorkInfoBean workInfo) {
        // Requests both external storage permissions through PermissionsHelper with the activity
        // as host. The lambda's isAllow says whether they were granted. Task screens are then
        // started from the presenter's context, not from the activity.
        PermissionsHelper.getPermissions(activity, activity, "获取文件读写权限", "以便答题时保存上传图片信息", (isAllow) -> {
            if (isAllow) {
                // The submit type is set before the type check, so it stays set even when the base
                // type matches no branch and no screen opens.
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
     * Fetches one task by work id and content id; the activity is kept only for the later
     * permission request.
     */
    public void getWork(Activity activity, String workId, String contentId) {
        // subscribeOn puts the request on an IO thread wherever it sits in the chain, while
        // observeOn makes onNext run on the main thread so it can show toasts and start
        // activities.
        NetWorkClient.getInstance().getWork(workId,contentId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<TaskWorkInfoBean>>(context) {
                    @Override
                    public void onNext(BaseObjectModel<TaskWorkInfoBean> taskWorkInfoBeanBaseObjectModel) {
                        super.onNext(taskWorkInfoBeanBaseObjectModel);

                        //成功
                        if (taskWorkInfoBeanBaseObjectModel.code.equals("0")) {

                            // A success code with no task data shows a toast saying today's task
                            // is finished instead of opening a screen; any other code is ignored
                            // here.
                            if (null != taskWorkInfoBeanBaseObjectModel.getData()) {

                                // The content id is stored in MyApplication before permissions are
                                // requested, so it is already set whichever task screen opens;
                                // DailyAccumulationPresenter sets the same value to null for its
                                // tasks.
                                MyApplication.getInstance().setContentId(contentId);

                                //作业信息bean
                                TaskWorkInfoBean taskWorkInfoBean = taskWorkInfoBeanBaseObjectModel.getData();

                                DailyAccumulationPackageFPresenter.this.getPermissions(activity, taskWorkInfoBean);
                            } else {
                                DailyAccumulationPackageFPresenter.this.showToast("今日任务已完成");
                            }
                        }
                    }
                });
    }

    /**
     * Loads one package's content for the given day and passes the response's data field to
     * showStudentDayStudyList as it is; non-zero codes make no view call.
     */
    public void studentDayStudyList(int dayId, String packageId) {
        NetWorkClient.getInstance().studentDayStudyList(dayId, packageId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<DailyAccPackageContentDataBean>>(context) {
                    @Override
                    public void onNext(BaseObjectModel<DailyAccPackageContentDataBean> baseListModel) {
                        super.onNext(baseListModel);

                        //成功
                        if (baseListModel.code.equals("0")) {
                            view.showStudentDayStudyList(baseListModel.data);
                        }
                    }
                });
    }
}
