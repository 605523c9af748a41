/*
 * Adds no methods, so an implementer needs only the members of IBaseView.
 */
package com.galrovo.qysh.ui.iView.feihualing;

import com.galrovo.qysh.base.IBaseView;

public interface IWordsTokenView extends IBaseView {
}
