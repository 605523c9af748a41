/*
 * Shows the signed-in user's profile page: avatar, name, class binding, counts, achievement badge,
 * accumulation cards and a set of shortcuts to other screens. initData creates the MinePresenter
 * and calls init. initView needs that presenter: it sets up the card list and asks the presenter
 * for user and share data. The presenter answers through the IMineView callbacks, which redraw
 * views or cache servicePhone and shareAppBean. onViewClicked later reads those cached values and
 * the user held by UserManager to choose where each tap goes. Rx messages can re-trigger the
 * user-info and semester requests at any time.
 */
package com.galrovo.qysh.ui.fragment.mine;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.gavinliu.android.lib.shapedimageview.ShapedImageView;

import com.galrovo.qysh.R;
import com.galrovo.qysh.adapter.MineAccumulateCardAdapter;
import com.galrovo.qysh.base.BaseFragment;
import com.galrovo.qysh.bean.AccumulationCardBean;
import com.galrovo.qysh.bean.AllAchievementBean;
import com.galrovo.qysh.bean.PrivacyPolicyBean;
import com.galrovo.qysh.bean.ShareAppBean;
import com.galrovo.qysh.bean.UserInfoBean;
import com.galrovo.qysh.dialog.ServiceDialog;
import com.galrovo.qysh.dialog.ShareDialog;
import com.galrovo.qysh.ui.activity.WebActivity;
import com.galrovo.qysh.ui.activity.login.BindClassActivity;
import com.galrovo.qysh.ui.activity.login.LoginActivity;
import com.galrovo.qysh.ui.activity.messages.MessageCenterActivity;
import com.galrovo.qysh.ui.activity.mine.AchievementCenterActivity;
import com.galrovo.qysh.ui.activity.mine.DeliveryAddressListActivity;
import com.galrovo.qysh.ui.activity.mine.DressUpActivity;
import com.galrovo.qysh.ui.activity.mine.GrowthTrackActivity;
import com.galrovo.qysh.ui.activity.mine.MineAttentionActivity;
import com.galrovo.qysh.ui.activity.mine.MineDynamicActivity;
import com.galrovo.qysh.ui.activity.mine.PersonalDataActivity;
import com.galrovo.qysh.ui.activity.mine.PersonalHomepageActivity;
import com.galrovo.qysh.ui.activity.mine.QuestionnaireSurveyActivity;
import com.galrovo.qysh.ui.activity.mine.SettingActivity;
import com.galrovo.qysh.ui.iView.mine.IMineView;
import com.galrovo.qysh.ui.presenter.mine.MinePresenter;
import com.galrovo.qysh.utils.LoadImageUtils;
import com.galrovo.qysh.utils.MyActivityManager;
import com.galrovo.qysh.utils.UserManager;
import com.galrovo.qysh.utils.clickCheck.AntiShake;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class MineFragment extends BaseFragment<MinePresenter> implements IMineView {

    public static final String MINE_CHECK_HAS_NEW_MESSAGES = "MINE_CHECK_HAS_NEW_MESSAGES";

    @BindView(R.id.mImageView)
    public ShapedImageView mImageView;
    @BindView(R.id.name_tv)
    public TextView nameTv;
    @BindView(R.id.bind_class_tv)
    public TextView bindClassTv;
    @BindView(R.id.my_class_layout)
    public LinearLayout myClassLayout;
    @BindView(R.id.mine_tools_layout)
    public LinearLayout mineToolsLayout;
    @BindView(R.id.mine_data_layout)
    public LinearLayout mineDataLayout;
    @BindView(R.id.mine_achievement_layout)
    public LinearLayout mineAchievementLayout;
    @BindView(R.id.achievement_value_tv)
    public TextView achievementValueTv;
    @BindView(R.id.badge_iv)
    public ImageView badgeIv;
    @BindView(R.id.accumulate_card_layout)
    public LinearLayout accumulateCardLayout;
    @BindView(R.id.m_RecyclerView)
    public RecyclerView mRecyclerView;
    /**
     * Not bound by ButterKnife; initView creates it over an empty list, and
     * showAccumulationCardList later refills that list in place.
     */
    public MineAccumulateCardAdapter mineAccumulateCardAdapter;
    @BindView(R.id.jelly_bean_tv)
    public TextView jellyBeanTv;
    @BindView(R.id.dynamic_state_tv)
    public TextView dynamicStateTv;
    @BindView(R.id.attention_tv)
    public TextView attentionTv;
    @BindView(R.id.fans_tv)
    public TextView fansTv;
    @BindView(R.id.message_unread_v)
    public View messageUnreadView;
    @BindView(R.id.self_next_iv)
    public ImageView selfNextIv;
    @BindView(R.id.questionnaire_survey_layout)
    public LinearLayout questionnaireSurveyLayout;

    /**
     * Kept so a dialog that is still showing can be dismissed before a new one replaces it on the
     * next share tap.
     */
    public ShareDialog shareDialog;
    /**
     * Starts empty and is only filled by getService; while it stays empty the service tap does
     * nothing.
     */
    public String servicePhone = "";
    /**
     * Null until showShareAppInfo delivers data, and the share tap is ignored while it is null.
     */
    public ShareAppBean shareAppBean;
    /**
     * Created in initData; initView, onRxMessage and the click handler all call into it, so it
     * must exist before any of them runs.
     */
    public MinePresenter presenter;
    public ServiceDialog serviceDialog;

    /**
     * Attaches an empty Bundle, so the fragment carries no arguments.
     */
    public static MineFragment newInstance() {
        Bundle bundle = new Bundle();
        MineFragment myFragment = new MineFragment();
        myFragment.setArguments(bundle);
        return myFragment;
    }

    /**
     * Redraws the header and counters from the user cached in UserManager rather than from a fresh
     * response. A non-empty class name selects the plain-label style; an empty one makes the class
     * line a tappable bind prompt.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    private void setInfo() {
        UserInfoBean user = UserManager.getIns().getUser();
        LoadImageUtils.loadHeadImage(user.getAvatar(), mImageView);
        nameTv.setText(user.getName());
        if (!TextUtils.isEmpty(user.getClassName())) {
            bindClassTv.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            // DensityUtil converts the dp values to pixels for the current screen, so the spacing
            // keeps the same physical size on any display.
            bindClassTv.setPadding(0, DensityUtil.dp2px(3), 0, DensityUtil.dp2px(4));
            bindClassTv.setBackgroundResource(R.color.transparent);
            bindClassTv.setTextColor(getContext().getColor(R.color.color_9899A1));
            // With an empty school name, grade and class are joined with no separator, e.g. "Grade
            // 3" and "Class 2" give "Grade 3Class 2". Otherwise mine_class_hint_text is formatted
            // with the school name and that same joined string.
            bindClassTv.setText(user.getSchoolName().isEmpty() ?
                    user.getGradeName() + user.getClassName()
                    : getString(R.string.mine_class_hint_text,
                    user.getSchoolName(),
                    user.getGradeName() + user.getClassName()));

            myClassLayout.setVisibility(View.GONE);
            mineToolsLayout.setVisibility(View.VISIBLE);
            mineDataLayout.setVisibility(View.VISIBLE);
            mineAchievementLayout.setVisibility(View.VISIBLE);
            accumulateCardLayout.setVisibility(View.VISIBLE);
            selfNextIv.setVisibility(View.VISIBLE);
        } else {
            // Puts the bind icon on the right, with a 2 dp gap and padding of 8, 3, 4 and 4 dp, so
            // the label looks like a button.
            bindClassTv.setCompoundDrawablesWithIntrinsicBounds(null, null, getContext().getDrawable(R.mipmap.mine_bind_class), null);
            bindClassTv.setCompoundDrawablePadding(DensityUtil.dp2px(2));
            bindClassTv.setPadding(DensityUtil.dp2px(8), DensityUtil.dp2px(3), DensityUtil.dp2px(4), DensityUtil.dp2px(4));
            bindClassTv.setBackgroundResource(R.drawable.shape_ff1ad67e_r30_bg);
            bindClassTv.setTextColor(getContext().getColor(R.color.white));
            bindClassTv.setText(getContext().getString(R.string.mine_bind_class_text));

            myClassLayout.setVisibility(View.GONE);
            mineToolsLayout.setVisibility(View.VISIBLE);
            mineDataLayout.setVisibility(View.VISIBLE);
            mineAchievementLayout.setVisibility(View.VISIBLE);
            accumulateCardLayout.setVisibility(View.VISIBLE);
            selfNextIv.setVisibility(View.VISIBLE);
        }
        jellyBeanTv.setText(user.getBeans());
        // Appending an empty string turns each count into text; if these getters return int,
        // passing the value to setText directly would select the overload that reads it as a
        // string resource id.
        dynamicStateTv.setText(user.getDynamicCount() + "");
        attentionTv.setText(user.getFollowCount() + "");
        fansTv.setText(user.getFansCount() + "");
    }

    /**
     * The base class handles the message first. REFRESH_MINE re-requests user info.
     * SUBMIT_SEMESTER_EXERCISES asks whether a semester questionnaire exists for the user's grade
     * and volume, and the answer arrives in showExistSemester. Any other message gets no extra
     * handling here.
     */
    @Override
    public void onRxMessage(String message) {
        super.onRxMessage(message);
        switch (message) {
            case "REFRESH_MINE":
                refreshUserInfo();
                break;
            case "SUBMIT_SEMESTER_EXERCISES":
                presenter.existSemester(UserManager.getIns().getUser().getGradeId(),
                        UserManager.getIns().getUser().getVolume());
                break;
        }
    }

    @Override
    public void initData() {
        presenter = new MinePresenter(getActivity(), this);
        presenter.init();
    }

    /**
     * INVISIBLE hides the unread dot but keeps its space, so the message icon does not shift when
     * the dot toggles.
     */
    @Override
    public void checkIsUnread(boolean b) {
        messageUnreadView.setVisibility(b ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * The content field of the returned bean is stored as the service phone that the service
     * dialog later shows.
     */
    @Override
    public void getService(PrivacyPolicyBean privacyPolicyBean) {
        servicePhone = privacyPolicyBean.getContent();
    }

    /**
     * A presenter callback despite its name: it fetches nothing and only redraws the header from
     * the cached user.
     */
    @Override
    public void getUserInfo() {
        setInfo();
    }

    @Override
    public void initView() {
        // The cards scroll sideways. The adapter starts empty and stays so until the presenter
        // delivers a card list.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mineAccumulateCardAdapter = new MineAccumulateCardAdapter(getActivity(), new ArrayList<>());
        mRecyclerView.setAdapter(mineAccumulateCardAdapter);
        presenter.getUserInfo();
        presenter.getShareApp();
    }

    /**
     * One handler serves every listed view, and the view id picks the branch. When AntiShake.check
     * reports true for the id, the tap is dropped before any branch runs.
     */
    @OnClick({R.id.mImageView, R.id.scan_rl, R.id.settings_layout, R.id.message_rl, R.id.bind_class_tv, R.id.dynamic_state_layout, R.id.attention_layout, R.id.fans_layout, R.id.more_growth_tv, R.id.achievement_layout, R.id.address_layout, R.id.self_next_iv, R.id.service_layout, R.id.shopping_center_layout, R.id.lottery_hall_layout, R.id.share_layout, R.id.my_class_layout, R.id.class_layout, R.id.dress_up_layout, R.id.help_layout, R.id.questionnaire_survey_layout, 2131297139})
    public void onViewClicked(View view) {
        if (AntiShake.check(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.mImageView:
                navigateTo(PersonalDataActivity.class);
                break;
            case R.id.scan_rl:
                presenter.toScan(getActivity());
                break;
            case R.id.settings_layout:
                navigateTo(SettingActivity.class);
                break;
            case R.id.message_rl:
                navigateTo(MessageCenterActivity.class);
                break;
            // A logged-out user is sent to login and every tracked activity is finished. A user
            // who already has a class opens personal data. Everyone else goes to class binding
            // with their username.
            case R.id.bind_class_tv:
                if (isNotLogin()) {
                    navigateTo(LoginActivity.class);
                    MyActivityManager.finishAllActivity();
                    break;
                }
                if (!UserManager.getIns().getUser().getClassName().isEmpty()) {
                    navigateTo(PersonalDataActivity.class);
                } else {
                    BindClassActivity.startBindClassActivity(getContext(), UserManager.getIns().getUser().getUsername(), null);
                }
                break;
            // Growth track, personal homepage and class pages need a bound class. Without one,
            // each of these taps falls back to the bind-class screen.
            case R.id.more_growth_tv:
                if (!TextUtils.isEmpty(UserManager.getIns().getUser().getClassName())) {
                    navigateTo(GrowthTrackActivity.class);
                } else {
                    BindClassActivity.startBindClassActivity(getActivity(), UserManager.getIns().getUser().getUsername(), null);
                }
                break;
            case R.id.achievement_layout:
                navigateTo(AchievementCenterActivity.class);
                break;
            case R.id.dress_up_layout:
                navigateTo(DressUpActivity.class);
                break;
            case R.id.dynamic_state_layout:
                navigateTo(MineDynamicActivity.class);
                break;
            case R.id.attention_layout:
                MineAttentionActivity.startThis(getActivity(), MineAttentionActivity.MINE_INTENT_TYPE_ATTENTION);
                break;
            case R.id.fans_layout:
                MineAttentionActivity.startThis(getActivity(), MineAttentionActivity.MINE_INTENT_TYPE_FENS);
                break;
            case R.id.self_next_iv:
                if (!TextUtils.isEmpty(UserManager.getIns().getUser().getClassName())) {
                    PersonalHomepageActivity.startThis(getActivity(), UserManager.getIns().getUser().getId() + "");
                } else {
                    BindClassActivity.startBindClassActivity(getActivity(), UserManager.getIns().getUser().getUsername(), null);
                }
                break;
            case R.id.address_layout:
                navigateTo(DeliveryAddressListActivity.class);
                break;
            case R.id.service_layout:
                // Returns rather than breaks, so the tap is silently ignored until getService has
                // supplied a number.
                if (servicePhone.isEmpty())
                    return;
                // Only one service dialog is tracked: an earlier one is dismissed and the field
                // then points at the new instance.
                if (serviceDialog != null) {
                    serviceDialog.dismiss();
                }
                serviceDialog = new ServiceDialog();
                serviceDialog.showThis(getChildFragmentManager(), ServiceDialog.class.getSimpleName(), servicePhone);
                break;
            case R.id.shopping_center_layout:
                // Mall, lottery and help open fixed web pages in WebActivity without checking
                // login or class state.
                WebActivity.startWebActivity(getActivity(), "https://h5.example/h5-student/#/BeanMall");
                break;
            case R.id.lottery_hall_layout:
                WebActivity.startWebActivity(getActivity(), "https://h5.example/h5-student/#/Lottery");
                break;
            case R.id.help_layout:
                WebActivity.startWebActivity(getActivity(), "https://h5.example/h5-student/#/HelpCenter");
                break;
            case R.id.share_layout:
                // The dialog receives title, content, URL and picture from the cached bean, plus
                // false as its last argument.
                if (shareAppBean != null) {
                    if (shareDialog != null) {
                        shareDialog.dismiss();
                    }
                    shareDialog = new ShareDialog();
                    shareDialog.showThis(getChildFragmentManager(), ShareDialog.class.getSimpleName(), shareAppBean.getTitle(), shareAppBean.getContent(), shareAppBean.getUrl(), shareAppBean.getPicture(), false);
                }
                break;
            // Both ids fall through to the same check, so either view opens the class page or the
            // bind screen.
            case R.id.my_class_layout:
            case R.id.class_layout:
                if (!TextUtils.isEmpty(UserManager.getIns().getUser().getClassName())) {
                    WebActivity.startWebActivity(getActivity(), "https://h5.example/h5-student/#/MyClass");
                } else {
                    BindClassActivity.startBindClassActivity(getActivity(), UserManager.getIns().getUser().getUsername(), null);
                }
                break;
            case R.id.questionnaire_survey_layout:
                // Uses the same grade id and volume as the semester check in onRxMessage.
                QuestionnaireSurveyActivity.startActivity(getActivity(), UserManager.getIns().getUser().getGradeId(),
                        UserManager.getIns().getUser().getVolume());
                break;
        }
    }

    /**
     * The result comes back through getUserInfo, which calls setInfo, so the header updates only
     * after the presenter replies.
     */
    public void refreshUserInfo() {
        presenter.getUserInfo();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine;
    }

    /**
     * Empties and refills the adapter's own list and then redraws everything. An empty input
     * clears all cards.
     */
    @Override
    public void showAccumulationCardList(List<AccumulationCardBean> listBeans) {
        mineAccumulateCardAdapter.getMyResults().clear();
        mineAccumulateCardAdapter.getMyResults().addAll(listBeans);
        mineAccumulateCardAdapter.notifyDataSetChanged();
    }

    /**
     * This is not onActivityResult itself, so results reach the presenter only when the hosting
     * screen calls this method.
     */
    public void showActivityResult(int requestCode, int resultCode, Intent data) {
        presenter.activityResult(requestCode, resultCode, data, getActivity());
    }

    @Override
    public void showAllAchievementData(AllAchievementBean achievementData) {
        // The achievement's name is shown as its value text, and its image is loaded into the
        // badge view, with R.mipmap.mine_badge also passed to the loader.
        achievementValueTv.setText(achievementData.getName());
        LoadImageUtils.loadImage(getActivity(), achievementData.getImage(), badgeIv, R.mipmap.mine_badge);
    }

    @Override
    public void showExistSemester(boolean exist) {
        // GONE removes the questionnaire entry and its space entirely, and it comes back only when
        // a later check reports true.
        if (exist) {
            questionnaireSurveyLayout.setVisibility(View.VISIBLE);
        } else {
            questionnaireSurveyLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void showShareAppInfo(ShareAppBean shareAppBean) {
        // Only cached here; nothing is displayed until the user taps share.
        this.shareAppBean = shareAppBean;
    }
}
