/*
 * Loads an accumulation book's detail for its view, and starts an accumulation exercise. Starting
 * an exercise takes three steps: fetch the exercise, ask for storage permissions, and, only once
 * they are granted, store the submit context on the application object and open a task screen
 * chosen by the question's base type. Both network calls run on the IO scheduler and deliver
 * results on the Android main thread, so view callbacks and screen launches happen on the main
 * thread.
 */
package com.galrovo.qysh.ui.presenter.accumulat;

import android.Manifest;
import android.app.Activity;
import android.content.Context;

import com.galrovo.qysh.R;
import com.galrovo.qysh.application.MyApplication;
import com.galrovo.qysh.base.BasePresenter;
import com.galrovo.qysh.bean.AccumulationExerciseSubmitBean;
import com.galrovo.qysh.bean.AccumulationMultiDetailBean;
import com.galrovo.qysh.bean.TaskWorkInfoBean;
import com.galrovo.qysh.bean.base.BaseObjectModel;
import com.galrovo.qysh.net.BaseSubscriber;
import com.galrovo.qysh.net.NetWorkClient;
import com.galrovo.qysh.ui.activity.task.DictationWriteActivity;
import com.galrovo.qysh.ui.activity.task.LiteracyTaskActivity;
import com.galrovo.qysh.ui.activity.task.ReadingTaskActivity;
import com.galrovo.qysh.ui.activity.task.TestTaskActivity;
import com.galrovo.qysh.ui.activity.task.TextInventoryTaskActivity;
import com.galrovo.qysh.ui.iView.accumulat.IAccumulationBookDetailView;
import com.galrovo.qysh.utils.PermissionsHelper;
import com.galrovo.qysh.utils.QuestionTypeConstant;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AccumulationBookDetailPresenter extends BasePresenter<IAccumulationBookDetailView> {

    public AccumulationBookDetailPresenter(Context context, IAccumulationBookDetailView view) {
        super(context, view);
    }

    /**
     * The detail reaches view.getBookDetail only when the response code is "0"; any other code
     * leaves the view untouched apart from whatever the base subscriber's own onNext does.
     */
    public void getBookDetail(String accumulationId) {
        NetWorkClient.getInstance().getBookDetail(accumulationId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<AccumulationMultiDetailBean>>(context) {
                    @Override
                    public void onNext(BaseObjectModel<AccumulationMultiDetailBean> bean) {
                        super.onNext(bean);
                        if (bean.code.equals("0"))
                            view.getBookDetail(bean.data);
                    }
                });
    }

    /**
     * Fetches the exercise for the given book, unit, lesson and order key, with the trailing 0
     * sent unchanged. A response with null data stops here, so no permission prompt or screen
     * follows. The arguments are forwarded in order, so lesson and orderkey arrive in
     * getPermissions as taskId and courseId.
     */
    public void getAccumulationExercise(Activity activity, String book, String unit, String lesson, String orderkey, Integer type) {

        NetWorkClient.getInstance().getAccumulationExercise(book, unit, lesson, orderkey, type, 0)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<TaskWorkInfoBean>>(context) {
                    @Override
                    public void onNext(BaseObjectModel<TaskWorkInfoBean> bean) {
                        super.onNext(bean);

                        if (bean.getData() != null) {
                            TaskWorkInfoBean item = bean.getData();

                            getPermissions(activity, item, book, unit, lesson, orderkey, type);

                        }
                    }
                });

    }


    //获取读写权限
    public void getPermissions(Activity activity, TaskWorkInfoBean bean, String bookId, String unitId, String taskId, String courseId, Integer taskType) {

        // Requests write and read external storage with the activity passed both as host and as
        // the second argument; the callback's isOk decides between launching a task screen and
        // showing a denial toast.
        PermissionsHelper.getPermissions(activity, activity, "获取文件读取权限", "以便提交作业时上传图片信息", new PermissionsHelper.MyClickListener() {
            @Override
            public void onClick(boolean isOk) {

                if (isOk) { // 通过
                    // Submit type 1 and the submit bean are stored before any launch and
                    // regardless of whether a base type below matches, so a type with no branch
                    // still leaves this state set while opening nothing.
                    MyApplication.getInstance().setSubmitType(1);// 1 代表积累提交

                    MyApplication.getInstance().setAccumulationExerciseSubmitBean(new AccumulationExerciseSubmitBean(bookId, unitId, taskId, courseId, taskType));

                    // Routes by base type: read aloud, recite, repeat-after, listen and
                    // interpretation open the reading screen, word recognition opens the literacy
                    // screen, dictation and memory writing share the dictation screen, exercises
                    // open the test screen and difficulty evaluation the text inventory screen.
                    // For example, a bean whose base type equals MEMORY_WRITE's type fails the
                    // first three checks and opens DictationWriteActivity.
                    if (bean.getBaseType() == QuestionTypeConstant.READ_ALOUD.getType())// 朗读
                        ReadingTaskActivity.startReadingTaskActivity(context, bean, null);

                    else if (bean.getBaseType() == QuestionTypeConstant.KNOW_WORD.getType())// 识词
                        LiteracyTaskActivity.startLiteracyTaskActivity(context, bean, null);

                    else if (bean.getBaseType() == QuestionTypeConstant.DICTATION.getType())// 听写
                        DictationWriteActivity.startDictationWriteActivity(context, bean, null);

                    else if (bean.getBaseType() == QuestionTypeConstant.MEMORY_WRITE.getType())// 默写
                        DictationWriteActivity.startDictationWriteActivity(context, bean, null);

                    else if (bean.getBaseType() == QuestionTypeConstant.RECITE.getType())// 背诵
                        ReadingTaskActivity.startReadingTaskActivity(context, bean, null);

                    else if (bean.getBaseType() == QuestionTypeConstant.REPEAT_AFTER.getType())// 跟读
                        ReadingTaskActivity.startReadingTaskActivity(context, bean, null);

                    else if (bean.getBaseType() == QuestionTypeConstant.LISTEN.getType())// 听读
                        ReadingTaskActivity.startReadingTaskActivity(context, bean, null);

                    else if (bean.getBaseType() == QuestionTypeConstant.INTERPRETATION.getType())// 阐释
                        ReadingTaskActivity.startReadingTaskActivity(context, bean, null);

                    else if (bean.getBaseType() == QuestionTypeConstant.EXERCISES.getType())// 练习
                        TestTaskActivity.startTestTaskActivity(context, bean, null);

                    else if (bean.getBaseType() == QuestionTypeConstant.DIFFICULTY.getType())// 难度测评
                        TextInventoryTaskActivity.startTextInventoryTaskActivity(context, bean, null);
                } else {
                    // On denial only a toast is shown; no submit state is stored and no screen
                    // opens.
                    showToast(context.getString(R.string.permission_request_denied));
                }

            }
        }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);


    }
}
