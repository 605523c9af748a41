/*
 * Holds the string keys for in-app messages as compile-time constants, so a receiver can compare
 * them with equals or use them as case labels in a switch. All values in this class are distinct
 * from one another. Most values equal their constant names, but the address-list, login and
 * eye-protection keys use lower-case values, and REFRESH_LOGIN's value is spelled differently from
 * its name. Senders and receivers should therefore refer to the constant, not retype its text. The
 * class has no state or methods.
 */
package com.galrovo.qysh.utils;

public class MessageType {
    /**
     * 消息机制传参的消息key
     */

    public final static String UPDATE_HOME_TOP_MSG = "UPDATE_HOME_TOP_MSG";//修改首页头部未读信息
    public final static String UPDATE_HOME_TOP_USER_INFO = "UPDATE_HOME_TOP_USER_INFO";//修改首页头部用户信息
    public final static String BACK_TO_MALL_LIST = "BACK_TO_MALL_LIST";//返回商城列表页面
    public final static String CALLBACK_IMAGE_CROP = "CALLBACK_IMAGE_CROP";//图片裁剪完成回调
    public final static String SAVE_ATTIRE = "SAVE_ATTIRE";//立即保存装扮
    /**
     * Not the same key as TASK_COMPLETE below, although both carry the same label; the two values
     * never match each other.
     */
    public final static String START_CARD_TASK_COMPLETE = "START_CARD_TASK_COMPLETE";//任务完成
    public final static String REFRESH_MINE = "REFRESH_MINE";//刷新我的页面
    public final static String DAILY_ACC_REFRESH = "DAILY_ACC_REFRESH";
    public final static String REFRESH_MESSAGE_LIST = "REFRESH_MESSAGE_LIST";//刷新消息列表
    /**
     * Lower-case value, unlike most keys here.
     */
    public final static String FINISH_ADDRESS_LIST = "finish_address_list";//关闭地址管理的列表页

    public final static String REFRESH_ADDRESS_LIST = "refresh_address_list";//刷新地址管理列表页
    /**
     * Value differs in spelling from the constant name, so a receiver that types "refresh_login"
     * by hand will not match.
     */
    public final static String REFRESH_LOGIN = "refresh_logiin";//刷新登录

    public final static String REFRESH_CLASS_CIRCLE_DETAIL_LIST = "REFRESH_CLASS_CIRCLE_DETAIL_LIST";//刷新班级圈详情列表
    public final static String REFRESH_CLASS_CIRCLE_PRESENT_LIST = "REFRESH_CLASS_CIRCLE_PRESENT_LIST";//刷新送礼列表
    public final static String REFRESH_CLASS_CIRCLE_THUMB_UP_LIST = "REFRESH_CLASS_CIRCLE_THUMB_UP_LIST";//刷新点赞列表

    public final static String FOLLOW_ADD = "FOLLOW_ADD";//班级圈关注
    public final static String COLLECTION_ADD = "COLLECTION_ADD";//班级圈收藏

    /*修修学伴 布置作业*/
    public final static String SUBMIT_TASK = "SUBMIT_TASK";
    /*修修学伴 完成作业*/
    public final static String SUBMIT_COMPLETE_TASK = "SUBMIT_COMPLETE_TASK";
    /*修修学伴 专属练习*/
    public final static String SUBMIT_EXERCISES_TASK = "SUBMIT_EXERCISES_TASK";
    /*修修学伴 修修闲暇*/
    public final static String SUBMIT_SEMESTER_EXERCISES = "SUBMIT_SEMESTER_EXERCISES";
    /*修修学伴 错题修订*/
    public final static String SUBMIT_WRONG_REVISION = "SUBMIT_WRONG_REVISION";

    // 发送错误是直接发送这个
    public static final String REQUEST_FAILED = "REQUEST_FAILED";

    /*修修学伴 练习册*/
    public final static String EXERCISES_BOOK_CALL_BACK = "EXERCISES_BOOK_CALL_BACK";

    /*口算对战*/
    public final static String REQUEST_GAME_BATTLE_OVER = "REQUEST_GAME_BATTLE_OVER";//比赛返回信息
    /**
     * AGAIN and REPLAY are separate keys, so a receiver handling both rematch paths must test for
     * each.
     */
    public final static String REQUEST_GAME_BATTLE_AGAIN = "REQUEST_GAME_BATTLE_AGAIN";//再来一局
    public final static String REQUEST_GAME_BATTLE_REPLAY = "REQUEST_GAME_BATTLE_REPLAY";//重赛

    public final static String CUSTOM_TASK_DETAIL_REFRESH = "CUSTOM_TASK_DETAIL_REFRESH";//自定义任务 评论刷新

    //商城页
    public final static String DRESS_UP_MALL_EXCHANGE_SUCCESS = "DRESS_UP_MALL_EXCHANGE_SUCCESS";//兑换装扮成功


    /*词语 成语 对战 续局*/
    public final static String REQUEST_GAME_TERMS_NEXT_STAGES = "REQUEST_GAME_TERMS_NEXT_STAGES";//词语下一局
    /**
     * Pairs with REQUEST_GAME_TERMS_NEXT_STAGES; terms and idioms rounds are told apart only by
     * this key.
     */
    public final static String REQUEST_GAME_IDIOMS_NEXT_STAGES = "REQUEST_GAME_IDIOMS_NEXT_STAGES";//成语下一局

    /**
     * Lower-case value, like the address-list keys.
     */
    public final static String EXCHANGE_SHIELD_EYES_MODE = "exchange_shield_eyes_mode";//切换护眼模式
    public final static String TASK_COMPLETE = "TASK_COMPLETE";//任务完成

    // 完成修修闯关
    public static final String XIUXIU_CHALLENGE_COMPLETE = "XIUXIU_CHALLENGE_COMPLETE";

}
