/*
 * A RecyclerView adapter for date rows. Each row inflates item_mine_dynamic_date, which holds a
 * date label and a nested RecyclerView. Every bind gives that nested list a new, empty
 * MineDynamicAdapter. listData is stored and returned by getMyResults, while the row count comes
 * from getItemCount rather than from the list.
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

import java.util.ArrayList;
import java.util.List;

public class MineDynamicDateAdapter extends RecyclerView.Adapter<MineDynamicDateAdapter.MineDynamicDateHolder> {
    public Context context;

    public List<String> listData;

    public MyItemClickListener myItemClickListener;

    public MineDynamicAdapter mineDynamicAdapter;

    public MineDynamicDateAdapter(Context context, List<String> data) {
        this.context = context;
        this.listData = data;
    }

    /**
     * 点击事件类
     */
    public interface MyItemClickListener {
        void onItemClick(View view, String item, int parentPosition, int type);
    }

    /**
     * 返回集合数据
     */
    public List<String> getMyResults() {
        return listData;
    }


    public void setOnItemClick(MyItemClickListener onItemClick) {
        this.myItemClickListener = onItemClick;
    }

    @NonNull
    @Override
    public MineDynamicDateHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_mine_dynamic_date, parent, false);
        return new MineDynamicDateHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MineDynamicDateHolder holder, int position) {
        // The field is replaced on every bind, so after scrolling it points to the adapter of
        // whichever row was bound last. Earlier rows keep their own instances.
        mineDynamicAdapter = new MineDynamicAdapter(context, new ArrayList<>());
        holder.mRecyclerView.setAdapter(mineDynamicAdapter);

    }


    @Override
    public int getItemCount() {
        // Reports ten rows whatever the size of listData, so onBindViewHolder runs for positions 0
        // to 9.
        return 10;
    }

    public class MineDynamicDateHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.date_tv)
        public TextView dateTv;
        @BindView(R.id.m_RecyclerView)
        public RecyclerView mRecyclerView;

        public MineDynamicDateHolder(@NonNull View itemView) {
            super(itemView);
            // This binding must come before the layout manager is set, because mRecyclerView is
            // null until ButterKnife fills it.
            ButterKnife.bind(this, itemView);
            // nested list must not scroll on its own
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            mRecyclerView.setLayoutManager(linearLayoutManager);
        }
    }
}
