/*
 * Shows a found class with its school, grade and class name, and a QR code of its code, and lets
 * the user bind to it or go back. BindClassActivity opens it after a scanned class is found and
 * passes phone, password and the class as Intent extras; the class travels as a Parcelable. Bind
 * uses the same check as the first screen: registration in CompleteInfoActivity when no user is
 * logged in, otherwise a presenter call with the class id.
 */
package com.galrovo.qysh.ui.activity.login;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galrovo.qysh.R;
import com.galrovo.qysh.base.BaseActivity;
import com.galrovo.qysh.bean.ClassInfoBean;
import com.galrovo.qysh.ui.iView.login.IBindClassDetailView;
import com.galrovo.qysh.ui.presenter.login.BindClassDetailPresenter;
import com.galrovo.qysh.utils.UserManager;
import com.yzq.zxinglibrary.encode.CodeCreator;

public class BindClassDetailActivity extends BaseActivity<BindClassDetailPresenter> implements IBindClassDetailView {
    @BindView(R.id.school_name_tv)
    public TextView schoolNameTv;
    @BindView(R.id.class_tv)
    public TextView classTv;
    @BindView(R.id.qr_code_iv)
    public ImageView qrCodeIv;

    public final static String BIND_CLASS_DETAIL_DATA_PHONE = "BIND_CLASS_DETAIL_DATA_PHONE";
    public final static String BIND_CLASS_DETAIL_DATA_PWD = "BIND_CLASS_DETAIL_DATA_PWD";
    public final static String BIND_CLASS_DETAIL_DATA_BEAN = "BIND_CLASS_DETAIL_DATA_BEAN";

    public BindClassDetailPresenter presenter;

    // 跳转
    public static void startBindClassDetailActivity(Context context, String phone, String password, ClassInfoBean classInfoBean){
        // initView reads the class back with getParcelableExtra, and a null class arrives there as
        // an empty bean.
        Intent intent = new Intent(context, BindClassDetailActivity.class);
        intent.putExtra(BIND_CLASS_DETAIL_DATA_PHONE,phone);
        intent.putExtra(BIND_CLASS_DETAIL_DATA_PWD,password);
        intent.putExtra(BIND_CLASS_DETAIL_DATA_BEAN,classInfoBean);
        context.startActivity(intent);
    }

    public String phone;
    public String password;
    /**
     * After initView this is never null, because a missing extra is replaced with an empty bean.
     */
    public ClassInfoBean classInfoBean = new ClassInfoBean();

    @Override
    public int getLayoutId() {
        return R.layout.activiy_bind_class_detail;
    }

    @Override
    public void initData() {
        // The bind click calls this presenter, so it must exist before the user can tap bind.
        presenter = new BindClassDetailPresenter(this,this);
        presenter.init();
    }

    @Override
    public void initView() {
        phone = getIntent().getStringExtra(BIND_CLASS_DETAIL_DATA_PHONE);
        password = getIntent().getStringExtra(BIND_CLASS_DETAIL_DATA_PWD);
        classInfoBean = getIntent().getParcelableExtra(BIND_CLASS_DETAIL_DATA_BEAN);
        // The fallback keeps the getters below from being called on null.
        classInfoBean = classInfoBean == null?new ClassInfoBean():classInfoBean;

        schoolNameTv.setText(classInfoBean.getSchoolName());
        // Grade and class name are joined with no separator before being formatted into the title.
        classTv.setText(getString(R.string.bind_class_detail_qrcode_title_text,classInfoBean.getGradeName()+classInfoBean.getName()));
        // Encodes the class code into a 240 by 240 bitmap that is shown as the QR image.
        Bitmap bitmap = CodeCreator.createQRCode(classInfoBean.getCode(),240,240);
        qrCodeIv.setImageBitmap(bitmap);
    }

    @OnClick({R.id.cancel_iv, R.id.bind_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancel_iv:
                // Cancel closes only this screen and goes back to BindClassActivity.
                finish();
                break;
            // With no logged-in user, registration continues in CompleteInfoActivity with this
            // class and true; otherwise the presenter binds using the class id.
            case R.id.bind_tv:
                // 判断自己是否已经注册
                if(UserManager.getIns().getUser() == null)
                    CompleteInfoActivity.startCompleteInfoActivity(this,phone,password,classInfoBean,true);
                else
                    presenter.bindingClass(this,classInfoBean.getId());
                break;
        }
    }

}
