/*
 * Declares one callback that receives a list of FlyingFlowersTrainBean items; it declares no
 * refresh or paging signals.
 */
package com.galrovo.qysh.ui.iView.feihualing;

import com.galrovo.qysh.base.IBaseView;
import com.galrovo.qysh.bean.FlyingFlowersTrainBean;

import java.util.List;

public interface IFeihualingTrainView extends IBaseView {
    void showTrainList(List<FlyingFlowersTrainBean> list);
}
