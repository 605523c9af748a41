/*
 * Extends IBaseView with one callback receiving a list of GradeListBean, matching the
 * showGradeList signature in IAchievementCenterView.
 */
package com.galrovo.qysh.ui.iView.mine;

import com.galrovo.qysh.base.IBaseView;
import com.galrovo.qysh.bean.GradeListBean;

import java.util.List;

public interface IGrowthTrackView extends IBaseView {

    void showGradeList(List<GradeListBean> gradeListBeanList);
}
