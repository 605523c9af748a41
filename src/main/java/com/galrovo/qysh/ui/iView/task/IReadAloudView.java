/*
 * Declares no members of its own beyond those inherited from IBaseView.
 */
package com.galrovo.qysh.ui.iView.task;

import com.galrovo.qysh.base.IBaseView;

public interface IReadAloudView extends IBaseView {
}
