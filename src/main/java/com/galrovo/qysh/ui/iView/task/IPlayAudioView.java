/*
 * An empty IBaseView extension with no callbacks of its own.
 */
package com.galrovo.qysh.ui.iView.task;

import com.galrovo.qysh.base.IBaseView;

public interface IPlayAudioView extends IBaseView {
}
