/*
 * Loads one custom task's work record from the network and hands it to the bound view. The request
 * runs on an IO thread and the result is delivered on the Android main thread, where it is
 * forwarded only when the response code is "0".
 */
package com.galrovo.qysh.ui.presenter.task;

import android.content.Context;

import com.galrovo.qysh.base.BasePresenter;
import com.galrovo.qysh.bean.TaskWorkBean;
import com.galrovo.qysh.bean.base.BaseObjectModel;
import com.galrovo.qysh.net.BaseSubscriber;
import com.galrovo.qysh.net.NetWorkClient;
import com.galrovo.qysh.ui.iView.task.ICustomTasksView;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CustomTasksPresenter extends BasePresenter<ICustomTasksView> {
    public CustomTasksPresenter(Context context, ICustomTasksView view) {
        super(context, view);
    }

    /**
     * Nothing is returned here; the outcome reaches the view later, and a response whose code is
     * not "0" ends without any view callback.
     */
    public void getCustomWork(String workId) {
        NetWorkClient.getInstance()
                .getTaskWork(workId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<TaskWorkBean>>(context) {
                    @Override
                    public void onNext(BaseObjectModel<TaskWorkBean> taskDetailBeanBaseListModel) {
                        super.onNext(taskDetailBeanBaseListModel);
                        if (taskDetailBeanBaseListModel.code.equals("0")) {
                            view.getCustomWork(taskDetailBeanBaseListModel.data);
                        }
                    }
                });
    }
}
