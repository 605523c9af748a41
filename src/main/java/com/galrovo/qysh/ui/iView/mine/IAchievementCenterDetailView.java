/*
 * Extends IBaseView with one callback through which an implementer receives a list of
 * AchievementDetailBean objects.
 */
package com.galrovo.qysh.ui.iView.mine;

import com.galrovo.qysh.base.IBaseView;
import com.galrovo.qysh.bean.AchievementDetailBean;

import java.util.List;

public interface IAchievementCenterDetailView extends IBaseView {

    void showAchievementDetail(List<AchievementDetailBean> achievementDetailBeanList);
}
