/*
 * Declares one callback that receives a GameLevelListBean and adds nothing else to IBaseView.
 */
package com.galrovo.qysh.ui.iView.feihualing;

import com.galrovo.qysh.base.IBaseView;
import com.galrovo.qysh.bean.GameLevelListBean;

public interface IFeihualingLevelsListView extends IBaseView{
    void showGameLevelListData(GameLevelListBean data);
}
