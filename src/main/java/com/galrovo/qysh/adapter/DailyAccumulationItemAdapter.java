/*
 * Binds accumulation packs with name, progress text, bean count, a 0 to 100 progress bar and a
 * learning-list button whose visibility follows each item's select flag. The flags act as a single
 * open toggle. The more icon opens its item's button, or closes all buttons if any is open. A row
 * tap first closes any open button and fires onItemClicked only when none was open. Every
 * selection change redraws all rows through notifyDataSetChanged.
 */
package com.galrovo.qysh.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.gavinliu.android.lib.shapedimageview.ShapedImageView;

import com.galrovo.qysh.R;
import com.galrovo.qysh.base.adapter.CommonAdapter;
import com.galrovo.qysh.base.adapter.ViewHolder;
import com.galrovo.qysh.bean.DailyAccBean;
import com.galrovo.qysh.bean.base.SelectHelper;
import com.galrovo.qysh.utils.ViewUtils;
import com.galrovo.qysh.utils.clickCheck.AntiShake;

import java.util.List;

import me.zhouzhuo.zzhorizontalprogressbar.ZzHorizontalProgressBar;

public class DailyAccumulationItemAdapter extends CommonAdapter<DailyAccBean.AccumulationListDTO> {

    public OnItemClickListener onItemClickListener;

    public DailyAccumulationItemAdapter(Context context, List<DailyAccBean.AccumulationListDTO> data) {
        super(context, data, R.layout.item_daily_accumulation_item);
    }


    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener=onItemClickListener;
    }

    @Override
    public void onBindItem(ViewHolder holder, int position) {
        DailyAccBean.AccumulationListDTO info = data.get(position);
        //第一个item marginTop 12
        ViewUtils.setMargin(holder.itemView, 0, position == 0 ? 12 : 10, 0, 0);
        ShapedImageView mImageView = holder.getView(R.id.mImageView);
        //设置背景
        mImageView.setImageResource(info.getType()==0?R.mipmap.daily_item_purple_bg:R.mipmap.daily_item_blue_bg);
        //设置包的名字
        holder.setText(R.id.pack_name_tv, info.getName());
        //完成进度
        holder.setText(R.id.progress_tv, context.getString(R.string.daily_accumulation_finished_progress_text,info.getProgress()));
        //是否显示VIP
        holder.getView(R.id.vip_iv).setVisibility(info.getMember()==1?View.VISIBLE:View.GONE);
        //显示糖果的数量
        holder.setText(R.id.candy_tv, context.getString(R.string.candy_count_text,info.getBeansNum()));
        //设置进度条
        ZzHorizontalProgressBar zzHorizontalProgressBar = holder.getView(R.id.progress_pb);
        // The maximum is fixed at 100, so getProgressNum is taken as a percentage, the same number
        // shown in the percent text below.
        zzHorizontalProgressBar.setMax(100);
        zzHorizontalProgressBar.setProgress(info.getProgressNum());
        //显示百分比
        holder.setText(R.id.study_progress_tv,
                context.getString(R.string.study_progress_text,info.getProgressNum())+context.getString(R.string.percent_text));
        //显示今天的任务数
        holder.setText(R.id.today_task_num_tv,String.valueOf(info.getTodayNum()));
        ImageView moreIv = holder.getView(R.id.more_iv);
        TextView learnListTv = holder.getView(R.id.learn_list_tv);
        // Only items whose select flag is set show the learning-list button; this adapter's own
        // clicks set and clear that flag.
        learnListTv.setVisibility(info.isSelect()?View.VISIBLE:View.GONE);
        learnListTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener!=null){
                    // All flags are cleared before the callback, so the open button is closed when
                    // the list is redrawn.
                    SelectHelper.selectAllSelectBeans(data,false);
                    onItemClickListener.onLearningListClicked(info, position);
                    notifyDataSetChanged();
                }
            }
        });
        //更多课程的点击事件
        holder.getView(R.id.more_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener!=null){
                    // Unlike the learning-list button, this path leaves the select flags
                    // unchanged.
                    onItemClickListener.onLearningListClicked(info, position);
                }
            }
        });
        //更多图标的点击事件，展开或收起学习列表
        moreIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If any item is open, this tap only closes all of them. Tapping the open item's
                // icon collapses it, while tapping another item's icon closes the open one, and a
                // second tap then opens that item.
                for (int i=0;i<data.size();i++){
                    if (data.get(i).isSelect()){
                        SelectHelper.selectAllSelectBeans(data,false);
                        notifyDataSetChanged();
                        return;
                    }
                }
                // Reached only when no item is selected, so this path never leaves more than one
                // item selected.
                info.setSelect(true);
                notifyDataSetChanged();
            }
        });
        //点击事件
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener!=null){
                    // An open button consumes the first row tap, which only closes it; the item
                    // callback fires on a later tap.
                    for (int i=0;i<data.size();i++){
                        if (data.get(i).isSelect()){
                            SelectHelper.selectAllSelectBeans(data,false);
                            notifyDataSetChanged();
                            return;
                        }
                    }
                    // Rapid repeat taps, keyed on the view id, are dropped.
                    if (!AntiShake.check(v.getId())){
                        onItemClickListener.onItemClicked(info, position);
                    }

                }
            }
        });

    }

    public interface OnItemClickListener{
        void onItemClicked(DailyAccBean.AccumulationListDTO info, int position);

        void onLearningListClicked(DailyAccBean.AccumulationListDTO info, int position);

    }
}
