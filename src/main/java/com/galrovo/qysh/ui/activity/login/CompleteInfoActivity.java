/*
 * Lets a newly registering user fill in a name, a sex and, in one mode, a grade before the account
 * is created. The launching screen passes phone, password, a ClassInfoBean and the hideClassBind
 * flag as extras through startCompleteInfoActivity, and initView reads them to show either the
 * prefilled class text or the tappable grade field. Grade choices arrive through
 * getStudentGrade(List) into mData; the grade dialog reads mData and writes the chosen grade into
 * classInfoBean and currentGradePos. The name watcher and the dialog callback keep submitTv
 * enabled only while the required inputs are present, and submitting hands everything to
 * CompleteInfoPresenter.register.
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

import butterknife.BindView;
import butterknife.OnClick;

import com.galrovo.qysh.R;
import com.galrovo.qysh.base.BaseHeaderActivity;
import com.galrovo.qysh.bean.ClassInfoBean;
import com.galrovo.qysh.bean.GradeSelectBean;
import com.galrovo.qysh.dialog.GradeSelectDialog;
import com.galrovo.qysh.ui.iView.login.ICompleteInfoView;
import com.galrovo.qysh.ui.presenter.login.CompleteInfoPresenter;
import com.galrovo.qysh.utils.clickCheck.AntiShake;
import com.galrovo.qysh.widget.HeaderView;

import java.util.ArrayList;
import java.util.List;

/**
 *@description 补充个人信息界面
 */
public class CompleteInfoActivity extends BaseHeaderActivity<CompleteInfoPresenter> implements ICompleteInfoView {
    /**
     * Intent extra keys: startCompleteInfoActivity writes them and initView reads them back, so
     * both sides must use these same constants.
     */
    public static final String COMPLETE_INFO_DATA_CLASS_BIND_HIDE = "COMPLETE_INFO_DATA_CLASS_BIND_HIDE";
    public static final String COMPLETE_INFO_DATA_BEAN = "COMPLETE_INFO_DATA_BEAN";
    public static final String COMPLETE_INFO_DATA_PHONE = "COMPLETE_INFO_DATA_PHONE";
    public static final String COMPLETE_INFO_DATA_PWD = "COMPLETE_INFO_DATA_PWD";
    @BindView(R.id.boy_iv)
    public ImageView boyIv;

    @BindView(R.id.class_tv)
    public TextView classTv;
    /**
     * Holds the class and grade that register sends. initView replaces it with the extra, or with
     * a fresh bean when the extra is absent, and the grade dialog callback overwrites its grade id
     * and name.
     */
    public ClassInfoBean classInfoBean = new ClassInfoBean();
    @BindView(R.id.girl_iv)
    public ImageView girlIv;
    public GradeSelectDialog gradeSelectDialog;
    @BindView(R.id.grade_title_tv)
    public TextView gradeTitleTv;
    @BindView(R.id.grade_tv)
    public TextView gradeTv;
    @BindView(R.id.header_view)
    public HeaderView headerView;
    @BindView(R.id.name_et)
    public EditText nameEt;
    public CompleteInfoPresenter presenter;
    @BindView(R.id.submit_tv)
    public TextView submitTv;
    /**
     * True shows the prefilled class line and hides the grade picker, and false does the reverse.
     * initView falls back to true when the extra is missing.
     */
    public boolean hideClassBind = true;
    public String phone;
    public String password;
    /**
     * Grade options shown by the dialog. getStudentGrade(List) swaps its contents in place, so the
     * same list object is handed to each new dialog.
     */
    public List<GradeSelectBean> mData = new ArrayList<>();
    /**
     * 1 for boy and 0 for girl, passed straight to register. It starts at 1 to match the boy icon
     * that initView marks selected.
     */
    public int sex = 1;
    /**
     * Index of the chosen grade in mData, or -1 while none is chosen. In grade mode -1 keeps
     * submit disabled, and the value is also passed to the dialog as the current selection.
     */
    public int currentGradePos = -1;

    public static void startCompleteInfoActivity(Context context, String phone, String password, ClassInfoBean classInfoBean, boolean hideClassBind) {
        Intent intent = new Intent(context, CompleteInfoActivity.class);
        intent.putExtra(COMPLETE_INFO_DATA_CLASS_BIND_HIDE, hideClassBind);
        intent.putExtra(COMPLETE_INFO_DATA_PHONE, phone);
        intent.putExtra(COMPLETE_INFO_DATA_PWD, password);
        intent.putExtra(COMPLETE_INFO_DATA_BEAN, classInfoBean);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_complete_info;
    }

    @Override
    public void initData() {
        // initView calls this.presenter.getStudentGrade(), so this presenter must exist before
        // initView runs.
        CompleteInfoPresenter completeInfoPresenter = new CompleteInfoPresenter(this, this);
        this.presenter = completeInfoPresenter;
        completeInfoPresenter.init();
    }

    @Override
    public void getStudentGrade(List<GradeSelectBean> list) {
        // Clearing before adding replaces any earlier grade list instead of appending duplicates
        // to it.
        this.mData.clear();
        this.mData.addAll(list);
    }

    @Override
    public void initView() {
        this.headerView.setLeftImageView(R.mipmap.ic_green_back);
        this.boyIv.setSelected(true);
        boolean booleanExtra = getIntent().getBooleanExtra(COMPLETE_INFO_DATA_CLASS_BIND_HIDE, true);
        this.hideClassBind = booleanExtra;
        // 0 and 8 are View.VISIBLE and View.GONE. With hideClassBind true the grade title and
        // grade picker are gone and classTv is visible; with false it is the other way round.
        this.gradeTitleTv.setVisibility(booleanExtra ? 8 : 0);
        this.classTv.setVisibility(this.hideClassBind ? 0 : 8);
        this.gradeTv.setVisibility(this.hideClassBind ? 8 : 0);
        this.phone = getIntent().getStringExtra(COMPLETE_INFO_DATA_PHONE);
        this.password = getIntent().getStringExtra(COMPLETE_INFO_DATA_PWD);
        this.classInfoBean = (ClassInfoBean) getIntent().getParcelableExtra(COMPLETE_INFO_DATA_BEAN);
        ClassInfoBean classInfoBean = this.classInfoBean;
        // Without the extra, a blank bean is used so the getters below and the later register call
        // have an object to read.
        if (classInfoBean == null) {
            classInfoBean = new ClassInfoBean();
        }
        this.classInfoBean = classInfoBean;
        // The first format argument joins grade name and class name with no separator, and the
        // second is the session.
        this.classTv.setText(getString(R.string.complete_info_grade_class_text, new Object[]{this.classInfoBean.getGradeName() + this.classInfoBean.getName(), this.classInfoBean.getSession()}));
        this.nameEt.addTextChangedListener(new TextWatcher() {
            @Override // android.text.TextWatcher
            public void afterTextChanged(Editable editable) {
                // With a name present, class mode (gradeTv not visible) enables submit at once,
                // while grade mode also needs currentGradePos != -1. With the name empty or only
                // spaces, submit turns grey and disabled in either mode.
                if (!TextUtils.isEmpty(CompleteInfoActivity.this.nameEt.getText().toString().trim())) {
                    if (CompleteInfoActivity.this.gradeTv.getVisibility() != 0) {
                        CompleteInfoActivity.this.submitTv.setBackgroundResource(R.drawable.shape_ff1ad67e_r16_bg);
                        CompleteInfoActivity.this.submitTv.setEnabled(true);
                        return;
                    }
                    CompleteInfoActivity.this.submitTv.setEnabled(CompleteInfoActivity.this.currentGradePos != -1);
                    CompleteInfoActivity completeInfoActivity = CompleteInfoActivity.this;
                    completeInfoActivity.submitTv.setBackgroundResource(completeInfoActivity.currentGradePos != -1 ? R.drawable.shape_ff1ad67e_r16_bg : R.drawable.shape_ffd5dade_r16_bg);
                    return;
                }
                CompleteInfoActivity.this.submitTv.setBackgroundResource(R.drawable.shape_ffd5dade_r16_bg);
                CompleteInfoActivity.this.submitTv.setEnabled(false);
            }

            @Override // android.text.TextWatcher
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override // android.text.TextWatcher
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }
        });
        // Requests the grade list; mData stays empty until getStudentGrade(List) fills it.
        this.presenter.getStudentGrade();
    }

    @Override
    public HeaderView createHeaderView() {
        return this.headerView;
    }

    @OnClick({R.id.boy_iv, R.id.girl_iv, R.id.grade_tv, R.id.submit_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Boy and girl act as a two-way toggle: each click sets sex and selects one icon while
            // deselecting the other.
            case R.id.boy_iv /* 2131296466 */:
                this.sex = 1;
                this.boyIv.setSelected(true);
                this.girlIv.setSelected(false);
                return;
            case R.id.girl_iv /* 2131296806 */:
                this.sex = 0;
                this.girlIv.setSelected(true);
                this.boyIv.setSelected(false);
                return;
            case R.id.grade_tv /* 2131296813 */:
                // The picker opens when AntiShake.check returns false for this id or when grades
                // are already loaded in mData; in any other case the click is ignored.
                if (!AntiShake.check(view.getId()) || this.mData.size() > 0) {
                    // Hides the keyboard so it does not cover the dialog. Any dialog still held is
                    // dismissed before a new one replaces it, so at most one is referenced.
                    closeKeyBord();
                    GradeSelectDialog gradeSelectDialog = this.gradeSelectDialog;
                    if (gradeSelectDialog != null) {
                        gradeSelectDialog.dismiss();
                    }
                    GradeSelectDialog gradeSelectDialog2 = new GradeSelectDialog();
                    this.gradeSelectDialog = gradeSelectDialog2;
                    gradeSelectDialog2.setOnGradeSelectListener(new GradeSelectDialog.OnGradeSelectListener() {
                        @Override
                        public void onGradeSelect(GradeSelectBean gradeSelectBean, int i) {
                            // Stores the picked grade in classInfoBean so register sends its id,
                            // then re-evaluates submit with the same name-and-grade rule the name
                            // watcher uses.
                            CompleteInfoActivity.this.classInfoBean.setGradeId(gradeSelectBean.getId());
                            CompleteInfoActivity.this.classInfoBean.setGradeName(gradeSelectBean.getGradeName());
                            CompleteInfoActivity.this.gradeTv.setText(gradeSelectBean.getGradeName());
                            CompleteInfoActivity.this.currentGradePos = i;
                            CompleteInfoActivity.this.submitTv.setEnabled(CompleteInfoActivity.this.currentGradePos != -1 && !CompleteInfoActivity.this.nameEt.getText().toString().trim().isEmpty());
                            CompleteInfoActivity completeInfoActivity = CompleteInfoActivity.this;
                            completeInfoActivity.submitTv.setBackgroundResource(completeInfoActivity.currentGradePos != -1 && !CompleteInfoActivity.this.nameEt.getText().toString().trim().isEmpty() ? R.drawable.shape_ff1ad67e_r16_bg : R.drawable.shape_ffd5dade_r16_bg);
                        }
                    });
                    this.gradeSelectDialog.showThis(getSupportFragmentManager(), GradeSelectDialog.class.getSimpleName(), this.mData, this.currentGradePos);
                    return;
                }
                return;
            case R.id.submit_tv /* 2131297643 */:
                // The name is trimmed here as in the watchers. gradeId is the one the picker set
                // in grade mode, or whatever the passed-in bean carried in class mode.
                this.presenter.register(this, this.phone, this.password, this.classInfoBean.getGradeId(), this.classInfoBean.getId(), this.nameEt.getText().toString().trim(), this.sex);
                return;
            default:
                return;
        }
    }
}
