/*
 * Declares one callback that receives a GameMatchingBean, matching the method in IRankFriendsView
 * exactly.
 */
package com.galrovo.qysh.ui.iView.feihualing;

import com.galrovo.qysh.base.IBaseView;
import com.galrovo.qysh.bean.GameMatchingBean;

public interface IRankRandomMatchingView extends IBaseView {
    void showGameMatchingData(GameMatchingBean data);
}
