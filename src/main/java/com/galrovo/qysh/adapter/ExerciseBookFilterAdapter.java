/*
 * Shows a class's books as a single-choice list on top of the shared CommonAdapter, which supplies
 * the data list and the holder lookups. A tap clears every book's flag, sets the tapped one,
 * redraws the list and reports the choice to an optional listener. Selection is stored only on the
 * beans.
 */
package com.galrovo.qysh.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galrovo.qysh.R;
import com.galrovo.qysh.base.adapter.CommonAdapter;
import com.galrovo.qysh.base.adapter.ViewHolder;
import com.galrovo.qysh.bean.ClassBookListBean;

import java.util.List;

public class ExerciseBookFilterAdapter extends CommonAdapter<ClassBookListBean> {

    public OnSelectionSelectedListener onSelectionSelectedListener;

    public ExerciseBookFilterAdapter(Context context, List<ClassBookListBean> data) {
        // The row layout is handed to the base adapter, which inflates it for each item.
        super(context, data, R.layout.item_exercise_book_filter_list_view);
    }

    public List<ClassBookListBean> getMyResults() {
        // Returns the live list, so callers see and can change the current selection flags.
        return data;
    }

    public void setOnSelectionSelectedListener(OnSelectionSelectedListener onSelectionSelectedListener) {
        this.onSelectionSelectedListener = onSelectionSelectedListener;
    }

    public interface OnSelectionSelectedListener {
        void onSelection(ClassBookListBean bean, int position);
    }

    @Override
    public void onBindItem(ViewHolder holder, int position) {
        ClassBookListBean bean = data.get(position);
        TextView nameTv = (TextView) holder.getView(R.id.name_tv);
        // Name, grade name and level are joined with no separator, so for example a level of 2 is
        // appended directly after the grade text.
        nameTv.setText(bean.getName() + bean.getGradeName() + bean.getLevel());
        ImageView selectIv = (ImageView) holder.getView(R.id.select_iv);
        if (bean.isSelect()) {
            selectIv.setVisibility(View.VISIBLE);
        } else {
            selectIv.setVisibility(View.GONE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All flags are cleared before the tapped one is set, keeping at most one book
                // selected.
                for (int i = 0; i < data.size(); i++) {
                    data.get(i).setSelect(false);
                }
                data.get(position).setSelect(true);
                // Redraws every row so that the icon on the previously selected row is hidden.
                notifyDataSetChanged();
                if (onSelectionSelectedListener != null) {
                    onSelectionSelectedListener.onSelection(bean, position);
                }
            }
        });

    }
}
