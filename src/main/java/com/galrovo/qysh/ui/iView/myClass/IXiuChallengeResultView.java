/*
 * View contract with a single callback that receives one ChallengeResultBean.
 */
package com.galrovo.qysh.ui.iView.myClass;

import com.galrovo.qysh.base.IBaseView;
import com.galrovo.qysh.bean.ChallengeResultBean;

public interface IXiuChallengeResultView extends IBaseView {
    void showChallengeResult(ChallengeResultBean accumulationSuccessBean);
}
