/*
 * Binds each reward record row. It builds one sentence from the record's content and bean count,
 * and passes it with a color and a character range to TextViewUtils.mode1 for the content view. It
 * also picks a status label and color, and forwards row taps to an optional listener. The rows
 * come from CommonAdapter's data field, which getMyResults returns as is.
 */
package com.galrovo.qysh.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.galrovo.qysh.R;
import com.galrovo.qysh.base.adapter.CommonAdapter;
import com.galrovo.qysh.base.adapter.ViewHolder;
import com.galrovo.qysh.bean.RewardRecordListBean;
import com.galrovo.qysh.utils.TextViewUtils;

import java.util.List;

public class ParentsRewardRecordAdapter extends CommonAdapter<RewardRecordListBean> {

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public OnItemClickListener onItemClickListener;
    /**
     * Returns the same list object the rows are bound from, not a copy.
     */
    public List<RewardRecordListBean> getMyResults() {
        return data;
    }

    public interface OnItemClickListener {
        void onItemClicked(RewardRecordListBean data, int index);
    }

    public ParentsRewardRecordAdapter(Context context, List<RewardRecordListBean> learnRecordBeanList) {
        super(context, learnRecordBeanList, R.layout.item_parents_reward_record);
    }

    @Override
    public void onBindItem(ViewHolder holder, final int position) {
        final RewardRecordListBean bean = data.get(position);

        TextView statusTv = (TextView) holder.getView(R.id.status_tv);
        TextView contentTv = (TextView) holder.getView(R.id.content_tv);

        holder.setText(R.id.content_tv, bean.getContent() + "，获得糖豆+" + bean.getBeans());
        // The range starts three characters past the content and ends at the full sentence's
        // length. For a 4-character content and 10 beans the sentence is 12 characters long, so
        // the range runs from 7 to 12.
        TextViewUtils.mode1(bean.getContent() + "，获得糖豆+" + bean.getBeans(),context.getResources().getColor(R.color.color_FF9114), bean.getContent().length() + 3, (bean.getContent() + "，获得糖豆+" + bean.getBeans()).length(),contentTv);

        // Only status 1 gets the first label and color, and every other value falls to the else
        // branch. Both branches set text and color because row views are reused.
        if (bean.getStatus() == 1) {
            statusTv.setTextColor(context.getResources().getColor(R.color.color_9899A1));
            statusTv.setText("已发放");
        } else {
            statusTv.setTextColor(context.getResources().getColor(R.color.color_1FBEFC));
            statusTv.setText("未发放");
        }

        // The listener receives the bean and the position captured at this bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClicked(bean, position);
                }
            }
        });
    }

}
