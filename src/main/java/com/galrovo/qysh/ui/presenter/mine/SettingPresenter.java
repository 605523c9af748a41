/*
 * Backs the settings screen: clearing the cache, switching push on or off, logging out, and
 * opening a system permission page. clearCache deletes audio files and app caches, then reports
 * the size to the view after a centred image toast. logout clears local login and user data,
 * finishes every activity and opens LoginActivity, both on code "0" and when the request fails.
 * showImageCenterToast keeps only one toast from this presenter on screen at a time.
 */
package com.galrovo.qysh.ui.presenter.mine;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.widget.Toast;

import com.galrovo.qysh.R;
import com.galrovo.qysh.application.MyApplication;
import com.galrovo.qysh.base.BasePresenter;
import com.galrovo.qysh.bean.base.BaseObjectModel;
import com.galrovo.qysh.net.BaseSubscriber;
import com.galrovo.qysh.net.NetWorkClient;
import com.galrovo.qysh.ui.activity.login.LoginActivity;
import com.galrovo.qysh.ui.iView.mine.ISettingView;
import com.galrovo.qysh.utils.CleanDataUtils;
import com.galrovo.qysh.utils.DownloadImageUtils;
import com.galrovo.qysh.utils.MyActivityManager;
import com.galrovo.qysh.utils.MyToastUtils;
import com.galrovo.qysh.utils.RomUtil;
import com.galrovo.qysh.utils.UserManager;

import java.util.Objects;

import cn.jpush.android.api.JPushInterface;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SettingPresenter extends BasePresenter<ISettingView> {
    /**
     * Holds the last toast shown so the next call can hide it. It is null until the first toast.
     */
    public MyToastUtils myToastUtils;

    public SettingPresenter(Context context, ISettingView iView) {
        super(context, iView);
    }

    /**
     * 清除缓存
     */
    public void clearCache() {
        // The audio folder is deleted on every API level, before the version check.
        DownloadImageUtils.deleteDir(DownloadImageUtils.getAudioFilePath(context));
        // On API 19 and above the caches are cleared and then measured again, and that measured
        // size is shown; if some files could not be deleted, the shown size is above zero. Below
        // 19 the app caches are left alone and a fixed "0.0MB" is shown.
        if (Build.VERSION.SDK_INT >= 19) {
            // requireNonNull makes a missing application base context fail at once with a
            // NullPointerException instead of inside the clean-up utility.
            CleanDataUtils.clearAllCache(Objects.requireNonNull(MyApplication.getInstance().getBaseContext()));
            String size = CleanDataUtils.getTotalCacheSize(Objects.requireNonNull(MyApplication.getInstance().getBaseContext()));
            showImageCenterToast(context.getString(R.string.settings_clear_cache_success_text), R.mipmap.ic_success_white);
            view.showCache(size);
        } else {
            showImageCenterToast(context.getString(R.string.settings_clear_cache_success_text), R.mipmap.ic_success_white);
            view.showCache("0.0MB");
        }
    }

    /**
     * 获取用户信息
     */
    public void getUserInfo() {
    }

    /**
     * 设置推送通知开关
     */
    public void setNotification(int isOpen) {
        // Only 1 resumes JPush; any other value, including 0, stops it. The application context is
        // used so the call does not depend on this presenter's context.
        if (isOpen == 1) {
            JPushInterface.resumePush(context.getApplicationContext());
        } else {
            JPushInterface.stopPush(context.getApplicationContext());
        }
    }

    /**
     * 退出登录
     */
    public void logout(Activity activity) {
        NetWorkClient.getInstance().logout()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel>(context) {
                    @Override
                    public void onNext(BaseObjectModel model) {
                        super.onNext(model);
                        // A reply with any code other than "0" does not log out.
                        if (model.code.equals("0")) {
                            // 请求成功
                            UserManager.getIns().clearLoginData();
                            UserManager.getIns().clearUserInfo();
                            MyActivityManager.finishAllActivity();
                            startActivity(LoginActivity.class);
                            activity.finish();
                        }
                    }

                    // super.onError is not called, so the base subscriber's error handling is
                    // skipped here, and a failed request logs out exactly as a successful one
                    // does.
                    @Override
                    public void onError(Throwable e) {
                        // 即使调用退出登录接口失败后,也要退出
                        UserManager.getIns().clearLoginData();
                        UserManager.getIns().clearUserInfo();
                        MyActivityManager.finishAllActivity();
                        startActivity(LoginActivity.class);
                        activity.finish();
                    }

                });
    }

    /**
     * 显示带图片的吐司
     */
    public void showImageCenterToast(String message, int resId) {
        // The previous toast is hidden before it is replaced, so repeated calls do not stack
        // toasts.
        if (myToastUtils != null) {
            myToastUtils.hide();
        }
        myToastUtils = new MyToastUtils(context, R.layout.toast_center_img_default, R.id.toast_message,
                R.id.toast_img, Toast.LENGTH_SHORT, message, null, resId);
        myToastUtils.show();
    }


    /**
     * 跳转到权限设置界面
     */
    public void toPermissionSettings() {
        // The checks run in order and the first matching ROM wins. On the EMUI branch nothing is
        // started at all.
        if (RomUtil.isMiui()) {
            Intent i = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.fromParts("package", context.getPackageName(), null);
            i.setData(uri);
            context.startActivity(i);
        } else if (RomUtil.isEmui()) {
            // EMUI 上不做跳转
        } else if (RomUtil.isFlyme()) {
            //跳到魅族系统
            Intent intent = new Intent("com.meizu.safe.security.SHOW_APPSEC");
            // This branch and the next two pass a hard-coded package name as the "packageName"
            // extra rather than context.getPackageName().
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.putExtra("packageName", "com.galrovo.qysh");
            context.startActivity(intent);
        } else if (RomUtil.isOppo()) {
            Intent intent = new Intent();
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("packageName", "com.galrovo.qysh");
            // The intent names an explicit component in another app, so it only opens if that
            // component is present on the device.
            intent.setComponent(new ComponentName("com.color.safecenter",
                    "com.color.safecenter.permission.PermissionManagerActivity"));
            context.startActivity(intent);
        } else if (RomUtil.is360()) {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("packageName", "com.galrovo.qysh");
            intent.setComponent(new ComponentName("com.qihoo360.mobilesafe",
                    "com.qihoo360.mobilesafe.ui.index.AppEnterActivity"));
            context.startActivity(intent);
        } else {
            // The fallback opens this app's details page in system settings.
            // FLAG_ACTIVITY_NEW_TASK lets it start from a non-Activity context.
            Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.fromParts("package", context.getPackageName(), null);
            intent.setData(uri);
            context.startActivity(intent);
        }
    }

}
