/*
 * Callback that delivers a list of daily ranking entries to the view for display.
 */
package com.galrovo.qysh.ui.iView.dailyaccumulation;

import com.galrovo.qysh.base.IBaseView;
import com.galrovo.qysh.bean.DailyAccRankBean;

import java.util.List;

public interface IDailyAccumulationRankFView extends IBaseView {

    void showStudentDayRank(List<DailyAccRankBean> dataBean);
}
