/*
 * Shows the outcome of one challenge as a two-sided board, with the current user on the left and
 * the opponent on the right. The activity is opened with a challenge id and asks its presenter for
 * the result, which comes back through showChallengeResult. The header's right image shares a
 * capture of shareContentLayout once storage permissions are granted. The commit button posts a
 * completion event on RxBus and then closes the screen. The presenter is created in initData and
 * used in initView, so initData must run first.
 */
package com.galrovo.qysh.ui.activity.myClass;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galrovo.qysh.R;
import com.galrovo.qysh.base.BaseHeaderActivity;
import com.galrovo.qysh.bean.ChallengeResultBean;
import com.galrovo.qysh.dialog.ShareDialog;
import com.galrovo.qysh.ui.iView.myClass.IXiuChallengeResultView;
import com.galrovo.qysh.ui.presenter.myClass.XiuChallengeResultPresenter;
import com.galrovo.qysh.utils.LoadImageUtils;
import com.galrovo.qysh.utils.PermissionsHelper;
import com.galrovo.qysh.utils.RxBus;
import com.galrovo.qysh.utils.ScreenShotUtils;
import com.galrovo.qysh.utils.TextViewUtils;
import com.galrovo.qysh.utils.UserManager;
import com.galrovo.qysh.widget.HeaderView;

import de.hdodenhof.circleimageview.CircleImageView;

public class XiuChallengeResultActivity extends BaseHeaderActivity<XiuChallengeResultPresenter> implements IXiuChallengeResultView {
    /**
     * Intent extra key under which startThis stores the challenge id and from which initView reads
     * it back.
     */
    public static final String CLASS_XIU_NEWS_DETAIL_DATA_ID = "CLASS_XIU_NEWS_DETAIL_DATA_ID";
    @BindView(R.id.header_view)
    public HeaderView headerView;
    @BindView(R.id.result_iv)
    public ImageView resultIv;
    @BindView(R.id.result_tip_tv)
    public TextView resultTipTv;
    @BindView(R.id.left_avatar_iv)
    public CircleImageView leftAvatarIv;
    @BindView(R.id.left_name_tv)
    public TextView leftNameTv;
    @BindView(R.id.left_count_tv)
    public TextView leftCountTv;
    @BindView(R.id.left_layout)
    public RelativeLayout leftLayout;
    @BindView(R.id.right_avatar_iv)
    public CircleImageView rightAvatarIv;
    @BindView(R.id.right_name_tv)
    public TextView rightNameTv;
    @BindView(R.id.right_count_tv)
    public TextView rightCountTv;
    @BindView(R.id.right_layout)
    public RelativeLayout rightLayout;
    @BindView(R.id.commit_tv)
    public TextView commitTv;
    @BindView(R.id.share_content_layout)
    public LinearLayout shareContentLayout;

    /**
     * Created in initData and null until then.
     */
    public XiuChallengeResultPresenter presenter;
    public String id;

    @Override
    public int getLayoutId() {
        return R.layout.activity_xiu_challenge_result;
    }

    /**
     * The id, null included, is passed through unchanged and later handed as is to the presenter
     * by initView.
     */
    public static void startThis(Context context, String id) {
        Intent intent = new Intent(context, XiuChallengeResultActivity.class);
        intent.putExtra(CLASS_XIU_NEWS_DETAIL_DATA_ID, id);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        presenter = new XiuChallengeResultPresenter(this, this);
        presenter.init();
    }

    @Override
    public void initView() {
        // Relies on presenter having been created in initData; the fetched result arrives later
        // through showChallengeResult.
        id = getIntent().getStringExtra(CLASS_XIU_NEWS_DETAIL_DATA_ID);
        presenter.getChallengeResult(id);
    }

    @Override
    public HeaderView createHeaderView() {
        // headerView must already be bound by the time the base class asks for the header.
        headerView.setLeftImageView(R.mipmap.ic_green_back);
        headerView.setRightImageView(R.mipmap.mine_share);
        return headerView;
    }

    @OnClick(R.id.commit_tv)
    public void onClick() {
        // The event is a plain string, so any subscriber must match this exact text; it is posted
        // before finish closes the screen.
        RxBus.getInstance().post("XIUXIU_CHALLENGE_COMPLETE");
        this.finish();
    }

    @Override
    public void onRightImageClicked() {
        // Keeps the base-class handling, then requests both storage permissions; the callback's
        // flag picks between sharing the capture and showing the denied message.
        super.onRightImageClicked();
        PermissionsHelper.getPermissions(this, this, "获取文件读取权限", "以便保存挑战结果图片分享",
                new PermissionsHelper.MyClickListener() {
                    @Override
                    public void onClick(boolean isLocationPermission) {
                        // 判断存储空间权限
                        if (isLocationPermission) {
                            // Hidden during the capture so that the button, if it lies inside
                            // shareContentLayout, is left out of the shared image; both branches
                            // below make it visible again.
                            commitTv.setVisibility(View.GONE);
                            Bitmap shareBitmap = ScreenShotUtils.shotScreenLayoutBitmap(XiuChallengeResultActivity.this, shareContentLayout);
                            if (shareBitmap == null) {
                                showToast("分享失败");
                                Log.e(className, "getShareBitmap: null");
                                commitTv.setVisibility(View.VISIBLE);
                            } else {
                                commitTv.setVisibility(View.VISIBLE);
                                // The captured bitmap goes straight to ShareDialog, with no file
                                // written here.
                                new ShareDialog().showThisImage(getSupportFragmentManager(), ShareDialog.class.getSimpleName(), null, shareBitmap, false);
                            }
                        } else {
                            showToast(getString(R.string.permission_request_denied));
                        }
                    }
                },
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @Override
    public void showChallengeResult(ChallengeResultBean bean) {
        // Only a value of 1 counts as a win; any other value renders the loss layout.
        if (bean.getSuccessful().intValue() == 1) {
            showToast("挑战成功，已自动分享到秀秀");
            resultIv.setImageResource(R.mipmap.challenge_result_victory);
            leftLayout.setBackground(getResources().getDrawable(R.mipmap.challenge_result_yellow_bg));
            rightLayout.setBackground(getResources().getDrawable(R.mipmap.challenge_result_blue_bg));

            leftNameTv.setTextColor(getResources().getColor(R.color.color_FF9114));
            leftCountTv.setTextColor(getResources().getColor(R.color.color_FF9114));
            rightNameTv.setTextColor(getResources().getColor(R.color.color_1FBEFC));
            rightCountTv.setTextColor(getResources().getColor(R.color.color_1FBEFC));
            // The text before the name is two characters long, so offsets 2 and name length + 2
            // bracket the name; a three-character name gives the range 2 to 5.
            TextViewUtils.mode1("恭喜" + UserManager.getIns().getUser().getName() + "同学获得本次对战胜利",
                    getResources().getColor(R.color.color_1AD67E), 2, UserManager.getIns().getUser().getName().length() + 2,
                    resultTipTv);
        } else {
            // The loss case mirrors the win case with the two sides' backgrounds and colours
            // swapped; a null battle name becomes "null" both in the tip text and in
            // String.valueOf, so the highlight offsets still match.
            resultIv.setImageResource(R.mipmap.challenge_result_fail);
            leftLayout.setBackground(getResources().getDrawable(R.mipmap.challenge_result_blue_bg_1));
            rightLayout.setBackground(getResources().getDrawable(R.mipmap.challenge_result_yellow_bg_1));
            leftNameTv.setTextColor(getResources().getColor(R.color.color_1FBEFC));
            leftCountTv.setTextColor(getResources().getColor(R.color.color_1FBEFC));
            rightNameTv.setTextColor(getResources().getColor(R.color.color_FF9114));
            rightCountTv.setTextColor(getResources().getColor(R.color.color_FF9114));

            // highlight the opponent's name, which follows the 4-character prefix
            TextViewUtils.mode1("很遗憾，" + bean.getBattleName() + "同学获得本次对战胜利",
                    getResources().getColor(R.color.color_FF9114), 4, String.valueOf(bean.getBattleName()).length() + 4,
                    resultTipTv);
        }
        // The left avatar and name always come from the logged-in user and the right ones from the
        // bean's opponent fields, whichever side won.
        LoadImageUtils.loadCircleImage(
                XiuChallengeResultActivity.this
                , UserManager.getIns().getUser().getAvatar()
                , leftAvatarIv);
        LoadImageUtils.loadCircleImage(XiuChallengeResultActivity.this, bean.getBattleAvatar(), rightAvatarIv);
        leftNameTv.setText(UserManager.getIns().getUser().getName());
        rightNameTv.setText(bean.getBattleName());
        // Appending "" turns the score into text, so a numeric score never reaches the setText
        // overload that treats an int as a resource id.
        leftCountTv.setText(bean.getScore() + "");
        rightCountTv.setText(bean.getBattleScore() + "");
    }
}
