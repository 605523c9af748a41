/*
 * Declares a callback that receives a GameReadyBean, and an isReady callback that carries no data.
 */
package com.galrovo.qysh.ui.iView.feihualing;

import com.galrovo.qysh.base.IBaseView;
import com.galrovo.qysh.bean.GameReadyBean;

public interface IRankFriendsPrepareView extends IBaseView {
    void showGameReadyData(GameReadyBean data);

    void isReady();
}
