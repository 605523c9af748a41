/*
 * Shows the picked pictures as image tiles and, while fewer than six are held, one extra add tile
 * after them. Item count and view type are both derived from the list size, and the view type is
 * the layout resource id itself, so onCreateViewHolder inflates it directly. The delete icon only
 * hands its holder to ensureDelete; removal happens when deleteItem is later called with that
 * holder, which then reports the shortened list through onDeletedUpdate.
 */
package com.galrovo.qysh.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.galrovo.qysh.R;
import com.galrovo.qysh.base.adapter.CommonAdapter;
import com.galrovo.qysh.base.adapter.ViewHolder;
import com.galrovo.qysh.utils.LoadImageUtils;
import com.galrovo.qysh.utils.ViewUtils;
import com.galrovo.qysh.utils.clickCheck.AntiShake;

import java.util.List;

/**
 * Description: 编辑自定义任务，添加图片适配器
 */
public class EditCustomTaskPicAdapter extends CommonAdapter<String> {
    private OnEditCustomTaskPicChangeListener onEditCustomTaskPicChangeListener;

    public EditCustomTaskPicAdapter(Context context, List<String> dataSource) {
        super(context, dataSource);
    }

    public void setOnEditCustomTaskPicChangeListener(OnEditCustomTaskPicChangeListener onEditCustomTaskPicChangeListener) {
        this.onEditCustomTaskPicChangeListener = onEditCustomTaskPicChangeListener;
    }

    /**
     * With 4 pictures the count is 5, the last slot being the add tile; with 6 it is 6 and no add
     * tile exists.
     */
    @Override
    public int getItemCount() {
        //不足6张时末尾显示添加项
        if (data.size() < 6) {
            return data.size() + 1;
        } else {
            return data.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The add tile is the slot just past the last picture, and exists only while the list has
        // fewer than six entries.
        if (data.size() < 6 && position == data.size()) {
            return R.layout.item_edit_custom_task_pic_add;
        } else {
            return R.layout.item_edit_custom_task_pic_photo;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(this.inflater.inflate(viewType, parent, false));
    }

    @Override
    public void onBindItem(ViewHolder holder, int position) {
        //item边距
        ViewUtils.setMargin(holder.itemView,
                position == 0 ? 0 : 5, 0, 0, 0);

        //绑定数据
        if (getItemViewType(position) == R.layout.item_edit_custom_task_pic_add) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onEditCustomTaskPicChangeListener != null) {
                        onEditCustomTaskPicChangeListener.onPicAdd();
                    }
                }
            });
        } else if (getItemViewType(position) == R.layout.item_edit_custom_task_pic_photo) {
            /**
             * 注意点击事件等暂存变量问题
             */
            final String path = data.get(position);
            ImageView photo = holder.getView(R.id.mShapedImageView);
            //加载图片
            LoadImageUtils.loadImage(path,photo);
            //删除
            holder.getView(R.id.del_iv).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onEditCustomTaskPicChangeListener != null) {
                        onEditCustomTaskPicChangeListener.ensureDelete(holder);
                    }
                }
            });
            //图片点击
            photo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onEditCustomTaskPicChangeListener != null) {
                        // A true result from AntiShake.check is treated as a repeated tap and
                        // dropped.
                        if(AntiShake.check(v.getId())){ //判断是否多次点击
                            return;
                        }
                        onEditCustomTaskPicChangeListener.onItemClick(path, position);
                    }
                }
            });
        }
    }

    /**
     * 执行删除
     * @param holder
     */
    public void deleteItem(ViewHolder holder){
        // The holder's current adapter position is used rather than the bound one, since earlier
        // deletes shift items; NO_POSITION means the holder no longer maps to an item, so nothing
        // is removed.
        int position = holder.getAdapterPosition();
        if (position != RecyclerView.NO_POSITION) {
            // A full list shows no add tile; removing a picture from it brings the tile back.
            boolean full = getItemCount() == data.size();
            data.remove(position);
            notifyItemRemoved(position);
            if (full) {
                notifyItemInserted(data.size());
            }
            // Rebinds from the removed slot onward so the positions captured by later tiles' click
            // handlers are refreshed.
            notifyItemRangeChanged(position, data.size());
            Log.e("delete position:", position + "--->remove after:" + data.size());
            if (onEditCustomTaskPicChangeListener != null) {
                onEditCustomTaskPicChangeListener.onDeletedUpdate(data);
            }
        }
    }

    public interface OnEditCustomTaskPicChangeListener {
        void onPicAdd();

        void onDeletedUpdate(List<String> imgList);

        void onItemClick(String url, int position);

        //确定删除
        void ensureDelete(ViewHolder holder);
    }

}
