/*
 * View callbacks for the main screen: showing version update data, selecting a tab by index, and
 * showing the tab selection.
 */
package com.galrovo.qysh.ui.iView;

import com.galrovo.qysh.base.IBaseView;
import com.galrovo.qysh.bean.UpdateVersionBean;

public interface IMainView extends IBaseView {

    void showUpdateVersion(UpdateVersionBean versionBean);

    void setTabSelectionView(int index);

    void showTabSelection();

}
