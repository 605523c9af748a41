/*
 * Extends IBaseView with one callback through which an implementer receives a list of
 * OutSideBookListBean objects.
 */
package com.galrovo.qysh.ui.iView.home.exerciseBook;

import com.galrovo.qysh.base.IBaseView;
import com.galrovo.qysh.bean.OutSideBookListBean;

import java.util.List;

public interface IExtracurricularBookView extends IBaseView {

    void showOutSideBookList(List<OutSideBookListBean> outsideBookListBeanList);
}
