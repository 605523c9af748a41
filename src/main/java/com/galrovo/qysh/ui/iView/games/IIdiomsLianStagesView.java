/*
 * Declares two callbacks, each pairing a bean with a boolean: stage list data with isFirst, and
 * energy data with isTestFirst. IIdiomsLianView declares the same method names, but its level-list
 * callback has no flag.
 */
package com.galrovo.qysh.ui.iView.games;

import com.galrovo.qysh.base.IBaseView;
import com.galrovo.qysh.bean.GameEnergyBean;
import com.galrovo.qysh.bean.TermsIdiomsStagesBean;

public interface IIdiomsLianStagesView extends IBaseView{
    void showGameLevelList(TermsIdiomsStagesBean stagesBean,boolean isFirst);

    void showGameLevelNumber(GameEnergyBean energyBean,boolean isTestFirst);
}
