/*
 * Lists the user's delivery addresses and lets them pick, edit, delete or add one. Every load
 * follows the same order: clear allData, then ask the presenter for the list, which answers
 * through showList or showEmptyView. This happens at start, on pull-to-refresh, after a deletion
 * and on a refresh_address_list bus message. When the screen is opened with intentType 1, tapping
 * an address posts it on the bus and closes the screen, so the caller receives the chosen address.
 * Edit and add open the address editor and pass intentType along.
 */
package com.galrovo.qysh.ui.activity.mine;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galrovo.qysh.R;
import com.galrovo.qysh.adapter.DeliveryAddressListAdapter;
import com.galrovo.qysh.base.BaseHeaderActivity;
import com.galrovo.qysh.bean.AddressListBean;
import com.galrovo.qysh.dialog.TipDialog;
import com.galrovo.qysh.ui.iView.mine.IDeliveryAddressListView;
import com.galrovo.qysh.ui.presenter.mine.DeliveryAddressListPresenter;
import com.galrovo.qysh.utils.RxBus;
import com.galrovo.qysh.widget.HeaderView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 收货地址列表
 */
public class DeliveryAddressListActivity extends BaseHeaderActivity<DeliveryAddressListPresenter> implements IDeliveryAddressListView, OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.header_view)
    public HeaderView headerView;
    @BindView(R.id.address_RecyclerView)
    public RecyclerView addressRecyclerView;
    @BindView(R.id.add_address_tv)
    public TextView addAddressTv;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.m_no_data_lt)
    public RelativeLayout mNoDataLt;
    public DeliveryAddressListPresenter presenter;
    /**
     * Holds the results of the current load. showList appends to it and copies all of it into the
     * adapter, so it must be cleared before each new request or rows would repeat.
     */
    public List<AddressListBean> allData = new ArrayList<>();
    public DeliveryAddressListAdapter deliveryAddressListAdapter;
    public String selectId; //选中的id
    public int intentType;//跳转来的类型，1时选中地址后返回
    @Override
    public void initData() {
        presenter = new DeliveryAddressListPresenter(this, this);
        presenter.init();
    }

    @Override
    public void deleteAddress() {
        // Called after a delete succeeds; the list is rebuilt from a fresh presenter load instead
        // of removing the row locally.
        allData.clear();
        presenter.getAddressList();
    }

    @Override
    public void finishRefresh() {
        refreshLayout.finishRefresh();
        // Clears any no-more-data flag so the footer state is reset after each refresh.
        refreshLayout.setNoMoreData(false);
    }

    @Override
    public void initView() {
        intentType = getIntent().getIntExtra("intentType",0);
        selectId = getIntent().getStringExtra("selectId");

        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setEnableAutoLoadMore(true);
        // Loading more is switched off, so the layout only triggers pull-to-refresh reloads.
        refreshLayout.setEnableLoadMore(false);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        addressRecyclerView.setLayoutManager(mLayoutManager);
        // selectId lets the adapter mark the currently chosen address; it is null when the extra
        // was not passed.
        deliveryAddressListAdapter = new DeliveryAddressListAdapter(this, new ArrayList<>(),selectId);
        addressRecyclerView.setAdapter(deliveryAddressListAdapter);
        deliveryAddressListAdapter.setOnItemClick(new DeliveryAddressListAdapter.MyItemClickListener() {
            @Override
            public void onItemClick(View view, AddressListBean bean, int position, int type) {
                // Type 0 means select, 1 edit and 2 delete. Selecting does nothing unless the
                // screen was opened for picking.
                if (type == 0){  //选中
                    if (intentType == 1){
                        RxBus.getInstance().post(bean);
                        finish();
                    }
                }else if (type == 1){   //编辑
                    startActivity(new Intent(DeliveryAddressListActivity.this, AddDeliveryAddressActivity.class)
                            .putExtra("intentType",intentType)
                            .putExtra("DataBean",bean));
                }else if (type == 2){   //删除
                    TipDialog dialog = new TipDialog(DeliveryAddressListActivity.this, DeliveryAddressListActivity.this.getWindowManager());
                    dialog.show("确认删除该收货地址？", "取消", "确认");
                    dialog.onClickListener(new TipDialog.MyItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            // Only position 1 from the dialog sends the delete request; any other
                            // position does nothing here.
                            if (position == 1){
                                presenter.delAddress(bean.getId());
                            }
                        }
                    });
                }
            }
        });

        allData.clear();
        presenter.getAddressList();

    }

    @Override
    public HeaderView createHeaderView() {
        headerView.setLeftImageView(R.mipmap.ic_green_back);
        headerView.setTitleLabelText("收货地址");
        return headerView;
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_delivery_address_list;
    }

    @Override
    public void showList(List<AddressListBean> data) {
        // An empty result leaves the no-data layout's visibility unchanged; showing it is left to
        // showEmptyView.
        if (data.size()>0){
            mNoDataLt.setVisibility(View.GONE);
        }
        allData.addAll(data);
        // The adapter's list is replaced, not appended to, with the full allData contents before
        // redrawing.
        deliveryAddressListAdapter.getMyResults().clear();
        deliveryAddressListAdapter.getMyResults().addAll(allData);
        deliveryAddressListAdapter.notifyDataSetChanged();
    }

    @Override
    public void showEmptyView() {
        mNoDataLt.setVisibility(View.VISIBLE);
    }

    @Override
    public void onRxMessage(String message) {
        super.onRxMessage(message);
        // Other screens control this list through the bus: one string reloads it and another
        // closes it.
        if (message.equals("refresh_address_list")) {
            allData.clear();
            presenter.getAddressList();
        }else if (message.equals("finish_address_list")) {//退出界面
            finish();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        allData.clear();
        presenter.getAddressList();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

    }

    @OnClick(R.id.add_address_tv)
    public void onViewClicked() {
        // Unlike the edit path, no DataBean extra is passed here.
        startActivity(new Intent(DeliveryAddressListActivity.this, AddDeliveryAddressActivity.class)
           .putExtra("intentType",intentType));
    }
}
