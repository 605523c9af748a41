/*
 * View contract for study records that adds no methods to the base view.
 */
package com.galrovo.qysh.ui.iView.dailyaccumulation;

import com.galrovo.qysh.base.IBaseView;

public interface IStudyRecordsView extends IBaseView {

}
