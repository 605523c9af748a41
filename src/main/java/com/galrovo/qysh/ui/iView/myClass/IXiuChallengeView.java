/*
 * View contract with a single callback that receives the ChallengeContentBean to show.
 */
package com.galrovo.qysh.ui.iView.myClass;

import com.galrovo.qysh.base.IBaseView;
import com.galrovo.qysh.bean.ChallengeContentBean;

public interface IXiuChallengeView extends IBaseView {
    void showChallengeContentData(ChallengeContentBean resultBean);
}
