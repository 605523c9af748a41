/*
 * Declares one callback that delivers a FeihualingLevelsHomeBean, alongside whatever IBaseView
 * declares.
 */
package com.galrovo.qysh.ui.iView.feihualing;

import com.galrovo.qysh.base.IBaseView;
import com.galrovo.qysh.bean.FeihualingLevelsHomeBean;

public interface IFeihualingLevelsHomeView extends IBaseView {

    void showFeihualingLevelsData(FeihualingLevelsHomeBean data);

}
