/*
 * Declares nothing beyond what it inherits from IBaseView.
 */
package com.galrovo.qysh.ui.iView.task;

import com.galrovo.qysh.base.IBaseView;

public interface IDictationWritePlayAudioView extends IBaseView {
}
