/*
 * Callback that delivers a list of plan entry beans to the view for display.
 */
package com.galrovo.qysh.ui.iView.dailyaccumulation;

import com.galrovo.qysh.base.IBaseView;
import com.galrovo.qysh.bean.PlanListBean;

import java.util.List;

public interface IPlanListFView extends IBaseView {

    void showStudentDayPlanList(List<PlanListBean> dataBean);
}
