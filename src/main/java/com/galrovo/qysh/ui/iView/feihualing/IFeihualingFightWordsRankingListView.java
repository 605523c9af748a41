/*
 * Declares one callback that receives a GameRankingBean; IRankingListView declares the same
 * signature separately.
 */
package com.galrovo.qysh.ui.iView.feihualing;

import com.galrovo.qysh.base.IBaseView;
import com.galrovo.qysh.bean.GameRankingBean;

public interface IFeihualingFightWordsRankingListView extends IBaseView {
    void showGameRankingData(GameRankingBean data);
}
