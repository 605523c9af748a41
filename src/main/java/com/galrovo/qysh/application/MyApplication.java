/*
 * Holds process-wide state and the eye-rest reminder for the app. On creation it records the
 * application context, points NetWorkClient at its server and copies that base URL into imgConfig,
 * and initializes shared preferences. Only when UserManager reports isFirst() does it also start
 * push, analytics and Mob. The eye reminder is driven by the static eyeTimer: startEyeCount
 * schedules a repeating tick that calls eyeRequest, which shows EyeDialog over the current
 * activity, and dismissing that dialog restarts the count. The remaining instance fields are
 * getter/setter pairs that keep data on the single application object, reached through
 * getInstance().
 */
package com.galrovo.qysh.application;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.multidex.MultiDexApplication;

import cn.jiguang.analytics.android.api.JAnalyticsInterface;
import cn.jpush.android.api.JPushInterface;

import com.classic.common.RxTimerUtil;
import com.mob.MobSDK;
import com.galrovo.qysh.R;
import com.galrovo.qysh.net.NetWorkClient;
import com.galrovo.qysh.base.BaseDialog;
import com.galrovo.qysh.bean.AccumulationExerciseSubmitBean;
import com.galrovo.qysh.bean.IdiomsLianBean;
import com.galrovo.qysh.bean.TermsIdiomsStagesBean;
import com.galrovo.qysh.dialog.EyeDialog;
import com.galrovo.qysh.utils.DynamicTimeFormat;
import com.galrovo.qysh.utils.MyActivityManager;
import com.galrovo.qysh.utils.SaveMessageType;
import com.galrovo.qysh.utils.SharedPrefUtil;
import com.galrovo.qysh.utils.UserManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.selrarel.speech_eval_sdk.SpeechEval;

import java.util.List;

public class MyApplication extends MultiDexApplication {
    /**
     * Created in the constructor, so every static eye method below relies on the application
     * object having been constructed first.
     */
    public static RxTimerUtil eyeTimer;
    public static EyeDialog eyeDialog;
    /**
     * True while an EyeDialog is on screen; eyeRequest reads it so a second dialog is not stacked
     * on the first.
     */
    public static boolean hasShownEyeDialog = false;


    static {
        // The static block runs once at class load, so the header creator is registered before any
        // SmartRefreshLayout that relies on the default header is built.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        //设置全局默认配置
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            @NonNull
            public RefreshHeader createRefreshHeader(@NonNull Context context, @NonNull RefreshLayout layout) {
                // Each header created this way also sets its layout's primary colors, so every
                // layout using the default header gets the same colors.
                layout.setPrimaryColorsId(R.color.color_333333,R.color.color_333333);//全局设置主题颜色
                return new ClassicsHeader(context).setTimeFormat(new DynamicTimeFormat("更新于 %s"));//指定为经典Header
            }
        });
    }

    /**
     * Assigned in the constructor and null until the platform constructs the application.
     */
    public static MyApplication INSTANCE;
    public static MyApplication getInstance() {
        return INSTANCE;
    }
    public static void cancelEyeCount() {
        eyeTimer.cancel();
    }

    /**
     * Tick handler for the eye timer. Worked case: the first tick shows the dialog and sets the
     * flag. If the dialog is still open at the next tick, the flag is true, so the timer is
     * cancelled instead of a second dialog being shown.
     */
    public static void eyeRequest() {
        if (hasShownEyeDialog) {
            cancelEyeCount();
            return;
        }
        // Any leftover dialog is dismissed before the reference is replaced, so the old one is not
        // left on screen.
        if (eyeDialog != null) {
            eyeDialog.dismiss();
        }
        eyeDialog = new EyeDialog();
        // Dismissal clears the flag and starts a fresh full interval, so the next reminder comes
        // one full period after the user closes the dialog rather than at the old schedule.
        eyeDialog.setDismissListanner(new BaseDialog.DismissListanner() {
            @Override
            public void onDialogMiss() {
                setHasShownEyeDialog(false);//点击之后置为false
                startEyeCount();//在开启护眼
            }
        });
        // Requires MyActivityManager to report a current activity with a support fragment manager;
        // the dialog is tagged with its class name.
        eyeDialog.show(MyActivityManager.getCurrentActivity().getSupportFragmentManager(), EyeDialog.class.getSimpleName());
        hasShownEyeDialog = true;
    }

    public static RxTimerUtil getEyeTimer() {
        return eyeTimer;
    }

    /**
     * Returns the value it was given.
     */
    public static boolean setHasShownEyeDialog(boolean hasShownEyeDialog) {
        MyApplication.hasShownEyeDialog = hasShownEyeDialog;
        return hasShownEyeDialog;
    }

    /**
     * Cancelling first means repeated calls leave only one running interval.
     */
    public static void startEyeCount() {
        eyeTimer.cancel();
        // 每15分钟提醒一次
        eyeTimer.interval(900000L, aLong -> eyeRequest());
    }

    public MyApplication() {
        // INSTANCE and eyeTimer are set in the constructor rather than in onCreate, so both exist
        // before onCreate runs.
        INSTANCE=this;
        eyeTimer = new RxTimerUtil();
    }
    public String imgConfig;
    /**
     * Set at the start of onCreate and null before then.
     */
    public static Context context;
    /**
     * Filled only on the first-run branch of onCreate; otherwise it stays null unless set through
     * the setter.
     */
    public String registrationId;
    public SpeechEval speechEval;
    //积累练习提交
    public AccumulationExerciseSubmitBean accumulationExerciseSubmitBean;
    // 联词造句
    public List<IdiomsLianBean> idiomsLianBeanList;

    public String getInvitationActivityId() {
        return invitationActivityId;
    }

    public String getRegistrationId() {
        return registrationId;
    }

    public SpeechEval getSpeechEval() {
        return speechEval;
    }

    public AccumulationExerciseSubmitBean getAccumulationExerciseSubmitBean() {
        return accumulationExerciseSubmitBean;
    }

    public List<IdiomsLianBean> getIdiomsLianBeanList() {
        return idiomsLianBeanList;
    }

    public void setAccumulationExerciseSubmitBean(AccumulationExerciseSubmitBean accumulationExerciseSubmitBean) {
        this.accumulationExerciseSubmitBean = accumulationExerciseSubmitBean;
    }

    public void setIdiomsLianBeanList(List<IdiomsLianBean> idiomsLianBeanList) {
        this.idiomsLianBeanList = idiomsLianBeanList;
    }

    public void setInvitationActivityId(String invitationActivityId) {
        this.invitationActivityId = invitationActivityId;
    }

    public String invitationActivityId;//邀请活动id
    public String invitationName;

    public String getInvitationName() {
        return invitationName;
    }

    public void setInvitationName(String invitationName) {
        this.invitationName = invitationName;
    }

    public String getInvitationRoomId() {
        return invitationRoomId;
    }

    public void setInvitationRoomId(String invitationRoomId) {
        this.invitationRoomId = invitationRoomId;
    }

    public String invitationRoomId;//房间id

    public String getContentId() {
        return contentId;
    }

    public String contentId;
    public List<TermsIdiomsStagesBean.RecordsDTO> idiomsRecord;
    public String startCardDate;     //“提醒打卡”时间

    public String getStartCardDate() {
        return startCardDate;
    }

    public List<TermsIdiomsStagesBean.RecordsDTO> getIdiomsRecord() {
        return idiomsRecord;
    }

    public void setIdiomsRecord(List<TermsIdiomsStagesBean.RecordsDTO> idiomsRecord) {
        this.idiomsRecord = idiomsRecord;
    }

    public void setStartCardDate(String startCardDate) {
        this.startCardDate = startCardDate;
    }

    public Integer submitType;//作业类型

    public Integer getSubmitType() {
        return submitType;
    }

    public void setSubmitType(Integer submitType) {
        this.submitType = submitType;
    }

    public String getImgConfig() {
        return imgConfig;
    }

    public void setImgConfig(String imgConfig) {
        this.imgConfig = imgConfig;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public void setRegistrationId(String registrationId) {
        this.registrationId = registrationId;
    }
    public void setSpeechEval(SpeechEval speechEval) {
        this.speechEval = speechEval;
    }


    @Override
    public void onCreate() {
        super.onCreate();

        // Stored before any other setup so that later code can read the static context.
        context=getApplicationContext();
        // The server address is a setting, so a build or host can point the app at another server.
        NetWorkClient.reset(System.getProperty("qysh.api.host"));
        // Relative picture paths from the server are files it serves (LoadImageUtils).
        setImgConfig(NetWorkClient.getBaseUrl());
        // Initialized before UserManager is queried below.
        SharedPrefUtil.init(this);
        // Push, analytics and Mob are initialized only when isFirst() is true; otherwise none of
        // these SDKs is started here and registrationId is not read.
        if (UserManager.getIns().isFirst()) {
            //推送
            JPushInterface.setDebugMode(true);    // 设置开启日志
            JPushInterface.init(this);            // 初始化 JPush
            registrationId = JPushInterface.getRegistrationID(getApplicationContext());
            // Concatenating with an empty string logs "null" when no ID was returned, rather than
            // passing a null message.
            Log.e("registrationId:", registrationId + "");
            //极光统计
            JAnalyticsInterface.init(this);
            JAnalyticsInterface.setDebugMode(true);

            initMob();
        }
        // Starts the eye timer at launch when the saved eye mode setting is on.
        if (UserManager.getIns().getShieldEyesMode(SaveMessageType.SHIELD_EYES_MODE.getSaveCode())) {
            startEyeCount();
        }
    }

    public void initMob() {
        MobSDK.init(this, "YOUR_MOB_APP_KEY", "YOUR_MOB_APP_SECRET");
        // Records with Mob that the user granted its privacy policy; null means no callback
        // receives the result.
        MobSDK.submitPolicyGrantResult(true, null);
    }
}
