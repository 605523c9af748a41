package com.galrovo.qysh.adapter;

import android.content.Context;
import android.view.View;

import com.galrovo.qysh.R;
import com.galrovo.qysh.base.adapter.CommonAdapter;
import com.galrovo.qysh.base.adapter.ViewHolder;
import com.galrovo.qysh.bean.AccumulatedCharacterTermsBean;

import java.util.List;

/**
 * Grid of the words formed with a character; a tap reports the word.
 */
public class AccumulatedCharacterWordsAdapter extends CommonAdapter<AccumulatedCharacterTermsBean> {
    /**
     * Optional receiver of taps; while it is null, taps on a cell do nothing.
     */
    public MyItemClickListener myItemClickListener;

    public AccumulatedCharacterWordsAdapter(Context context, List<AccumulatedCharacterTermsBean> data) {
        super(context, data, R.layout.item_accumulated_character_words);
    }

    /**
     * Returns the adapter's live list, not a copy, so changes made through it show after the next
     * notify call.
     */
    public List<AccumulatedCharacterTermsBean> getMyResults() {
        return data;
    }

    public void setOnItemClick(MyItemClickListener myItemClickListener) {
        this.myItemClickListener = myItemClickListener;
    }

    @Override
    public void onBindItem(ViewHolder holder, final int position) {
        // The bean and position are final so the click handler below reports the row as it was at
        // bind time.
        final AccumulatedCharacterTermsBean bean = data.get(position);
        holder.setText(R.id.content_tv, bean.getWord());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (myItemClickListener != null) {
                    myItemClickListener.onItemClick(v, bean, position);
                }
            }
        });
    }

    public interface MyItemClickListener {
        void onItemClick(View view, AccumulatedCharacterTermsBean data, int position);
    }
}
