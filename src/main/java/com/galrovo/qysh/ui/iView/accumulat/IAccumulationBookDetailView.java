/*
 * Single callback that hands the view one book's detail bean to display.
 */
package com.galrovo.qysh.ui.iView.accumulat;

import com.galrovo.qysh.base.IBaseView;
import com.galrovo.qysh.bean.AccumulationMultiDetailBean;

public interface IAccumulationBookDetailView extends IBaseView {

    //获取详情
    void getBookDetail(AccumulationMultiDetailBean bean);

}
