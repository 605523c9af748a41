/*
 * Extends IBaseView with an argument-free showNewsRead signal and a callback receiving one
 * MessageListBean.
 */
package com.galrovo.qysh.ui.iView.messages;

import com.galrovo.qysh.base.IBaseView;
import com.galrovo.qysh.bean.MessageListBean;

public interface IMessageListView extends IBaseView {

    void showNewsRead();

    void getNewsList(MessageListBean messageListBean);
}
