/*
 * Declares one callback, named showWordDetail, that delivers a StartGameDataBean.
 */
package com.galrovo.qysh.ui.iView.feihualing;

import com.galrovo.qysh.base.IBaseView;
import com.galrovo.qysh.bean.StartGameDataBean;

public interface IRankMatchingWordDetailView extends IBaseView {
    void showWordDetail(StartGameDataBean data);
}
