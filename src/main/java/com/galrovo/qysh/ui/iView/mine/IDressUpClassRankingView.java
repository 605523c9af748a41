/*
 * Extends IBaseView with one callback receiving a single DressUpRankBean.
 */
package com.galrovo.qysh.ui.iView.mine;

import com.galrovo.qysh.base.IBaseView;
import com.galrovo.qysh.bean.DressUpRankBean;

public interface IDressUpClassRankingView extends IBaseView {

    void showDressUpRank(DressUpRankBean dressUpRankBean);
}
