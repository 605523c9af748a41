/*
 * Lists the answers of a test as RecyclerView rows, one per TaskMissionListBean, each labelled
 * with its 1-based question number and a correct or wrong status in green or red. Rows are
 * inflated from item_test_task_detail_view, and the holder binds its views through ButterKnife. A
 * tap hands the bean and position to the listener set by setOnItemClick.
 */
package com.galrovo.qysh.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galrovo.qysh.R;
import com.galrovo.qysh.bean.TaskMissionListBean;

import java.util.List;

public class TestTaskDetailAdapter extends RecyclerView.Adapter<TestTaskDetailAdapter.TestTaskDetailHolder> {

    public MyItemClickListener myItemClickListener;

    public Context context;
    public List<TaskMissionListBean> listData;


    //item点击事件
    public interface MyItemClickListener {
        /**
         * This adapter always passes 0 as id.
         */
        void onItemClick(View v, TaskMissionListBean item, int pos, int id);
    }

    public TestTaskDetailAdapter(Context context, List<TaskMissionListBean> listData) {
        this.context = context;
        this.listData = listData;
    }

    /**
     * Returns the very list the rows are bound from, not a copy.
     */
    public List<TaskMissionListBean> getMyResults() {
        return listData;
    }

    public void setOnItemClick(MyItemClickListener myItemClickListener) {
        this.myItemClickListener = myItemClickListener;
    }

    @NonNull
    @Override
    public TestTaskDetailHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TestTaskDetailHolder viewHolder;
        View view;
        view = LayoutInflater.from(context).inflate(R.layout.item_test_task_detail_view, parent, false);
        viewHolder = new TestTaskDetailHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull TestTaskDetailHolder holder, final int position) {
        // Labels use position + 1, so position 0 reads as question 1; the status text and colour
        // are set in both branches, so a recycled row never keeps the previous answer's look.
        final TaskMissionListBean taskMissionListBean = listData.get(position);
        //题数
        holder.titleTv.setText("第" + (position + 1) + "题");
        //正误
        if (taskMissionListBean.isCorrect()) {
            holder.statusTv.setTextColor(context.getResources().getColor(R.color.color_01AF66));
            holder.statusTv.setText("正确");
        } else {
            holder.statusTv.setTextColor(context.getResources().getColor(R.color.color_FC6657));
            holder.statusTv.setText("错误");
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (myItemClickListener != null) {//判断是否设置了事件监听
                    // The bean and position passed on are the ones captured when this row was
                    // bound.
                    myItemClickListener.onItemClick(v, taskMissionListBean, position, 0);//传递位置
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    /**
     * An inner class, so each holder keeps a reference to its adapter; its fields are null until
     * ButterKnife.bind fills them in the constructor.
     */
    public class TestTaskDetailHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.title_tv)
        public TextView titleTv;
        @BindView(R.id.status_tv)
        public TextView statusTv;
        @BindView(R.id.line_view)
        public View lineView;

        public TestTaskDetailHolder(@NonNull View view) {
            super(view);
            // This bind must run here, before onBindViewHolder reads titleTv and statusTv.
            ButterKnife.bind(this, view);
        }
    }
}
