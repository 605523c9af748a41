/*
 * Base for presenters that hold a Context and a view of type T, with shared helpers for login
 * checks through the UserManager singleton, for launching activities through the held context, and
 * for showing toasts. init hands control to the view's initView, and release has an empty body
 * here.
 */
package com.galrovo.qysh.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.galrovo.qysh.dialog.TipDialog;
import com.galrovo.qysh.utils.ToastUtils;
import com.galrovo.qysh.utils.UserManager;

import rx.Subscription;

public abstract class BasePresenter<T extends IBaseView> {


    public Context context;



    public T view;

    public Subscription subscription;
    /**
     * getClass is resolved at runtime, so tag holds the concrete subclass's simple name, not
     * "BasePresenter".
     */
    public String tag = getClass().getSimpleName();

    public BasePresenter(Context context,T view) {
        this.context = context;
        this.view = view;
    }

    /**
     *  判断是否是游客。
    */
    public boolean isGuest(){
        // Guest status looks at getUser, while requireLogin and isLoggedIn look at getLoginData.
        if (UserManager.getIns().getUser() == null){
            return true;
        }
        return false;
    }

    /**
     * 检查是否登录，未登录时弹出提示框
     */
    public boolean requireLogin(final Activity activity){
        // With no login data, shows a TipDialog asking the user to log in first, with cancel and
        // confirm buttons. It returns false at once without waiting for the user's choice, so
        // callers must stop on false.
        if (UserManager.getIns().getLoginData() == null){

            TipDialog tipDialog = new TipDialog(activity,activity.getWindowManager());
            tipDialog.show("温馨提示","请先登录","取消","确定");
            tipDialog.onClickListener(new TipDialog.MyItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {

                }
            });

            return false;
        }

        return true;
    }

    public boolean isLoggedIn() {
        return UserManager.getIns().getLoginData() != null;
    }

    public void init() {
        view.initView();
    }

    public void release() {

    }

    public void startActivity(Class clazz) {
        context.startActivity(new Intent(context, clazz));
    }

    public void startActivity(Class clazz, Bundle extra) {
        Intent intent = new Intent(context, clazz);
        // putExtras copies every key of extra into the intent before the launch.
        intent.putExtras(extra);
        context.startActivity(intent);
    }

    public void showToast(String msg) {
        // Null or empty messages are dropped, so no blank toast appears.
        if (TextUtils.isEmpty(msg)){
            return;
        }
        ToastUtils.init(context).show(msg);
    }
}
