/*
 * Loads language competence data for a user and subject and builds the radar chart that shows it.
 * growLanguage runs the request off the main thread and hands the payload to the view, while
 * initChart and setFormData work directly on a RadarChart the view passes in. initChart only
 * styles the chart and setFormData only supplies data, so calling initChart first means the first
 * draw already has the styling.
 */
package com.galrovo.qysh.ui.presenter.mine;

import android.content.Context;
import android.graphics.Color;

import com.github.mikephil.charting.charts.RadarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.RadarData;
import com.github.mikephil.charting.data.RadarDataSet;
import com.galrovo.qysh.R;
import com.galrovo.qysh.base.BasePresenter;
import com.galrovo.qysh.bean.GrowthTrackLanguageCompetenceBean;
import com.galrovo.qysh.bean.TrailLanguageRadarBean;
import com.galrovo.qysh.bean.base.BaseObjectModel;
import com.galrovo.qysh.net.BaseSubscriber;
import com.galrovo.qysh.net.NetWorkClient;
import com.galrovo.qysh.ui.iView.mine.IGrowthTrackLanguageCompetenceView;
import com.galrovo.qysh.widget.mpandroidchart.PercentMarkerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GrowthTrackLanguageCompetencePresenter extends BasePresenter<IGrowthTrackLanguageCompetenceView> {

    public GrowthTrackLanguageCompetencePresenter(Context context, IGrowthTrackLanguageCompetenceView view) {
        super(context, view);
    }

    /**
     * The request is subscribed on Schedulers.io() and observed on the main thread, so onNext can
     * call the view directly. Only a response with code "0" and non-null data reaches the view;
     * any other response leaves the view unchanged here.
     */
    public void growLanguage(String userId,Integer subjectId){
        NetWorkClient.getInstance().growLanguage(userId, subjectId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<GrowthTrackLanguageCompetenceBean>>(context) {
                    @Override
                    public void onNext(BaseObjectModel<GrowthTrackLanguageCompetenceBean> model) {
                        super.onNext(model);
                        if(model.code.equals("0")){
                            if(model.getData()!=null){
                                view.showGrowthTrackLanguageCompetenceData(model.getData());
                            }
                        }
                    }
                });
    }

    /**
     * Sets appearance only and adds no data, so the chart stays empty until setFormData is called.
     */
    public void initChart(RadarChart radarChart){
        radarChart.setDescription("");
        //禁止旋转
        radarChart.setRotationEnabled(false);

        // Inner and outer web lines share one width and color, and alpha 100 on the 0 to 255 scale
        // draws the grid partly transparent.
        radarChart.setWebLineWidth(1f);
        radarChart.setWebLineWidthInner(1f);
        radarChart.setWebAlpha(100);
        radarChart.setWebColor(context.getColor(R.color.color_999999));
        radarChart.setWebColorInner(context.getColor(R.color.color_999999));

        //不显示图例
        radarChart.getLegend().setEnabled(false);
        //设置图表值
        radarChart.setMarkerView(new PercentMarkerView(context, R.layout.custom_marker_view));
        //设置对象名称
        XAxis xAxis = radarChart.getXAxis();
        xAxis.setTextSize(12f);
        xAxis.setTextColor(context.getColor(R.color.color_666666));
        // Controls label spacing on the category axis around the web, where the names passed to
        // setFormData appear.
        xAxis.setSpaceBetweenLabels(4);

        //设置Y轴
        YAxis yAxis = radarChart.getYAxis();
        // With the Y axis disabled its labels are not drawn, so the text color and the unforced
        // count of 3 labels only matter if the axis is turned back on.
        yAxis.setEnabled(false);
        yAxis.setTextColor(context.getColor(R.color.color_666666));
        yAxis.setLabelCount(3,false);
    }

    /**
     * Makes one entry per bean, using the bean's num as the value and its list index as the x
     * index, so the i-th bean sits on the spoke labelled xListNames[i]. For example, nums 80, 60,
     * 90 with labels {"A","B","C"} become entries (80,0), (60,1), (90,2).
     */
    public void setFormData(RadarChart radarChart, String[] xListNames, List<TrailLanguageRadarBean> yData){
        ArrayList<Entry> entries=new ArrayList<>();
        for (int i=0;i<yData.size();i++){
            Entry entry=new Entry(yData.get(i).getNum(),i);
            entries.add(entry);
        }
        ArrayList<String> xVals=new ArrayList<>(Arrays.asList(xListNames));

        // The "Set 1" label never appears because initChart turns the legend off.
        RadarDataSet radarDataSet=new RadarDataSet(entries,"Set 1");
        radarDataSet.setColor(Color.rgb(26,214,126));
        radarDataSet.setFillColor(Color.rgb(140,234,190));
        radarDataSet.setDrawFilled(true);
        radarDataSet.setLineWidth(1f);

        ArrayList<RadarDataSet> radarDataSets = new ArrayList<>();
        radarDataSets.add(radarDataSet);

        RadarData data = new RadarData(xVals, radarDataSets);
        data.setValueTextSize(12f);
        // Values are not printed at the points, so the marker view set in initChart is the only
        // place a value shows, when a point is highlighted.
        data.setDrawValues(false);

        radarChart.setData(data);
        // The chart does not redraw on setData alone; invalidate forces the new data onto the
        // screen.
        radarChart.invalidate();
    }
}
