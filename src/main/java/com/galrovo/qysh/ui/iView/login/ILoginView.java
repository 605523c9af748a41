/*
 * Extends IBaseView with callbacks for a String code, an int time, a String scan number and two
 * PrivacyPolicyBean results kept as separate methods.
 */
package com.galrovo.qysh.ui.iView.login;

import com.galrovo.qysh.base.IBaseView;
import com.galrovo.qysh.bean.PrivacyPolicyBean;

public interface ILoginView extends IBaseView {

    void showCode(String code);

    void showCodeTime(int time);

    void showUserPolicy(PrivacyPolicyBean privacyPolicyBean);

    void showPrivacyPolicy(PrivacyPolicyBean privacyPolicyBean);

    void showScanNum(String scanNum);
}
