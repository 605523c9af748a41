/*
 * Declares one callback that receives a single VerseListBean item rather than a list.
 */
package com.galrovo.qysh.ui.iView.feihualing;

import com.galrovo.qysh.base.IBaseView;
import com.galrovo.qysh.bean.VerseListBean;

public interface IPoemDetailView extends IBaseView {
    void showVerseDetail(VerseListBean item);
}
