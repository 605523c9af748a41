/*
 * Shows a grid of image paths with an optional trailing "add" slot, for picking and removing
 * images up to a limit. When usertype is 2 the grid is view-only: there is no add slot and no
 * delete icons. Otherwise an add slot is appended while fewer than size images are held. Every tap
 * goes to MyItemClickListener with a type code: 1 for delete, 2 for tapping an image and 3 for the
 * add slot. Tapping the add slot also starts CommonUtils.chooseImages for the remaining count.
 */
package com.galrovo.qysh.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galrovo.qysh.R;
import com.galrovo.qysh.utils.CommonUtils;
import com.galrovo.qysh.utils.LoadImageUtils;
import com.galrovo.qysh.widget.SquaredMLImageView;

import java.util.List;

public class AddImageAdapter extends RecyclerView.Adapter<AddImageAdapter.AddImageHolder> {
    public Activity context;
    public List<String> filePaths;
    /**
     * Maximum number of images; it decides whether the add slot appears and how many more may be
     * chosen.
     */
    public int size;
    /**
     * A value of 2 selects the view-only mode; any other value allows adding and deleting.
     */
    public int usertype;
    /**
     * Chooses the add-slot icon: 0 and 1 each select an icon, and other values set none.
     */
    public int addType;
    public MyItemClickListener myItemClickListener;

    public AddImageAdapter(Activity context, List<String> filePaths, int usertype, int size, int addType) {
        this.context = context;
        this.filePaths = filePaths;
        this.usertype = usertype;
        this.size = size;
        this.addType = addType;
    }

    @Override
    public int getItemCount() {
        // With size 9, three paths give 4 items (3 images plus the add slot) and nine paths give 9
        // items; with usertype 2, three paths give exactly 3.
        return usertype == 2 ? filePaths.size() : (filePaths.size() > size - 1 ? filePaths.size() : filePaths.size() + 1);
    }

    public List<String> getMyResults() {
        return filePaths;
    }

    public void setOnItemClick(MyItemClickListener onItemClick) {
        this.myItemClickListener = onItemClick;
    }

    public interface MyItemClickListener {
        void onItemClick(View view, int position, int type);

    }

    @NonNull
    @Override
    public AddImageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_add_image_view, parent, false);
        AddImageHolder holder = new AddImageHolder(inflate);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull AddImageHolder holder, int position) {
        // View-only rows hide the delete icon and report only type 2 image taps.
        if (usertype == 2) {
            holder.deleteIv.setVisibility(View.GONE);
            LoadImageUtils.loadCenterCropImage(context, filePaths.get(position), holder.addImageIv,R.mipmap.default_image);
            holder.addImageIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (myItemClickListener != null)
                        myItemClickListener.onItemClick(v, position, 2);
                }
            });
        } else {
            // The only position equal to filePaths.size() is the extra slot from getItemCount, so
            // this branch draws the add button.
            if (position == filePaths.size()) {
                holder.deleteIv.setVisibility(View.GONE);
                if (addType == 0) {
                    holder.addImageIv.setImageResource(R.mipmap.ic_add_image);
                } else if (addType == 1) {
                    holder.addImageIv.setImageResource(R.mipmap.ic_add_6_image);
                }
                holder.addImageIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Asks for only the remaining count, for example size 9 with 3 held
                        // requests 6; the listener is then told with type 3.
                        CommonUtils.chooseImages(context, context, size - filePaths.size());
                        if (myItemClickListener != null)
                            myItemClickListener.onItemClick(v, position, 3);
                    }
                });

            } else {
                // An existing image row shows its delete icon, which reports type 1, while a tap
                // on the image itself reports type 2.
                holder.deleteIv.setVisibility(View.VISIBLE);
                LoadImageUtils.loadCenterCropImage(context, filePaths.get(position), holder.addImageIv,R.mipmap.default_image);
                holder.deleteIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (myItemClickListener != null)
                            myItemClickListener.onItemClick(v, position, 1);
                    }
                });
                holder.addImageIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (myItemClickListener != null)
                            myItemClickListener.onItemClick(v, position, 2);
                    }
                });
            }
        }


    }


    public class AddImageHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.add_image_iv)
        public SquaredMLImageView addImageIv;
        @BindView(R.id.delete_iv)
        public ImageView deleteIv;

        public AddImageHolder(View itemView) {
            super(itemView);
            // Fills addImageIv and deleteIv from itemView, so onBindViewHolder can use them
            // without looking up views.
            ButterKnife.bind(this, itemView);
        }
    }
}
