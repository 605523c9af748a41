/*
 * Callbacks for a home screen, each delivering one kind of data through its own method: a list of
 * grade choices, one overview detail bean, and a list of recommendations.
 */
package com.galrovo.qysh.ui.iView.accumulat;

import com.galrovo.qysh.base.IBaseView;
import com.galrovo.qysh.bean.AccumulatedHomeDetailBean;
import com.galrovo.qysh.bean.AccumulationRecommendBean;
import com.galrovo.qysh.bean.GradeSelectBean;

import java.util.List;

public interface IAccumulatedHomeView extends IBaseView {

    //年级选择
    void getStudentGrade(List<GradeSelectBean> beans);

    //首页总览
    void showAccumulationDetail(AccumulatedHomeDetailBean bean);

    //首页推荐
    void showAccumulationRecommendList(List<AccumulationRecommendBean> beans);

}
