/*
 * Shows another user's profile header data and lets the current user follow them. homepageInfo
 * requests the profile on the IO scheduler and passes non-null data to the view on the main thread
 * when the code is "0". After a successful follow, addFollow posts "FOLLOW_ADD" on RxBus for other
 * subscribers and then calls homepageInfo again, so the view is given fresh profile data.
 */
package com.galrovo.qysh.ui.presenter.mine;

import android.content.Context;

import com.galrovo.qysh.base.BasePresenter;
import com.galrovo.qysh.bean.HomepageInfoBean;
import com.galrovo.qysh.bean.base.BaseObjectModel;
import com.galrovo.qysh.net.BaseSubscriber;
import com.galrovo.qysh.net.NetWorkClient;
import com.galrovo.qysh.ui.iView.mine.IPersonalHomepageView;
import com.galrovo.qysh.utils.RxBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PersonalHomepagePresenter extends BasePresenter<IPersonalHomepageView> {

    public PersonalHomepagePresenter(Context context, IPersonalHomepageView iView) {
        super(context, iView);
    }

    /**
     * 关注
     */
    public void addFollow(String userId) {
        // userId is captured by the callback so the same user's profile can be reloaded after the
        // follow.
        NetWorkClient.getInstance().addFollow(userId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel>(context) {
                    @Override
                    public void onNext(BaseObjectModel model) {
                        super.onNext(model);
                        // Any code other than "0" neither posts the event nor reloads the profile.
                        if (model.code.equals("0")) {
                            // 请求成功
                            RxBus.getInstance().post("FOLLOW_ADD");
                            // 重新请求数据
                            homepageInfo(userId);
                        }
                    }
                });
    }

    /**
     * 个人主页信息
     */
    public void homepageInfo(String userId) {
        NetWorkClient.getInstance().homepageInfo(userId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<HomepageInfoBean>>(context) {
                    @Override
                    public void onNext(BaseObjectModel<HomepageInfoBean> model) {
                        super.onNext(model);
                        if (model.code.equals("0")) {
                            // 请求成功,设置数据
                            if (model.getData() != null) {
                                view.showHomepageInfoData(model.getData());
                            }
                        }
                    }
                });
    }

}
