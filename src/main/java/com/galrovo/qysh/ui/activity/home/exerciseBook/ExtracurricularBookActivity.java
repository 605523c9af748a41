/*
 * Shows a two-column grid of out-of-class books from the presenter and opens
 * ExerciseBookFilterActivity for the tapped book. The launch extras are read once in initView and
 * passed on unchanged, except that the book name becomes the tapped item's name. When the filter
 * screen commits, the "EXERCISES_BOOK_CALL_BACK" string arriving in onRxMessage closes this screen
 * as well.
 */
package com.galrovo.qysh.ui.activity.home.exerciseBook;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.galrovo.qysh.R;
import com.galrovo.qysh.adapter.ExtracurricularBookAdapter;
import com.galrovo.qysh.base.BaseHeaderActivity;
import com.galrovo.qysh.bean.OutSideBookListBean;
import com.galrovo.qysh.ui.iView.home.exerciseBook.IExtracurricularBookView;
import com.galrovo.qysh.ui.presenter.home.exerciseBook.ExtracurricularBookPresenter;
import com.galrovo.qysh.utils.CommonUtils;
import com.galrovo.qysh.utils.GridDividerItemDecoration;
import com.galrovo.qysh.widget.HeaderView;

import java.util.ArrayList;
import java.util.List;

public class ExtracurricularBookActivity extends BaseHeaderActivity<ExtracurricularBookPresenter> implements IExtracurricularBookView {

    @BindView(R.id.header_view)
    HeaderView headerView;
    @BindView(R.id.m_RecyclerView)
    RecyclerView mRecyclerView;

    /**
     * Same key strings that ExerciseBookFilterActivity reads, so start and the forwarded launch
     * line up.
     */
    public final static String EXERCISE_BOOK_GRADE_NAME = "EXERCISE_BOOK_GRADE_NAME";

    public final static String EXERCISE_BOOK_BOOK_ID = "EXERCISE_BOOK_BOOK_ID";
    public final static String EXERCISE_BOOK_LESSON_ID = "EXERCISE_BOOK_LESSON_ID";
    public final static String EXERCISE_BOOK_BOOK_TYPE = "EXERCISE_BOOK_BOOK_TYPE";
    public final static String EXERCISE_BOOK_BOOK_NAME = "EXERCISE_BOOK_BOOK_NAME";
    private ExtracurricularBookAdapter extracurricularBookAdapter;
    private ExtracurricularBookPresenter presenter;

    /**
     * These launch values are kept only to forward them to the filter screen.
     */
    private String gradeName;

    private String bookId;
    private String lessonId;
    private int bookType;
    private String bookName;

    /**
     * Puts all five arguments into the intent under the EXERCISE_BOOK_* keys, with bookType as an
     * int.
     */
    public static void start(Context context, String gradeName, String bookId, String lessonId, int bookType, String bookName) {
        Intent intent = new Intent(context, ExtracurricularBookActivity.class);
        intent.putExtra(EXERCISE_BOOK_GRADE_NAME, gradeName);
        intent.putExtra(EXERCISE_BOOK_BOOK_ID, bookId);
        intent.putExtra(EXERCISE_BOOK_LESSON_ID, lessonId);
        intent.putExtra(EXERCISE_BOOK_BOOK_TYPE, bookType);
        intent.putExtra(EXERCISE_BOOK_BOOK_NAME, bookName);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_extracurricular_book;
    }

    @Override
    public void initView() {
        gradeName = getIntent().getStringExtra(EXERCISE_BOOK_GRADE_NAME);
        bookId = getIntent().getStringExtra(EXERCISE_BOOK_BOOK_ID);
        lessonId = getIntent().getStringExtra(EXERCISE_BOOK_LESSON_ID);
        // A missing book type reads as 0.
        bookType = getIntent().getIntExtra(EXERCISE_BOOK_BOOK_TYPE, 0);
        bookName = getIntent().getStringExtra(EXERCISE_BOOK_BOOK_NAME);

        // Two spans laid out vertically give two books per row.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        // The 15 dp gap is converted to pixels by CommonUtils.dip2px and drawn in the F8F9FA
        // colour resource.
        GridDividerItemDecoration gridDividerItemDecoration = new GridDividerItemDecoration(CommonUtils.dip2px(this, 15), getResources().getColor(R.color.color_F8F9FA));
        mRecyclerView.addItemDecoration(gridDividerItemDecoration);
        extracurricularBookAdapter = new ExtracurricularBookAdapter(this, new ArrayList<>());
        mRecyclerView.setAdapter(extracurricularBookAdapter);
        extracurricularBookAdapter.setOnItemClick(new ExtracurricularBookAdapter.MyItemClickListener() {
            @Override
            public void onItemClick(View view, OutSideBookListBean data, int position, int childPosition) {
                // Grade name, book id, lesson id and book type pass through as received, while the
                // book name comes from the tapped item.
                ExerciseBookFilterActivity.startExerciseBookFilterActivity(ExtracurricularBookActivity.this,
                        gradeName, bookId, lessonId, bookType, data.getName());
            }
        });
        // Needs the presenter created in initData; the answer arrives in showOutSideBookList.
        presenter.getOutSideBook();
    }

    @Override
    public HeaderView createHeaderView() {
        headerView.setLeftImageView(R.mipmap.ic_green_back);
        return headerView;
    }

    @Override
    public void initData() {
        presenter = new ExtracurricularBookPresenter(this, this);
        presenter.init();
    }

    @Override
    public void showOutSideBookList(List<OutSideBookListBean> bookResDtos) {
        // The adapter's own list is emptied and refilled, so any earlier results are replaced.
        extracurricularBookAdapter.getMyResults().clear();
        extracurricularBookAdapter.getMyResults().addAll(bookResDtos);
        extracurricularBookAdapter.notifyDataSetChanged();
    }

    @Override
    public void onRxMessage(String data) {
        // Base handling runs first. data must be non-null because equals is called on it, and only
        // the exact callback string closes the screen.
        super.onRxMessage(data);
        if (data.equals("EXERCISES_BOOK_CALL_BACK")) {
            finish();
        }
    }
}
