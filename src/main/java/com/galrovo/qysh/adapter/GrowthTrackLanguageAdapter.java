/*
 * Binds per-category language scores. Each row shows the category name, its score with "分"
 * appended, and a percentage sentence built from three string resources and rendered as HTML. The
 * first row gets a larger top margin than the rest.
 */
package com.galrovo.qysh.adapter;

import android.content.Context;
import android.text.Html;
import android.widget.TextView;

import com.galrovo.qysh.R;
import com.galrovo.qysh.base.adapter.CommonAdapter;
import com.galrovo.qysh.base.adapter.ViewHolder;
import com.galrovo.qysh.bean.GrowthTrackLanguageListBean;
import com.galrovo.qysh.utils.ViewUtils;

import java.util.List;

public class GrowthTrackLanguageAdapter extends CommonAdapter<GrowthTrackLanguageListBean> {
    public GrowthTrackLanguageAdapter(Context context, List<GrowthTrackLanguageListBean> list) {
        super(context, list, R.layout.item_growth_track_language);
    }

    @Override
    public void onBindItem(ViewHolder holder, int position) {
        GrowthTrackLanguageListBean resultVo = data.get(position);
        // The margin is set on every bind, not only for position 0. A recycled view that once sat
        // at position 0 would otherwise keep the larger gap of 17 instead of 12.
        ViewUtils.setMargin(holder.itemView,0, position==0 ? 17 : 12, 0, 0);
        TextView percentTv = (TextView) holder.getView(R.id.percent_tv);
        // Only the first resource receives the exceed value as an argument. The middle piece is
        // the same resource the accumulation adapter uses in its own sentence.
        String text = context.getString(R.string.trail_habit_over_percent_text3, resultVo.getExceed() + "") +
                context.getString(R.string.trail_acc_beat_percent_text1) +
                context.getString(R.string.trail_habit_over_percent_text2);
        percentTv.setText(Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY));

        holder.setText(R.id.type_name_tv, resultVo.getName());
        holder.setText(R.id.score_tv, resultVo.getScore()+"分");
    }

    /**
     * 对外提供数据
     */
    public List<GrowthTrackLanguageListBean> getMyResults() {
        return data;
    }
}
