/*
 * Search screen for accumulated material. The user types a query or taps a history tag and picks a
 * type tab. The presenter then fetches results, which come back through getSearchInfo into the
 * result list adapter. Two areas take turns: history tags show while the box is empty, and
 * search() hides them and shows the type tabs and results. The search key, search button, history
 * tag, type tab, retry and launch extra all call search(), which reads the box text and
 * currentType. Tapping a result opens a detail screen chosen by the result's source.
 */
package com.galrovo.qysh.ui.activity.accumulat;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galrovo.qysh.R;
import com.galrovo.qysh.adapter.AccResultAdapter;
import com.galrovo.qysh.adapter.AccSelectionAdapter;
import com.galrovo.qysh.adapter.HistoryTagLayoutAdapter;
import com.galrovo.qysh.base.BaseActivity;
import com.galrovo.qysh.bean.AccResultBean;
import com.galrovo.qysh.bean.AccSearchTypesBean;
import com.galrovo.qysh.bean.AccumulateSearchHistoryBean;
import com.galrovo.qysh.ui.iView.accumulat.IAccumulationSearchView;
import com.galrovo.qysh.ui.presenter.accumulat.AccumulationSearchPresenter;
import com.galrovo.qysh.utils.SearchTypes;
import com.galrovo.qysh.utils.StrUtil;
import com.galrovo.qysh.utils.UserManager;
import com.galrovo.qysh.utils.clickCheck.AntiShake;
import com.galrovo.qysh.widget.CenterLayoutManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 积累的搜索
 */
public class AccumulationSearchActivity extends BaseActivity<AccumulationSearchPresenter> implements IAccumulationSearchView,
        AccSelectionAdapter.OnSelectionSelectedListener, AccResultAdapter.OnResultClickListener, TagFlowLayout.OnTagClickListener {
    /**
     * Intent extra key for a query to run as soon as the screen opens; startStraightSearch writes
     * it and initView reads it.
     */
    public static final String ACCUMULATION_SEARCH_DATA_SEARCH = "ACCUMULATION_SEARCH_DATA_SEARCH";
    @BindView(R.id.search_et)
    public EditText searchEt;
    @BindView(R.id.history_tag_layout)
    public TagFlowLayout historyTagLayout;
    @BindView(R.id.history_layout)
    public LinearLayout historyLayout;
    @BindView(R.id.selection_rv)
    public RecyclerView selectionRv;
    @BindView(R.id.mSmartRefreshLayout)
    public SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.result_layout)
    public FrameLayout resultLayout;
    /**
     * Backs the history tag adapter, so every change to it must be followed by
     * mHistoryAdapter.notifyDataChanged() before it shows on screen.
     */
    public List<AccumulateSearchHistoryBean> mHistoryData = new ArrayList<>();
    public HistoryTagLayoutAdapter mHistoryAdapter;
    public String search;
    public AccumulationSearchPresenter presenter;
    public List<AccSearchTypesBean> searchList = new ArrayList<>();
    public AccSelectionAdapter selectionAdapter;
    public AccResultAdapter resultAdapter;
    /**
     * Shared result list. search() and getSearchInfo clear and refill this same instance, which
     * resultAdapter was built with, so it is never reassigned.
     */
    public List<AccResultBean> resultList = new ArrayList<>();
    /**
     * Type sent with every query. It starts at the ALL type and changes only when a type tab is
     * picked in onSelection.
     */
    public int currentType = SearchTypes.ALL.getType();
    public CenterLayoutManager tabManager;

    /**
     * Opens the screen with search stored under ACCUMULATION_SEARCH_DATA_SEARCH; initView puts a
     * non-null value in the box and runs it at once.
     */
    public static void startStraightSearch(Context startContext, String search) {
        Intent intent = new Intent(startContext, AccumulationSearchActivity.class);
        intent.putExtra(ACCUMULATION_SEARCH_DATA_SEARCH, search);
        startContext.startActivity(intent);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_accumulation_search;
    }

    @Override
    public void initData() {
        // initView reads the type tabs from this presenter, and every search goes through it, so
        // it must be set before either is used.
        presenter = new AccumulationSearchPresenter(this, this);
        presenter.init();
    }

    @Override
    public void onRetry2() {
        super.onRetry2();
        // A retry repeats the query with the text currently in the box and the current type.
        search();
    }

    @Override
    public void getSearchInfo(List<AccResultBean> list) {
        selectionRv.setVisibility(View.VISIBLE);
        resultList.clear();
        // For null or empty results the cleared list is still handed to the adapter along with the
        // trimmed query, so rows from an earlier search disappear and the empty state shows.
        if (list == null) {
            showEmpty();
            resultAdapter.notifyData(searchEt.getText().toString().trim(), resultList);
            return;
        }
        if (list.size() == 0) {
            showEmpty();
            resultAdapter.notifyData(searchEt.getText().toString().trim(), resultList);
            return;
        }
        showContent();
        resultList.addAll(list);
        resultAdapter.notifyData(searchEt.getText().toString().trim(), resultList);
    }

    @Override
    public void initView() {
        /***
         * 不需要上拉下拉的操作
         */
        mSmartRefreshLayout.setEnableLoadMore(false);
        mSmartRefreshLayout.setEnableRefresh(false);
        // Focus goes to the box at once; the keyboard itself is requested by the delayed post
        // further down.
        searchEt.requestFocus();
        searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action is handled. For any other action, or for a blank
                // query (which shows a hint toast), the listener returns false and does not
                // consume the event.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String content = v.getText().toString().trim();
                    if (StrUtil.isEmpty(content)) {
                        showToast(getString(R.string.string_search_input_hint));
                    } else {
                        // Duplicates are found by an exact match on the trimmed text. A new query
                        // is put first and saved, so history [b, a] plus c becomes [c, b, a],
                        // while a repeated a leaves the order as it was.
                        boolean isExist = false;
                        for (int i = 0; i < mHistoryData.size(); i++) {
                            if (mHistoryData.get(i).getContent().equals(content)) {
                                isExist = true;
                            }
                        }
                        if (!isExist) {
                            mHistoryData.add(0, new AccumulateSearchHistoryBean(content));
                            UserManager.putAccumulateSearchHistory(mHistoryData);
                        }
                        mHistoryData.clear();
                        mHistoryData.addAll(UserManager.getCommunitySearchHistory());
                        mHistoryAdapter.notifyDataChanged();
                        // Returning true after starting the search consumes the IME action.
                        search();
                        return true;
                    }
                }
                return false;
            }
        });
        searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Emptying the box brings the history back and hides the tabs and results. Typing
                // again does not reverse this; only search() does.
                if (s.toString().isEmpty()) {
                    historyLayout.setVisibility(View.VISIBLE);
                    selectionRv.setVisibility(View.GONE);
                    resultLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // History is loaded into the backing list before the adapter is built, so the first layout
        // already shows the tags.
        mHistoryData.addAll(UserManager.getCommunitySearchHistory());
        mHistoryAdapter = new HistoryTagLayoutAdapter(this, mHistoryData, historyTagLayout);
        historyTagLayout.setAdapter(mHistoryAdapter);
        historyTagLayout.setOnTagClickListener(this);

        //延迟显示软键盘
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                showSoftInput(searchEt);
            }
        }, 100);

        // The type tabs come from the presenter and scroll horizontally; picking one calls
        // onSelection.
        searchList = presenter.initAccumulationTypes();
        selectionAdapter = new AccSelectionAdapter(this, searchList);
        tabManager = new CenterLayoutManager(this);
        tabManager.setOrientation(RecyclerView.HORIZONTAL);
        selectionRv.setLayoutManager(tabManager);
        selectionRv.setAdapter(selectionAdapter);
        selectionAdapter.setOnSelectionSelectedListener(this);

        resultAdapter = new AccResultAdapter(this, resultList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(resultAdapter);
        resultAdapter.setOnResultClickListener(this);
        // A launch query is written into the box and run straight away. setText fires the text
        // watcher, but because the text is not empty the history stays hidden.
        search = getIntent().getStringExtra(ACCUMULATION_SEARCH_DATA_SEARCH);
        if (search != null) {
            searchEt.setText(search);
            search();
        }

    }


    /**
     * 点击搜索结果条目
     */
    @Override
    public void onResultItemClicked(AccResultBean searchResultBean, int position) {
        // The result's source picks the detail screen. Word, piece and book types each open their
        // own screen, and any other source opens the multi detail screen. All four get the current
        // user's grade id and volume.
        if (searchResultBean.getSource().equals(SearchTypes.WORD.getType())) {
            String currentGrade = UserManager.getIns().getUser().getGradeId();
            String currentVolume = UserManager.getIns().getUser().getVolume();
            AccumulatedCharacterActivity.startAccumulatedCharacterActivity(this, searchResultBean.getId(), currentGrade, currentVolume);
        } else if (searchResultBean.getSource().equals(SearchTypes.PIECE.getType())) {
            String currentGrade = UserManager.getIns().getUser().getGradeId();
            String currentVolume = UserManager.getIns().getUser().getVolume();
            AccumulationSheetDetailActivity.startAccumulationSheetDetailActivity(this, searchResultBean.getId(), searchResultBean.getSource(), currentGrade, currentVolume);
        } else if (searchResultBean.getSource().equals(SearchTypes.BOOK.getType())) {
            String currentGrade = UserManager.getIns().getUser().getGradeId();
            String currentVolume = UserManager.getIns().getUser().getVolume();
            AccumulationBookDetailActivity.startAccumulationBookDetailActivity(this, searchResultBean.getId(), currentGrade, currentVolume, AccumulationBookDetailActivity.ACCUMULATED_DETAIL_TYPE);
        } else {
            String currentGrade = UserManager.getIns().getUser().getGradeId();
            String currentVolume = UserManager.getIns().getUser().getVolume();
            AccumulationMultiDetailActivity.startAccumulationMultiDetailActivity(this, searchResultBean.getId(), searchResultBean.getSource(), currentGrade, currentVolume);
        }
    }

    @Override
    public void onSelection(AccSearchTypesBean selectionBean, int position) {
        // Scrolls the picked tab into view through tabManager, then reruns the query under the new
        // type.
        tabManager.smoothScrollToPosition(selectionRv, new RecyclerView.State(), position);
        currentType = selectionBean.getType();
        search();
    }

    private void search() {
        // Old results are cleared and the view switches from history to tabs and results before
        // data is requested, so the list stays empty until getSearchInfo answers.
        historyLayout.setVisibility(View.GONE);
        resultList.clear();
        resultAdapter.notifyData("", resultList);
        selectionRv.setVisibility(View.VISIBLE);
        resultLayout.setVisibility(View.VISIBLE);
        // No request is sent for blank text, but the panels still switch. The presenter receives
        // the untrimmed text, while the emptiness test uses the trimmed one.
        if (!TextUtils.isEmpty(searchEt.getText().toString().trim())) {
            presenter.getSearchInfo(currentType, searchEt.getText().toString());
        }
    }

    @Override
    public boolean onTagClick(View view, int position, FlowLayout parent) {
        // Tapping a history tag copies its text into the box, moves the cursor to the end and runs
        // the search with the current type.
        String content = mHistoryData.get(position).getContent();
        searchEt.setText(content);
        searchEt.setSelection(content.length());
        searchEt.requestFocus();
        showSoftInput(searchEt);
        search();
        hideKeyboard();
        return false;
    }

    @OnClick({R.id.clear_history_iv, R.id.return_iv, R.id.search_tv})
    public void onViewClicked(View view) {
        // A tap is dropped before any action when AntiShake.check returns true for that view id.
        if (AntiShake.check(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.search_tv:
                search();
                break;
            case R.id.clear_history_iv:
                // Clearing history saves an empty list through UserManager and then empties the
                // list behind the tags, so both the stored and the displayed history are cleared.
                UserManager.putAccumulateSearchHistory(new ArrayList<AccumulateSearchHistoryBean>());
                mHistoryData.clear();
                mHistoryAdapter.notifyDataChanged();
                break;
            case R.id.return_iv:
                finish();
                break;
        }
    }
}
