/*
 * Extends IBaseView with one GrowthTrackLanguageCompetenceBean callback whose signature
 * IPersonalHomepageFView also declares, so one class could implement both.
 */
package com.galrovo.qysh.ui.iView.mine;

import com.galrovo.qysh.base.IBaseView;
import com.galrovo.qysh.bean.GrowthTrackLanguageCompetenceBean;

public interface IGrowthTrackLanguageCompetenceView extends IBaseView {

    void showGrowthTrackLanguageCompetenceData(GrowthTrackLanguageCompetenceBean growthTrackLanguageCompetenceBean);
}
