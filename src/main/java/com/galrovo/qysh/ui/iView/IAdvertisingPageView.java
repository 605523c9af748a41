/*
 * Declares one view callback for an advertising page that receives an integer time value.
 */
package com.galrovo.qysh.ui.iView;

import com.galrovo.qysh.base.IBaseView;

public interface IAdvertisingPageView extends IBaseView {

    void showCodeTime(int time);

}
