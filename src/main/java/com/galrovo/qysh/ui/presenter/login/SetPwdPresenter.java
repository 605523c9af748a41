/*
 * Finishes the set-password screen. judgementPwd checks that the two entries match and pass
 * isLetterDigit, then acts on the flow named by type. Registration goes on to BindClassActivity
 * with the phone and password. Forgot-password saves the password and restarts at LoginActivity.
 * Change-password chains updatePassword, then logout, then login, so the session is rebuilt with
 * the new password.
 */
package com.galrovo.qysh.ui.presenter.login;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.galrovo.qysh.R;
import com.galrovo.qysh.base.BasePresenter;
import com.galrovo.qysh.bean.LoginUserData;
import com.galrovo.qysh.bean.base.BaseObjectModel;
import com.galrovo.qysh.net.BaseSubscriber;
import com.galrovo.qysh.net.NetWorkClient;
import com.galrovo.qysh.ui.activity.login.BindClassActivity;
import com.galrovo.qysh.ui.activity.login.ForgetPwdActivity;
import com.galrovo.qysh.ui.activity.login.LoginActivity;
import com.galrovo.qysh.ui.iView.login.ISetPwdView;
import com.galrovo.qysh.utils.MessageEvent;
import com.galrovo.qysh.utils.MyActivityManager;
import com.galrovo.qysh.utils.RxBus;
import com.galrovo.qysh.utils.UserManager;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SetPwdPresenter extends BasePresenter<ISetPwdView> {

    public SetPwdPresenter(Context context, ISetPwdView view) {
        super(context, view);
    }

    /**
     * 判断密码是否正确
     * @param activity 上下文
     * @param phone 手机号
     * @param newOneRequestOld 第一次输入的新密码
     * @param newOneRequestTwo 第二次输入的新密码
     */
    public void judgementPwd(Activity activity,String phone,String newOneRequestOld,String newOneRequestTwo,String type) {

        if (TextUtils.isEmpty(newOneRequestOld)) {
            showToast(context.getString(R.string.please_input_new_login_pwd_text));
            return;
        }

        if (TextUtils.isEmpty(newOneRequestTwo)) {
            showToast(context.getString(R.string.please_input_new_login_pwd_again_text));
            return;
        }

        if (!newOneRequestOld.equals(newOneRequestTwo)){
            showToast(context.getString(R.string.setting_pwd_different_text));
            return;
        }

        // Both entries are equal by now, so the two checks always agree. A type other than the
        // three strings passes the checks and then does nothing.
        if(isLetterDigit(newOneRequestOld) && isLetterDigit(newOneRequestTwo)){
            if(type.equals("REGISTER_SET_PWD")){
                // The registration flow makes no network call here; the phone and password are
                // passed on to BindClassActivity.
                BindClassActivity.startBindClassActivity(activity,phone,newOneRequestOld);
            }else if(type.equals("CHANGE_PWD")){
                updatePassword(activity,newOneRequestOld,newOneRequestTwo);
            }else if(type.equals("FORGET_PWD")){
                studentSetPassword(activity,phone,newOneRequestOld);
            }
        }else {
            showToast(context.getString(R.string.setting_pwd_judge_err_text));
        }
    }

    //判断字母和数字
    public static boolean isLetterDigit(String str) {
        boolean isDigit = false;//定义一个boolean值，用来表示是否包含数字
        boolean isLetter = false;//定义一个boolean值，用来表示是否包含字母
        for (int i = 0; i < str.length(); i++) {   //循环遍历字符串
            if (Character.isDigit(str.charAt(i))) {     //用char包装类中的判断数字的方法判断每一个字符
                isDigit = true;
            } else if (Character.isLetter(str.charAt(i))) {  //用char包装类中的判断字母的方法判断每一个字符
                isLetter = true;
            }
        }
        String regex = "^[a-zA-Z0-9]+$";
        boolean isRight = isDigit && isLetter && str.matches(regex);
        return isRight;
    }

    /**
     * Re-login after a password change: on success it saves the new token, posts the refresh
     * events, and closes ForgetPwdActivity and the activity passed in.
     */
    public void login(Activity activity,String phoneNo,String passWord){
        NetWorkClient.getInstance().login(phoneNo, passWord, "password", "server")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<LoginUserData>>(context) {
                    @Override
                    public void onNext(BaseObjectModel<LoginUserData> loginUserDataBaseObjectModel) {
                        super.onNext(loginUserDataBaseObjectModel);
                        if (loginUserDataBaseObjectModel.code.equals("0") && loginUserDataBaseObjectModel.getData() != null) {
                            LoginUserData loginUserData = loginUserDataBaseObjectModel.getData();
                            UserManager.getIns().saveLoginData(loginUserData);
                            RxBus.getInstance().post("REFRESH_MINE");
                            RxBus.getInstance().post(new MessageEvent("CHANGE_PWD_SUCCEED"));
                            MyActivityManager.finishSingleActivityByClass(ForgetPwdActivity.class);
                            activity.finish();

                        }
                    }
                });

    }

    public void updatePassword(Activity activity, String newPwd,String confirmPwd){
        NetWorkClient.getInstance().updatePassword(newPwd,confirmPwd)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<String>>(context) {
                    @Override
                    public void onNext(BaseObjectModel<String> stringBaseObjectModel) {
                        super.onNext(stringBaseObjectModel);
                        // Runs for any reply that reaches onNext, whatever its code. The stored
                        // username and the new password are handed to logout so it can log in
                        // again.
                        logout(activity,UserManager.getIns().getUser().getUsername(),newPwd);
                    }
                });

    }

    public void studentSetPassword(Activity activity, String phone, String newPwd){
        NetWorkClient.getInstance().studentSetPassword(phone,newPwd)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<String>>(context) {
                    @Override
                    public void onNext(BaseObjectModel<String> stringBaseObjectModel) {
                        super.onNext(stringBaseObjectModel);
                        // The server message is shown and the app returns to LoginActivity
                        // whatever the reply code is. Tracked activities are finished after
                        // LoginActivity is started.
                        showToast(stringBaseObjectModel.msg);
                        startActivity(LoginActivity.class);
                        MyActivityManager.finishAllActivity();
                        activity.finish();
                    }
                });

    }

    public void logout(Activity activity,String phoneNo, String passWord) {
        NetWorkClient.getInstance().logout()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel>(context) {
                    @Override
                    public void onError(Throwable e) {
                        // Does not call super, so a failed logout is not reported. The local
                        // session is cleared and the new-password login still goes ahead.
                        UserManager.getIns().clearLoginData();
                        UserManager.getIns().clearUserInfo();
                        login(activity,phoneNo,passWord);
                    }


                    @Override
                    public void onNext(BaseObjectModel baseObjectModel) {
                        super.onNext(baseObjectModel);

                        // Only code "0" clears the session and logs in again. Any other reply ends
                        // the change-password chain here.
                        if (baseObjectModel.code.equals("0")) {

                            UserManager.getIns().clearLoginData();
                            UserManager.getIns().clearUserInfo();
                            login(activity,phoneNo,passWord);
                        }
                    }
                });
    }
}
