/*
 * Settings screen view contract that adds a cache display callback and a push-switch callback to
 * IBaseView.
 */
package com.galrovo.qysh.ui.iView.mine;

import com.galrovo.qysh.base.IBaseView;

public interface ISettingView extends IBaseView {

    //显示缓存
    void showCache(String cache);

    //消息推送开关
    void showMessagePushSwitch();
}
