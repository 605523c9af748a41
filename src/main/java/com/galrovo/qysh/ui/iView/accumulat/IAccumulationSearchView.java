/*
 * Callback that hands the view a list of search result beans to show.
 */
package com.galrovo.qysh.ui.iView.accumulat;

import com.galrovo.qysh.base.IBaseView;
import com.galrovo.qysh.bean.AccResultBean;

import java.util.List;

public interface IAccumulationSearchView extends IBaseView {

    void getSearchInfo(List<AccResultBean> bean);

}
