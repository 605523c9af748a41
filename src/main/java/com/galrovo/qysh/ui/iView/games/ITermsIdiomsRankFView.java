/*
 * Pairs a callback that receives a list of TermsIdiomsRankBean entries with an argument-free
 * callback named for the failed case.
 */
package com.galrovo.qysh.ui.iView.games;

import com.galrovo.qysh.base.IBaseView;
import com.galrovo.qysh.bean.TermsIdiomsRankBean;

import java.util.List;

public interface ITermsIdiomsRankFView extends IBaseView{
    void showGameLevelRank(List<TermsIdiomsRankBean> data);

    void showGameLevelRankFailed();
}
