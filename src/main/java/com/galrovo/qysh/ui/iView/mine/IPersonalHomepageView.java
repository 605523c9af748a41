/*
 * Extends IBaseView with one callback through which an implementer receives a HomepageInfoBean.
 */
package com.galrovo.qysh.ui.iView.mine;

import com.galrovo.qysh.base.IBaseView;
import com.galrovo.qysh.bean.HomepageInfoBean;

public interface IPersonalHomepageView extends IBaseView {

    void showHomepageInfoData(HomepageInfoBean homepageInfoBean);
}
