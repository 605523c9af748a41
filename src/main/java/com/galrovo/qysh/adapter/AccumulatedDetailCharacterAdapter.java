/*
 * Lists AccumulatedWordsBean entries as single-word cells, one per item of the list given to the
 * constructor, and passes taps to MyItemClickListener. Each holder inflates
 * item_accumulated_detail_character_view and binds its views in its own constructor.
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
import com.galrovo.qysh.bean.AccumulatedWordsBean;
import com.galrovo.qysh.widget.SquaredRelativeLayout;

import java.util.List;

public class AccumulatedDetailCharacterAdapter extends RecyclerView.Adapter<AccumulatedDetailCharacterAdapter.AccumulatedDetailCharacterHolder> {

    public Context context;
    /**
     * Kept by reference. getItemCount, binding and getMyResults all read this same list, so
     * changes made elsewhere show only after the adapter is notified.
     */
    public List<AccumulatedWordsBean> listData;
    public MyItemClickListener myItemClickListener;

    public AccumulatedDetailCharacterAdapter(Context context, List<AccumulatedWordsBean> listData) {
        this.context = context;
        this.listData = listData;
    }

    @NonNull
    @Override
    public AccumulatedDetailCharacterHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false lets the row's layout params apply while
        // RecyclerView adds the view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_accumulated_detail_character_view, parent, false);
        return new AccumulatedDetailCharacterHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AccumulatedDetailCharacterHolder holder, final int position) {
        final AccumulatedWordsBean data = listData.get(position);

        holder.characterTv.setText(data.getWord());

        // Each bind sets a new listener that replaces the recycled holder's old one, so a tap
        // reports the bean and position of the latest bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (myItemClickListener != null) {
                    // The type argument is always 0 from this adapter.
                    myItemClickListener.onItemClick(v, data, position, 0);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    public class AccumulatedDetailCharacterHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.character_tv)
        public TextView characterTv;
        @BindView(R.id.content_layout)
        public SquaredRelativeLayout contentLayout;

        public AccumulatedDetailCharacterHolder(@NonNull View itemView) {
            super(itemView);
            // Fills characterTv and contentLayout by ID through the matching binding class. That
            // class assigns these fields directly.
            ButterKnife.bind(this, itemView);
        }
    }

    public void setOnItemClick(MyItemClickListener myItemClickListener) {
        this.myItemClickListener = myItemClickListener;
    }

    /**
     * Returns the same list passed to the constructor.
     */
    public List<AccumulatedWordsBean> getMyResults() {
        return listData;
    }

    public interface MyItemClickListener {
        void onItemClick(View view, AccumulatedWordsBean bean, int position, int type);
    }

}
