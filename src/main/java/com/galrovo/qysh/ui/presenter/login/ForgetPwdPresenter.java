/*
 * Runs the SMS code flows: sending a code with a 60-second countdown, checking the code, and
 * changing the bound phone number. sendSmsCode and judgmentVerificationCode check the phone, and
 * the code where given, on the device first. They toast instead of calling the server when input
 * is empty or malformed. A successful check is routed by the action string to password reset,
 * password change, or one of the two steps of changing the bound phone. countDown starts a
 * background thread that reports the remaining seconds to the view, and release stops it through
 * the shared mWorking flag and mThread.
 */
package com.galrovo.qysh.ui.presenter.login;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.galrovo.qysh.R;
import com.galrovo.qysh.base.BasePresenter;
import com.galrovo.qysh.bean.UserInfoBean;
import com.galrovo.qysh.bean.base.BaseObjectModel;
import com.galrovo.qysh.net.BaseSubscriber;
import com.galrovo.qysh.net.NetWorkClient;
import com.galrovo.qysh.ui.activity.login.ForgetPwdActivity;
import com.galrovo.qysh.ui.activity.login.SetPwdActivity;
import com.galrovo.qysh.ui.iView.login.IForgetPwdView;
import com.galrovo.qysh.utils.MessageEvent;
import com.galrovo.qysh.utils.RxBus;
import com.galrovo.qysh.utils.StringUtils;
import com.galrovo.qysh.utils.UserManager;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ForgetPwdPresenter extends BasePresenter<IForgetPwdView> {
    /**
     * Set by countDown and used by release. It is null until a code has been sent successfully.
     */
    public Thread mThread;
    /**
     * True while a countdown runs. Once it is false the loop skips its sleep and view update, and
     * release touches mThread only while it is true.
     */
    public boolean mWorking = false;

    public ForgetPwdPresenter(Context context, IForgetPwdView iView) {
        super(context, iView);
    }

    public void sendSmsCode(String cellPhone) {
        if (TextUtils.isEmpty(cellPhone)) {
            showToast(context.getString(R.string.please_input_phone_num_text));
            return;
        }
        if (!StringUtils.isMobileNO(cellPhone)) {
            showToast(context.getString(R.string.please_input_right_phone_text));
            return;
        }
        NetWorkClient.getInstance().sendSmsCode(cellPhone)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<String>>(context) {
                    // The override only defers to the base subscriber, so a failed send starts no
                    // countdown.
                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                    }

                    @Override
                    public void onNext(BaseObjectModel<String> baseObjectModel) {
                        super.onNext(baseObjectModel);
                        if (baseObjectModel.code.equals("0")) {
                            // The countdown starts only after the server accepts the send, and the
                            // view also gets the response data.
                            countDown();
                            view.showCode(baseObjectModel.getData());
                        }
                    }
                });

    }


    /**
     * 验证验证码
     *
     * @param cellPhone 手机号
     * @param code      验证码
     */
    public void judgmentVerificationCode(final Activity activity, final String cellPhone, String code, final String action) {
        if (TextUtils.isEmpty(cellPhone)) {
            showToast(context.getString(R.string.please_input_phone_num_text));
            return;
        }
        if (!StringUtils.isMobileNO(cellPhone)) {
            showToast(context.getString(R.string.please_input_right_phone_text));
            return;
        }
        if (TextUtils.isEmpty(code)) {
            showToast(context.getString(R.string.please_input_code_text));
            return;
        }
        NetWorkClient.getInstance().judgmentVerificationCode(cellPhone, code, 2)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<String>>(context) {
                    @Override
                    public void onNext(BaseObjectModel<String> baseObjectModel) {
                        super.onNext(baseObjectModel);
                        // Code "0" counts as success for every action. For "CHANGE_CELLPHONE_BIND"
                        // it leads only to a toast saying the new number is already registered,
                        // with no binding.
                        if (baseObjectModel.code.equals("0")) {
                            if (action.equals("FIND_PWD_BACK")) {
                                SetPwdActivity.startForgetPwdActivity(activity, cellPhone);
                            } else if (action.equals("CHANGE_CELLPHONE_BIND")) {
                                // 新手机号已注册，不能绑定
                                showToast(context.getString(R.string.change_pwd_account_has_registered_text));
                            } else if (action.equals("CHANGE_CELLPHONE_VERIFY")) {
                                // The countdown is stopped before leaving, because this activity
                                // is finished and the thread would otherwise keep running through
                                // its loop.
                                ForgetPwdPresenter.this.release();
                                ForgetPwdActivity.startChangeCellphoneBindActivity(activity);
                                activity.finish();
                            } else if (action.equals("CHANGE_PWD")) {
                                SetPwdActivity.startChangePwdActivity(activity, "");
                            }
                        } else if (baseObjectModel.code.equals("-2")) {
                            if (action.equals("CHANGE_CELLPHONE_BIND")) {
                                changeBind(activity, cellPhone);
                            } else {
                                showToast(context.getString(R.string.change_pwd_account_not_registered_text));
                            }

                        }
                    }
                });
    }

    /**
     * 更换绑定手机号
     *
     * @param activity
     * @param newMobile
     */
    public void changeBind(final Activity activity, final String newMobile) {
        NetWorkClient.getInstance().bindUserName(newMobile)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<String>>(context) {
                    @Override
                    public void onNext(BaseObjectModel<String> baseObjectModel) {
                        super.onNext(baseObjectModel);
                        // On success the stored user gets the new phone as its username and is
                        // saved again. Then a "CHANGE_BIND_CELL_SUCCEED" event carrying the number
                        // under "FORGET_PWD_NEW_CELLPHONE" is posted.
                        if (baseObjectModel.code.equals("0")) {
                            UserInfoBean info = UserManager.getIns().getUser();
                            info.setUsername(newMobile);
                            UserManager.getIns().saveUserInfo(info);
                            MessageEvent messageEvent = new MessageEvent("CHANGE_BIND_CELL_SUCCEED");
                            messageEvent.put("FORGET_PWD_NEW_CELLPHONE", newMobile);
                            RxBus.getInstance().post(messageEvent);
                            activity.finish();
                        }
                    }
                });
    }

    /**
     * 倒计时
     */
    public void countDown() {
        mWorking = true;
        mThread = new Thread(new Runnable() {
            @Override
            public void run() {
                // i counts from 59 down to 0, sleeping one second before each report. The view
                // sees 59 after about one second and 0 after about sixty, across 60 iterations.
                for (int i = 59; i >= 0; i--) {
                    try {
                        // Once mWorking is cleared, the remaining iterations neither sleep nor
                        // update the view, so the loop ends almost at once.
                        if (mWorking) {
                            // sleep is static and pauses the calling thread, which here is the
                            // countdown thread itself.
                            mThread.sleep(1000);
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

    @Override
    public void release() {
        super.release();
        // This runs only when a countdown was started. mWorking is cleared first so the loop stops
        // reporting, the interrupt wakes a sleeping thread, and join waits for it to end before
        // release returns.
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
