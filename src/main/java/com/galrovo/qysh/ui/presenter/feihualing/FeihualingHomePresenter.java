/*
 * Loads what the mode's home screen needs: its summary data, a paged list of past battles, the
 * rule text and the result of a chosen battle. Each call goes through NetWorkClient on the io
 * scheduler, and its reply is handled on the main thread and acted on only for code "0". The
 * record list uses the size field as its page size and uses pageNum to choose between refresh and
 * load-more callbacks on IFeihualingHomeView. The rule and result calls open WebActivity and
 * FightDetailActivity directly instead of going through the view.
 */
package com.galrovo.qysh.ui.presenter.feihualing;

import android.content.Context;

import com.galrovo.qysh.base.BasePresenter;
import com.galrovo.qysh.bean.BattleResultBean;
import com.galrovo.qysh.bean.FlyingFlowersHomeDataBean;
import com.galrovo.qysh.bean.FlyingFlowersHomeRecordListBean;
import com.galrovo.qysh.bean.PrivacyPolicyBean;
import com.galrovo.qysh.bean.base.BaseListDataModel;
import com.galrovo.qysh.bean.base.BaseObjectModel;
import com.galrovo.qysh.net.BaseSubscriber;
import com.galrovo.qysh.net.NetWorkClient;
import com.galrovo.qysh.ui.activity.WebActivity;
import com.galrovo.qysh.ui.activity.feihualing.FightDetailActivity;
import com.galrovo.qysh.ui.iView.feihualing.IFeihualingHomeView;

import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FeihualingHomePresenter extends BasePresenter<IFeihualingHomeView> {

    /**
     * Page size sent with every getFlyingFlowersRecordList request. It is public and read at each
     * call, so a change takes effect on the next page fetched.
     */
    public int size = 10;

    public FeihualingHomePresenter(Context context, IFeihualingHomeView view) {
        super(context, view);
    }


    /**
     * @describe:获取飞花令首页数据
     */
    public void getFlyingFlowersHomeData() {
        NetWorkClient.getInstance().getFlyingFlowersHomeData()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<FlyingFlowersHomeDataBean>>(context) {
                    @Override
                    public void onNext(BaseObjectModel<FlyingFlowersHomeDataBean> model) {
                        super.onNext(model);
                        if (model.code.equals("0")) {
                            if (model.getData() != null) {
                                view.showFlyingFlowersHomeData(model.getData());
                            }
                        }
                    }
                });
    }

    /**
     * @describe:获取飞花令首页对战记录
     */
    public void getFlyingFlowersRecordList(int pageNum) {
        // pageNum 1 is treated as a refresh and any larger number as a load-more. For example,
        // with size 10, page 3 asks for the third batch of ten.
        NetWorkClient.getInstance().getFlyingFlowersRecordList(pageNum,size)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<BaseListDataModel<FlyingFlowersHomeRecordListBean>>>(context) {

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // On failure, a page above 1 ends the load-more indicator; any other page,
                        // including 1, ends the refresh indicator.
                        if(pageNum>1){
                            view.finishLoadMore();
                        }else {
                            view.finishRefresh();
                        }
                    }

                    @Override
                    public void onNext(BaseObjectModel<BaseListDataModel<FlyingFlowersHomeRecordListBean>> model) {
                        super.onNext(model);
                        // The refresh indicator for page 1 is ended before the code is checked, so
                        // it stops even when the server reports an error.
                        if(pageNum==1){
                            view.finishRefresh();
                        }

                        if (model.code.equals("0")&&model!=null) {

                            // For example, page 1 with 10 records shows them. Page 3 with no
                            // records calls showNoMoreData, and page 1 with no records shows an
                            // empty list and then the empty view.
                            if (model.getData().getRecords() != null && model.getData().getRecords().size() > 0) {
                                if(pageNum>1){
                                    view.finishLoadMore();
                                }
                                view.showHomeRecordList(model.getData().getRecords());
                            } else {
                                if(pageNum>1){
                                    view.showNoMoreData();
                                }else {
                                    // The view is handed an empty list before showEmptyView, so an
                                    // empty first page still reaches it as a list update, just as
                                    // a full page does.
                                    view.showHomeRecordList(new ArrayList<>());
                                    view.showEmptyView();
                                }
                            }

                        }
                    }
                });
    }
    /**
     * @describe:获取规则说明
     */
    public void getGameRule() {
        // On success, opens WebActivity titled "规则说明" with the server's content; the final
        // argument is passed as false.
        NetWorkClient.getInstance().getGameRule()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<PrivacyPolicyBean>>(context) {
                    @Override
                    public void onNext(BaseObjectModel<PrivacyPolicyBean> model) {
                        super.onNext(model);
                        if (model.code.equals("0")) {
                            if (model.getData() != null) {
                                PrivacyPolicyBean data = model.getData();
                                WebActivity.startWebActivity(FeihualingHomePresenter.this.context,
                                        "规则说明", data.getContent(), false);
                            }
                        }
                    }
                });
    }





    /**
     * @describe:结果回显
     */
    public void getBattleResult(String fightId, int mode) {
        // Fetches the result of the chosen fight and opens FightDetailActivity with it. Nothing
        // opens if the code is not "0" or the data is null.
        NetWorkClient.getInstance().getBattleResult(fightId, mode)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<BattleResultBean>>(context) {
                    @Override
                    public void onNext(BaseObjectModel<BattleResultBean> model) {
                        super.onNext(model);
                        if (model.code.equals("0")) {
                            if (model.getData() != null) {
                                BattleResultBean data = model.getData();
                                FightDetailActivity.startFightDetailActivity(FeihualingHomePresenter.this.context, mode, fightId,data);
                            }
                        }
                    }
                });
    }
}
