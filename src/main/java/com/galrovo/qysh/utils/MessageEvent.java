/*
 * Carries one event through the app: a string tag from the constants below plus named values of
 * any type. Because put returns the same object, a sender can chain new MessageEvent(tag).put(k1,
 * v1).put(k2, v2). A receiver compares getEvent with a constant and reads each value back with
 * get, casting it from Object.
 */
package com.galrovo.qysh.utils;

import java.util.HashMap;
import java.util.Map;

public class MessageEvent {
    /**
     * 事件传递的实体类：其中event为标识，用于对事件进行分发
     * 需要传递的对象通过map以键值对携带
     */

    /**
     * 扫描二维码返回结果
     */
    public final static String SCANNER_RESULT_CODE = "scanner_result_code";

    public static final String EVENT_DATA_START_CARD_BEANS = "EVENT_DATA_START_CARD_BEANS";

    // 我的  拍照和从底部模态框返回的结果
    public final static String MY_CAMERA_RESULT = "MY_CAMERA_RESULT";

    // 发送了新的评论
    public final static String SENT_NEW_COMMENT = "SENT_NEW_COMMENT";

    /**
     * 选择了新的年级
     */
    public final static String SELECT_NEW_GRADE = "SELECT_NEW_GRADE";

    /**
     * 修改密码完成
     */
    public final static String CHANGE_PWD_SUCCEED = "CHANGE_PWD_SUCCEED";

    public final static String CHECK_IS_UNREAD = "CHECK_IS_UNREAD";

    // 设置压缩文件的状态，以及显示压缩进度
    public static final String COMPRESS_STATUS_PROGRESS = "COMPRESS_STATUS_PROGRESS";

    // 自定义任务视频提交
    public static final String CUSTOM_TASK_VIDEO_COMPLETE = "CUSTOM_TASK_VIDEO_COMPLETE";
    public static final String CUSTOM_TASK_STUDENT_VIDEO_COMPLETE = "CUSTOM_TASK_STUDENT_VIDEO_COMPLETE";

    // 小游戏 完成一个词语
    public static final String GAME_STAGE_TERMS_COMPLETE = "GAME_STAGE_TERMS_COMPLETE";

    // 小游戏 完成一个成语
    public static final String GAME_STAGE_IDIOMS_COMPLETE = "GAME_STAGE_IDIOMS_COMPLETE";

    // 小游戏 刷新题目
    public static final String GAME_STAGE_IDIOMS_REFRESH = "GAME_STAGE_IDIOMS_REFRESH";

    // 小游戏 名次失败
    public static final String TERMS_IDIOMS_RANK_FAILED = "TERMS_IDIOMS_RANK_FAILED";

    // 修改绑定手机号成功
    public static final String CHANGE_BIND_CELL_SUCCEED = "CHANGE_BIND_CELL_SUCCEED";

    public static final String DAILY_ACC_PACKAGE_COUNT = "DAILY_ACC_PACKAGE_COUNT";

    public static final String PLAN_LIST_GRADE_CHANGED = "PLAN_LIST_GRADE_CHANGED";

    public static final String START_CARD_COMPLETE = "START_CARD_COMPLETE";

    public String event;

    /**
     * Created with the object, so put and get work after either constructor.
     */
    public Map<String, Object> map = new HashMap<>();

    public MessageEvent() {
    }

    public MessageEvent(String event) {
        this.event = event;
    }

    public String getEvent() {
        return event;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    public Map<String, Object> getMap() {
        return map;
    }

    /**
     * Stores the caller's map by reference, so later put calls write into that same map; passing
     * null makes put and get throw NullPointerException.
     */
    public void setMap(Map<String, Object> map) {
        this.map = map;
    }

    // 得到传递的对象
    public Object get(String key) {
        // Returns null both for a missing key and for a key stored with a null value; the caller
        // casts to the type that was put.
        return map.get(key);
    }

    // 放置传递的对象
    public MessageEvent put(String key, Object value) {
        map.put(key, value);
        return this;
    }
}
