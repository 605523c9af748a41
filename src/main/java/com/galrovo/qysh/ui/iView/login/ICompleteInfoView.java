/*
 * Extends IBaseView with one void callback, so getStudentGrade receives rather than returns a list
 * of GradeSelectBean.
 */
package com.galrovo.qysh.ui.iView.login;

import com.galrovo.qysh.base.IBaseView;
import com.galrovo.qysh.bean.GradeSelectBean;

import java.util.List;

public interface ICompleteInfoView extends IBaseView {

    void getStudentGrade(List<GradeSelectBean> gradeSelectBeanList);
}
