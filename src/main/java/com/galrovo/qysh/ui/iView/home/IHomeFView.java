/*
 * Declares five callbacks, each taking one value: an unread-message flag, a DailyClockInBean, a
 * day-clock flag, a HomeTaskCountBean for the task banner, and a list of RotationchartListBean
 * items for the banner carousel.
 */
package com.galrovo.qysh.ui.iView.home;

import com.galrovo.qysh.base.IBaseView;
import com.galrovo.qysh.bean.DailyClockInBean;
import com.galrovo.qysh.bean.HomeTaskCountBean;
import com.galrovo.qysh.bean.RotationchartListBean;

import java.util.List;

public interface IHomeFView extends IBaseView {

    void checkIsUnread(boolean hasUnreadMsg);

    void getDailyClockIn(DailyClockInBean dailyClockInBean);

    void showDayUnFinish(boolean isDayClock);

    void getTaskBanner(HomeTaskCountBean homeTaskCountBean);

    void getEveryoneBannerList(List<RotationchartListBean> rotationchartListBeanList);
}
