/*
 * View contract with two callbacks: one takes a list of TaskDetailBean and the other a single
 * TaskWorkInfoBean.
 */
package com.galrovo.qysh.ui.iView.task;

import com.galrovo.qysh.base.IBaseView;
import com.galrovo.qysh.bean.TaskDetailBean;
import com.galrovo.qysh.bean.TaskWorkInfoBean;

import java.util.List;

public interface IDictationWriteView extends IBaseView {


    void showTaskDetailList(List<TaskDetailBean> taskDetailBeanList);

    /**
     * This has the same signature as showTaskWorkInfoBean in IReadingTaskView and
     * ILiteracyTaskView.
     */
    void showTaskWorkInfoBean(TaskWorkInfoBean taskWorkInfoBean);
}
