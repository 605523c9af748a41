/*
 * Shows a list of strings as numbered rows in a RecyclerView, one row per entry.
 * onCreateViewHolder inflates the row layout, and the holder fills its view fields through
 * ButterKnife. onBindViewHolder then picks one of three backgrounds from the row position, writes
 * a two-digit counter and sets the entry text. The list given to the constructor is the one kept
 * and counted, and getMyResults returns that same list.
 */
package com.galrovo.qysh.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galrovo.qysh.R;

import java.util.List;

public class KnowledgeClockInAdapter extends RecyclerView.Adapter<KnowledgeClockInAdapter.KnowledgeClockInHolder> {
    private Context context;
    private List<String> listData;
    private MyItemClickListener myItemClickListener;


    public interface MyItemClickListener {
        void onItemClick(View v, String date, int position,int index);
    }

    public KnowledgeClockInAdapter(Context context, List<String> listData) {
        this.context = context;
        this.listData = listData;
    }

    public void setOnItemClick(MyItemClickListener itemClickListener) {
        this.myItemClickListener = itemClickListener;
    }

    @NonNull
    @Override
    public KnowledgeClockInHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_knowledge_clock_in_view, parent, false);
        return new KnowledgeClockInHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull KnowledgeClockInHolder holder, int position) {

        String data = listData.get(position);

        // The pattern repeats every six rows. Multiples of 3 take background 1, other odd
        // positions take 2 because position+1 is even, and the remaining even positions take 3.
        // Positions 0 to 5 give 1, 2, 3, 1, 3, 2.
        if(position%3==0){
            holder.contentLayout.setBackgroundResource(R.mipmap.clock_in_bg_1);
        }else if((position+1)%2==0){
            holder.contentLayout.setBackgroundResource(R.mipmap.clock_in_bg_2);
        }else{
            holder.contentLayout.setBackgroundResource(R.mipmap.clock_in_bg_3);
        }


        // The counter is one-based and padded to at least two digits. Position 0 shows "01",
        // position 8 shows "09" and position 9 shows "10".
        int count = position+1;
        if(count<=9){
            holder.countTv.setText("0"+count);
        }else {
            holder.countTv.setText(String.valueOf(count));
        }

        holder.typeTv.setText(data);

    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    public class KnowledgeClockInHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.count_tv)
        TextView countTv;
        @BindView(R.id.type_tv)
        TextView typeTv;
        @BindView(R.id.content_layout)
        RelativeLayout contentLayout;
        /**
         * ButterKnife.bind fills the three annotated fields, so they stay null until this call
         * returns.
         */
        public KnowledgeClockInHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public List<String> getMyResults(){
        return listData;
    }

}
