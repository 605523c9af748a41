/*
 * View contract with two callbacks that take the same AccumulationMultiDetailBean type.
 */
package com.galrovo.qysh.ui.iView.task;

import com.galrovo.qysh.base.IBaseView;
import com.galrovo.qysh.bean.AccumulationMultiDetailBean;

public interface ILiteracyTaskWordsView extends IBaseView {

    /**
     * Only the method that is called tells terms apart from phrases, because the parameter type is
     * the same.
     */
    void getTermsDetail(AccumulationMultiDetailBean accumulationMultiDetailBean);

    void getPhraseDetail(AccumulationMultiDetailBean accumulationMultiDetailBean);
}
