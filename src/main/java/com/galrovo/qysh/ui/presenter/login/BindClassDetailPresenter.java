/*
 * Binds the user to a class by class code from a detail screen, then closes the binding flow. When
 * a response arrives, it toasts the server message and posts "REFRESH_MINE" on the RxBus so
 * subscribers can reload. It then closes any open BindClassActivity through the activity manager
 * and finishes the calling activity.
 */
package com.galrovo.qysh.ui.presenter.login;

import android.app.Activity;
import android.content.Context;

import com.galrovo.qysh.base.BasePresenter;
import com.galrovo.qysh.bean.base.BaseObjectModel;
import com.galrovo.qysh.net.BaseSubscriber;
import com.galrovo.qysh.net.NetWorkClient;
import com.galrovo.qysh.ui.activity.login.BindClassActivity;
import com.galrovo.qysh.ui.iView.login.IBindClassDetailView;
import com.galrovo.qysh.utils.MyActivityManager;
import com.galrovo.qysh.utils.RxBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BindClassDetailPresenter extends BasePresenter<IBindClassDetailView> {

    public BindClassDetailPresenter(Context context, IBindClassDetailView iView) {
        super(context, iView);
    }

    /**
     * 绑定班级
     *
     * @param activity
     * @param classCode
     */
    public void bindingClass(final Activity activity, String classCode) {
        NetWorkClient.getInstance().bindingClass(classCode)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<String>>(context) {
                    @Override
                    public void onNext(BaseObjectModel<String> baseObjectModel) {
                        // The response code is not read, so these steps run for every response
                        // that reaches onNext. The close order is the bind screen first, then the
                        // caller.
                        super.onNext(baseObjectModel);
                        showToast(baseObjectModel.msg);
                        RxBus.getInstance().post("REFRESH_MINE");
                        MyActivityManager.finishSingleActivityByClass(BindClassActivity.class);
                        activity.finish();
                    }
                });
    }
}
