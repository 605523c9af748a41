/*
 * Shows one collected item loaded by id: its source, time, labels, optional title and author, its
 * text, and a collect button drawn for its current state. initView reads the id from the intent
 * and asks the presenter. The answer arrives in showCollectionListDetail, which stores the bean
 * that the click and header handlers later rely on. Items whose source is 自主添加 get an edit action
 * in the header and no share button; the others can be shared. A COLLECTION_ADD message reloads
 * the item so edits made elsewhere show here.
 */
package com.galrovo.qysh.ui.activity.home.collection;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galrovo.qysh.R;
import com.galrovo.qysh.base.BaseHeaderActivity;
import com.galrovo.qysh.bean.CollectionListBean;
import com.galrovo.qysh.ui.iView.home.collection.ICollectionBookDetailView;
import com.galrovo.qysh.ui.presenter.home.collection.CollectionBookDetailPresenter;
import com.galrovo.qysh.widget.HeaderView;

/**
 * 文件描述：收藏详情
 */
public class CollectionBookDetailActivity extends BaseHeaderActivity<CollectionBookDetailPresenter> implements
        ICollectionBookDetailView, HeaderView.OnHeaderClickListener {


    @BindView(R.id.header_view)
    public HeaderView headerView;
    public CollectionBookDetailPresenter presenter;
    @BindView(R.id.collect_layout)
    public LinearLayout collectLayout;
    @BindView(R.id.collect_tv)
    public TextView collectTv;
    @BindView(R.id.collect_iv)
    public ImageView collectIv;
    @BindView(R.id.share_iv)
    public ImageView shareIv;
    @BindView(R.id.source_tv)
    public TextView sourceTv;
    @BindView(R.id.time_tv)
    public TextView timeTv;
    @BindView(R.id.m_title_tv)
    public TextView titleTv;
    @BindView(R.id.author_tv)
    public TextView authorTv;
    @BindView(R.id.label_tv)
    public TextView labelTv;
    @BindView(R.id.content_tv)
    public TextView contentTv;


    public static final String COLLECTION_BOOK_ID = "COLLECTION_BOOK_ID";

    /**
     * Item id from the intent; reused by reloads, the collect button and sharing.
     */
    public String id;
    /**
     * Null until the first detail response arrives; the handlers read it afterwards.
     */
    public CollectionListBean collectionBean;

    public static void startCollectionBookDetailActivity(Context context, String id) {
        Intent intent = new Intent(context, CollectionBookDetailActivity.class);
        intent.putExtra(COLLECTION_BOOK_ID, id);
        context.startActivity(intent);
    }

    @Override
    public void onRxMessage(String message) {
        super.onRxMessage(message);
        if (message.equals("COLLECTION_ADD")){
            // Reloads with the same id after an add or edit broadcast.
            presenter.collectionDetail(id);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_collection_book_detail;
    }

    @Override
    public void initData() {
        presenter = new CollectionBookDetailPresenter(this, this);
        presenter.init();
    }

    @Override
    public void initView() {
        id = getIntent().getStringExtra(COLLECTION_BOOK_ID);
        presenter.collectionDetail(id);
    }

    @Override
    public void onRightImageClicked() {

    }

    @Override
    public HeaderView createHeaderView() {
        headerView.setLeftImageView(R.mipmap.ic_green_back);
        headerView.setRightLabelColor(R.color.color_1AD67E);
        return headerView;
    }

    @OnClick({R.id.collect_layout, R.id.share_iv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.collect_layout:
                // Taps before the detail loads are ignored, since the current status comes from
                // the bean.
                if (collectionBean != null) {
                    // Passes the bean's current collected status along with the id.
                    presenter.deleteCollection(id, collectionBean.getStatus());
                }
                break;
            case R.id.share_iv:
                // Opens sharing with the id and the loaded bean; the share icon is shown only for
                // items not added by the user.
                CollectionBookShareModelActivity.startCollectionBookShareModelActivity(this, id, collectionBean);
                break;
        }
    }


    @Override
    public void onLeftImageClicked() {
        this.finish();
    }

    @Override
    public void onRightTextClicked() {
        // Only self-added items open the editor, prefilled with the loaded bean.
        if (collectionBean.getDescribe().equals("自主添加")) {
            CollectionBookAddActivity.startCollectionBookDetailActivity(this,collectionBean);
        }
    }

    @Override
    public void showCollectionListDetail(CollectionListBean collectionBean) {
        this.collectionBean = collectionBean;
        sourceTv.setText(collectionBean.getDescribe());
        timeTv.setText(collectionBean.getCreateDate());
        labelTv.setText(collectionBean.getLabel());
        // Source text 自主添加 marks user-added items: they get the 编辑 header label and lose the share
        // icon.
        if (this.collectionBean.getDescribe().equals("自主添加")) {
            headerView.setRightLabelText("编辑");
            shareIv.setVisibility(View.GONE);
        } else {
            shareIv.setVisibility(View.VISIBLE);
        }
        // Title and author rows are hidden when empty rather than shown blank.
        if(TextUtils.isEmpty(collectionBean.getTitle())){
            titleTv.setVisibility(View.GONE);
        }else {
            titleTv.setVisibility(View.VISIBLE);
            titleTv.setText(collectionBean.getTitle());
        }
        if(TextUtils.isEmpty(collectionBean.getAuthor())){
            authorTv.setVisibility(View.GONE);
        }else {
            authorTv.setVisibility(View.VISIBLE);
            authorTv.setText(collectionBean.getAuthor());
        }
        contentTv.setText(collectionBean.getContent());
        // true selects the 已收藏 look and false the 收藏 look. Each branch sets background, text
        // colour, icon and label, so a reload after toggling fully redraws the button.
        if(collectionBean.getStatus()){
            //已收藏
            collectLayout.setBackground(getResources().getDrawable(R.drawable.shape_ebf0f5_r24_bg));
            collectTv.setTextColor(getResources().getColor(R.color.color_6A6A6F));
            collectIv.setImageResource(R.mipmap.icon_collection_book_collected);
            collectTv.setText("已收藏");
        }else {
            //未收藏
            collectLayout.setBackground(getResources().getDrawable(R.drawable.shape_cff9114_r24_bg));
            collectTv.setTextColor(getResources().getColor(R.color.color_white));
            collectIv.setImageResource(R.mipmap.icon_collection_book_collect);
            collectTv.setText("收藏");
        }
    }
}
