/*
 * Binds each accumulation record into a list row. The row shows the finished count and a unit name
 * looked up from the record's type through AccumulatedType. It also shows a percentage sentence,
 * built from three string resources and rendered as HTML. getMyResults hands the backing list
 * itself to callers.
 */
package com.galrovo.qysh.adapter;

import android.content.Context;
import android.text.Html;
import android.widget.TextView;

import com.galrovo.qysh.R;
import com.galrovo.qysh.base.adapter.CommonAdapter;
import com.galrovo.qysh.base.adapter.ViewHolder;
import com.galrovo.qysh.bean.AccumulationVo;
import com.galrovo.qysh.utils.AccumulatedType;

import java.util.List;

public class GrowthTrackAccumulateAdapter extends CommonAdapter<AccumulationVo> {
    public GrowthTrackAccumulateAdapter(Context context, List<AccumulationVo> list) {
        super(context, list, R.layout.item_growth_track_accumulate_detail);
    }

    @Override
    public void onBindItem(ViewHolder holder, int position) {
        AccumulationVo resultVo = data.get(position);
        holder.setText(R.id.count_tv, resultVo.getFinish() + "");
        holder.setText(R.id.unit_tv, AccumulatedType.getConstant(resultVo.getType()).getName());

        TextView percentTv = (TextView) holder.getView(R.id.percent_tv);
        // Only the first resource receives the surmount value as a format argument; the other two
        // are appended unchanged. The joined string is parsed as HTML, so markup inside the
        // resources styles the displayed text.
        String text = context.getString(R.string.trail_acc_beat_percent_text, resultVo.getSurmount() + "") +
                context.getString(R.string.trail_acc_beat_percent_text1) +
                context.getString(R.string.trail_acc_beat_percent_text2);
        percentTv.setText(Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY));
    }


    /**
     * 对外提供数据
     */
    public List<AccumulationVo> getMyResults() {
        return data;
    }
}
