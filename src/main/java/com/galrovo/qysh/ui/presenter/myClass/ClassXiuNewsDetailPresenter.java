/*
 * Backs a post detail screen: it loads one circle-show post, its gift list and its
 * recommendations, and sends comment, like, follow and gift actions for that post. Each method
 * sends one NetWorkClient request on an IO thread, handles the reply on the Android main thread,
 * and calls the view only when the reply code is "0". No method overrides onError, so a failure
 * reaches only the base subscriber and the view receives no callback. addFollow is the only method
 * that chains requests: a successful follow calls getCircleShowDetail, and the view receives the
 * post again through showCircleDetail.
 */
package com.galrovo.qysh.ui.presenter.myClass;

import android.content.Context;

import com.galrovo.qysh.base.BasePresenter;
import com.galrovo.qysh.bean.CircleShowListBean;
import com.galrovo.qysh.bean.DynamicRecommendBean;
import com.galrovo.qysh.bean.PresentBean;
import com.galrovo.qysh.bean.base.BaseListModel;
import com.galrovo.qysh.bean.base.BaseObjectModel;
import com.galrovo.qysh.net.BaseSubscriber;
import com.galrovo.qysh.net.NetWorkClient;
import com.galrovo.qysh.ui.iView.myClass.IClassXiuNewsDetailView;

import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ClassXiuNewsDetailPresenter extends BasePresenter<IClassXiuNewsDetailView> {


    public ClassXiuNewsDetailPresenter(Context cxt, IClassXiuNewsDetailView view) {
        super(cxt, view);
    }


    /**
     * 动态详情
     */
    public void getCircleShowDetail(String id) {
        NetWorkClient.getInstance().getCircleShowDetail(id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<CircleShowListBean>>(context) {

                    @Override
                    public void onNext(BaseObjectModel<CircleShowListBean> circleShowDetailBeanBaseModel) {
                        super.onNext(circleShowDetailBeanBaseModel);
                        // A "0" code alone is not enough. The payload must also be non-null,
                        // otherwise showCircleDetail is never called and the screen is left as it
                        // was.
                        if (circleShowDetailBeanBaseModel.code.equals("0")) {
                            if (circleShowDetailBeanBaseModel.getData() != null) {
                                view.showCircleDetail(circleShowDetailBeanBaseModel.getData());
                            }
                        }
                    }
                });
    }

    /**
     * 添加评论
     */
    public void addCircleShowComment(String circleShowId, final String content) {

        NetWorkClient.getInstance().addCircleShowComment(circleShowId, content)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel>(context) {
                    @Override
                    public void onNext(BaseObjectModel baseObjectModel) {
                        super.onNext(baseObjectModel);
                        if (baseObjectModel.code.equals("0")) {
                            // The view receives the text the caller submitted, not anything read
                            // from the reply, so the shown comment is exactly the input.
                            view.showDoComment(content);
                        }
                    }
                });
    }

    /**
     * 点赞
     */
    public void addCircleShowGood(String circleShowId) {

        NetWorkClient.getInstance().addCircleShowGood(circleShowId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel>(context) {
                    @Override
                    public void onNext(BaseObjectModel baseObjectModel) {
                        super.onNext(baseObjectModel);
                        if (baseObjectModel.code.equals("0")) {
                            // showGood receives no data from the reply. The view alone decides how
                            // the like is reflected, for example in a count it already holds.
                            view.showGood();
                        }
                    }
                });
    }


    /**
     * 礼物列表
     */
    public void getGiftList() {
        NetWorkClient.getInstance().getGiftList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseListModel<PresentBean>>(context) {

                    @Override
                    public void onNext(BaseListModel<PresentBean> baseListModel) {
                        super.onNext(baseListModel);
                        // The gift list reaches the view only when the code is "0" and the list is
                        // non-null and non-empty. An empty list produces no view call at all.
                        if (baseListModel.code.equals("0") && baseListModel.getList() != null
                                && baseListModel.getList().size() > 0) {
                            view.showGiftList(baseListModel.getList());
                        }
                    }
                });
    }


    /**
     * 关注用户
     *
     * @param circleShowId 动态id
     * @param followUserId 被关注人id
     */
    public void addFollow(String circleShowId, String followUserId) {

        // Only followUserId is sent to the server. circleShowId is held by the callback and used
        // to reload the post after success.
        NetWorkClient.getInstance().addFollow(followUserId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel>(context) {

                    @Override
                    public void onNext(BaseObjectModel baseListModel) {
                        super.onNext(baseListModel);
                        if (baseListModel.code.equals("0")) {
                            // This starts a second request. Its result reaches the view through
                            // getCircleShowDetail's own subscriber, not through this callback.
                            getCircleShowDetail(circleShowId);
                        }
                    }
                });
    }


    /**
     * 打赏
     * @param circleShowId 动态id
     * @param giftId 礼物id
     */
    public void addCircleShowGift(String circleShowId, String giftId, final int gifts) {

        // The values 2 and 1 after giftId are fixed for every call. The caller's gifts count is
        // not sent, and it goes to view.addCircleShowGift only after a "0" reply.
        NetWorkClient.getInstance().addCircleShowGift(circleShowId, giftId, 2, 1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel>(context) {

                    @Override
                    public void onNext(BaseObjectModel baseListModel) {
                        super.onNext(baseListModel);
                        if (baseListModel.code.equals("0")) {
                            view.addCircleShowGift(gifts);
                        }
                    }
                });

    }


    /**
     * 详情，推荐
     *
     * @param circleShowId 动态id
     */
    public void getDynamicRecommend(String circleShowId) {
        NetWorkClient.getInstance().getDynamicRecommend(circleShowId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseListModel<DynamicRecommendBean>>(context) {

                    @Override
                    public void onNext(BaseListModel<DynamicRecommendBean> dynamicRecommendBeanBaseListModel) {
                        super.onNext(dynamicRecommendBeanBaseListModel);
                        if (dynamicRecommendBeanBaseListModel.code.equals("0")) {
                            // Unlike getGiftList, a null or empty recommendation list still calls
                            // the view, with a new empty list. So every "0" reply gives the view a
                            // list to show.
                            if (dynamicRecommendBeanBaseListModel.getList() != null && dynamicRecommendBeanBaseListModel.getList().size() > 0) {
                                view.showDynamicRecommendBeanList(dynamicRecommendBeanBaseListModel.getList());
                            } else {
                                view.showDynamicRecommendBeanList(new ArrayList<DynamicRecommendBean>());
                            }
                        }
                    }
                });

    }
}
