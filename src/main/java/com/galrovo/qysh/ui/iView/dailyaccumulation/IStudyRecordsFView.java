/*
 * Callback that delivers one study records data bean to the view for display.
 */
package com.galrovo.qysh.ui.iView.dailyaccumulation;

import com.galrovo.qysh.base.IBaseView;
import com.galrovo.qysh.bean.StudyRecordsDataBean;

public interface IStudyRecordsFView extends IBaseView {

    void showStudentDayRecord(StudyRecordsDataBean dataBean);
}
