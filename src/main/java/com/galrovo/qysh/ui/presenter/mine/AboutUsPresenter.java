/*
 * Backs the about screen. It loads policy texts by system-setting type, checks for an app update,
 * and shows the update dialog that leads to the APK update. getPrivacyPolicy and updateVersion
 * request on IO and answer on the main thread, and they pass data to the view only when the code
 * is "0" and data is non-null. up1dateDownLoad works inside the caller's activity. It shows a
 * two-button TipDialog, asks for storage permissions when the second button is pressed, and hands
 * the bean's file to UpdateApkUtil only after the permissions are granted.
 */
package com.galrovo.qysh.ui.presenter.mine;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.galrovo.qysh.R;
import com.galrovo.qysh.base.BasePresenter;
import com.galrovo.qysh.bean.PrivacyPolicyBean;
import com.galrovo.qysh.bean.UpdateVersionBean;
import com.galrovo.qysh.bean.base.BaseObjectModel;
import com.galrovo.qysh.dialog.TipDialog;
import com.galrovo.qysh.net.BaseSubscriber;
import com.galrovo.qysh.net.NetWorkClient;
import com.galrovo.qysh.ui.iView.mine.IAboutUsView;
import com.galrovo.qysh.utils.PermissionsHelper;
import com.galrovo.qysh.utils.UpdateApkUtil;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AboutUsPresenter extends BasePresenter<IAboutUsView> {
    public AboutUsPresenter(Context context, IAboutUsView view) {
        super(context, view);
    }

    /**
     * 根据类型查询系统参数
     *
     * @param type
     */
    public void getPrivacyPolicy(final int type) {
        // type is final so the callback can route the response by the same value that was sent.
        NetWorkClient.getInstance().getSystemSetByType(type)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<PrivacyPolicyBean>>(context) {
                    @Override
                    public void onNext(BaseObjectModel<PrivacyPolicyBean> privacyPolicyBeanBaseObjectModel) {
                        super.onNext(privacyPolicyBeanBaseObjectModel);
                        if (privacyPolicyBeanBaseObjectModel.code.equals("0")) {
                            //根据类型获取不同接口数据
                            if (privacyPolicyBeanBaseObjectModel.getData() != null) {
                                // Routing is 21 to showPrivacyPolicy and 22 to showUserPolicy.
                                // Every other value, for example 23, falls through to showService,
                                // so any unexpected type is still shown as the service text.
                                if (type == 21) {
                                    view.showPrivacyPolicy(privacyPolicyBeanBaseObjectModel.getData());
                                } else if (type == 22) {
                                    view.showUserPolicy(privacyPolicyBeanBaseObjectModel.getData());
                                } else {
                                    view.showService(privacyPolicyBeanBaseObjectModel.getData());
                                }
                            }
                        }
                    }
                });
    }

    /**
     * 显示版本更新弹窗
     *
     * @param bean
     */
    public void up1dateDownLoad(final Activity activity, UpdateVersionBean bean) {
        // The dialog is built from the passed activity and its window manager, not from the
        // presenter's context. The activity must therefore still be alive when this is called.
        TipDialog tipDialog = new TipDialog(activity, activity.getWindowManager());
        // The description is the dialog body. The listener below acts only on position 1, the
        // second label ("立即更新"). Position 0 does nothing here.
        tipDialog.show(bean.getDescription(), "稍后更新", "立即更新");
        tipDialog.onClickListener(new TipDialog.MyItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Storage permissions are requested only after the user picks update. Choosing the
                // first button skips both the permission request and the update.
                if (position == 1) {//立即更新
                    //设置权限
                    PermissionsHelper.getPermissions(activity, activity,
                            "获取文件读写权限",
                            "以便版本更新安装包",
                            new PermissionsHelper.MyClickListener() {
                                @Override
                                public void onClick(boolean b) {
                                    // b is true when the requested permissions were granted. The
                                    // file reference from the same bean that filled the dialog is
                                    // then passed to the UpdateApkUtil singleton.
                                    if (b) {//已授权
                                        UpdateApkUtil updateUtil = UpdateApkUtil.getInstance();
                                        updateUtil.updateApk(activity, bean.getFile());
                                    } else {//拒绝授权
                                        // On refusal only a toast is shown. Nothing here asks
                                        // again, so the user must reopen the dialog to retry.
                                        showToast(activity.getString(R.string.permission_request_denied));
                                    }
                                }
                            },
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE});
                }
            }
        });
    }

    /**
     * 检查版本更新
     */
    public void updateVersion() {
        NetWorkClient.getInstance().versionUpdate()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<UpdateVersionBean>>(context) {
                    @Override
                    public void onNext(BaseObjectModel<UpdateVersionBean> updateVersionBeanBaseObjectModel) {
                        super.onNext(updateVersionBeanBaseObjectModel);
                        // The presenter does not compare versions itself. Whatever non-null data
                        // the server returns with code "0" is passed to showUpdateVersion.
                        if (updateVersionBeanBaseObjectModel.code.equals("0")) {
                            if (updateVersionBeanBaseObjectModel.getData() != null) {
                                if (updateVersionBeanBaseObjectModel.getData() != null) {
                                    view.showUpdateVersion(updateVersionBeanBaseObjectModel.getData());
                                }
                            }
                        }
                    }
                });
    }
}
