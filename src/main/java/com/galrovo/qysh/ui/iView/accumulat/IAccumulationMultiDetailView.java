/*
 * Delivers detail data for paragraph, phrase, sheet, sentence and terms content, all in one shared
 * bean type, so the method called tells the view which kind arrived. A separate callback supplies
 * collection labels.
 */
package com.galrovo.qysh.ui.iView.accumulat;

import com.galrovo.qysh.base.IBaseView;
import com.galrovo.qysh.bean.AccumulationMultiDetailBean;
import com.galrovo.qysh.bean.CollectionLabelListBean;

import java.util.List;

public interface IAccumulationMultiDetailView extends IBaseView {

    void getParagraphDetail(AccumulationMultiDetailBean bean);

    void getPhraseDetail(AccumulationMultiDetailBean bean);

    void getSheetDetail(AccumulationMultiDetailBean bean);

    void getSentenceDetail(AccumulationMultiDetailBean bean);

    void getTermsDetail(AccumulationMultiDetailBean bean);

    void showCollectionLabelList(List<CollectionLabelListBean> beans);

}
