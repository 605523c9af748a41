/*
 * RecyclerView adapter that shows one row per PrivacyPermissionBean, with the permission name, its
 * description and a status label. The status text and colour depend on whether the permission is
 * granted. onCreateViewHolder inflates a row, the holder's constructor binds its three views
 * through ButterKnife, and onBindViewHolder fills them. Row clicks go to an optional
 * MyItemClickListener, and this adapter always passes type 0.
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
import com.galrovo.qysh.bean.PrivacyPermissionBean;

import java.util.List;

//权限设置的
public class SettingPrivacyPermissionAdapter extends RecyclerView.Adapter<SettingPrivacyPermissionAdapter.SettingPrivacyPermissionHolder> {

    public Context context;
    /**
     * The list is kept by reference and getMyResults returns the same object, so changes made
     * through either become visible after a notify call; a null list makes getItemCount throw.
     */
    public List<PrivacyPermissionBean> listData;

    public SettingPrivacyPermissionAdapter(Context context, List<PrivacyPermissionBean> listData) {
        this.context = context;
        this.listData = listData;
    }

    @NonNull
    @Override
    public SettingPrivacyPermissionHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because the parent is passed only for layout params; RecyclerView
        // attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_privacy_permission_list_view, viewGroup, false);
        return new SettingPrivacyPermissionHolder(view);
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    //调用方法获取自身控价的整体数据
    public List<PrivacyPermissionBean> getMyResults() {
        return listData;
    }

    public class SettingPrivacyPermissionHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.name_tv)
        public TextView nameTv;
        @BindView(R.id.tip_tv)
        public TextView tipTv;
        @BindView(R.id.status_tv)
        public TextView statusTv;

        public SettingPrivacyPermissionHolder(@NonNull View itemView) {
            super(itemView);
            // Binding here, once per holder, fills nameTv, tipTv and statusTv before
            // onBindViewHolder ever reads them.
            ButterKnife.bind(this, itemView);
        }
    }


    //实现绑定
    @Override
    public void onBindViewHolder(@NonNull SettingPrivacyPermissionHolder settingPrivacyPermissionHolder, int i) {


        PrivacyPermissionBean bean = listData.get(i);
        settingPrivacyPermissionHolder.nameTv.setText(bean.getPermissionName());
        settingPrivacyPermissionHolder.tipTv.setText(bean.getPermissionDesc());
        // A granted permission shows "已开启" in color_999999; otherwise "去设置" is shown in
        // color_FF9114. Both branches set text and colour, so a recycled row never keeps the
        // previous row's state.
        if (bean.isHasPermission()){
            settingPrivacyPermissionHolder.statusTv.setText("已开启");
            settingPrivacyPermissionHolder.statusTv.setTextColor(context.getResources().getColor(R.color.color_999999));
        } else {
            settingPrivacyPermissionHolder.statusTv.setText("去设置");
            settingPrivacyPermissionHolder.statusTv.setTextColor(context.getResources().getColor(R.color.color_FF9114));
        }

        //实现接口的点击事件，
        settingPrivacyPermissionHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (myItemClickListener != null) {
                    myItemClickListener.onItemClick(v, bean, i, 0);

                }
            }
        });

    }


    // 自定义接口     自己对调用者的那里
    public interface MyItemClickListener {
        /**
         * Rows from this adapter always report type 0.
         */
        void onItemClick(View v, PrivacyPermissionBean bean, int position, int type);
    }

    // 声明自定义的接口
    public MyItemClickListener myItemClickListener;


    /**
     * The listener is checked at click time, so it can be set after binding; passing null silences
     * clicks.
     */
    public void setOnItemClick(MyItemClickListener myItemClickListener) {
        this.myItemClickListener = myItemClickListener;
    }
}
