/*
 * Lists RevisedSourceBean items by name through the CommonAdapter base, showing a check image on
 * the selected one. A row click is handled only when a listener is set. It first passes the list
 * to SelectHelper.selectAllSelectBeans with false, then selects the clicked bean, tells the
 * listener, and redraws all rows.
 */
package com.galrovo.qysh.adapter;

import android.content.Context;
import android.view.View;

import com.galrovo.qysh.R;
import com.galrovo.qysh.base.adapter.CommonAdapter;
import com.galrovo.qysh.base.adapter.ViewHolder;
import com.galrovo.qysh.bean.RevisedSourceBean;
import com.galrovo.qysh.bean.base.SelectHelper;

import java.util.List;

public class RevisedSourceAdapter extends CommonAdapter<RevisedSourceBean> {

    private OnPopupWindowClickListener onPopupWindowClickListener;

    public interface OnPopupWindowClickListener {
        void onSelected(RevisedSourceBean bean, int position);
    }

    public void setOnPopupWindowClickListener(OnPopupWindowClickListener onPopupWindowClickListener) {
        this.onPopupWindowClickListener = onPopupWindowClickListener;
    }

    public RevisedSourceAdapter(Context context, List<RevisedSourceBean> data) {
        super(context, data, R.layout.item_revised_source);
    }

    @Override
    public void onBindItem(ViewHolder holder, final int position) {

        final RevisedSourceBean bean = data.get(position);
        // Setting the text view's selected state lets selected-state drawables or colors follow
        // the bean's flag.
        holder.getView(R.id.content_tv)
                .setSelected(bean.isSelect());
        holder.setText(R.id.content_tv, bean.getName());
        // INVISIBLE rather than GONE keeps the image's space, so rows keep the same layout whether
        // selected or not.
        holder.getView(R.id.selected_iv).setVisibility(bean.isSelect() ? View.VISIBLE : View.INVISIBLE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, a click changes nothing, not even the selection.
                if (onPopupWindowClickListener != null) {

                    SelectHelper.selectAllSelectBeans(data, false);
                    bean.setSelect(true);

                    onPopupWindowClickListener.onSelected(bean, position);
                    notifyDataSetChanged();
                }
            }
        });
    }
}
