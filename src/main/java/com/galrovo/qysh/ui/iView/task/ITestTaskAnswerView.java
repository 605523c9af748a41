/*
 * Single callback that takes no arguments and returns nothing.
 */
package com.galrovo.qysh.ui.iView.task;

import com.galrovo.qysh.base.IBaseView;

public interface ITestTaskAnswerView extends IBaseView {
    void saveExercisesAnswer();
}
