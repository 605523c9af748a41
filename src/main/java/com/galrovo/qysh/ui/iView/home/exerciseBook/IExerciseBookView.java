/*
 * Extends IBaseView with two callbacks, one taking a list of ExerciseBookDefaultTaskBean and the
 * other a single DefaultLessonBean; no call order is declared.
 */
package com.galrovo.qysh.ui.iView.home.exerciseBook;

import com.galrovo.qysh.base.IBaseView;
import com.galrovo.qysh.bean.DefaultLessonBean;
import com.galrovo.qysh.bean.ExerciseBookDefaultTaskBean;

import java.util.List;

public interface IExerciseBookView extends IBaseView {

    void showExerciseBookTaskList(List<ExerciseBookDefaultTaskBean> exerciseBookDefaultTaskBeanList);

    void showDefaultLesson(DefaultLessonBean defaultLessonBean);
}
