/*
 * Lists five runtime permissions, each with a short purpose and whether it is currently granted.
 * initView builds the rows with granted set to false, and a tap on any row opens the app's system
 * settings page. onResume rechecks every row against the system and redraws, so the rows also
 * update when the user returns from that settings page.
 */
package com.galrovo.qysh.ui.activity.mine;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.galrovo.qysh.R;
import com.galrovo.qysh.adapter.SettingPrivacyPermissionAdapter;
import com.galrovo.qysh.base.BaseHeaderActivity;
import com.galrovo.qysh.bean.PrivacyPermissionBean;
import com.galrovo.qysh.ui.iView.mine.ISettingPrivacyPermissionView;
import com.galrovo.qysh.ui.presenter.mine.SettingPrivacyPermissionPresenter;
import com.galrovo.qysh.widget.HeaderView;

import java.util.ArrayList;

/**
 * 权限设置: shows whether each runtime permission the app asks for is granted; a row opens the
 * system settings page of the app.
 */
public class SettingPrivacyPermissionActivity extends BaseHeaderActivity<SettingPrivacyPermissionPresenter> implements ISettingPrivacyPermissionView {

    @BindView(R.id.header_view)
    public HeaderView headerView;
    @BindView(R.id.tip_tv)
    public TextView tipTv;
    @BindView(R.id.m_RecyclerView)
    public RecyclerView mRecyclerView;

    public SettingPrivacyPermissionPresenter presenter;
    public SettingPrivacyPermissionAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting_privacy_permission;
    }

    @Override
    public void initData() {
        presenter = new SettingPrivacyPermissionPresenter(this, this);
        presenter.init();
    }

    @Override
    public void initView() {
        tipTv.setText("为了向你提供更好的服务，我们会在使用相关功能时向你申请以下权限，你可以随时在系统设置中更改");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        ArrayList<PrivacyPermissionBean> list = new ArrayList<>();
        // Each row holds the permission name, a title and a purpose; the last argument is the
        // granted state, filled in by onResume.
        list.add(new PrivacyPermissionBean(Manifest.permission.CAMERA, "相机权限", "用于拍照上传作业、头像和动态", false));
        list.add(new PrivacyPermissionBean(Manifest.permission.RECORD_AUDIO, "麦克风权限", "用于朗读、背诵和跟读的录音评测", false));
        list.add(new PrivacyPermissionBean(Manifest.permission.WRITE_EXTERNAL_STORAGE, "存储权限", "用于保存和读取图片、音频及更新安装包", false));
        list.add(new PrivacyPermissionBean(Manifest.permission.ACCESS_FINE_LOCATION, "位置权限", "用于发布动态时获取所在位置", false));
        list.add(new PrivacyPermissionBean(Manifest.permission.READ_PHONE_STATE, "电话权限", "用于识别设备，保障账号安全", false));
        adapter = new SettingPrivacyPermissionAdapter(this, list);
        adapter.setOnItemClick(new SettingPrivacyPermissionAdapter.MyItemClickListener() {
            @Override
            public void onItemClick(View v, PrivacyPermissionBean bean, int position, int type) {
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                // The package URI selects this app's details page.
                intent.setData(Uri.fromParts("package", getPackageName(), null));
                startActivity(intent);
            }
        });
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skips the refresh if onResume runs before initView has built the adapter.
        if (adapter == null) return;
        // Each row checks its own permission, so a grant or revoke made in settings shows on
        // return.
        for (PrivacyPermissionBean bean : adapter.getMyResults()) {
            bean.setHasPermission(ContextCompat.checkSelfPermission(this, bean.getPermission()) == PackageManager.PERMISSION_GRANTED);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public HeaderView createHeaderView() {
        headerView.setLeftImageView(R.mipmap.ic_green_back);
        headerView.setTitleLabelText("权限设置");
        return headerView;
    }
}
