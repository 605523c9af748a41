/*
 * Binds one season of career statistics per row, using text, a title image with a default
 * placeholder, and formatted numbers.
 */
package com.galrovo.qysh.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.galrovo.qysh.R;
import com.galrovo.qysh.base.adapter.CommonAdapter;
import com.galrovo.qysh.base.adapter.ViewHolder;
import com.galrovo.qysh.bean.CareerOverviewBean;
import com.galrovo.qysh.utils.LoadImageUtils;

import java.util.List;
import java.util.Locale;

/**
 * One row per Feihualing season: title, games, win rate and average sentences.
 */
public class CareerOverviewAdapter extends CommonAdapter<CareerOverviewBean.FlyingCareerListVoListBean> {

    public CareerOverviewAdapter(Context context, List<CareerOverviewBean.FlyingCareerListVoListBean> data) {
        super(context, data, R.layout.item_career_overview);
    }

    public List<CareerOverviewBean.FlyingCareerListVoListBean> getMyResults() {
        return data;
    }

    @Override
    public void onBindItem(ViewHolder holder, int position) {
        CareerOverviewBean.FlyingCareerListVoListBean bean = data.get(position);
        holder.setText(R.id.season_tv, bean.getSeasonName());
        holder.setText(R.id.title_tv, bean.getTitleName());
        // The default image covers a missing or failing title image.
        LoadImageUtils.loadCenterCropImage(context, bean.getTitleImage(), (ImageView) holder.getView(R.id.title_iv), R.mipmap.default_image);
        holder.setText(R.id.number_tv, bean.getSeasonCount() + "场");
        // The win rate is a fraction scaled to a percentage with one decimal: 0.6667 becomes
        // "66.7". Locale.US keeps the decimal point a dot whatever the device locale.
        holder.setText(R.id.win_rate_tv, "胜率" + String.format(Locale.US, "%.1f", bean.getWiningRate() * 100.0) + "%");
        holder.setText(R.id.average_tv, "场均句数" + bean.getAverageCount());
    }
}
