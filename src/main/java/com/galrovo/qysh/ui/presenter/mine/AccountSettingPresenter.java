/*
 * Handles account deletion and logout for the account settings screen. A successful deletion calls
 * logout, so a deleted account leaves the app the same way as a normal logout. Logout clears the
 * stored login data and user info, starts LoginActivity, and finishes every activity tracked by
 * MyActivityManager.
 */
package com.galrovo.qysh.ui.presenter.mine;

import android.content.Context;

import com.galrovo.qysh.base.BasePresenter;
import com.galrovo.qysh.bean.base.BaseObjectModel;
import com.galrovo.qysh.net.BaseSubscriber;
import com.galrovo.qysh.net.NetWorkClient;
import com.galrovo.qysh.ui.activity.login.LoginActivity;
import com.galrovo.qysh.ui.iView.mine.IAccountSettingView;
import com.galrovo.qysh.utils.MyActivityManager;
import com.galrovo.qysh.utils.UserManager;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AccountSettingPresenter extends BasePresenter<IAccountSettingView> {
    public AccountSettingPresenter(Context context, IAccountSettingView view) {
        super(context, view);
    }

    /**
     * 删除账号
     */
    public void deleteAccount() {
        NetWorkClient.getInstance().deleteAccount()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<String>>(context) {
                    @Override
                    public void onNext(BaseObjectModel<String> stringBaseObjectModel) {
                        super.onNext(stringBaseObjectModel);
                        if (stringBaseObjectModel.code.equals("0")) {
                            // logout sends its own request. Local data is cleared only inside that
                            // request's callbacks, not here.
                            logout();
                        }
                    }
                });
    }

    /**
     * 账号登出
     */
    public void logout() {
        NetWorkClient.getInstance().logout()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel>(context) {
                    @Override
                    public void onError(Throwable e) {
                        //退出
                        UserManager.getIns().clearLoginData();
                        UserManager.getIns().clearUserInfo();
                        startActivity(LoginActivity.class);
                        MyActivityManager.finishAllActivity();
                    }

                    @Override
                    public void onNext(BaseObjectModel baseObjectModel) {
                        super.onNext(baseObjectModel);
                        // A response with a code other than "0" does nothing. The session stays
                        // and the user remains on the current screen.
                        if (baseObjectModel.code.equals("0")) {
                            //退出
                            UserManager.getIns().clearLoginData();
                            UserManager.getIns().clearUserInfo();
                            startActivity(LoginActivity.class);
                            MyActivityManager.finishAllActivity();
                        }
                    }
                });
    }
}
