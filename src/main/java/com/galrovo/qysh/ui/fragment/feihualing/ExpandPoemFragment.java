/*
 * Shows the same paged verse list as BasePoemFragment, filtered by a chosen term (terms) and a
 * chosen character order (suborder), each picked in a bottom picker. initView requests page 1 plus
 * both option lists, and the presenter's callbacks store those lists with "全部" prepended. A choice
 * in one picker resets paging, reloads the verses with both filters, and refetches the other
 * filter's options narrowed by the new choice. A null filter means no restriction. initData must
 * run before initView, since initView uses the presenter.
 */
package com.galrovo.qysh.ui.fragment.feihualing;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.galrovo.qysh.R;
import com.galrovo.qysh.adapter.WordsTokenPoemListAdapter;
import com.galrovo.qysh.base.BaseFragment;
import com.galrovo.qysh.bean.FlyingWordsVoListBean;
import com.galrovo.qysh.bean.VerseListBean;
import com.galrovo.qysh.ui.activity.feihualing.PoemDetailActivity;
import com.galrovo.qysh.ui.iView.feihualing.IExpandPoemView;
import com.galrovo.qysh.ui.presenter.feihualing.ExpandPoemPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class ExpandPoemFragment extends BaseFragment<ExpandPoemPresenter> implements IExpandPoemView, OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.sequence_tv)
    TextView sequenceTv;
    @BindView(R.id.words_tv)
    TextView wordsTv;
    @BindView(R.id.sequence_layout)
    RelativeLayout sequenceLayout;
    @BindView(R.id.words_layout)
    RelativeLayout wordsLayout;
    @BindView(R.id.m_recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.no_data_iv)
    ImageView noDataIv;
    @BindView(R.id.no_data_tv)
    TextView noDataTv;
    @BindView(R.id.no_data_tv2)
    TextView noDataTv2;
    @BindView(R.id.no_data_refresh_tv)
    TextView noDataRefreshTv;
    @BindView(R.id.m_no_data_lt)
    RelativeLayout mNoDataLt;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private ExpandPoemPresenter presenter;
    private WordsTokenPoemListAdapter wordsTokenPoemListAdapter;

    private FlyingWordsVoListBean wordsVoListBean;
    private int page = 1;
    /**
     * Selected term, or null when none or "全部" is chosen; it is sent with every verse request and
     * narrows the suborder options.
     */
    private String terms;
    /**
     * Selected character order, or null when none or "全部" is chosen; it is sent with every verse
     * request and narrows the term options.
     */
    private String suborder;
    private List<VerseListBean> allData = new ArrayList<>();
    /**
     * Empty until showVerseTermsList arrives, so a tap on the words header does nothing before
     * then.
     */
    private List<String> verseTermsList = new ArrayList<>();
    private List<String> suborderList = new ArrayList<>();

    private OptionsPickerView pvOptions;

    /**
     * SEQUENCE and WORDS tag which filter a picker edits; initOptionPicker and its select callback
     * both switch on them.
     */
    private static final int SEQUENCE = 1;
    private static final int WORDS = 0;

    public static ExpandPoemFragment newInstance(FlyingWordsVoListBean verseListBean){
        ExpandPoemFragment fragment = new ExpandPoemFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("wordsVoListBean", verseListBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_expand_poem;
    }


    @Override
    public void initData() {
        presenter = new ExpandPoemPresenter(getActivity(),this);
        presenter.init();
    }

    @Override
    public void finishLoadMore(){
        refreshLayout.finishLoadMore();
    }

    @Override
    public void finishRefresh() {
        refreshLayout.finishRefresh();
        refreshLayout.setNoMoreData(false);
    }


    @Override
    public void initView() {

        Bundle bundle = getArguments();
        if(bundle != null){
            wordsVoListBean = (FlyingWordsVoListBean) bundle.getSerializable("wordsVoListBean");
        }

        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(true);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(layoutManager);
        wordsTokenPoemListAdapter = new WordsTokenPoemListAdapter(getActivity(), new ArrayList<VerseListBean>());
        mRecyclerView.setAdapter(wordsTokenPoemListAdapter);
        wordsTokenPoemListAdapter.setOnItemClick(new WordsTokenPoemListAdapter.MyItemClickListener() {
            @Override
            public void onItemClick(View view, VerseListBean bean, int position) {
                if(bean.getDetail() == 1) {
                    startActivity(new Intent(getActivity(), PoemDetailActivity.class).putExtra("id",bean.getId()));
                }
            }
        });

        page = 1;
        allData.clear();
        // On first load terms and suborder are still null, so all three requests are unfiltered.
        presenter.getVerseList(page,wordsVoListBean.getId()+"",terms,suborder);
        presenter.getVerseTerms(wordsVoListBean.getId()+"",suborder);
        presenter.getSuborder(wordsVoListBean.getId()+"",terms);

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        page++;
        presenter.getVerseList(page,wordsVoListBean.getId()+"",terms,suborder);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        allData.clear();
        presenter.getVerseList(page,wordsVoListBean.getId()+"",terms,suborder);
    }


    @Override
    public void showVerseTermsList(List<String> list) {
        // Inserts "全部" at index 0 of the list the presenter passed and keeps that same list, so
        // picker index 0 always means clearing the filter.
        list.add(0,"全部");
        verseTermsList = list;
    }

    @Override
    public void showSuborderList(List<String> list) {
        list.add(0,"全部");
        suborderList = list;
    }

    @Override
    public void showNoMoreData() {
        refreshLayout.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void showVerseList(List<VerseListBean> list) {
        // Only a non-empty page hides the empty view; an empty page leaves it as it was.
        if(list.size() > 0 ) {
            mNoDataLt.setVisibility(View.GONE);
        }
        allData.addAll(list);

        // Load-more is enabled only once 10 or more verses are held; for example, 7 verses keep it
        // off.
        if(allData.size() < 10 ) {
            refreshLayout.setEnableLoadMore(false);
        }else {
            refreshLayout.setEnableLoadMore(true);
        }
        // Rebuilding from allData keeps the adapter equal to the accumulated pages after a filter
        // or refresh reset.
        wordsTokenPoemListAdapter.getMyResults().clear();
        wordsTokenPoemListAdapter.getMyResults().addAll(allData);
        wordsTokenPoemListAdapter.notifyDataSetChanged();
    }

    @Override
    public void showEmptyView() {
        mNoDataLt.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.sequence_layout, R.id.words_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sequence_layout:
                // Opens the picker only after the options have loaded; an empty list would give a
                // picker with nothing to choose.
                if(suborderList != null && suborderList.size() > 0) {
                    initOptionPicker(suborderList, SEQUENCE);
                }
                break;
            case R.id.words_layout:
                if(verseTermsList != null && verseTermsList.size() > 0) {
                    initOptionPicker(verseTermsList, WORDS);
                }
                break;
        }
    }


    /***
     * 底部条件筛选器
     * @param datas
     * @param type
     */
    private void initOptionPicker(List<String> datas, int type) {

        // Index of the current filter value in datas, so the picker opens on it; it stays 0 ("全部")
        // when the filter is null or not found. Example: terms "B", datas ["全部","A","B"] gives 2.
        int selectPosition = 0;
        String title = null;
        // title depends only on type; the callers only pass non-empty lists, so the loop sets it
        // at least once.
        for (int i = 0; i < datas.size(); i++) {
            switch (type) {
                case WORDS:
                    if (!TextUtils.isEmpty(terms) && datas.get(i).equals(terms)) {
                        selectPosition = i;
                    }
                    title = "选择词语";
                    break;
                case SEQUENCE:
                    if (!TextUtils.isEmpty(suborder) && datas.get(i).equals(suborder)) {
                        selectPosition = i;
                    }
                    title = "选择字序";
                    break;
            }
        }

        //条件选择器
        pvOptions = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                switch (type) {
                    case WORDS:
                        // Picking "全部" clears the term and restores the header's default label;
                        // any other entry becomes both the filter and the label.
                        if(datas.get(options1).equals("全部")){
                            terms = null;
                            wordsTv.setText("词语");
                        }else {
                            terms = datas.get(options1);
                            wordsTv.setText(terms);
                        }
                        // Paging is reset before reloading so the filtered results replace, rather
                        // than extend, the previous list.
                        page = 1;
                        allData.clear();
                        presenter.getVerseList(page,wordsVoListBean.getId()+"",terms,suborder);
                        // Refetches the character-order options narrowed by the new term;
                        // showSuborderList then replaces suborderList.
                        presenter.getSuborder(wordsVoListBean.getId()+"",terms);
                        break;
                    case SEQUENCE:
                        // Mirrors the term case: "全部" clears suborder and restores the default
                        // label.
                        if(datas.get(options1).equals("全部")){
                            suborder = null;
                            sequenceTv.setText("字序");
                        }else {
                            suborder = datas.get(options1);
                            sequenceTv.setText(suborder);
                        }
                        page = 1;
                        allData.clear();
                        presenter.getVerseList(page,wordsVoListBean.getId()+"",terms,suborder);
                        // Refetches the term options narrowed by the new character order;
                        // showVerseTermsList then replaces verseTermsList.
                        presenter.getVerseTerms(wordsVoListBean.getId()+"",suborder);
                        break;
                }
            }
        })
                .setTitleText(title)
                .setContentTextSize(20)
                .setSubmitColor(getResources().getColor(R.color.color_D74741))
                .setCancelColor(getResources().getColor(R.color.color_666666))
                .setTextColorCenter(getResources().getColor(R.color.color_D74741))
                .setDividerColor(Color.LTGRAY)
                .setSelectOptions(selectPosition, 1)
                .isRestoreItem(true)
                .isCenterLabel(false)
                .setLabels("","","")
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int options2, int options3) {
                    }
                })
                .build();
        // A single list gives a one-column picker; a new picker is built and shown on every header
        // tap.
        pvOptions.setPicker(datas);
        pvOptions.show();
    }
}
