/*
 * Single callback that hands the wrong-book home data to its screen.
 */
package com.galrovo.qysh.ui.iView.wrong;

import com.galrovo.qysh.base.IBaseView;
import com.galrovo.qysh.bean.WrongBookBean;

public interface IWrongBookView extends IBaseView {
    void getWrongBookHome(WrongBookBean bean);
}
