/*
 * Shows record entries in a RecyclerView, each row with a round avatar, a name, a time and a
 * record text. onCreateViewHolder inflates the row layout, and the holder binds its views with
 * ButterKnife. onBindViewHolder copies the bean's values into those views and wires a row click to
 * the optional listener registered through setOnItemClick. The constructor keeps the given list by
 * reference, and getMyResults returns that same list.
 */
package com.galrovo.qysh.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galrovo.qysh.R;
import com.galrovo.qysh.bean.FlyingFlowersHomeRecordListBean;
import com.galrovo.qysh.utils.LoadImageUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class FeihualingRankListAdapter extends RecyclerView.Adapter<FeihualingRankListAdapter.FeihualingRankListHolder> {
    public Context context;
    public List<FlyingFlowersHomeRecordListBean> listData;
    public MyItemClickListener myItemClickListener;

    public FeihualingRankListAdapter(Context context, List<FlyingFlowersHomeRecordListBean> listData) {
        this.context = context;
        this.listData = listData;
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    public List<FlyingFlowersHomeRecordListBean> getMyResults() {
        return listData;
    }

    public void setOnItemClick(MyItemClickListener myItemClickListener) {
        this.myItemClickListener = myItemClickListener;
    }

    @NonNull
    @Override
    public FeihualingRankListHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_feihualing_rank_list_view, parent, false);
        return new FeihualingRankListHolder(view);
    }

    public interface MyItemClickListener {
        public void onItemClick(View view, FlyingFlowersHomeRecordListBean flyingFlowersHomeRecordListBean, int position);
    }

    public class FeihualingRankListHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.avatar_iv)
        public CircleImageView avatarIv;
        @BindView(R.id.name_tv)
        public TextView nameTv;
        @BindView(R.id.time_tv)
        public TextView timeTv;
        @BindView(R.id.content_tv)
        public TextView contentTv;

        public FeihualingRankListHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull FeihualingRankListHolder holder, int position) {
        final FlyingFlowersHomeRecordListBean flyingFlowersHomeRecordListBean = listData.get(position);
        // Loading is handed to LoadImageUtils.loadCircleImage with the adapter's context; the
        // bean's avatar value is passed on as is.
        LoadImageUtils.loadCircleImage(context, flyingFlowersHomeRecordListBean.getAvatar(), holder.avatarIv);
        // Every text view is set on each bind, so a recycled row never keeps the previous record's
        // values.
        holder.nameTv.setText(flyingFlowersHomeRecordListBean.getName());
        holder.timeTv.setText(flyingFlowersHomeRecordListBean.getTime());
        holder.contentTv.setText(flyingFlowersHomeRecordListBean.getRecord());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, the row still takes the click but nothing is reported;
                // position is the value captured at bind time.
                if (myItemClickListener != null) {
                    myItemClickListener.onItemClick(v, flyingFlowersHomeRecordListBean, position);
                }
            }
        });
    }
}
