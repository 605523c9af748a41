/*
 * Lets a user find a class by typing or scanning its class number, then register with it or bind
 * to it. Once the trimmed text reaches five characters the presenter searches, and
 * showSearchResult or showSearchFailed sets classInfoBean and turns the next button on or off.
 * showScanNum puts a code in the field and sets the scan flag, so a successful search then opens
 * BindClassDetailActivity by itself. Whether a user is logged in decides the button label, whether
 * the skip option shows, and whether next goes to CompleteInfoActivity or to
 * presenter.bindingClass.
 */
package com.galrovo.qysh.ui.activity.login;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.galrovo.qysh.R;
import com.galrovo.qysh.base.BaseHeaderActivity;
import com.galrovo.qysh.bean.ClassInfoBean;
import com.galrovo.qysh.ui.iView.login.IBindClassView;
import com.galrovo.qysh.ui.presenter.login.BindClassPresenter;
import com.galrovo.qysh.utils.UserManager;
import com.galrovo.qysh.widget.HeaderView;

/**
 * 绑定班级
 */
public class BindClassActivity extends BaseHeaderActivity<BindClassPresenter> implements IBindClassView {
    /**
     * These view fields are filled by BindClassActivity_ViewBinding from the layout and set back
     * to null by its unbind.
     */
    @BindView(R.id.header_view)
    public HeaderView headerView;
    @BindView(R.id.class_num_et)
    public EditText classNumEt;
    @BindView(R.id.delete_iv)
    public ImageView deleteIv;
    @BindView(R.id.class_result_tv)
    public TextView classResultTv;
    @BindView(R.id.next_tv)
    public TextView nextTv;
    @BindView(R.id.not_bind_tv)
    public TextView notBindTv;

    public BindClassPresenter presenter;

    /**
     * These are the extra keys under which startBindClassActivity stores phone and password and
     * initView reads them back.
     */
    public final static String BIND_CLASS_DATA_PHONE = "BIND_CLASS_DATA_PHONE";
    public final static String BIND_CLASS_DATA_PWD = "BIND_CLASS_DATA_PWD";
    // 跳转
    public static void startBindClassActivity(Context context, final String phone, String password){
        // Either argument may be null; initView then reads null back and forwards it unchanged to
        // the next screen.
        Intent intent = new Intent(context, BindClassActivity.class);
        intent.putExtra(BIND_CLASS_DATA_PHONE,phone);
        intent.putExtra(BIND_CLASS_DATA_PWD,password);
        context.startActivity(intent);
    }

    /**
     * Comes only from the launching Intent and is passed on as is to CompleteInfoActivity or
     * BindClassDetailActivity.
     */
    public String phone;
    public String password;
    public boolean straightBind = false;
    /**
     * Holds the last class found; every text change and every failed search replaces it with an
     * empty bean, so next does not act on an older class.
     */
    public ClassInfoBean classInfoBean = new ClassInfoBean();
    /**
     * Set true in showSearchResult and false in showSearchFailed.
     */
    public boolean classRight = false;
    /**
     * True only from a scan filling the field until the next search outcome or a text change that
     * is too short.
     */
    public boolean scan = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_bind_class;
    }

    @Override
    public void initData() {
        // The text watcher and the click handlers both call this presenter, so it must exist
        // before the first edit or click.
        presenter = new BindClassPresenter(this,this);
        presenter.init();
    }

    @Override
    public void initView() {
        headerView.setLeftImageView(R.mipmap.ic_green_back);
        // Both values are null if the activity was started without these extras.
        phone = getIntent().getStringExtra(BIND_CLASS_DATA_PHONE);
        password = getIntent().getStringExtra(BIND_CLASS_DATA_PWD);
        // 下一步按钮的文字（已登录时显示确定）
        nextTv.setText(getString(UserManager.getIns().getUser()==null? R.string.next_text:R.string.confirm_text));
        // 现在不绑定（未登录时才显示）
        notBindTv.setVisibility(UserManager.getIns().getUser()==null? View.VISIBLE:View.GONE);

        // Each edit checks the field again, so typing, deleting and setText from a scan all go
        // through afterTextChanged.
        classNumEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A trimmed length of at least five starts a search, e.g. " 12345 " searches
                // "12345" while "1234" only resets. Next is disabled first and stays off until
                // showSearchResult enables it.
                if(!TextUtils.isEmpty(classNumEt.getText().toString().trim()) && classNumEt.getText().toString().trim().length()>=5) {
                    deleteIv.setVisibility(View.VISIBLE);
                    classInfoBean = new ClassInfoBean();
                    nextTv.setBackgroundResource(R.drawable.shape_ffd5dade_r16_bg);
                    nextTv.setEnabled(false);
                    // 搜索班级
                    presenter.searchClass(classNumEt.getText().toString().trim());
                }else{
                    // 班级信息
                    classInfoBean = new ClassInfoBean();
                    deleteIv.setVisibility(View.GONE);
                    // A field that is too short cancels a pending scan, so a later typed number
                    // will not open the detail screen by itself.
                    scan = false;
                    classResultTv.setText("");
                    nextTv.setBackgroundResource(R.drawable.shape_ffd5dade_r16_bg);
                    nextTv.setEnabled(false);
                }
            }
        });
    }

    @Override
    public HeaderView createHeaderView() {
        return headerView;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result goes to the presenter together with this activity, after the base
        // class has handled it.
        presenter.activityResult(requestCode, resultCode, data, this);
    }

    @OnClick({R.id.delete_iv, R.id.next_tv, R.id.not_bind_tv, R.id.scan_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.delete_iv:
                // Emptying the text fires the watcher, which hides this icon, clears the result
                // and disables next.
                classNumEt.setText("");
                break;
            // With no logged-in user, registration continues in CompleteInfoActivity with the
            // found class and true; otherwise the presenter binds using the class id.
            case R.id.next_tv:
                // 判断自己是否已经注册
                if(UserManager.getIns().getUser() == null)
                    CompleteInfoActivity.startCompleteInfoActivity(this,phone,password,classInfoBean,true);
                else
                    presenter.bindingClass(this,classInfoBean.getId());
                break;
            case R.id.not_bind_tv:
                // Skip continues registration with a null class and false.
                CompleteInfoActivity.startCompleteInfoActivity(this, phone, password, null,false);
                break;
            case R.id.scan_tv:
                presenter.toScan(this);
                break;
        }
    }

    @Override
    public void showScanNum(String code) {
        // The flag must be set before setText, because setText runs the watcher at once; a code
        // shorter than five characters makes the watcher clear the flag again.
        scan = true;
        // A null code becomes empty, which clears the field the same way the delete icon does.
        if(code == null)
            code = "";
        classNumEt.setText(code);
    }

    @Override
    public void showSearchFailed(String msg) {
        // A null message clears the result text instead of showing anything.
        if(msg == null)
            msg = "";
        classResultTv.setText(msg);

        // Resets everything a success would have set, so next stays disabled and a scan will not
        // open the detail screen.
        classRight = false;
        scan = false;
        classInfoBean = new ClassInfoBean();
        nextTv.setBackgroundResource(R.drawable.shape_ffd5dade_r16_bg);
        nextTv.setEnabled(false);
    }

    @Override
    public void showSearchResult(ClassInfoBean classInfoBean) {
        classRight = true;
        // This bean's id is what next binds, and the same bean goes to the detail screen.
        this.classInfoBean = classInfoBean;
        // Grade and class name are joined with no separator, e.g. "Grade 3" and "Class 2" give
        // "Grade 3Class 2", and then formatted into the result text with school and session.
        classResultTv.setText(getString(R.string.bind_class_result_text,classInfoBean.getSchoolName(),
                classInfoBean.getGradeName()+classInfoBean.getName(),
                classInfoBean.getSession()));
        nextTv.setBackgroundResource(R.drawable.shape_ff1ad67e_r16_bg);
        nextTv.setEnabled(true);

        // After a scan, a successful search opens the detail screen once, and the flag is cleared
        // so a later manual search does not open it again.
        if(scan){
            BindClassDetailActivity.startBindClassDetailActivity(this, phone, password, classInfoBean);
            scan = false;
        }

    }

}
