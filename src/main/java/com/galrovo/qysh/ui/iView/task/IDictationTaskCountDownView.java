/*
 * Adds no members, so IBaseView alone defines what implementers must provide.
 */
package com.galrovo.qysh.ui.iView.task;

import com.galrovo.qysh.base.IBaseView;

public interface IDictationTaskCountDownView extends IBaseView {
}
