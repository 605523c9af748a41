/*
 * Declares one callback that receives a DailyClockInBean, the same method IHomeFView declares.
 */
package com.galrovo.qysh.ui.iView.home;

import com.galrovo.qysh.base.IBaseView;
import com.galrovo.qysh.bean.DailyClockInBean;

public interface IKnowledgeClockInView extends IBaseView {

    void getDailyClockIn(DailyClockInBean dailyClockInBean);

}
