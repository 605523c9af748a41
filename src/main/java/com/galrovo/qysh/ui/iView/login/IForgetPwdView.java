/*
 * Extends IBaseView with callbacks taking a String code and an int second count.
 */
package com.galrovo.qysh.ui.iView.login;

import com.galrovo.qysh.base.IBaseView;

public interface IForgetPwdView extends IBaseView {

    void showCode(String code);

    void showCodeTime(int second);
}
