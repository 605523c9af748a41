/*
 * Shows accumulated phrases, sentences or paragraphs in one row layout. The type fixed at
 * construction decides which AccumulatedWordsBean field fills content_tv, and row taps go to an
 * optional listener.
 */
package com.galrovo.qysh.adapter;

import android.content.Context;
import android.view.View;

import com.galrovo.qysh.R;
import com.galrovo.qysh.base.adapter.CommonAdapter;
import com.galrovo.qysh.base.adapter.ViewHolder;
import com.galrovo.qysh.bean.AccumulatedWordsBean;
import com.galrovo.qysh.utils.AccumulatedType;

import java.util.List;

public class AccumulatedDetailSentenceAdapter extends CommonAdapter<AccumulatedWordsBean> {

    /**
     * Compared against the values of ACCUMULATED_PHRASE, ACCUMULATED_SENTENCE and
     * ACCUMULATED_PARAGRAPH on every bind.
     */
    public int type;
    public OnSelectionSelectedListener onSelectionSelectedListener;

    public AccumulatedDetailSentenceAdapter(Context context, List<AccumulatedWordsBean> list, int type) {
        super(context, list, R.layout.item_accumulated_detail_sentence_view);

        this.type = type;
    }

    @Override
    public void onBindItem(ViewHolder holder, int position) {
        AccumulatedWordsBean bean = data.get(position);

        // Example: a type equal to ACCUMULATED_SENTENCE's value shows getSentence(). A type that
        // matches none of the three leaves content_tv untouched, so a recycled row keeps its
        // earlier text.
        if (type == AccumulatedType.ACCUMULATED_PHRASE.getValue()) {
            holder.setText(R.id.content_tv, bean.getContent());
        } else if (type == AccumulatedType.ACCUMULATED_SENTENCE.getValue()){
            holder.setText(R.id.content_tv, bean.getSentence());
        } else if (type == AccumulatedType.ACCUMULATED_PARAGRAPH.getValue()){
            holder.setText(R.id.content_tv, bean.getParagraph());
        }

        // The tap reports the bean and the position captured at this bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onSelectionSelectedListener != null) {
                    onSelectionSelectedListener.onSelection(bean, position);
                }
            }
        });
    }

    public void setOnSelectionSelectedListener(OnSelectionSelectedListener onSelectionSelectedListener) {
        this.onSelectionSelectedListener = onSelectionSelectedListener;
    }

    public List<AccumulatedWordsBean> getMyResults() {
        return data;
    }

    public interface OnSelectionSelectedListener {
        void onSelection(AccumulatedWordsBean bean, int position);
    }
}
