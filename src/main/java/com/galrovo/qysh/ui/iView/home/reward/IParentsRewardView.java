/*
 * Extends IBaseView with a callback taking one RewardHomeBean and an argument-free callback named
 * showReceiveReward.
 */
package com.galrovo.qysh.ui.iView.home.reward;

import com.galrovo.qysh.base.IBaseView;
import com.galrovo.qysh.bean.RewardHomeBean;

public interface IParentsRewardView extends IBaseView {

    void showRewardHomeData(RewardHomeBean rewardHomeBean);

    void showReceiveReward();
}
