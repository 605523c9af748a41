/*
 * View contract with two callbacks, one for a TaskWorkInfoBean and one for an
 * AccumulationSuccessBean.
 */
package com.galrovo.qysh.ui.iView.task;

import com.galrovo.qysh.base.IBaseView;
import com.galrovo.qysh.bean.AccumulationSuccessBean;
import com.galrovo.qysh.bean.TaskWorkInfoBean;

public interface ITestTaskCompleteView extends IBaseView {

    /**
     * Unlike the reading and dictation views, this showTaskDetailList takes one TaskWorkInfoBean
     * rather than a TaskDetailBean list.
     */
    void showTaskDetailList(TaskWorkInfoBean taskWorkInfoBean);

    void showAccumulationSuccess(AccumulationSuccessBean accumulationSuccessBean);
}
