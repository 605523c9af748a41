/*
 * Shows the options of the exercise asked during audio playback, each labelled by position, and
 * reports the tapped option to the registered listener.
 */
package com.galrovo.qysh.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.galrovo.qysh.R;
import com.galrovo.qysh.base.adapter.CommonAdapter;
import com.galrovo.qysh.base.adapter.ViewHolder;
import com.galrovo.qysh.bean.CsArrayBean;
import com.galrovo.qysh.utils.CommonUtils;
import com.galrovo.qysh.utils.StringUtils;

import java.util.List;

/**
 * Options of the in-audio exercise; a tap reports the chosen option.
 */
public class TaskDialogExercisesAdapter extends CommonAdapter<CsArrayBean> {
    public MyItemClickListener myItemClickListener;

    public TaskDialogExercisesAdapter(Context context, List<CsArrayBean> data) {
        super(context, data, R.layout.item_task_dialog_exercises);
    }

    public void setOnItemClick(MyItemClickListener myItemClickListener) {
        this.myItemClickListener = myItemClickListener;
    }

    @Override
    public void onBindItem(ViewHolder holder, final int position) {
        final CsArrayBean bean = data.get(position);
        // The label comes from the shared index list at the same position as the option.
        holder.setText(R.id.select_tv, (CharSequence) CommonUtils.getIndexList().get(position));
        StringUtils.getRanges((TextView) holder.getView(R.id.content_tv), bean.getContent());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (myItemClickListener != null) {
                    // sonPosition is always 0 from this adapter.
                    myItemClickListener.onItemClick(v, bean, position, 0);
                }
            }
        });
    }

    public interface MyItemClickListener {
        void onItemClick(View view, CsArrayBean csArrayBean, int position, int sonPosition);
    }
}
