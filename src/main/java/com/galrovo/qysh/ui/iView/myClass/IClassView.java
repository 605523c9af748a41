/*
 * Declares no members of its own, so an implementer only has to satisfy IBaseView.
 */
package com.galrovo.qysh.ui.iView.myClass;

import com.galrovo.qysh.base.IBaseView;

public interface IClassView extends IBaseView {

}
