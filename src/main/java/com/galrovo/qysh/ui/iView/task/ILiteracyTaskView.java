/*
 * Single-callback view contract that takes a TaskWorkInfoBean and returns void.
 */
package com.galrovo.qysh.ui.iView.task;

import com.galrovo.qysh.base.IBaseView;
import com.galrovo.qysh.bean.TaskWorkInfoBean;

public interface ILiteracyTaskView extends IBaseView {
    void showTaskWorkInfoBean(TaskWorkInfoBean taskWorkInfoBean);
}
