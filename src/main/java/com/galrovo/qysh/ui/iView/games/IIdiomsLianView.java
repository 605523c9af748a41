/*
 * Declares callbacks for stage list data and for energy data with an isTestFirst flag. Two submit
 * callbacks each receive only a code string, not a bean. An IdiomsLianBean payload arrives through
 * showGamePopGet.
 */
package com.galrovo.qysh.ui.iView.games;

import com.galrovo.qysh.base.IBaseView;
import com.galrovo.qysh.bean.GameEnergyBean;
import com.galrovo.qysh.bean.IdiomsLianBean;
import com.galrovo.qysh.bean.TermsIdiomsStagesBean;

public interface IIdiomsLianView extends IBaseView {
    void showGameLevelList(TermsIdiomsStagesBean data);

    void showGameLevelNumber(GameEnergyBean data, boolean isTestFirst);

    void showAccSubmit(String energyBeanCode);

    void showGameLevelSubmit(String energyBeanCode);

    void showGamePopGet(IdiomsLianBean data);
}
