/*
 * Declares the same verse-list, refresh, load-more, empty and no-more-data callbacks as
 * IBasePoemView, plus two string-list callbacks, one for terms and one for suborders. It extends
 * IBaseView directly rather than IBasePoemView, so the shared methods are declared again here.
 */
package com.galrovo.qysh.ui.iView.feihualing;

import com.galrovo.qysh.base.IBaseView;
import com.galrovo.qysh.bean.VerseListBean;

import java.util.List;

public interface IExpandPoemView extends IBaseView {
    void showVerseTermsList(List<String> list);

    void showVerseList(List<VerseListBean> list);

    void finishRefresh();

    void finishLoadMore();

    void showEmptyView();

    void showNoMoreData();

    void showSuborderList(List<String> list);
}
