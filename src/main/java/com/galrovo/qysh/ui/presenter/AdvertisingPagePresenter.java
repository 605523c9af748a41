/*
 * Drives the advertising screen: a background thread counts down and reports each second to the
 * view, judgeIntent routes to the main or login screen depending on stored login data, and release
 * stops the countdown. The running flag is the state shared between the presenter and the thread,
 * and release only acts while it is set, so it has an effect only after countDown has run.
 */
package com.galrovo.qysh.ui.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.galrovo.qysh.base.BasePresenter;
import com.galrovo.qysh.ui.activity.MainActivity;
import com.galrovo.qysh.ui.activity.login.LoginActivity;
import com.galrovo.qysh.ui.iView.IAdvertisingPageView;
import com.galrovo.qysh.utils.UserManager;

public class AdvertisingPagePresenter extends BasePresenter<IAdvertisingPageView> {
    /**
     * Read by the countdown thread before each tick; clearing it stops further view updates.
     */
    public boolean mWorking = false;
    public Thread mThread;
    public AdvertisingPagePresenter(Context context, IAdvertisingPageView view) {
        super(context, view);
    }
    //开启倒计时
    public void countDown(){
        this.mWorking = true;
        mThread = new Thread(new Runnable() {
            @Override
            public void run() {
                // Sleeps first and then reports, so the view receives 3, 2, 1 and 0 at one, two,
                // three and four seconds after start.
                for (int i = 3; i >= 0; i--) {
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

    public void judgeIntent(Activity activity){
        if(UserManager.getIns().getLoginData() != null){
            context.startActivity(new Intent(activity, MainActivity.class));
        }else{
            context.startActivity(new Intent(activity, LoginActivity.class));
        }
        activity.finish();
    }

    @Override
    public void release() {
        super.release();
        if(mWorking){
            mWorking = false;
            mThread.interrupt();
            try {
                // Waits for the thread to end, so no countdown tick can reach the view after
                // release returns.
                mThread.join();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }
}
