/*
 * Loads the share list requested with argument 1 and refreshes the saved user info. The two
 * requests do not depend on each other and can be issued in any order. Each runs on the io
 * scheduler, is handled on the main thread, and reacts only to response code "0". The list is
 * passed to the view, while the user info is only saved through UserManager.
 */
package com.galrovo.qysh.ui.presenter.home.collection;

import android.content.Context;

import com.galrovo.qysh.base.BasePresenter;
import com.galrovo.qysh.bean.CollectionShareListBean;
import com.galrovo.qysh.bean.UserInfoBean;
import com.galrovo.qysh.bean.base.BaseListModel;
import com.galrovo.qysh.bean.base.BaseObjectModel;
import com.galrovo.qysh.net.BaseSubscriber;
import com.galrovo.qysh.net.NetWorkClient;
import com.galrovo.qysh.ui.iView.home.collection.ICollectionBookShareMusicView;
import com.galrovo.qysh.utils.UserManager;

import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CollectionBookShareMusicPresenter extends BasePresenter<ICollectionBookShareMusicView> {


    public CollectionBookShareMusicPresenter(Context context, ICollectionBookShareMusicView view) {
        super(context, view);
    }

    public void collectionShareList() {
        // Identical to the request in CollectionBookShareModelPresenter except for the fixed
        // argument, which is 1 here and 2 there.
        NetWorkClient.getInstance().collectionShareList(1)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseListModel<CollectionShareListBean>>(context) {
                    @Override
                    public void onNext(BaseListModel<CollectionShareListBean> value) {
                        super.onNext(value);
                        if (value.code.equals("0")) {
                            // When the server list is null or empty, the view is given a new empty
                            // list instead, so it always gets a list on success.
                            if (value.getList() != null && value.getList().size() > 0) {
                                view.showCollectionShareList(value.getList());
                            } else {
                                view.showCollectionShareList(new ArrayList<>());
                            }
                        }
                    }
                });
    }


    /**
     * The view is never updated from this call. Code "0" with non-null data replaces the user info
     * held by UserManager; any other outcome keeps the previous info.
     */
    public void getUserInfo() {
        NetWorkClient.getInstance().getUserInfo()
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<UserInfoBean>>(context) {
                    @Override
                    public void onNext(BaseObjectModel<UserInfoBean> value) {
                        super.onNext(value);
                        if (value.code.equals("0")) {
                            if (value.getData() != null) {
                                UserInfoBean bean = value.getData();
                                UserManager.getIns().saveUserInfo(bean);

                            }

                        }
                    }
                });
    }

}
