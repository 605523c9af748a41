/*
 * Extends IBaseView with three independent callbacks, for lists of GradeListBean and
 * AchievementListBean and for one AllAchievementBean; IMineView declares the same
 * AllAchievementBean callback signature.
 */
package com.galrovo.qysh.ui.iView.mine;

import com.galrovo.qysh.base.IBaseView;
import com.galrovo.qysh.bean.AchievementListBean;
import com.galrovo.qysh.bean.AllAchievementBean;
import com.galrovo.qysh.bean.GradeListBean;

import java.util.List;

public interface IAchievementCenterView extends IBaseView {

    void showGradeList(List<GradeListBean> gradeListBeanList);

    void showAchievementList(List<AchievementListBean> achievementListBeanList);

    void showAllAchievementData(AllAchievementBean allAchievementData);
}
