/*
 * Declares stage-list, energy and submit callbacks like IIdiomsLianView, but here the energy
 * callback carries a count string instead of a boolean. The last callback delivers a
 * TermsBangListBean.
 */
package com.galrovo.qysh.ui.iView.games;

import com.galrovo.qysh.base.IBaseView;
import com.galrovo.qysh.bean.GameEnergyBean;
import com.galrovo.qysh.bean.TermsBangListBean;
import com.galrovo.qysh.bean.TermsIdiomsStagesBean;

public interface ITermsBangView extends IBaseView {
    void showGameLevelList(TermsIdiomsStagesBean data);

    void showGameLevelNumber(GameEnergyBean data, String count);

    void showGameLevelSubmit(String code);

    void showGameCollisionGet(TermsBangListBean data);
}
