/*
 * Changes the current user's nickname. updateUserInfo sends the logged-in user's id together with
 * the new nickname on the IO scheduler. On code "0" it posts "REFRESH_MINE" on RxBus so listening
 * screens can reload, then finishes the Activity.
 */
package com.galrovo.qysh.ui.presenter.mine;

import android.app.Activity;
import android.content.Context;

import com.galrovo.qysh.base.BasePresenter;
import com.galrovo.qysh.bean.base.BaseObjectModel;
import com.galrovo.qysh.net.BaseSubscriber;
import com.galrovo.qysh.net.NetWorkClient;
import com.galrovo.qysh.ui.iView.mine.ISettingNameView;
import com.galrovo.qysh.utils.RxBus;
import com.galrovo.qysh.utils.UserManager;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SettingNamePresenter extends BasePresenter<ISettingNameView> {
    public SettingNamePresenter(Context context, ISettingNameView iView) {
        super(context, iView);
    }

    /**
     * 修改用户信息
     */
    public void updateUserInfo(Activity activity, String nickName) {
        // The user id is read from UserManager when the request is built, so a logged-in user must
        // be present. Only the nickname is supplied; the two middle arguments are null.
        NetWorkClient.getInstance().updateUser(UserManager.getIns().getUser().getId()
                , null, null, nickName)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<String>>(context) {
                    @Override
                    public void onNext(BaseObjectModel<String> model) {
                        super.onNext(model);
                        if (model.code.equals("0")) {
                            // 请求成功
                            RxBus.getInstance().post("REFRESH_MINE");
                            activity.finish();
                        }
                    }

                });
    }

}
