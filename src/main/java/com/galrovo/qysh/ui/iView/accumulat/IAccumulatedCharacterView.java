/*
 * Callbacks through which a caller hands the view one character's detail bean and a list of
 * collection labels to display.
 */
package com.galrovo.qysh.ui.iView.accumulat;

import com.galrovo.qysh.base.IBaseView;
import com.galrovo.qysh.bean.CharacterDetailBean;
import com.galrovo.qysh.bean.CollectionLabelListBean;

import java.util.List;

public interface IAccumulatedCharacterView extends IBaseView {

    void showCharacterDetailData(CharacterDetailBean bean);

    void showCollectionLabelList(List<CollectionLabelListBean> beans);

}
