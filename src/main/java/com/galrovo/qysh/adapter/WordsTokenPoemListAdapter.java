/*
 * Shows a list of VerseListBean items as RecyclerView rows. onCreateViewHolder inflates a row, and
 * the holder binds the three views. onBindViewHolder fills them from the item at that position. A
 * tap on a row goes to the listener set through setOnItemClick, if one is set. The adapter keeps
 * the list it was given and reads it directly for both the count and the binding.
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
import com.galrovo.qysh.bean.VerseListBean;

import java.util.List;

public class WordsTokenPoemListAdapter extends RecyclerView.Adapter<WordsTokenPoemListAdapter.WordsTokenPoemListHolder> {

    public Context context;
    public List<VerseListBean> listData;
    public MyItemClickListener myItemClickListener;

    public WordsTokenPoemListAdapter(Context mContext, List<VerseListBean> listData) {
        this.context = mContext;
        this.listData = listData;
    }

    /**
     * Returns the same list object the adapter reads, not a copy, so changes made through it show
     * once the adapter is notified.
     */
    public List<VerseListBean> getMyResults() {
        return listData;
    }

    @NonNull
    @Override
    public WordsTokenPoemListHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_token_poem_list_view, parent, false);
        WordsTokenPoemListHolder myViewHolder = new WordsTokenPoemListHolder(view);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull WordsTokenPoemListHolder holder, int position) {
        final VerseListBean bean = listData.get(position);

        holder.poemTv.setText(bean.getVerse());
        // Builds the source line; for dynasty D, author A and title T it reads "—— [D] A《T》".
        holder.sourceTv.setText("—— ["+bean.getDynasty()+"] "+bean.getAuthor()+"《"+bean.getTitle()+"》");
        // Only a detail value of exactly 1 shows the layout. Every other value hides it, which
        // also resets a row that is reused.
        if(bean.getDetail() == 1){
            holder.detailLayout.setVisibility(View.VISIBLE);
        }else{
            holder.detailLayout.setVisibility(View.GONE);
        }
        // The listener captures the bean and position of this bind; with no listener set the tap
        // does nothing.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(myItemClickListener != null){
                    myItemClickListener.onItemClick(v, bean, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    //Holder
    public class WordsTokenPoemListHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.poem_tv)
        public TextView poemTv;
        @BindView(R.id.source_tv)
        public TextView sourceTv;
        @BindView(R.id.detail_layout)
        public LinearLayout detailLayout;

        public WordsTokenPoemListHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    //点击监听回调
    public interface MyItemClickListener{
        void onItemClick(View view, VerseListBean bean, int position);
    }

    public void setOnItemClick(MyItemClickListener myItemClickListener){
        this.myItemClickListener = myItemClickListener;
    }
}
