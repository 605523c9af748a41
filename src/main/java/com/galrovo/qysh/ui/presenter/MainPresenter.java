/*
 * Presenter for the main screen: it joins a friend's room after an invitation, checks the server
 * for an app update, shows an update dialog that downloads the package once storage permissions
 * are granted, and switches among four tab fragments inside one container. Each fragment field is
 * created lazily on the first selection of its tab and kept afterwards, so each fragment is added
 * once and from then on only hidden or shown. Network calls subscribe on the io scheduler and
 * deliver results on the main thread, where the view, fragments and activities are touched.
 */
package com.galrovo.qysh.ui.presenter;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.galrovo.qysh.R;
import com.galrovo.qysh.application.MyApplication;
import com.galrovo.qysh.base.BasePresenter;
import com.galrovo.qysh.bean.GameMatchingBean;
import com.galrovo.qysh.bean.UpdateVersionBean;
import com.galrovo.qysh.bean.base.BaseObjectModel;
import com.galrovo.qysh.dialog.TipDialog;
import com.galrovo.qysh.net.BaseSubscriber;
import com.galrovo.qysh.net.NetWorkClient;
import com.galrovo.qysh.ui.activity.feihualing.RankFriendsPrepareActivity;
import com.galrovo.qysh.ui.fragment.accumulat.AccumulatedFragment;
import com.galrovo.qysh.ui.fragment.home.HomeFragment;
import com.galrovo.qysh.ui.fragment.mine.MineFragment;
import com.galrovo.qysh.ui.fragment.myClass.ClassFragment;
import com.galrovo.qysh.ui.iView.IMainView;
import com.galrovo.qysh.utils.PermissionsHelper;
import com.galrovo.qysh.utils.UpdateApkUtil;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MainPresenter extends BasePresenter<IMainView> {
    /**
     * Null until its tab is first selected; after that the same instance is reused by
     * setTabSelection and hideFragments.
     */
    public HomeFragment homeFragment;
    public ClassFragment classFragment;
    public AccumulatedFragment accumulatedFragment;
    public MineFragment mineFragment;

    public MainPresenter(Context context, IMainView view) {
        super(context, view);
    }

    //好友邀请加入房间
    public void friendAddRoom(String roomId, String activityId) {
        // Only a response with code "0" and non-null data goes further; any other reply starts
        // nothing from here.
        NetWorkClient.getInstance().friendAddRoom(roomId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<GameMatchingBean>>(context) {
                    @Override
                    public void onNext(BaseObjectModel<GameMatchingBean> dataBaseObjectModel) {
                        super.onNext(dataBaseObjectModel);
                        if(dataBaseObjectModel.code.equals("0") && dataBaseObjectModel.getData() != null){
                            // Clears the pending invitation name, room id and activity id held by
                            // the application before the prepare screen is opened.
                            MyApplication.getInstance().setInvitationName(null);
                            MyApplication.getInstance().setInvitationRoomId(null);
                            MyApplication.getInstance().setInvitationActivityId(null);
                            // A null or empty activityId picks the overload without it; otherwise
                            // the activity id is forwarded as the extra last argument.
                            if(TextUtils.isEmpty(activityId)){
                                RankFriendsPrepareActivity.startRankFriendsPrepareActivity(context, roomId, dataBaseObjectModel.getData().getBattleAvatar(), dataBaseObjectModel.getData().getName());
                            }else{
                                RankFriendsPrepareActivity.startRankFriendsPrepareActivity(context, roomId, dataBaseObjectModel.getData().getBattleAvatar(), dataBaseObjectModel.getData().getName(), activityId);
                            }
                        }
                    }
                });
    }

    /**
     * 设置哪个Tab页被选中。
     *
     * @param index TAB页的下标，取值为 0-3。0表示首页页面，1表示班级页面，2表示积累页面，3表示我的页面
     */
    public void setTabSelection(int index, FragmentManager fragmentManager) {
        // 开启一个Fragment事务
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // 先隐藏掉所有的Fragment，以防止有多个Fragment显示在界面上的情况
        hideFragments(transaction);
        // Each case adds its fragment on first use or shows the existing one; an index outside 0-3
        // matches no case, so every fragment stays hidden while the transaction still commits.
        switch (index) {
            case 0:
                // 当点击了首页tab时，改变控件的图片和文字颜色
                if (homeFragment == null) {
                    // 如果HomeFragment为空，则创建一个并添加到界面上
                    homeFragment = HomeFragment.newInstance();
                    transaction.add(R.id.container_fragment, homeFragment);
                } else {
                    // 如果HomeFragment不为空，则直接将它显示出来
                    transaction.show(homeFragment);
                }
                view.setTabSelectionView(index);
                // Runs on every selection of the home tab, including right after creation, whereas
                // tabs 2 and 3 refresh only when their fragment already existed.
                homeFragment.refreshWithoutOnRefresh();
                break;
            case 1:
                // 当点击了班级tab时，改变控件的图片和文字颜色
                if (classFragment == null) {
                    // 如果ClassFragment为空，则创建一个并添加到界面上
                    classFragment = ClassFragment.newInstance();
                    transaction.add(R.id.container_fragment, classFragment);
                } else {
                    // 如果ClassFragment不为空，则直接将它显示出来
                    transaction.show(classFragment);
                }
                view.setTabSelectionView(index);
                break;
            case 2:
                // 当点击了积累tab时，改变控件的图片和文字颜色
                if (accumulatedFragment == null) {
                    // 如果AccumulatedFragment为空，则创建一个并添加到界面上
                    accumulatedFragment = AccumulatedFragment.newInstance();
                    transaction.add(R.id.container_fragment, accumulatedFragment);
                } else {
                    // 如果AccumulatedFragment不为空，则直接将它显示出来
                    transaction.show(accumulatedFragment);
                    // The refresh happens only when the fragment is re-shown, not on the first
                    // selection that creates it.
                    accumulatedFragment.refresh();
                }
                view.setTabSelectionView(index);
                break;
            case 3:
                // 当点击了我的tab时，改变控件的图片和文字颜色
                if (mineFragment == null) {
                    // 如果MineFragment为空，则创建一个并添加到界面上
                    mineFragment = MineFragment.newInstance();
                    transaction.add(R.id.container_fragment, mineFragment);
                } else {
                    // 如果MineFragment不为空，则直接将它显示出来
                    transaction.show(mineFragment);
                    // As with tab 2, user info is refreshed only when an existing fragment is
                    // shown again.
                    mineFragment.refreshUserInfo();
                }
                view.setTabSelectionView(index);
                break;
        }
        // The class fragment receives the new index whenever it exists, even when another tab is
        // chosen; selecting tab 3 still calls changeLabel(3).
        if (classFragment != null) {
            classFragment.changeLabel(index);
        }
        // commitAllowingStateLoss lets the switch go through even after the activity's state has
        // been saved, at the cost that the change may be lost if that saved state is restored.
        transaction.commitAllowingStateLoss();
    }

    /**
     * 将所有的Fragment都置为隐藏状态。
     *
     * @param transaction 用于对Fragment执行操作的事务
     */
    private void hideFragments(FragmentTransaction transaction) {
        // Only fragments that were already created are hidden; null fields are skipped because
        // they were never added to the container.
        if (homeFragment != null) {
            transaction.hide(homeFragment);
        }
        if (classFragment != null) {
            transaction.hide(classFragment);
        }
        if (accumulatedFragment != null) {
            transaction.hide(accumulatedFragment);
        }
        if (mineFragment != null) {
            transaction.hide(mineFragment);
        }
    }

    /**
     * 软件更新检测
     */
    public void updateVersion() {
        // Only code "0" with data reaches the view through showUpdateVersion; any other reply
        // leads to no view call.
        NetWorkClient.getInstance().versionUpdate()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<UpdateVersionBean>>(context) {
                    @Override
                    public void onNext(BaseObjectModel<UpdateVersionBean> updateVersionBeanBaseObjectModel) {
                        super.onNext(updateVersionBeanBaseObjectModel);
                        if (updateVersionBeanBaseObjectModel.code.equals("0") && updateVersionBeanBaseObjectModel.getData() != null) {
                            if (updateVersionBeanBaseObjectModel.getData() != null) {
                                view.showUpdateVersion(updateVersionBeanBaseObjectModel.getData());
                            }
                        }
                    }
                });
    }

    /**
     * 软件更新
     */
    public void up1dateDownLoad(Activity activity, UpdateVersionBean updateVersionBean) {
        // A new dialog is built on each call, showing the server's description with a fixed button
        // label.
        TipDialog tipDialog = new TipDialog(activity, activity.getWindowManager());
        tipDialog.showUpdateDownLoad(updateVersionBean.getDescription(), "立即更新");
        tipDialog.onClickListener(new TipDialog.MyItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Only the item at position 1 starts the download path; other positions do nothing
                // here.
                if (position == 1) {
                    // Both storage permissions are requested before the package file is fetched; a
                    // refusal shows the denial string as a toast instead.
                    PermissionsHelper.getPermissions(activity, activity, "获取文件读取权限", "以便下载安装更新包", new PermissionsHelper.MyClickListener() {
                        @Override
                        public void onClick(boolean isPermission) {
                            if (isPermission) {
                                UpdateApkUtil.getInstance().updateApk(activity, updateVersionBean.getFile());
                            } else {
                                showToast(activity.getString(R.string.permission_request_denied));
                            }
                        }
                    }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
                }
            }
        });
    }
}
