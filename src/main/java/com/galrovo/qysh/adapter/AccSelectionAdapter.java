/*
 * Shows search-type labels and keeps the labels' selected state in step with the beans' select
 * flags. A tap clears the flag on every bean through SelectHelper, sets it on the tapped bean,
 * reports that bean to the listener, then redraws all rows so each label's selected look matches
 * its bean. The first and last rows get 20 instead of 8 or 0 in the first and third setMargin
 * arguments.
 */
package com.galrovo.qysh.adapter;

import android.content.Context;
import android.view.View;

import com.galrovo.qysh.R;
import com.galrovo.qysh.base.adapter.CommonAdapter;
import com.galrovo.qysh.base.adapter.ViewHolder;
import com.galrovo.qysh.bean.AccSearchTypesBean;
import com.galrovo.qysh.bean.base.SelectHelper;
import com.galrovo.qysh.utils.ViewUtils;

import java.util.List;

public class AccSelectionAdapter extends CommonAdapter<AccSearchTypesBean> {

  public OnSelectionSelectedListener onSelectionSelectedListener;

  public AccSelectionAdapter(Context context, List<AccSearchTypesBean> items) {
    super(context, items, R.layout.item_acc_selection);
  }

  public void setOnSelectionSelectedListener(OnSelectionSelectedListener listener) {
    this.onSelectionSelectedListener = listener;
  }

  @Override
  public void onBindItem(ViewHolder holder, int position) {
    AccSearchTypesBean item = data.get(position);
    holder.setText(R.id.type_tv, item.getContent());

    ViewUtils.setMargin(holder.itemView, position == 0 ? 20 : 8, 8,
        position == data.size() - 1 ? 20 : 0, 8);

    holder.getView(R.id.type_tv).setSelected(item.isSelect());
    holder.itemView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // Selection changes only when a listener is set, so without one a tap does nothing. The
        // flags are updated before the listener is called, so the listener already sees the new
        // selection in data.
        if (onSelectionSelectedListener != null) {
          SelectHelper.selectAllSelectBeans(data, false);
          item.setSelect(true);
          onSelectionSelectedListener.onSelection(item, position);
          AccSelectionAdapter.this.notifyDataSetChanged();
        }
      }
    });
  }

  public interface OnSelectionSelectedListener {
    void onSelection(AccSearchTypesBean bean, int position);
  }
}
