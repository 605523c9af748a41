/*
 * Declares one callback that receives a GameMatchingBean; IRankRandomMatchingView declares an
 * identical method.
 */
package com.galrovo.qysh.ui.iView.feihualing;

import com.galrovo.qysh.base.IBaseView;
import com.galrovo.qysh.bean.GameMatchingBean;

public interface IRankFriendsView extends IBaseView {
    void showGameMatchingData(GameMatchingBean data);
}
