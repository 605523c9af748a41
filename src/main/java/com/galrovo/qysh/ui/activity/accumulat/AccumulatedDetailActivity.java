/*
 * Shows one grade and volume's accumulated study items of a single kind (characters, words,
 * sentences and passages, sentences, paragraphs, whole pieces, or model essays). The kind comes in
 * through the launch intent, and the screen narrows the list by a status tab and by a filter
 * drawer. initView reads the extras, builds the drawer's filter adapters in initFilterUI, and then
 * picks the list widget and first request for the kind in initAccumulatedContent. The presenter
 * answers through showCharacterList, showPieceList, showAccumulationDetail and showLessonList. The
 * filter fields are set by drawer clicks and read by every list and count request, while page,
 * allData and pieceData build up across loaded pages.
 */
package com.galrovo.qysh.ui.activity.accumulat;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.galrovo.qysh.R;
import com.galrovo.qysh.adapter.AccumulatedDetailBookAdapter;
import com.galrovo.qysh.adapter.AccumulatedDetailCharacterAdapter;
import com.galrovo.qysh.adapter.AccumulatedDetailFilterAdapter;
import com.galrovo.qysh.adapter.AccumulatedDetailPieceAdapter;
import com.galrovo.qysh.adapter.AccumulatedDetailPieceItemAdapter;
import com.galrovo.qysh.adapter.AccumulatedDetailSentenceAdapter;
import com.galrovo.qysh.adapter.AccumulatedDetailWordAdapter;
import com.galrovo.qysh.adapter.FilterTextAdapter;
import com.galrovo.qysh.base.BaseHeaderActivity;
import com.galrovo.qysh.bean.AccumulatedDetailFilterBean;
import com.galrovo.qysh.bean.AccumulatedHomeDetailBean;
import com.galrovo.qysh.bean.AccumulatedPieceBean;
import com.galrovo.qysh.bean.AccumulatedWordsBean;
import com.galrovo.qysh.bean.GradeSelectBean;
import com.galrovo.qysh.ui.iView.accumulat.IAccumulatedDetailView;
import com.galrovo.qysh.ui.presenter.accumulat.AccumulatedDetailPresenter;
import com.galrovo.qysh.utils.AccumulatedType;
import com.galrovo.qysh.utils.CommonUtils;
import com.galrovo.qysh.utils.GridDividerItemDecoration;
import com.galrovo.qysh.widget.HeaderView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 积累详情
 */
public class AccumulatedDetailActivity extends BaseHeaderActivity<AccumulatedDetailPresenter> implements IAccumulatedDetailView, OnRefreshListener, OnLoadMoreListener {

    /**
     * Key for the item kind. initView reads it back with getIntExtra and a default of 0, and every
     * branch below compares that value against AccumulatedType values.
     */
    public static final String ACCUMULATED_DETAIL_DATA_TYPE = "ACCUMULATED_DETAIL_DATA_TYPE";

    /**
     * Keys for the grade id, grade name and volume strings. getStringExtra returns null for any of
     * them that the caller did not put in.
     */
    public static final String ACCUMULATED_DETAIL_DATA_GRADE_ID = "ACCUMULATED_DETAIL_DATA_GRADE_ID";
    public static final String ACCUMULATED_DETAIL_DATA_GRADE_NAME = "ACCUMULATED_DETAIL_DATA_GRADE_NAME";
    public static final String ACCUMULATED_DETAIL_DATA_GRADE_VOLUME = "ACCUMULATED_DETAIL_DATA_GRADE_VOLUME";


    @BindView(R.id.header_view)
    public HeaderView headerView;
    /**
     * 显示空白页
     */
    @BindView(R.id.m_empty_view)
    public View mEmptyView;
    /**
     * No-data block. showEmptyView shows it, and a result page with at least one item hides it
     * again. An empty later page leaves it as it was.
     */
    @BindView(R.id.m_no_data_lt)
    public RelativeLayout mNoDataLt;
    @BindView(R.id.no_data_iv)
    public ImageView noDataIv;
    @BindView(R.id.no_data_tv)
    public TextView noDataTv;
    @BindView(R.id.no_data_tv2)
    public TextView noDataTv2;
    @BindView(R.id.no_data_refresh_tv)
    public TextView noDataRefreshTv;

    /**
     * Holds the filter panel drawerContent. initView locks it closed, so it opens through
     * openDrawer on filter_tv or, for model essays, once the lock is lifted.
     */
    @BindView(R.id.drawer_layout)
    public DrawerLayout drawerLayout;
    //=========已积累、学习中、未积累
    @BindView(R.id.accumulated_tab_tv)
    public TextView accumulatedTabTv;
    /**
     * Each of the three tab layouts is a click target in onViewClicked and maps to one status
     * value: accumulated 1, studying 0, not accumulated 3.
     */
    @BindView(R.id.accumulated_tab_layout)
    public LinearLayout accumulatedTabLayout;
    @BindView(R.id.accumulated_tab_view)
    public View accumulatedTabView;
    @BindView(R.id.studying_tab_tv)
    public TextView studyingTabTv;
    @BindView(R.id.studying_tab_layout)
    public LinearLayout studyingTabLayout;
    @BindView(R.id.studying_tab_view)
    public View studyingTabView;
    @BindView(R.id.accumulate_tab_tv)
    public TextView accumulateTabTv;
    @BindView(R.id.accumulate_tab_layout)
    public LinearLayout accumulateTabLayout;
    @BindView(R.id.accumulate_tab_view)
    public View accumulateTabView;
    //=========内容
    @BindView(R.id.m_recyclerView)
    public RecyclerView mRecyclerView;
    /**
     * Used only for the character kind, where initAccumulatedContent gives it a five-column grid.
     * For other kinds it stays hidden.
     */
    @BindView(R.id.character_recyclerView)//识字才有
    public RecyclerView characterRecyclerView;
    /**
     * Used only for the words kind. Each tag is a small horizontal list of the word's characters.
     */
    @BindView(R.id.word_flow_layout)//词语才有
    public TagFlowLayout wordFlowLayout;
    /**
     * Pull-to-refresh routes to onRefresh and load-more to onLoadMore. Load-more starts disabled
     * and is switched on only when the loaded list reaches a kind-specific size.
     */
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.drawer_content)
    public LinearLayout drawerContent;
    @BindView(R.id.learning_scope_layout)//学习范围
    public LinearLayout learningScopeLayout;
    /**
     * Row for choosing the excerpt way. It is visible for the phrase, sentence, paragraph and
     * piece kinds, and its item list is swapped per kind and scope.
     */
    @BindView(R.id.way_layout)//摘抄方式,句子和片段、段落、成篇
    public LinearLayout wayLayout;
    @BindView(R.id.learning_scope_title_tv)
    public TextView learningScopeTitleTv;
    @BindView(R.id.learning_scope_tv)
    public TextView learningScopeTv;
    @BindView(R.id.learning_scope_RecyclerView)
    public RecyclerView learningScopeRecyclerView;
    @BindView(R.id.way_title_tv)
    public TextView wayTitleTv;
    @BindView(R.id.way_tv)
    public TextView wayTv;
    @BindView(R.id.way_RecyclerView)
    public RecyclerView wayRecyclerView;
    @BindView(R.id.type_layout)//类别
    public LinearLayout typeLayout;
    @BindView(R.id.type_title_tv)
    public TextView typeTitleTv;
    @BindView(R.id.type_tv)
    public TextView typeTv;
    @BindView(R.id.type_RecyclerView)
    public RecyclerView typeRecyclerView;
    @BindView(R.id.text_layout)//课文
    public LinearLayout textLayout;
    @BindView(R.id.text_title_tv)
    public TextView textTitleTv;
    @BindView(R.id.text_tv)
    public TextView textTv;
    @BindView(R.id.text_RecyclerView)
    public RecyclerView textRecyclerView;
    @BindView(R.id.reset_tv)
    public TextView resetTv;
    @BindView(R.id.commit_tv)
    public TextView commitTv;

    /**
     * Category text sent with phrase, sentence and piece requests. It is set from the type list
     * (for sentences only under "按类别"). It is null when nothing is chosen, and reset and scope or
     * way changes null it.
     */
    public String filterType;//积累方式

    /**
     * Lesson list in the drawer. It starts empty and is filled by showLessonList. Its selection
     * supplies lessonId and lessonName.
     */
    public FilterTextAdapter filterTextAdapter;
    /**
     * These three adapters share one class. Their item lists are replaced in place (clear, addAll,
     * notify) whenever the kind, scope or way changes which choices apply.
     */
    public AccumulatedDetailFilterAdapter scopeAccumulatedDetailFilterAdapter;//学习范围
    public AccumulatedDetailFilterAdapter wayAccumulatedDetailFilterAdapter;
    public AccumulatedDetailFilterAdapter typeAccumulatedDetailFilterAdapter;

    /**
     * Built over allData itself in initAccumulatedContent. The words branch of showCharacterList
     * therefore only tells it to redraw and copies nothing into it.
     */
    public TagAdapter wordTagAdapter;


    @BindView(R.id.name_tv)
    public TextView nameTv;
    @BindView(R.id.filter_tv)
    public TextView filterTv;
    @BindView(R.id.grade_iv)
    public ImageView gradeIv;
    @BindView(R.id.grade_tv)
    public TextView gradeTv;
    @BindView(R.id.grade_layout)
    public LinearLayout gradeLayout;

    /**
     * Created in initData. initView and initFilterUI call it directly, so initData has to run
     * before them.
     */
    public AccumulatedDetailPresenter presenter;

    /**
     * Status tab value sent with list requests. It starts at 3, the value the not-accumulated tab
     * sets. The other tabs set 1 (accumulated) and 0 (studying).
     */
    public int status = 3;//状态
    public int type;//积累类别
    /**
     * Position chosen in the scope list, 0 for in-class and 1 for out-of-class. getFilterTipString
     * treats any non-zero value as out-of-class, and reset puts it back to 0.
     */
    public int bookType = 0;//范围
    public String gradeName;
    public String gradeId;
    /**
     * Volume string such as "上" or "下". It comes from the intent at first and from the picker
     * after a grade change.
     */
    public String volume;

    /**
     * Id and name of the lesson picked in the lesson list. Both are nulled whenever the lesson
     * list is hidden, so a hidden choice never reaches a request.
     */
    public String lessonId;//选中文章
    public String lessonName;

    /**
     * Content text of the chosen way item. The sentence kind compares it against literal strings,
     * and reset and scope changes set it to "" rather than null.
     */
    public String wayType;
    /**
     * Rhetoric choice sent only with sentence requests. It is set from the type list when wayType
     * is "按修辞手法".
     */
    public String rhetoric;//类别、句子积累
    /**
     * Style choice sent with paragraph requests in place of filterType.
     */
    public String styleTwo;//类别、篇章积累

    /**
     * Grade-picker data. Index i of options1Items and options2Items lines up with mData entry i,
     * which onOptionsSelect relies on when it maps the picked positions back to an id.
     */
    public ArrayList<String> options1Items = new ArrayList<>();
    public ArrayList<ArrayList<String>> options2Items = new ArrayList<>();

    public OptionsPickerView pvGreadeOptions;

    public List<GradeSelectBean> mData = new ArrayList<>();


    /**
     * One-based page number. A refresh sets it to 1 and a load-more raises it before the request.
     */
    public int page = 1;

    /**
     * Every loaded page of items for all kinds except pieces. Each page is appended, and the whole
     * list is copied into the active adapter.
     */
    public List<AccumulatedWordsBean> allData = new ArrayList<>();
    public AccumulatedDetailCharacterAdapter accumulatedDetailCharacterAdapter;
    public AccumulatedDetailSentenceAdapter accumulatedDetailSentenceAdapter;
    public AccumulatedDetailPieceAdapter accumulatedDetailPieceAdapter;
    public AccumulatedDetailPieceItemAdapter accumulatedDetailPieceItemAdapter;
    public AccumulatedDetailBookAdapter accumulatedDetailBookAdapter;


    /**
     * Builds the intent with the four extras that initView reads back and starts this screen from
     * the given context.
     */
    public static void startAccumulatedDetailActivity(Context context, Integer type, String gradeId, String gradeName, String gradeVolume) {
        Intent intent = new Intent(context, AccumulatedDetailActivity.class);
        intent.putExtra(ACCUMULATED_DETAIL_DATA_TYPE, type);
        intent.putExtra(ACCUMULATED_DETAIL_DATA_GRADE_ID, gradeId);
        intent.putExtra(ACCUMULATED_DETAIL_DATA_GRADE_NAME, gradeName);
        intent.putExtra(ACCUMULATED_DETAIL_DATA_GRADE_VOLUME, gradeVolume);
        context.startActivity(intent);
    }


    @Override
    public HeaderView createHeaderView() {
        headerView.setLeftImageView(R.mipmap.ic_green_back);
        return headerView;
    }

    @Override
    public void initData() {
        // The presenter gets this activity both as a context and as its view callback.
        presenter = new AccumulatedDetailPresenter(this, this);

        presenter.init();
    }

    @Override
    public void initView() {

        // The extras are read before anything else because every later step branches on type or
        // sends the grade and volume.
        type = getIntent().getIntExtra(ACCUMULATED_DETAIL_DATA_TYPE, 0);
        gradeId = getIntent().getStringExtra(ACCUMULATED_DETAIL_DATA_GRADE_ID);
        gradeName = getIntent().getStringExtra(ACCUMULATED_DETAIL_DATA_GRADE_NAME);
        volume = getIntent().getStringExtra(ACCUMULATED_DETAIL_DATA_GRADE_VOLUME);

        // Locked closed, the drawer ignores edge swipes. The model-essay kind unlocks it later in
        // initAccumulatedContent.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setEnableAutoLoadMore(true);
        // Auto load-more is armed, but load-more itself stays off until a result list is large
        // enough (see showCharacterList and showPieceList).
        refreshLayout.setEnableLoadMore(false);

        // initFilterUI has to run before initAccumulatedContent, which writes into the way and
        // type adapters created there.
        initFilterUI();
        //综合列表
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(linearLayoutManager);


        // Lesson list and tab counts are requested with lessonId still null and bookType 0, so
        // they cover the whole grade and volume.
        presenter.getLessonList
                (gradeId, volume, type);
        presenter.accumulationDetail(type, gradeId, volume, lessonId,
                bookType, filterType, rhetoric, styleTwo);

        initAccumulatedContent();

        setCountUI();

        // Only the model-essay kind offers grade switching. It loads the grade list for the picker
        // and shows the arrow icon next to the grade text.
        if (type == AccumulatedType.ACCUMULATED_BOOK.getValue()) {//范文
            presenter.getStudentGrade();
            gradeIv.setVisibility(View.VISIBLE);
        }
    }

    private void setCountUI() {
        // Joins name and volume with no separator, e.g. gradeName plus "上". The picker later
        // writes them with a space between.
        gradeTv.setText(gradeName + volume);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {


        // Back closes the filter drawer if it is open and otherwise finishes. The key is consumed
        // in both cases, so the base class never sees it.
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            if (drawerLayout.isDrawerOpen(findViewById(R.id.drawer_content))) {
                drawerLayout.closeDrawers();
            } else {
                finish();
            }

            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void initFilterUI() {

        // Lets the presenter set up the four filter lists before adapters are attached to them.
        presenter.initFilterManager(this, learningScopeRecyclerView, wayRecyclerView, typeRecyclerView, textRecyclerView);

        wayAccumulatedDetailFilterAdapter = new AccumulatedDetailFilterAdapter(this, presenter.getWayList());
        wayRecyclerView.setAdapter(wayAccumulatedDetailFilterAdapter);

        // Picking a way decides which second-level filter applies and clears the one that no
        // longer does. Only the lesson, or only the category, therefore survives into the next
        // request.
        wayAccumulatedDetailFilterAdapter.setOnItemClick(new AccumulatedDetailFilterAdapter.MyItemClickListener() {
            @Override
            public void onItemClick(View view,
                                    AccumulatedDetailFilterBean data,
                                    int position) {

                wayTv.setText(data.getContent());
                wayType = data.getContent();
                // For phrases, paragraphs and pieces, the way is chosen by position. Position 0
                // shows the lesson list and drops any category or style, and position 1 shows the
                // type list and drops the lesson.
                if (type == AccumulatedType.ACCUMULATED_PHRASE.getValue() ||
                        type == AccumulatedType.ACCUMULATED_PARAGRAPH.getValue() ||
                        type == AccumulatedType.ACCUMULATED_PIECE.getValue()) {
                    if (position == 0) {
                        typeLayout.setVisibility(View.GONE);
                        // This refers to the type adapter assigned further down in initFilterUI.
                        // It works because the listener only runs on a click, after initFilterUI
                        // has finished.
                        typeAccumulatedDetailFilterAdapter.clearSelect();
                        textLayout.setVisibility(View.VISIBLE);
                        typeTv.setText("");
                        filterType = null;
                        styleTwo = null;
                    } else if (position == 1) {
                        typeLayout.setVisibility(View.VISIBLE);
                        textLayout.setVisibility(View.GONE);
                        filterTextAdapter.clearSelect();
                        lessonId = null;
                        lessonName = null;
                        textTv.setText("");
                    }

                } else if (type == AccumulatedType.ACCUMULATED_SENTENCE.getValue()) {
                    // For sentences, the way is matched by its text. Each branch loads the fitting
                    // type list (rhetoric list 1 or category list 2) and clears the field the
                    // other branch uses, so rhetoric and filterType are never both set from this
                    // screen.
                    if (wayType.equals("按课文")) {
                        rhetoric = null;
                        filterType = null;
                        typeLayout.setVisibility(View.GONE);
                        typeAccumulatedDetailFilterAdapter.clearSelect();
                        textLayout.setVisibility(View.VISIBLE);
                    } else if (wayType.equals("按修辞手法")) {
                        typeTitleTv.setText("修辞手法");
                        typeTv.setText("");
                        filterType = null;
                        lessonId = null;
                        lessonName = null;
                        textTv.setText("");
                        typeAccumulatedDetailFilterAdapter.getMyResults().clear();
                        typeAccumulatedDetailFilterAdapter.getMyResults().addAll(presenter.getTypeList1());
                        typeAccumulatedDetailFilterAdapter.notifyDataSetChanged();
                        typeLayout.setVisibility(View.VISIBLE);
                        textLayout.setVisibility(View.GONE);
                        filterTextAdapter.clearSelect();
                    } else if (wayType.equals("按类别")) {
                        typeTitleTv.setText("类别方式");
                        typeTv.setText("");
                        rhetoric = null;
                        lessonId = null;
                        lessonName = null;
                        textTv.setText("");
                        typeAccumulatedDetailFilterAdapter.getMyResults().clear();
                        typeAccumulatedDetailFilterAdapter.getMyResults().addAll(presenter.getTypeList2());
                        typeAccumulatedDetailFilterAdapter.notifyDataSetChanged();
                        typeLayout.setVisibility(View.VISIBLE);
                        textLayout.setVisibility(View.GONE);
                        filterTextAdapter.clearSelect();
                    }
                }
            }
        });

        // Starts with the presenter's default type list. initAccumulatedContent and the sentence
        // way branches replace its items for each kind.
        typeAccumulatedDetailFilterAdapter = new AccumulatedDetailFilterAdapter(this, presenter.getTypeList());
        typeRecyclerView.setAdapter(typeAccumulatedDetailFilterAdapter);
        typeAccumulatedDetailFilterAdapter.setOnItemClick(new AccumulatedDetailFilterAdapter.MyItemClickListener() {
            @Override
            public void onItemClick(View view,
                                    AccumulatedDetailFilterBean data,
                                    int position) {

                typeTv.setText(data.getContent());


                // The same type list feeds a different request field per kind: filterType for
                // phrases and pieces, styleTwo for paragraphs, and rhetoric or filterType for
                // sentences, depending on wayType.
                if (type == AccumulatedType.ACCUMULATED_PHRASE.getValue()) {
                    filterType = data.getContent();
                } else if (type == AccumulatedType.ACCUMULATED_SENTENCE.getValue()) {//句子
                    if (wayType.equals("按修辞手法")){
                        rhetoric = data.getContent();
                    }else if(wayType.equals("按类别")){
                        filterType = data.getContent();
                    }
                } else if (type == AccumulatedType.ACCUMULATED_PARAGRAPH.getValue()) {//篇章
                    styleTwo = data.getContent();
                } else if (type == AccumulatedType.ACCUMULATED_PIECE.getValue()) {//成篇
                    filterType = data.getContent();
                }
            }
        });
        filterTextAdapter = new FilterTextAdapter(this, new ArrayList<AccumulatedPieceBean>());
        textRecyclerView.setAdapter(filterTextAdapter);

        filterTextAdapter.setOnItemClick(new FilterTextAdapter.MyItemClickListener() {
            @Override
            public void onItemClick(View view, AccumulatedPieceBean data, int position, int type) {
                // The lesson is read back from the adapter's own selection rather than from the
                // clicked bean.
                lessonId = filterTextAdapter.getSelectId();
                textTv.setText(filterTextAdapter.getSelectName());
                lessonName = filterTextAdapter.getSelectName();
            }
        });


        scopeAccumulatedDetailFilterAdapter = new AccumulatedDetailFilterAdapter(this, presenter.getScopeList());
        learningScopeRecyclerView.setAdapter(scopeAccumulatedDetailFilterAdapter);
        scopeAccumulatedDetailFilterAdapter.setOnItemClick(new AccumulatedDetailFilterAdapter.MyItemClickListener() {
            @Override
            public void onItemClick(View view,
                                    AccumulatedDetailFilterBean data,
                                    int position) {
                // The scope position becomes bookType directly, so the scope list's order has to
                // stay in-class first and out-of-class second.
                bookType = position;
                learningScopeTv.setText(data.getContent());
                // For characters and words, in-class scope shows the lesson list. Out-of-class
                // hides every second-level row and clears any chosen lesson.
                if (type == AccumulatedType.ACCUMULATED_CHARACTER.getValue()) {
                    if (position == 0) {//课内识字
                        wayLayout.setVisibility(View.GONE);
                        typeLayout.setVisibility(View.GONE);
                        textLayout.setVisibility(View.VISIBLE);
                    } else if (position == 1) {//课外识字
                        wayLayout.setVisibility(View.GONE);
                        typeLayout.setVisibility(View.GONE);
                        textLayout.setVisibility(View.GONE);
                        filterTextAdapter.clearSelect();
                        textTv.setText("");
                        lessonId = null;
                        lessonName = null;
                    }
                } else if (type == AccumulatedType.ACCUMULATED_WORDS.getValue()) {
                    if (position == 0) {//课内词语
                        wayLayout.setVisibility(View.GONE);
                        typeLayout.setVisibility(View.GONE);
                        textLayout.setVisibility(View.VISIBLE);
                    } else if (position == 1) {//课外词语
                        wayLayout.setVisibility(View.GONE);
                        typeLayout.setVisibility(View.GONE);
                        textLayout.setVisibility(View.GONE);
                        filterTextAdapter.clearSelect();
                        textTv.setText("");
                        lessonId = null;
                        lessonName = null;
                    }
                } else if (type == AccumulatedType.ACCUMULATED_PHRASE.getValue() ||
                        type == AccumulatedType.ACCUMULATED_PARAGRAPH.getValue() ||
                        type == AccumulatedType.ACCUMULATED_PIECE.getValue()) {//摘抄方式
                    // For phrases, paragraphs and pieces, any category or style is cleared on
                    // every scope change. In-class then offers the way row, and out-of-class skips
                    // straight to the type row after clearing way and lesson.
                    typeAccumulatedDetailFilterAdapter.clearSelect();
                    filterType = null;
                    styleTwo = null;
                    typeTv.setText("");
                    if (position == 0) {//课内
                        wayLayout.setVisibility(View.VISIBLE);
                        typeLayout.setVisibility(View.GONE);
                        textLayout.setVisibility(View.GONE);
                    } else if (position == 1) {//课外
                        wayLayout.setVisibility(View.GONE);
                        typeLayout.setVisibility(View.VISIBLE);
                        textLayout.setVisibility(View.GONE);
                        filterTextAdapter.clearSelect();
                        wayAccumulatedDetailFilterAdapter.clearSelect();
                        textTv.setText("");
                        lessonId = null;
                        lessonName = null;
                        wayTv.setText("");
                        wayType = "";
                    }

                } else if (type == AccumulatedType.ACCUMULATED_SENTENCE.getValue()) {//句子
                    // For sentences, every filter below scope is cleared first and only the way
                    // row is shown. The way choices then depend on scope: list 1 for in-class and
                    // list 2 for out-of-class.
                    wayTv.setText("");
                    wayType = "";
                    textTv.setText("");
                    lessonId = null;
                    lessonName = null;
                    filterType = null;
                    rhetoric = null;
                    typeTv.setText("");
                    wayLayout.setVisibility(View.VISIBLE);
                    typeLayout.setVisibility(View.GONE);
                    textLayout.setVisibility(View.GONE);

                    if (position == 0) {//课内
                        typeAccumulatedDetailFilterAdapter.clearSelect();
                        wayAccumulatedDetailFilterAdapter.getMyResults().clear();
                        wayAccumulatedDetailFilterAdapter.getMyResults().addAll(presenter.getWayList1());
                        wayAccumulatedDetailFilterAdapter.notifyDataSetChanged();

                    } else if (position == 1) {//课外
                        filterTextAdapter.clearSelect();
                        wayAccumulatedDetailFilterAdapter.clearSelect();
                        wayAccumulatedDetailFilterAdapter.getMyResults().clear();
                        wayAccumulatedDetailFilterAdapter.getMyResults().addAll(presenter.getWayList2());
                        wayAccumulatedDetailFilterAdapter.notifyDataSetChanged();

                    }

                }
            }
        });

    }


    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {

        // State 0 reloads page 1. The false argument keeps the piece kind's current adapter.
        getRefreshAccumulatedData(0, false);

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

        // State 1 appends the next page using the filters already in place.
        getRefreshAccumulatedData(1, false);
    }

    /**
     * Reloads or extends the list for the current kind using the stored filters. State 0 resets
     * page to 1, empties the collected list and refreshes the tab counts. State 1 only increments
     * page, so showCharacterList or showPieceList appends to what is there. isBook is true only
     * from the drawer's commit, and it matters only for pieces.
     */
    private void getRefreshAccumulatedData(int state, boolean isBook) {


        if (type == AccumulatedType.ACCUMULATED_CHARACTER.getValue()) {

            // Example: after two loads of 100 characters page is 2. A refresh sets it back to 1,
            // clears allData and asks for the first page again.
            switch (state) {
                case 0: {
                    page = 1;
                    allData.clear();
                    presenter.getAccumulationCharacterList(status, gradeId, volume, lessonId, bookType, page);
                    presenter.accumulationDetail(type, gradeId, volume, lessonId,
                            bookType, filterType, rhetoric, styleTwo);
                }
                break;
                case 1: {
                    ++page;
                    presenter.getAccumulationCharacterList(status, gradeId, volume, lessonId, bookType, page);
                }
                break;
            }
        } else if (type == AccumulatedType.ACCUMULATED_WORDS.getValue()) {//词语
            switch (state) {
                case 0: {
                    page = 1;
                    allData.clear();
                    presenter.getAccumulationTermsList(status, gradeId, volume, lessonId, bookType, page);
                    presenter.accumulationDetail(type, gradeId, volume, lessonId,
                            bookType, filterType, rhetoric, styleTwo);

                }
                break;
                case 1: {
                    ++page;
                    presenter.getAccumulationTermsList(status, gradeId, volume, lessonId, bookType, page);
                }
                break;
            }

        } else if (type == AccumulatedType.ACCUMULATED_PHRASE.getValue()) {//句子和片段
            switch (state) {
                case 0: {
                    page = 1;
                    allData.clear();
                    presenter.getAccumulationPhraseList(status, gradeId, volume, lessonId, filterType, bookType, page);
                    presenter.accumulationDetail(type, gradeId, volume, lessonId,
                            bookType, filterType, rhetoric, styleTwo);

                }
                break;
                case 1: {
                    ++page;
                    presenter.getAccumulationPhraseList(status, gradeId, volume, lessonId, filterType, bookType, page);
                }
                break;
            }

        } else if (type == AccumulatedType.ACCUMULATED_SENTENCE.getValue()) {//句子
            switch (state) {
                case 0: {
                    page = 1;
                    allData.clear();
                    presenter.getAccumulationSentenceList(status, gradeId, volume, lessonId, filterType, bookType, rhetoric, page);
                    presenter.accumulationDetail(type, gradeId, volume, lessonId,
                            bookType, filterType, rhetoric, styleTwo);

                }
                break;
                case 1: {
                    ++page;
                    presenter.getAccumulationSentenceList(status, gradeId, volume, lessonId, filterType, bookType, rhetoric, page);
                }
                break;
            }
        } else if (type == AccumulatedType.ACCUMULATED_PARAGRAPH.getValue()) {//篇章
            switch (state) {
                case 0: {
                    page = 1;
                    allData.clear();
                    presenter.getAccumulationParagraphList(status, gradeId, volume, lessonId, styleTwo, bookType, page);
                    presenter.accumulationDetail(type, gradeId, volume, lessonId,
                            bookType, filterType, rhetoric, styleTwo);

                }
                break;
                case 1: {
                    ++page;
                    presenter.getAccumulationParagraphList(status, gradeId, volume, lessonId, styleTwo, bookType, page);
                }
                break;
            }
        } else if (type == AccumulatedType.ACCUMULATED_PIECE.getValue()) {//成篇
            // When the drawer is committed for pieces, a new adapter is installed for the chosen
            // scope: the grouped piece adapter for in-class and the item adapter for out-of-class.
            // Both open the sheet detail screen on click. showPieceList later writes into
            // whichever one is installed.
            if (isBook) {
                if (bookType == 0) {

                    //综合列表
                    mEmptyView.setVisibility(View.GONE);
                    accumulatedDetailPieceAdapter = new AccumulatedDetailPieceAdapter(this, new ArrayList<AccumulatedPieceBean>());
                    mRecyclerView.setAdapter(accumulatedDetailPieceAdapter);
                    accumulatedDetailPieceAdapter.setOnItemClick(new AccumulatedDetailPieceAdapter.MyItemClickListener() {
                        @Override
                        public void onItemClick(AccumulatedPieceBean data, int position) {
                            AccumulationSheetDetailActivity.startAccumulationSheetDetailActivity(AccumulatedDetailActivity.this, data.getId(), type, gradeId, volume);
                        }
                    });

                } else {

                    //综合列表
                    mEmptyView.setVisibility(View.VISIBLE);
                    accumulatedDetailPieceItemAdapter = new AccumulatedDetailPieceItemAdapter(this, new ArrayList<AccumulatedPieceBean>());
                    mRecyclerView.setAdapter(accumulatedDetailPieceItemAdapter);
                    accumulatedDetailPieceItemAdapter.setOnSelectionSelectedListener(new AccumulatedDetailPieceItemAdapter.OnSelectionSelectedListener() {
                        @Override
                        public void onSelection(AccumulatedPieceBean selected, int position) {
                            AccumulationSheetDetailActivity.startAccumulationSheetDetailActivity(AccumulatedDetailActivity.this, selected.getId(), type, gradeId, volume);
                        }
                    });

                }
            }
            switch (state) {
                case 0: {
                    page = 1;
                    // Pieces collect into pieceData instead of allData, since their beans are a
                    // different type.
                    pieceData.clear();
                    presenter.getAccumulationSheetList(status, gradeId, volume, lessonId, filterType, bookType, page);
                    presenter.accumulationDetail(type, gradeId, volume, lessonId,
                            bookType, filterType, rhetoric, styleTwo);

                }
                break;
                case 1: {
                    ++page;
                    presenter.getAccumulationSheetList(status, gradeId, volume, lessonId, filterType, bookType, page);
                }
                break;
            }
        } else if (type == AccumulatedType.ACCUMULATED_BOOK.getValue()) {//范文
            // Model essays send only status, grade, volume and page. The drawer filters do not
            // apply to them.
            switch (state) {
                case 0: {
                    page = 1;
                    allData.clear();
                    presenter.getAccumulationBookList(status, gradeId, volume, page);
                    presenter.accumulationDetail(type, gradeId, volume, lessonId,
                            bookType, filterType, rhetoric, styleTwo);
                }
                break;
                case 1: {
                    page++;
                    presenter.getAccumulationBookList(status, gradeId, volume, page);
                }
                break;
            }
        }

    }


    @Override
    public void getStudentGrade(List<GradeSelectBean> itemList) {
        // Keeps the grade beans and rebuilds the first picker column from their names. Every grade
        // gets its own two-entry volume list, "上" then "下", appended to options2Items.
        mData.clear();
        mData.addAll(itemList);

        options1Items.clear();

        for (int i = 0; i < itemList.size(); i++) {
            // 选项1
            options1Items.add(itemList.get(i).getGradeName());

            // 选项2
            ArrayList<String> options2Items_01 = new ArrayList<>();
            options2Items_01.add("上");
            options2Items_01.add("下");
            options2Items.add(options2Items_01);

        }

    }

    @Override
    public void showCharacterList(List<AccumulatedWordsBean> characterList) {

        // Despite its name, this handles a result page for every kind stored in allData. The page
        // is appended, and then the kind's adapter is refreshed from the whole list.
        if (characterList.size() > 0) {
            mNoDataLt.setVisibility(View.GONE);
        }

        allData.addAll(characterList);
        if (type == AccumulatedType.ACCUMULATED_CHARACTER.getValue()) {
            // Load-more stays on only while the collected list has reached 100. Example: 100 items
            // after page 1 turn it on, while 60 keep it off because a short list suggests no
            // further page.
            if (allData.size() < 100) {
                refreshLayout.setEnableLoadMore(false);
            } else {
                refreshLayout.setEnableLoadMore(true);
            }
            accumulatedDetailCharacterAdapter.getMyResults().clear();
            accumulatedDetailCharacterAdapter.getMyResults().addAll(allData);
            accumulatedDetailCharacterAdapter.notifyDataSetChanged();
        } else if (type == AccumulatedType.ACCUMULATED_WORDS.getValue()) {
            if (allData.size() < 100) {
                refreshLayout.setEnableLoadMore(false);
            } else {
                refreshLayout.setEnableLoadMore(true);
            }
            // The tag adapter reads allData directly, so only a redraw is needed.
            wordTagAdapter.notifyDataChanged();
        } else if (type == AccumulatedType.ACCUMULATED_PHRASE.getValue() ||
                type == AccumulatedType.ACCUMULATED_SENTENCE.getValue() ||
                type == AccumulatedType.ACCUMULATED_PARAGRAPH.getValue()
        ) {

            // Sentence-like kinds use a threshold of 20 instead of 100. Example: 20 items keep
            // load-more on, and 19 turn it off.
            if (allData.size() < 20) {
                refreshLayout.setEnableLoadMore(false);
            } else {
                refreshLayout.setEnableLoadMore(true);
            }

            accumulatedDetailSentenceAdapter.getMyResults().clear();
            accumulatedDetailSentenceAdapter.getMyResults().addAll(allData);
            accumulatedDetailSentenceAdapter.notifyDataSetChanged();

        } else if (type == AccumulatedType.ACCUMULATED_PIECE.getValue()) {


        } else if (type == AccumulatedType.ACCUMULATED_BOOK.getValue()) {//范文

            accumulatedDetailBookAdapter.getMyResults().clear();
            accumulatedDetailBookAdapter.getMyResults().addAll(allData);
            accumulatedDetailBookAdapter.notifyDataSetChanged();

        }

    }

    @Override
    public void showAccumulationDetail(AccumulatedHomeDetailBean accumulatedHomeDetailBean) {


        // Fills the three tab captions with their counts in full-width parentheses.
        accumulatedTabTv.setText("已积累（" + accumulatedHomeDetailBean.getFinish() + "）");
        studyingTabTv.setText("学习中（" + accumulatedHomeDetailBean.getDoIt() + "）");
        accumulateTabTv.setText("未积累（" + accumulatedHomeDetailBean.getNotFinished() + "）");


    }

    @Override
    public void showEmptyView() {
        mNoDataLt.setVisibility(View.VISIBLE);
    }


    @Override
    public void finishRefresh() {
        refreshLayout.finishRefresh();
        // Clears any earlier no-more-data mark, so load-more works again after a fresh page 1.
        refreshLayout.setNoMoreData(false);

    }

    @Override
    public void showLessonList(List<AccumulatedPieceBean> lessonList) {

        // Replaces the lesson choices in place. Any earlier selection state is left to the
        // adapter.
        filterTextAdapter.getMyResults().clear();
        filterTextAdapter.getMyResults().addAll(lessonList);
        filterTextAdapter.notifyDataSetChanged();


    }

    @Override
    public void showNoMoreData() {
        // Ends the current load-more and shows the footer that says nothing more is left.
        refreshLayout.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void finishLoadMore() {
        refreshLayout.finishLoadMore();
    }

    @OnClick({R.id.grade_layout, R.id.reset_tv, R.id.commit_tv, R.id.filter_tv, R.id.accumulate_tab_layout, R.id.accumulated_tab_layout, R.id.studying_tab_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The grade picker opens only for model essays. The keyboard is hidden first so it
            // does not cover the picker.
            case R.id.grade_layout:
                if (type == AccumulatedType.ACCUMULATED_BOOK.getValue()) {//范文
                    hideKeyboard();
                    initOptionPicker();
                }
                break;
            case R.id.reset_tv:
                // Clears every drawer filter and puts scope back to in-class, then restores each
                // kind's starting row layout as initAccumulatedContent sets it. For sentences the
                // in-class way list is reloaded as well. No request is made until commit.
                lessonId = null;
                lessonName = null;
                filterTextAdapter.clearSelect();
                textTv.setText("");

                filterType = null;
                rhetoric = null;
                styleTwo = null;
                typeTv.setText("");
                wayTv.setText("");
                wayType = "";
                typeAccumulatedDetailFilterAdapter.clearSelect();
                wayAccumulatedDetailFilterAdapter.clearSelect();
                scopeAccumulatedDetailFilterAdapter.resetSelect();
                bookType = 0;
                learningScopeTv.setText("");

                if (type == AccumulatedType.ACCUMULATED_CHARACTER.getValue()) {
                    wayLayout.setVisibility(View.GONE);
                    typeLayout.setVisibility(View.GONE);
                    textLayout.setVisibility(View.VISIBLE);
                } else if (type == AccumulatedType.ACCUMULATED_WORDS.getValue()) {
                    wayLayout.setVisibility(View.GONE);
                    typeLayout.setVisibility(View.GONE);
                    textLayout.setVisibility(View.VISIBLE);
                } else if (type == AccumulatedType.ACCUMULATED_PHRASE.getValue() ||
                        type == AccumulatedType.ACCUMULATED_PARAGRAPH.getValue() ||
                        type == AccumulatedType.ACCUMULATED_PIECE.getValue()) {
                    wayLayout.setVisibility(View.VISIBLE);
                    typeLayout.setVisibility(View.GONE);
                    textLayout.setVisibility(View.GONE);
                } else if (type == AccumulatedType.ACCUMULATED_SENTENCE.getValue()) {
                    wayLayout.setVisibility(View.VISIBLE);
                    typeLayout.setVisibility(View.GONE);
                    textLayout.setVisibility(View.GONE);
                    wayAccumulatedDetailFilterAdapter.getMyResults().clear();
                    wayAccumulatedDetailFilterAdapter.getMyResults().addAll(presenter.getWayList1());
                    wayAccumulatedDetailFilterAdapter.notifyDataSetChanged();
                }


                break;
            case R.id.commit_tv:
                // The drawer is closed and the filter summary is written into nameTv before the
                // reload, which uses the same fields.
                drawerLayout.closeDrawers();
                nameTv.setText(getFilterTipString());
                // Passing true lets the piece kind swap its adapter to match the chosen scope.
                getRefreshAccumulatedData(0, true);
                presenter.accumulationDetail(type, gradeId, volume, lessonId,
                        bookType, filterType, rhetoric, styleTwo);
                break;
            case R.id.filter_tv:

                // The drawer opens here even while it is locked against swipes.
                drawerLayout.openDrawer(drawerContent);

                break;
            case R.id.accumulate_tab_layout: {//未积累

                // Each tab sets its status, highlights itself, greys the other two, hides their
                // underlines and reloads page 1 with the current filters.
                status = 3;

                accumulatedTabTv.setTextColor(getResources().getColor(R.color.color_9899A1));
                accumulatedTabView.setVisibility(View.INVISIBLE);
                studyingTabTv.setTextColor(getResources().getColor(R.color.color_9899A1));
                studyingTabView.setVisibility(View.INVISIBLE);
                accumulateTabTv.setTextColor(getResources().getColor(R.color.color_FF9114));
                accumulateTabView.setVisibility(View.VISIBLE);

                getRefreshAccumulatedData(0, false);
            }
            break;
            case R.id.accumulated_tab_layout: {//已积累
                status = 1;

                accumulatedTabTv.setTextColor(getResources().getColor(R.color.color_FF9114));
                accumulatedTabView.setVisibility(View.VISIBLE);
                studyingTabTv.setTextColor(getResources().getColor(R.color.color_9899A1));
                studyingTabView.setVisibility(View.INVISIBLE);
                accumulateTabTv.setTextColor(getResources().getColor(R.color.color_9899A1));
                accumulateTabView.setVisibility(View.INVISIBLE);

                getRefreshAccumulatedData(0, false);
            }
            break;

            case R.id.studying_tab_layout: {//学习中
                status = 0;


                accumulatedTabTv.setTextColor(getResources().getColor(R.color.color_9899A1));
                accumulatedTabView.setVisibility(View.INVISIBLE);
                studyingTabTv.setTextColor(getResources().getColor(R.color.color_FF9114));
                studyingTabView.setVisibility(View.VISIBLE);
                accumulateTabTv.setTextColor(getResources().getColor(R.color.color_9899A1));
                accumulateTabView.setVisibility(View.INVISIBLE);

                getRefreshAccumulatedData(0, false);
            }
            break;

            default:
                break;
        }
    }

    /**
     * Collected pages for the piece kind only. It is cleared on refresh and copied whole into the
     * installed piece adapter.
     */
    public List<AccumulatedPieceBean> pieceData = new ArrayList<>();

    @Override
    public void showPieceList(List<AccumulatedPieceBean> pieceList) {
        // A non-empty page hides the no-data block, and the page is appended before the threshold
        // check. Example: a first page of 20 pieces turns load-more on.
        if (pieceList.size() > 0) {
            mNoDataLt.setVisibility(View.GONE);
        }
        pieceData.addAll(pieceList);

        // Pieces use the 20 threshold on pieceData. The adapter written to is the piece adapter
        // currently installed on mRecyclerView.
        if (pieceData.size() < 20) {
            refreshLayout.setEnableLoadMore(false);
        } else {
            refreshLayout.setEnableLoadMore(true);
        }

        // The adapter is chosen by identity against the one installed on mRecyclerView. Whichever
        // adapter the last commit installed is the one that gets the data.
        if (mRecyclerView.getAdapter() == accumulatedDetailPieceAdapter) {
            accumulatedDetailPieceAdapter.getMyResults().clear();
            accumulatedDetailPieceAdapter.getMyResults().addAll(pieceData);
            accumulatedDetailPieceAdapter.notifyDataSetChanged();
        } else {
            accumulatedDetailPieceItemAdapter.getMyResults().clear();
            accumulatedDetailPieceItemAdapter.getMyResults().addAll(pieceData);
            accumulatedDetailPieceItemAdapter.notifyDataSetChanged();
        }


    }


    /**
     * 年级选择
     */
    private void initOptionPicker() {

        //拿到数据当前数据的位置
        int option1Position = 0;
        // Finds the row of the current grade id, keeping the last match or 0 when none matches, so
        // the picker opens on the current grade.
        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i).getId().equals(gradeId)) {
                option1Position = i;
            }
        }


        int option2Position = 0;
        // Places the second column on the current volume within that grade. Example: volume "下"
        // gives position 1, and a volume not in the list leaves 0.
        for (int i = 0; i < options2Items.size(); i++) {
            if (i == option1Position && options2Items.get(i).contains(volume)) {
                option2Position = options2Items.get(i).indexOf(volume);
            }
        }


        // A confirmed pick maps both positions back through mData and options2Items. It then
        // updates grade id, volume, name and label, resets to page 1, and reloads the model essays
        // and tab counts.
        pvGreadeOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                gradeId = mData.get(options1).getId() + "";
                volume = options2Items.get(options1).get(options2);

                gradeName = mData.get(options1).getGradeName();

                // This label puts a space between name and volume, unlike setCountUI.
                gradeTv.setText(mData.get(options1).getGradeName() + " " + options2Items.get(options1).get(options2));


                page = 1;
                allData.clear();
                presenter.getAccumulationBookList(status, gradeId, volume, page);
                presenter.accumulationDetail(type, gradeId, volume, lessonId,
                        bookType, filterType, rhetoric, styleTwo);
            }
        })
                .setTitleText("年级选择")
                .setContentTextSize(20)
                .setSubmitColor(getResources().getColor(R.color.color_FC6657))
                .setCancelColor(getResources().getColor(R.color.color_FC6657))
                .setDividerColor(Color.LTGRAY)
                .setSelectOptions(option1Position, option2Position)
                .isRestoreItem(true)
                .isCenterLabel(false)
                .setLabels("", "", "")
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int options2, int options3) {
                    }
                })
                .build();
        // Two linked columns: one grade per row in the first, and that grade's volumes in the
        // second.
        pvGreadeOptions.setPicker(options1Items, options2Items);//两级选择器
        pvGreadeOptions.show();
    }


    private void initAccumulatedContent() {

        // Characters: the scope and lesson rows are shown without way or type. Items sit in a
        // five-column grid, each opening the character screen through the presenter, and page 1 is
        // requested.
        if (type == AccumulatedType.ACCUMULATED_CHARACTER.getValue()) {//识字
            learningScopeLayout.setVisibility(View.VISIBLE);
            wayLayout.setVisibility(View.GONE);
            typeLayout.setVisibility(View.GONE);
            textLayout.setVisibility(View.VISIBLE);

            wordFlowLayout.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.GONE);
            characterRecyclerView.setVisibility(View.VISIBLE);


            // A GridLayoutManager is a LinearLayoutManager, which is why it can be held in this
            // variable and given a vertical orientation.
            LinearLayoutManager linearLayoutManager = new GridLayoutManager(this, 5);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            characterRecyclerView.setLayoutManager(linearLayoutManager);

            // Spacing of 9dp converted to pixels, drawn in white between grid cells.
            GridDividerItemDecoration itemDecoration = new GridDividerItemDecoration(
                    CommonUtils.dip2px(this, 9), getResources().getColor(R.color.color_white));

            characterRecyclerView.addItemDecoration(itemDecoration);
            accumulatedDetailCharacterAdapter = new AccumulatedDetailCharacterAdapter(this, new ArrayList<AccumulatedWordsBean>());
            characterRecyclerView.setAdapter(accumulatedDetailCharacterAdapter);
            accumulatedDetailCharacterAdapter.setOnItemClick(new AccumulatedDetailCharacterAdapter.MyItemClickListener() {
                @Override
                public void onItemClick(View view, AccumulatedWordsBean data, int position, int type) {

                    // The presenter is given this activity so it can start the character detail
                    // screen for the clicked id.
                    presenter.startAccumulatedCharacterActivityPermissions(AccumulatedDetailActivity.this, data.getId(), gradeId, volume);

                }
            });


            // The first page is requested here, and allData is cleared so the collected list
            // starts empty.
            page = 1;
            allData.clear();
            presenter.getAccumulationCharacterList(status, gradeId, volume, lessonId, bookType, page);


        } else if (type == AccumulatedType.ACCUMULATED_WORDS.getValue()) {//词语
            learningScopeLayout.setVisibility(View.VISIBLE);
            wayLayout.setVisibility(View.GONE);
            typeLayout.setVisibility(View.GONE);
            textLayout.setVisibility(View.VISIBLE);
            characterRecyclerView.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.GONE);
            wordFlowLayout.setVisibility(View.VISIBLE);


            // Each word becomes one tag made of a horizontal list that holds one cell per
            // character.
            wordTagAdapter = new TagAdapter<AccumulatedWordsBean>(allData) {
                @Override
                public View getView(FlowLayout parent, int position, final AccumulatedWordsBean item) {


                    LinearLayout flowLayout = (LinearLayout) LayoutInflater.from(AccumulatedDetailActivity.this).inflate(R.layout.accumulated_detail_word_flowlayout, wordFlowLayout, false);
                    RecyclerView recyclerView = flowLayout.findViewById(R.id.flow_recyclerView);


                    // Nested scrolling is off and horizontal scrolling is blocked, so each tag
                    // sizes to its word and the outer flow layout handles touch.
                    recyclerView.setNestedScrollingEnabled(false);

                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(AccumulatedDetailActivity.this) {
                        @Override
                        public boolean canScrollHorizontally() {
                            return false;
                        }
                    };
                    linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                    recyclerView.setLayoutManager(linearLayoutManager);
                    List<String> mShapeNumbers = new ArrayList<>();
                    // Splits the word into one-char strings. Example: a two-char word gives two
                    // cells.
                    for (int i = 0; i < item.getWord().length(); i++) {
                        mShapeNumbers.add(item.getWord().substring(i, i + 1));
                    }


                    AccumulatedDetailWordAdapter shapeAdapter = new AccumulatedDetailWordAdapter(AccumulatedDetailActivity.this, mShapeNumbers);
                    recyclerView.setAdapter(shapeAdapter);

                    shapeAdapter.setOnSelectionSelectedListener(new AccumulatedDetailWordAdapter.OnSelectionSelectedListener() {
                        @Override
                        public void onSelection(String selected, int position) {

                            // Tapping a single character cell or the tag itself opens the same
                            // multi-detail screen for the whole word.
                            presenter.startAccumulationMultiDetailActivityPermissions
                                    (AccumulatedDetailActivity.this, item.getId(), type, gradeId, volume);

                        }
                    });

                    flowLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            presenter.startAccumulationMultiDetailActivityPermissions
                                    (AccumulatedDetailActivity.this, item.getId(), type, gradeId, volume);

                        }
                    });


                    return flowLayout;
                }
            };
            wordFlowLayout.setAdapter(wordTagAdapter);


            page = 1;
            allData.clear();
            presenter.getAccumulationTermsList(status, gradeId, volume, lessonId, bookType, page);


        } else if (type == AccumulatedType.ACCUMULATED_PHRASE.getValue() ||
                type == AccumulatedType.ACCUMULATED_SENTENCE.getValue() ||
                type == AccumulatedType.ACCUMULATED_PARAGRAPH.getValue() ) {

            characterRecyclerView.setVisibility(View.GONE);
            wordFlowLayout.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);

            // Phrases, sentences and paragraphs share one row adapter. It is given the kind so it
            // can render each one.
            accumulatedDetailSentenceAdapter = new AccumulatedDetailSentenceAdapter(this, new ArrayList<AccumulatedWordsBean>(), type);
            mRecyclerView.setAdapter(accumulatedDetailSentenceAdapter);
            accumulatedDetailSentenceAdapter.setOnSelectionSelectedListener(new AccumulatedDetailSentenceAdapter.OnSelectionSelectedListener() {
                @Override
                public void onSelection(AccumulatedWordsBean selected, int position) {

                    presenter.startAccumulationMultiDetailActivityPermissions
                            (AccumulatedDetailActivity.this, selected.getId(), type, gradeId, volume);

                }
            });

            // Each of these kinds starts with scope and way visible and type and lesson hidden.
            // Each loads its own way and type lists: phrases use the default lists, sentences way
            // list 1 with type list 2, and paragraphs way list 3 with type list 3.
            if (type == AccumulatedType.ACCUMULATED_PHRASE.getValue()) {//句子和片段
                learningScopeLayout.setVisibility(View.VISIBLE);
                wayLayout.setVisibility(View.VISIBLE);
                wayAccumulatedDetailFilterAdapter.getMyResults().clear();
                wayAccumulatedDetailFilterAdapter.getMyResults().addAll(presenter.getWayList());
                wayAccumulatedDetailFilterAdapter.notifyDataSetChanged();
                typeLayout.setVisibility(View.GONE);
                typeAccumulatedDetailFilterAdapter.getMyResults().clear();
                typeAccumulatedDetailFilterAdapter.getMyResults().addAll(presenter.getTypeList());
                typeAccumulatedDetailFilterAdapter.notifyDataSetChanged();
                textLayout.setVisibility(View.GONE);

                page = 1;
                allData.clear();
                presenter.getAccumulationPhraseList(status, gradeId, volume, lessonId, filterType, bookType, page);
            } else if (type == AccumulatedType.ACCUMULATED_SENTENCE.getValue()) {//句子
                learningScopeLayout.setVisibility(View.VISIBLE);
                wayLayout.setVisibility(View.VISIBLE);
                wayAccumulatedDetailFilterAdapter.getMyResults().clear();
                wayAccumulatedDetailFilterAdapter.getMyResults().addAll(presenter.getWayList1());
                wayAccumulatedDetailFilterAdapter.notifyDataSetChanged();
                typeLayout.setVisibility(View.GONE);
                typeAccumulatedDetailFilterAdapter.getMyResults().clear();
                typeAccumulatedDetailFilterAdapter.getMyResults().addAll(presenter.getTypeList2());
                typeAccumulatedDetailFilterAdapter.notifyDataSetChanged();
                textLayout.setVisibility(View.GONE);

                page = 1;
                allData.clear();
                presenter.getAccumulationSentenceList(status, gradeId, volume, lessonId, filterType, bookType, rhetoric, page);
            } else if (type == AccumulatedType.ACCUMULATED_PARAGRAPH.getValue()) {//篇章

                learningScopeLayout.setVisibility(View.VISIBLE);
                wayLayout.setVisibility(View.VISIBLE);
                wayAccumulatedDetailFilterAdapter.getMyResults().clear();
                wayAccumulatedDetailFilterAdapter.getMyResults().addAll(presenter.getWayList3());
                wayAccumulatedDetailFilterAdapter.notifyDataSetChanged();
                typeLayout.setVisibility(View.GONE);
                typeAccumulatedDetailFilterAdapter.getMyResults().clear();
                typeAccumulatedDetailFilterAdapter.getMyResults().addAll(presenter.getTypeList3());
                typeAccumulatedDetailFilterAdapter.notifyDataSetChanged();
                textLayout.setVisibility(View.GONE);


                page = 1;
                allData.clear();
                presenter.getAccumulationParagraphList(status, gradeId, volume, lessonId, styleTwo, bookType, page);
            }


            //================================ 成篇 ================================================
        } else if (type == AccumulatedType.ACCUMULATED_PIECE.getValue()) {
            // Pieces start on the grouped piece adapter with the default way list and type list 4.
            // A later drawer commit may replace that adapter with the item adapter.
            learningScopeLayout.setVisibility(View.VISIBLE);
            wayLayout.setVisibility(View.VISIBLE);
            wayAccumulatedDetailFilterAdapter.getMyResults().clear();
            wayAccumulatedDetailFilterAdapter.getMyResults().addAll(presenter.getWayList());
            wayAccumulatedDetailFilterAdapter.notifyDataSetChanged();
            typeLayout.setVisibility(View.GONE);
            typeAccumulatedDetailFilterAdapter.getMyResults().clear();
            typeAccumulatedDetailFilterAdapter.getMyResults().addAll(presenter.getTypeList4());
            typeAccumulatedDetailFilterAdapter.notifyDataSetChanged();
            textLayout.setVisibility(View.GONE);
            characterRecyclerView.setVisibility(View.GONE);
            wordFlowLayout.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);

            // In this first adapter, clicks go through the presenter. The adapters installed on
            // commit open the sheet detail screen directly.
            accumulatedDetailPieceAdapter = new AccumulatedDetailPieceAdapter(this, new ArrayList<AccumulatedPieceBean>());
            mRecyclerView.setAdapter(accumulatedDetailPieceAdapter);
            accumulatedDetailPieceAdapter.setOnItemClick(new AccumulatedDetailPieceAdapter.MyItemClickListener() {
                @Override
                public void onItemClick(AccumulatedPieceBean data, int position) {

                    presenter.startAccumulationMultiDetailActivityPermissions(AccumulatedDetailActivity.this, data.getId(), type, gradeId, volume);

                }
            });

            page = 1;
            pieceData.clear();
            presenter.getAccumulationSheetList(status, gradeId, volume, lessonId, filterType, bookType, page);

        } else if (type == AccumulatedType.ACCUMULATED_BOOK.getValue()) {//范文
            // Model essays lift the drawer lock but hide the filter button. Their list depends
            // only on grade, volume and status.
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            filterTv.setVisibility(View.GONE);
            characterRecyclerView.setVisibility(View.GONE);
            wordFlowLayout.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);


            accumulatedDetailBookAdapter = new AccumulatedDetailBookAdapter(this, new ArrayList<AccumulatedWordsBean>());
            mRecyclerView.setAdapter(accumulatedDetailBookAdapter);

            accumulatedDetailBookAdapter.setOnSelectionSelectedListener(new AccumulatedDetailBookAdapter.OnSelectionSelectedListener() {
                @Override
                public void onSelection(AccumulatedWordsBean selected, int position) {

                    // Opens the essay detail screen for the clicked id, tagged with this screen's
                    // ACCUMULATED_DETAIL_TYPE.
                    AccumulationBookDetailActivity.startAccumulationBookDetailActivity
                            (AccumulatedDetailActivity.this, selected.getId()
                                    , gradeId, volume, AccumulationBookDetailActivity.ACCUMULATED_DETAIL_TYPE);

                }
            });


            page = 1;
            allData.clear();
            presenter.getAccumulationBookList(status, gradeId, volume, page);

        }


    }


    /**
     * 获取筛选文字
     *
     * @return
     */
    private String getFilterTipString() {

        // Builds the summary shown after a commit. The scope word comes first, then each non-empty
        // filter, each followed by "·". Example: bookType 0 with wayType "按类别" and filterType X
        // gives "课内·按类别·X·", which is trimmed to "课内·按类别·X".
        StringBuilder stringBuilder = new StringBuilder();

        if (bookType == 0) {
            stringBuilder.append("课内·");
        } else {
            stringBuilder.append("课外·");
        }

        if (!TextUtils.isEmpty(wayType)) {
            stringBuilder.append(wayType).append("·");
        }

        if (!TextUtils.isEmpty(filterType)) {
            stringBuilder.append(filterType).append("·");
        }

        if (!TextUtils.isEmpty(rhetoric)) {
            stringBuilder.append(rhetoric).append("·");
        }

        if (!TextUtils.isEmpty(styleTwo)) {
            stringBuilder.append(styleTwo).append("·");
        }

        if (!TextUtils.isEmpty(lessonName)) {
            stringBuilder.append(lessonName).append("·");
        }

        // The scope prefix leaves the builder non-empty every time, so reading its last char is in
        // range. A trailing separator is cut off.
        if (stringBuilder.substring(stringBuilder.length() - 1, stringBuilder.length()).equals("·")) {
            return stringBuilder.substring(0, stringBuilder.length() - 1).toString();
        } else {
            return stringBuilder.toString();
        }

    }


    @Override
    public void onRxMessage(String result) {
        super.onRxMessage(result);
        // The "SUBMIT_TASK" message reloads page 1 with the current status and filters.
        if (result.equals("SUBMIT_TASK")) {
            getRefreshAccumulatedData(0, false);
        }
    }

    @Override
    public int getLayoutId() {
        // Layout inflated for this screen. The bound views above have to exist in it.
        return R.layout.activity_accumulated_detail;
    }
}
