/*
 * Binds practice-book tasks into rows whose title, count unit and icon all come from looking up
 * the task's question type in QuestionTypeConstant. Only EXERCISES rows show a type label, read
 * from TaskTypes by the task's taskType. Row taps go to a listener set through the setter.
 */
package com.galrovo.qysh.adapter;

import android.content.Context;
import android.view.View;

import com.galrovo.qysh.R;
import com.galrovo.qysh.base.adapter.CommonAdapter;
import com.galrovo.qysh.base.adapter.ViewHolder;
import com.galrovo.qysh.bean.ExerciseBookDefaultTaskBean;
import com.galrovo.qysh.utils.QuestionTypeConstant;
import com.galrovo.qysh.utils.TaskTypes;

import java.util.List;

/**
 * Description:练习册适配器
 */
public class ExerciseBookAdapter extends CommonAdapter<ExerciseBookDefaultTaskBean> {
    /**
     * Null until setOnSelectionSelectedListener is called; taps are dropped until then.
     */
    private OnSelectionSelectedListener onSelectionSelectedListener;

    public ExerciseBookAdapter(Context context, List<ExerciseBookDefaultTaskBean> dataSource) {
        super(context, dataSource, R.layout.item_exercise_book_list_view);
    }

    public void setOnSelectionSelectedListener(OnSelectionSelectedListener onSelectionSelectedListener) {
        this.onSelectionSelectedListener = onSelectionSelectedListener;
    }

    public List<ExerciseBookDefaultTaskBean> getMyResults() {
        return data;
    }

    @Override
    public void onBindItem(ViewHolder holder, int position) {
        ExerciseBookDefaultTaskBean bean = data.get(position);
        // For DIFFICULTY the type's name is shown as is; for every other type 任务 is appended, so a
        // type named X shows X任务.
        holder.setText(R.id.task_name_tv, bean.getQuestionType() == QuestionTypeConstant.DIFFICULTY.getType()? QuestionTypeConstant.getConstant(bean.getQuestionType()).getName(): QuestionTypeConstant.getConstant(bean.getQuestionType()).getName()+"任务");
        // The count text joins 共, the chosen number and the type's unit; with 5 chosen and a unit
        // of 个 it reads 共5个.
        holder.setText(R.id.count_tv, "共"+ bean.getChooseNum()+QuestionTypeConstant.getConstant(bean.getQuestionType()).getUnit());
        //图片
        if(bean.getQuestionType() == QuestionTypeConstant.READ_ALOUD.getType()){
            holder.setImageResource(R.id.task_iv,R.mipmap.exercise_book_task_type_5);
        } else if(bean.getQuestionType() == QuestionTypeConstant.KNOW_WORD.getType()){
            holder.setImageResource(R.id.task_iv,R.mipmap.exercise_book_task_type_3);
        } else if(bean.getQuestionType() == QuestionTypeConstant.DICTATION.getType()){
            holder.setImageResource(R.id.task_iv,R.mipmap.exercise_book_task_type_10);
        } else if(bean.getQuestionType() == QuestionTypeConstant.MEMORY_WRITE.getType()){
            holder.setImageResource(R.id.task_iv,R.mipmap.exercise_book_task_type_4);
        } else if(bean.getQuestionType() == QuestionTypeConstant.RECITE.getType()){
            holder.setImageResource(R.id.task_iv,R.mipmap.exercise_book_task_type_6);
        } else if(bean.getQuestionType() == QuestionTypeConstant.REPEAT_AFTER.getType()){
            holder.setImageResource(R.id.task_iv,R.mipmap.exercise_book_task_type_7);
        } else if(bean.getQuestionType() == QuestionTypeConstant.LISTEN.getType()){
            holder.setImageResource(R.id.task_iv,R.mipmap.exercise_book_task_type_1);
        } else if(bean.getQuestionType() == QuestionTypeConstant.INTERPRETATION.getType()){
            holder.setImageResource(R.id.task_iv,R.mipmap.exercise_book_task_type_2);
        } else if(bean.getQuestionType() == QuestionTypeConstant.EXERCISES.getType()){
            holder.setImageResource(R.id.task_iv,R.mipmap.exercise_book_task_type_8);
        } else if(bean.getQuestionType() == QuestionTypeConstant.DIFFICULTY.getType()){
            holder.setImageResource(R.id.task_iv,R.mipmap.exercise_book_task_type_9);
        }
        //挑战类型标签
        if(bean.getQuestionType() == QuestionTypeConstant.EXERCISES.getType()){
            holder.getView(R.id.task_type_tv).setVisibility(View.VISIBLE);
            holder.setText(R.id.task_type_tv,TaskTypes.getTypeEnumByValue(bean.getTaskType()).getName());
        }else{
            holder.getView(R.id.task_type_tv).setVisibility(View.GONE);
        }
        //item点击事件
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onSelectionSelectedListener != null) {
                    onSelectionSelectedListener.onSelection(bean, position);
                }
            }
        });

    }

    public interface OnSelectionSelectedListener {
        void onSelection(ExerciseBookDefaultTaskBean item, int position);
    }
}
