/*
 * Backs the "mine" screen. getUserInfo fetches the profile, caches it in UserManager and posts
 * "UPDATE_HOME_TOP_MSG" on RxBus. It then fans out to the unread check, the type-4 system setting,
 * the accumulation cards, the yearly achievements and the semester check, using fields of the
 * fresh profile. The QR path starts in toScan, which requests camera and storage permissions and
 * opens CaptureActivity under request code 10002. activityResult picks up that result and passes
 * the scanned text to searchClass, which opens the bind-class screen. Every network call runs on
 * IO and delivers on the main thread, and each callback acts only when the response code is "0".
 */
package com.galrovo.qysh.ui.presenter.mine;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.galrovo.qysh.R;
import com.galrovo.qysh.base.BasePresenter;
import com.galrovo.qysh.bean.AccumulationCardBean;
import com.galrovo.qysh.bean.AllAchievementBean;
import com.galrovo.qysh.bean.ClassInfoBean;
import com.galrovo.qysh.bean.PrivacyPolicyBean;
import com.galrovo.qysh.bean.ShareAppBean;
import com.galrovo.qysh.bean.UserInfoBean;
import com.galrovo.qysh.bean.base.BaseListModel;
import com.galrovo.qysh.bean.base.BaseObjectModel;
import com.galrovo.qysh.net.BaseSubscriber;
import com.galrovo.qysh.net.NetWorkClient;
import com.galrovo.qysh.ui.activity.login.BindClassDetailActivity;
import com.galrovo.qysh.ui.activity.login.LoginActivity;
import com.galrovo.qysh.ui.iView.mine.IMineView;
import com.galrovo.qysh.utils.MessageEvent;
import com.galrovo.qysh.utils.MyActivityManager;
import com.galrovo.qysh.utils.PermissionsHelper;
import com.galrovo.qysh.utils.RxBus;
import com.galrovo.qysh.utils.UserManager;
import com.yzq.zxinglibrary.android.CaptureActivity;

import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MinePresenter extends BasePresenter<IMineView> {

    public MinePresenter(Context context, IMineView view) {
        super(context, view);
    }

    /**
     * The host must forward its onActivityResult here. Only a RESULT_OK reply carrying request
     * code 10002, the code toScan uses, is processed; every other result is ignored.
     */
    public void activityResult(int requestCode, int resultCode, Intent data, final Activity activity) {
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 10002) {
                //处理扫描结果
                final String result = data.getStringExtra("codedContent");
                Log.e(tag, "activityResult: " + result);
                // With no login data, the scan result is dropped. The login screen is started and
                // all tracked activities are finished.
                if (UserManager.getIns().getLoginData() == null) {
                    startActivity(LoginActivity.class);
                    MyActivityManager.finishAllActivity();
                    return;
                }
                // A user whose cached class name is non-empty already belongs to a class and only
                // gets a toast. Only an empty class name lets the scanned code reach searchClass.
                if (!UserManager.getIns().getUser().getClassName().isEmpty()) {
                    showToast(context.getString(R.string.home_class_is_bind));
                    return;
                }
                searchClass(result);
            }
        }
    }

    /**
     * 获取用户信息
     */
    public void getUserInfo() {
        NetWorkClient.getInstance()
                .getUserInfo()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<UserInfoBean>>(context) {
                    @Override
                    public void onNext(BaseObjectModel<UserInfoBean> model) {
                        super.onNext(model);
                        if (model.code.equals("0") && model.getData() != null) {
                            final UserInfoBean infoBean = model.getData();
                            //更新缓存的用户数据
                            UserManager.getIns().saveUserInfo(infoBean);
                            RxBus.getInstance().post("UPDATE_HOME_TOP_MSG");
                            view.getUserInfo();

                            //检查是否有通知
                            checkIsUnread();
                            //获取服务条款
                            getService();
                            //获取累加卡信息
                            if (!infoBean.getClassName().isEmpty()) {
                                getAccumulationCard();
                            }
                            //获取历年成绩
                            getAllAchievement(infoBean.getGradeName(), infoBean.getVolume());
                            // Grade id and volume come from the profile just fetched, not from
                            // older cached data.
                            existSemester(infoBean.getGradeId(), infoBean.getVolume());
                        }
                    }
                });
    }

    /**
     * 检查是否存在未读消息
     */
    public void checkIsUnread() {
        NetWorkClient.getInstance()
                .checkIsUnread()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<String>>(context) {
                    @Override
                    public void onNext(BaseObjectModel<String> model) {
                        super.onNext(model);
                        if (model.code.equals("0")) {
                            // The unread flag is true only when the data string equals "1". It is
                            // broadcast as a CHECK_IS_UNREAD event under the
                            // MINE_CHECK_HAS_NEW_MESSAGES key so other screens can update, and it
                            // is also handed to this view.
                            boolean state = model.data.equals("1");
                            MessageEvent event = new MessageEvent("CHECK_IS_UNREAD");
                            event.put("MINE_CHECK_HAS_NEW_MESSAGES", state);
                            RxBus.getInstance().post(event);
                            view.checkIsUnread(state);
                        }
                    }
                });
    }

    /**
     * 检查学期是否存在
     *
     * @param gradeId 年级id
     * @param volume  一学期 或者二学期
     */
    public void existSemester(String gradeId, String volume) {
        NetWorkClient.getInstance()
                .existSemester(gradeId, volume)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<Boolean>>(context) {
                    @Override
                    public void onNext(BaseObjectModel<Boolean> model) {
                        super.onNext(model);
                        // A null Boolean is skipped, so the view only receives true or false from
                        // a successful reply.
                        if (model.code.equals("0") && model.getData() != null) {
                            view.showExistSemester(model.getData());
                        }
                    }
                });
    }

    /**
     * 获取累加卡
     */
    public void getAccumulationCard() {
        NetWorkClient.getInstance()
                .getAccumulationCard()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseListModel<AccumulationCardBean>>(context) {
                    @Override
                    public void onNext(BaseListModel<AccumulationCardBean> model) {
                        super.onNext(model);
                        if (model.code.equals("0")) {
                            // A missing or empty list is replaced by an empty ArrayList, so the
                            // view always receives a non-null list and can clear old cards.
                            if (model.getList() != null && model.getList().size() > 0) {
                                view.showAccumulationCardList(model.getList());
                            } else {
                                view.showAccumulationCardList(new ArrayList<AccumulationCardBean>());
                            }
                        }
                    }
                });
    }

    /**
     * 获取历年成绩
     */
    public void getAllAchievement(String gradeName, String volume) {
        NetWorkClient.getInstance()
                .getAllAchievement(gradeName, volume)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<AllAchievementBean>>(context) {
                    @Override
                    public void onNext(BaseObjectModel<AllAchievementBean> model) {
                        super.onNext(model);
                        if (model.code.equals("0") && model.getData() != null) {
                            view.showAllAchievementData(model.getData());
                        }
                    }
                });
    }

    /**
     * 获取服务条款
     */
    public void getService() {
        // Requests system setting type 4 and passes the returned bean to view.getService when the
        // reply succeeds with data.
        NetWorkClient.getInstance()
                .getSystemSetByType(4)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<PrivacyPolicyBean>>(context) {
                    @Override
                    public void onNext(BaseObjectModel<PrivacyPolicyBean> model) {
                        super.onNext(model);
                        if (model.code.equals("0") && model.getData() != null) {
                            view.getService(model.data);
                        }
                    }
                });
    }

    public void getShareApp() {
        NetWorkClient.getInstance()
                .getShareApp()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<ShareAppBean>>(context) {
                    @Override
                    public void onNext(BaseObjectModel<ShareAppBean> model) {
                        super.onNext(model);
                        // A "0" code passes the returned share info to the view. Any other code
                        // leaves the view untouched.
                        if (model.code.equals("0")) {
                            view.showShareAppInfo(model.getData());
                        }
                    }
                });
    }

    /**
     * 获取班级信息
     *
     * @param code 二维码内容
     */
    public void searchClass(String code) {
        NetWorkClient.getInstance()
                .getClassInfoByCode(code)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<ClassInfoBean>>(context) {
                    @Override
                    public void onNext(BaseObjectModel<ClassInfoBean> model) {
                        super.onNext(model);
                        // On success the bind-class detail screen opens with the class info.
                        // Nothing is shown to the view for other codes.
                        if (model.code.equals("0")) {
                            BindClassDetailActivity.startBindClassDetailActivity(context,
                                    null, null, model.data);
                        }
                    }
                });
    }

    /**
     * 扫描二维码
     */
    public void toScan(final Activity activity) {
        // Title and rationale texts that PermissionsHelper shows when asking for the permissions
        // below.
        String cameraPermissions = "获取摄像头权限、文件读取权限";
        String cameraMsgPermissions = "以便调用摄像头扫描二维码";
        // Asks for both WRITE_EXTERNAL_STORAGE and CAMERA. When they are granted, the scanner
        // starts under request code 10002, which activityResult checks. A denial shows a long
        // toast and no scanner is opened.
        PermissionsHelper.getPermissions(activity, activity,
                cameraPermissions, cameraMsgPermissions, new PermissionsHelper.MyClickListener() {
                    @Override
                    public void onClick(boolean isSuccess) {
                        if (isSuccess) {
                            activity.startActivityForResult(new Intent(activity, CaptureActivity.class)
                                    .putExtra("status", 1), 10002);
                        } else {
                            Toast.makeText(context, R.string.permission_request_denied, Toast.LENGTH_LONG).show();
                        }
                    }
                }, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA);
    }

}
