/*
 * Lists dress-up items with a 1-based index, name, charm value and icon, and tracks which ones are
 * selected through each bean's select flag. A row tap updates those flags according to type,
 * redraws the list, then tells OnSelectionSelectedListener. A long press goes to the listener's
 * OnLongClick instead.
 */
package com.galrovo.qysh.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galrovo.qysh.R;
import com.galrovo.qysh.base.adapter.CommonAdapter;
import com.galrovo.qysh.base.adapter.ViewHolder;
import com.galrovo.qysh.bean.DressUpAttireListBean;
import com.galrovo.qysh.utils.LoadImageUtils;

import java.util.List;

public class DressUpItemAdapter extends CommonAdapter<DressUpAttireListBean> {

    private OnSelectionSelectedListener onSelectionSelectedListener;
    /**
     * Selection mode, read at click time. 0, the default, allows one selected item; 1 only ever
     * adds selections; any other value leaves the flags unchanged.
     */
    private int type;

    public DressUpItemAdapter(Context context, List<DressUpAttireListBean> list) {
        super(context, list, R.layout.item_dress_up_item_list_view);
    }

    public List<DressUpAttireListBean> getMyResults() {
        return data;
    }

    public void setOnSelectionSelectedListener(OnSelectionSelectedListener onSelectionSelectedListener) {
        this.onSelectionSelectedListener = onSelectionSelectedListener;
    }

    @Override
    public void onBindItem(final ViewHolder holder, final int position) {
        final DressUpAttireListBean dressUpAttireListBean = data.get(position);

        TextView suitLabelTv = (TextView) holder.getView(R.id.suit_label_tv);

        ImageView selectIv = (ImageView) holder.getView(R.id.select_iv);
        // The check mark follows the bean's select flag, so the selection survives recycling and
        // rebinding.
        if (dressUpAttireListBean.isSelect()) {
            selectIv.setVisibility(View.VISIBLE);
        } else {
            selectIv.setVisibility(View.GONE);
        }

        holder.setText(R.id.index_tv, (position + 1) + "");
        holder.setText(R.id.name_tv, dressUpAttireListBean.getName());
        holder.setText(R.id.usercp_tv, "魅力值 " + dressUpAttireListBean.getCharm());

        LoadImageUtils.loadCenterCropImage(context, dressUpAttireListBean.getIcon(), (ImageView) holder.getView(R.id.dress_up_iv), R.mipmap.default_image);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example with type 0 and items A, B, C where A is selected: tapping C sets all
                // three flags false, then C true, leaving only C selected. With type 1 the same
                // tap leaves both A and C selected. notifyDataSetChanged rebinds every row so the
                // check marks match.
                if (type == 0) {
                    // single choice: clear the others first
                    for (int i = 0; i < data.size(); i++) {
                        data.get(i).setSelect(false);
                    }
                    data.get(position).setSelect(true);
                    notifyDataSetChanged();

                } else if (type == 1) {
                    data.get(position).setSelect(true);
                    notifyDataSetChanged();
                }

                // Runs after the flags change, so the listener already sees the new selection.
                if (onSelectionSelectedListener != null) {
                    onSelectionSelectedListener.onSelection(dressUpAttireListBean, position);
                }
            }
        });

        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (onSelectionSelectedListener != null) {
                    onSelectionSelectedListener.OnLongClick(dressUpAttireListBean, position);
                }
                // Returning true consumes the long press, so no row tap or selection change
                // follows it.
                return true;
            }
        });
    }

    /**
     * Takes effect on the next tap without a rebind, since the click handler reads the field at
     * that moment.
     */
    public void setType(int type) {
        this.type = type;
    }

    public interface OnSelectionSelectedListener {
        void onSelection(DressUpAttireListBean dressUpAttireListBean, int position);

        void OnLongClick(DressUpAttireListBean dressUpAttireListBean, int position);
    }
}
