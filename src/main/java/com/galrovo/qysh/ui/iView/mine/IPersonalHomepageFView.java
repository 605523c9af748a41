/*
 * Extends IBaseView with two callbacks, one for a GrowthTrackHabitBean and one for a
 * GrowthTrackLanguageCompetenceBean, matching the signatures in IGrowthTrackHabitView and
 * IGrowthTrackLanguageCompetenceView.
 */
package com.galrovo.qysh.ui.iView.mine;

import com.galrovo.qysh.base.IBaseView;
import com.galrovo.qysh.bean.GrowthTrackHabitBean;
import com.galrovo.qysh.bean.GrowthTrackLanguageCompetenceBean;

public interface IPersonalHomepageFView extends IBaseView {

    void showGrowthTrackHabitData(GrowthTrackHabitBean growthTrackHabitBean);

    void showGrowthTrackLanguageCompetenceData(GrowthTrackLanguageCompetenceBean growthTrackLanguageCompetenceBean);
}
