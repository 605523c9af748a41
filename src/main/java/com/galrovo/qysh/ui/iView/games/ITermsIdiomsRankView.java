/*
 * Adds no methods to IBaseView; it exists only as a distinct type.
 */
package com.galrovo.qysh.ui.iView.games;

import com.galrovo.qysh.base.IBaseView;

public interface ITermsIdiomsRankView extends IBaseView {
}
