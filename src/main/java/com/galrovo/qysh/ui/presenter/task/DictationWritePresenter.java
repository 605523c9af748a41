/*
 * Supplies the dictation-writing screen with its task data and turns fields of the returned beans
 * into string lists for display. Two independent requests, one for the work info and one for a
 * student's submitted details, run on an IO thread and report back on the main thread through
 * separate view callbacks. Each callback fires only when the code is "0" and data is present. The
 * two list helpers are synchronous conversions the screen can apply to the beans those callbacks
 * deliver.
 */
package com.galrovo.qysh.ui.presenter.task;

import android.content.Context;
import android.text.TextUtils;

import com.galrovo.qysh.base.BasePresenter;
import com.galrovo.qysh.bean.TaskDetailBean;
import com.galrovo.qysh.bean.TaskWorkInfoBean;
import com.galrovo.qysh.bean.base.BaseListModel;
import com.galrovo.qysh.bean.base.BaseObjectModel;
import com.galrovo.qysh.net.BaseSubscriber;
import com.galrovo.qysh.net.NetWorkClient;
import com.galrovo.qysh.ui.iView.task.IDictationWriteView;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DictationWritePresenter extends BasePresenter<IDictationWriteView> {
    public DictationWritePresenter(Context context, IDictationWriteView view) {
        super(context, view);
    }

    public void getTaskWork(String workId) {
        NetWorkClient.getInstance()
                .getTaskWorkInfo(workId, null)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<TaskWorkInfoBean>>(context) {
                    @Override
                    public void onNext(BaseObjectModel<TaskWorkInfoBean> TaskWorkInfoBeanBaseObjectModel) {
                        super.onNext(TaskWorkInfoBeanBaseObjectModel);
                        // A missing payload or a code other than "0" produces no callback, so the
                        // view keeps whatever it showed before.
                        if (TaskWorkInfoBeanBaseObjectModel.code.equals("0") && TaskWorkInfoBeanBaseObjectModel.getData() != null) {
                            TaskWorkInfoBean data = TaskWorkInfoBeanBaseObjectModel.getData();
                            view.showTaskWorkInfoBean(data);
                        }
                    }
                });
    }

    public void getTaskDetail(String workId,String studentUserId,int workTimeUid) {
        NetWorkClient.getInstance()
                .getTaskDetail(workId,studentUserId,workTimeUid)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseListModel<TaskDetailBean>>(context) {
                    @Override
                    public void onNext(BaseListModel<TaskDetailBean> listBaseListModel) {
                        super.onNext(listBaseListModel);
                        // An empty detail list is handled like a failed request:
                        // showTaskDetailList is never called with zero items.
                        if (listBaseListModel.code.equals("0") && listBaseListModel.getList() != null && listBaseListModel.getList().size() > 0) {
                            List<TaskDetailBean> list = listBaseListModel.getList();
                            view.showTaskDetailList(list);
                        }
                    }
                });
    }

    /**
     * Keeps the mission order, with one content string per mission, and returns a new empty list
     * rather than null when there are no missions.
     */
    public List<String> getContentList(TaskWorkInfoBean bean) {
        if (bean.getMissionList() != null && bean.getMissionList().size() > 0) {
            List<String> stringList = new ArrayList<>();
            for (int i = 0; i < bean.getMissionList().size(); i++) {
                stringList.add(bean.getMissionList().get(i).getContent());
            }
            return stringList;
        }
        return new ArrayList<>();
    }

    public List<String> getImageList(TaskDetailBean detailBean) {
        // A null or empty submitFile gives an empty list, so callers can iterate the result
        // without a check.
        if (TextUtils.isEmpty(detailBean.getSubmitFile())) {
            return new ArrayList<>();
        }
        List<String> stringList = new ArrayList<>();
        // split drops trailing empty pieces but keeps leading and inner ones, so "a.jpg,b.jpg"
        // yields two paths, "a.jpg," yields one, and ",a.jpg" yields an empty string followed by
        // "a.jpg".
        if (detailBean.getSubmitFile().contains(",")) {
            String[] strings = detailBean.getSubmitFile().split(",");
            for (int j = 0; j < strings.length; j++) {
                stringList.add(strings[j]);
            }
        } else {
            stringList.add(detailBean.getSubmitFile());
        }
        return stringList;
    }
}
