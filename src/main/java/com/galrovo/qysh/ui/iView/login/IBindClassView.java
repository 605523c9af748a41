/*
 * Extends IBaseView with callbacks for a ClassInfoBean result, a String failure message and a
 * String scan value.
 */
package com.galrovo.qysh.ui.iView.login;

import com.galrovo.qysh.base.IBaseView;
import com.galrovo.qysh.bean.ClassInfoBean;

public interface IBindClassView extends IBaseView {

    void showSearchResult(ClassInfoBean classInfoBean);

    void showSearchFailed(String message);

    void showScanNum(String scanId);
}
