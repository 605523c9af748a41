/*
 * Binds the lessons of one unit as selectable cells inside the text filter. This adapter only
 * draws each bean's select flag and reports taps; the enclosing filter changes the flags and
 * redraws.
 */
package com.galrovo.qysh.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.galrovo.qysh.R;
import com.galrovo.qysh.base.adapter.CommonAdapter;
import com.galrovo.qysh.base.adapter.ViewHolder;
import com.galrovo.qysh.bean.AccumulatedPieceBean;

import java.util.List;

/**
 * Lessons of one unit in the text filter; selection is kept by FilterTextAdapter.
 */
public class FilterTextItemAdapter extends CommonAdapter<AccumulatedPieceBean> {
    public MyItemClickListener myItemClickListener;

    public FilterTextItemAdapter(Context context, List<AccumulatedPieceBean> data) {
        super(context, data, R.layout.item_filter_text_item);
    }

    public void setOnItemClick(MyItemClickListener myItemClickListener) {
        this.myItemClickListener = myItemClickListener;
    }

    @Override
    public void onBindItem(ViewHolder holder, final int position) {
        final AccumulatedPieceBean bean = data.get(position);
        TextView contentTv = holder.getView(R.id.content_tv);
        contentTv.setText(bean.getLessonName());
        // The selected state drives the background, and the text colour is set to match it.
        contentTv.setSelected(bean.isSelect());
        contentTv.setTextColor(context.getResources().getColor(bean.isSelect() ? R.color.color_1AD67E : R.color.color_666666));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flags are not changed here, so the cell only looks selected after the owner
                // updates the beans and redraws.
                if (myItemClickListener != null) {
                    // The row position is passed as both fatherPosition and childPosition.
                    myItemClickListener.onItemClick(v, bean, position, position);
                }
            }
        });
    }

    public interface MyItemClickListener {
        void onItemClick(View v, AccumulatedPieceBean data, int fatherPosition, int childPosition);
    }
}
