/*
 * Uses the same two callback signatures as IDictationWriteView, without any shared parent
 * interface beyond IBaseView.
 */
package com.galrovo.qysh.ui.iView.task;

import com.galrovo.qysh.base.IBaseView;
import com.galrovo.qysh.bean.TaskDetailBean;
import com.galrovo.qysh.bean.TaskWorkInfoBean;

import java.util.List;

/**
 * 朗读指导，默读批注，主观问答，推荐书目,(章节作业选择作业类型) 的 视图接口
 */
public interface IReadingTaskView extends IBaseView {

    /**
     * Receives the task details as a list of TaskDetailBean.
     */
    void showTaskDetailList(List<TaskDetailBean> taskDetailBeanList);

    void showTaskWorkInfoBean(TaskWorkInfoBean taskWorkInfoBean);
}
