/*
 * Loads the data behind the home screen from the network and passes each result to the home view.
 * Every request runs on an IO thread and delivers on the Android main thread, and each one acts
 * only on a response code of "0". A successful user info load stores the user and posts a bus
 * event to refresh the header, and only then starts the unread-message check and today's clock-in
 * request. The task status, task banner and everyone-banner requests are independent and can be
 * called in any order.
 */
package com.galrovo.qysh.ui.presenter.home;

import android.app.Activity;
import android.content.Context;

import com.galrovo.qysh.base.BasePresenter;
import com.galrovo.qysh.bean.DailyClockInBean;
import com.galrovo.qysh.bean.HomeTaskCountBean;
import com.galrovo.qysh.bean.RotationchartListBean;
import com.galrovo.qysh.bean.UserInfoBean;
import com.galrovo.qysh.bean.base.BaseListModel;
import com.galrovo.qysh.bean.base.BaseObjectModel;
import com.galrovo.qysh.net.BaseSubscriber;
import com.galrovo.qysh.net.NetWorkClient;
import com.galrovo.qysh.ui.activity.task.CustomTasksActivity;
import com.galrovo.qysh.ui.iView.home.IHomeFView;
import com.galrovo.qysh.utils.RxBus;
import com.galrovo.qysh.utils.TimeUtil;
import com.galrovo.qysh.utils.UserManager;

import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HomeFPresenter extends BasePresenter<IHomeFView> {

    public HomeFPresenter(Context mContext, IHomeFView view) {
        super(mContext,view);
    }

    /**
     * @desp: 获取用户信息
     */
    public void getUserInfo(){
        // Nothing happens unless the code is "0" and data is non-null; a failed or empty response
        // leaves the stored user untouched and skips the event and both follow-up requests.
        NetWorkClient.getInstance().getUserInfo()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<UserInfoBean>>(context,false) {
                    @Override
                    public void onNext(BaseObjectModel<UserInfoBean> model) {
                        super.onNext(model);
                        if(model.code.equals("0")){
                            if(model.getData()!=null){
                                UserInfoBean data = model.getData();
                                // The user is saved before the refresh event is posted, so the
                                // save has finished by the time the event goes out.
                                UserManager.getIns().saveUserInfo(data);
                                //通知刷新首页顶部信息
                                RxBus.getInstance().post("UPDATE_HOME_TOP_MSG");
                                // These two requests are chained here, so each successful
                                // getUserInfo triggers them once more; they are not started when
                                // user info fails.
                                checkIsUnread();
                                getDailyClockIn();
                            }
                        }
                    }
                });
    }

    /**
       * @desp: 是否有未读消息
     */
    public void checkIsUnread(){
        NetWorkClient.getInstance().checkIsUnread()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<String>>(context,false) {
                    @Override
                    public void onNext(BaseObjectModel<String> model) {
                        super.onNext(model);
                        if(model.code.equals("0")){
                            // The flag arrives as a string: only "1" reports unread messages,
                            // while "0" or any other value reports none.
                            boolean unread = model.data.equals("1");
                            view.checkIsUnread(unread);
                        }
                    }
                });
    }

    /**
     * @desp: 任务完成情况
     */
    public void dayUnFinish(){
        NetWorkClient.getInstance().dayUnFinish()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<Boolean>>(context) {
                    @Override
                    public void onNext(BaseObjectModel<Boolean> model) {
                        super.onNext(model);
                        if(model.code.equals("0")){
                            // A null Boolean is dropped without calling the view, so the view
                            // never receives null from this request.
                            if(model.getData()!=null){
                                view.showDayUnFinish(model.getData());
                            }
                        }
                    }
                });
    }

    /**
       * @desp:  任务接口
    */
    public void getTaskBannerList(){
        NetWorkClient.getInstance().getTaskBanner()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<HomeTaskCountBean>>(context,false) {
                    @Override
                    public void onNext(BaseObjectModel<HomeTaskCountBean> model) {
                        super.onNext(model);
                        if(model.code.equals("0")){
                            // The payload is passed on as is, so the view receives null when the
                            // response carries no data.
                            view.getTaskBanner(model.data);
                        }
                    }
                });
    }

    /**
       * @desp: 当天的每日打卡
     */
    public void getDailyClockIn(){
        // The pattern "MM-dd" keeps only month and day, so the request sends today's date without
        // a year.
        String currentDate = TimeUtil.getDateToString(System.currentTimeMillis(), "MM-dd");
        NetWorkClient.getInstance().getDailyClockIn(currentDate)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<DailyClockInBean>>(context,false) {
                    @Override
                    public void onNext(BaseObjectModel<DailyClockInBean> model) {
                        super.onNext(model);
                        if(model.code.equals("0")){
                            view.getDailyClockIn(model.data);
                        }
                    }
                });
    }

    /**
       * @desp: 所有人banner轮播
     */
    public void getEveryoneBannerList(){
        NetWorkClient.getInstance().getRotationchartList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseListModel<RotationchartListBean>>(context,false) {
                    @Override
                    public void onNext(BaseListModel<RotationchartListBean> model) {
                        super.onNext(model);
                        if(model.code.equals("0")){
                            // A null or empty list becomes a new empty list, so on success the
                            // view is always called with a non-null list; zero banners still reach
                            // getEveryoneBannerList as an empty list.
                            if(model.getList()!=null&&model.getList().size()>0){
                                view.getEveryoneBannerList(model.getList());
                            }else{
                                view.getEveryoneBannerList(new ArrayList<>());
                            }
                        }
                    }
                });
    }


    /**
     * The url is handed to CustomTasksActivity together with the presenter's context.
     */
    public void startCustomTask(Activity activity, String url){
        CustomTasksActivity.startCustomTasksActivity(context,url);
    }
}
