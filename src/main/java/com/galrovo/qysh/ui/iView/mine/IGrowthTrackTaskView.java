/*
 * Extends IBaseView with one callback through which an implementer receives a GrowthTrackTaskBean.
 */
package com.galrovo.qysh.ui.iView.mine;

import com.galrovo.qysh.base.IBaseView;
import com.galrovo.qysh.bean.GrowthTrackTaskBean;

public interface IGrowthTrackTaskView extends IBaseView {

    void showGrowthTrackTaskData(GrowthTrackTaskBean growthTrackTaskBean);
}
