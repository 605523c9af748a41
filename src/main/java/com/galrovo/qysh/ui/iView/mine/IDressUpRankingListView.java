/*
 * Extends IBaseView with one DressUpRankBean callback, the same signature IDressUpClassRankingView
 * declares.
 */
package com.galrovo.qysh.ui.iView.mine;

import com.galrovo.qysh.base.IBaseView;
import com.galrovo.qysh.bean.DressUpRankBean;

public interface IDressUpRankingListView extends IBaseView {

    void showDressUpRank(DressUpRankBean dressUpRankBean);
}
