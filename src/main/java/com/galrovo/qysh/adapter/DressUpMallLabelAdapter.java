/*
 * Renders the dress-up mall's category tabs and marks selection through each DressUpTypeBean's
 * select flag; after any tap, exactly one flag is set. A selected row gets a white background,
 * dark text and a visible label. Any other row gets the a6ffffff shape background, grey text and
 * no label. A tap clears every flag, sets the tapped one, redraws all rows and then tells
 * OnSelectionSelectedListener.
 */
package com.galrovo.qysh.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galrovo.qysh.R;
import com.galrovo.qysh.base.adapter.CommonAdapter;
import com.galrovo.qysh.base.adapter.ViewHolder;
import com.galrovo.qysh.bean.DressUpTypeBean;

import java.util.List;

public class DressUpMallLabelAdapter extends CommonAdapter<DressUpTypeBean> {

    private OnSelectionSelectedListener onSelectionSelectedListener;

    public DressUpMallLabelAdapter(Context context, List<DressUpTypeBean> list) {
        super(context, list, R.layout.item_dress_up_mall_label_list_view);
    }

    public List<DressUpTypeBean> getMyResults() {
        return data;
    }

    public void setOnSelectionSelectedListener(OnSelectionSelectedListener onSelectionSelectedListener) {
        this.onSelectionSelectedListener = onSelectionSelectedListener;
    }

    @Override
    public void onBindItem(final ViewHolder holder, final int position) {
        final DressUpTypeBean dressUpTypeBean = data.get(position);

        TextView nameTv = (TextView) holder.getView(R.id.name_tv);
        ImageView labelIv = (ImageView) holder.getView(R.id.label_iv);
        RelativeLayout contentLayout = (RelativeLayout) holder.getView(R.id.content_layout);

        nameTv.setText(dressUpTypeBean.getName());

        // Both states set the background, text colour and label visibility, since a recycled row
        // may carry the other state.
        if (dressUpTypeBean.isSelect()) {
            contentLayout.setBackground(context.getResources().getDrawable(R.drawable.shape_white_r4_bg));
            nameTv.setTextColor(context.getResources().getColor(R.color.color_36363A));
            labelIv.setVisibility(View.VISIBLE);
        } else {
            contentLayout.setBackground(context.getResources().getDrawable(R.drawable.shape_a6ffffff_r4_bg));
            nameTv.setTextColor(context.getResources().getColor(R.color.color_9899A1));
            labelIv.setVisibility(View.GONE);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example with tabs A, B, C and A selected: tapping B sets all flags false, then B
                // true, so only B looks selected once notifyDataSetChanged rebinds the rows.
                // Tapping the tab that is already selected still redraws the list and still calls
                // the listener.
                for (int i = 0; i < data.size(); i++) {
                    data.get(i).setSelect(false);
                }
                data.get(position).setSelect(true);
                notifyDataSetChanged();

                if (onSelectionSelectedListener != null) {
                    onSelectionSelectedListener.onSelection(dressUpTypeBean, position);
                }
            }
        });
    }

    public interface OnSelectionSelectedListener {
        void onSelection(DressUpTypeBean dressUpTypeBean, int position);
    }
}
