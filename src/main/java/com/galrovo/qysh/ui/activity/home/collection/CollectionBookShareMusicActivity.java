/*
 * Second share step: lets the user choose music for a collected book after a template is picked,
 * then opens the preview. initView reads the book id, the template id and source, and the book
 * bean from the Intent, sets up a vertical list with an empty adapter, and requests the share list
 * from the presenter. showCollectionShareList replaces the adapter's contents in place. The next
 * button takes the first selected entry and applies the same VIP check as the template step before
 * starting CollectionBookSharePreviewActivity with both choices.
 */
package com.galrovo.qysh.ui.activity.home.collection;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galrovo.qysh.R;
import com.galrovo.qysh.adapter.CollectionBookShareMusicAdapter;
import com.galrovo.qysh.base.BaseHeaderActivity;
import com.galrovo.qysh.bean.CollectionListBean;
import com.galrovo.qysh.bean.CollectionShareListBean;
import com.galrovo.qysh.dialog.TipDialog;
import com.galrovo.qysh.ui.iView.home.collection.ICollectionBookShareMusicView;
import com.galrovo.qysh.ui.presenter.home.collection.CollectionBookShareMusicPresenter;
import com.galrovo.qysh.utils.AppJumpUtils;
import com.galrovo.qysh.utils.TimeUtil;
import com.galrovo.qysh.utils.UserManager;
import com.galrovo.qysh.widget.HeaderView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class CollectionBookShareMusicActivity extends BaseHeaderActivity<CollectionBookShareMusicPresenter> implements ICollectionBookShareMusicView {

    @BindView(R.id.header_view)
    public HeaderView headerView;
    @BindView(R.id.next_tv)
    public TextView nextTv;
    @BindView(R.id.no_data_iv)
    public ImageView noDataIv;
    @BindView(R.id.no_data_tv)
    public TextView noDataTv;
    @BindView(R.id.no_data_tv2)
    public TextView noDataTv2;
    @BindView(R.id.no_data_refresh_tv)
    public TextView noDataRefreshTv;
    @BindView(R.id.m_no_data_lt)
    public RelativeLayout mNoDataLt;
    @BindView(R.id.m_recyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;

    /**
     * COLLECTION_BOOK_ID and COLLECTION_BOOK_DETAIL_DATA have the same string values as the
     * template activity's keys. The two model keys carry what that step passed forward.
     */
    public static final String COLLECTION_BOOK_ID = "COLLECTION_BOOK_ID";
    public static final String COLLECTION_BOOK_SHARE_MODEL_ID = "COLLECTION_BOOK_SHARE_MODEL_ID";
    public static final String COLLECTION_BOOK_SHARE_MODEL_SOURCE = "COLLECTION_BOOK_SHARE_MODEL_SOURCE";
    public static final String COLLECTION_BOOK_DETAIL_DATA = "COLLECTION_BOOK_DETAIL_DATA";
    public CollectionBookShareMusicPresenter presenter;
    public String id;
    public String modelId;
    public String modelSource;
    public CollectionBookShareMusicAdapter collectionBookShareMusicAdapter;
    public CollectionListBean collectionListBean;
    /**
     * All four extras are read back in initView under the same keys.
     */
    public static void startCollectionBookShareMusicActivity(Context context, String id, String modelId, String source, CollectionListBean collectionListBean) {
        Intent intent = new Intent(context, CollectionBookShareMusicActivity.class);
        intent.putExtra(COLLECTION_BOOK_ID, id);
        intent.putExtra(COLLECTION_BOOK_SHARE_MODEL_ID, modelId);
        intent.putExtra(COLLECTION_BOOK_SHARE_MODEL_SOURCE, source);
        intent.putExtra(COLLECTION_BOOK_DETAIL_DATA, collectionListBean);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        // The presenter is created here because initView calls presenter.collectionShareList(), so
        // initData must run first.
        presenter = new CollectionBookShareMusicPresenter(this,this);
        presenter.init();

    }

    @Override
    public void initView() {
        id = getIntent().getStringExtra(COLLECTION_BOOK_ID);
        modelId = getIntent().getStringExtra(COLLECTION_BOOK_SHARE_MODEL_ID);
        modelSource = getIntent().getStringExtra(COLLECTION_BOOK_SHARE_MODEL_SOURCE);
        collectionListBean = (CollectionListBean) getIntent().getSerializableExtra(COLLECTION_BOOK_DETAIL_DATA);
        // Listeners are registered, but both refresh and load more are switched off, so pulling
        // the list does nothing and the whole list comes from the single request at the end of
        // initView.
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(false);

        //设置布局管理器
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        //创建适配器
        collectionBookShareMusicAdapter = new CollectionBookShareMusicAdapter(this, new ArrayList<>());
        mRecyclerView.setAdapter(collectionBookShareMusicAdapter);
        collectionBookShareMusicAdapter.setOnSelectionSelectedListener((result, position) -> {

        });

        // The response arrives in showCollectionShareList, which fills the adapter created above.
        presenter.collectionShareList();
    }

    @Override
    public HeaderView createHeaderView() {
        headerView.setLeftImageView(R.mipmap.ic_green_back);
        return headerView;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_collection_book_share_music;
    }

    @Override
    public void showCollectionShareList(List<CollectionShareListBean> list) {
        // The adapter's own list is cleared and refilled, so a repeat call replaces the entries
        // instead of appending and the RecyclerView keeps the same adapter.
        collectionBookShareMusicAdapter.getMyResults().clear();
        collectionBookShareMusicAdapter.getMyResults().addAll(list);
        collectionBookShareMusicAdapter.notifyDataSetChanged();
    }

    private void toVip(){
        TipDialog tipDialog = new TipDialog(this,getWindowManager());
        tipDialog.show("温馨提示", "开通会员即可获得权限", "取消", "确认");
        // Only position 1 opens the parent VIP center; position 0 and any other value do nothing
        // here.
        tipDialog.onClickListener((view, position) -> {
            switch (position){
                case 0:
                    break;
                case 1:
                    AppJumpUtils.jumpToParentVipCenter(this);
                    break;
                default:
                    break;
            }
        });
    }

    @OnClick(R.id.next_tv)
    public void onClick() {
        String select = null;
        String source = null;
        boolean isVip = false;
        boolean isSelect = false;
        // Takes the first entry flagged as selected. If nothing is flagged, including before data
        // loads, the toast below is shown.
        for (int i = 0; i < collectionBookShareMusicAdapter.getMyResults().size(); i++) {
            if (collectionBookShareMusicAdapter.getMyResults().get(i).isSelect()){
                select = collectionBookShareMusicAdapter.getMyResults().get(i).getId();
                source = collectionBookShareMusicAdapter.getMyResults().get(i).getSource();
                isVip = collectionBookShareMusicAdapter.getMyResults().get(i).getVip();
                isSelect = true;
                break;
            }
        }
        if (isSelect){
            // VIP music needs a non-empty expiry time on the current user, parsed with
            // Long.valueOf, formatted by getDateToString2 and passed to compareNowTime. Only a
            // true result continues; every other case shows the VIP dialog.
            if (isVip){
                if (!TextUtils.isEmpty(UserManager.getIns().getUser().getVipExprieTime())){
                    if (TimeUtil.compareNowTime(TimeUtil.getDateToString2(Long.valueOf(UserManager.getIns().getUser().getVipExprieTime())))){
                        // Passes the book id, the template id and source from the previous step,
                        // and the music id and source chosen here, together with the book bean.
                        CollectionBookSharePreviewActivity.startCollectionBookSharePreviewActivity(this,id,modelId,modelSource,select,source,collectionListBean);
                    }else {
                        toVip();
                    }
                }else {
                    toVip();
                }
            }else {
                CollectionBookSharePreviewActivity.startCollectionBookSharePreviewActivity(this,id,modelId,modelSource,select,source,collectionListBean);
            }
        }else {
            showToast("请选择分享音乐");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the return from the VIP center; onClick reads the expiry
        // from UserManager at tap time.
        presenter.getUserInfo();
    }
}
