/*
 * Shows the user's collections as one tab per category, with a list page behind each tab. The
 * presenter is created in initData and asked for tab counts in initView. Its answer arrives in
 * showCollectionTabList, which rebuilds tabs and pages in one loop so tab i always matches page i.
 * Tab taps and page swipes move each other through the two listener callbacks. Pressing the
 * keyboard search action broadcasts the query over RxBus, and a COLLECTION_ADD message reloads the
 * tab counts.
 */
package com.galrovo.qysh.ui.activity.home.collection;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.galrovo.qysh.R;
import com.galrovo.qysh.adapter.PagerAdapterHome;
import com.galrovo.qysh.base.BaseHeaderActivity;
import com.galrovo.qysh.bean.CollectionBookSearchBean;
import com.galrovo.qysh.bean.CollectionTabListBean;
import com.galrovo.qysh.dialog.ShareDialog;
import com.galrovo.qysh.ui.fragment.home.collection.CollectionBookListFragment;
import com.galrovo.qysh.ui.iView.home.collection.ICollectionBookView;
import com.galrovo.qysh.ui.presenter.home.collection.CollectionBookPresenter;
import com.galrovo.qysh.utils.RxBus;
import com.galrovo.qysh.widget.HeaderView;

import java.util.ArrayList;
import java.util.List;

/**
 * 文件描述：收藏
 */
public class CollectionBookActivity extends BaseHeaderActivity<CollectionBookPresenter> implements ICollectionBookView,
        ViewPager.OnPageChangeListener, XTabLayout.OnTabSelectedListener {


    @BindView(R.id.header_view)
    public HeaderView headerView;
    /**
     * Created in initData; initView and onRxMessage both call it, so it must exist before either
     * runs.
     */
    public CollectionBookPresenter presenter;
    @BindView(R.id.search_iv)
    public ImageView searchIv;
    @BindView(R.id.search_et)
    public EditText searchEt;
    @BindView(R.id.mTabLayout)
    public XTabLayout mTabLayout;
    @BindView(R.id.mViewPager)
    public ViewPager mViewPager;
    @BindView(R.id.add_collection_iv)
    public ImageView addCollectionIv;
    /**
     * Pages in tab order; cleared and refilled on every tab list load.
     */
    public ArrayList<Fragment> fragmentList = new ArrayList<>();
    public ShareDialog shareDialog;

    @Override
    public void onRxMessage(String message) {
        super.onRxMessage(message);
        // On this message the counts are fetched again, which ends in showCollectionTabList
        // rebuilding every tab and page.
        if (message.equals("COLLECTION_ADD")){
            presenter.collectionTabCount();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_collection_book;
    }

    @Override
    public void initData() {
        presenter = new CollectionBookPresenter(this, this);
        presenter.init();
    }

    @Override
    public void initView() {
        searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                // Only the keyboard search action is consumed; returning false for other actions
                // leaves them to the editor's default handling. The query is trimmed, so blank
                // input posts an empty string.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    CollectionBookSearchBean searchBean = new CollectionBookSearchBean(searchEt.getText().toString().trim());
                    RxBus.getInstance().post(searchBean);
                    return true;
                }
                return false;
            }
        });
        // Tabs start empty and appear only when the presenter answers through
        // showCollectionTabList.
        presenter.collectionTabCount();
    }

    @Override
    public HeaderView createHeaderView() {
        return headerView;
    }

    @OnClick({R.id.search_iv, R.id.add_collection_iv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.add_collection_iv:
                navigateTo(CollectionBookAddActivity.class);
                break;
            case R.id.search_iv:
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // getTabAt finds a tab here because tabs and pages are built in the same loop, one of each
        // per entry.
        mTabLayout.getTabAt(position).select();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onRightImageClicked() {
        super.onRightImageClicked();
    }


    @Override
    public void onTabSelected(XTabLayout.Tab tab) {
        // Moves the pager to the tapped tab; together with onPageSelected this keeps both views on
        // the same index.
        mViewPager.setCurrentItem(tab.getPosition());

    }

    @Override
    public void onTabUnselected(XTabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(XTabLayout.Tab tab) {

    }

    @Override
    public void showCollectionTabList(List<CollectionTabListBean> collectionTabListBeanList) {

        // Old tabs and pages are dropped first so a reload replaces them rather than appending to
        // them.
        mTabLayout.removeAllTabs();
        fragmentList.clear();
        for (int i = 0; i < collectionTabListBeanList.size(); i++) {
            XTabLayout.Tab tab = mTabLayout.newTab();
            // Label is the category name followed by its count, e.g. content 诗词 with count 3 gives
            // 诗词(3).
            tab.setText(collectionTabListBeanList.get(i).getContent() + "(" + collectionTabListBeanList.get(i).getCount() + ")");
            mTabLayout.addTab(tab);
            // Each page gets the category's dictionary id, turned into a string, to load its own
            // list.
            fragmentList.add(CollectionBookListFragment.newInstance(collectionTabListBeanList.get(i).getDictionaryId() + ""));
        }
        mTabLayout.setOnTabSelectedListener(this);
        mViewPager.setAdapter(new PagerAdapterHome(getSupportFragmentManager(), fragmentList));
        mViewPager.addOnPageChangeListener(this);
        // A limit this large keeps every created page alive, so switching tabs does not rebuild
        // lists.
        mViewPager.setOffscreenPageLimit(1000);
        // Starts on the first tab after each rebuild.
        mViewPager.setCurrentItem(0);
    }
}
