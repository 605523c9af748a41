/*
 * Fetches habit-formation data for a time and type and draws daily counts as a scrollable bar
 * chart. growHabit passes the server bean to the view on the main thread when the code is "0". The
 * view must call initChart with the total day count before setFormData, since the y axis maximum
 * comes from that count. setFormData then turns the parallel label and count lists into one bar
 * data set and redraws the chart.
 */
package com.galrovo.qysh.ui.presenter.mine;

import android.content.Context;
import android.graphics.Color;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.galrovo.qysh.R;
import com.galrovo.qysh.base.BasePresenter;
import com.galrovo.qysh.bean.GrowthTrackHabitBean;
import com.galrovo.qysh.bean.TrailHabitFormBean;
import com.galrovo.qysh.bean.base.BaseObjectModel;
import com.galrovo.qysh.net.BaseSubscriber;
import com.galrovo.qysh.net.NetWorkClient;
import com.galrovo.qysh.ui.iView.mine.IGrowthTrackHabitView;
import com.galrovo.qysh.widget.mpandroidchart.NumMarkerView;
import com.galrovo.qysh.widget.mpandroidchart.ScrollBarChart;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * @ClassName: GrowthTrackHabitPresenter
 */

public class GrowthTrackHabitPresenter extends BasePresenter<IGrowthTrackHabitView> {

    public GrowthTrackHabitPresenter(Context context, IGrowthTrackHabitView view) {
        super(context, view);
    }

    /**
     * @Desrciption 查询养成习惯数据
     */
    public void growHabit(String time, Integer type) {
        // time and type are sent unchanged; the returned GrowthTrackHabitBean is what the view
        // later splits into labels and counts.
        NetWorkClient.getInstance().growHabit(time, type)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<GrowthTrackHabitBean>>(context) {
                    @Override
                    public void onNext(BaseObjectModel<GrowthTrackHabitBean> base) {
                        super.onNext(base);
                        // Any code other than "0", or null data, makes no view call.
                        if (base.code.equals("0")) {
                            if (base.getData() != null)
                                GrowthTrackHabitPresenter.this.view.showGrowthTrackHabitData(base.getData());
                        }
                    }
                });
    }

    public void initChart(ScrollBarChart chart, int sumDay) {
        chart.setDescription("");
        chart.setPinchZoom(false);
        // 关闭所有已启用的表格数据的可视化阴影
        chart.setDrawBarShadow(false);
        //是否禁用网格背景
        chart.setDrawGridBackground(false);
        // 禁用双击图表的缩放功能
        chart.setDoubleTapToZoomEnabled(false);
        //设置是否允许X轴或Y轴的缩放
        chart.setScaleEnabled(false);
        //启用或禁用图表的拖动
        chart.setDragEnabled(true);
        //启用或禁用整个图表的触摸/触摸/手势/缩放
        chart.setTouchEnabled(true);
        //拖动结束后是否继续减速滚动
        chart.setDragDecelerationEnabled(true);
        // setScaleEnabled(false) above cleared both axes; these two calls switch X scaling back
        // on, so only horizontal zoom is possible.
        chart.setScaleYEnabled(false); //如果设置为true，则表示在y轴上的缩放和拖动功能（默认为true）
        chart.setScaleXEnabled(true);//如果设置为true，则表示在x轴上的缩放和拖动功能
        chart.fitScreen();
        // Sets the lowest allowed X zoom to 1.4, so the chart opens zoomed in with some bars off
        // screen and the user drags to see them; the zero for Y leaves vertical scaling
        // unrestricted.
        chart.setScaleMinima(1.4f, 0f);
        chart.setAutoScaleMinMaxEnabled(true);//设置y轴的数据源来适应图表的窗口 minMax
        chart.setExtraLeftOffset(12f);//设置chart绘图区（包括表格数据）左侧的额外偏移量
        // NumMarkerView is shown when a bar is tapped, as plain counts instead of the percentages
        // used by the accumulate chart.
        chart.setMarkerView(new NumMarkerView(context, R.layout.custom_marker_view));

        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setSpaceBetweenLabels(0);//标签之间的空间
        xAxis.setDrawGridLines(false);//是否绘制轴线网格
        xAxis.setTextSize(12f);//轴线文本大小
        xAxis.setTextColor(context.getColor(R.color.color_9899A1));
        chart.animateY(2500);//执行Y轴的图表值动画

        Legend l = chart.getLegend();
        l.setEnabled(false);

        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setLabelCount(5, false);
        leftAxis.setAxisMinValue(0f);//设置此轴的自定义最小值
        // The top sits one above sumDay, so a bar equal to the full count does not touch the edge;
        // for example sumDay 7 gives an axis from 0 to 8.
        leftAxis.setAxisMaxValue(sumDay + 1);//设置此轴的自定义最大值
        //设置最长条形顶部与坐标系顶部的值。未设置为0，即为显示顶部
        leftAxis.setSpaceTop(30f);
        leftAxis.setDrawGridLines(true);//是否绘制了轴线网格
        leftAxis.setTextSize(12f);
        leftAxis.setTextColor(context.getColor(R.color.color_999999));

        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setEnabled(false);
    }

    /**
     * Same precondition as the accumulate chart: lsFrom must have at least xTime.size() entries or
     * indexing nums throws. now is only compared with the labels when the colours are picked
     * below.
     */
    public void setFormData(ScrollBarChart chart, List<String> xTime, List<TrailHabitFormBean> lsFrom, String now) {
        ArrayList<BarEntry> yVals1 = new ArrayList<BarEntry>();
        int listSize = xTime.size();
        int size = lsFrom.size();

        int[] nums = new int[size];
        for (int i = 0; i < size; i++)
            nums[i] = lsFrom.get(i).getNum();
        for (int i = 0; i < listSize; i++) {
            // Value first, x index second: bar i is drawn above label i.
            yVals1.add(new BarEntry(nums[i], i));
        }

        ArrayList<String> xVals = new ArrayList<String>();
        for (int i = 0; i < listSize; i++) {
            xVals.add(xTime.get(i));
        }

        BarDataSet set1 = new BarDataSet(yVals1, "Data Set");
        // One colour per bar, in label order, so color[i] goes with xTime.get(i).
        int[] color = new int[xTime.size()];
        for (int i = 0; i < xTime.size(); i++) {
            if (xTime.get(i).equals(now)) {
                color[i] = Color.rgb(26, 214, 126);
                continue;
            }
            color[i] = Color.rgb(26, 214, 126);
        }
        set1.setColors(color);
        set1.setHighlightEnabled(true);//是否为具体值绘制高亮
        set1.setHighLightColor(Color.rgb(255, 145, 20));//设置点击时颜色
        set1.setHighLightAlpha(255);//透明度
        set1.setDrawValues(false);//是否在柱状图上面显示数值
        // 48 percent of each slot is gap, giving narrower bars than the accumulate chart's 26
        // percent.
        set1.setBarSpacePercent(48f);

        ArrayList<BarDataSet> dataSets = new ArrayList<BarDataSet>();
        dataSets.add(set1);
        BarData data = new BarData(xVals, dataSets);

        chart.setData(data);
        // Redraws right away so the new data set replaces the old bars.
        chart.invalidate();
    }
}
