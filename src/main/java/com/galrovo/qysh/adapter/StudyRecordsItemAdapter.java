/*
 * Binds one study-plan card per StudyRecordPackageBean inside a group of StudyRecordsAdapter. Each
 * card shows a background image, a title, a day-and-count line, a VIP badge and a finish date.
 * What it shows depends on type (0 or other) and on comparing the group label typeString with
 * string resources. Card clicks reach an optional listener only when AntiShake.check lets them
 * through.
 */
package com.galrovo.qysh.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import cn.gavinliu.android.lib.shapedimageview.ShapedImageView;

import com.galrovo.qysh.R;
import com.galrovo.qysh.base.adapter.CommonAdapter;
import com.galrovo.qysh.base.adapter.ViewHolder;
import com.galrovo.qysh.bean.StudyRecordPackageBean;
import com.galrovo.qysh.utils.ViewUtils;
import com.galrovo.qysh.utils.clickCheck.AntiShake;

import java.util.List;

public class StudyRecordsItemAdapter extends CommonAdapter<StudyRecordPackageBean> {

    public int type;
    /**
     * Group label compared with the have_in_hand_text and finished_text resources. It must be
     * non-null, because equals is called on it.
     */
    public String typeString;

    public StudyRecordsItemAdapter(Context context, List<StudyRecordPackageBean> data, int type, String typeString) {
        super(context, data, R.layout.item_study_records_item);
        this.type = type;//成语 古诗
        this.typeString = typeString;
    }

    @Override
    public void onBindItem(ViewHolder holder, int position) {
        StudyRecordPackageBean bean = data.get(position);
        // The first card gets a top margin of 8 and the others 10; setting it on every bind fixes
        // up recycled holders.
        ViewUtils.setMargin(holder.itemView, 0,  0 == (position) ? 8 : 10, 0, 0);
        ShapedImageView mImageView = (ShapedImageView) holder.getView(R.id.mImageView);
        // For type 0, a group matching have_in_hand_text uses the purple background and any other
        // group uses gray. For other types, a group matching finished_text uses blue and any other
        // group uses blue-gray.
        if (type == 0) {
            mImageView.setImageResource(typeString.equals(context.getString(R.string.have_in_hand_text)) ? R.mipmap.daily_item_purple_bg : R.mipmap.daily_item_gray_bg);
        } else {
            mImageView.setImageResource(typeString.equals(context.getString(R.string.finished_text)) ? R.mipmap.daily_item_blue_bg : R.mipmap.daily_item_blue_gray_bg);
        }
        holder.setText(R.id.title_tv, bean.getName());//标题
        // Both formats take getDayNum then getNum, in that order; only the string resource differs
        // by type.
        holder.setText(R.id.desc_tv, type == 0 ? context.getString(R.string.plan_list_item_idioms_text, bean.getDayNum(), bean.getNum()) : context.getString(R.string.plan_list_item_poem_text, bean.getDayNum(), bean.getNum()));
        // INVISIBLE rather than GONE keeps the badge's space, so titles line up whether or not
        // getMember is 1.
        holder.getView(R.id.vip_iv).setVisibility(bean.getMember() == 1 ? View.VISIBLE : View.INVISIBLE);//是否VIP
        TextView finishedTv = (TextView) holder.getView(R.id.finished_tv);
        // The date text is set on every card, but it is visible only in the group labelled
        // finished_text.
        finishedTv.setVisibility(typeString.equals(context.getString(R.string.finished_text)) ? View.VISIBLE : View.GONE);
        finishedTv.setText(context.getString(R.string.study_records_finished_date_text, bean.getTime()));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // The click is forwarded only when AntiShake.check returns false for this view
                    // id.
                    if (!AntiShake.check(v.getId())) { // 判断是否违反连续点击间隔触发
                        onItemClickListener.onItemClicked(bean, position);
                    }
                }
            }
        });
    }

    public OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClicked(StudyRecordPackageBean bean, int position);
    }
}
