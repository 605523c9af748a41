/*
 * Lists the sentences of the audio text with pinyin above each one. The row at readPosition is
 * drawn green and all others dark.
 */
package com.galrovo.qysh.adapter;

import android.content.Context;
import android.widget.TextView;

import com.galrovo.qysh.R;
import com.galrovo.qysh.base.adapter.CommonAdapter;
import com.galrovo.qysh.base.adapter.ViewHolder;
import com.galrovo.qysh.bean.AnalysisListBean;

import java.util.List;

/**
 * Sentences of the audio text; the one being played is highlighted.
 */
public class PlayAudioAdapter extends CommonAdapter<AnalysisListBean> {
    /**
     * The index of the highlighted row; -1 matches no row, so nothing is highlighted.
     */
    public int readPosition = -1;

    public PlayAudioAdapter(Context context, List<AnalysisListBean> data) {
        super(context, data, R.layout.item_play_audio);
    }

    public void setReadPosition(int readPosition) {
        // An unchanged position returns early to avoid redrawing the whole list on every progress
        // update.
        if (this.readPosition == readPosition) return;
        this.readPosition = readPosition;
        notifyDataSetChanged();
    }

    @Override
    public void onBindItem(ViewHolder holder, int position) {
        AnalysisListBean bean = data.get(position);
        int color = context.getResources().getColor(position == readPosition ? R.color.color_1AD67E : R.color.color_333333);
        TextView pinYinTv = holder.getView(R.id.pin_yin_tv);
        // A null pinyin shows as blank.
        pinYinTv.setText(bean.getPinYin() == null ? "" : bean.getPinYin());
        pinYinTv.setTextColor(color);
        TextView contentTv = holder.getView(R.id.content_tv);
        contentTv.setText(bean.getSentence());
        contentTv.setTextColor(color);
    }
}
