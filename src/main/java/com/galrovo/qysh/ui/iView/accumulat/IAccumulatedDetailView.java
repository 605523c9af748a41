/*
 * Callbacks for a detail screen that shows an overview, lists of lessons, paragraphs and words,
 * and grade choices. Besides delivering data, it has signals to end a refresh or a load-more, to
 * report that no more data exists, and to show an empty state.
 */
package com.galrovo.qysh.ui.iView.accumulat;

import com.galrovo.qysh.base.IBaseView;
import com.galrovo.qysh.bean.AccumulatedHomeDetailBean;
import com.galrovo.qysh.bean.AccumulatedPieceBean;
import com.galrovo.qysh.bean.AccumulatedWordsBean;
import com.galrovo.qysh.bean.GradeSelectBean;

import java.util.List;

public interface IAccumulatedDetailView extends IBaseView {

    //总览
    void showAccumulationDetail(AccumulatedHomeDetailBean bean);

    //节次
    void showLessonList(List<AccumulatedPieceBean> beans);

    //段落
    void showPieceList(List<AccumulatedPieceBean> beans);

    //字词
    void showCharacterList(List<AccumulatedWordsBean> beans);

    //获取年级
    void getStudentGrade(List<GradeSelectBean> beans);

    //没有更多
    void showNoMoreData();

    void finishLoadMore();

    void finishRefresh();

    //空布局
    void showEmptyView();

}
