/*
 * One callback that receives a TaskWorkBean and returns nothing.
 */
package com.galrovo.qysh.ui.iView.task;

import com.galrovo.qysh.base.IBaseView;
import com.galrovo.qysh.bean.TaskWorkBean;

public interface ICustomTasksView extends IBaseView {
    void getCustomWork(TaskWorkBean taskWorkBean);
}
