/*
 * Callbacks to display one home count bean and to end a refresh in progress.
 */
package com.galrovo.qysh.ui.iView.accumulat;

import com.galrovo.qysh.base.IBaseView;
import com.galrovo.qysh.bean.AccumulatHomeCountBean;

public interface IAccumulatedFView extends IBaseView {

    void showAccumulatHomeCount(AccumulatHomeCountBean bean);

    void finishRefresh();
}
