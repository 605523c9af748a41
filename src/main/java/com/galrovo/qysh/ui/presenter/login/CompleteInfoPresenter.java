/*
 * Handles student registration and the login that follows it, and loads the grade choices the form
 * needs. The calls form a chain. register sends the form with a device id, and on success calls
 * login with the same phone and password. login saves the login data and calls getUserInfo.
 * getUserInfo saves the user, posts "refresh_logiin" on the RxBus, opens MainActivity and finishes
 * the other activities. Every network call runs on the IO scheduler and reports on the main
 * thread, and each step goes on only when the response code equals "0".
 */
package com.galrovo.qysh.ui.presenter.login;

import android.Manifest;
import android.app.Activity;
import android.content.Context;

import com.galrovo.qysh.base.BasePresenter;
import com.galrovo.qysh.bean.GradeSelectBean;
import com.galrovo.qysh.bean.LoginUserData;
import com.galrovo.qysh.bean.UserInfoBean;
import com.galrovo.qysh.bean.base.BaseListModel;
import com.galrovo.qysh.bean.base.BaseObjectModel;
import com.galrovo.qysh.net.BaseSubscriber;
import com.galrovo.qysh.net.NetWorkClient;
import com.galrovo.qysh.ui.activity.MainActivity;
import com.galrovo.qysh.ui.iView.login.ICompleteInfoView;
import com.galrovo.qysh.utils.MyActivityManager;
import com.galrovo.qysh.utils.PermissionsHelper;
import com.galrovo.qysh.utils.PhoneInfoUtils;
import com.galrovo.qysh.utils.RxBus;
import com.galrovo.qysh.utils.UserManager;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CompleteInfoPresenter extends BasePresenter<ICompleteInfoView> {
    public CompleteInfoPresenter(Context context, ICompleteInfoView iView) {
        super(context, iView);
    }

    /**
     * 获取年级选择列表
     */
    public void getStudentGrade() {
        NetWorkClient.getInstance().getStudentGrade()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseListModel<GradeSelectBean>>(context) {
                    @Override
                    public void onNext(BaseListModel<GradeSelectBean> listModel) {
                        super.onNext(listModel);
                        if (listModel.code.equals("0")) {
                            view.getStudentGrade(listModel.getList());
                        }

                    }
                });
    }

    /**
     * 获取用户信息
     *
     * @param activity
     */
    public void getUserInfo(final Activity activity) {
        NetWorkClient.getInstance().getUserInfo()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<UserInfoBean>>(context) {
                    @Override
                    public void onNext(BaseObjectModel<UserInfoBean> baseObjectModel) {
                        super.onNext(baseObjectModel);
                        if (baseObjectModel.code.equals("0")) {
                            UserInfoBean info = baseObjectModel.getData();
                            // The user is stored before any navigation, so it is already in
                            // UserManager when MainActivity starts.
                            UserManager.getIns().saveUserInfo(info);
                            RxBus.getInstance().post("refresh_logiin");
                            startActivity(MainActivity.class);
                            // The caller is also finished explicitly after finishAllActivity, so
                            // it closes even if the activity manager does not track it.
                            MyActivityManager.finishAllActivity();
                            activity.finish();
                        }
                    }
                });
    }

    /**
     * 调用登录接口
     *
     * @param activity
     * @param phone
     * @param code
     */
    public void login(final Activity activity, final String phone, String code) {
        // The literals "password" and "server" are fixed arguments of every login request sent
        // from this presenter.
        NetWorkClient.getInstance().login(phone, code, "password", "server")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<LoginUserData>>(context) {
                    @Override
                    public void onNext(BaseObjectModel<LoginUserData> baseObjectModel) {
                        super.onNext(baseObjectModel);
                        if (baseObjectModel.code.equals("0")) {
                            LoginUserData loginUserData = baseObjectModel.getData();
                            //保存登录信息
                            UserManager.getIns().saveLoginData(loginUserData);
                            // User info is requested only after the login data is saved, so that
                            // data is already in UserManager when the next request is made.
                            getUserInfo(activity);
                        }
                    }
                });
    }


    /**
     * @param mActivity 当前activity
     * @param phone     手机号
     * @param password  自定义密码
     * @param gradeCode 年级选择CODE
     * @param realName  姓名
     * @param schoolCode    学校code
     */
    public void register(final Activity mActivity, final String phone, final String password, String gradeCode, String realName, String schoolCode, int sex) {
        // The device id is read before the request is built. It is null whenever UserManager
        // reports that this is not the first run.
        String mPhoneId = getDeviceId(mActivity);
        // Besides the form fields, the request carries the device id, a constant 0, the app
        // version code from PhoneInfoUtils, and the sex value.
        NetWorkClient.getInstance().studentRegister(phone, password, mPhoneId, gradeCode, 0, PhoneInfoUtils.getVersionCode(context), realName, schoolCode, sex)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<String>>(context) {
                    @Override
                    public void onNext(BaseObjectModel<String> baseObjectModel) {
                        // This handler does not call super.onNext. A successful registration leads
                        // straight to login, with the chosen password passed as the login code
                        // argument.
                        if (baseObjectModel.code.equals("0")) {
                            //调用登录接口，登录成功，跳转到首页
                            login(mActivity, phone, password);
                        }
                    }
                });

    }

    /**
     * Returns a device id only when UserManager reports the first run, and null otherwise. It asks
     * the permission helper for READ_PHONE_STATE with explanation texts, and both outcomes of the
     * callback read the id the same way. Afterwards it uses the id from the callback if one was
     * set, and queries PhoneInfoUtils directly if not.
     */
    public String getDeviceId(final Activity activity) {
        String mPhoneId = null;
        if (UserManager.getIns().isFirst()) {
            // A one-element array is used because the anonymous listener can capture only
            // effectively final locals, but it can still write into an array element.
            final String[] phoneId = new String[1];
            PermissionsHelper.getPermissions(activity, activity, "获取手机状态权限", "以便获取手机唯一标识，精准推送", new PermissionsHelper.MyClickListener() {
                @Override
                public void onClick(boolean allow) {
                    if (allow) {
                        phoneId[0] = PhoneInfoUtils.getDeviceId(activity);
                    } else {
                        phoneId[0] = PhoneInfoUtils.getDeviceId(activity);
                    }
                }
            }, Manifest.permission.READ_PHONE_STATE);
            mPhoneId = phoneId[0] != null ? phoneId[0] : PhoneInfoUtils.getDeviceId(activity);
        }
        return mPhoneId;
    }
}
