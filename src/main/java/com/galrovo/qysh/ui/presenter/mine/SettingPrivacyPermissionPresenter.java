/*
 * Presenter for the privacy-permission settings screen. It only hands its context and view to
 * BasePresenter and adds no requests or logic of its own.
 */
package com.galrovo.qysh.ui.presenter.mine;

import android.content.Context;

import com.galrovo.qysh.base.BasePresenter;
import com.galrovo.qysh.ui.iView.mine.ISettingPrivacyPermissionView;

public class SettingPrivacyPermissionPresenter extends BasePresenter<ISettingPrivacyPermissionView> {
    public SettingPrivacyPermissionPresenter(Context context, ISettingPrivacyPermissionView iView) {
        super(context, iView);
    }

}
