/*
 * Callback that delivers a list of grade choice beans to the plan list view.
 */
package com.galrovo.qysh.ui.iView.dailyaccumulation;

import com.galrovo.qysh.base.IBaseView;
import com.galrovo.qysh.bean.GradeSelectBean;

import java.util.List;

public interface IPlanListView extends IBaseView {

    void showStudentGrade(List<GradeSelectBean> beans);


}
