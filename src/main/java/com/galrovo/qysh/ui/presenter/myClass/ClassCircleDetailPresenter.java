/*
 * Backs a circle post detail screen: it fetches the post and the available gifts, and it sends a
 * like, a gift or a comment. Each method issues one NetWorkClient request, subscribes on the io
 * scheduler and observes on the Android main thread. Its BaseSubscriber calls exactly one view
 * method, and only when the response code equals "0". No state is kept between calls; values the
 * view needs afterwards, such as the gift count or comment text, are captured from the method
 * arguments. Errors go only to BaseSubscriber's own onError, and no view method is called for
 * them.
 */
package com.galrovo.qysh.ui.presenter.myClass;

import android.content.Context;

import com.galrovo.qysh.base.BasePresenter;
import com.galrovo.qysh.bean.CircleShowListBean;
import com.galrovo.qysh.bean.PresentBean;
import com.galrovo.qysh.bean.base.BaseListModel;
import com.galrovo.qysh.bean.base.BaseObjectModel;
import com.galrovo.qysh.net.BaseSubscriber;
import com.galrovo.qysh.net.NetWorkClient;
import com.galrovo.qysh.ui.iView.myClass.IClassCircleDetailView;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ClassCircleDetailPresenter extends BasePresenter<IClassCircleDetailView> {

    public ClassCircleDetailPresenter(Context context, IClassCircleDetailView view) {
        super(context, view);
    }

    /**
     * The list is forwarded only when it is non-null and has at least one entry. An empty list
     * results in no view call at all.
     */
    public void getGiftList() {
        NetWorkClient.getInstance().getGiftList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseListModel<PresentBean>>(context) {
                    @Override
                    public void onNext(BaseListModel<PresentBean> presentBeanBaseListModel) {
                        super.onNext(presentBeanBaseListModel);
                        if (presentBeanBaseListModel.code.equals("0")) {
                            if (presentBeanBaseListModel.getList() != null
                                    && presentBeanBaseListModel.getList().size() > 0) {
                                view.showGiftList(presentBeanBaseListModel.getList());
                            }
                        }

                    }
                });
    }


    /**
     * A "0" code with null data produces no callback, so the view only ever receives a non-null
     * detail object.
     */
    public void getCircleShowDetail(final String circleId) {
        NetWorkClient.getInstance().getCircleShowDetail(circleId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<CircleShowListBean>>(context) {
                    @Override
                    public void onNext(BaseObjectModel<CircleShowListBean> circleShowListBeanBaseModel) {
                        super.onNext(circleShowListBeanBaseModel);
                        if (circleShowListBeanBaseModel.code.equals("0")) {
                            if (circleShowListBeanBaseModel.getData() != null) {
                                view.showCircleDetail(circleShowListBeanBaseModel.getData());
                            }
                        }

                    }
                });
    }

    /**
     * Nothing beyond the code is read from the response. showGood gets no server data, so the view
     * must update itself locally.
     */
    public void addCircleShowGood(String circleId) {
        NetWorkClient.getInstance().addCircleShowGood(circleId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel>(context) {
                    @Override
                    public void onNext(BaseObjectModel data) {
                        super.onNext(data);
                        if (data.code.equals("0")) {
                            view.showGood();
                        }
                    }
                });
    }

    /**
     * count is not sent in the request. It is captured and handed to view.addCircleShowGift once
     * the server answers with code "0", so the view reflects the amount the caller chose.
     */
    public void addCircleShowGift(final String circleId, String giftId,final int count) {
        NetWorkClient.getInstance().addCircleShowGift(circleId,giftId,2,1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel>(context) {
                    @Override
                    public void onNext(BaseObjectModel data) {
                        super.onNext(data);
                        if (data.code.equals("0")) {
                            view.addCircleShowGift(count);
                        }
                    }
                });
    }

    /**
     * The comment text comes back to the view from the argument, not from the response. This lets
     * the view append it without refetching.
     */
    public void addCircleShowComment(final String circleId, final String content) {
        NetWorkClient.getInstance().addCircleShowComment(circleId,content)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel>(context) {
                    @Override
                    public void onNext(BaseObjectModel data) {
                        super.onNext(data);
                        if (data.code.equals("0")) {
                            view.showDoComment(content);
                        }
                    }
                });
    }

}
