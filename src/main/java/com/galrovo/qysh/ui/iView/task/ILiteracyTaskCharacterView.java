/*
 * View contract with one callback that receives a CharacterDetailBean.
 */
package com.galrovo.qysh.ui.iView.task;

import com.galrovo.qysh.base.IBaseView;
import com.galrovo.qysh.bean.CharacterDetailBean;

public interface ILiteracyTaskCharacterView extends IBaseView {
    void showCharacterDetailData(CharacterDetailBean characterDetailBean);
}
