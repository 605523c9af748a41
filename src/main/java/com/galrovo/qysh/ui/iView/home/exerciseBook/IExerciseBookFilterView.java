/*
 * Extends IBaseView with two independent list callbacks, one for LessonListByBookBean and one for
 * ClassBookListBean; nothing here ties their order.
 */
package com.galrovo.qysh.ui.iView.home.exerciseBook;

import com.galrovo.qysh.base.IBaseView;
import com.galrovo.qysh.bean.ClassBookListBean;
import com.galrovo.qysh.bean.LessonListByBookBean;

import java.util.List;

public interface IExerciseBookFilterView extends IBaseView {

    void showLessonList(List<LessonListByBookBean> lessonListByBookBeanList);

    void showClassBookList(List<ClassBookListBean> classBookListBeanList);
}
