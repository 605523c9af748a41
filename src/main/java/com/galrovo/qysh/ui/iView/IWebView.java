package com.galrovo.qysh.ui.iView;

import com.galrovo.qysh.base.IBaseView;
import com.galrovo.qysh.bean.ShareObject;

/**
 * Every argument is a raw String or int, and this interface fixes no format for any of them, so
 * each implementation must parse and check content, url and the codes itself. toShare and
 * toShareByType take the same String type, so the caller alone decides which one runs.
 */
public interface IWebView extends IBaseView {

    /**
     * 显示消息
     */
    void showNewsRead();

    /**
     * 分享
     *
     * @param bean
     */
    void share(ShareObject bean);

    /**
     * 调用安卓端分享
     *
     * @param content
     */
    void toShare(String content);

    /**
     * 调用安卓端分享（按类型）
     *
     * @param content  -> 分享所用数据
     */
    void toShareByType(String content);

    /**
     * 跳转添加话题端(编辑模式)
     */
    void toEditTopic(String content, String name);

    /**
     * 跳转添加话题端(添加模式)
     */
    void toAddTopic(String name);

    /**
     * 进入书籍详情连接
     */
    void toReadDetail(String url);

    /**
     * 书友 的好书 (作品)前往作品去阅读
     */
    void toReadingWork(String url);

    /**
     * 调取安卓端返回页面
     */
    void backNativePage();

    /**
     *
     * 跳转任务详情页（前往完成）
     * @param code 任务code
     * @param finish_view_type 完成方式类型
     */
    void toDoTask(String code, int finish_view_type);

    /**
     * 进入任务详情（查看详情）
     * @param code 任务code
     * @param taskContinueId 继续任务id
     * @param finish_view_type 完成方式类型
     */
    void toLookTask(String code, int taskContinueId, int finish_view_type);

    /**
     * 前往阅读整本书任务
     * @param taskCode
     */
    void toDoEntireBookTask(String taskCode);

    /**
     * 查看整本书任务
     * @param taskCode 任务code
     * @param readingId 阅读id
     */
    void toLookEntireBookTask(String taskCode, int readingId);

    /**
     * 前往阅读辑录任务
     * @param taskCode
     */
    void toDoJiLeiBookTask(String taskCode);

    /**
     * 查看辑录任务
     * @param taskCode 任务code
     * @param readingId 阅读id
     */
    void toLookJiLeiBookTask(String taskCode, int readingId);


    /**
     *前往活动整本书阅读
     * @param taskCode
     */
    void toWholeActivityBookTask(String taskCode);

    /**
     * 查看活动整本书阅读
     * @param taskCode 任务code
     * @param readingBookId 阅读书籍id
     */
    void toLookWholeActivityBookTask(String taskCode, int readingBookId);
}
