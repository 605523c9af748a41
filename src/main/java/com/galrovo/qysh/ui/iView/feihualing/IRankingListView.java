/*
 * Declares one callback that receives a GameRankingBean and adds nothing else to IBaseView.
 */
package com.galrovo.qysh.ui.iView.feihualing;

import com.galrovo.qysh.base.IBaseView;
import com.galrovo.qysh.bean.GameRankingBean;

public interface IRankingListView extends IBaseView {
    void showGameRankingData(GameRankingBean data);
}
