/*
 * Declares two callbacks: one delivers a GameBattleInfoBean, and the other takes no arguments and
 * is named for a successful answer send.
 */
package com.galrovo.qysh.ui.iView.feihualing;

import com.galrovo.qysh.base.IBaseView;
import com.galrovo.qysh.bean.GameBattleInfoBean;

public interface IFeihualingFightView extends IBaseView {

    void showGameBattleInfoData(GameBattleInfoBean data);

    void sendAnswerSuccess();
}
