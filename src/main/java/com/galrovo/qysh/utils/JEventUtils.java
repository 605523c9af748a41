/*
 * Sends JAnalytics browse and count events through JAnalyticsInterface. Each event carries an
 * extras map that holds the current user's name, read from UserManager when the event is sent.
 */
package com.galrovo.qysh.utils;

import android.content.Context;

import cn.jiguang.analytics.android.api.BrowseEvent;
import cn.jiguang.analytics.android.api.CountEvent;
import cn.jiguang.analytics.android.api.JAnalyticsInterface;

import java.util.HashMap;
import java.util.Map;

public class JEventUtils {

    public static final String TAG = "JEventUtils";
    public static int eventIdIndex = 1;  //自定义事件id

    /**
     * 记录浏览事件
     */
    public static void onBrowseEvent(Context context ,String browseId,String browseName,String browseType,float duration){
        Map<String, String> extras = new HashMap<>();
        // The user name is read on every call, so each event is tagged with whoever is logged in
        // at that moment.
        extras.put("用户名", UserManager.getIns().getUser().getName());
        /**
         * browseId : 浏览事件id
         * browseName : 浏览事件名称
         * browseType : 浏览事件分类
         * duration : 停留时长
         */
        JAnalyticsInterface.onEvent(context, new BrowseEvent()
                .setBrowseId(browseId).setBrowseName(browseName).setBrowseType(browseType).setBrowseDuration(duration)
                .addExtMap(extras));

    }

    /**
     * 记录计数事件
     */
    public static void onCountEvent(Context context ,String eventId){
        Map<String, String> extras = new HashMap<>();
        extras.put("用户名", UserManager.getIns().getUser().getName());
        // Count events carry only the id and the same user-name extra, with no duration or
        // category.
        JAnalyticsInterface.onEvent(context, new CountEvent().setEventId(eventId).addExtMap(extras));
    }

}
