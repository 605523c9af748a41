/*
 * Declares no members, so only IBaseView's contract applies to implementers.
 */
package com.galrovo.qysh.ui.iView.task;

import com.galrovo.qysh.base.IBaseView;

public interface IOriginalContrastView extends IBaseView {
}
