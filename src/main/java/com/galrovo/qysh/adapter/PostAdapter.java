/*
 * Binds the picture cells for a post: up to six photos, plus a trailing add cell while fewer than
 * six are present. The view type is the layout resource id, which onCreateViewHolder inflates
 * directly, so getItemCount and getItemViewType must agree on where the add cell sits. Taps go
 * through OnPostChangeListener: the add cell asks for a picture, a photo tap reports its path, and
 * the delete icon hands its holder to the listener. deleteItem removes that holder's entry and
 * reports the shortened list.
 */
package com.galrovo.qysh.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galrovo.qysh.R;
import com.galrovo.qysh.base.adapter.CommonAdapter;
import com.galrovo.qysh.base.adapter.ViewHolder;
import com.galrovo.qysh.utils.LoadImageUtils;
import com.galrovo.qysh.utils.ViewUtils;
import com.galrovo.qysh.utils.clickCheck.AntiShake;

import java.util.List;

public class PostAdapter extends CommonAdapter<String> {

    public void setOnPostChangeListener(OnPostChangeListener onPostChangeListener) {
        this.onPostChangeListener = onPostChangeListener;
    }

    public OnPostChangeListener onPostChangeListener;

    /**
     * No fixed layout is passed, because each cell's layout comes from its view type.
     */
    public PostAdapter(Context context, List<String> data) {
        super(context, data);
    }

    @Override
    public void onBindItem(final ViewHolder holder, final int position) {
        // The margins assume three columns: cells outside the first column get left 5, and cells
        // below the first row get top 5. For example, position 4 is column 1, row 1, so it gets
        // left 5 and top 5.
        int marginLeft = 0;
        if (position % 3 != 0) {
            marginLeft = 5;
        }

        int marginTop = 5;
        if (position < 3) {
            marginTop = 0;
        }
        ViewUtils.setMargin(holder.itemView, marginLeft, marginTop, 0, 0);

        if (getItemViewType(position) == R.layout.item_post_pic_add) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onPostChangeListener != null) {
                        onPostChangeListener.onPicAdd();
                    }
                }
            });
        } else if (getItemViewType(position) == R.layout.item_post_pic_photo) {
            // Only photo positions index into data; the add cell sits at data.size() and has no
            // entry.
            final String picPath = data.get(position);
            ImageView shapedImageView = (ImageView) holder.getView(R.id.mShapedImageView);
            LoadImageUtils.loadImage(picPath, shapedImageView);
            holder.getView(R.id.del_iv).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onPostChangeListener != null) {
                        // Passing the holder instead of a position lets deleteItem read the
                        // holder's current adapter position when the deletion happens.
                        onPostChangeListener.ensureDelete(holder);
                    }
                }
            });


            shapedImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onPostChangeListener != null && !AntiShake.check(view.getId())) {
                        onPostChangeListener.onItemClick(picPath, position);
                    }
                }
            });
        }
    }

    public void deleteItem(ViewHolder holder) {
        // getAdapterPosition reflects changes made since the bind, and it is NO_POSITION when the
        // holder no longer has one; in that case nothing is removed.
        int position = holder.getAdapterPosition();
        if (position != RecyclerView.NO_POSITION) {
            data.remove(position);
            notifyItemRemoved(position);
            // Rebinds the following cells so their captured positions and their margins match the
            // shifted list.
            notifyItemRangeChanged(position, data.size());
            Log.e("delete position:", position + "--->remove after:" + data.size());
            if (onPostChangeListener != null) {
                onPostChangeListener.onDeletedUpdate(data);
            }
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // the view type is the layout resource id
        View view = inflater.inflate(viewType, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // With 4 photos there are 5 items and the add cell is at position 4. With 6 photos there
        // are 6 items and no add cell.
        if (data.size() < 6) {
            return data.size() + 1;
        }
        return data.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (data.size() < 6 && position == data.size()) {
            return R.layout.item_post_pic_add;
        } else {
            return R.layout.item_post_pic_photo;
        }
    }

    public interface OnPostChangeListener {
        void onItemClick(String picPath, int index);

        void onPicAdd();

        void ensureDelete(ViewHolder holder);

        void onDeletedUpdate(List<String> list);
    }
}
