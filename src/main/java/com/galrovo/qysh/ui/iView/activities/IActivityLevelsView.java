/*
 * Callback that delivers one activity levels list bean to the view.
 */
package com.galrovo.qysh.ui.iView.activities;

import com.galrovo.qysh.base.IBaseView;
import com.galrovo.qysh.bean.ActivityLevelsListBean;

public interface IActivityLevelsView extends IBaseView {

    void showActivityLevelsList(ActivityLevelsListBean bean);

}
