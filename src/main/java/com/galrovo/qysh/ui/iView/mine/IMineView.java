/*
 * Extends IBaseView with seven void callbacks: one argument-free, two taking a boolean, and four
 * each taking a bean or a bean list. Because all are void, the methods named with get or check
 * receive values rather than return them.
 */
package com.galrovo.qysh.ui.iView.mine;

import com.galrovo.qysh.base.IBaseView;
import com.galrovo.qysh.bean.AccumulationCardBean;
import com.galrovo.qysh.bean.AllAchievementBean;
import com.galrovo.qysh.bean.PrivacyPolicyBean;
import com.galrovo.qysh.bean.ShareAppBean;

import java.util.List;

public interface IMineView extends IBaseView {

    void getUserInfo();

    void showAllAchievementData(AllAchievementBean allAchievementData);

    void showAccumulationCardList(List<AccumulationCardBean> accumulationCardBeanList);

    void showShareAppInfo(ShareAppBean shareAppBean);

    void showExistSemester(boolean isExist);

    void checkIsUnread(boolean isUnRead);

    void getService(PrivacyPolicyBean privacyPolicyBean);
}
