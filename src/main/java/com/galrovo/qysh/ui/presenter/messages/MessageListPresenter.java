/*
 * Loads a page of news for one message category, marks a single news item as read, and sets the
 * screen title for a category type. Both network calls use the same flow: the request runs on IO,
 * the result arrives on the main thread, and the view is called only when the response code is
 * "0". setTitle does no I/O. It maps a type string to a string resource and writes it into the
 * TextView the caller supplies.
 */
package com.galrovo.qysh.ui.presenter.messages;

import android.content.Context;
import android.widget.TextView;

import com.galrovo.qysh.R;
import com.galrovo.qysh.base.BasePresenter;
import com.galrovo.qysh.bean.MessageListBean;
import com.galrovo.qysh.bean.base.BaseObjectModel;
import com.galrovo.qysh.net.BaseSubscriber;
import com.galrovo.qysh.net.NetWorkClient;
import com.galrovo.qysh.ui.iView.messages.IMessageListView;
import com.galrovo.qysh.utils.MessageCenterTypes;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MessageListPresenter extends BasePresenter<IMessageListView> {
    public MessageListPresenter(Context context, IMessageListView view) {
        super(context, view);
    }

    /**
     * 查询新闻列表
     *
     * @param page     页码
     * @param pageSize 每页条数
     * @param type     类型
     */
    public void getNewsList(Integer page, Integer pageSize, Integer type) {
        // page, pageSize and type go to the client unchanged. The presenter does not check ranges
        // or values.
        NetWorkClient.getInstance().newsList(page, pageSize, type)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<MessageListBean>>(context) {
                    @Override
                    public void onNext(BaseObjectModel<MessageListBean> messageListBeanBaseObjectModel) {
                        super.onNext(messageListBeanBaseObjectModel);
                        if (messageListBeanBaseObjectModel.code.equals("0")) {
                            // The data object goes to the view without a null check, so the view
                            // must accept whatever the server puts in data.
                            view.getNewsList(messageListBeanBaseObjectModel.getData());
                        }
                    }
                });
    }

    /**
     * 已读新闻
     *
     * @param newsId
     */
    public void newsRead(Integer newsId) {
        NetWorkClient.getInstance().newsRead(newsId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<String>>(context) {
                    @Override
                    public void onNext(BaseObjectModel<String> stringBaseObjectModel) {
                        super.onNext(stringBaseObjectModel);
                        if (stringBaseObjectModel.code.equals("0")) {
                            // Only the fact of success is reported. The String payload of the
                            // response is not used.
                            view.showNewsRead();
                        }
                    }
                });
    }

    /**
     * 设置title
     *
     * @param type
     * @param tvTitle
     */
    public void setTitle(String type, TextView tvTitle) {
        String title;
        // type is compared with each MessageCenterTypes entry's getType() in turn, and the first
        // match wins. type must be non-null because equals is called on it.
        if (type.equals(MessageCenterTypes.TASK.getType())) {
            title = context.getString(R.string.message_center_task_text);
        } else if (type.equals(MessageCenterTypes.SYSTEM.getType())) {
            title = context.getString(R.string.message_center_system_text);
        } else if (type.equals(MessageCenterTypes.CLASS.getType())) {
            title = context.getString(R.string.message_center_class_text);
        } else if (type.equals(MessageCenterTypes.PRESENT.getType())) {
            title = context.getString(R.string.message_center_present_text);
        } else if (type.equals(MessageCenterTypes.COMMENT.getType())) {
            title = context.getString(R.string.message_center_comment_text);
        } else if (type.equals(MessageCenterTypes.PRAISE.getType())) {
            title = context.getString(R.string.message_center_praise_text);
        } else {
            // A type matching none of the six entries gives an empty title, so the TextView is
            // cleared rather than keeping any earlier text.
            title = "";
        }
        tvTitle.setText(title);
    }
}
