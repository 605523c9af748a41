/*
 * Turns in-app data and incoming intents into activity launches for the accumulation, task, game,
 * web and store screens, and for a separate companion app. Deep-link style entry points
 * (startCustomTasks, startActivityDetail, startAccDetails, startTarget) first call
 * MainActivity.startTarget and then push one or two screens on top. The task launchers share state
 * through the MyApplication singleton: they store the submit type, submit bean or game data there
 * before starting the screen. Task screens are started only inside the storage-permission
 * callback, so they open after the user answers the prompt. Intent extras are read and written
 * under the string keys declared at the top.
 */
package com.galrovo.qysh.utils;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.galrovo.qysh.R;
import com.galrovo.qysh.application.MyApplication;
import com.galrovo.qysh.bean.AccumulationExerciseSubmitBean;
import com.galrovo.qysh.bean.IdiomsLianBean;
import com.galrovo.qysh.bean.TaskWorkInfoBean;
import com.galrovo.qysh.ui.activity.MainActivity;
import com.galrovo.qysh.ui.activity.WebActivity;
import com.galrovo.qysh.ui.activity.accumulat.AccumulatedCharacterActivity;
import com.galrovo.qysh.ui.activity.accumulat.AccumulatedDetailActivity;
import com.galrovo.qysh.ui.activity.accumulat.AccumulatedHomeActivity;
import com.galrovo.qysh.ui.activity.accumulat.AccumulationBookDetailActivity;
import com.galrovo.qysh.ui.activity.accumulat.AccumulationMultiDetailActivity;
import com.galrovo.qysh.ui.activity.accumulat.AccumulationSearchActivity;
import com.galrovo.qysh.ui.activity.accumulat.AccumulationSheetDetailActivity;
import com.galrovo.qysh.ui.activity.dailyaccumulation.DailyAccumulationActivity;
import com.galrovo.qysh.ui.activity.games.GameListActivity;
import com.galrovo.qysh.ui.activity.games.IdiomsLianActivity;
import com.galrovo.qysh.ui.activity.task.CustomTasksActivity;
import com.galrovo.qysh.ui.activity.task.DictationWriteActivity;
import com.galrovo.qysh.ui.activity.task.LiteracyTaskActivity;
import com.galrovo.qysh.ui.activity.task.ReadingTaskActivity;
import com.galrovo.qysh.ui.activity.task.TestTaskActivity;
import com.galrovo.qysh.ui.activity.task.TextInventoryTaskActivity;
import com.galrovo.qysh.ui.activity.wrong.WrongBookActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * APP跳转工具类
 */
public class AppJumpUtils {

    /**
     * Intent extra keys shared by senders and the receiving activities; the string value itself is
     * the key, so changing a value breaks intents built by code still using the old string.
     */
    public static final String QYSH_START_LEARN_DATA_ID = "QYSH_START_LEARN_DATA_ID";
    public static final String QYSH_START_LEARN_DATA_BOOK_ID = "QYSH_START_LEARN_DATA_BOOK_ID";
    public static final String QYSH_START_LEARN_DATA_BOOK_ACCUMULATION_TYPE = "QYSH_START_LEARN_DATA_BOOK_ACCUMULATION_TYPE";
    public static final String QYSH_START_LEARN_DATA_BOOK_SOURCE = "QYSH_START_LEARN_DATA_BOOK_SOURCE";
    public static final String QYSH_START_LEARN_DATA_STATUS = "QYSH_START_LEARN_DATA_STATUS";
    public static final String QYSH_START_LEARN_DATA_GRADE = "QYSH_START_LEARN_DATA_GRADE";
    public static final String QYSH_START_LEARN_DATA_GRADE_NAME = "QYSH_START_LEARN_DATA_GRADE_NAME";
    public static final String QYSH_START_LEARN_DATA_VOLUME = "QYSH_START_LEARN_DATA_VOLUME";
    public static final String QYSH_START_DAILY_LEARN_DATA_RECEIVE_ID = "QYSH_START_DAILY_LEARN_DATA_RECEIVE_ID";
    public static final String QYSH_START_DAILY_LEARN = "QYSH_START_DAILY_LEARN";
    public static final String QYSH_START_CUSTOM_TASKS_DATA_ID = "QYSH_START_CUSTOM_TASKS_DATA_ID";
    public static final String QYSH_START_H5_ACTIVITY_DETAIL = "QYSH_START_H5_ACTIVITY_DETAIL";
    public static final String QYSH_START_H5_ACTIVITY_DETAIL_ID = "QYSH_START_H5_ACTIVITY_DETAIL_ID";
    public static final String QYSH_START_H5_ACTIVITY_DETAIL_IS_DEFAULT = "QYSH_START_H5_ACTIVITY_DETAIL_IS_DEFAULT";
    public static final String QYSH_ACCUMULATION_DETAILS_SEARCH = "QYSH_ACCUMULATION_DETAILS_SEARCH";
    public static final String QYSH_ACCUMULATION_DETAILS_DATA_SOURCE = "QYSH_ACCUMULATION_DETAILS_DATA_SOURCE";
    public static final String QYSH_ACCUMULATION_DETAILS_DATA_SOURCE_NAME = "QYSH_ACCUMULATION_DETAILS_DATA_SOURCE_NAME";
    public static final String QYSH_ACCUMULATION_DETAILS_DATA_ID = "QYSH_ACCUMULATION_DETAILS_DATA_ID";
    public static final String QYSH_ACCUMULATION_DETAILS_DATA_GRADE_ID = "QYSH_ACCUMULATION_DETAILS_DATA_GRADE_ID";
    public static final String QYSH_ACCUMULATION_DETAILS_DATA_GRADE_NAME = "QYSH_ACCUMULATION_DETAILS_DATA_GRADE_NAME";
    public static final String QYSH_ACCUMULATION_DETAILS_DATA_VOLUME = "QYSH_ACCUMULATION_DETAILS_DATA_VOLUME";
    /**
     * Activity package prefix of the separate app; it is not read anywhere in this class.
     */
    public static final String STUDENT_APP_TARGET_NAME = "com.galrovo.qypt.ui.activity.";
    public static final String QYSH_DATA_STUDENT_ID = "QYSH_DATA_STUDENT_ID";
    /**
     * Extra through which jumpToParentVipCenter hands the fully qualified target activity name to
     * the other app's splash screen.
     */
    public static final String QYSH_DATA_JUMP_NAME = "QYSH_DATA_JUMP_NAME";
    public static final String PARENT_APP_SPLASH = "com.galrovo.qypt.ui.activity.SplashActivity";
    /**
     * Used both for the installation check and as the store page id when the app is missing.
     */
    public static final String PARENT_APP_NAME = "com.galrovo.qypt";
    public static final String PARENT_ACTIVITY_VIP_CENTER = "com.galrovo.qypt.ui.activity.mine.VipCenterActivity";


    /**
     * 跳转到家长端会员中心
     */
    public static void jumpToParentVipCenter(Context context) {
        if (CommonUtils.isPlatformInstalled(context, PARENT_APP_NAME)) {
            Intent intent = new Intent();
            // The explicit component opens the other app's splash activity rather than the VIP
            // screen itself; the real destination travels in the extra set below.
            intent.setComponent(new ComponentName(PARENT_APP_NAME, PARENT_APP_SPLASH));
            intent.putExtra(QYSH_DATA_JUMP_NAME,   PARENT_ACTIVITY_VIP_CENTER);
            // NEW_TASK is required by Android when context is not an Activity; CLEAR_TOP clears
            // activities above an existing instance of the target in its task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(intent);
        } else {
            openApplicationMarket(context, PARENT_APP_NAME);
        }
    }


    /**
     * 说明  启动积累的计划内容
     */
    public static void startToLearn(Activity activity, TaskWorkInfoBean bean, String grade, String gradeName, String volume, final Integer type, final Integer submitType, final Integer searchType) {
        // The first screen is picked from bean.getType(), but it is opened with the type argument,
        // not the bean's own type.
        if (bean.getType() == AccumulatedType.ACCUMULATED_BOOK.getValue()) {
            AccumulatedDetailActivity.startAccumulatedDetailActivity(activity, type, grade, gradeName, volume);
        } else {
            AccumulatedHomeActivity.startAccumulatedHomeActivity(activity, type, AccumulatedType.getSearchAccumulatedNameByValue(type));
        }
        // The first-level screen above is already started before this prompt, so the task screen
        // below opens after it; the callback may run well after this method returns.
        PermissionsHelper.getPermissions(activity, activity, "获取文件读写权限", "以便在答题时提交图片信息", new PermissionsHelper.MyClickListener() {
            @Override
            public void onClick(boolean canUse) {
                if (canUse) {
                    // The submit type and submit bean are written to the application singleton
                    // only when permission is granted, and always before the task screen starts.
                    MyApplication.getInstance().setSubmitType(submitType);
                    // The first and fourth constructor arguments stay null here; only grade,
                    // volume and type come from the caller.
                    AccumulationExerciseSubmitBean accumulationExerciseSubmitBean = new AccumulationExerciseSubmitBean(null, grade, volume, null, type);
                    MyApplication.getInstance().setAccumulationExerciseSubmitBean(accumulationExerciseSubmitBean);
                    // Five reading-style types share ReadingTaskActivity and two writing types
                    // share DictationWriteActivity; any other type starts nothing. The null third
                    // argument is where the daily path passes its receive id instead.
                    switch (QuestionTypeConstant.getTypeEnumByType(bean.getBaseType())) {
                        case READ_ALOUD:
                        case RECITE:
                        case REPEAT_AFTER:
                        case LISTEN:
                        case INTERPRETATION:
                            ReadingTaskActivity.startReadingTaskActivity(activity, bean, null);
                            break;
                        case KNOW_WORD:
                            LiteracyTaskActivity.startLiteracyTaskActivity(activity, bean, null);
                            break;
                        case DICTATION:
                        case MEMORY_WRITE:
                            DictationWriteActivity.startDictationWriteActivity(activity, bean, null);
                            break;
                        case EXERCISES:
                            TestTaskActivity.startTestTaskActivity(activity, bean, null);
                            break;
                        case DIFFICULTY:
                            TextInventoryTaskActivity.startTextInventoryTaskActivity(activity, bean, null);
                            break;
                        default:
                            break;
                    }
                } else {
                    // On denial only a toast appears; the screen opened before the prompt stays
                    // open.
                    ToastUtils.init(activity).show(activity.getString(R.string.permission_request_denied));
                }
            }
        }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /**
     * 说明  启动积累的计划
     */
    public static void startToLearn(Activity activity, Integer type) {
        // Opens only the accumulation home screen, with no permission prompt and no shared state
        // written.
        AccumulatedHomeActivity.startAccumulatedHomeActivity(activity, type, AccumulatedType.getSearchAccumulatedNameByValue(type));
    }

    /**
     * 说明  每日积累跳转
     */
    public static void startDailyAccToLearn(Activity activity) {
        DailyAccumulationActivity.startThis(activity  );
    }


    /**
     * Only calls MainActivity.startTarget with 0; no task screen is opened.
     */
    public static void startCustomTasks(Activity activity) {
        MainActivity.startTarget(activity, 0);
    }

    public static void startCustomTasks(Activity activity, Intent intent) {
        MainActivity.startTarget(activity, 0);
        // A missing id is defaulted to "", but the launch below runs only when the extra exists,
        // so "" never reaches CustomTasksActivity.
        String taskId = intent.getStringExtra(AppJumpUtils.QYSH_START_CUSTOM_TASKS_DATA_ID);
        if (taskId == null) {
            taskId = "";
        }
        if (intent.getStringExtra(AppJumpUtils.QYSH_START_CUSTOM_TASKS_DATA_ID) != null) {
            CustomTasksActivity.startCustomTasksActivity(activity, taskId);
        }
    }


    /**
     * 说明  每日积累跳转
     */
    public static void startDailyAccToLearn(Activity activity, TaskWorkInfoBean bean) {

        // Base type 10 takes the game branch with no permission prompt; every other value goes
        // through getDailyPermissions.
        if (bean.getBaseType() != 10) { // 其他作业类型
            getDailyPermissions(activity, bean);
        } else {
            //游戏
            int gameTime = 0 ;
            // getPopList() must be non-null. With an empty list the game time is 0 and an empty
            // list is stored, yet the game screen still starts; otherwise only the first item's
            // game time is used.
            if (bean.getPopList().size() == 0){
                gameTime = 0;
            }else {
                gameTime = bean.getPopList().get(0).getGameTime();
            }

            // Each pop item becomes one IdiomsLianBean carrying its game list, result list and
            // item id. The list goes to the application singleton rather than the intent, and the
            // launch below gets an empty list plus the receive id as text.
            List<IdiomsLianBean> idiomsLianBeans = new ArrayList<>();
             for (int i=0 ; i<bean.getPopList().size() ;i++){
                 List<String> gameList = bean.getPopList().get(i).getGameList();
                 List<String> resultList = bean.getPopList().get(i).getResultList();
                 IdiomsLianBean idiomsLianBean = new IdiomsLianBean();
                 idiomsLianBean.setGameList(gameList);
                 idiomsLianBean.setResultList(resultList);
                 idiomsLianBean.setContentId(bean.getPopList().get(i).getId());
                 idiomsLianBeans.add(idiomsLianBean);
             }
             MyApplication.getInstance().setIdiomsLianBeanList(idiomsLianBeans);
            IdiomsLianActivity.startAccPlanGames(activity, gameTime , new ArrayList<>() ,
                    String.valueOf(bean.getReceiveId()));
        }

    }

    /**
     * 说明  每日积累跳转
     */
    public static void getDailyPermissions(Activity activity, TaskWorkInfoBean bean) {
        PermissionsHelper.getPermissions(activity, activity, "获取文件读写权限", "以便在答题时提交图片信息", new PermissionsHelper.MyClickListener() {
            @Override
            public void onClick(boolean canUse) {
                if (canUse) {
                    // The daily path fixes the submit type at 4 and, unlike startToLearn, leaves
                    // the stored accumulation submit bean unchanged.
                    MyApplication.getInstance().setSubmitType(4);
                    // Same type-to-screen mapping as the switch in startToLearn, but each screen
                    // gets the receive id as a string (for example, 57 becomes "57"). A base type
                    // matching none of these branches starts nothing and shows nothing.
                    if (bean.getBaseType() == QuestionTypeConstant.READ_ALOUD.getType()) {
                        ReadingTaskActivity.startReadingTaskActivity(activity, bean, bean.getReceiveId() + "");
                    } else if (bean.getBaseType() == QuestionTypeConstant.KNOW_WORD.getType()) { // 识字
                        LiteracyTaskActivity.startLiteracyTaskActivity(activity, bean, bean.getReceiveId() + "");
                    } else if (bean.getBaseType() == QuestionTypeConstant.DICTATION.getType()) {  // 写字
                        DictationWriteActivity.startDictationWriteActivity(activity, bean, bean.getReceiveId() + "");
                    } else if (bean.getBaseType() == QuestionTypeConstant.MEMORY_WRITE.getType()) {  // 默写
                        DictationWriteActivity.startDictationWriteActivity(activity, bean, bean.getReceiveId() + "");
                    } else if (bean.getBaseType() == QuestionTypeConstant.RECITE.getType()) { // 背诵
                        ReadingTaskActivity.startReadingTaskActivity(activity, bean, bean.getReceiveId() + "");
                    } else if (bean.getBaseType() == QuestionTypeConstant.REPEAT_AFTER.getType()) {// 跟读
                        ReadingTaskActivity.startReadingTaskActivity(activity, bean, bean.getReceiveId() + "");
                    } else if (bean.getBaseType() == QuestionTypeConstant.LISTEN.getType()) { // 听力
                        ReadingTaskActivity.startReadingTaskActivity(activity, bean, bean.getReceiveId() + "");
                    } else if (bean.getBaseType() == QuestionTypeConstant.INTERPRETATION.getType()) { // 解读
                        ReadingTaskActivity.startReadingTaskActivity(activity, bean, bean.getReceiveId() + "");
                    } else if (bean.getBaseType() == QuestionTypeConstant.EXERCISES.getType()) {   //字词句训练
                        TestTaskActivity.startTestTaskActivity(activity, bean, bean.getReceiveId() + "");
                    } else if (bean.getBaseType() == QuestionTypeConstant.DIFFICULTY.getType()) {        //重难点训练
                        TextInventoryTaskActivity.startTextInventoryTaskActivity(activity, bean, bean.getReceiveId() + "");
                    }
                } else {
                    ToastUtils.init(activity).show(activity.getString(R.string.permission_request_denied));
                }
            }
        }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    public static void goToMarket(Context context, String packageName) {
        // The market: scheme with details?id= addresses the store page of the given package.
        Uri uri = Uri.parse("market://details?id=" + packageName);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        try {
            // setClassName pins the intent to one specific store app's link activity. If that app
            // is absent, startActivity throws ActivityNotFoundException, which is caught and shown
            // as a toast.
            intent.setClassName("com.tencent.android.qqdownloader", "com.tencent.pangu.link.LinkProxyActivity");
            context.startActivity(intent);
        } catch (ActivityNotFoundException anf) {
            anf.printStackTrace();
            ToastUtils.init(context).show(context.getString(R.string.string_open_store_failed));
        }
    }

    /**
     * 说明  主页活动点击
     */
    public static void startActivityDetail(Activity activity, Intent intent) {
        // The main screen is opened first, so the web page appears above it.
        MainActivity.startTarget(activity, 0);
        String activityId = intent.getStringExtra(AppJumpUtils.QYSH_START_H5_ACTIVITY_DETAIL_ID);


        // The extra defaults to true, so a missing flag opens the ActivityDetail page and only an
        // explicit false opens the rich-text page. A missing id is concatenated as the text
        // "null".
        if (intent.getBooleanExtra(AppJumpUtils.QYSH_START_H5_ACTIVITY_DETAIL_IS_DEFAULT, true)) {
            WebActivity.startWebActivity(activity, "https://app.example/h5-student/#/ActivityDetail?isApp=true&id=" + activityId);
        } else {
            WebActivity.startWebActivity(activity, "https://app.example/h5-student/#/ActivityRichText?isApp=true&id=" + activityId);
        }
    }



    /**
     * 说明  打开应用市场
     */
    public static void openApplicationMarket(Context context, String appPkgName) {
        try {
            // A generic VIEW intent lets any installed handler of market: URIs open the page; any
            // exception falls back to goToMarket and its pinned store app.
            String mAddress = "market://details?id=" + appPkgName;
            Intent marketIntent = new Intent("android.intent.action.VIEW");
            marketIntent.setData(Uri.parse(mAddress));
            context.startActivity(marketIntent);
        } catch (Exception e) {
            e.printStackTrace();
            goToMarket(context, appPkgName);
        }
    }


    /**
     * 说明  跳转积累详情
     */
    public static void startAccDetails(Activity activity, Intent intent) {

        // The main screen is opened with 2 before any accumulation screen.
        MainActivity.startTarget(activity, 2);

        String search = intent.getStringExtra(AppJumpUtils.QYSH_ACCUMULATION_DETAILS_SEARCH);

        // The default -1 marks a missing source; boxing into Integer allows the equals comparisons
        // further down.
        Integer source = intent.getIntExtra(AppJumpUtils.QYSH_ACCUMULATION_DETAILS_DATA_SOURCE, -1);

        String sourceName = intent.getStringExtra(AppJumpUtils.QYSH_ACCUMULATION_DETAILS_DATA_SOURCE_NAME);
        // Each missing string extra becomes "", so the launched screens never receive null for
        // these values.
        if (sourceName == null) {
            sourceName = "";
        }

        String id = intent.getStringExtra(AppJumpUtils.QYSH_ACCUMULATION_DETAILS_DATA_ID);
        if (id == null) {
            id = "";
        }

        String grade = intent.getStringExtra(AppJumpUtils.QYSH_ACCUMULATION_DETAILS_DATA_GRADE_ID);
        if (grade == null) {
            grade = "";
        }

        String gradeName = intent.getStringExtra(AppJumpUtils.QYSH_ACCUMULATION_DETAILS_DATA_GRADE_NAME);
        if (gradeName == null) {
            gradeName = "";
        }

        String volume = intent.getStringExtra(AppJumpUtils.QYSH_ACCUMULATION_DETAILS_DATA_VOLUME);
        if (volume == null) {
            volume = "";
        }


        // Precedence: a search term wins outright; otherwise a source equal to the book value
        // opens the detail screen, and any other source, including -1, opens the home screen with
        // sourceName.
        if (search != null) {
            Intent intent1 = new Intent(activity, AccumulationSearchActivity.class);
            intent1.putExtra("ACCUMULATION_SEARCH_DATA_SEARCH",
                    search);
            activity.startActivity(intent1);
        } else if(source.intValue()==AccumulatedType.ACCUMULATED_BOOK.getValue()){
            AccumulatedDetailActivity.startAccumulatedDetailActivity(activity,
                    source,
                    grade,
                    gradeName,
                    volume);
        }else{
            AccumulatedHomeActivity.startAccumulatedHomeActivity(activity,
                    source,
                    sourceName);
        }

        // A search launch ends here; every other case pushes a second, item-level screen on top of
        // the first.
        if (search != null) {
            return;
        }
        // The source picks the item screen; the sheet and multi screens also receive the source.
        // For an intent with no extras, source is -1 and id is "", so unless -1 equals one of
        // these SearchTypes values, the multi-detail screen opens with an empty id.
        if (source.equals(SearchTypes.WORD.getType())) {
            AccumulatedCharacterActivity.startAccumulatedCharacterActivity(activity,
                    id,
                    grade,
                    volume);
        } else if (source.equals(SearchTypes.BOOK.getType())) {
            AccumulationBookDetailActivity.startAccumulationBookDetailActivity(activity,
                    id,
                    grade,
                    volume,   AccumulationBookDetailActivity.ACCUMULATED_DETAIL_TYPE);
        } else if (source.equals(SearchTypes.PIECE.getType())) {
            AccumulationSheetDetailActivity.startAccumulationSheetDetailActivity(activity,
                    id,
                    source,
                    grade,
                    volume);
        } else {
            AccumulationMultiDetailActivity.startAccumulationMultiDetailActivity(activity,
                    id,
                    source,
                    grade,
                    volume);
        }

    }

    /**
     * 说明  跳转积累详情
     */
    public static void startAccDetails2(Activity activity, Intent intent) {

        // Same first-level routing as startAccDetails without the item-level screen, so no id
        // extra is read.
        MainActivity.startTarget(activity, 2);
        String search = intent.getStringExtra(AppJumpUtils.QYSH_ACCUMULATION_DETAILS_SEARCH);

        Integer source = intent.getIntExtra(AppJumpUtils.QYSH_ACCUMULATION_DETAILS_DATA_SOURCE, -1);

        String sourceName = intent.getStringExtra(AppJumpUtils.QYSH_ACCUMULATION_DETAILS_DATA_SOURCE_NAME);
        if (sourceName == null) {
            sourceName = "";
        }

        String grade = intent.getStringExtra(AppJumpUtils.QYSH_ACCUMULATION_DETAILS_DATA_GRADE_ID);
        if (grade == null) {
            grade = "";
        }

        String gradeName = intent.getStringExtra(AppJumpUtils.QYSH_ACCUMULATION_DETAILS_DATA_GRADE_NAME);
        if (gradeName == null) {
            gradeName = "";
        }

        String volume = intent.getStringExtra(AppJumpUtils.QYSH_ACCUMULATION_DETAILS_DATA_VOLUME);
        if (volume == null) {
            volume = "";
        }


        if (search != null) {
            Intent intent1 = new Intent(activity, AccumulationSearchActivity.class);
            intent1.putExtra("ACCUMULATION_SEARCH_DATA_SEARCH",
                    search);
            activity.startActivity(intent1);
        } else if(source.intValue()==AccumulatedType.ACCUMULATED_BOOK.getValue()){
            AccumulatedDetailActivity.startAccumulatedDetailActivity(activity,
                    source,
                    grade,
                    gradeName,
                    volume);
        }else{
            AccumulatedHomeActivity.startAccumulatedHomeActivity(activity,
                    source,
                    sourceName);
        }

    }

    /**
     * activityName must be a non-null, fully qualified class name. The contains checks match
     * substrings, so any name containing one of these words takes that branch.
     */
    public static void startTarget(Activity activity, String activityName) {
        if (activityName.contains("ExercisesRevisionActivity")) {
            MainActivity.startTarget(activity, 0);
            activity.startActivity(new Intent(activity, WrongBookActivity.class));
        } else if (activityName.contains("IdiomsLianStagesActivity") || activityName.contains(
                "TermsBangStagesActivity") || activityName.contains("FeihualingHomeActivity")) {
            MainActivity.startTarget(activity, 0);
            GameListActivity.startThis(activity);
        } else {
            MainActivity.startTarget(activity, 0);
        }
        // This runs after every branch, so the named class is also started on top of the
        // wrong-book or game-list screen. If the name does not resolve, the error is only logged
        // and the screens already opened remain.
        try {
            Class activityClass = Class.forName(activityName);
            activity.startActivity(new Intent(activity, activityClass));
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    public static void startTarget2(Activity activity, String activityName) {

        // Unlike startTarget, the main screen is opened once up front, and the reflective launch
        // runs only in the final else branch.
        MainActivity.startTarget(activity, 0);
        if (activityName.contains("ExercisesRevisionActivity")) {
            activity.startActivity(new Intent(activity, WrongBookActivity.class));
            // The early return keeps the named class from being started after the wrong-book
            // screen.
            return;
        }
        if (activityName.contains("IdiomsLianStagesActivity") || activityName.contains(
                "TermsBangStagesActivity") || activityName.contains("FeihualingHomeActivity")) {
            GameListActivity.startThis(activity);
        } else {
            try {
                // Class.forName resolves against this app's class loader, so only classes packaged
                // in this app can be started here.
                Class activityClass = Class.forName(activityName);
                activity.startActivity(new Intent(activity, activityClass));
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }

        }
    }
}
