/*
 * Profile screen that fills its rows from the user object cached by UserManager and sends each row
 * tap to its own action. The avatar opens dress-up, the name row opens a name editor, and the
 * birthday row opens a date picker. The sex row opens a two-option dialog that sends the choice to
 * the presenter's updateUserInfo. Every activity result goes to the presenter's PhotoResult. Two
 * bus messages either repaint from the cache or ask the presenter for fresh user info, and
 * showUserInfo, the view callback, repaints from the cache.
 */
package com.galrovo.qysh.ui.activity.mine;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.galrovo.qysh.R;
import com.galrovo.qysh.base.BaseHeaderActivity;
import com.galrovo.qysh.bean.UserInfoBean;
import com.galrovo.qysh.dialog.ChoosePhotosDialog;
import com.galrovo.qysh.ui.iView.mine.IPersonalDataView;
import com.galrovo.qysh.ui.presenter.mine.PersonalDataPresenter;
import com.galrovo.qysh.utils.LoadImageUtils;
import com.galrovo.qysh.utils.TimeUtil;
import com.galrovo.qysh.utils.UserManager;
import com.galrovo.qysh.utils.clickCheck.AntiShake;
import com.galrovo.qysh.widget.HeaderView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Calendar;
import java.util.Date;

public class PersonalDataActivity extends BaseHeaderActivity<PersonalDataPresenter> implements IPersonalDataView, OnTimeSelectListener {

    @BindView(R.id.header_view)
    public HeaderView headerView;
    @BindView(R.id.avatar_iv)
    public CircleImageView avatarIv;
    @BindView(R.id.avatar_next_iv)
    public ImageView avatarNextIv;
    @BindView(R.id.avatar_layout)
    public RelativeLayout avatarLayout;
    @BindView(R.id.name_tv)
    public TextView nameTv;
    @BindView(R.id.name_layout)
    public LinearLayout nameLayout;
    @BindView(R.id.birthday_tv)
    public TextView birthdayTv;
    @BindView(R.id.birthday_layout)
    public RelativeLayout birthdayLayout;
    @BindView(R.id.sex_tv)
    public TextView sexTv;
    @BindView(R.id.sex_layout)
    public RelativeLayout sexLayout;
    @BindView(R.id.school_tv)
    public TextView schoolTv;
    @BindView(R.id.school_layout)
    public RelativeLayout schoolLayout;
    @BindView(R.id.grade_tv)
    public TextView gradeTv;
    @BindView(R.id.grade_layout)
    public RelativeLayout gradeLayout;
    @BindView(R.id.class_tv)
    public TextView classTv;
    @BindView(R.id.parents_layout)
    public RelativeLayout parentsLayout;

    /**
     * Created in initData. onActivityResult, onRxMessage and the sex dialog callbacks all depend
     * on it being set.
     */
    public PersonalDataPresenter presenter;
    /**
     * A new picker is built and stored here each time the birthday row is tapped.
     */
    public TimePickerView pvTime;

    /**
     * Returns the given activity's presenter; the dialog's anonymous listener uses it with
     * PersonalDataActivity.this.
     */
    public static PersonalDataPresenter getPresenter(PersonalDataActivity context) {
        return context.presenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ativity_personal_data;
    }

    @Override
    public void initData() {

        presenter = new PersonalDataPresenter(this, this);
        presenter.init();
    }

    @Override
    public void initView() {
        headerView.setLeftImageView(R.mipmap.ic_green_back);

        // Rows are filled at once from the cached user, without waiting for the presenter.
        showMineView();
    }

    @Override
    public HeaderView createHeaderView() {

        return headerView;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded whatever its request and result codes, together with this
        // activity; the presenter decides what to do with it.
        presenter.PhotoResult(requestCode, resultCode, data, this);
    }

    @Override
    public void onTimeSelect(Date date, View v) {
        // A null date is ignored. Otherwise the date is formatted by TimeUtil.DataToString and
        // only the birthday text view is updated.
        if (date != null) {
            birthdayTv.setText(TimeUtil.DataToString(date));
        }
    }

    @OnClick({R.id.avatar_iv, R.id.avatar_layout, R.id.name_layout, R.id.birthday_layout, R.id.sex_layout, R.id.school_layout, R.id.grade_layout, R.id.parents_layout})
    public void onViewClicked(View view) {
        // When AntiShake.check returns true for this view id, the click is dropped before any
        // action runs.
        if (AntiShake.check(view.getId())) {
            return;
        }
        switch (view.getId()) {
            // The avatar image and the whole avatar row both lead to DressUpActivity.
            case R.id.avatar_iv://换装
                navigateTo(DressUpActivity.class);
                break;
            case R.id.avatar_layout://换装
                navigateTo(DressUpActivity.class);
                break;
            case R.id.name_layout://修改名字
                // The name currently shown is passed as the editor's starting text.
                SettingNameActivity.startSettingNameActivity(this, nameTv.getText().toString());
                break;
            case R.id.birthday_layout://生日
                // Hides any open soft keyboard before showing the picker.
                closeKeyBord();
                timePicker();
                break;
            case R.id.sex_layout://性别
                closeKeyBord();
                selectSexDialog();
                break;
            // The school, grade and parents rows only hide the keyboard; they open nothing.
            case R.id.school_layout://学校
                closeKeyBord();
                break;
            case R.id.grade_layout://年级
                closeKeyBord();
                break;
            case R.id.parents_layout://家长
                closeKeyBord();
                break;
        }
    }

    @Override
    public void showUserInfo() {
        showMineView();
    }

    /**
     * 选择性别对话框
     */
    private void selectSexDialog() {
        // Reuses the photo-choice dialog for sex by relabelling its two buttons with the male and
        // female strings.
        ChoosePhotosDialog dialog = new ChoosePhotosDialog(this, this.getWindowManager());
        dialog.show();
        dialog.setContent(getString(R.string.male_text), getString(R.string.female_text));
        dialog.setClickListener(new ChoosePhotosDialog.ClickListenerInterface() {

            @Override
            public void doAlbum() {
                // The first button sends 0 and the second sends 1 as updateUserInfo's second
                // argument; both pass null first and 2 last.
                getPresenter(PersonalDataActivity.this).updateUserInfo(null, 0, 2);
            }

            @Override
            public void doCamera() {
                getPresenter(PersonalDataActivity.this).updateUserInfo(null, 1, 2);
            }
        });
    }


    /**
     * 展示我的个人信息
     */
    private void showMineView() {
        // Reads the cached user from the UserManager singleton on every call, so a repaint shows
        // whatever the cache holds at that moment.
        UserInfoBean data = UserManager.getIns().getUser();

        LoadImageUtils.loadHeadImage(data.getAvatar(), avatarIv);
        nameTv.setText(data.getName());//姓名

        // Only "1" and "0" change the sex text; any other value leaves the previous text in place.
        if (data.getSex().equals("1")) {//1为男，0为女
            sexTv.setText(getString(R.string.male_text));
        } else if (data.getSex().equals("0")) {
            sexTv.setText(getString(R.string.female_text));
        }

        schoolTv.setText(data.getSchoolName());
        gradeTv.setText(data.getGradeName());
        classTv.setText(data.getClassName());

    }

    private void timePicker() {
        Calendar calendar = Calendar.getInstance();
        // This activity is the select listener, so a confirmed date comes back through
        // onTimeSelect. The picker opens on today, and the range end is today, so no future date
        // can be chosen; the null start leaves the lower bound to the picker.
        pvTime = new TimePickerBuilder(this, this)
                .setTitleText("\u751f\u65e5")
                .setDate(calendar)
                .setTitleColor(this.getResources().getColor(R.color.color_333333))
                .setSubmitColor(this.getResources().getColor(R.color.color_FF9114))
                .setCancelColor(this.getResources().getColor(R.color.color_FF9114))
                .setRangDate(null, Calendar.getInstance())
                .build();
        pvTime.show();
    }

    @Override
    public void onRxMessage(String message) {
        super.onRxMessage(message);
        // "UPDATE_HOME_TOP_MSG" repaints from the cache right away. "SAVE_ATTIRE" asks the
        // presenter to fetch the user info again.
        switch (message) {
            case "UPDATE_HOME_TOP_MSG":
                showMineView();
                break;
            case "SAVE_ATTIRE":
                presenter.getUserInfo();
                break;
        }
    }
}
