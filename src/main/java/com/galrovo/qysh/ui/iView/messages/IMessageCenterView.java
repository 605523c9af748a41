/*
 * Extends IBaseView with one void callback, so getMessage receives rather than returns a list of
 * MessageCenterBean.
 */
package com.galrovo.qysh.ui.iView.messages;

import com.galrovo.qysh.base.IBaseView;
import com.galrovo.qysh.bean.MessageCenterBean;

import java.util.List;

public interface IMessageCenterView extends IBaseView {

    void getMessage(List<MessageCenterBean> messageCenterBeanList);
}
