/*
 * Collects the addresses of hash-routed pages in a web front end. Most constants end in a query
 * key such as "id=" or "gradeId=", so the caller appends the value. Some names share the same
 * string: the two whole-book constants, the task detail and task notice constants, and the two
 * regular winner-list constants. The three rank-list constants differ only in their type
 * parameter.
 */
package com.galrovo.qysh.utils;

public class H5UrlConstants {
    /**
     * Every other address is built by concatenating a route fragment after this base, so changing
     * it moves all of them together.
     */
    public static final String BASE_URL = "https://h5.school.example/h5-student/";

    //积累起来做批改
    public static final String H5_ACCUMULATION_HOLE_BOOK_URL = BASE_URL + "#/wholeBookTask?isApp=true&isAccumu=true&id=";
    //积累起来做批改活动
    public static String H5_ACTIVITY_HOLE_BOOK_URL(String activityInfoId ,String typeId) {
          // Both arguments are inserted as given without URL encoding, so they must already be
          // safe inside a query string.
          return BASE_URL + "#/wholeBookTask?isApp=true&isActivity=true&id=" + activityInfoId + "&activityId=" + typeId ;
    }
    //活动详情
    public static final String H5_ACTIVITY_DETAIL_URL = BASE_URL + "#/ActivityDetail?isApp=true&id=";
    //活动报名
    public static final String H5_ACTIVITY_SIGN_UP_URL = BASE_URL + "#/ActivityRichText?isApp=true&id=";
    //自设榜单
    public static final String H5_ACTIVITY_CUSTOM_WINNER_LIST_URL = BASE_URL + "#/WinnerList?isApp=true&id=";
    //常规榜单
    public static final String H5_ACTIVITY_WINNER_LIST_URL = BASE_URL + "#/otherWinnerList?isApp=true&id=";
    //常规榜单
    public static final String H5_ACTIVITY_OTHER_WINNER_LIST_URL = BASE_URL + "#/otherWinnerList?isApp=true&id=";
    //获奖名单
    public static final String H5_ACTIVITY_RANKING_LIST_URL = BASE_URL + "#/otherRankList?isApp=true&type=3&id=";
    //连句成篇获奖名单
    public static final String H5_ACTIVITY_IDIOMS_RANKING_LIST_URL = BASE_URL + "#/otherRankList?isApp=true&type=6&id=";
    //获奖名单
    public static final String H5_ACTIVITY_TERMS_BANG_RANKING_LIST_URL = BASE_URL + "#/otherRankList?isApp=true&type=7&id=";
    //活动
    public static final String H5_ACTIVITIES = BASE_URL + "#/ActivityCenter";
    //收藏分享
    public static final String H5_COLLECTION_SHARE_URL = BASE_URL + "#/collectShare?id=";
    //整本书提醒
    public static final String H5_HOLE_BOOK_NOTICE = BASE_URL +  "#/WholeBookTask?id=";
    //整本书任务
    public static final String H5_WHOLE_BOOK_TASK = BASE_URL +  "#/WholeBookTask?id=";
    //历史任务记录
    public static final String H5_TASK_RECORD = BASE_URL + "#/TaskRecord";
    //任务详情
    public static final String H5_TASK_DETAIL = BASE_URL + "#/TaskDetail?id=";
    //跟我学习
    public static final String FOLLOW_ME_STUDY = BASE_URL + "#/FollowMe?gradeId=";
    //有声读物
    public static final String H5_AUDIO_BOOKS = BASE_URL + "#/AudioBooks";
    //任务消息提醒
    public static final String H5_TASK_NOTICE = BASE_URL + "#/TaskDetail?id=";
    //班级公告
    public static final String H5_CLASS_NOTICE = BASE_URL + "#/NoticeDetail?id=";
    //消息班级公告
    public static final String H5_MESSAGE_CLASS_NOTICE = BASE_URL + "#/ClassNotice";
    //邀请好友pk
    public static String INVITE_FRIENDS_FIGHT(String inviteeStudentId, String activityId) {
       // Builds the invitation page address from the invitee's id and the activity id, inserting
       // them as given in that order.
       return BASE_URL + "#/feihualinShare?id="+ inviteeStudentId +"&activityId=" + activityId;
    }
    //我的班级
    public static final String H5_MY_CLASS = BASE_URL + "#/MyClass";
    //抽奖大厅
    public static final String H5_LOTTERY_HALL = BASE_URL + "#/Lottery";
    //积分商城
    public static final String H5_SHOPPING_CENTER = BASE_URL + "#/BeanMall";
    //帮助中心首页
    public static final String H5_HELP_CENTER = BASE_URL + "#/HelpCenter";


}
