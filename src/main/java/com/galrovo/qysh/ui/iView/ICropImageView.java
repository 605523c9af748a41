/*
 * View contract for image cropping that adds no methods to the base view.
 */
package com.galrovo.qysh.ui.iView;

import com.galrovo.qysh.base.IBaseView;

public interface ICropImageView extends IBaseView {

}
