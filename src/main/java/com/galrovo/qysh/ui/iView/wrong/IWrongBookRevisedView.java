/*
 * Paged-list callbacks for revised exercises: deliver a page of items, signal no more or no data,
 * and end the refresh or load-more indicators.
 */
package com.galrovo.qysh.ui.iView.wrong;

import com.galrovo.qysh.base.IBaseView;
import com.galrovo.qysh.bean.TaskMissionListBean;

import java.util.List;

public interface IWrongBookRevisedView extends IBaseView {
    void showExercisesList(List<TaskMissionListBean> list);
    void showNoMoreData();
    void showEmptyView();
    void finishRefresh();
    void finishLoadMore();
}
