/*
 * Drives the login screen: it checks the phone, password and SMS code that the user enters, calls
 * the backend through NetWorkClient on the io scheduler, and hands each result back to ILoginView
 * on the main thread. A password login or a verified SMS code saves the returned token data in
 * UserManager, then getUserInfo loads the profile and replaces the activity stack with
 * MainActivity. An SMS code that the server reports as belonging to an unregistered number goes to
 * SetPwdActivity instead. It also runs a 60-step resend countdown on its own thread, which release
 * stops, and it starts the QR scanner under request code 10002, which activityResult matches.
 */
package com.galrovo.qysh.ui.presenter.login;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.galrovo.qysh.R;
import com.galrovo.qysh.base.BasePresenter;
import com.galrovo.qysh.bean.LoginUserData;
import com.galrovo.qysh.bean.PrivacyPolicyBean;
import com.galrovo.qysh.bean.RegisterRequestBean;
import com.galrovo.qysh.bean.UserInfoBean;
import com.galrovo.qysh.bean.base.BaseObjectModel;
import com.galrovo.qysh.net.BaseSubscriber;
import com.galrovo.qysh.net.NetWorkClient;
import com.galrovo.qysh.ui.activity.MainActivity;
import com.galrovo.qysh.ui.activity.login.SetPwdActivity;
import com.galrovo.qysh.ui.iView.login.ILoginView;
import com.galrovo.qysh.utils.MyActivityManager;
import com.galrovo.qysh.utils.PermissionsHelper;
import com.galrovo.qysh.utils.RxBus;
import com.galrovo.qysh.utils.StringUtils;
import com.galrovo.qysh.utils.UserManager;
import com.yzq.zxinglibrary.android.CaptureActivity;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LoginPresenter extends BasePresenter<ILoginView> {

    /**
     * Tells the countdown thread whether to keep sleeping, and tells release whether there is a
     * thread to stop. The thread never sets it back to false, so after a countdown finishes it
     * stays true until release.
     */
    public boolean mWorking = false;
    public Thread mThread;

    public LoginPresenter(Context context, ILoginView view) {
        super(context, view);
    }

    /**
     * 开始倒计时
     */
    public void countDown() {
        mWorking = true;
        // The loop counts i from 59 down to 0 and sleeps before each report, so the view gets 59
        // after one second and 0 after sixty. Once mWorking is false the remaining steps are
        // skipped without sleeping, so the thread ends almost at once. An interrupt from release
        // lands in the catch, and the loop then runs out for the same reason.
        mThread = new Thread(new Runnable() {
            @Override
            public void run() {
                for (int i = 59; i >= 0; i--) {
                    try {
                        if (mWorking) {
                            Thread.sleep(1000);
                            view.showCodeTime(i);
                        }
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        mThread.start();
    }

    /**
     * 登录/注册 页面需要的GET ID和 登录/注册操作
     */
    public void getDeviceId(Activity activity, int type, String phone, String pwd, String code) {
        if (type == 2 && TextUtils.isEmpty(phone)) {
            showToast("微信授权失败");
            return;
        }
        switch (type) {
            case 0:    // 账号密码登录
                login(activity, phone, pwd);
                break;
            case 1:     // 短信验证码登录
                judgmentVerificationCode(activity, phone, code);
                break;
            case 2:      // 微信登录
                break;
            default:
                break;
        }
    }

    /**
     * 短信验证码登录
     */
    public void smsLogin(final Activity activity, String phone, String code) {
        if (TextUtils.isEmpty(phone)) {
            showToast(context.getString(R.string.please_input_phone_num_text));
            return;
        }
        if (!StringUtils.isMobileNO(phone)) {
            showToast(context.getString(R.string.please_input_right_phone_text));
            return;
        }
        if (TextUtils.isEmpty(code)) {
            showToast(context.getString(R.string.please_input_code_text));
            return;
        }
        // The phone is sent with an "SMS@" prefix, for example 13800000000 becomes
        // "SMS@13800000000". The two fixed strings are passed through exactly as written.
        NetWorkClient.getInstance().smsLogin("server", code, "SMS@" + phone, "social")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<LoginUserData>>(context) {
                    @Override
                    public void onNext(BaseObjectModel<LoginUserData> loginUserDataBaseObjectModel) {
                        super.onNext(loginUserDataBaseObjectModel);
                        // Success needs both code "0" and non-null data. Any other reply stops
                        // here, so the token is never saved and the profile is never fetched.
                        if (loginUserDataBaseObjectModel.code.equals("0") && loginUserDataBaseObjectModel.getData() != null) {
                            LoginUserData loginUserData = loginUserDataBaseObjectModel.getData();
                            UserManager.getIns().saveLoginData(loginUserData);
                            getUserInfo(activity);
                        }

                    }
                });
    }

    /**
     * 发送验证码
     *
     * @param phone 手机号
     */
    public void sendSmsCode(String phone) {
        if (TextUtils.isEmpty(phone)) {
            showToast(context.getString(R.string.please_input_phone_num_text));
            return;
        }
        if (!StringUtils.isMobileNO(phone)) {
            showToast(context.getString(R.string.please_input_right_phone_text));
            return;
        }
        NetWorkClient.getInstance().sendSmsCode(phone)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<String>>(context) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onNext(BaseObjectModel<String> stringBaseObjectModel) {
                        super.onNext(stringBaseObjectModel);
                        // The countdown starts only after the server accepts the request. A failed
                        // send leaves the resend timer idle, and whatever comes back in data goes
                        // to the view.
                        if (stringBaseObjectModel.code.equals("0")) {
                            countDown();
                            view.showCode(stringBaseObjectModel.getData());
                        }
                    }
                });

    }

    /**
     * 账号密码登录
     * @param activity
     * @param phone
     * @param pwd
     */
    public void login(final Activity activity, String phone, String pwd) {
        if (TextUtils.isEmpty(phone)) {
            showToast(context.getString(R.string.please_input_phone_num_text));
            return;
        }
        if (!StringUtils.isMobileNO(phone)) {
            showToast(context.getString(R.string.please_input_right_phone_text));
            return;
        }
        if (TextUtils.isEmpty(pwd)) {
            showToast(context.getString(R.string.please_input_login_pwd_text));
            return;
        }
        // Uses the same endpoint and fixed arguments as SetPwdPresenter.login. On success it
        // follows the same save-then-getUserInfo path as smsLogin.
        NetWorkClient.getInstance().login(phone, pwd, "password", "server")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<LoginUserData>>(context) {
                    @Override
                    public void onNext(BaseObjectModel<LoginUserData> loginUserDataBaseObjectModel) {
                        super.onNext(loginUserDataBaseObjectModel);
                        if (loginUserDataBaseObjectModel.code.equals("0") && loginUserDataBaseObjectModel.getData() != null) {
                            LoginUserData loginUserData = loginUserDataBaseObjectModel.getData();
                            UserManager.getIns().saveLoginData(loginUserData);
                            getUserInfo(activity);
                        }

                    }
                });
    }

    /**
     * Last step of every successful login here. It expects saveLoginData to have run first, since
     * the request depends on the saved login state.
     */
    public void getUserInfo(Activity activity) {
        NetWorkClient.getInstance().getUserInfo()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<UserInfoBean>>(context) {
                    @Override
                    public void onNext(BaseObjectModel<UserInfoBean> userInfoBeanBaseObjectModel) {
                        super.onNext(userInfoBeanBaseObjectModel);
                        if (userInfoBeanBaseObjectModel.code.equals("0") && userInfoBeanBaseObjectModel.getData() != null) {
                            UserInfoBean userInfoBean = userInfoBeanBaseObjectModel.getData();
                            UserManager.getIns().saveUserInfo(userInfoBean);
                            // The refresh event is posted before navigating. MainActivity is
                            // started, then every activity tracked by MyActivityManager is
                            // finished, and finally the login activity passed in is finished.
                            RxBus.getInstance().post("refresh_logiin");
                            startActivity(MainActivity.class);
                            MyActivityManager.finishAllActivity();
                            activity.finish();
                        }

                    }
                });
    }

    /**
     * 判断验证码是否正确
     *
     * @param activity 上下文
     * @param pwd      手机号
     * @param code     验证码
     */
    public void judgmentVerificationCode(final Activity activity, final String pwd, final String code) {

        if (TextUtils.isEmpty(pwd)) {
            showToast(context.getString(R.string.please_input_phone_num_text));
            return;
        }
        if (!StringUtils.isMobileNO(pwd)) {
            showToast(context.getString(R.string.please_input_right_phone_text));
            return;
        }
        if (TextUtils.isEmpty(code)) {
            showToast(context.getString(R.string.please_input_code_text));
            return;
        }
        RegisterRequestBean bean = new RegisterRequestBean(pwd, code, 1);
        NetWorkClient.getInstance().judgmentVerificationCode(pwd, code, 1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<String>>(this.context){
                    @Override
                    public void onNext(BaseObjectModel<String> stringBaseObjectModel) {
                        super.onNext(stringBaseObjectModel);
                        // Code "0" means the code is valid, and smsLogin then checks the inputs
                        // again and logs in. Code "-2" sends the number to SetPwdActivity so a
                        // password can be set. Any other code only gets the default BaseSubscriber
                        // handling.
                        if(stringBaseObjectModel.code.equals("0")){
                            smsLogin(activity,pwd,code);
                        }else if(stringBaseObjectModel.code.equals("-2")){
                            SetPwdActivity.startSetPwdActivity(context,pwd);
                        }
                    }
                });
    }

    /**
     * 跳转扫一扫
     */
    public void toScan(Activity activity) {
        // Asks for storage and camera permission together, with the two prompt strings shown in
        // the dialog. The scanner opens only when isAllow is true.
        PermissionsHelper.getPermissions(activity, activity,
                "\u83b7\u53d6\u6444\u50cf\u5934\u6743\u9650\u3001\u6587\u4ef6\u8bfb\u53d6\u6743\u9650",
                "\u4ee5\u4fbf\u8c03\u7528\u6444\u50cf\u5934\u626b\u63cf\u4e8c\u7ef4\u7801", new PermissionsHelper.MyClickListener() {
                    @Override
                    public void onClick(boolean isAllow) {
                        if (isAllow) {
                            Intent intent = new Intent(activity, CaptureActivity.class);
                            intent.putExtra("status", 1);
                            // 10002 must match the check in activityResult, or the scanned text is
                            // never delivered.
                            activity.startActivityForResult(intent, 10002);
                        } else {
                            Toast.makeText(context, R.string.permission_request_denied, Toast.LENGTH_LONG).show();
                        }
                    }
                },
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA);
    }

    /**
     * 获取隐私政策
     */
    public void getPrivacyPolicy() {
        // 21 selects the setting that is shown through showPrivacyPolicy. getUserPolicy is the
        // same call with 22 and showUserPolicy.
        NetWorkClient.getInstance().getSystemSetByType(21)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<PrivacyPolicyBean>>(context) {
                    @Override
                    public void onNext(BaseObjectModel<PrivacyPolicyBean> privacyPolicyBeanBaseObjectModel) {
                        super.onNext(privacyPolicyBeanBaseObjectModel);
                        if (privacyPolicyBeanBaseObjectModel.code.equals("0") && privacyPolicyBeanBaseObjectModel.getData() != null) {
                            view.showPrivacyPolicy(privacyPolicyBeanBaseObjectModel.data);
                        }
                    }
                });
    }

    /**
     * 获取用户协议
     */
    public void getUserPolicy() {
        NetWorkClient.getInstance().getSystemSetByType(22)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<PrivacyPolicyBean>>(context) {
                    @Override
                    public void onNext(BaseObjectModel<PrivacyPolicyBean> privacyPolicyBeanBaseObjectModel) {
                        super.onNext(privacyPolicyBeanBaseObjectModel);
                        if (privacyPolicyBeanBaseObjectModel.code.equals("0") && privacyPolicyBeanBaseObjectModel.getData() != null) {
                            view.showUserPolicy(privacyPolicyBeanBaseObjectModel.data);
                        }
                    }
                });
    }

    /**
     * 处理扫一扫结果
     */
    public void activityResult(int requestCode, int resultCode, Intent data, Activity activity) {
        // Results from other requests, and cancelled scans, are ignored. A scan that returns no
        // "codedContent" extra is dropped without any message.
        if (resultCode == Activity.RESULT_OK && requestCode == 10002) {
            String mImei = data.getStringExtra("codedContent");
            if (mImei != null) {
                view.showScanNum(mImei);
            }
        }
    }


    @Override
    public void release() {
        super.release();
        // Interrupting wakes a sleeping countdown. join then blocks until the thread has ended, so
        // no showCodeTime call can arrive after release returns. If the countdown already
        // finished, join returns at once.
        if (mWorking) {
            mWorking = false;
            mThread.interrupt();
            try {
                mThread.join();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }
}
