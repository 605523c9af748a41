/*
 * An empty extension of IBaseView that declares no callbacks of its own.
 */
package com.galrovo.qysh.ui.iView.task;

import com.galrovo.qysh.base.IBaseView;

public interface IDictationTaskTextView extends IBaseView {
}
