/*
 * Adds nothing to IBaseView and declares no callbacks.
 */
package com.galrovo.qysh.ui.iView.task;

import com.galrovo.qysh.base.IBaseView;

public interface IPrepareDictationTaskView extends IBaseView {
}
