/*
 * Declares one callback that delivers a StartGameDataBean; IRankMatchingWordDetailView takes the
 * same bean type under another method name.
 */
package com.galrovo.qysh.ui.iView.feihualing;

import com.galrovo.qysh.base.IBaseView;
import com.galrovo.qysh.bean.StartGameDataBean;

public interface IFeihualingLevelsWordsDetailView extends IBaseView {
    void showStartGameData(StartGameDataBean data);
}
