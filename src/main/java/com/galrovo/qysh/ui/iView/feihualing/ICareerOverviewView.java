/*
 * Extends IBaseView with one callback that hands a CareerOverviewBean to the implementer.
 */
package com.galrovo.qysh.ui.iView.feihualing;

import com.galrovo.qysh.base.IBaseView;
import com.galrovo.qysh.bean.CareerOverviewBean;

public interface ICareerOverviewView extends IBaseView {

    void showCareerOverviewData(CareerOverviewBean data);

}
