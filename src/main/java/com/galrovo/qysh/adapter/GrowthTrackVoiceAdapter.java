/*
 * Lays out voice records as a timeline and keeps at most one record flagged as playing. onBindItem
 * splits each record's time string into date and clock parts with getDate and getTime. It then
 * decides the header and connector line by comparing dates with neighbouring rows. It writes a
 * type-specific sentence whose numbers StringUtils colours, and sets the play or pause icon from
 * the record's flag. Row clicks notify the listener and then flip the flags. setCurrentPlayState
 * lets outside code clear every flag but one. Both paths end with notifyDataSetChanged, so every
 * row redraws.
 */
package com.galrovo.qysh.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.galrovo.qysh.R;
import com.galrovo.qysh.base.adapter.CommonAdapter;
import com.galrovo.qysh.base.adapter.ViewHolder;
import com.galrovo.qysh.bean.GrowthTrackVoiceListBean;
import com.galrovo.qysh.utils.StringUtils;

import java.util.List;

/**
 * Timeline of voice records. A date header appears only when a row's date differs from the date of
 * the row just before it in the list.
 */
public class GrowthTrackVoiceAdapter extends CommonAdapter<GrowthTrackVoiceListBean> {
    public OnItemClickListener onItemClickListener;

    public GrowthTrackVoiceAdapter(Context context, List<GrowthTrackVoiceListBean> list) {
        super(context, list, R.layout.item_growth_track_voice);
    }

    public interface OnItemClickListener {
        void onPlayOrPause(GrowthTrackVoiceListBean data, int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onBindItem(ViewHolder holder, int position) {
        GrowthTrackVoiceListBean bean = data.get(position);
        ConstraintLayout dateLayout = (ConstraintLayout) holder.getView(R.id.date_layout);
        TextView dateTv = (TextView) holder.getView(R.id.date_tv);
        // The header is hidden only when the previous row's date is non-empty and equals this row's
        // date part. For example, "A 1" after "A 2" hides it.
        String prevRowDate = position > 0 ? getDate(data.get(position - 1).getTime()) : "";
        dateLayout.setVisibility(prevRowDate.equals(getDate(bean.getTime())) && !prevRowDate.isEmpty() ? View.GONE : View.VISIBLE);
        // The date text is written only when the header shows. A hidden header keeps stale text,
        // which is never visible.
        if (dateLayout.getVisibility() == View.VISIBLE) {
            dateTv.setText(getDate(bean.getTime()));
        }
        holder.setText(R.id.time_tv, getTime(bean.getTime()));
        // 是否需要展示时间连线
        if(position+1<data.size()){
            // The connector line shows only when the next row has the same date. With times "A 1"
            // then "A 2", the first row shows the line and the second row gets no header. The last
            // row never shows a line.
            holder.getView(R.id.time_line_v).setVisibility(getDate(data.get(position+1).getTime()).equals(getDate(bean.getTime())) ? View.VISIBLE : View.GONE);
        }else {
            holder.getView(R.id.time_line_v).setVisibility(View.GONE);
        }
        TextView contentTv = (TextView) holder.getView(R.id.content_tv);
        // 区分配音
        switch (bean.getType()) {
            case 0:
                StringUtils.setNumberTextColor("完成朗读/背诵，评测得分" + bean.getParam1(), contentTv, context, R.color.color_FF9114);
                break;
            case 1:
                // Types 1 and 2 report the same three counts: listens, likes and challenges. They
                // differ only in the leading phrase.
                StringUtils.setNumberTextColor("成功发布秀秀音频，获得" + bean.getParam1() + "次收听、" + bean.getParam2() + "点赞、" + bean.getParam3() + "次挑战", contentTv, context, R.color.color_FF9114);
                break;
            case 2:
                StringUtils.setNumberTextColor("成功完成配音挑战，获得" + bean.getParam1() + "次收听、" + bean.getParam2() + "点赞、" + bean.getParam3() + "次挑战", contentTv, context, R.color.color_FF9114);
                break;
        }
        ImageView audioIv = (ImageView) holder.getView(R.id.audio_iv);
        // The icon and the selected state both follow isPlaying, so they always agree after a
        // bind.
        if (bean.isPlaying()) {
            audioIv.setImageResource(R.mipmap.icon_voice_pause);
        } else {
            audioIv.setImageResource(R.mipmap.icon_voice_play);
        }
        audioIv.setSelected(bean.isPlaying());
        holder.setText(R.id.name_tv, bean.getName());
        // 点击切换播放/暂停状态
        holder.getView(R.id.content_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before the flags change, so it sees the item's old isPlaying
                // value.
                if (onItemClickListener != null) {
                    onItemClickListener.onPlayOrPause(bean,position);
                }
                // A playing item is simply switched off. Otherwise every item is cleared and only
                // the clicked one is set, which keeps at most one item playing.
                if (bean.isPlaying()) {
                    bean.setPlaying(!bean.isPlaying());
                } else {
                    for(int i=0;i<data.size();i++){
                        data.get(i).setPlaying(false);
                    }
                    data.get(position).setPlaying(true);
                }
                notifyDataSetChanged();
            }
        });
    }


    /**
     * 对外提供数据
     */
    public List<GrowthTrackVoiceListBean> getMyResults() {
        return data;
    }

    /**
     * 外部调用播放情况
     */
    public void setCurrentPlayState(int position) {
        // The item at position keeps its current flag rather than being set to true. A position
        // outside the list, such as -1, clears every flag. data.set writes the same object back
        // into its own slot.
        for (int i = 0; i < data.size(); i++) {
            GrowthTrackVoiceListBean bean = data.get(i);
            if (i != position) {
                bean.setPlaying(false);
            }
            data.set(i, bean);
        }
        notifyDataSetChanged();
    }

    /**
     * @param time 时间和日期的总体
     */
    public String getDate(String time) {
        if (TextUtils.isEmpty(time)) {
            return "";
        }
        // A string without a space is returned whole, so "A" yields "A".
        return time.split(" ")[0];
    }

    /**
     * @param time 时间和日期的总体
     */
    public String getTime(String time) {
        if (TextUtils.isEmpty(time)) {
            return "";
        }
        // A non-empty string without a space throws ArrayIndexOutOfBoundsException, because split
        // yields a single element. With several spaces, only the second token is returned.
        return time.split(" ")[1];
    }
}
