/*
 * Shows a list of TaskMissionListBean rows, each with a title and its result entries.
 * onBindViewHolder compares the row's getTextInventoryType with TextInventoryTaskStatus values.
 * SYNONYM and ANTONYM rows fill a TagFlowLayout with word pairs. FALLIBILITY, POLYPHONY, EXTEND,
 * MATCH and CONCLUDE rows pass their result list and type to a new TextInventoryTaskItemAdapter on
 * a nested RecyclerView. The holder's constructor gives that nested list a LinearLayoutManager, so
 * the holder is ready before any nested adapter is attached.
 */
package com.galrovo.qysh.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galrovo.qysh.R;
import com.galrovo.qysh.bean.ExerciseBean;
import com.galrovo.qysh.bean.ResultListBean;
import com.galrovo.qysh.bean.TaskMissionListBean;
import com.galrovo.qysh.utils.TextInventoryTaskStatus;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

public class TextInventoryTaskAdapter extends RecyclerView.Adapter<TextInventoryTaskAdapter.TextInventoryTaskHolder> {

    /**
     * Context used for every inflation here, including the tag views and the nested layout manager
     * reached through getAdapterContext.
     */
    public Context context;
    /**
     * Backing list held by reference; getItemCount reads its size on every call, so a null list
     * fails there and edits show only after the adapter is notified.
     */
    public List<TaskMissionListBean> listData;

    public MyItemClickListener myItemClickListener;

    /**
     * Holds the nested adapter from the latest bind of a list-style row; each such bind replaces
     * it, so it reflects one row only.
     */
    public TextInventoryTaskItemAdapter textInventoryTaskItemAdapter;

    public TextInventoryTaskAdapter(Context context, List<TaskMissionListBean> data) {
        this.context = context;
        this.listData = data;
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    /**
     * Returns the same list instance given to the constructor, not a copy.
     */
    public List<TaskMissionListBean> getMyResults() {
        return listData;
    }

    public void setOnItemClick(MyItemClickListener myItemClickListener) {
        this.myItemClickListener = myItemClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull TextInventoryTaskHolder holder, int position) {
        // position indexes listData directly, so the list must not shrink without a matching
        // notify call before rows are rebound.
        TaskMissionListBean taskMissionListBean = listData.get(position);
        holder.titleTv.setText(taskMissionListBean.getTypeName());
        // Branches set both flowLayout and mRecyclerView visibility because holders are recycled
        // across rows of different types; a type matching no branch gets only its title, and keeps
        // the rest as its last bind left it.
        if (taskMissionListBean.getTextInventoryType() == TextInventoryTaskStatus.FALLIBILITY.getValue()) {
            holder.flowLayout.setVisibility(View.GONE);
            holder.mRecyclerView.setVisibility(View.VISIBLE);
            // A new nested adapter is built on each bind and carries the row type so it can pick
            // its item layout; for example, a FALLIBILITY row gets item_1 holders with correct and
            // error text.
            textInventoryTaskItemAdapter = new TextInventoryTaskItemAdapter(context, taskMissionListBean.getResultList(), taskMissionListBean.getTextInventoryType());
            holder.mRecyclerView.setAdapter(textInventoryTaskItemAdapter);

        } else if (taskMissionListBean.getTextInventoryType() == TextInventoryTaskStatus.POLYPHONY.getValue()) {
            holder.flowLayout.setVisibility(View.GONE);
            holder.mRecyclerView.setVisibility(View.VISIBLE);
            textInventoryTaskItemAdapter = new TextInventoryTaskItemAdapter(context, taskMissionListBean.getResultList(), taskMissionListBean.getTextInventoryType());
            holder.mRecyclerView.setAdapter(textInventoryTaskItemAdapter);
        } else if (taskMissionListBean.getTextInventoryType() == TextInventoryTaskStatus.SYNONYM.getValue()) {
            holder.flowLayout.setVisibility(View.VISIBLE);
            holder.mRecyclerView.setVisibility(View.GONE);
            // Tag views inflate text_inventory_word_task_tv_flowlayout with the flow layout as
            // parent for layout params but without attaching; TagFlowLayout adds them itself. The
            // first TextView shows getLessonContent and the second getExpand.
            TagAdapter<ResultListBean> mTagAdapter1 = new TagAdapter<ResultListBean>(taskMissionListBean.getResultList()) {
                @Override
                public View getView(FlowLayout parent, int position, ResultListBean resultListBean) {
                    LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(getAdapterContext(TextInventoryTaskAdapter.this))
                            .inflate(R.layout.text_inventory_word_task_tv_flowlayout,
                                    holder.taskFlowlayout, false);
                    TextView word_tv_1 = (TextView) linearLayout.findViewById(R.id.word_tv_1);
                    TextView word_tv_2 = (TextView) linearLayout.findViewById(R.id.word_tv_2);
                    word_tv_1.setText(resultListBean.getLessonContent());
                    word_tv_2.setText(resultListBean.getExpand());
                    return linearLayout;
                }
            };
            holder.taskFlowlayout.setAdapter(mTagAdapter1);
        } else if (taskMissionListBean.getTextInventoryType() == TextInventoryTaskStatus.EXTEND.getValue()) {
            holder.flowLayout.setVisibility(View.GONE);
            holder.mRecyclerView.setVisibility(View.VISIBLE);
            textInventoryTaskItemAdapter = new TextInventoryTaskItemAdapter(context, taskMissionListBean.getResultList(), taskMissionListBean.getTextInventoryType());
            holder.mRecyclerView.setAdapter(textInventoryTaskItemAdapter);
        } else if (taskMissionListBean.getTextInventoryType() == TextInventoryTaskStatus.MATCH.getValue()) {
            holder.flowLayout.setVisibility(View.GONE);
            holder.mRecyclerView.setVisibility(View.VISIBLE);
            textInventoryTaskItemAdapter = new TextInventoryTaskItemAdapter(context, taskMissionListBean.getResultList(), taskMissionListBean.getTextInventoryType());
            holder.mRecyclerView.setAdapter(textInventoryTaskItemAdapter);
        } else if (taskMissionListBean.getTextInventoryType() == TextInventoryTaskStatus.CONCLUDE.getValue()) {
            holder.flowLayout.setVisibility(View.GONE);
            holder.mRecyclerView.setVisibility(View.VISIBLE);
            textInventoryTaskItemAdapter = new TextInventoryTaskItemAdapter(context, taskMissionListBean.getResultList(), taskMissionListBean.getTextInventoryType());
            holder.mRecyclerView.setAdapter(textInventoryTaskItemAdapter);
        } else if (taskMissionListBean.getTextInventoryType() == TextInventoryTaskStatus.ANTONYM.getValue()) {
            holder.flowLayout.setVisibility(View.VISIBLE);
            holder.mRecyclerView.setVisibility(View.GONE);
            // Same word-pair tag rendering as the SYNONYM branch.
            TagAdapter<ResultListBean> mTagAdapter1 = new TagAdapter<ResultListBean>(taskMissionListBean.getResultList()) {
                @Override
                public View getView(FlowLayout parent, int position, ResultListBean resultListBean) {
                    LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(getAdapterContext(TextInventoryTaskAdapter.this))
                            .inflate(R.layout.text_inventory_word_task_tv_flowlayout,
                                    holder.taskFlowlayout, false);
                    TextView word_tv_1 = (TextView) linearLayout.findViewById(R.id.word_tv_1);
                    TextView word_tv_2 = (TextView) linearLayout.findViewById(R.id.word_tv_2);
                    word_tv_1.setText(resultListBean.getLessonContent());
                    word_tv_2.setText(resultListBean.getExpand());
                    return linearLayout;
                }
            };
            holder.taskFlowlayout.setAdapter(mTagAdapter1);
        }

    }

    @Override
    @NonNull
    public TextInventoryTaskHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The view is inflated against parent for layout params but left detached, since
        // RecyclerView attaches it; viewType is ignored because every row uses this one layout.
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_text_inventory_task_list_view, parent, false);
        TextInventoryTaskHolder holder = new TextInventoryTaskHolder(itemView);
        return holder;
    }

    public class TextInventoryTaskHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title_tv)
        public TextView titleTv;
        @BindView(R.id.m_RecyclerView)
        public RecyclerView mRecyclerView;
        @BindView(R.id.task_flowlayout)
        public TagFlowLayout taskFlowlayout;
        @BindView(R.id.flow_layout)
        public LinearLayout flowLayout;

        public TextInventoryTaskHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Must follow ButterKnife.bind, which is what makes mRecyclerView non-null here;
            // swapping the two lines would throw a NullPointerException.
            LinearLayoutManager layoutManager = new LinearLayoutManager(getAdapterContext(TextInventoryTaskAdapter.this));
            mRecyclerView.setLayoutManager(layoutManager);
        }
    }

    /**
     * Static accessor that lets the holder and the anonymous TagAdapters reach the outer adapter's
     * context.
     */
    public static Context getAdapterContext(TextInventoryTaskAdapter adapter) {
        return adapter.context;
    }


    /**
     * Callback taking the clicked view, an ExerciseBean.ResultListBean, its position and a type
     * code; setOnItemClick stores it.
     */
    public interface MyItemClickListener {

        void onItemClick(View v, ExerciseBean.ResultListBean resultListBean, int position, int type);

    }
}
