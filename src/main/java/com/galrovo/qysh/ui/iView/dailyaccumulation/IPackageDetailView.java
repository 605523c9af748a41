/*
 * Callbacks for a package detail screen: one detail bean, a list of banner beans, and a
 * no-argument signal for the result of an add action.
 */
package com.galrovo.qysh.ui.iView.dailyaccumulation;

import com.galrovo.qysh.base.IBaseView;
import com.galrovo.qysh.bean.AccumulationDetailBean;
import com.galrovo.qysh.bean.DailyAccBannerBean;

import java.util.List;

public interface IPackageDetailView extends IBaseView {

    void showStudentDayDetail(AccumulationDetailBean bean);

    void showStudentDayStudy(List<DailyAccBannerBean> bannerList);

    void showStudentDayAdd();

}
