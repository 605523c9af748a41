/*
 * Extends IBaseView with one callback through which an implementer receives a
 * GrowthTrackAccumulateBean.
 */
package com.galrovo.qysh.ui.iView.mine;

import com.galrovo.qysh.base.IBaseView;
import com.galrovo.qysh.bean.GrowthTrackAccumulateBean;

public interface IGrowthTrackAccumulateView extends IBaseView {

    void showGrowthTrackAccumulateData(GrowthTrackAccumulateBean growthTrackAccumulateBean);
}
