/*
 * Lets the user pick a share template for a collected book and then moves on to the music step.
 * initView reads the book id and the CollectionListBean from the Intent and asks the presenter for
 * the template list; showCollectionShareList then builds a horizontal UltraViewPager of template
 * cards. Tapping a card marks only that entry selected and rebuilds the adapter on the same list,
 * keeping the pager on the tapped card. The next button forwards the selected template, but a VIP
 * template goes ahead only if the user's VIP expiry passes TimeUtil's check; otherwise a dialog
 * offers the VIP center.
 */
package com.galrovo.qysh.ui.activity.home.collection;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.galrovo.qysh.R;
import com.galrovo.qysh.adapter.CollectionBookShareModelAdapter;
import com.galrovo.qysh.base.BaseHeaderActivity;
import com.galrovo.qysh.bean.CollectionListBean;
import com.galrovo.qysh.bean.CollectionShareListBean;
import com.galrovo.qysh.dialog.TipDialog;
import com.galrovo.qysh.ui.iView.home.collection.ICollectionBookShareModelView;
import com.galrovo.qysh.ui.presenter.home.collection.CollectionBookShareModelPresenter;
import com.galrovo.qysh.utils.AppJumpUtils;
import com.galrovo.qysh.utils.TimeUtil;
import com.galrovo.qysh.utils.UserManager;
import com.galrovo.qysh.widget.HeaderView;
import com.galrovo.qysh.widget.ViewPagerScroller;
import com.tmall.ultraviewpager.UltraViewPager;

import java.util.List;

public class CollectionBookShareModelActivity extends BaseHeaderActivity<CollectionBookShareModelPresenter> implements ICollectionBookShareModelView {

    @BindView(R.id.header_view)
    public HeaderView headerView;
    @BindView(R.id.m_ultra_ViewPager)
    public UltraViewPager mUltraViewPager;
    @BindView(R.id.next_tv)
    public TextView nextTv;

    public CollectionBookShareModelPresenter presenter;
    public static final String COLLECTION_BOOK_ID = "COLLECTION_BOOK_ID";
    public static final String COLLECTION_BOOK_DETAIL_DATA = "COLLECTION_BOOK_DETAIL_DATA";
    public String id;
    public CollectionBookShareModelAdapter collectionBookShareModelAdapter;
    public CollectionListBean collectionListBean;

    /**
     * Both extras are read back in initView under the same keys, and the bean comes back through
     * getSerializableExtra.
     */
    public static void startCollectionBookShareModelActivity(Context context, String id, CollectionListBean collectionListBean) {
        Intent intent = new Intent(context, CollectionBookShareModelActivity.class);
        intent.putExtra(COLLECTION_BOOK_ID, id);
        intent.putExtra(COLLECTION_BOOK_DETAIL_DATA, collectionListBean);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        // The presenter is created here because initView calls presenter.collectionShareList(), so
        // initData has to run before initView.
        presenter = new CollectionBookShareModelPresenter(this,this);
        presenter.init();
    }

    @Override
    public void initView() {
        id = getIntent().getStringExtra(COLLECTION_BOOK_ID);
        collectionListBean = (CollectionListBean) getIntent().getSerializableExtra(COLLECTION_BOOK_DETAIL_DATA);
        // The list comes back through showCollectionShareList, which is what builds the pager and
        // the first adapter.
        presenter.collectionShareList();
    }

    @Override
    public HeaderView createHeaderView() {
        headerView.setLeftImageView(R.mipmap.ic_green_back);
        return headerView;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_collection_book_share_model;
    }

    /**
     * 用新数据重建适配器并跳到指定位置
     */
    private void notifyRefreshAdapter(List<CollectionShareListBean> list, int position) {
        if (collectionBookShareModelAdapter != null){
            collectionBookShareModelAdapter = null;
        }
        // A new adapter on the same list makes every card redraw its selection flag. Because
        // setAdapter resets the pager, setCurrentItem at the end puts it back on the tapped card.
        collectionBookShareModelAdapter = new CollectionBookShareModelAdapter(this,list);
        mUltraViewPager.setAdapter(collectionBookShareModelAdapter);
        // Each rebuilt adapter gets the same handler as the first one, so selection keeps working
        // after any number of rebuilds.
        collectionBookShareModelAdapter.setOnTaskBannerClickListener((bean, index) -> {
            // Every flag is cleared before the tapped one is set, so at most one template is
            // selected; tapping index 2 of four cards leaves only entry 2 true.
            for (int m = 0;m < list.size();m++){
                list.get(m).setSelect(false);
            }
            list.get(index).setSelect(true);
            refreshAdapterWith(this,list,index);
        });
        mUltraViewPager.setCurrentItem(position);
    }

    private void showBanner(List<CollectionShareListBean> cardBackDataBeans) {
        mUltraViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int pos, float arg1, int arg2) {}

            @Override
            public void onPageSelected(int pos) {}

            @Override
            public void onPageScrollStateChanged(int i) {}
        });
        //viewpager相关处理
        mUltraViewPager.setScrollMode(UltraViewPager.ScrollMode.HORIZONTAL);
        mUltraViewPager.setMultiScreen(0.8f);  //设置当前页的宽度
        mUltraViewPager.setItemRatio(1.0d);  //设置宽高比
        mUltraViewPager.setRatio(1.3f);
        mUltraViewPager.setInfiniteLoop(false);  //是否无限轮播

        // Installs a ViewPagerScroller with a scroll duration of 2000 on the ViewPager that
        // UltraViewPager wraps.
        ViewPagerScroller scroller = new ViewPagerScroller(this);
        scroller.setScrollDuration(2000);
        scroller.initViewPagerScroll(mUltraViewPager.getViewPager());
        //适配器
        collectionBookShareModelAdapter = new CollectionBookShareModelAdapter(this,cardBackDataBeans);
        mUltraViewPager.setAdapter(collectionBookShareModelAdapter);

        //点击事件
        collectionBookShareModelAdapter.setOnTaskBannerClickListener((bean, index) -> {
            for (int m = 0;m < cardBackDataBeans.size();m++){
                cardBackDataBeans.get(m).setSelect(false);
            }
            cardBackDataBeans.get(index).setSelect(true);
           refreshAdapterWith(this,cardBackDataBeans,index);
        });
    }

    @Override
    public void showCollectionShareList(List<CollectionShareListBean> list) {
        // Called with the presenter's template list; every later change in selection goes through
        // notifyRefreshAdapter instead.
        showBanner(list);
    }

    private void toVip(){
        TipDialog tipDialog = new TipDialog(this,getWindowManager());
        tipDialog.show("温馨提示", "开通会员即可获得权限", "取消", "确认");
        // Only position 1 does anything: it opens the parent VIP center. Position 0 and any other
        // value fall through with no action here.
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
        boolean isSelect = false;
        boolean isVip = false;
        // The null check in the loop condition turns a tap made before the list has loaded into
        // the "choose a template" toast. The loop stops at the first selected entry.
        for (int i = 0; collectionBookShareModelAdapter != null && i < collectionBookShareModelAdapter.getMyResults().size(); i++) {
            if (collectionBookShareModelAdapter.getMyResults().get(i).isSelect()){
                select = collectionBookShareModelAdapter.getMyResults().get(i).getId();
                source = collectionBookShareModelAdapter.getMyResults().get(i).getSource();
                isVip = collectionBookShareModelAdapter.getMyResults().get(i).getVip();
                isSelect = true;
                break;
            }
        }
        if (isSelect){
            // A non-VIP template goes straight on. A VIP one needs a non-empty expiry time on the
            // current user, parsed with Long.valueOf and formatted by getDateToString2; only a
            // true result from compareNowTime lets the user continue, and every other case shows
            // the VIP dialog.
            if (isVip){
                if (!TextUtils.isEmpty(UserManager.getIns().getUser().getVipExprieTime())){
                    if (TimeUtil.compareNowTime(TimeUtil.getDateToString2(Long.valueOf(UserManager.getIns().getUser().getVipExprieTime())))){
                        // Forwards the book id, the chosen template's id and source, and the book
                        // bean to the music step.
                        CollectionBookShareMusicActivity.startCollectionBookShareMusicActivity(this,id,select,source,collectionListBean);
                    }else {
                        toVip();
                    }
                }else {
                    toVip();
                }
            }else {
                CollectionBookShareMusicActivity.startCollectionBookShareMusicActivity(this,id,select,source,collectionListBean);
            }

        }else {
            // Reached when nothing is selected, including when the adapter has not been built yet.
            showToast("请选择分享模板");
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the return from the VIP center that toVip opens. onClick
        // reads the expiry from UserManager at tap time rather than keeping it in a field.
        presenter.getUserInfo();
    }

    /**
     * Static bridge used by the adapter click lambdas; it only forwards to the given instance's
     * notifyRefreshAdapter.
     */
    public static void refreshAdapterWith(CollectionBookShareModelActivity manageListSingleFragment, List<CollectionShareListBean> list , int position) {
        manageListSingleFragment.notifyRefreshAdapter(list , position);
    }

}
