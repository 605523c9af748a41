/*
 * Declares stage-list and energy callbacks without the boolean flags that IIdiomsLianStagesView
 * adds to the same method names.
 */
package com.galrovo.qysh.ui.iView.games;

import com.galrovo.qysh.base.IBaseView;
import com.galrovo.qysh.bean.GameEnergyBean;
import com.galrovo.qysh.bean.TermsIdiomsStagesBean;

public interface ITermsBangStagesView extends IBaseView{
    void showGameLevelList(TermsIdiomsStagesBean data);

    void showGameLevelNumber(GameEnergyBean data);
}
