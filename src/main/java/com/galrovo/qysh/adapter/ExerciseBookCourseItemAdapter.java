/*
 * Lists the lessons of one unit, showing each lesson's name and a check icon for the lesson whose
 * bean is flagged as selected. Taps are only reported through an optional listener with the lesson
 * and its row position. This adapter never changes selection itself, so whoever listens must
 * update the flags and trigger a redraw.
 */
package com.galrovo.qysh.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galrovo.qysh.R;
import com.galrovo.qysh.bean.LessonListBean;

import java.util.List;

public class ExerciseBookCourseItemAdapter extends RecyclerView.Adapter<ExerciseBookCourseItemAdapter.ExerciseBookCourseItemHolder> {
    public Context context;
    /**
     * Held by reference, so flag changes made elsewhere on these beans appear on the next bind.
     */
    public List<LessonListBean> listData;
    public MyItemClickListener myItemClickListener;

    public ExerciseBookCourseItemAdapter(Context context, List<LessonListBean> listData) {
        this.context = context;
        this.listData = listData;
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    public List<LessonListBean> getMyResults() {
        return listData;
    }

    public void setOnItemClick(MyItemClickListener myItemClickListener) {
        this.myItemClickListener = myItemClickListener;
    }

    public interface MyItemClickListener {
        void onItemClick(View view, LessonListBean lessonListBean, int position);
    }

    @Override
    public void onBindViewHolder(@NonNull ExerciseBookCourseItemHolder holder, int position) {
        LessonListBean bean = listData.get(position);
        // GONE rather than INVISIBLE, so unselected rows give up the icon's space.
        if (bean.isSelect()) {
            holder.selectIv.setVisibility(View.VISIBLE);
        } else {
            holder.selectIv.setVisibility(View.GONE);
        }
        holder.nameTv.setText(bean.getName());
        // Replaced on each bind, so a recycled row reports the bean and position of its latest
        // binding.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, a tap does nothing.
                if (myItemClickListener != null) {
                    myItemClickListener.onItemClick(v, bean, position);
                }
            }
        });
    }

    @NonNull
    @Override
    public ExerciseBookCourseItemHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_exercise_book_course_item_view, viewGroup, false);
        return new ExerciseBookCourseItemHolder(inflate);
    }

    public class ExerciseBookCourseItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.name_tv)
        public TextView nameTv;
        @BindView(R.id.select_iv)
        public ImageView selectIv;
        @BindView(R.id.line_view)
        public View lineView;

        public ExerciseBookCourseItemHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
