/*
 * Fetches habit-accumulation data for a time and type and draws it as a bar chart on a
 * ScrollBarChart. growAccumulation delivers the server data to the view on the main thread when
 * the code is "0". The view is expected to call initChart once to set up axes, touch and markers,
 * then setFormData with the x labels and the per-label counts. The y axis is fixed at 0 to 100 and
 * labelled through MyYAxisValueFormatter, with a PercentMarkerView shown on tap, so each bar's num
 * is plotted as a value in that range.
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
import com.galrovo.qysh.bean.GrowthTrackAccumulateBean;
import com.galrovo.qysh.bean.TrailAccFromBean;
import com.galrovo.qysh.bean.base.BaseObjectModel;
import com.galrovo.qysh.net.BaseSubscriber;
import com.galrovo.qysh.net.NetWorkClient;
import com.galrovo.qysh.ui.iView.mine.IGrowthTrackAccumulateView;
import com.galrovo.qysh.utils.chart.MyYAxisValueFormatter;
import com.galrovo.qysh.widget.mpandroidchart.PercentMarkerView;
import com.galrovo.qysh.widget.mpandroidchart.ScrollBarChart;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * @ClassName: GrowthTrackAccumulatePresenter
 */

public class GrowthTrackAccumulatePresenter extends BasePresenter<IGrowthTrackAccumulateView> {

    public GrowthTrackAccumulatePresenter(Context context, IGrowthTrackAccumulateView view) {
        super(context, view);
    }

    /**
     * @Desrciption 查询习惯累计状况
     */
    public void growAccumulation(String time, Integer type) {
        // time and type are passed straight to the request; the view receives the whole
        // GrowthTrackAccumulateBean and builds the chart lists from it.
        NetWorkClient.getInstance().growAccumulation(time, type)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<GrowthTrackAccumulateBean>>(context) {
                    @Override
                    public void onNext(BaseObjectModel<GrowthTrackAccumulateBean> base) {
                        super.onNext(base);
                        // A non-"0" code or null data leaves the chart untouched.
                        if (base.code.equals("0")) {
                            if (base.getData() != null)
                                GrowthTrackAccumulatePresenter.this.view.showGrowthTrackAccumulateData(base.getData());
                        }
                    }
                });
    }

    public void initChart(ScrollBarChart chart) {
        chart.setDescription("");
        chart.setPinchZoom(true);
        // 关闭所有已启用的表格数据的可视化阴影
        chart.setDrawBarShadow(false);
        //是否禁用网格背景
        chart.setDrawGridBackground(false);
        // 禁用双击图表的缩放功能
        chart.setDoubleTapToZoomEnabled(false);
        //设置是否允许X轴或Y轴的缩放
        chart.setScaleEnabled(true);
        //启用或禁用图表的拖动
        chart.setDragEnabled(true);
        //启用或禁用整个图表的触摸/触摸/手势/缩放
        chart.setTouchEnabled(true);
        //拖动结束后是否继续减速滚动
        chart.setDragDecelerationEnabled(true);
        // setScaleEnabled(true) above turned on both axes; this and the next line leave only
        // horizontal zooming, so the fixed 0 to 100 range cannot be stretched.
        chart.setScaleYEnabled(false); //如果设置为true，则表示在y轴上的缩放和拖动功能（默认为true）
        chart.setScaleXEnabled(true);//如果设置为true，则表示在x轴上的缩放和拖动功能
        // Resets any zoom or offset left from an earlier display before the new settings take
        // effect.
        chart.fitScreen();

        // Together with the fixed min and max set below, only the visible bars are used for
        // auto-scaling while the axis stays clamped to 0 to 100.
        chart.setAutoScaleMinMaxEnabled(true);//设置y轴的数据源来适应图表的窗口 minMax
        chart.setExtraLeftOffset(15f);//设置chart绘图区（包括表格数据）左侧的额外偏移量
        chart.setMarkerView(new PercentMarkerView(context, R.layout.custom_marker_view));//点击柱形时显示的标记视图
        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setSpaceBetweenLabels(0);//标签之间的空间
        xAxis.setDrawGridLines(false);//是否绘制轴线网格
        xAxis.setTextSize(12f);//轴线文本大小
        xAxis.setTextColor(context.getColor(R.color.color_8A8C95));
        chart.animateY(2500);//执行Y轴的图表值动画

        Legend l = chart.getLegend();
        l.setEnabled(false);

        MyYAxisValueFormatter valueFormatter = new MyYAxisValueFormatter();
        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setLabelCount(5, false);
        leftAxis.setValueFormatter(valueFormatter);//进度
        leftAxis.setAxisMinValue(0f);//设置此轴的自定义最小值
        // Values above 100 are drawn clipped at the top, because the axis never grows past this
        // maximum.
        leftAxis.setAxisMaxValue(100f);
        //设置最长条形顶部与坐标系顶部的值。未设置为0，即为显示顶部
        leftAxis.setSpaceTop(30f);
        leftAxis.setDrawGridLines(true);//是否绘制了轴线网格
        leftAxis.setTextSize(12f);
        leftAxis.setTextColor(context.getColor(R.color.color_8A8C95));

        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setEnabled(false);
    }

    /**
     * Precondition: lsFrom needs at least as many entries as xTime, or nums[i] throws
     * ArrayIndexOutOfBoundsException; extra lsFrom entries are ignored. Example: xTime ["1月","2月"]
     * with nums [40, 75] gives bars (40, x 0) and (75, x 1), labelled "1月" and "2月".
     */
    public void setFormData(ScrollBarChart chart, List<String> xTime, List<TrailAccFromBean> lsFrom) {
        ArrayList<BarEntry> yVals1 = new ArrayList<BarEntry>();
        int listSize = xTime.size();
        int size = lsFrom.size();

        int[] nums = new int[size];
        for (int i = 0; i < size; i++)
            nums[i] = lsFrom.get(i).getNum();
        for (int i = 0; i < listSize; i++) {
            // In this chart API, BarEntry takes the value first and the x index second, so bar i
            // lines up with label xTime.get(i).
            yVals1.add(new BarEntry(nums[i], i));
        }

        ArrayList<String> xVals = new ArrayList<String>();
        for (int i = 0; i < listSize; i++) {
            xVals.add(xTime.get(i));
        }

        BarDataSet set1 = new BarDataSet(yVals1, "Data Set");

        // One colour for all bars; tapped bars switch to the orange highlight set below.
        set1.setColors(new int[]{Color.rgb(26, 214, 126)});
        set1.setHighlightEnabled(true);//是否为具体值绘制高亮
        set1.setHighLightColor(Color.rgb(255, 145, 20));//设置点击时颜色
        set1.setHighLightAlpha(255);//透明度
        set1.setDrawValues(false);//是否在柱状图上面显示数值
        // 26 percent of each bar slot is left as gap, so bars take the remaining 74 percent.
        set1.setBarSpacePercent(26f);

        ArrayList<BarDataSet> dataSets = new ArrayList<BarDataSet>();
        dataSets.add(set1);
        BarData data = new BarData(xVals, dataSets);

        chart.setData(data);
        // invalidate forces a redraw so the new data shows without waiting for another layout
        // pass.
        chart.invalidate();
    }
}
