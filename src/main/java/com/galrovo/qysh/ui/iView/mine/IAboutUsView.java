/*
 * Extends IBaseView with a callback for an UpdateVersionBean and three callbacks that each take a
 * PrivacyPolicyBean; the method invoked, not the bean type, tells the implementer which result
 * arrived.
 */
package com.galrovo.qysh.ui.iView.mine;

import com.galrovo.qysh.base.IBaseView;
import com.galrovo.qysh.bean.PrivacyPolicyBean;
import com.galrovo.qysh.bean.UpdateVersionBean;

public interface IAboutUsView extends IBaseView {

    void showUpdateVersion(UpdateVersionBean updateVersionBean);

    void showService(PrivacyPolicyBean privacyPolicyBean);

    void showUserPolicy(PrivacyPolicyBean privacyPolicyBean);

    void showPrivacyPolicy(PrivacyPolicyBean privacyPolicyBean);
}
