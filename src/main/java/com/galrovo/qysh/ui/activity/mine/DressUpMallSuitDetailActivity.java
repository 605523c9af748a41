/*
 * Shows a dress-up suit with its pieces in a grid and lets the user exchange the whole suit for
 * beans. The suit id arrives in the intent; initData builds the presenter, and initView sets up
 * the grid and then requests the detail, so initData must come first. When the presenter delivers
 * the detail, showDressUpMallSuitDetail stores it, fills the header views and replaces the grid's
 * list. Tapping a piece opens its clothing page, the exchange button opens a confirmation dialog
 * that calls the presenter, and a BACK_TO_MALL_LIST message closes the page.
 */
package com.galrovo.qysh.ui.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galrovo.qysh.R;
import com.galrovo.qysh.adapter.DressUpMallSuitAdapter;
import com.galrovo.qysh.base.BaseHeaderActivity;
import com.galrovo.qysh.bean.DressUpMallSuitDetailBean;
import com.galrovo.qysh.dialog.TipDialog;
import com.galrovo.qysh.ui.iView.mine.IDressUpMallSuitDetailView;
import com.galrovo.qysh.ui.presenter.mine.DressUpMallSuitDetailPresenter;
import com.galrovo.qysh.utils.CommonUtils;
import com.galrovo.qysh.utils.GridDividerItemDecoration;
import com.galrovo.qysh.utils.LoadImageUtils;
import com.galrovo.qysh.widget.HeaderView;

import java.util.ArrayList;

/**
 * 时装套装
 */
public class DressUpMallSuitDetailActivity extends BaseHeaderActivity<DressUpMallSuitDetailPresenter> implements IDressUpMallSuitDetailView {

    /**
     * Key shared by startThis and initView for the suit id string.
     */
    public static final String DRESS_UP_MALL_SUIT_DETAIL_DATA_ID = "DRESS_UP_MALL_SUIT_DETAIL_DATA_ID";

    @BindView(R.id.header_view)
    HeaderView headerView;
    @BindView(R.id.suit_iv)
    ImageView suitIv;
    @BindView(R.id.suit_name_tv)
    TextView suitNameTv;
    @BindView(R.id.charm_value_tv)
    TextView charmValueTv;
    @BindView(R.id.jelly_bean_tv)
    TextView jellyBeanTv;
    @BindView(R.id.m_RecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.diary_tv)
    TextView diaryTv;
    @BindView(R.id.conversion_all_tv)
    TextView conversionAllTv;

    private DressUpMallSuitAdapter dressUpMallSuitAdapter;
    private String id;
    private DressUpMallSuitDetailPresenter presenter;
    /**
     * Null until the first detail arrives; onClick returns early while it is null.
     */
    private DressUpMallSuitDetailBean detailBean;

    public static void startThis(Context context, String value) {
        Intent intent = new Intent(context, DressUpMallSuitDetailActivity.class);
        intent.putExtra(DRESS_UP_MALL_SUIT_DETAIL_DATA_ID, value);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_dress_up_mall_suit_detail;
    }

    @Override
    public void initData() {
        presenter=new DressUpMallSuitDetailPresenter(this,this);
        presenter.init();
    }

    @Override
    public void initView() {
        id = getIntent().getStringExtra(DRESS_UP_MALL_SUIT_DETAIL_DATA_ID);
        // Four columns per row; vertical scrolling is switched off in the manager, so the grid
        // does not scroll by itself.
        GridLayoutManager manager = new GridLayoutManager(this, 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mRecyclerView.setLayoutManager(manager);
        // A 16 dp gap converted to pixels for the screen density and drawn in a transparent color,
        // so it only spaces the cells.
        GridDividerItemDecoration mDecorationa = new GridDividerItemDecoration(CommonUtils.dip2px(this, 16), getResources().getColor(R.color.transparent));
        mRecyclerView.addItemDecoration(mDecorationa);
        // Starts empty; the adapter's list is filled later in showDressUpMallSuitDetail.
        dressUpMallSuitAdapter = new DressUpMallSuitAdapter(this, new ArrayList<>());
        mRecyclerView.setAdapter(dressUpMallSuitAdapter);
        dressUpMallSuitAdapter.setOnSelectionSelectedListener(new DressUpMallSuitAdapter.OnSelectionSelectedListener() {
            @Override
            public void onSelection(DressUpMallSuitDetailBean.AttireListDTO bean, int position) {
                // Each piece opens its own clothing page by the piece's id.
                DressUpMallClothingDetailsActivity.startThis(DressUpMallSuitDetailActivity.this, bean.getId());
            }
        });

        // Requested last, after the adapter exists, because the response writes into the adapter's
        // list.
        presenter.getSuitDetail(id);
    }

    @Override
    public HeaderView createHeaderView() {
        headerView.setLeftImageView(R.mipmap.ic_green_back);
        return headerView;
    }

    @OnClick({R.id.conversion_all_tv})
    public void onClick() {
        // Taps before the detail loads are ignored.
        if (detailBean == null) return;
        TipDialog dialog = new TipDialog(DressUpMallSuitDetailActivity.this, getWindowManager());
        // Same message layout as the clothing page: offsets 4 and 4 plus the digit count of the
        // price mark the bean number, for example 4 to 8 for 1000 beans.
        dialog.showConversionMessage("温馨提示", "确定使用"+detailBean.getBeans()+"糖豆兑换所有装扮吗？兑换后将不可撤回", "取消", "兑换", 4, 4 + (detailBean.getBeans().toString().length()));
        dialog.onClickListener(new TipDialog.MyItemClickListener() {
            @Override
            public void onItemClick(View v, int pos) {
                if (pos == 1) {
                    // Only position 1 sends the request, with the fixed type 6 and the suit price;
                    // other positions do nothing here.
                    presenter.exchangeDressUp(DressUpMallSuitDetailActivity.this,id,6,detailBean.getBeans());
                }
            }
        });
    }

    @Override
    public void showDressUpMallSuitDetail(DressUpMallSuitDetailBean detailBean) {
        this.detailBean=detailBean;
        LoadImageUtils.loadCenterCropImage(this, detailBean.getIcon(), suitIv);
        suitNameTv.setText(detailBean.getName());
        charmValueTv.setText("魅力值 " + detailBean.getCharm());
        jellyBeanTv.setText(detailBean.getBeans() + "");
        diaryTv.setText(detailBean.getDescribes());
        // Clears and refills the adapter's own list and then notifies it, so a repeated delivery
        // replaces the pieces instead of appending; a null attire list would make addAll throw.
        dressUpMallSuitAdapter.getMyResults().clear();
        dressUpMallSuitAdapter.getMyResults().addAll(detailBean.getAttireList());
        dressUpMallSuitAdapter.notifyDataSetChanged();
        // An exchange value of 1 gives the grey owned button and any other value the active one; a
        // null exchange throws on unboxing.
        if (detailBean.getExchange().intValue() == 1) {
            conversionAllTv.setBackground(getResources().getDrawable(R.drawable.shape_ce3e7eb_r16_bg));
            conversionAllTv.setText("已拥有");
            conversionAllTv.setTextColor(getResources().getColor(R.color.color_BDC2C7));
        } else {
            conversionAllTv.setBackground(getResources().getDrawable(R.drawable.shape_c838aff_r16_bg));
            conversionAllTv.setText("立即兑换");
            conversionAllTv.setTextColor(getResources().getColor(R.color.color_white));
        }
    }
    @Override
    public void onRxMessage(String tag) {
        super.onRxMessage(tag);
        switch (tag){
            // Closes this page when the tag arrives, as the clothing page does.
            case "BACK_TO_MALL_LIST":
                finish();
                break;
        }
    }
}
