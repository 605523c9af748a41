/*
 * Submits a list of task answers and, when the response code is "0", opens the completion screen
 * when the first entry's submit type calls for it, posts "SUBMIT_TASK" on RxBus and closes the
 * current activity. The request runs on the IO scheduler and the result handling on the main
 * thread.
 */
package com.galrovo.qysh.ui.presenter.task;

import android.app.Activity;
import android.content.Context;

import com.galrovo.qysh.base.BasePresenter;
import com.galrovo.qysh.bean.SubmitTaskBean;
import com.galrovo.qysh.bean.TaskWorkInfoBean;
import com.galrovo.qysh.bean.base.BaseObjectModel;
import com.galrovo.qysh.net.BaseSubscriber;
import com.galrovo.qysh.net.NetWorkClient;
import com.galrovo.qysh.ui.activity.task.TaskCompleteActivity;
import com.galrovo.qysh.ui.iView.task.ITextInventoryTaskView;
import com.galrovo.qysh.utils.RxBus;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TextInventoryTaskPresenter extends BasePresenter<ITextInventoryTaskView> {
    public TextInventoryTaskPresenter(Context context, ITextInventoryTaskView view) {
        super(context, view);
    }

    /**
     * 提交任务
     * @param submitTasks
     * @param taskId
     * @param taskWorkInfoBean
     */
    public void submitTask(Activity activity,List<SubmitTaskBean> submitTasks, String taskId, TaskWorkInfoBean taskWorkInfoBean) {
        NetWorkClient.getInstance().submitTask(submitTasks)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel>(context) {
                    @Override
                    public void onNext(BaseObjectModel baseObjectModel) {
                        super.onNext(baseObjectModel);
                        if(baseObjectModel.code.equals("0")){
                            // Only the first entry's submit type is checked, so submitTasks needs
                            // at least one element; with type 4 the completion screen is skipped,
                            // but the event is still posted and the activity still finishes.
                            if(submitTasks.get(0).getSubmitType()!=4){
                                TaskCompleteActivity.startTaskCompleteActivity(context,taskId);
                            }
                            // Posted on every successful submit, whatever the submit type, so
                            // other RxBus subscribers learn that a task was submitted.
                            RxBus.getInstance().post("SUBMIT_TASK");
                            activity.finish();
                        }
                    }
                });
    }
}
