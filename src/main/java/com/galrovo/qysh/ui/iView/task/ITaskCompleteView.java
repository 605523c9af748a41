/*
 * Its single callback matches showAccumulationSuccess in ITestTaskCompleteView in name and
 * parameter type.
 */
package com.galrovo.qysh.ui.iView.task;

import com.galrovo.qysh.base.IBaseView;
import com.galrovo.qysh.bean.AccumulationSuccessBean;

/**
 * 做作业完成界面视图接口
 */
public interface ITaskCompleteView extends IBaseView {
    void showAccumulationSuccess(AccumulationSuccessBean accumulationSuccessBean);

}
