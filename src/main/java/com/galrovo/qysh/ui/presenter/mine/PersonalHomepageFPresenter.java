/*
 * Fetches another user's habit and language-ability data for a profile screen and configures an
 * MPAndroidChart RadarChart to draw scores. Both fetch methods run on the IO scheduler and pass
 * non-null data to the view on the main thread, and only when the code is "0". initChart sets the
 * chart's fixed look, and setFormData then builds a single filled data set from a list of scores
 * and redraws. Scores and labels are paired by index, so the two arrays must be given in the same
 * order.
 */
package com.galrovo.qysh.ui.presenter.mine;

import android.content.Context;
import android.graphics.Color;

import com.github.mikephil.charting.charts.RadarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.RadarData;
import com.github.mikephil.charting.data.RadarDataSet;
import com.galrovo.qysh.R;
import com.galrovo.qysh.base.BasePresenter;
import com.galrovo.qysh.bean.GrowthTrackHabitBean;
import com.galrovo.qysh.bean.GrowthTrackLanguageCompetenceBean;
import com.galrovo.qysh.bean.TrailLanguageRadarBean;
import com.galrovo.qysh.bean.base.BaseObjectModel;
import com.galrovo.qysh.net.BaseSubscriber;
import com.galrovo.qysh.net.NetWorkClient;
import com.galrovo.qysh.ui.iView.mine.IPersonalHomepageFView;
import com.galrovo.qysh.widget.mpandroidchart.PercentMarkerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PersonalHomepageFPresenter extends BasePresenter<IPersonalHomepageFView> {
    public PersonalHomepageFPresenter(Context context, IPersonalHomepageFView iView) {
        super(context, iView);
    }

    /**
     * 他人习惯
     */
    public void growOtherHabit(String userId) {
        // This method and growOtherLanguage share one pattern: the code must be "0" and the data
        // non-null before the view is called, so the view never receives null.
        NetWorkClient.getInstance().growOtherHabit(userId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<GrowthTrackHabitBean>>(context) {
                    @Override
                    public void onNext(BaseObjectModel<GrowthTrackHabitBean> model) {
                        super.onNext(model);
                        if (model.code.equals("0")) {
                            // 请求成功,设置数据
                            if (model.getData() != null) {
                                view.showGrowthTrackHabitData(model.getData());
                            }
                        }
                    }

                });
    }

    /**
     * 他人语言能力
     */
    public void growOtherLanguage(String userId) {
        NetWorkClient.getInstance().growOtherLanguage(userId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<GrowthTrackLanguageCompetenceBean>>(context) {
                    @Override
                    public void onNext(BaseObjectModel<GrowthTrackLanguageCompetenceBean> model) {
                        super.onNext(model);
                        if (model.code.equals("0")) {
                            // 请求成功,设置数据
                            if (model.getData() != null) {
                                view.showGrowthTrackLanguageCompetenceData(model.getData());
                            }
                        }
                    }

                });
    }

    /**
     * 初始化
     */
    public void initChart(RadarChart chart) {
        // An empty description keeps the chart's default description text from being drawn.
        chart.setDescription("");

        chart.setRotationEnabled(false); // 触摸旋转雷达图
        // Inner and outer web lines get the same width and colour. An alpha of 100 out of 255
        // draws them partly transparent.
        chart.setWebLineWidth(1f);
        chart.setWebLineWidthInner(1f);
        chart.setWebAlpha(100);
        chart.setWebColor(context.getColor(R.color.color_999999));
        chart.setWebColorInner(context.getColor(R.color.color_999999));
        // The legend is off, so the "Set 1" label given in setFormData is never shown.
        chart.getLegend().setEnabled(false);  //不显示比例说明

        // A marker view inflated from custom_marker_view is attached to the chart and is shown
        // when an entry is highlighted.
        PercentMarkerView mv = new PercentMarkerView(context, R.layout.custom_marker_view);
        chart.setMarkerView(mv);

        XAxis xAxis = chart.getXAxis();//X轴来自雷达图
        xAxis.setTextSize(12f);
        xAxis.setTextColor(context.getColor(R.color.color_666666));
        xAxis.setSpaceBetweenLabels(4);

        YAxis yAxis = chart.getYAxis();//Y轴
        // The Y axis is disabled, so its labels are not drawn. Its text colour and the label count
        // of about 3 (not forced) only take effect if the axis is enabled again.
        yAxis.setEnabled(false);
        yAxis.setTextColor(context.getColor(R.color.color_666666));
        yAxis.setLabelCount(3, false);
    }


    /**
     * 数据填充
     */
    public void setFormData(RadarChart chart, String[] labels, List<TrailLanguageRadarBean> list, boolean isDouble) {
        //设置雷达上的各项指标名
        ArrayList<Entry> charData = new ArrayList<>();
        // Each score becomes an Entry whose x-index is its position i, so list.get(i) is drawn on
        // the spoke named labels[i]. For example, five scores with five labels give five spokes.
        for (int i = 0; i < list.size(); i++) {
            charData.add(new Entry(list.get(i).getNum(), i));
        }
        ArrayList<String> type = new ArrayList<>(Arrays.asList(labels));

        RadarDataSet questionnaireSet = new RadarDataSet(charData, "Set 1");
        // isDouble draws the set with a grey outline and grey fill. Otherwise the outline is green
        // and the fill a lighter green.
        if (isDouble) {
            questionnaireSet.setColor(Color.rgb(204, 204, 204)); //边线
            questionnaireSet.setFillColor(Color.rgb(204, 204, 204));//填充色
        } else {
            questionnaireSet.setColor(Color.rgb(26, 214, 126)); //边线
            questionnaireSet.setFillColor(Color.rgb(140, 234, 190));//填充色
        }
        // Fill is turned on so the area inside the outline is painted with the fill colour rather
        // than only its edge.
        questionnaireSet.setDrawFilled(true);
        questionnaireSet.setLineWidth(1f);
        ArrayList<RadarDataSet> radarSets = new ArrayList<>();
        radarSets.add(questionnaireSet);
        // RadarData takes the x labels and the data sets. The variable is typed as ChartData,
        // which is why setData needs the cast back to RadarData.
        ChartData<RadarDataSet> data = new RadarData(type, radarSets);

        data.setValueTextSize(12f);
        // Values are not drawn on the chart, so the 12f text size only matters if value drawing is
        // turned on.
        data.setDrawValues(false);
        chart.setData((RadarData) data);
        // invalidate makes the chart redraw with the data it was just given.
        chart.invalidate();
    }
}
