/*
 * Shows six rows in a RecyclerView. Each row is a TagFlowLayout holding six tags, and each tag is
 * inflated from read_aloud_task_text_flowlayout. Rows are inflated in onCreateViewHolder, and the
 * flow layout is found by ButterKnife in the holder constructor. The tags are rebuilt on every
 * bind.
 */
package com.galrovo.qysh.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galrovo.qysh.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class ReadAloudTaskTextAdapter extends RecyclerView.Adapter<ReadAloudTaskTextAdapter.ReadAloudTaskTextHolder> {
    private List<String> listData;
    private Context context;

    public List<String> getMyResults() {
        return listData;
    }

    public ReadAloudTaskTextAdapter(Context context, List<String> list) {
        this.context = context;
        this.listData = list;
    }


    @Override
    public int getItemCount() {
        // The row count is fixed at six whatever the size of the stored list.
        return 6;
    }


    //给每项去定义一个回调接口：
    public interface MyItemClickListener {
        void onItemClick(View view, String data, int position,int pos);
    }

    private MyItemClickListener myItemClickListener;
    //提供set方法
    public void setOnItemClick(MyItemClickListener listener) {
        this.myItemClickListener = listener;
    }

    @Override
    @NonNull
    public ReadAloudTaskTextHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_read_aloud_task_text_view, parent, false);
        return new ReadAloudTaskTextHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ReadAloudTaskTextHolder holder, int position) {

        // Six empty strings give the tag adapter six entries, so the flow layout asks getView for
        // tag positions 0 to 5.
        List<String> lists = new ArrayList<>();
        for (int j=0;j<6;j++){
            lists.add("");
        }

        // A new TagAdapter is set on every bind, replacing the tags a recycled row held before.
        holder.taskFlowlayout.setAdapter(new TagAdapter<String>(lists)
        {
            @Override
            public View getView(FlowLayout parent, int pos, String o)
            {
                // Inflated with the flow layout as parent but not attached, so it takes that
                // parent's layout params. The cast requires the root of the layout to be a
                // LinearLayout.
                LinearLayout layout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.read_aloud_task_text_flowlayout,
                        holder.taskFlowlayout, false);
                TextView spellTv = layout.findViewById(R.id.spell_tv);
                TextView textTv = layout.findViewById(R.id.text_tv);
                return layout;
            }

        });

    }

    public class ReadAloudTaskTextHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.task_flowlayout)
        TagFlowLayout taskFlowlayout;

        public ReadAloudTaskTextHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

}
