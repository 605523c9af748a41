/*
 * Extends IBaseView with one callback receiving a single GrowthTrackHabitBean;
 * IPersonalHomepageFView declares the same signature.
 */
package com.galrovo.qysh.ui.iView.mine;

import com.galrovo.qysh.base.IBaseView;
import com.galrovo.qysh.bean.GrowthTrackHabitBean;

public interface IGrowthTrackHabitView extends IBaseView {

    void showGrowthTrackHabitData(GrowthTrackHabitBean growthTrackHabitBean);
}
