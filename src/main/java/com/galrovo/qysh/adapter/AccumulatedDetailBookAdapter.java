/*
 * Shows AccumulatedWordsBean entries as book rows, each with name, author, description and a cover
 * image, and reports row taps to an optional listener. CommonAdapter supplies the data list,
 * context and row layout, and this class fills each row and wires its click.
 */
package com.galrovo.qysh.adapter;

import android.content.Context;
import android.view.View;

import cn.gavinliu.android.lib.shapedimageview.ShapedImageView;

import com.galrovo.qysh.R;
import com.galrovo.qysh.base.adapter.CommonAdapter;
import com.galrovo.qysh.base.adapter.ViewHolder;
import com.galrovo.qysh.bean.AccumulatedWordsBean;
import com.galrovo.qysh.utils.LoadImageUtils;

import java.util.List;

public class AccumulatedDetailBookAdapter extends CommonAdapter<AccumulatedWordsBean> {

    public OnSelectionSelectedListener onSelectionSelectedListener;

    public AccumulatedDetailBookAdapter(Context context, List<AccumulatedWordsBean> list) {
        super(context, list, R.layout.item_accumulated_detail_book_view);
    }

    @Override
    public void onBindItem(ViewHolder holder, int position) {
        AccumulatedWordsBean bean = data.get(position);

        holder.setText(R.id.name_tv, bean.getName());
        // The author text goes into type_tv.
        holder.setText(R.id.type_tv, bean.getAuthor());
        holder.setText(R.id.spec_tv, bean.getDescribes());

        // The default_image mipmap is passed to LoadImageUtils along with the URL. The cast
        // assumes book_iv in the row layout is a ShapedImageView.
        LoadImageUtils.loadCenterCropImage(context, bean.getImage(), (ShapedImageView) holder.getView(R.id.book_iv), R.mipmap.default_image);

        // The listener field is read at tap time, so one set after binding still receives taps.
        // The position reported is the index captured when this row was bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onSelectionSelectedListener != null) {
                    onSelectionSelectedListener.onSelection(bean, position);
                }
            }
        });
    }

    public void setOnSelectionSelectedListener(OnSelectionSelectedListener onSelectionSelectedListener) {
        this.onSelectionSelectedListener = onSelectionSelectedListener;
    }

    public List<AccumulatedWordsBean> getMyResults() {
        return data;
    }

    public interface OnSelectionSelectedListener {
        void onSelection(AccumulatedWordsBean bean, int position);
    }
}
