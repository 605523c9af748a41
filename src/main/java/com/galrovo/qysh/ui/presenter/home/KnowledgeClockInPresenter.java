/*
 * Drives the knowledge clock-in screen: it loads clock-in data for a chosen date, builds marked
 * calendar days and starts the day's task card. getStartCard is the entry point for a task. On
 * success it records the date and, for an incomplete card, calls getPermissions, which requests
 * storage access and, only when that is granted, opens the task screen that matches the card's
 * base type. Network calls run on an IO thread and report on the Android main thread.
 */
package com.galrovo.qysh.ui.presenter.home;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.galrovo.qysh.R;
import com.galrovo.qysh.application.MyApplication;
import com.galrovo.qysh.base.BasePresenter;
import com.galrovo.qysh.bean.DailyClockInBean;
import com.galrovo.qysh.bean.TaskWorkInfoBean;
import com.galrovo.qysh.bean.base.BaseObjectModel;
import com.galrovo.qysh.net.BaseSubscriber;
import com.galrovo.qysh.net.NetWorkClient;
import com.galrovo.qysh.ui.activity.task.DictationWriteActivity;
import com.galrovo.qysh.ui.activity.task.LiteracyTaskActivity;
import com.galrovo.qysh.ui.activity.task.ReadingTaskActivity;
import com.galrovo.qysh.ui.activity.task.TestTaskActivity;
import com.galrovo.qysh.ui.activity.task.TextInventoryTaskActivity;
import com.galrovo.qysh.ui.iView.home.IKnowledgeClockInView;
import com.galrovo.qysh.utils.PermissionsHelper;
import com.galrovo.qysh.utils.QuestionTypeConstant;
import com.galrovo.qysh.widget.calendarview.Calendar;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class KnowledgeClockInPresenter extends BasePresenter<IKnowledgeClockInView> {

    public KnowledgeClockInPresenter(Context mContext, IKnowledgeClockInView view) {
        super(mContext,view);
    }

    /**
     * The caller's date string is sent unchanged; only code "0" forwards the clock-in data, which
     * may be null, to the view.
     */
    public void getDailyClockIn(String selectDate){
        NetWorkClient.getInstance().getDailyClockIn(selectDate)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<DailyClockInBean>>(context) {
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
     * @desp: 申请文件读写权限后按题型打开对应任务
     */
    public void getPermissions(Activity activity, TaskWorkInfoBean data){
        // Both storage permissions are requested together and the result comes back as a single
        // boolean; the two strings give the purpose, file read and write access so that images can
        // be uploaded with homework.
        PermissionsHelper.getPermissions(activity,
                activity,
                "获取文件读写权限",
                "以便提交作业时上传图片信息",
                new PermissionsHelper.MyClickListener() {
                    @Override
                    public void onClick(boolean granted) {
                        if(granted){
                            // Submit type 2 is set before the task screen is chosen, so it is set
                            // even when the base type matches no branch below.
                            MyApplication.getInstance().setSubmitType(2);
                            // Read-aloud, recite, repeat-after, listen and INTERPRETATION open the
                            // reading screen, dictation and memory-write share the dictation
                            // screen, know-word opens literacy, exercises opens the test screen
                            // and difficulty opens the text inventory screen; each screen gets the
                            // card plus its card question task id, and an unmatched base type
                            // opens nothing.
                            if(data.getBaseType()==QuestionTypeConstant.READ_ALOUD.getType()){//朗读
                                ReadingTaskActivity.startReadingTaskActivity(context,data,data.getCardQuestionTaskId());
                            }else if(data.getBaseType()== QuestionTypeConstant.KNOW_WORD.getType()){//识字
                                LiteracyTaskActivity.startLiteracyTaskActivity(context,data,data.getCardQuestionTaskId());
                            }else if(data.getBaseType()== QuestionTypeConstant.DICTATION.getType()){//听写
                                DictationWriteActivity.startDictationWriteActivity(context,data,data.getCardQuestionTaskId());
                            }else if(data.getBaseType()== QuestionTypeConstant.MEMORY_WRITE.getType()){//记忆默写
                                DictationWriteActivity.startDictationWriteActivity(context,data,data.getCardQuestionTaskId());
                            }else if(data.getBaseType()== QuestionTypeConstant.RECITE.getType()){//背诵
                                ReadingTaskActivity.startReadingTaskActivity(context,data,data.getCardQuestionTaskId());
                            }else if(data.getBaseType()== QuestionTypeConstant.REPEAT_AFTER.getType()){//跟读
                                ReadingTaskActivity.startReadingTaskActivity(context,data,data.getCardQuestionTaskId());
                            }else if(data.getBaseType()== QuestionTypeConstant.LISTEN.getType()){//听读
                                ReadingTaskActivity.startReadingTaskActivity(context,data,data.getCardQuestionTaskId());
                            }else if(data.getBaseType()== QuestionTypeConstant.INTERPRETATION.getType()){
                                ReadingTaskActivity.startReadingTaskActivity(context,data,data.getCardQuestionTaskId());
                            }else if(data.getBaseType()== QuestionTypeConstant.EXERCISES.getType()){//习题
                                TestTaskActivity.startTestTaskActivity(context,data,data.getCardQuestionTaskId());
                            }else if(data.getBaseType()== QuestionTypeConstant.DIFFICULTY.getType()){//释难
                                TextInventoryTaskActivity.startTextInventoryTaskActivity(context,data,data.getCardQuestionTaskId());
                            }
                        }else {
                            // On denial no task screen opens and the submit type is left
                            // unchanged.
                            showToast(context.getString(R.string.permission_request_denied));
                        }
                    }
                },"android.permission.WRITE_EXTERNAL_STORAGE","android.permission.READ_EXTERNAL_STORAGE");
    }


    /**
     * @desp: 生成带标记的日历日期
     */
    public Calendar getSchemeCalendar(int year, int month, int day, int schemeColor,
                                             String scheme,int type) {
        // A new Calendar is built on each call and the values are stored as given, with no range
        // check on month or day.
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(schemeColor);
        calendar.setScheme(scheme);
        calendar.setType(type);
        return calendar;
    }

    public Calendar getSignedSchemeCalendar(String signedDate){
        // A null or empty string returns null rather than a marker.
        if(TextUtils.isEmpty(signedDate)) return null;
        // The string is split on '-' and parts 0, 1 and 2 are read as year, month and day;
        // Integer.valueOf accepts leading zeros, so "07" gives 7, while fewer than three parts
        // throws ArrayIndexOutOfBoundsException and a non-numeric part throws
        // NumberFormatException.
        String[] split = signedDate.split("-");
        // Every signed day gets the same fixed colour, the scheme text "假" and type 1.
        return getSchemeCalendar(
                Integer.valueOf(split[0]),
                Integer.valueOf(split[1]),
                Integer.valueOf(split[2]),
                0xFF40DB25,
                "假",1
        );
    }

    /**
     * @desp: 获取开始日的卡片
     */
    public void getStartCard(Activity activity,String selectDate){
        NetWorkClient.getInstance().getStartCard(selectDate)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<TaskWorkInfoBean>>(context) {
                    @Override
                    public void onNext(BaseObjectModel<TaskWorkInfoBean> model) {
                        super.onNext(model);
                        if(model.code.equals("0")){
                            //记录开始打卡的日期
                            MyApplication.getInstance().setStartCardDate(selectDate);
                            if(model.getData()!=null){
                                TaskWorkInfoBean data = model.getData();
                                // Only a complete value of 0 reaches the permission request; any
                                // other value, e.g. 1, shows the same finished toast as a missing
                                // card.
                                if(data.getComplete()==0){
                                    getPermissions(activity,data);
                                }else {//已完成
                                    showToast("今日打卡已完成！");
                                }
                            }else {//没有作业了
                                showToast("今日打卡已完成！");
                            }
                        }
                    }
                });
    }
}
