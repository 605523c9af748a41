/*
 * Binds accumulation cards. Each row shows the finished count and a name looked up from the card's
 * type through AccumulatedType. It also shows a percentage line that joins three string resources,
 * the first formatted with the card's surmount value, and parses the result as HTML.
 */
package com.galrovo.qysh.adapter;

import android.content.Context;
import android.text.Html;
import android.widget.TextView;

import com.galrovo.qysh.R;
import com.galrovo.qysh.base.adapter.CommonAdapter;
import com.galrovo.qysh.base.adapter.ViewHolder;
import com.galrovo.qysh.bean.AccumulationCardBean;
import com.galrovo.qysh.utils.AccumulatedType;

import java.util.List;

public class PersonalHomepageAccumulateAdapter extends CommonAdapter<AccumulationCardBean> {

    public PersonalHomepageAccumulateAdapter(Context context, List<AccumulationCardBean> data) {
        super(context, data, R.layout.item_homepage_accumulate_detail);
    }

    @Override
    public void onBindItem(ViewHolder holder, int position) {
        AccumulationCardBean bean = data.get(position);

        holder.setText(R.id.count_tv, bean.getFinish() + "");
        holder.setText(R.id.name_tv, AccumulatedType.getConstant(bean.getType()).getName());

        TextView percentTv = (TextView) holder.getView(R.id.percent_tv);
        // Flag 0 is Html.FROM_HTML_MODE_LEGACY, and this two-argument fromHtml needs API level 24
        // or later. The three strings are joined before parsing, so the whole line is parsed as
        // one piece of HTML.
        percentTv.setText(Html.fromHtml(context.getString(R.string.trail_acc_beat_percent_text, bean.getSurmount() + "") +
                context.getString(R.string.trail_acc_beat_percent_text1) + context.getString(R.string.trail_acc_beat_percent_text2), 0));
    }

    public List<AccumulationCardBean> getMyResults() {
        return data;
    }
}
