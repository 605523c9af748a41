/*
 * Shows a list of achievements, each row loading a medal image and name from its
 * AchievementListBean. Rows are created from item_achievement_center_list_view, and ButterKnife
 * fills the holder's view fields from its binding class. A row tap is forwarded to the optional
 * MyItemClickListener with the bean, its position and a type of 0.
 */
package com.galrovo.qysh.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galrovo.qysh.R;
import com.galrovo.qysh.bean.AchievementListBean;
import com.galrovo.qysh.utils.LoadImageUtils;

import java.util.List;

public class AchievementCenterAdapter extends RecyclerView.Adapter<AchievementCenterAdapter.AchievementCenterHolder> {
    public Context context;
    public List<AchievementListBean> listData;
    /**
     * Null until setOnItemClick is called; until then row taps do nothing.
     */
    public MyItemClickListener myItemClickListener;

    public AchievementCenterAdapter(Context context, List<AchievementListBean> listData) {
        this.context = context;
        this.listData = listData;
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }


    /**
     * Returns the adapter's own list field, so changes made through it change what the adapter
     * shows once it is notified.
     */
    public List<AchievementListBean> getMyResults() {
        return listData;
    }

    public void setOnItemClick(MyItemClickListener onItemClick) {
        this.myItemClickListener = onItemClick;
    }

    public interface MyItemClickListener {
        void onItemClick(View view, AchievementListBean bean, int position, int type);

    }

    @NonNull
    @Override
    public AchievementCenterHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_achievement_center_list_view, parent, false);
        AchievementCenterHolder holder = new AchievementCenterHolder(inflate);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull AchievementCenterHolder holder, int position) {
        AchievementListBean bean = listData.get(position);
        LoadImageUtils.loadImage(context, bean.getImage(), holder.medalIv);
        holder.medalNameTv.setText(bean.getName());

        // A new listener is set on every bind so that the tap reports this bind's bean and
        // position, not a recycled row's earlier data.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (myItemClickListener != null) {
                    // The type argument is always 0 here; position is the value captured when the
                    // row was bound.
                    myItemClickListener.onItemClick(v, bean, position, 0);
                }
            }
        });
    }


    public class AchievementCenterHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.medal_iv)
        public ImageView medalIv;
        @BindView(R.id.medal_name_tv)
        public TextView medalNameTv;

        public AchievementCenterHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the @BindView fields below, so medalIv and medalNameTv can be used as soon as
            // the constructor returns.
            ButterKnife.bind(this, itemView);
        }
    }
}
