/*
 * An empty view contract with only IBaseView's members.
 */
package com.galrovo.qysh.ui.iView.task;

import com.galrovo.qysh.base.IBaseView;

public interface IReciteTaskView extends IBaseView {
}
