/*
 * Shows one dress-up clothing item and lets the user exchange it for beans. The activity reads the
 * item id from its intent, creates its presenter in initData and asks it for the detail in
 * initView, so initData must run first. The presenter later hands back a bean through
 * showDressUpMallClothingDetail, which fills the views and stores the bean for click handling. The
 * exchange button passes through a VIP gate to either a confirmation dialog or a VIP prompt, the
 * suit row opens the suit page, and a BACK_TO_MALL_LIST message closes the page.
 */
package com.galrovo.qysh.ui.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galrovo.qysh.R;
import com.galrovo.qysh.base.BaseHeaderActivity;
import com.galrovo.qysh.bean.DressUpMallClothingDetailBean;
import com.galrovo.qysh.dialog.TipDialog;
import com.galrovo.qysh.ui.iView.mine.IDressUpMallClothingDetailsView;
import com.galrovo.qysh.ui.presenter.mine.DressUpMallClothingDetailsPresenter;
import com.galrovo.qysh.utils.AppJumpUtils;
import com.galrovo.qysh.utils.LoadImageUtils;
import com.galrovo.qysh.utils.TimeUtil;
import com.galrovo.qysh.utils.UserManager;
import com.galrovo.qysh.widget.HeaderView;

/**
 * 时装栏
 */
public class DressUpMallClothingDetailsActivity extends BaseHeaderActivity<DressUpMallClothingDetailsPresenter> implements IDressUpMallClothingDetailsView {

    /**
     * Intent extra key shared by startThis and initView; the value is the item id as a string.
     */
    public static final String DRESS_UP_MALL_DETAIL_DATA_ID = "DRESS_UP_MALL_DETAIL_DATA_ID";

    @BindView(R.id.header_view)
    HeaderView headerView;
    @BindView(R.id.clothing_iv)
    ImageView clothingIv;
    @BindView(R.id.suit_label_tv)
    TextView suitLabelTv;
    @BindView(R.id.clothing_name_tv)
    TextView clothingNameTv;
    @BindView(R.id.charm_value_tv)
    TextView charmValueTv;
    @BindView(R.id.jelly_bean_tv)
    TextView jellyBeanTv;
    @BindView(R.id.has_clothing_tv)
    TextView hasClothingTv;
    @BindView(R.id.suit_name_tv)
    TextView suitNameTv;
    @BindView(R.id.suit_detail_layout)
    RelativeLayout suitDetailLayout;
    @BindView(R.id.diary_tv)
    TextView diaryTv;
    @BindView(R.id.conversion_tv)
    TextView conversionTv;
    @BindView(R.id.vip_iv)
    ImageView vipIv;
    @BindView(R.id.conversion_layout)
    RelativeLayout conversionLayout;

    /**
     * Created in initData; initView, onResume and both dialog callbacks all depend on it already
     * being set.
     */
    private DressUpMallClothingDetailsPresenter presenter;
    private String id;
    /**
     * Stays null until the presenter delivers a detail; the exchange click checks it, so taps
     * before loading do nothing.
     */
    private DressUpMallClothingDetailBean detailBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_dress_up_mall_clothing_details;
    }

    @Override
    public void initData() {
        presenter=new DressUpMallClothingDetailsPresenter(this,this);
        presenter.init();
    }

    @Override
    public void initView() {
        // Null when the launching intent lacks the extra; the value is passed to the presenter as
        // is.
        id = getIntent().getStringExtra(DRESS_UP_MALL_DETAIL_DATA_ID);
        presenter.getAttireDetail(id);
    }

    @Override
    public HeaderView createHeaderView() {
        headerView.setLeftImageView(R.mipmap.ic_green_back);
        return headerView;
    }

    @OnClick({R.id.suit_detail_layout, R.id.conversion_layout})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.suit_detail_layout:
                // Opens the suit page with the same id this page was opened with, not with a suit
                // id taken from the bean.
                DressUpMallSuitDetailActivity.startThis(this, id);
                break;
            case R.id.conversion_layout:
                if (detailBean == null) {
                    break;
                }
                // An exchange value of 1 is the case in which the page shows the owned state, and
                // the tap does nothing; any other value continues to the VIP gate.
                if (detailBean.getExchange().intValue()==1){

                }else{
                    // Items with vip equal to 1 need the user's VIP time to be set and still
                    // valid; other items go straight to the dialog.
                    if (detailBean.getVip().intValue()==1){
                        if (!TextUtils.isEmpty(UserManager.getIns().getUser().getVipExprieTime())){
                            // The expiry string is parsed with Long.valueOf, so a non-numeric
                            // value throws NumberFormatException; the formatted time is judged by
                            // compareNowTime, and true lets the exchange proceed.
                            boolean isVip= TimeUtil.compareNowTime(TimeUtil.getDateToString2(Long.valueOf(UserManager.getIns().getUser().getVipExprieTime())));
                            if (isVip){
                                exchange();
                            }else{
                                toVip();
                            }
                        }else{
                            // An empty or null expiry time counts as no VIP.
                            toVip();
                        }
                    }else{
                        exchange();
                    }
                }

                break;
        }
    }
    /**
     * Shows the confirmation dialog; the bean balance is checked only after the user confirms,
     * using whatever the user object holds at that moment.
     */
    private void exchange(){
        TipDialog dialog = new TipDialog(DressUpMallClothingDetailsActivity.this, getWindowManager());
        // The two offsets bracket the bean count inside the message: the text before it is four
        // characters, so for 120 beans the span runs from 4 to 7.
        dialog.showConversionMessage("温馨提示", "确定使用"+detailBean.getBeans()+"糖豆兑换所有装扮吗？兑换后将不可撤回", "取消", "兑换", 4, 4 + (detailBean.getBeans().toString().length()));
        dialog.onClickListener(new TipDialog.MyItemClickListener() {
            @Override
            public void onItemClick(View v, int pos) {
                if (pos == 1) {
                   // The balance is a string parsed with Integer.parseInt and compared with the
                   // price; a balance below the price shows a toast instead of calling the
                   // presenter, while an equal balance passes.
                   if (Integer.parseInt(UserManager.getIns().getUser().getBeans())<detailBean.getBeans()){
                       showToast(getString(R.string.candy_not_enougth_text));
                   }else{
                       // The exchange type and the price both come from the loaded bean.
                       presenter.exchangeDressUp(DressUpMallClothingDetailsActivity.this,id,detailBean.getType(),detailBean.getBeans());
                   }
                }
            }
        });
    }

    /**
     * Entry point for other screens, including the suit page's item grid.
     */
    public static void startThis(Context context, String value) {
        Intent intent = new Intent(context, DressUpMallClothingDetailsActivity.class);
        intent.putExtra(DRESS_UP_MALL_DETAIL_DATA_ID, value);
        context.startActivity(intent);
    }

    /**
     * Prompt for users without valid VIP; confirming at position 1 jumps to the VIP center, and
     * any other position does nothing here.
     */
    private void toVip() {
        TipDialog dialog = new TipDialog(DressUpMallClothingDetailsActivity.this, getWindowManager());
        dialog.show("温馨提示", "开通会员即可获得权限", "取消", "确认");
        dialog.onClickListener(new TipDialog.MyItemClickListener() {
            @Override
            public void onItemClick(View v, int pos) {
                if (pos == 1) {
                    AppJumpUtils.jumpToParentVipCenter(DressUpMallClothingDetailsActivity.this);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Asks the presenter for user info on every resume, including the first, so returning from
        // the VIP center triggers a new request before the next bean or VIP check.
        presenter.getUserInfo();
    }

    @Override
    public void showDressUpMallClothingDetail(DressUpMallClothingDetailBean detailBean) {
        // Each delivery replaces the stored bean, so later clicks use the latest detail.
        this.detailBean = detailBean;
        LoadImageUtils.loadCenterCropImage(this, detailBean.getIcon(), clothingIv);
        clothingNameTv.setText(detailBean.getName());
        charmValueTv.setText("魅力值 " + detailBean.getCharm());
        jellyBeanTv.setText(detailBean.getBeans() + "");
        diaryTv.setText(detailBean.getDescribes());
        suitNameTv.setText(detailBean.getSuitName());
        // The suit row is hidden when the suit name is null or empty, so the suit page cannot be
        // opened from such an item.
        if (TextUtils.isEmpty(detailBean.getSuitName())){
            suitDetailLayout.setVisibility(View.GONE);
        }else{
            suitDetailLayout.setVisibility(View.VISIBLE);
        }
        // suit, vip and exchange are unboxed with intValue, so a null in any of them throws; only
        // the value 1 turns each flag on.
        if (detailBean.getSuit().intValue()==1){
            suitLabelTv.setVisibility(View.VISIBLE);
        }else{
            suitLabelTv.setVisibility(View.GONE);
        }
        if (detailBean.getVip().intValue()==1){
            vipIv.setVisibility(View.VISIBLE);
        }else{
            vipIv.setVisibility(View.GONE);
        }
        // The owned state uses the grey button and green label; every other value shows the active
        // exchange button.
        if (detailBean.getExchange().intValue()==1){
            conversionLayout.setBackground(getResources().getDrawable(R.drawable.shape_ce3e7eb_r16_bg));
            conversionTv.setText("已拥有");
            conversionTv.setTextColor(getResources().getColor(R.color.color_BDC2C7));
            hasClothingTv.setText("已拥有");
            hasClothingTv.setTextColor(getResources().getColor(R.color.color_1AD67E));
        }else{
            conversionLayout.setBackground(getResources().getDrawable(R.drawable.shape_c838aff_r16_bg));
            conversionTv.setText("立即兑换");
            conversionTv.setTextColor(getResources().getColor(R.color.color_white));
            hasClothingTv.setText("未拥有");
            hasClothingTv.setTextColor(getResources().getColor(R.color.color_9899A1));
        }
    }
 @Override
    public void onRxMessage(String tag) {
        super.onRxMessage(tag);
        switch (tag){
           // Any open instance of either detail page that receives this tag finishes.
           case "BACK_TO_MALL_LIST":
               finish();
               break;
         }
    }
}
