/*
 * View contract whose two callbacks both take a TaskWorkInfoBean.
 */
package com.galrovo.qysh.ui.iView.task;

import com.galrovo.qysh.base.IBaseView;
import com.galrovo.qysh.bean.TaskWorkInfoBean;

public interface ITestTaskView extends IBaseView {
    /**
     * This method differs from showTaskWorkInfoBean only by name, since both receive the same bean
     * type.
     */
    void showTaskDetailList(TaskWorkInfoBean taskWorkInfoBean);

    void showTaskWorkInfoBean(TaskWorkInfoBean taskWorkInfoBean);
}
