/*
 * Drives an exercise-book screen: it fetches a book's default lesson and its default task list for
 * the IExerciseBookView, and fetches a task's question data and then opens the matching task page.
 * Each request runs on the IO scheduler with its result delivered on the main thread, and only
 * responses with code "0" are acted on. getDefaultQuestion feeds the TaskWorkInfoBean it receives
 * into getPermissions, which asks for external storage access and, once granted, picks a task
 * activity by the question's base type.
 */
package com.galrovo.qysh.ui.presenter.home.exerciseBook;

import android.Manifest;
import android.app.Activity;
import android.content.Context;

import com.galrovo.qysh.R;
import com.galrovo.qysh.application.MyApplication;
import com.galrovo.qysh.base.BasePresenter;
import com.galrovo.qysh.bean.DefaultLessonBean;
import com.galrovo.qysh.bean.ExerciseBookDefaultTaskBean;
import com.galrovo.qysh.bean.TaskWorkInfoBean;
import com.galrovo.qysh.bean.base.BaseListModel;
import com.galrovo.qysh.bean.base.BaseObjectModel;
import com.galrovo.qysh.net.BaseSubscriber;
import com.galrovo.qysh.net.NetWorkClient;
import com.galrovo.qysh.ui.activity.task.DictationWriteActivity;
import com.galrovo.qysh.ui.activity.task.LiteracyTaskActivity;
import com.galrovo.qysh.ui.activity.task.ReadingTaskActivity;
import com.galrovo.qysh.ui.activity.task.TestTaskActivity;
import com.galrovo.qysh.ui.activity.task.TextInventoryTaskActivity;
import com.galrovo.qysh.ui.iView.home.exerciseBook.IExerciseBookView;
import com.galrovo.qysh.utils.PermissionsHelper;
import com.galrovo.qysh.utils.QuestionTypeConstant;

import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ExerciseBookPresenter extends BasePresenter<IExerciseBookView> {

    public ExerciseBookPresenter(Context context, IExerciseBookView view) {
        super(context, view);
    }

    /**
     * 获取默认课
     */
    public void getDefaultLesson(int bookId) {
        NetWorkClient.getInstance().getDefaultLesson(bookId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<DefaultLessonBean>>(context) {
                    @Override
                    public void onNext(BaseObjectModel<DefaultLessonBean> defaultLessonBeanBaseObjectModel) {
                        super.onNext(defaultLessonBeanBaseObjectModel);
                        if (defaultLessonBeanBaseObjectModel.code.equals("0")) {
                            // A null data object is dropped, so the view is never told that there
                            // is no default lesson.
                            if (defaultLessonBeanBaseObjectModel.getData() != null) {
                                view.showDefaultLesson(defaultLessonBeanBaseObjectModel.getData());
                            }
                        }
                    }
                });
    }

    /**
     * 获取默认课 题目信息
     */
    public void getDefaultQuestion(Activity activity, final String TaskID, int listType) {
        // The activity argument stays referenced by the subscriber until the response arrives,
        // because the permission request started from onNext needs it.
        NetWorkClient.getInstance().getDefaultQuestion(TaskID, listType)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<TaskWorkInfoBean>>(context) {
                    @Override
                    public void onNext(BaseObjectModel<TaskWorkInfoBean> taskWorkInfoModel) {
                        super.onNext(taskWorkInfoModel);
                        if (taskWorkInfoModel.code.equals("0")) {
                            if (taskWorkInfoModel.getData() != null) {

                                TaskWorkInfoBean taskWorkInfo = taskWorkInfoModel.getData();

                                // The flag is always false here, so an EXERCISES question reached
                                // through this path opens TestTaskActivity through its
                                // three-argument start.
                                getPermissions(activity, taskWorkInfo, TaskID, false);
                            }
                        }
                    }
                });
    }

    /**
     * 查询课本下的默认任务列表
     */
    public void getDefaultTask(String bookPid, int login) {
        NetWorkClient.getInstance().getDefaultTask(bookPid, login)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseListModel<ExerciseBookDefaultTaskBean>>(context) {
                    @Override
                    public void onNext(BaseListModel<ExerciseBookDefaultTaskBean> taskListModel) {
                        super.onNext(taskListModel);
                        if (taskListModel.code.equals("0")) {
                            if (taskListModel.getList() != null && taskListModel.getList().size() > 0) {
                                view.showExerciseBookTaskList(taskListModel.getList());
                            } else {
                                // Unlike the default lesson, a null or empty task list is still
                                // reported, as an empty ArrayList, so the view always hears about
                                // a successful response.
                                view.showExerciseBookTaskList(new ArrayList<>());
                            }
                        }
                    }
                });
    }

    /**
     * 申请文件读写权限，同意后按题型打开对应的任务页面
     */
    public void getPermissions(Activity activity, final TaskWorkInfoBean taskWorkInfo, final String TaskID, final boolean taskId) {
        // The activity is passed as both first and second argument; the two strings tell the user
        // that file read/write access is wanted for uploading images when homework is submitted,
        // and the requested permissions are WRITE_EXTERNAL_STORAGE and READ_EXTERNAL_STORAGE.
        PermissionsHelper.getPermissions(activity,
                activity,
                "获取文件读写权限",
                "以便提交作业时上传图片信息",
                new PermissionsHelper.MyClickListener() {
                    @Override
                    public void onClick(boolean bl) {
                        // bl tells whether access was granted; only then is any task page opened.
                        if (bl) { //同意了

                            // The submit type is set to 10 before the type dispatch, so it is set
                            // even when the base type matches none of the branches below.
                            MyApplication.getInstance().setSubmitType(10);

                            // Each branch compares getBaseType with one QuestionTypeConstant
                            // value: read aloud, recite, repeat-after, listen and interpretation
                            // share ReadingTaskActivity, dictation and memory writing share
                            // DictationWriteActivity, and a type matching no branch opens nothing.
                            // Pages are started from the presenter's context rather than from the
                            // activity argument.
                            if (taskWorkInfo.getBaseType() == QuestionTypeConstant.READ_ALOUD.getType()) {

                                //朗读
                                ReadingTaskActivity.startReadingTaskActivity(context, taskWorkInfo, TaskID);

                            } else if (taskWorkInfo.getBaseType() == QuestionTypeConstant.KNOW_WORD.getType()) {

                                // Know-word questions have their own literacy page.
                                LiteracyTaskActivity.startLiteracyTaskActivity(context, taskWorkInfo, TaskID);

                            } else if (taskWorkInfo.getBaseType() == QuestionTypeConstant.DICTATION.getType()) {

                                //听写
                                DictationWriteActivity.startDictationWriteActivity(context, taskWorkInfo, TaskID);

                            } else if (taskWorkInfo.getBaseType() == QuestionTypeConstant.MEMORY_WRITE.getType()) {

                                // Memory writing reuses the dictation page with the same
                                // arguments.
                                DictationWriteActivity.startDictationWriteActivity(context, taskWorkInfo, TaskID);

                            } else if (taskWorkInfo.getBaseType() == QuestionTypeConstant.RECITE.getType()) {

                                //背诵
                                ReadingTaskActivity.startReadingTaskActivity(context, taskWorkInfo, TaskID);

                            } else if (taskWorkInfo.getBaseType() == QuestionTypeConstant.REPEAT_AFTER.getType()) {

                                //跟读
                                ReadingTaskActivity.startReadingTaskActivity(context, taskWorkInfo, TaskID);

                            } else if (taskWorkInfo.getBaseType() == QuestionTypeConstant.LISTEN.getType()) {

                                //听力
                                ReadingTaskActivity.startReadingTaskActivity(context, taskWorkInfo, TaskID);

                            } else if (taskWorkInfo.getBaseType() == QuestionTypeConstant.INTERPRETATION.getType()) {

                                //精讲
                                ReadingTaskActivity.startReadingTaskActivity(context, taskWorkInfo, TaskID);

                            } else if (taskWorkInfo.getBaseType() == QuestionTypeConstant.EXERCISES.getType()) {

                                //测试
                                if (taskId) {

                                    // When the flag is true it is forwarded to the four-argument
                                    // start; getDefaultQuestion never reaches this branch because
                                    // it passes false.
                                    TestTaskActivity.startTestTaskActivity(context, taskWorkInfo, TaskID, taskId);

                                } else {

                                    TestTaskActivity.startTestTaskActivity(context, taskWorkInfo, TaskID);

                                }

                            } else if (taskWorkInfo.getBaseType() == QuestionTypeConstant.DIFFICULTY.getType()) {

                                //文本详解
                                TextInventoryTaskActivity.startTextInventoryTaskActivity(context, taskWorkInfo, TaskID);

                            }


                        } else {

                            // On refusal no page opens and the user only sees the
                            // permission-denied message.
                            showToast(context.getString(R.string.permission_request_denied));

                        }
                    }

                }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);


    }
}
