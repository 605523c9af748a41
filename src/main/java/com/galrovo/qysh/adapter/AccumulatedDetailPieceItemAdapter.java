/*
 * Lists the lessons of one unit as rows showing each AccumulatedPieceBean's lesson name, and
 * forwards row taps with the bean and its bind-time position to an optional listener.
 * AccumulatedDetailPieceAdapter creates one of these for each unit row and relays its taps onward.
 */
package com.galrovo.qysh.adapter;

import android.content.Context;
import android.view.View;

import com.galrovo.qysh.R;
import com.galrovo.qysh.base.adapter.CommonAdapter;
import com.galrovo.qysh.base.adapter.ViewHolder;
import com.galrovo.qysh.bean.AccumulatedPieceBean;

import java.util.List;

public class AccumulatedDetailPieceItemAdapter extends CommonAdapter<AccumulatedPieceBean> {

    public OnSelectionSelectedListener onSelectionSelectedListener;

    public AccumulatedDetailPieceItemAdapter(Context context, List<AccumulatedPieceBean> list) {
        super(context, list, R.layout.item_accumulated_detail_piece_item_view);
    }

    @Override
    public void onBindItem(ViewHolder holder, int position) {
        AccumulatedPieceBean bean = data.get(position);

        holder.setText(R.id.content_tv, bean.getLessonName());

        // The listener is looked up at tap time. The position is the index captured when the row
        // was bound.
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

    /**
     * Exposes the list this adapter was built with.
     */
    public List<AccumulatedPieceBean> getMyResults() {
        return data;
    }

    public interface OnSelectionSelectedListener {
        void onSelection(AccumulatedPieceBean bean, int position);
    }
}
