/*
 * Declares no callbacks of its own, only what IBaseView inherits.
 */
package com.galrovo.qysh.ui.iView.task;

import com.galrovo.qysh.base.IBaseView;

public interface ITaskGradedView extends IBaseView {
}
