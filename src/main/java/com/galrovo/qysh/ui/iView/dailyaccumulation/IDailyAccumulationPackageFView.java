/*
 * Callback that delivers one daily study package content bean to the view for display.
 */
package com.galrovo.qysh.ui.iView.dailyaccumulation;

import com.galrovo.qysh.base.IBaseView;
import com.galrovo.qysh.bean.DailyAccPackageContentDataBean;

public interface IDailyAccumulationPackageFView extends IBaseView {

    void showStudentDayStudyList(DailyAccPackageContentDataBean dataBean);
}
