/*
 * Loads the textbooks matching a bid and tbSeqNo, and the lessons of a textbook given by its pid,
 * and hands each list to the IExerciseBookFilterView. Neither method keeps state, so they may be
 * called in any order. Each runs its NetWorkClient request on the IO scheduler and receives onNext
 * on the Android main thread, so the view can update the UI directly.
 */
package com.galrovo.qysh.ui.presenter.home.exerciseBook;

import android.content.Context;

import com.galrovo.qysh.base.BasePresenter;
import com.galrovo.qysh.bean.ClassBookListBean;
import com.galrovo.qysh.bean.LessonListByBookBean;
import com.galrovo.qysh.bean.base.BaseListModel;
import com.galrovo.qysh.net.BaseSubscriber;
import com.galrovo.qysh.net.NetWorkClient;
import com.galrovo.qysh.ui.iView.home.exerciseBook.IExerciseBookFilterView;

import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ExerciseBookFilterPresenter extends BasePresenter<IExerciseBookFilterView> {

    public ExerciseBookFilterPresenter(Context context, IExerciseBookFilterView view) {
        super(context, view);
    }

    /**
     * 获取课本列表信息
     */
    public void exerciseBookClassBookList(int bid, String tbSeqNo) {
        // subscribeOn puts the request on the IO scheduler and observeOn moves onNext to the main
        // thread; swapping the two calls would not change that.
        NetWorkClient.getInstance().exerciseBookClassBookList(bid, tbSeqNo)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseListModel<ClassBookListBean>>(context) {
                    @Override
                    public void onNext(BaseListModel<ClassBookListBean> classBookListModel) {
                        super.onNext(classBookListModel);
                        // Only a response with code "0" reaches the view; any other code leaves
                        // the view untouched by this handler.
                        if (classBookListModel.code.equals("0")) {
                            if (classBookListModel.getList() != null && classBookListModel.getList().size() > 0) {
                                view.showClassBookList(classBookListModel.getList());
                            } else {
                                // A null or empty list becomes a new empty ArrayList, so on
                                // success the view always gets a non-null list; zero books gives
                                // showClassBookList an empty list.
                                view.showClassBookList(new ArrayList<>());
                            }
                        }
                    }
                });
    }

    /**
     * 根据课本获取课文列表信息
     */
    public void exerciseBookListByBook(String bookPid) {
        NetWorkClient.getInstance().exerciseBookListByBook(bookPid)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseListModel<LessonListByBookBean>>(context) {
                    @Override
                    public void onNext(BaseListModel<LessonListByBookBean> lessonListModel) {
                        super.onNext(lessonListModel);
                        // Same rule as the textbook list: code "0" is required, and a missing or
                        // empty lesson list arrives as an empty one.
                        if (lessonListModel.code.equals("0")) {
                            if (lessonListModel.getList() != null && lessonListModel.getList().size() > 0) {
                                view.showLessonList(lessonListModel.getList());
                            } else {
                                view.showLessonList(new ArrayList<>());
                            }
                        }
                    }
                });
    }
}
