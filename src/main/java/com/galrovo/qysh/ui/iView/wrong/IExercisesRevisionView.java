/*
 * Callbacks a presenter uses to hand one exercise set to the revision screen and report a
 * submission.
 */
package com.galrovo.qysh.ui.iView.wrong;

import com.galrovo.qysh.base.IBaseView;
import com.galrovo.qysh.bean.TaskMissionListBean;

public interface IExercisesRevisionView extends IBaseView {
    void showExercises(TaskMissionListBean bean);
    void showSubmitWrongBookExercises();
}
