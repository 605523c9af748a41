/*
 * Shows a book's lessons as a list of units, each row holding a non-scrolling nested list of that
 * unit's lessons. A tap on a lesson reaches this adapter through the inner adapter's listener. The
 * handler marks that lesson as the only selected one across every unit, redraws all rows and
 * forwards the lesson with both its unit and lesson positions. Selection state lives in the shared
 * bean objects, not in the adapters.
 */
package com.galrovo.qysh.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galrovo.qysh.R;
import com.galrovo.qysh.bean.LessonListBean;
import com.galrovo.qysh.bean.LessonListByBookBean;
import com.galrovo.qysh.utils.StringUtils;

import java.util.List;

public class ExerciseBookCourseAdapter extends RecyclerView.Adapter<ExerciseBookCourseAdapter.ExerciseBookCourseHolder> {
    public Context context;
    public List<LessonListByBookBean> listData;
    public MyItemClickListener myItemClickListener;
    /**
     * Overwritten on every bind, so it only refers to the inner adapter of the most recently bound
     * row.
     */
    public ExerciseBookCourseItemAdapter exerciseBookCourseItemAdapter;

    public ExerciseBookCourseAdapter(Context context, List<LessonListByBookBean> listData) {
        this.context = context;
        this.listData = listData;
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    public List<LessonListByBookBean> getMyResults() {
        return listData;
    }

    public void setOnItemClick(MyItemClickListener myItemClickListener) {
        this.myItemClickListener = myItemClickListener;
    }

    public interface MyItemClickListener {
        void onItemClick(View view, LessonListBean lessonListBean, int position, int lessonPosition);
    }

    @Override
    public void onBindViewHolder(@NonNull ExerciseBookCourseHolder holder, int position) {
        LessonListByBookBean bean = listData.get(position);
        // The unit value is turned into a string, passed through StringUtils.getString, and placed
        // between the unit-label characters.
        holder.unitTv.setText("第" + StringUtils.getString(false, "" + bean.getUnit()) + "单元");
        // A fresh inner adapter is built on every bind over the bean's own lesson list, so
        // selection flags set below show up when the rows are redrawn.
        exerciseBookCourseItemAdapter = new ExerciseBookCourseItemAdapter(context, bean.getLessonList());
        holder.mRecyclerView.setAdapter(exerciseBookCourseItemAdapter);
        exerciseBookCourseItemAdapter.setOnItemClick(new ExerciseBookCourseItemAdapter.MyItemClickListener() {
            @Override
            public void onItemClick(View view, LessonListBean lessonRL, int lessonPosition) {
                // Clears every lesson in every unit, not just this row's, so the selection stays
                // single across the whole book. For example, selecting unit 1, lesson 2 after unit
                // 0, lesson 0 leaves only the former flagged.
                for (int i = 0; i < listData.size(); i++) {
                    for (int j = 0; j < listData.get(i).getLessonList().size(); j++) {
                        listData.get(i).getLessonList().get(j).setSelect(false);
                    }
                }
                // The position captured at bind time picks the unit, and lessonPosition comes from
                // the inner adapter.
                listData.get(position).getLessonList().get(lessonPosition).setSelect(true);
                // Rebinding every row rebuilds each inner adapter, which is how the cleared flags
                // in other units are redrawn.
                notifyDataSetChanged();
                // The outer listener is optional, and selection still changes without it.
                if (myItemClickListener != null) {
                    myItemClickListener.onItemClick(view, lessonRL, position, lessonPosition);
                }
            }
        });
    }

    @NonNull
    @Override
    public ExerciseBookCourseHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_exercise_book_course_unit_view, viewGroup, false);
        return new ExerciseBookCourseHolder(inflate);
    }


    /**
     * Non-static so the layout manager can use the adapter's context.
     */
    public class ExerciseBookCourseHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.unit_tv)
        public TextView unitTv;
        @BindView(R.id.m_RecyclerView)
        public RecyclerView mRecyclerView;

        public ExerciseBookCourseHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            //item内嵌recyclerview
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(context) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            mRecyclerView.setLayoutManager(mLayoutManager);

        }
    }
}
