/*
 * Drives the class-binding screen: scanning a QR code, searching for a class by its code, and
 * binding to it. toScan asks for camera and storage permissions and, if they are granted, starts
 * the scanner for a result with request code 10002. The host activity must pass its
 * onActivityResult to activityResult, which hands the scanned text to the view. The view can then
 * search for the class and bind it. These network calls run on the IO scheduler and deliver on the
 * main thread.
 */
package com.galrovo.qysh.ui.presenter.login;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.galrovo.qysh.R;
import com.galrovo.qysh.base.BasePresenter;
import com.galrovo.qysh.bean.ClassInfoBean;
import com.galrovo.qysh.bean.base.BaseObjectModel;
import com.galrovo.qysh.net.BaseSubscriber;
import com.galrovo.qysh.net.NetWorkClient;
import com.galrovo.qysh.ui.iView.login.IBindClassView;
import com.galrovo.qysh.utils.PermissionsHelper;
import com.galrovo.qysh.utils.RxBus;
import com.yzq.zxinglibrary.android.CaptureActivity;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BindClassPresenter extends BasePresenter<IBindClassView> {

    public BindClassPresenter(Context context, IBindClassView iView) {
        super(context, iView);
    }

    /**
     * 获取扫码的结果
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    public void activityResult(int requestCode, int resultCode, Intent data, Activity activity) {

        // Both the OK result and request code 10002 must match, so results of other requests and
        // cancelled scans are ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == 10002) {
            // The scanner returns its decoded text under the "codedContent" extra. A missing extra
            // gives null, which is dropped below.
            String result = data.getStringExtra("codedContent");//获得扫码传递来的内容
            if (result != null) {
                view.showScanNum(result);
            }

        }

    }


    /**
     * 扫码结果绑定班级班级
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
                        super.onNext(baseObjectModel);
                        // This is the same sequence as the detail screen's binding, except that no
                        // other activity is closed. Every response that reaches onNext shows a
                        // toast, posts "REFRESH_MINE" and finishes the activity, without checking
                        // the code.
                        showToast(baseObjectModel.msg);
                        RxBus.getInstance().post("REFRESH_MINE");
                        activity.finish();
                    }
                });
    }

    //搜索班级信息
    public void searchClass(String classCode) {
        NetWorkClient.getInstance().getClassInfoByCode(classCode)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<ClassInfoBean>>(context) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The exception message goes to the view so it can show why the search
                        // failed, on top of the base subscriber's handling.
                        view.showSearchFailed(e.getMessage());
                    }

                    @Override
                    public void onNext(BaseObjectModel<ClassInfoBean> listModel) {
                        super.onNext(listModel);
                        if (listModel.code.equals("0")) {
                            view.showSearchResult(listModel.data);
                        }

                    }
                });
    }

    //扫码
    public void toScan(Activity activity) {
        PermissionsHelper.getPermissions(activity, activity, "获取摄像头权限、文件读取权限", "以便调用摄像头扫描二维码", new PermissionsHelper.MyClickListener() {
            @Override
            public void onClick(boolean allow) {
                if (allow) {
                    // Request code 10002 here must equal the one checked in activityResult, or the
                    // scan result will never reach the view. The "status" extra of 1 is passed to
                    // the scanner unchanged.
                    activity.startActivityForResult(new Intent(activity, CaptureActivity.class).putExtra("status", 1), 10002);
                } else {
                    Toast.makeText(context, R.string.permission_request_denied, Toast.LENGTH_LONG).show();
                }
            }
        }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }
}
