/*
 * Binds each stage record of the idiom-chain stage map, with status deciding what shows. Status 2
 * gives the locked background, lock icon and a number under the lock. Status 0 shows the completed
 * icon and the student's time. Status 1 differs from 0 only in larger number text. Stage numbers
 * are position + 1, and taps pass the record and position to the listener after an AntiShake
 * check.
 */
package com.galrovo.qysh.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galrovo.qysh.R;
import com.galrovo.qysh.base.adapter.CommonAdapter;
import com.galrovo.qysh.base.adapter.ViewHolder;
import com.galrovo.qysh.bean.TermsIdiomsStagesBean;
import com.galrovo.qysh.utils.clickCheck.AntiShake;
import com.galrovo.qysh.widget.SingleLineZoomTextView;

import java.util.List;

public class IdiomsLianStagesAdapter extends CommonAdapter<TermsIdiomsStagesBean.RecordsDTO> {

    public IdiomsLianStagesAdapter(Context context, List<TermsIdiomsStagesBean.RecordsDTO> items) {
        super(context, items, R.layout.item_idioms_lian_stages);
    }

    @Override
    public void onBindItem(ViewHolder holder, final int position) {
        final TermsIdiomsStagesBean.RecordsDTO recordsDTO = data.get(position);
        ImageView background_iv = (ImageView) holder.getView(R.id.background_iv);
        // Any status other than 2 gets the unlocked background.
        background_iv.setImageResource(recordsDTO.getStatus().equals(2) ? R.mipmap.idioms_locked_bg : R.mipmap.idioms_unlocked_bg);
        //完成
        ImageView completed_iv = (ImageView) holder.getView(R.id.completed_iv);
        completed_iv.setVisibility(recordsDTO.getStatus().equals(0) ? View.VISIBLE : View.INVISIBLE);
        //第几关
        TextView unlocked_num_tv = (SingleLineZoomTextView) holder.getView(R.id.unlocked_num_tv);
        unlocked_num_tv.setVisibility(!recordsDTO.getStatus().equals(2) ? View.VISIBLE : View.INVISIBLE);
        if (unlocked_num_tv.getVisibility() == View.VISIBLE) {
            //设置第几心字的Textsize
            unlocked_num_tv.setTextSize(recordsDTO.getStatus() == 1 ? 28f : 18f);
            // Numbers below 10 go through list_zero_number_text: position 4 formats 5 with that
            // resource, while position 9 gives "10" from String.valueOf.
            unlocked_num_tv.setText(position + 1 < 10 ? context.getString(R.string
                    .list_zero_number_text, position + 1) : String.valueOf(position + 1));
        }
        //秒数
        TextView seconds_tv = (TextView) holder.getView(R.id.seconds_tv);
        // The seconds text copies the completed icon's visibility, so only status 0 shows a time.
        seconds_tv.setVisibility(completed_iv.getVisibility());
        if (seconds_tv.getVisibility() == View.VISIBLE) {
            seconds_tv.setText(recordsDTO.getStudentTime());
        }
        //锁
        View locked_iv = holder.getView(R.id.locked_iv);
        locked_iv.setVisibility(recordsDTO.getStatus().equals(2) ? View.VISIBLE : View.INVISIBLE);
        //第几心字的锁
        SingleLineZoomTextView locked_num_tv = (SingleLineZoomTextView) holder.getView(R.id.locked_num_tv);
        locked_num_tv.setVisibility(recordsDTO.getStatus().equals(2) ? View.VISIBLE : View.INVISIBLE);
        if (locked_num_tv.getVisibility() == View.VISIBLE) {
            locked_num_tv.setText(position + 1 < 10 ? context.getString(R.string
                    .list_zero_number_text, position + 1) : String.valueOf(position + 1));
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, taps do nothing.
                if (onItemClickListener == null) {
                    return;
                }

                // AntiShake.check returning false means the tap is not a repeat, so it is
                // forwarded.
                if (!AntiShake.check(v.getId())) {
                    //防抖动 (避免重复点击)
                    onItemClickListener.onItemClicked(recordsDTO, position);
                }
            }
        });
    }

    public interface onItemClickListener {
        /**
         * position is the record's index in this adapter's list; its stage number is position + 1.
         */
        void onItemClicked(TermsIdiomsStagesBean.RecordsDTO recordsDTO, int position);
    }

    public onItemClickListener onItemClickListener;

    public void setOnItemClickListener(IdiomsLianStagesAdapter.onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
