/*
 * Shows one copybook-style text entry in detail, lets the user collect it under a chosen label,
 * and lets them start an exercise from it. At setup, initView reads the intent extras, wires the
 * two lists and asks the presenter for the detail and the collection labels. The presenter answers
 * through getSheetDetail and showCollectionLabelList, which fill the shared fields that the header
 * and picker clicks read later. A one-time layout listener then links the scroll position to the
 * floating title bar and to which of the two tabs is highlighted.
 */
package com.galrovo.qysh.ui.activity.accumulat;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.gavinliu.android.lib.shapedimageview.ShapedImageView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.galrovo.qysh.R;
import com.galrovo.qysh.adapter.AccumulationSheetDetailAdapter;
import com.galrovo.qysh.base.BaseHeaderActivity;
import com.galrovo.qysh.bean.AccumulationMultiDetailBean;
import com.galrovo.qysh.bean.AccumulationMultiItemBean;
import com.galrovo.qysh.bean.CollectionLabelListBean;
import com.galrovo.qysh.ui.iView.accumulat.IAccumulationSheetDetailView;
import com.galrovo.qysh.ui.presenter.accumulat.AccumulationSheetDetailPresenter;
import com.galrovo.qysh.utils.DownloadImageUtils;
import com.galrovo.qysh.utils.LoadImageUtils;
import com.galrovo.qysh.utils.SearchTypes;
import com.galrovo.qysh.utils.StatusBarUtil;
import com.galrovo.qysh.utils.TextViewUtils;
import com.galrovo.qysh.utils.audio.MediaPlayerUtil;
import com.galrovo.qysh.widget.GradationScrollView;
import com.galrovo.qysh.widget.HeaderView;
import com.galrovo.qysh.widget.MRatingBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 积累 -- 字帖详情页
 */

public class AccumulationSheetDetailActivity extends BaseHeaderActivity<AccumulationSheetDetailPresenter>
        implements IAccumulationSheetDetailView {
    /**
     * Start button; its visibility comes from the hide-enter extra and is then overridden by
     * intentType in initView.
     */
    @BindView(R.id.start_v)
    CardView startV;
    @BindView(R.id.header_view)
    HeaderView headerView;
    @BindView(R.id.acc_state_layout)
    LinearLayout accStateLayout;
    @BindView(R.id.acc_state_tv)
    TextView accStateTv;
    @BindView(R.id.level_bar)
    MRatingBar levelBar;
    @BindView(R.id.words_type_tv)
    TextView wordsTypeTv;
    @BindView(R.id.words_tv)
    TextView wordsTv;
    @BindView(R.id.pinyin_tv)
    TextView pinyinTv;
    @BindView(R.id.phrase_pinyin_tv)
    TextView phrasePinyinTv;
    @BindView(R.id.expand_tv)
    TextView expandTv;
    @BindView(R.id.content_layout)
    LinearLayout contentLayout;
    @BindView(R.id.main_tab_tv)
    TextView mainTabTv;
    @BindView(R.id.main_tab_line_view)
    View mainTabLineView;
    @BindView(R.id.main_tab_layout)
    LinearLayout mainTabLayout;
    @BindView(R.id.introduction_tab_tv)
    TextView introductionTabTv;
    @BindView(R.id.introduction_tab_line_view)
    View introductionTabLineView;
    @BindView(R.id.introduction_tab_layout)
    LinearLayout introductionTabLayout;
    @BindView(R.id.type_layout)
    LinearLayout typeLayout;
    @BindView(R.id.introduction_content_layout)
    LinearLayout introductionContentLayout;
    @BindView(R.id.main_content_layout)
    LinearLayout mainContentLayout;
    @BindView(R.id.main_RecyclerView)
    RecyclerView mainRecyclerView;
    @BindView(R.id.introduction_RecyclerView)
    RecyclerView introductionRecyclerView;
    /**
     * The scroll container whose position drives the floating title bar and the tab highlight.
     */
    @BindView(R.id.gradation_ScrollView)
    GradationScrollView gradationScrollView;
    @BindView(R.id.sentence_dash_v)
    View sentenceDashV;
    @BindView(R.id.main_title_tv)
    TextView mainTitleTv;
    @BindView(R.id.main_title_line_view)
    View mainTitleLineView;
    @BindView(R.id.main_title_layout)
    LinearLayout mainTitleLayout;
    @BindView(R.id.introduction_title_tv)
    TextView introductionTitleTv;
    @BindView(R.id.introduction_title_line_view)
    View introductionTitleLineView;
    @BindView(R.id.introduction_title_layout)
    LinearLayout introductionTitleLayout;
    /**
     * Floating copy of the tab row, shown only once the page has scrolled down to the content
     * area.
     */
    @BindView(R.id.title_LinearLayout)
    LinearLayout titleLinearLayout;
    @BindView(R.id.title_type_layout)
    LinearLayout titleTypeLayout;
    @BindView(R.id.piece_subtitle_tv)
    TextView pieceSubtitleTv;
    @BindView(R.id.mImageView)
    ShapedImageView mImageView;

    private int intentType;             //传递过来的type,1隐藏开始创作按钮，其他显示

    //本页要用到的公共变量------------------------------------------------
    private String gradeId;               //年级的id
    /**
     * Grade volume extra, only forwarded to the presenter when an exercise is started.
     */
    private String volume;                //年级的id分册
    /**
     * Stage type from the intent, defaulting to SearchTypes.ALL; it is passed to every add, delete
     * and exercise call.
     */
    private Integer type = SearchTypes.ALL.getType();                 //楷书作品学段类型
    private String id;                    //点击列表时候传过来的id，
    private boolean hideEnter;            //是否隐藏进入创作界面按钮
    /**
     * Both lists use the same adapter class, each bound to its own backing list below, which
     * getSheetDetail refills in place.
     */
    private AccumulationSheetDetailAdapter mainAdapter, introductionAdapter;
    private List<AccumulationMultiItemBean> mainData = new ArrayList<>();//主要内容
    private List<AccumulationMultiItemBean> introductionData = new ArrayList<>();//简介
    /**
     * Starts as an empty bean rather than null, so header and start clicks made before the detail
     * arrives do not dereference null.
     */
    private AccumulationMultiDetailBean accumulationMultiDetailBean = new AccumulationMultiDetailBean();
    //字帖描述
    private boolean isAdded = false;    //是否已经添加到积累

    /**
     * Instance from MediaPlayerUtil.getInstance(); it plays the downloaded voice file and is
     * paused in onPause and released in onDestroy.
     */
    private MediaPlayerUtil mediaPlayer;
    /**
     * Null until showCollectionLabelList runs; the picker callback checks for null before indexing
     * into it.
     */
    private List<CollectionLabelListBean> collectionLabelList;
    /**
     * Rebuilt on every call to initOptionPicker rather than reused.
     */
    private OptionsPickerView pvGreadeOptions;
    /**
     * Picker display strings, filled in the same order as collectionLabelList, so picker row i
     * maps to the label at index i.
     */
    private ArrayList<String> options1Items = new ArrayList<>();
    /**
     * Collection status from the latest detail; it picks the header icon, while isAdded drives the
     * accumulated text.
     */
    private boolean collectStatus;

    @Override
    public int getLayoutId() {
        return R.layout.activity_accumulation_sheet_detail;
    }

    /**
     * Runs while the header is set up, before any detail has loaded, so the icon reflects
     * isAdded's default until getSheetDetail resets it from the collection status.
     */
    @Override
    public HeaderView createHeaderView() {
        headerView.setRightImageView(isAdded ? R.mipmap.accumulation_added : R.mipmap.accumulation_not_added);
        return headerView;
    }

    @Override
    public void onLeftImageClicked() {
        finish();
    }

    /**
     * When the entry is already collected, so it has a collection id and a true status, this
     * removes it without a label. In every other case it opens the label picker, whose callback
     * then adds or updates the collection.
     */
    @Override
    public void onRightImageClicked() {
        if (accumulationMultiDetailBean.getCollectionId() != null) {
            if (accumulationMultiDetailBean.getStatus() == true) {
                presenter.deleteCollection(accumulationMultiDetailBean.getId(), accumulationMultiDetailBean.getCollectionId() + "", accumulationMultiDetailBean.getStatus(), type, null);
            } else {
                initOptionPicker();
            }
        } else {
            initOptionPicker();
        }
    }

    @Override
    public void onRightTextClicked() {
    }

    /**
     * Created in initData; initView calls it directly, so initData has to run before initView.
     */
    private AccumulationSheetDetailPresenter presenter;

    @Override
    public void initData() {
        presenter = new AccumulationSheetDetailPresenter(this, this);
        presenter.init();

    }

    /**
     * Closes this page when the SUBMIT_TASK event arrives, after the base class has handled the
     * message.
     */
    @Override
    public void onRxMessage(String tag) {
        super.onRxMessage(tag);
        if (tag.equals("SUBMIT_TASK")) {
            finish();
        }
    }

    /**
     * Builds a single-column picker over options1Items and shows it right away.
     */
    private void initOptionPicker() {
        pvGreadeOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                if (collectionLabelList == null || options1 < 0 || options1 >= collectionLabelList.size()) {
                    return;
                }
                // If a collection record exists with a false status, the delete call is made with
                // the chosen label id. With no record at all, a new collection is added under that
                // label. A record whose status is true does nothing here.
                if (accumulationMultiDetailBean.getCollectionId() != null) {
                    if (accumulationMultiDetailBean.getStatus() == false) {
                        presenter.deleteCollection(accumulationMultiDetailBean.getId(), "" + accumulationMultiDetailBean.getCollectionId(), accumulationMultiDetailBean.getStatus(), type, collectionLabelList.get(options1).getId());
                    }
                }else{
                    presenter.addCollection(AccumulationSheetDetailActivity.this,accumulationMultiDetailBean.getId(),
                            type,accumulationMultiDetailBean.getSheetTxt(),collectionLabelList.get(options1).getId());
                }

            }
        })
                .setTitleText("选择收藏标签")
                .setContentTextSize(20)
                .setSubmitColor(getResources().getColor(R.color.color_1AD67E))
                .setCancelColor(getResources().getColor(R.color.color_1AD67E))
                .setDividerColor(Color.LTGRAY)
                .setSelectOptions(0, 0)
                .isRestoreItem(true)
                .isCenterLabel(false)
                .setLabels("", "", "")
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int options2, int options3) {
                    }
                })
                .build();
        // Only the first level is set, so the picker shows one wheel of label names.
        pvGreadeOptions.setPicker(options1Items);
        pvGreadeOptions.show();
    }


    @Override
    public void initView() {
        // The inner call's result is passed back in as the flag for the outer call.
        StatusBarUtil.StatusBarLightMode(AccumulationSheetDetailActivity.this, StatusBarUtil.StatusBarLightMode(AccumulationSheetDetailActivity.this), false);
        // Sets the start button from the hide-enter extra; the intentType check below runs later
        // and decides the final visibility.
        initViewsStatus();
        id = getIntent().getStringExtra(ACCUMULATION_DETAIL_DATA_ID);
        intentType = getIntent().getIntExtra(ACCUMULATION_DETAIL_DATA_INTENT_TYPE, 0);
        // A missing id extra becomes an empty string before it is sent to the presenter.
        id = id == null ? "" : id;
        type = getIntent().getIntExtra(ACCUMULATION_DETAIL_DATA_TYPE, SearchTypes.ALL.getType());
        gradeId = getIntent().getStringExtra(ACCUMULATED_DETAIL_DATA_GRADE_ID);
        volume = getIntent().getStringExtra(ACCUMULATED_DETAIL_DATA_GRADE_VOLUME);
        // Nested scrolling is turned off so both lists scroll with the outer GradationScrollView
        // instead of on their own.
        mainRecyclerView.setNestedScrollingEnabled(false);
        mainAdapter = new AccumulationSheetDetailAdapter(this, mainData);
        mainRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mainRecyclerView.setAdapter(mainAdapter);

        introductionRecyclerView.setNestedScrollingEnabled(false);
        introductionAdapter = new AccumulationSheetDetailAdapter(this, introductionData);
        introductionRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        introductionRecyclerView.setAdapter(introductionAdapter);
        mediaPlayer = MediaPlayerUtil.getInstance();
        // The detail request goes out only after both adapters are bound, because its response
        // fills their lists and calls notifyDataSetChanged.
        presenter.getSheetDetail(id);
        // Only intentType 1 hides the start button. Any other value, including the default 0 when
        // the extra is missing, shows it and replaces whatever initViewsStatus set.
        if (intentType == 1) {
            startV.setVisibility(View.GONE);
        } else {
            startV.setVisibility(View.VISIBLE);
        }

        // Fills collectionLabelList and options1Items, which the picker reads.
        presenter.collectionTabList();//获取收藏列表
        initListeners();
    }

    /**
     * Attaches the scroll listener only after the first layout pass, because it compares scroll
     * offsets with the getTop() values of the content sections, which are only valid after layout.
     */
    private void initListeners() {
        contentLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removes itself so the scroll listener is attached only once.
                contentLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                gradationScrollView.setScrollViewListener(new GradationScrollView.ScrollViewListener() {
                    @Override
                    public void onScrollChanged(GradationScrollView scrollView, int x, int y, int oldX, int oldY) {
                        View view = scrollView.getChildAt(scrollView.getChildCount() - 1);
                        int diff = (view.getBottom() - (scrollView.getHeight() + scrollView.getScrollY()));
                        // The floating title stays hidden until y reaches contentLayout's top.
                        // After that, the highlighted tab depends on which section lies under the
                        // title bar.
                        if (y <= 0) {
                            titleLinearLayout.setVisibility(View.INVISIBLE);
                        } else if (y < contentLayout.getTop()) {
                            titleLinearLayout.setVisibility(View.INVISIBLE);
                        } else {
                            titleLinearLayout.setVisibility(View.VISIBLE);
                            // Section tops are shifted up by the title bar's height, so a tab
                            // switches as its section reaches the bottom edge of the bar. Example:
                            // with a 100 px bar, main top at 600 and introduction top at 1500, y =
                            // 550 selects main and y = 1400 selects introduction.
                            if (y > mainContentLayout.getTop() - titleLinearLayout.getHeight()
                                    && y < introductionContentLayout.getTop() - titleLinearLayout.getHeight()) {
                                setTextColor(1);
                            } else if (y >= introductionContentLayout.getTop() - titleLinearLayout.getHeight()) {
                                setTextColor(2);
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * The tab row and the floating title row scroll to the same positions and share the same
     * highlight.
     */
    @OnClick({R.id.expand_tv, R.id.main_tab_layout, R.id.introduction_tab_layout, R.id.main_title_layout,
            R.id.introduction_title_layout, R.id.start_v})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.start_v:
                // Starts an exercise for the loaded entry with the grade, volume and type taken
                // from the intent.
                presenter.getAccumulationExercise(accumulationMultiDetailBean.getId(), gradeId, volume, null, type);
                break;
            case R.id.expand_tv:
                // The selected state is the expand flag. When expanded the text gets a 10000-line
                // limit, in effect no limit; when collapsed it is clipped to 2 lines.
                expandTv.setSelected(!expandTv.isSelected());
                expandTv.setText(getString(expandTv.isSelected() ? R.string.retract_text : R.string.expand_text));
                wordsTv.setMaxLines(expandTv.isSelected() ? 10000 : 2);
                break;
            case R.id.main_tab_layout:
                gradationScrollView.scrollTo(0, contentLayout.getTop());
                setTextColor(1);
                break;
            case R.id.introduction_tab_layout:
                gradationScrollView.scrollTo(0, introductionContentLayout.getTop());
                setTextColor(2);
                break;
            case R.id.main_title_layout:
                gradationScrollView.scrollTo(0, contentLayout.getTop());
                setTextColor(1);
                break;
            case R.id.introduction_title_layout:
                gradationScrollView.scrollTo(0, introductionContentLayout.getTop());
                setTextColor(2);
                break;

            default:
                break;
        }

    }

    /**
     * Tab 1 is the main content and tab 2 the introduction. Both the inline tab row and the
     * floating title row get the same colour, weight and underline, so they stay in step; any
     * other value changes nothing.
     */
    private void setTextColor(int tabType) {
        switch (tabType) {
            case 1:
                mainTabTv.setTextColor(getResources().getColor(R.color.color_1AD67E));
                introductionTabTv.setTextColor(getResources().getColor(R.color.color_9899A1));
                mainTabTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                introductionTabTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                mainTabLineView.setVisibility(View.VISIBLE);
                introductionTabLineView.setVisibility(View.INVISIBLE);

                mainTitleTv.setTextColor(getResources().getColor(R.color.color_1AD67E));
                introductionTitleTv.setTextColor(getResources().getColor(R.color.color_9899A1));
                mainTitleTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                introductionTitleTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                mainTitleLineView.setVisibility(View.VISIBLE);
                introductionTitleLineView.setVisibility(View.INVISIBLE);
                break;
            case 2:
                mainTabTv.setTextColor(getResources().getColor(R.color.color_9899A1));
                introductionTabTv.setTextColor(getResources().getColor(R.color.color_1AD67E));
                mainTabTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                introductionTabTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                mainTabLineView.setVisibility(View.INVISIBLE);
                introductionTabLineView.setVisibility(View.VISIBLE);

                mainTitleTv.setTextColor(getResources().getColor(R.color.color_9899A1));
                introductionTitleTv.setTextColor(getResources().getColor(R.color.color_1AD67E));
                mainTitleTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                introductionTitleTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                mainTitleLineView.setVisibility(View.INVISIBLE);
                introductionTitleLineView.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * Pauses playback only if a player exists and is playing, so leaving the page silences the
     * voice.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (mediaPlayer != null) {
            if (mediaPlayer.getPlayer() != null) {
                if (mediaPlayer.getPlayer().isPlaying()) {
                    mediaPlayer.pause();
                }
            }
        }
    }

    /**
     * Stops playback if it is running, then always releases the shared player when the page is
     * destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mediaPlayer != null) {
            if (mediaPlayer.getPlayer() != null) {
                if (mediaPlayer.getPlayer().isPlaying()) {
                    mediaPlayer.stop();
                }
            }
            mediaPlayer.release();
        }
    }

    /**
     * Removes entries whose content is empty, in place. After a removal i is stepped back so the
     * element that moved into slot i is checked too. Example: for [a, "", ""], index 1 is removed,
     * the new index 1 is checked and removed as well, leaving [a].
     */
    private void checkEmptyItem(List<AccumulationMultiItemBean> data) {
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getContent().isEmpty()) {
                data.remove(i);
                i--;
            }
        }
    }

    private void initViewsStatus() {
        // Defaults to false when the extra is absent; neither launcher below sets it.
        hideEnter = getIntent().getBooleanExtra(ACCUMULATION_DETAIL_DATA_HIDE_ENTER, false);
        startV.setVisibility(hideEnter ? View.GONE : View.VISIBLE);
        expandTv.setSelected(false);
    }

    /**
     * @param context 上下文
     * @param sheetId 详情的ID
     * @param type    学段
     * @param gradeId 年级的id
     * @param volume  年级的id分册
     */
    public static void startAccumulationSheetDetailActivity(Context context, String sheetId, Integer type, String gradeId, String volume) {
        Intent intent = new Intent(context, AccumulationSheetDetailActivity.class);
        intent.putExtra(ACCUMULATION_DETAIL_DATA_TYPE, type);
        intent.putExtra(ACCUMULATION_DETAIL_DATA_ID, sheetId);
        intent.putExtra(ACCUMULATED_DETAIL_DATA_GRADE_ID, gradeId);
        intent.putExtra(ACCUMULATED_DETAIL_DATA_GRADE_VOLUME, volume);
        context.startActivity(intent);
    }

    /**
     * @param context    上下文
     * @param sheetId    详情的ID
     * @param type       学段
     * @param gradeId    年级的id
     * @param volume     年级的id分册
     * @param intentType 1 隐藏开始创作按钮
     */
    public static void startAccumulationSheetDetailActivity(Context context, String sheetId, Integer type, String gradeId, String volume, int intentType) {
        Intent intent = new Intent(context, AccumulationSheetDetailActivity.class);
        intent.putExtra(ACCUMULATION_DETAIL_DATA_TYPE, type);
        intent.putExtra(ACCUMULATION_DETAIL_DATA_ID, sheetId);
        intent.putExtra(ACCUMULATED_DETAIL_DATA_GRADE_ID, gradeId);
        intent.putExtra(ACCUMULATED_DETAIL_DATA_GRADE_VOLUME, volume);
        intent.putExtra(ACCUMULATION_DETAIL_DATA_INTENT_TYPE, intentType);
        context.startActivity(intent);
    }

    /**
     * Extra keys shared by the launchers and initView; the putExtra and get*Extra calls have to
     * use the same key for each value.
     */
    public static final String ACCUMULATION_DETAIL_DATA_TYPE = "ACCUMULATION_DETAIL_DATA_TYPE";
    public static final String ACCUMULATION_DETAIL_DATA_ID = "ACCUMULATION_DETAIL_DATA_ID";
    public static final String ACCUMULATED_DETAIL_DATA_GRADE_ID = "ACCUMULATED_DETAIL_DATA_GRADE_ID";
    public static final String ACCUMULATED_DETAIL_DATA_GRADE_VOLUME = "ACCUMULATED_DETAIL_DATA_GRADE_VOLUME";
    public static final String ACCUMULATION_DETAIL_DATA_HIDE_ENTER = "ACCUMULATION_DETAIL_DATA_HIDE_ENTER";
    public static final String ACCUMULATION_DETAIL_DATA_INTENT_TYPE = "ACCUMULATION_DETAIL_DATA_INTENT_TYPE";
    ;

    /**
     * Callback with the loaded detail. It stores the bean for later clicks, sets the accumulated
     * text from isAccumulation and the header icon from getStatus, then fills the header fields
     * and rebuilds both lists.
     */
    @Override
    public void getSheetDetail(AccumulationMultiDetailBean multiDetailBean) {
        this.accumulationMultiDetailBean = multiDetailBean;
        isAdded = multiDetailBean.isAccumulation();
        accStateTv.setText(getString(isAdded ? R.string.accumulated_text : R.string.not_accumulated_text));
        collectStatus = multiDetailBean.getStatus();
        headerView.setRightImageView(collectStatus ? R.mipmap.accumulation_added : R.mipmap.accumulation_not_added);
        // The cover image is hidden when its URL string is empty.
        mImageView.setVisibility(multiDetailBean.getImage().isEmpty() ? View.GONE : View.VISIBLE);
        LoadImageUtils.loadImage(multiDetailBean.getImage(), mImageView);
        // Author, type, theme and literature are joined with "  |  " between them and none after
        // the last. Example: A, B, C, D gives "A  |  B  |  C  |  D".
        List<String> stringList = new ArrayList<>(Arrays.asList(multiDetailBean.getAuthor(),
                multiDetailBean.getType(),
                multiDetailBean.getTheme(),
                multiDetailBean.getLiterature()));
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < stringList.size(); i++) {
            if (i != stringList.size() - 1) {
                stringBuilder.append(stringList.get(i));
                stringBuilder.append("  |  ");
            } else {
                stringBuilder.append(stringList.get(i));
            }
        }
        pieceSubtitleTv.setVisibility(View.VISIBLE);
        pieceSubtitleTv.setText(stringBuilder);
        wordsTv.setTextSize(24.0f);
        if (!TextUtils.isEmpty(multiDetailBean.getTitle())) {
            // The title is shown with a play icon added after it, and only when it is non-empty.
            TextViewUtils.endImage(this, wordsTv, multiDetailBean.getTitle(), R.mipmap.accumulation_audio_play, 4);
        }

        wordsTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap downloads the sheet's voice file and plays it from the local path once
                // the download succeeds.
                DownloadImageUtils.downloadWav(AccumulationSheetDetailActivity.this, multiDetailBean.getSheetVoice(), new DownloadImageUtils.OnDownloadListener() {
                    @Override
                    public void onDownloadSuccess(String filePath) {
                        mediaPlayer.playLocationUrl(AccumulationSheetDetailActivity.this, filePath);
                    }
                });
            }
        });
        // The difficulty arrives as a string and is parsed to a float for the star bar.
        levelBar.setStar(Float.parseFloat(multiDetailBean.getDifficultLevel()));
        mainData.clear();
        // The sheet text goes first with an empty heading, followed by the notes and translation
        // sections; sections whose content is empty are dropped before the adapter is notified.
        mainData.add(new AccumulationMultiItemBean("", multiDetailBean.getSheetTxt()));
        mainData.add(new AccumulationMultiItemBean("注释", multiDetailBean.getGloss()));
        mainData.add(new AccumulationMultiItemBean("译文", multiDetailBean.getInterpret()));
        checkEmptyItem(mainData);
        mainAdapter.notifyDataSetChanged();
        introductionData.clear();
        //简介与来源
        introductionData.add(new AccumulationMultiItemBean("内容简介", multiDetailBean.getSummarize()));
        introductionData.add(new AccumulationMultiItemBean("来源", multiDetailBean.getSource()));
        checkEmptyItem(introductionData);
        introductionAdapter.notifyDataSetChanged();

    }

    @Override
    public void showCollectionLabelList(List<CollectionLabelListBean> collectionLabelList) {
        // Keeps the label beans for id lookup and appends each label's content to options1Items in
        // the same order, which keeps picker indexes matching list indexes.
        this.collectionLabelList = collectionLabelList;
        for (int i = 0; i < collectionLabelList.size(); i++) {
            options1Items.add(collectionLabelList.get(i).getContent());
        }

    }
}
