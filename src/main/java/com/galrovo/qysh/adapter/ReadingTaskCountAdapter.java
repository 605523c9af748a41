/*
 * Shows a numbered list of task missions in a RecyclerView. Each row shows its one-based position,
 * is styled by the bean's status, and shows a label image when the bean is selected. A row click
 * clears the select flag on every bean and sets it on the clicked one. It then rebinds the whole
 * list and finally tells the optional listener.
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
import com.galrovo.qysh.bean.TaskMissionListBean;

import java.util.List;

public class ReadingTaskCountAdapter extends RecyclerView.Adapter<ReadingTaskCountAdapter.ReadingTaskCountHolder> {
    private List<TaskMissionListBean> listData;
    private Context context;

    /**
     * Returns the list the adapter reads and changes, so the caller can see which bean is
     * selected.
     */
    public List<TaskMissionListBean> getMyResults() {
        return listData;
    }

    public ReadingTaskCountAdapter(Context context, List<TaskMissionListBean> list) {
        this.context = context;
        this.listData = list;
    }


    @Override
    public int getItemCount() {
        return listData.size();
    }


    //给每项去定义一个回调接口：
    public interface MyItemClickListener {
        void onItemClick(View view, TaskMissionListBean data, int position);
    }

    private MyItemClickListener myItemClickListener;
    //提供set方法
    public void setOnItemClick(MyItemClickListener listener) {
        this.myItemClickListener = listener;
    }

    @Override
    @NonNull
    public ReadingTaskCountHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_reading_task_count_view, parent, false);
        return new ReadingTaskCountHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ReadingTaskCountHolder holder, int position) {
        final TaskMissionListBean item = listData.get(position);

        // Status 0 and status 1 each pick their own background drawable and text color, read from
        // the adapter's context.
        if (item.getStatus()==0){
            holder.contentTv.setBackground(context.getResources().getDrawable(R.drawable.shape_cebf0f5_r8_bg));
            holder.contentTv.setTextColor(context.getResources().getColor(R.color.color_9899A1));
        }else if(item.getStatus()==1){
            holder.contentTv.setBackground(context.getResources().getDrawable(R.drawable.shape_cfccc1f_r8_bg));
            holder.contentTv.setTextColor(context.getResources().getColor(R.color.color_white));
        }

        // Both branches set visibility because holders are recycled; a reused row would otherwise
        // keep the previous item's label.
        if (item.isSelect()){
            holder.labelIv.setVisibility(View.VISIBLE);
        }else {
            holder.labelIv.setVisibility(View.GONE);
        }
        // Position 0 shows "1", position 4 shows "5".
        holder.contentTv.setText((position+1)+"");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 单选：先清除所有选中，再选中当前项
                for (int i=0;i<listData.size();i++){
                    listData.get(i).setSelect(false);
                }
                // notifyDataSetChanged rebinds every row, so the old selection's label hides and
                // this row's label shows.
                listData.get(position).setSelect(true);
                notifyDataSetChanged();

                // The listener runs after the flags are updated, so it already sees the new
                // selection.
                if (null != myItemClickListener) {
                    myItemClickListener.onItemClick(v, item, position);
                }
            }
        });
    }

    public class ReadingTaskCountHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.content_tv)
        TextView contentTv;
        @BindView(R.id.label_iv)
        ImageView labelIv;

        public ReadingTaskCountHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

}
