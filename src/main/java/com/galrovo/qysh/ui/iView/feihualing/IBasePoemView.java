/*
 * Declares the void callbacks, on top of IBaseView, that deliver a list of VerseListBean items and
 * signal the refresh, load-more, empty and no-more-data states.
 */
package com.galrovo.qysh.ui.iView.feihualing;

import com.galrovo.qysh.base.IBaseView;
import com.galrovo.qysh.bean.VerseListBean;

import java.util.List;

public interface IBasePoemView extends IBaseView {
    void showVerseList(List<VerseListBean> list);

    void finishRefresh();

    void finishLoadMore();

    void showEmptyView();

    void showNoMoreData();
}
