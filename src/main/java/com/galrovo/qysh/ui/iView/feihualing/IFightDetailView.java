/*
 * Declares one callback that receives a GameBattleInfoBean, with the same signature
 * IFeihualingFightView declares.
 */
package com.galrovo.qysh.ui.iView.feihualing;

import com.galrovo.qysh.base.IBaseView;
import com.galrovo.qysh.bean.GameBattleInfoBean;

public interface IFightDetailView extends IBaseView {
    void showGameBattleInfoData(GameBattleInfoBean data);
}
