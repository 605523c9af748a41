/*
 * Extends IBaseView with one argument-free callback named showUserInfo.
 */
package com.galrovo.qysh.ui.iView.mine;

import com.galrovo.qysh.base.IBaseView;

public interface IPersonalDataView extends IBaseView {

    void showUserInfo();
}
