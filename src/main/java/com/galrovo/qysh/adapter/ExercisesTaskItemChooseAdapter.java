/*
 * Shows the options of a choice question for review, with no click handling. Each option gets a
 * letter label by position, and its text colour shows whether it is correct.
 */
package com.galrovo.qysh.adapter;

import android.content.Context;
import android.widget.TextView;

import com.galrovo.qysh.R;
import com.galrovo.qysh.base.adapter.CommonAdapter;
import com.galrovo.qysh.base.adapter.ViewHolder;
import com.galrovo.qysh.bean.CsArrayBean;
import com.galrovo.qysh.utils.CommonUtils;
import com.galrovo.qysh.utils.StringUtils;

import java.util.List;

/**
 * Read-only options of a choice question, with the correct ones in green.
 */
public class ExercisesTaskItemChooseAdapter extends CommonAdapter<CsArrayBean> {

    public ExercisesTaskItemChooseAdapter(Context context, List<CsArrayBean> data) {
        super(context, data, R.layout.item_exercises_task_item_choose);
    }

    @Override
    public void onBindItem(ViewHolder holder, int position) {
        CsArrayBean bean = data.get(position);
        // The label comes from the shared index list at the same position, so the first option
        // takes its first entry.
        holder.setText(R.id.select_tv, (CharSequence) CommonUtils.getIndexList().get(position));
        TextView contentTv = holder.getView(R.id.content_tv);
        // The content text and the view go to StringUtils.getRanges instead of a plain setText.
        StringUtils.getRanges(contentTv, bean.getContent());
        // Only a flag exactly equal to "true" colours the option green; null or any other value
        // keeps it grey.
        contentTv.setTextColor(context.getResources().getColor("true".equals(bean.getFlag()) ? R.color.color_01AF66 : R.color.color_666666));
    }
}
