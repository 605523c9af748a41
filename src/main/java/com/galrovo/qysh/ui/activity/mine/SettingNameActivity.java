/*
 * Screen for editing the name, opened with the current name as an extra. It prefills the field and
 * keeps the save button enabled only while the trimmed name is non-empty. On save it hands the
 * trimmed name to SettingNamePresenter. A clear button empties the field, which the watcher turns
 * into a disabled save button.
 */
package com.galrovo.qysh.ui.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galrovo.qysh.R;
import com.galrovo.qysh.base.BaseHeaderActivity;
import com.galrovo.qysh.ui.iView.mine.ISettingNameView;
import com.galrovo.qysh.ui.presenter.mine.SettingNamePresenter;
import com.galrovo.qysh.utils.clickCheck.AntiShake;
import com.galrovo.qysh.widget.HeaderView;

public class SettingNameActivity extends BaseHeaderActivity<SettingNamePresenter>  implements
        ISettingNameView {
    @BindView(R.id.header_view)
    public HeaderView headerView;
    @BindView(R.id.name_et)
    public EditText nameEt;
    @BindView(R.id.save_tv)
    public TextView saveTv;

    /**
     * Intent extra key shared by the starter method and initView.
     */
    public static final String SETTING_NAME_DATA_NAME = "SETTING_NAME_DATA_NAME";
    public SettingNamePresenter presenter;


    /**
     * Puts the name under SETTING_NAME_DATA_NAME. A null name leaves the field untouched on
     * arrival, because initView skips null.
     */
    public static void startSettingNameActivity(Context context, String name) {
        Intent starter = new Intent(context, SettingNameActivity.class);
        starter.putExtra(SETTING_NAME_DATA_NAME, name);
        context.startActivity(starter);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_setting_name;
    }

    @Override
    public void initData() {
        presenter = new SettingNamePresenter(this,this);
        presenter.init();
    }

    @Override
    public void initView() {
        headerView.setLeftImageView(R.mipmap.ic_green_back);


        nameEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Besides the background and enabled state, the text colour also flips, between
                // the white and color_FFBDC2C7 resources.
                if (!TextUtils.isEmpty(nameEt.getText().toString().trim())) {
                    saveTv.setBackgroundResource(R.drawable.shape_ff1ad67e_r16_bg);
                    saveTv.setTextColor(getColor(R.color.white));
                    saveTv.setEnabled(true);
                } else {
                    saveTv.setBackgroundResource(R.drawable.shape_e3e7eb_r16_bg);
                    saveTv.setTextColor(getColor(R.color.color_FFBDC2C7));
                    saveTv.setEnabled(false);
                }
            }
        });
        // The prefill runs after the watcher is attached, so a non-blank name like "abc" enables
        // save at once and a blank one disables it. A missing extra leaves the layout's default
        // state.
        if (getIntent().getStringExtra(SETTING_NAME_DATA_NAME) != null) {
            nameEt.setText(getIntent().getStringExtra(SETTING_NAME_DATA_NAME));
        }
    }

    @Override
    public HeaderView createHeaderView() {
        return headerView;
    }


    @OnClick({R.id.delete_num_iv, R.id.save_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.delete_num_iv:
                // Clearing fires the watcher, which disables save.
                nameEt.setText("");
                break;
            case R.id.save_tv:
                // Only save is guarded by AntiShake, so clearing can repeat freely.
                if (AntiShake.check(view.getId())) {
                    return;
                }
                presenter.updateUserInfo(this,nameEt.getText().toString().trim());
                break;
        }
    }


}
