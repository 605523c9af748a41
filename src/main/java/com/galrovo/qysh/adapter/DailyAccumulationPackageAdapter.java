package com.galrovo.qysh.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.galrovo.qysh.R;
import com.galrovo.qysh.base.adapter.CommonAdapter;
import com.galrovo.qysh.base.adapter.ViewHolder;
import com.galrovo.qysh.bean.DailyAccPackageContentBean;
import com.galrovo.qysh.utils.clickCheck.AntiShake;

import java.util.List;

/**
 * Timeline list. The pre fields hold the year, month and day of the row above in data (empty for
 * the first row), whatever order rows are bound in.
 */
public class DailyAccumulationPackageAdapter extends CommonAdapter<DailyAccPackageContentBean> {

    public boolean withMonth;
    public OnItemClickListener onItemClickListener;

    public int type;

    public String preYear="";
    public String preMonth="";
    public String preDay="";

    public DailyAccumulationPackageAdapter(Context context, List<DailyAccPackageContentBean> data, boolean withMonth, int type) {
        super(context, data, R.layout.item_daily_accumulation_package);
        this.withMonth = withMonth;
        this.type = type;
    }

    /**
     * Rebinds the list in the given mode; each row takes the date to compare with from the row above.
     */
    public void notifyData(boolean withMonth) {
        this.withMonth = withMonth;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener=onItemClickListener;
    }

    @Override
    public void onBindItem(ViewHolder holder, int position) {
        DailyAccPackageContentBean bean = data.get(position);
        DailyAccPackageContentBean above = position > 0 ? data.get(position - 1) : new DailyAccPackageContentBean();
        preYear = above.getYear(); preMonth = above.getMonth(); preDay = above.getDay();
        //type为2时隐藏进入图标
        holder.getView(R.id.enter_iv).setVisibility(type==2?View.INVISIBLE:View.VISIBLE);
        //年份
        TextView yearTv = holder.getView(R.id.year_tv);
        // The year header appears only in month mode, and only when this row's year differs from
        // the year of the row above.
        boolean needYear=!bean.getYear().equals(preYear)&&withMonth;//本条是否需要显示年份
        yearTv.setVisibility(needYear?View.VISIBLE:View.GONE);
        yearTv.setText(context.getString(R.string.daily_accumulation_package_year_text, bean.getYear()));
        // From here on preYear holds this row's year, for the divider below.
        preYear=bean.getYear();
        //月份和日期
        holder.getView(R.id.month_layout).setVisibility(withMonth?View.VISIBLE:View.GONE);
        //显示没有月份和日期时的占位View
        holder.getView(R.id.month_holder_v).setVisibility(withMonth?View.GONE:View.VISIBLE);
        // A row with the same day and month as the row above blanks both texts. For
        // example, two entries on one date show that date once.
        boolean needHideMonth=preDay.equals(bean.getDay())&&preMonth.equals(bean.getMonth());//本条是否需要隐藏月份
        holder.setText(R.id.day_tv,needHideMonth?"":bean.getDay());
        holder.setText(R.id.month_tv,needHideMonth?"":context.getString(R.string.daily_accumulation_package_month_text, bean.getMonth()));
        preMonth=bean.getMonth();preDay=bean.getDay();
        //内容
        holder.setText(R.id.content_tv,bean.getContent());
        //显示当前年份内容时的分割线
        View dividerWithMonthV = holder.getView(R.id.divider_with_month_v);
        // In month mode with a next row, the divider shows only if the next row has the same year,
        // since preYear now holds this row's year. On the last row, or outside month mode, it
        // always shows.
        if (withMonth&&position+1<=data.size()-1){
            //不是最后一条也不是其他年份的最后一条
            dividerWithMonthV.setVisibility(data.get(position+1).getYear().equals(preYear)?position==data.size()-1?View.GONE:View.VISIBLE:View.GONE);
        }else {
            dividerWithMonthV.setVisibility(View.VISIBLE);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Repeated clicks that AntiShake.check flags are dropped before the listener is
                // checked.
                if (AntiShake.check(v.getId()))return;
                if (onItemClickListener!=null){
                    onItemClickListener.onItemClicked(bean, position);
                }
            }
        });

    }

    public interface OnItemClickListener{
        void onItemClicked(DailyAccPackageContentBean info, int position);
    }

}
