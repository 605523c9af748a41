/*
 * Keeps a process-wide, insertion-ordered list of Activities in a static field, so screens can be
 * looked up or finished from anywhere. The list is only accurate if each Activity calls
 * addActivity when created and removeActivity when destroyed; the last entry added counts as the
 * current screen. The finishing methods call finish() and also drop the entries themselves.
 * Matching by class uses exact getClass equality, so a subclass never matches its parent.
 * isForeground instead asks the system ActivityManager for the top activity of the running task.
 */
package com.galrovo.qysh.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class MyActivityManager {
    public static List<Activity> activityList = new ArrayList<Activity>();
    public static MyActivityManager instance;

    //若不存在则创建一个 MyActivityManager对象，若存在直接返回已有的MyActivityManager对象
    public static MyActivityManager getInstance() {
        // Every method and field is static, so the returned instance holds no state of its own.
        if(instance == null) instance = new MyActivityManager();
        return instance;
    }

    //向集合中添加activity对象
    public static void addActivity(Activity activity){
        if(activityList==null){
            activityList = new ArrayList<>();
        }
        // No duplicate check: adding the same Activity twice keeps two entries, and remove(Object)
        // then drops only one of them.
        activityList.add(activity);
    }

    //移除
    public static void removeActivity(Activity activity) {
        if(activity!=null){
            activityList.remove(activity);
        }
    }

    public static void removeActivity(Class<?> cls) {
        if(activityList==null){
            return ;
        }
        Iterator<Activity> iterator = activityList.iterator();
        while (iterator.hasNext()) {
            Activity mActivity = iterator.next();
            // Drops every entry of exactly that class, without finishing any of them.
            if (mActivity.getClass().equals(cls)) {
                iterator.remove();
            }
        }
    }

    /**
     * 按类型查找Activity，不存在时返回null
     * @param cls 要查找的Activity类型
     */
    public static Activity getActivity(Class<?> cls) {
        if(activityList==null){
            return null;
        }
        for (Activity mActivity : activityList) {
            // Returns the earliest-added instance when several of that class exist.
            if (mActivity.getClass().equals(cls)) {
                return mActivity;
            }
        }
        return null;
    }

    //通过类型销毁指定类型Activity
    public static void finishSingleActivityByClass(Class<?> cls) {
        Activity mActivity = null;
        // The loop has no break, so the latest-added instance of cls is chosen; with none, null is
        // passed on and nothing happens.
        for (Activity activity : activityList) {
            if (activity.getClass().equals(cls)) {
                mActivity = activity;
            }
        }
        finishSingleActivity(mActivity);
    }

    //通过对象销毁指定Activity
    public static void finishSingleActivity(Activity activity) {
        if (activity != null) {
            if (activityList.contains(activity)) {
                activityList.remove(activity);
            }
            // finish() runs even when the Activity was never in the list.
            activity.finish();
            activity = null;
        }
    }

//过滤，排除 此列表的activity ，其他全部销毁
    public static void finishOtherActivityByClassExcept(List<Class<?>> activitys) {
        /*activitys 集合*/
        if(activitys==null){
            return;
        }
        List<Activity> activitys_list = new ArrayList<>();
        for (int i = 0; i < activityList.size(); i++) {
            for (int j = 0; j < activitys.size(); j++) {
                if(activityList.get(i).getClass().equals(activitys.get(j))){
                    // Collects every live instance of each class to keep; these become the whole
                    // list once the others are finished.
                    activitys_list.add(activityList.get(i));//需要排除的activity
                }
            }
        }
        /*activityList==所有activity集合*/
        //赋值给新的变量，防止影响，父对象 activityList
        List<Activity> activitys_list_is_finish = new ArrayList<>(activityList);
        //清除activitys_list_is_finish 中全部activitys_list  取两个集合的差集
        activitys_list_is_finish.removeAll(activitys_list);
        //上面算出需要销毁的activity 并移除
        for (int i = 0; i < activitys_list_is_finish.size(); i++) {
            //从父类中再次判断，需要销毁的activity，是否存在
            if(activityList.contains(activitys_list_is_finish.get(i))){
                // The copy came from activityList, so this check holds for each entry; finished
                // Activities leave the list through the clear that follows.
                activitys_list_is_finish.get(i).finish();//销毁集合内的activity
            }
        }
        //清空父list
        activityList.clear();
        //给父list添加参数
        activityList.addAll(activitys_list);
    }

    //销毁除指定传入的Activity外的其余所有Activity
    public static void finishOtherAllActivity(Activity activity) {
        if(activityList==null){
            return;
        }
        int size = activityList.size();
        // 倒序遍历，移除元素时不影响尚未遍历的下标
        for (int i = size - 1; i >= 0; i--) {
            // Compares by identity; passing null finishes and removes every entry.
            if (activity != activityList.get(i)) {
                activityList.get(i).finish();
                activityList.remove(i);
            }
        }
    }

    //销毁所有的Activity
    public static void finishAllActivity() {
        if(activityList==null){
            return;
        }
        int size = activityList.size();
        // finish() only schedules destruction, so the list keeps its size during the loop; clear
        // then empties it in one step.
        for (int i = 0; i < size; i++) {
            if (null != activityList.get(i)) {
                activityList.get(i).finish();
            }
        }
        activityList.clear();
    }

    //获取Activity数量
    public static int getActivitySize() {
        if(activityList != null){
            return activityList.size();
        }
        return 0;
    }

    //获取当前Activity（栈中最后一个压入的）
    public static AppCompatActivity getCurrentActivity() {
        if (activityList != null && activityList.size() > 0) {
            // Assumes each registered Activity is an AppCompatActivity; returns null for an empty
            // list.
            return (AppCompatActivity) activityList.get(activityList.size() - 1);
        } else return null;
    }

    /**
     * 检查当前栈顶activity是否与参数相同
     * context参数只是一个上下文 ，一般填入this即可
     * targetClassName 指定的activity, 如 ***.activity.MainActivity ,需要填入对应项目的全名
     */
    public static boolean isForeground(Context context, String targetClassName){
        //判断参数合法
        if(context == null || TextUtils.isEmpty(targetClassName)){return false;}
        // 获取正在运行的Activity列
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Asks for at most one task, the most recent, and checks only its top activity.
        List<ActivityManager.RunningTaskInfo> runningTaskInfo = activityManager.getRunningTasks(1);
        if(runningTaskInfo!=null&&runningTaskInfo.size()>0){
            ComponentName componentName = runningTaskInfo.get(0).topActivity;
            Log.e("isForeground", "isForeground: "+componentName.getClassName());
            // Example: "com.galrovo.qysh.activity.MainActivity" matches only when the top
            // activity's fully qualified class name is exactly that string; a bare "MainActivity"
            // never does.
            if(targetClassName.equals(componentName.getClassName())){
                return true;
            }
        }
        return false;
    }

}
