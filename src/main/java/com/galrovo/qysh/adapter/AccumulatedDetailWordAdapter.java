/*
 * Lists plain strings as rows, each with a divider line below it except the last row. Taps report
 * the string and its bind-time position to an optional listener.
 */
package com.galrovo.qysh.adapter;

import android.content.Context;
import android.view.View;

import com.galrovo.qysh.R;
import com.galrovo.qysh.base.adapter.CommonAdapter;
import com.galrovo.qysh.base.adapter.ViewHolder;

import java.util.List;

public class AccumulatedDetailWordAdapter extends CommonAdapter<String> {

    public OnSelectionSelectedListener onSelectionSelectedListener;

    public AccumulatedDetailWordAdapter(Context context, List<String> list) {
        super(context, list, R.layout.item_accumulated_detail_word_view);
    }

    @Override
    public void onBindItem(ViewHolder holder, int position) {
        final String bean = data.get(position);

        holder.setText(R.id.content_tv, bean);

        // Example: with 3 strings, rows 0 and 1 show the line and row 2 hides it.
        if (position == data.size() - 1){
            holder.getView(R.id.line_view).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.line_view).setVisibility(View.VISIBLE);
        }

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

    public interface OnSelectionSelectedListener {
        void onSelection(String word, int position);
    }
}
