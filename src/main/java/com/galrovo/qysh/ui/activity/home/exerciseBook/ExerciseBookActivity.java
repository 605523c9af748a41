/*
 * Shows an exercise-book screen: a header with the chosen book type, the book and grade, the unit,
 * and a list of tasks for the current lesson. The presenter first loads a default lesson for
 * bookType. showDefaultLesson then stores its book, grade and lesson ids in fields and asks for
 * that lesson's tasks, and showExerciseBookTaskList refills the adapter with them. A
 * LessonListBean posted on RxBus overwrites the same fields and reloads tasks the same way. The
 * stored fields are what a filter click passes on, and the bus subscription is ended in onDestroy.
 */
package com.galrovo.qysh.ui.activity.home.exerciseBook;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galrovo.qysh.R;
import com.galrovo.qysh.adapter.ExerciseBookAdapter;
import com.galrovo.qysh.base.BaseHeaderActivity;
import com.galrovo.qysh.bean.DefaultLessonBean;
import com.galrovo.qysh.bean.ExerciseBookDefaultTaskBean;
import com.galrovo.qysh.bean.LessonListBean;
import com.galrovo.qysh.dialog.ChoosePhotosDialog;
import com.galrovo.qysh.ui.iView.home.exerciseBook.IExerciseBookView;
import com.galrovo.qysh.ui.presenter.home.exerciseBook.ExerciseBookPresenter;
import com.galrovo.qysh.utils.RxBus;
import com.galrovo.qysh.utils.StringUtils;
import com.galrovo.qysh.widget.HeaderView;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * 练习册
 */
public class ExerciseBookActivity extends BaseHeaderActivity<ExerciseBookPresenter> implements IExerciseBookView {


    @BindView(R.id.header_view)
    public HeaderView headerView;
    @BindView(R.id.class_type_tv)
    public TextView classTypeTv;
    @BindView(R.id.class_type_iv)
    public ImageView classTypeIv;
    @BindView(R.id.class_type_layout)
    public RelativeLayout classTypeLayout;
    @BindView(R.id.grade_tv)
    public TextView gradeTv;
    @BindView(R.id.unit_tv)
    public TextView unitTv;
    @BindView(R.id.down_iv)
    public ImageView downIv;
    @BindView(R.id.text_filter_layout)
    public LinearLayout textFilterLayout;
    @BindView(R.id.m_RecyclerView)
    public RecyclerView mRecyclerView;
    public ExerciseBookPresenter presenter;
    /**
     * 0 shows the first label and opens ExerciseBookFilterActivity, and 1 shows the second label
     * and opens ExtracurricularBookActivity; only the type dialog changes it.
     */
    public int bookType = 0;
    /**
     * Grade name joined with a volume or level; null until a default lesson or a bus event
     * arrives, and set back to null whenever the type changes.
     */
    public String gradeName;
    public String bookId;
    public String bookName;
    public String lessonId;
    /**
     * Kept so onDestroy can end the RxBus subscription made in selectLessonCallBack.
     */
    public Subscription rxSubscription;
    public DefaultLessonBean defaultLessonData;
    public ExerciseBookAdapter exerciseBookAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_exercise_book;
    }


    @Override
    public HeaderView createHeaderView() {
        return headerView;

    }

    @OnClick({R.id.class_type_layout, R.id.down_iv, R.id.text_filter_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.class_type_layout:
                // Type chooser: bookType decides which label gets color_1AD67E, e.g. bookType 1
                // gives the second label color_1AD67E and the first color_36363A.
                ChoosePhotosDialog dialog = new ChoosePhotosDialog(this, getWindowManager());
                dialog.show();
                dialog.setContentColor("课内", "课外", bookType == 0 ? R.color.color_1AD67E : R.color.color_36363A,
                        bookType == 0 ? R.color.color_36363A : R.color.color_1AD67E, R.color.color_36363A);
                dialog.setClickListener(new ChoosePhotosDialog.ClickListenerInterface() {
                    @Override
                    public void doCamera() {
                        // Switches to type 0, requests its default lesson, and blanks the old
                        // book's ids and labels, so a filter click before the new lesson arrives
                        // passes empty ids instead of the previous type's.
                        bookType = 0;
                        classTypeTv.setText("课内");
                        presenter.getDefaultLesson(bookType);
                        defaultLessonData = null;
                        gradeName = null;
                        bookId = "";
                        lessonId = "";
                        gradeTv.setText("");
                        unitTv.setText("");
                    }

                    @Override
                    public void doAlbum() {
                        // Same reset as doCamera, but for type 1.
                        bookType = 1;
                        classTypeTv.setText("课外");
                        presenter.getDefaultLesson(bookType);
                        defaultLessonData = null;
                        gradeName = null;
                        bookId = "";
                        lessonId = "";
                        gradeTv.setText("");
                        unitTv.setText("");
                    }
                });
                break;
            // Both the arrow and the filter row open the picker for the current bookType, passing
            // the stored grade, book id, lesson id and book name.
            case R.id.down_iv:
            case R.id.text_filter_layout:
                if (bookType == 1) {
                    ExtracurricularBookActivity.start(this, gradeName, bookId, lessonId, bookType, bookName);
                } else {
                    ExerciseBookFilterActivity.startExerciseBookFilterActivity(this, gradeName, bookId, lessonId, bookType, bookName);
                }
                break;
        }
    }

    @Override
    public void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        exerciseBookAdapter = new ExerciseBookAdapter(this, new ArrayList<>());
        mRecyclerView.setAdapter(exerciseBookAdapter);
        // Tapping a task asks the presenter for its default questions, passing the task id as text
        // and the current bookType.
        exerciseBookAdapter.setOnSelectionSelectedListener(new ExerciseBookAdapter.OnSelectionSelectedListener() {
            @Override
            public void onSelection(ExerciseBookDefaultTaskBean bean, int position) {
                presenter.getDefaultQuestion(ExerciseBookActivity.this, bean.getId() + "", bookType);
            }
        });
        // presenter must already be assigned here, so initData has to have run before initView.
        selectLessonCallBack();
        presenter.getDefaultLesson(bookType);
    }

    @Override
    public void initData() {
        // Used by initView, the dialog callbacks and the bus callback; if it were still null
        // there, those calls would throw.
        presenter = new ExerciseBookPresenter(this, this);
        presenter.init();

    }


    /**
     * Listens on RxBus for LessonListBean posts and delivers them on the main thread, because
     * onNext writes to TextViews.
     */
    public void selectLessonCallBack() {
        rxSubscription = RxBus.getInstance().
                toObservable(LessonListBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LessonListBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    // Errors are ignored; under RxJava's rules no further onNext follows an
                    // onError, so later posts would stop updating the screen.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(LessonListBean bean) {
                        bookName = bean.getBookCatalogue();
                        // Numbers become strings by concatenation, e.g. a bookId of 12 gives "12";
                        // unlike showDefaultLesson, the grade part here uses getLevel.
                        gradeName = bean.getGradeName() + bean.getLevel();
                        bookId = bean.getBookId() + "";
                        lessonId = bean.getId() + "";
                        gradeTv.setText(bean.getBookCatalogue() + bean.getGradeName() + bean.getLevel());
                        unitTv.setText("第" + StringUtils.getString(false, bean.getUnit() + "") + "单元·" + bean.getName());
                        // Reloads the task list for the chosen lesson under the current bookType.
                        presenter.getDefaultTask(lessonId, bookType);
                    }
                });
    }

    @Override
    public void showDefaultLesson(DefaultLessonBean defaultLessonData) {
        // Fills the same fields the bus callback does, taking them from the default lesson, then
        // requests its tasks; the grade text is book name, grade and volume joined with no
        // separator.
        this.defaultLessonData = defaultLessonData;
        bookName = defaultLessonData.getBookName();
        gradeName = defaultLessonData.getGradeName() + defaultLessonData.getVolume();
        bookId = defaultLessonData.getBookId() + "";
        lessonId = defaultLessonData.getLessonId() + "";
        gradeTv.setText(defaultLessonData.getBookName() + defaultLessonData.getGradeName() + defaultLessonData.getVolume());
        unitTv.setText("第" + StringUtils.getString(false, defaultLessonData.getUnit()) + "单元·" + defaultLessonData.getLessonName());
        presenter.getDefaultTask(defaultLessonData.getLessonId() + "", bookType);
    }


    @Override
    public void showExerciseBookTaskList(List<ExerciseBookDefaultTaskBean> list) {
        // Replaces the adapter's backing list in place and redraws every row; an empty list leaves
        // the task list blank.
        exerciseBookAdapter.getMyResults().clear();
        exerciseBookAdapter.getMyResults().addAll(list);
        exerciseBookAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        // Ends the bus subscription so later posts no longer reach the views of a destroyed
        // activity.
        if (rxSubscription != null && !rxSubscription.isUnsubscribed()) {
            rxSubscription.unsubscribe();
        }
        super.onDestroy();
    }
}
