/*
 * Persists the logged-in user's data and several app flags in SharedPreferences, through one
 * shared instance plus two static helpers. Login and user records are turned into JSON by
 * JsonParser, Base64-encoded and stored as strings; the getters reverse those steps, and the clear
 * methods remove the stored string. Each boolean flag uses a preferences file whose name matches
 * its key; some names are fixed and some are passed in by the caller. Search history lists go
 * through SharedPrefUtil instead and are capped at fifteen entries. The instance methods write
 * with commit, so changes reach disk before they return, and they are synchronized on the shared
 * instance.
 */
package com.galrovo.qysh.utils;

import android.app.Activity;
import android.content.SharedPreferences;
import android.util.Base64;

import com.galrovo.qysh.application.MyApplication;
import com.galrovo.qysh.bean.AccumulateSearchHistoryBean;
import com.galrovo.qysh.bean.LoginUserData;
import com.galrovo.qysh.bean.UserInfoBean;

import java.util.ArrayList;
import java.util.List;

public class UserManager {

    public static UserManager mUserManager;

    /**
     * Creates the shared instance on first call and returns that same object afterwards.
     */
    public static UserManager getIns() {
        if (mUserManager == null) {
            synchronized (UserManager.class) {
                mUserManager = new UserManager();
            }
        }
        return mUserManager;
    }




    /**
     * File name that SharedPrefUtil opens to hold the search history list stored under the
     * Community_score key.
     */
    private static final String Project_sp = "ProjectStructure";
    private static final String Community_score = "communityHistory";
    private static final String Photograph_notice = "photographNotice";

    public synchronized void saveLoginData(LoginUserData loginData) {
        if (loginData == null)
            return;
        SharedPreferences mySharedPreferences = MyApplication.getInstance().getSharedPreferences("LoginData",
                Activity.MODE_PRIVATE);
        // getBytes here and new String in getLoginData both use the platform default charset,
        // UTF-8 on Android. Base64.DEFAULT inserts line breaks into the output, and decoding with
        // the same flag accepts them.
        String json = JsonParser.serializeToJson(loginData);
        String encodedJson = new String(Base64.encode(json.getBytes(), Base64.DEFAULT));
        mySharedPreferences.edit().putString("_login", encodedJson).commit();
    }

    public synchronized LoginUserData getLoginData() {

        SharedPreferences mySharedPreferences = MyApplication.getInstance().getSharedPreferences("LoginData",
                Activity.MODE_PRIVATE);
        // With nothing stored, the empty default decodes to zero bytes, so an empty string reaches
        // JsonParser and the result depends on how it handles empty input.
        String encodedJson = mySharedPreferences.getString("_login", "");
        byte[] decodeJson = Base64.decode(encodedJson, Base64.DEFAULT);
        LoginUserData loginData = JsonParser.deserializeByJson(new String(
                decodeJson), LoginUserData.class);
        return loginData;
    }

    public synchronized void clearLoginData() {
        // SharedPreferences treats putting null as removing the key, so getLoginData afterwards
        // falls back to its empty default.
        MyApplication.getInstance().getSharedPreferences("LoginData",
                Activity.MODE_PRIVATE).edit().putString("_login", null)
                .commit();

    }

    public synchronized void saveUserInfo(UserInfoBean userInfoBean) {
        if (userInfoBean == null)
            return;
        SharedPreferences mySharedPreferences = MyApplication.getInstance().getSharedPreferences("UserData",
                Activity.MODE_PRIVATE);
        // Uses the same JSON-then-Base64 encoding as saveLoginData, kept in the UserData file
        // under _user.
        String json = JsonParser.serializeToJson(userInfoBean);
        String encodedJson = new String(Base64.encode(json.getBytes(), Base64.DEFAULT));
        mySharedPreferences.edit().putString("_user", encodedJson).commit();
    }

    public synchronized UserInfoBean getUser() {
        SharedPreferences mySharedPreferences = MyApplication.getInstance().getSharedPreferences("UserData",
                Activity.MODE_PRIVATE);
        String encodedJson = mySharedPreferences.getString("_user", "");
        byte[] decodeJson = Base64.decode(encodedJson, Base64.DEFAULT);
        UserInfoBean loginData = JsonParser.deserializeByJson(new String(
                decodeJson), UserInfoBean.class);
        return loginData;
    }

    public synchronized void clearUserInfo() {
        MyApplication.getInstance().getSharedPreferences("UserData",
                Activity.MODE_PRIVATE).edit().putString("_user", null)
                .commit();
    }

    /*是否第一次使用软件*/
    public synchronized void setFirst(Boolean first) {
        // The file and the key share the name user_isFirst.
        MyApplication.getInstance().getSharedPreferences("user_isFirst",
                Activity.MODE_PRIVATE).edit().putBoolean("user_isFirst", first)
                .commit();
    }

    public synchronized Boolean isFirst() {
        SharedPreferences mySharedPreferences = MyApplication.getInstance().getSharedPreferences("user_isFirst",
                Activity.MODE_PRIVATE);
        // Returns false until setFirst has stored a value.
        return mySharedPreferences.getBoolean("user_isFirst", false);
    }

    /**
     * 开启wifi网络才可以上传和视频的消息提示
     *
     * @param wifiConnected
     */
    public synchronized void saveWIFINotice(boolean wifiConnected) {

        MyApplication.getInstance().getSharedPreferences(SaveMessageType.WIFI_NOTICE.getSaveCode(),
                Activity.MODE_PRIVATE).edit().putBoolean(SaveMessageType.WIFI_NOTICE.getSaveCode(), wifiConnected)
                .commit();
    }

    public synchronized Boolean getWIFINotice() {
        SharedPreferences mySharedPreferences = MyApplication.getInstance().getSharedPreferences(SaveMessageType.WIFI_NOTICE.getSaveCode(),
                Activity.MODE_PRIVATE);
        // Returns true when nothing has been saved, so the notice counts as on until
        // saveWIFINotice stores false.
        return mySharedPreferences.getBoolean(SaveMessageType.WIFI_NOTICE.getSaveCode(), true);
    }

    /**
     * The caller names both the file and the key. Storing false keeps the entry rather than
     * removing it. Passing SaveMessageType.WIFI_NOTICE.getSaveCode() resets the flag that
     * getWIFINotice reads.
     */
    public synchronized void clearWIFINotice(String isCo) {
        MyApplication.getInstance().getSharedPreferences(isCo,
                Activity.MODE_PRIVATE).edit().putBoolean(isCo, false)
                .commit();
    }

    /**
     * 开启摄像头才能进入的消息提示
     *
     * @param wifiConnected
     */
    public synchronized void savePhotographNotice(boolean wifiConnected) {

        // Stored in a file, and under a key, both named by Photograph_notice; getPhotographNotice
        // reads it back with a default of false.
        MyApplication.getInstance().getSharedPreferences(Photograph_notice,
                Activity.MODE_PRIVATE).edit().putBoolean(Photograph_notice, wifiConnected)
                .commit();
    }

    public synchronized Boolean getPhotographNotice() {
        SharedPreferences mySharedPreferences = MyApplication.getInstance().getSharedPreferences(Photograph_notice,
                Activity.MODE_PRIVATE);
        return mySharedPreferences.getBoolean(Photograph_notice,
                false);
    }


    /*保持屏幕常亮护眼模式*/
    public synchronized void saveShieldEyesMode(boolean eyesMode, String spName) {
        // spName chooses both the file and the key, so each caller-supplied name keeps its own
        // flag; getShieldEyesMode returns false for a name never saved.
        MyApplication.getInstance().getSharedPreferences(spName, Activity.MODE_PRIVATE).edit().putBoolean(spName, eyesMode).commit();
    }

    public synchronized Boolean getShieldEyesMode(String spName) {
        SharedPreferences mySharedPreferences = MyApplication.getInstance().getSharedPreferences(spName, Activity.MODE_PRIVATE);
        return mySharedPreferences.getBoolean(spName, false);
    }

    public synchronized void clearShieldEyesMode(String spName) {
        MyApplication.getInstance().getSharedPreferences(spName,
                Activity.MODE_PRIVATE).edit().putBoolean(spName, false)
                .commit();
    }

    /**
     * Only the first 15 entries are kept, and a list of 15 or fewer is stored whole. subList
     * returns a view of the caller's list, not a copy. A null list throws NullPointerException at
     * size().
     */
    public static void putAccumulateSearchHistory(List<AccumulateSearchHistoryBean> list) {
        if (list.size() > 15) {
            list = list.subList(0, 15);
        }
        SharedPrefUtil.open(Project_sp).putDataList(Community_score, list);
    }

    /**
     * When StrUtil.isEmpty reports the stored list empty, a fresh ArrayList is returned in place
     * of the value SharedPrefUtil gave back.
     */
    public static List<AccumulateSearchHistoryBean> getCommunitySearchHistory() {
        List<AccumulateSearchHistoryBean> list = SharedPrefUtil.open(Project_sp).getDataList(Community_score, AccumulateSearchHistoryBean.class);
        if (StrUtil.isEmpty(list)) {
            return new ArrayList<>();
        }
        return list;
    }
}
