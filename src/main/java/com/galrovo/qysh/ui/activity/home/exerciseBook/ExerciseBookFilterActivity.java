/*
 * Lets the user pick a textbook and then one of its lessons, and hands the chosen lesson back to
 * the screens that opened it. Launch extras seed the preselected book id, lesson id, grade label
 * and the book type and name sent with the book-list request. initView asks the presenter for the
 * books. showClassBookList marks the matching book and requests its lessons, and showLessonList
 * marks the matching lesson. Choosing a book in the drop-down panel requests that book's lessons,
 * tapping a lesson only stores it, and the commit button posts a callback string and then the
 * lesson on RxBus before closing.
 */
package com.galrovo.qysh.ui.activity.home.exerciseBook;

import android.content.Context;
import android.content.Intent;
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
import com.galrovo.qysh.adapter.ExerciseBookCourseAdapter;
import com.galrovo.qysh.adapter.ExerciseBookFilterAdapter;
import com.galrovo.qysh.base.BaseHeaderActivity;
import com.galrovo.qysh.bean.ClassBookListBean;
import com.galrovo.qysh.bean.LessonListBean;
import com.galrovo.qysh.bean.LessonListByBookBean;
import com.galrovo.qysh.ui.iView.home.exerciseBook.IExerciseBookFilterView;
import com.galrovo.qysh.ui.presenter.home.exerciseBook.ExerciseBookFilterPresenter;
import com.galrovo.qysh.utils.AnimationUtils;
import com.galrovo.qysh.utils.RxBus;
import com.galrovo.qysh.widget.HeaderView;
import com.galrovo.qysh.widget.MaxHeightRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class ExerciseBookFilterActivity extends BaseHeaderActivity<ExerciseBookFilterPresenter> implements IExerciseBookFilterView {

    @BindView(R.id.header_view)
    HeaderView headerView;
    @BindView(R.id.grade_tv)
    TextView gradeTv;
    @BindView(R.id.grade_iv)
    ImageView gradeIv;
    @BindView(R.id.grade_layout)
    LinearLayout gradeLayout;
    @BindView(R.id.m_RecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.commit_tv)
    TextView commitTv;
    @BindView(R.id.filter_bg_View)
    View filterBgView;
    @BindView(R.id.filter_RecyclerView)
    MaxHeightRecyclerView filterRecyclerView;
    @BindView(R.id.filter_content_Layout)
    LinearLayout filterContentLayout;
    @BindView(R.id.filter_Layout)
    RelativeLayout filterLayout;

    /**
     * Intent extra keys written by startExerciseBookFilterActivity and read back in initView;
     * ExtracurricularBookActivity declares the same key strings for its own extras.
     */
    public final static String EXERCISE_BOOK_GRADE_NAME = "EXERCISE_BOOK_GRADE_NAME";
    public final static String EXERCISE_BOOK_BOOK_ID = "EXERCISE_BOOK_BOOK_ID";
    public final static String EXERCISE_BOOK_LESSON_ID = "EXERCISE_BOOK_LESSON_ID";
    public final static String EXERCISE_BOOK_BOOK_TYPE = "EXERCISE_BOOK_BOOK_TYPE";
    public final static String EXERCISE_BOOK_BOOK_NAME = "EXERCISE_BOOK_BOOK_NAME";
    private ExerciseBookCourseAdapter exerciseBookCourseAdapter;
    private String gradeName;
    private String bookId;
    private String lessonId;
    /**
     * Name of the selected book; each lesson gets it through setBookCatalogue before it can be
     * posted, so it is set whenever a book is resolved or chosen.
     */
    private String packageName;
    private int bookType;
    private String bookName;

    /**
     * Lesson returned on commit; it stays null until a lesson is tapped or the launch lessonId is
     * found, and commit will not close the screen while it is null.
     */
    private LessonListBean lessonData;

    private ExerciseBookFilterPresenter presenter;

    private ExerciseBookFilterAdapter exerciseBookFilterAdapter;

    /**
     * Puts all five arguments into the intent under the EXERCISE_BOOK_* keys; bookType travels as
     * an int and the rest as strings.
     */
    public static void startExerciseBookFilterActivity(Context context, String gradeName, String bookId, String lessonId, int bookType, String bookName) {
        Intent intent = new Intent(context, ExerciseBookFilterActivity.class);
        intent.putExtra(EXERCISE_BOOK_GRADE_NAME, gradeName);
        intent.putExtra(EXERCISE_BOOK_BOOK_ID, bookId);
        intent.putExtra(EXERCISE_BOOK_LESSON_ID, lessonId);
        intent.putExtra(EXERCISE_BOOK_BOOK_TYPE, bookType);
        intent.putExtra(EXERCISE_BOOK_BOOK_NAME, bookName);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_exercise_book_filter;
    }

    @Override
    public void initView() {

        gradeName = getIntent().getStringExtra(EXERCISE_BOOK_GRADE_NAME);
        bookId = getIntent().getStringExtra(EXERCISE_BOOK_BOOK_ID);
        lessonId = getIntent().getStringExtra(EXERCISE_BOOK_LESSON_ID);
        // A missing book type reads as 0.
        bookType = getIntent().getIntExtra(EXERCISE_BOOK_BOOK_TYPE, 0);
        bookName = getIntent().getStringExtra(EXERCISE_BOOK_BOOK_NAME);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        // Both lists start empty and are filled in place through getMyResults when the presenter
        // answers.
        exerciseBookCourseAdapter = new ExerciseBookCourseAdapter(this, new ArrayList<>());
        mRecyclerView.setAdapter(exerciseBookCourseAdapter);
        exerciseBookCourseAdapter.setOnItemClick(new ExerciseBookCourseAdapter.MyItemClickListener() {
            @Override
            public void onItemClick(View view, LessonListBean data, int parentPosition, int childPosition) {
                // Tapping a lesson only records it and stamps it with the current book name;
                // nothing is sent until commit.
                lessonData = data;
                lessonData.setBookCatalogue(packageName);
            }
        });


        LinearLayoutManager filterLayoutManager = new LinearLayoutManager(this);
        filterRecyclerView.setLayoutManager(filterLayoutManager);
        exerciseBookFilterAdapter = new ExerciseBookFilterAdapter(this, new ArrayList<>());
        filterRecyclerView.setAdapter(exerciseBookFilterAdapter);
        exerciseBookFilterAdapter.setOnSelectionSelectedListener(new ExerciseBookFilterAdapter.OnSelectionSelectedListener() {
            @Override
            public void onSelection(ClassBookListBean data, int position) {
                // The label joins name, grade name and level with no separator.
                gradeTv.setText(data.getName() + data.getGradeName() + data.getLevel());
                // The numeric id becomes a string, e.g. 12 becomes "12", so later comparisons and
                // requests use the same form as the launch extra. The panel then closes with the
                // same 500 ms animations a background tap uses.
                bookId = data.getBookId() + "";
                packageName = data.getName();
                presenter.exerciseBookListByBook(bookId);
                AnimationUtils.with().moveToViewTop(filterLayout, 500L);
                gradeIv.setImageResource(R.mipmap.icon_circle_gary_down);
                AnimationUtils.showAndHiddenAnimation(filterBgView, AnimationUtils.AnimationState.STATE_HIDDEN, 500L);
            }
        });
        // Needs the presenter created in initData; the answer arrives in showClassBookList.
        presenter.exerciseBookClassBookList(bookType, bookName);
    }

    @Override
    public HeaderView createHeaderView() {
        headerView.setLeftImageView(R.mipmap.ic_green_back);
        return headerView;
    }

    @Override
    public void initData() {
        // Must run before initView reaches its presenter calls, or those calls throw
        // NullPointerException.
        presenter = new ExerciseBookFilterPresenter(this, this);
        presenter.init();
    }

    /**
     * The arrow and the grade row both toggle the panel, while a tap on the dimmed background only
     * closes it.
     */
    @OnClick({R.id.grade_iv, R.id.grade_layout, R.id.commit_tv, R.id.filter_bg_View})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.grade_iv:
                gradeFilter();
                break;
            case R.id.grade_layout:
                gradeFilter();
                break;
            case R.id.commit_tv:
                // The string goes first, then the lesson; ExtracurricularBookActivity finishes
                // when it sees that string, so both screens close on commit.
                if (lessonData != null) {
                    RxBus.getInstance().post("EXERCISES_BOOK_CALL_BACK");
                    RxBus.getInstance().post(lessonData);
                    finish();
                } else {
                    showToast("请选择课文");
                }

                break;
            case R.id.filter_bg_View:
                AnimationUtils.with().moveToViewTop(filterLayout, 500L);
                gradeIv.setImageResource(R.mipmap.icon_circle_gary_down);
                AnimationUtils.showAndHiddenAnimation(filterBgView, AnimationUtils.AnimationState.STATE_HIDDEN, 500L);
                break;
            default:
                break;
        }
    }

    /**
     * A GONE panel counts as closed. In that case it slides in from the top, the arrow flips up
     * and the background fades in. Otherwise the same three steps run in reverse.
     */
    private void gradeFilter() {
        if (filterLayout.getVisibility() == View.GONE) {
            AnimationUtils.with().topMoveToViewLocation(filterLayout, 500L);
            gradeIv.setImageResource(R.mipmap.icon_circle_gary_up);
            AnimationUtils.showAndHiddenAnimation(filterBgView, AnimationUtils.AnimationState.STATE_SHOW, 500L);
        } else {
            AnimationUtils.with().moveToViewTop(filterLayout, 500L);
            gradeIv.setImageResource(R.mipmap.icon_circle_gary_down);
            AnimationUtils.showAndHiddenAnimation(filterBgView, AnimationUtils.AnimationState.STATE_HIDDEN, 500L);
        }
    }

    /**
     * Walks every group and every lesson in it. Each lesson whose id, as a string, equals lessonId
     * is marked selected, and the last such match becomes lessonData. lessonId must be non-null
     * because equals is called on it.
     */
    @Override
    public void showLessonList(List<LessonListByBookBean> lessonList) {
        for (int j = 0; j < lessonList.size(); j++) {
            for (int k = 0; k < lessonList.get(j).getLessonList().size(); k++) {
                if (lessonId.equals(lessonList.get(j).getLessonList().get(k).getId() + "")) {
                    lessonList.get(j).getLessonList().get(k).setSelect(true);
                    lessonData = lessonList.get(j).getLessonList().get(k);
                    lessonData.setBookCatalogue(packageName);
                }
            }
        }
        // The adapter's own list is emptied and refilled rather than swapping in a new adapter.
        exerciseBookCourseAdapter.getMyResults().clear();
        exerciseBookCourseAdapter.getMyResults().addAll(lessonList);
        exerciseBookCourseAdapter.notifyDataSetChanged();
    }

    /**
     * Every book whose id string equals bookId is marked selected, and the last match supplies
     * packageName. bookId must be non-null because equals is called on it.
     */
    @Override
    public void showClassBookList(List<ClassBookListBean> data) {
        boolean isExist = false;
        for (int i = 0; i < data.size(); i++) {
            if (bookId.equals(data.get(i).getBookId() + "")) {
                data.get(i).setSelect(true);
                packageName = data.get(i).getName();
                bookId = data.get(i).getBookId() + "";
                isExist = true;
            }
        }

        // The passed-in book is not in the list: fall back to the first one
        if (!isExist) {
            // Example: with bookId "99" and book ids 5 and 12, book 5 is selected, bookId becomes
            // "5" and gradeName becomes its grade name plus level. The list must hold at least one
            // book, since get(0) is read here.
            data.get(0).setSelect(true);
            packageName = data.get(0).getName();
            bookId = data.get(0).getBookId() + "";
            gradeName = data.get(0).getGradeName() + data.get(0).getLevel();
        }

        // When the launch book was found, gradeName is still the launch extra; otherwise it is the
        // value set just above.
        gradeTv.setText(packageName + gradeName);
        exerciseBookFilterAdapter.getMyResults().clear();
        exerciseBookFilterAdapter.getMyResults().addAll(data);
        exerciseBookFilterAdapter.notifyDataSetChanged();

        // Lessons are always requested for the resolved bookId, and the answer arrives in
        // showLessonList.
        presenter.exerciseBookListByBook(bookId);
    }
}
