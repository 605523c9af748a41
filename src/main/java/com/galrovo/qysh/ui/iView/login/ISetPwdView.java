/*
 * Declares nothing beyond IBaseView, which is all an implementer must provide.
 */
package com.galrovo.qysh.ui.iView.login;

import com.galrovo.qysh.base.IBaseView;

public interface ISetPwdView extends IBaseView {

}
