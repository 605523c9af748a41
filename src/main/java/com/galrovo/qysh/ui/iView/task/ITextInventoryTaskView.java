/*
 * An empty view contract that adds nothing to IBaseView.
 */
package com.galrovo.qysh.ui.iView.task;

import com.galrovo.qysh.base.IBaseView;

public interface ITextInventoryTaskView extends IBaseView {
}
