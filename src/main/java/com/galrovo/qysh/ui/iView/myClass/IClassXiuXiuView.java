/*
 * An empty view contract, so implementers need to provide only what IBaseView requires.
 */
package com.galrovo.qysh.ui.iView.myClass;

import com.galrovo.qysh.base.IBaseView;

public interface IClassXiuXiuView extends IBaseView {

}
