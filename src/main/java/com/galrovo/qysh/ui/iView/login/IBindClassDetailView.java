/*
 * Adds no methods, so implementers need satisfy only IBaseView.
 */
package com.galrovo.qysh.ui.iView.login;

import com.galrovo.qysh.base.IBaseView;

public interface IBindClassDetailView extends IBaseView {

}
