/*
 * Adds no methods, so implementers need satisfy only IBaseView.
 */
package com.galrovo.qysh.ui.iView.mine;

import com.galrovo.qysh.base.IBaseView;

public interface ISettingPrivacyPermissionView extends IBaseView {

}
