/*
 * Callbacks that deliver two lists to the daily accumulation screen: daily entry beans and banner
 * beans for study content.
 */
package com.galrovo.qysh.ui.iView.dailyaccumulation;

import com.galrovo.qysh.base.IBaseView;
import com.galrovo.qysh.bean.DailyAccBannerBean;
import com.galrovo.qysh.bean.DailyAccBean;

import java.util.List;

public interface IDailyAccumulationView extends IBaseView {

    void showStudentDayList(List<DailyAccBean> dataBean);

    void showStudentDayStudy(List<DailyAccBannerBean> dataBean);

}
