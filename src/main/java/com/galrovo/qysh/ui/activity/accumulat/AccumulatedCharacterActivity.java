/*
 * Shows the detail page for one accumulated character and lets the user listen to it, save it to a
 * labelled collection and start an exercise on it. The activity reads the character id, grade and
 * volume from its launching intent, sets up empty list adapters, and asks the presenter for the
 * character detail and the collection labels. The presenter answers through
 * showCharacterDetailData and showCollectionLabelList, which fill the adapters and show or hide
 * each section. A layout-then-scroll listener keeps a floating tab bar in step with the section
 * being read. The same three-way highlight is driven by scrolling and by tapping the tabs.
 */
package com.galrovo.qysh.ui.activity.accumulat;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.galrovo.qysh.adapter.AccumulatedCharacterSpellAdapter;
import com.galrovo.qysh.adapter.AccumulatedCharacterWordsAdapter;
import com.galrovo.qysh.adapter.ParaphraseAdapter;
import com.galrovo.qysh.base.BaseHeaderActivity;
import com.galrovo.qysh.bean.AccumulatedCharacterTermsBean;
import com.galrovo.qysh.bean.CharacterDetailBean;
import com.galrovo.qysh.bean.CharacterInfoListBean;
import com.galrovo.qysh.bean.CollectionLabelListBean;
import com.galrovo.qysh.ui.iView.accumulat.IAccumulatedCharacterView;
import com.galrovo.qysh.ui.presenter.accumulat.AccumulatedCharacterPresenter;
import com.galrovo.qysh.utils.AccumulatedType;
import com.galrovo.qysh.utils.CommonUtils;
import com.galrovo.qysh.utils.DownloadImageUtils;
import com.galrovo.qysh.utils.GridDividerItemDecoration;
import com.galrovo.qysh.utils.LoadImageUtils;
import com.galrovo.qysh.utils.SearchTypes;
import com.galrovo.qysh.utils.audio.MediaPlayerUtil;
import com.galrovo.qysh.widget.GradationScrollView;
import com.galrovo.qysh.widget.HeaderView;
import com.galrovo.qysh.widget.MRatingBar;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The screen acts as the view for AccumulatedCharacterPresenter and as the header click listener.
 * Most fields are ButterKnife-bound widgets, and the rest hold intent arguments, adapters and
 * loaded data shared between the presenter callbacks and the click handlers.
 */
public class AccumulatedCharacterActivity extends BaseHeaderActivity<AccumulatedCharacterPresenter>
        implements IAccumulatedCharacterView, HeaderView.OnHeaderClickListener {

    @BindView(R.id.header_view)
    public HeaderView headerView;
    @BindView(R.id.level_bar)
    public MRatingBar levelBar;
    @BindView(R.id.commit_tv)
    public TextView commitTv;
    @BindView(R.id.character_tv)
    public TextView characterTv;
    @BindView(R.id.status_tv)
    public TextView statusTv;
    @BindView(R.id.spell_RecyclerView)
    public RecyclerView spellRecyclerView;
    @BindView(R.id.title_LinearLayout)
    public LinearLayout titleLinearLayout;
    @BindView(R.id.paraphrase_tab_tv)
    public TextView paraphraseTabTv;
    @BindView(R.id.paraphrase_tab_line_view)
    public View paraphraseTabLineView;
    @BindView(R.id.paraphrase_tab_layout)
    public LinearLayout paraphraseTabLayout;
    @BindView(R.id.words_tab_tv)
    public TextView wordsTabTv;
    @BindView(R.id.words_tab_line_view)
    public View wordsTabLineView;
    @BindView(R.id.words_tab_layout)
    public LinearLayout wordsTabLayout;
    @BindView(R.id.idiom_tab_tv)
    public TextView idiomTabTv;
    @BindView(R.id.idiom_tab_line_view)
    public View idiomTabLineView;
    @BindView(R.id.idiom_tab_layout)
    public LinearLayout idiomTabLayout;
    @BindView(R.id.tab_layout)
    public LinearLayout tabLayout;
    @BindView(R.id.gradation_ScrollView)
    public GradationScrollView gradationScrollView;
    @BindView(R.id.sequence_tv)
    public TextView sequenceTv;
    @BindView(R.id.radicals_tv)
    public TextView radicalsTv;
    @BindView(R.id.construction_tv)
    public TextView constructionTv;
    @BindView(R.id.strokes_tv)
    public TextView strokesTv;
    @BindView(R.id.character_calligraphy_tv)
    public ImageView characterCalligraphyIv;
    @BindView(R.id.paraphrase_layout)
    public LinearLayout paraphraseLayout;
    @BindView(R.id.paraphrase_title_layout)
    public LinearLayout paraphraseTitleLayout;
    @BindView(R.id.paraphrase_title_tv)
    public TextView paraphraseTitleTv;
    @BindView(R.id.paraphrase_title_line_view)
    public View paraphraseTitleLineView;
    @BindView(R.id.paraphrase_tv)
    public TextView paraphraseTv;
    @BindView(R.id.paraphrase_RecyclerView)
    public RecyclerView paraphraseRecyclerView;
    @BindView(R.id.combine_words_tv)
    public TextView combineWordsTv;
    @BindView(R.id.combine_words_RecyclerView)
    public RecyclerView combineWordsRecyclerView;
    @BindView(R.id.sentence_tv)
    public TextView sentenceTv;
    @BindView(R.id.sentence_RecyclerView)
    public RecyclerView sentenceRecyclerView;
    @BindView(R.id.provenance_tv)
    public TextView provenanceTv;
    @BindView(R.id.provenance_RecyclerView)
    public RecyclerView provenanceRecyclerView;
    @BindView(R.id.words_layout)
    public LinearLayout wordsLayout;
    @BindView(R.id.words_title_layout)
    public LinearLayout wordsTitleLayout;
    @BindView(R.id.words_title_tv)
    public TextView wordsTitleTv;
    @BindView(R.id.words_title_line_view)
    public View wordsTitleLineView;
    @BindView(R.id.words_tv)
    public TextView wordsTv;
    @BindView(R.id.words_RecyclerView)
    public RecyclerView wordsRecyclerView;
    @BindView(R.id.word_no_data_layout)
    public RelativeLayout wordNoDataLayout;
    @BindView(R.id.bottom_content_layout)
    public LinearLayout bottomContentLayout;
    @BindView(R.id.idiom_title_layout)
    public LinearLayout idiomTitleLayout;
    @BindView(R.id.idiom_title_tv)
    public TextView idiomTitleTv;
    @BindView(R.id.idiom_title_line_view)
    public View idiomTitleLineView;
    @BindView(R.id.idiom_tv)
    public TextView idiomTv;
    @BindView(R.id.idiom_no_data_layout)
    public RelativeLayout idiomNoDataLayout;
    @BindView(R.id.idiom_flow_layout)
    public TagFlowLayout idiomFlowLayout;
    @BindView(R.id.idiom_layout)
    public LinearLayout idiomLayout;
    @BindView(R.id.bottom_layout)
    public LinearLayout bottomLayout;

    /**
     * These are the intent extra keys. Both start methods write them and initView reads them back,
     * so a key must match on both sides or the value arrives as null, or as 0 for the type.
     */
    public static final String ACCUMULATED_CHARACTER_DETAIL_DATA_ID = "ACCUMULATED_CHARACTER_DETAIL_DATA_ID";
    public static final String ACCUMULATED_DETAIL_DATA_GRADE_ID = "ACCUMULATED_DETAIL_DATA_GRADE_ID";
    public static final String ACCUMULATED_DETAIL_DATA_GRADE_VOLUME = "ACCUMULATED_DETAIL_DATA_GRADE_VOLUME";
    public static final String ACCUMULATION_DETAIL_DATA_INTENT_TYPE = "ACCUMULATION_DETAIL_DATA_INTENT_TYPE";

    /**
     * Assigned in initData. initView calls getWordDetail and collectionTabList on it, so initData
     * must have run first or those calls hit a null presenter.
     */
    public AccumulatedCharacterPresenter presenter;
    public String id;
    public String gradeId;
    public String volume;
    /**
     * Set to 0 when the intent carries no type, which is what the four-argument start method
     * produces. The value 1 hides the bottom layout in initView.
     */
    public int intentType;
    /**
     * Copied from the loaded detail only to pick the header's right icon. The collect logic reads
     * characterDetailBean.getStatus() directly instead.
     */
    public boolean collectStatus;
    /**
     * Stays null until showCharacterDetailData runs. The commit handler checks for that before
     * using it.
     */
    public CharacterDetailBean characterDetailBean;
    public AccumulatedCharacterSpellAdapter accumulatedCharacterSpellAdapter;
    public ParaphraseAdapter paraphraseAdapter;
    public ParaphraseAdapter combineWordsAdapter;
    public ParaphraseAdapter sentenceAdapter;
    public ParaphraseAdapter provenanceAdapter;
    public AccumulatedCharacterWordsAdapter accumulatedCharacterWordsAdapter;
    /**
     * Labels from the presenter. The picker's selected index is used to look up this list, so it
     * must line up with options1Items.
     */
    public List<CollectionLabelListBean> collectionLabelList;
    public OptionsPickerView pvGreadeOptions;//条件选择器
    /**
     * The picker's display strings, one per label, added in the same order as collectionLabelList.
     * This keeps picker index n pointing at collectionLabelList.get(n).
     */
    public ArrayList<String> options1Items = new ArrayList<>();
    /**
     * Obtained in initView. Afterwards it is only used for null checks and getPlayer(), because
     * playback control goes through MediaPlayerUtil's static methods.
     */
    public MediaPlayerUtil mediaPlayer;

    @Override
    public int getLayoutId() {
        return R.layout.activity_accumulated_character;
    }

    /**
     * Launches the screen without a type extra. initView then reads intentType as 0 and shows the
     * bottom layout.
     */
    public static void startAccumulatedCharacterActivity(Context context, String id, String gradeId, String volume) {
        Intent intent = new Intent(context, AccumulatedCharacterActivity.class);
        intent.putExtra(ACCUMULATED_CHARACTER_DETAIL_DATA_ID, id);
        intent.putExtra(ACCUMULATED_DETAIL_DATA_GRADE_ID, gradeId);
        intent.putExtra(ACCUMULATED_DETAIL_DATA_GRADE_VOLUME, volume);
        context.startActivity(intent);
    }

    /**
     * Same as the overload above but also stores the type. Passing 1 hides the bottom layout in
     * the opened screen.
     */
    public static void startAccumulatedCharacterActivity(Context context, String id, String gradeId, String volume, int type) {
        Intent intent = new Intent(context, AccumulatedCharacterActivity.class);
        intent.putExtra(ACCUMULATED_CHARACTER_DETAIL_DATA_ID, id);
        intent.putExtra(ACCUMULATED_DETAIL_DATA_GRADE_ID, gradeId);
        intent.putExtra(ACCUMULATED_DETAIL_DATA_GRADE_VOLUME, volume);
        intent.putExtra(ACCUMULATION_DETAIL_DATA_INTENT_TYPE, type);
        context.startActivity(intent);
    }

    /**
     * Reads the intent arguments, wires each RecyclerView with an empty adapter that later
     * callbacks fill in place, then fires the two presenter requests and attaches the scroll
     * listener.
     */
    @Override
    public void initView() {
        Intent intent = getIntent();
        id = intent.getStringExtra(ACCUMULATED_CHARACTER_DETAIL_DATA_ID);
        gradeId = intent.getStringExtra(ACCUMULATED_DETAIL_DATA_GRADE_ID);
        volume = intent.getStringExtra(ACCUMULATED_DETAIL_DATA_GRADE_VOLUME);
        intentType = intent.getIntExtra(ACCUMULATION_DETAIL_DATA_INTENT_TYPE,0);
        // Kept so onPause and onDestroy can check whether audio is still playing.
        mediaPlayer=MediaPlayerUtil.getInstance();
        // Each layout manager here overrides canScrollVertically to return false. This turns off
        // the list's own vertical scrolling so its rows move with the page.
        LinearLayoutManager spellLayoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        spellLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        spellRecyclerView.setLayoutManager(spellLayoutManager);
        accumulatedCharacterSpellAdapter = new AccumulatedCharacterSpellAdapter(this, new ArrayList<>());
        spellRecyclerView.setAdapter(accumulatedCharacterSpellAdapter);
        accumulatedCharacterSpellAdapter.setOnItemClick(new AccumulatedCharacterSpellAdapter.MyItemClickListener() {
            @Override
            public void onItemClick(View view, CharacterDetailBean.pinyinListBean data, int position, int type) {
                // Only the first pinyin row plays audio. Taps on any other row, and the type
                // argument, are ignored.
                if (position == 0) {
                    // The audio is downloaded to a local file first, and playback starts only in
                    // the success callback, using the returned local uri.
                    DownloadImageUtils.downloadWav(AccumulatedCharacterActivity.this, data.getPinyinAudio(), new DownloadImageUtils.OnDownloadListener() {
                        @Override
                        public void onDownloadSuccess(String uri) {
                            MediaPlayerUtil.playLocationUrl(AccumulatedCharacterActivity.this,uri);
                        }
                    });
                }
            }
        });

        LinearLayoutManager paraphraseLayoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        paraphraseRecyclerView.setLayoutManager(paraphraseLayoutManager);
        // The paraphrase, combine-words, sentence and provenance lists all use ParaphraseAdapter
        // over separate lists. Filling one does not affect the others.
        paraphraseAdapter = new ParaphraseAdapter(this, new ArrayList<>());
        paraphraseRecyclerView.setAdapter(paraphraseAdapter);

        LinearLayoutManager combineWordsLayoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        combineWordsRecyclerView.setLayoutManager(combineWordsLayoutManager);
        combineWordsAdapter = new ParaphraseAdapter(this, new ArrayList<>());
        combineWordsRecyclerView.setAdapter(combineWordsAdapter);

        LinearLayoutManager sentenceLayoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        sentenceRecyclerView.setLayoutManager(sentenceLayoutManager);
        sentenceAdapter = new ParaphraseAdapter(this, new ArrayList<>());
        sentenceRecyclerView.setAdapter(sentenceAdapter);

        LinearLayoutManager provenanceLayoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        provenanceRecyclerView.setLayoutManager(provenanceLayoutManager);
        provenanceAdapter = new ParaphraseAdapter(this, new ArrayList<>());
        provenanceRecyclerView.setAdapter(provenanceAdapter);

        // Lays out terms in four columns. For example, 6 terms make two rows of 4 and 2.
        GridLayoutManager wordsLayoutManager = new GridLayoutManager(this, 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        wordsLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        wordsRecyclerView.setLayoutManager(wordsLayoutManager);
        // Adds an 8dp gap between cells, converted to pixels for the device, drawn in white.
        GridDividerItemDecoration itemDecoration = new GridDividerItemDecoration(CommonUtils.dip2px(this, 8), getResources().getColor(R.color.color_white));
        wordsRecyclerView.addItemDecoration(itemDecoration);
        accumulatedCharacterWordsAdapter = new AccumulatedCharacterWordsAdapter(this, new ArrayList<>());
        wordsRecyclerView.setAdapter(accumulatedCharacterWordsAdapter);
        accumulatedCharacterWordsAdapter.setOnItemClick(new AccumulatedCharacterWordsAdapter.MyItemClickListener() {
            @Override
            public void onItemClick(View view, AccumulatedCharacterTermsBean data, int position) {
                // A tapped term opens the multi-detail screen as a WORDS search, passing on this
                // screen's grade and volume.
                AccumulationMultiDetailActivity.startAccumulationMultiDetailActivity(AccumulatedCharacterActivity.this, data.getId(), SearchTypes.WORDS.getType(), gradeId, volume, 1);
            }
        });

        // Type 1 hides the bottom layout. Any other value, including the default 0, shows it.
        if (intentType == 1){
            bottomLayout.setVisibility(View.GONE);
        }else {
            bottomLayout.setVisibility(View.VISIBLE);
        }
        // Both requests are asynchronous. The results arrive later in showCharacterDetailData and
        // showCollectionLabelList.
        presenter.getWordDetail(id);
        presenter.collectionTabList();

        // The scroll listener itself is only attached after the first global layout pass.
        initListeners();
    }

    /**
     * Creates the presenter that initView depends on.
     */
    @Override
    public void initData() {
        presenter = new AccumulatedCharacterPresenter(this, this);
        presenter.init();
    }

    @Override
    public void onRxMessage(String msg) {
        super.onRxMessage(msg);
        // A SUBMIT_TASK broadcast closes this screen. Other messages are left to the base class.
        if (msg.equals("SUBMIT_TASK")){
            finish();
        }
    }

    @Override
    public HeaderView createHeaderView() {
        return headerView;
    }

    @Override
    public void onLeftImageClicked() {
        finish();
    }

    @Override
    public void onRightTextClicked() {

    }

    /**
     * If the character is collected (collection id present and status true), the star removes it
     * with no label. In every other case the label picker opens instead.
     */
    @Override
    public void onRightImageClicked() {
        if (characterDetailBean.getCollectionId() != null) {
            if (characterDetailBean.getStatus()) {
                presenter.deleteCollection(characterDetailBean.getId(), characterDetailBean.getCollectionId() + "", characterDetailBean.getStatus(), null);
            } else {
                initOptionPicker();
            }
        } else {
            initOptionPicker();
        }
    }

    /**
     * Fills every section from one detail response. A section with empty text or an empty list is
     * hidden with its heading, so a sparse entry shows only what it has.
     */
    @Override
    public void showCharacterDetailData(CharacterDetailBean data) {
        characterDetailBean = data;
        collectStatus = characterDetailBean.getStatus();
        // The header's right icon shows the collect state as loaded. It is refreshed only when a
        // new detail response arrives.
        headerView.setRightImageView(collectStatus ? R.mipmap.accumulation_added : R.mipmap.accumulation_not_added);

        // The paraphrase adapter gets the character itself as well as its rows.
        paraphraseAdapter.setCharacter(data.getWord());
        characterTv.setText(data.getWord());
        if (data.isAccumulation()){
            statusTv.setText("已积累");
        }else {
            statusTv.setText("未积累");
        }

        // The rating bar shows the character's difficulty level as stars.
        levelBar.setStar(data.getDifficultLevel());
        sequenceTv.setText(data.getStrokesOrder());
        radicalsTv.setText(data.getRadical());
        constructionTv.setText(data.getStructure());
        // Concatenating with an empty string turns the numeric stroke count into text for setText.
        strokesTv.setText(data.getStrokes() + "");
        // No image URL leaves the calligraphy view untouched. An image URL containing .gif
        // anywhere goes to the GIF loader, and any other URL is center-cropped. Both paths use the
        // default image as placeholder.
        if (!TextUtils.isEmpty(data.getImage())) {
            if (data.getImage().contains(".gif")) {
                LoadImageUtils.loadGifImage(this, data.getImage(), characterCalligraphyIv, R.mipmap.default_image);
            } else {
                LoadImageUtils.loadCenterCropImage(this, data.getImage(), characterCalligraphyIv, R.mipmap.default_image);
            }
        }

        if (TextUtils.isEmpty(data.getExplains())){
            paraphraseTv.setVisibility(View.GONE);
            paraphraseRecyclerView.setVisibility(View.GONE);
        }else {
            paraphraseTv.setVisibility(View.VISIBLE);
            paraphraseRecyclerView.setVisibility(View.VISIBLE);
            // The explanation string is parsed into one row per meaning by CommonUtils.
            List<CharacterInfoListBean> characterInfoListBeans = CommonUtils.StringToCharacterInfoList(data.getExplains());
            if (!TextUtils.isEmpty(data.getFormation())) {
                List<String> images = CommonUtils.StringToImageList(data.getFormation());
                // Formation images are attached to the meanings by index only when the counts
                // match. With 3 meanings and 3 images, meaning i gets image i. With 3 meanings and
                // 2 images, none are attached and the rows show without images.
                if (characterInfoListBeans.size()==images.size()){
                    for (int i = 0; i < characterInfoListBeans.size(); i++) {
                        characterInfoListBeans.get(i).setWord(images.get(i));
                    }
                }
            }
            // The adapter's own list is cleared and refilled, rather than replaced, because the
            // adapter was built around that list object.
            paraphraseAdapter.getMyResults().clear();
            paraphraseAdapter.getMyResults().addAll(characterInfoListBeans);
            paraphraseAdapter.notifyDataSetChanged();
        }

        // Sentences and sources follow the same rule: empty text hides the heading and list, and
        // otherwise the text is parsed into rows and replaces the adapter contents.
        if (TextUtils.isEmpty(data.getSentence())){
            sentenceTv.setVisibility(View.GONE);
            sentenceRecyclerView.setVisibility(View.GONE);
        }else {
            sentenceTv.setVisibility(View.VISIBLE);
            sentenceRecyclerView.setVisibility(View.VISIBLE);
            sentenceAdapter.getMyResults().clear();
            sentenceAdapter.getMyResults().addAll(CommonUtils.StringToCharacterInfoList(data.getSentence()));
            sentenceAdapter.notifyDataSetChanged();
        }

        if (TextUtils.isEmpty(data.getSource())){
            provenanceTv.setVisibility(View.GONE);
            provenanceRecyclerView.setVisibility(View.GONE);
        }else {
            provenanceTv.setVisibility(View.VISIBLE);
            provenanceRecyclerView.setVisibility(View.VISIBLE);
            provenanceAdapter.getMyResults().clear();
            provenanceAdapter.getMyResults().addAll(CommonUtils.StringToCharacterInfoList(data.getSource()));
            provenanceAdapter.notifyDataSetChanged();
        }

        // A null or empty term list hides the whole words section. A non-empty one shows the grid
        // and hides the no-data view.
        if (data.getTerms() != null && data.getTerms().size() > 0) {
            wordsLayout.setVisibility(View.VISIBLE);
            wordsRecyclerView.setVisibility(View.VISIBLE);
            wordNoDataLayout.setVisibility(View.GONE);
            accumulatedCharacterWordsAdapter.getMyResults().clear();
            accumulatedCharacterWordsAdapter.getMyResults().addAll(data.getTerms());
            accumulatedCharacterWordsAdapter.notifyDataSetChanged();
        }else {
            wordsLayout.setVisibility(View.GONE);
            wordsRecyclerView.setVisibility(View.GONE);
        }

        if (data.getIdioms() != null && data.getIdioms().size() > 0) {
            idiomLayout.setVisibility(View.VISIBLE);
            idiomFlowLayout.setVisibility(View.VISIBLE);
            idiomNoDataLayout.setVisibility(View.GONE);
            // Each idiom becomes an inflated text tag. Tapping it opens the multi-detail screen as
            // a PHRASE search with this screen's grade and volume.
            idiomFlowLayout.setAdapter(new TagAdapter<AccumulatedCharacterTermsBean>(data.getIdioms()) {
                @Override
                public View getView(FlowLayout parent, int position, AccumulatedCharacterTermsBean bean) {
                    TextView tv = (TextView) LayoutInflater.from(AccumulatedCharacterActivity.this).inflate(R.layout.accumulated_character_idiom_text_flowlayout,
                            idiomFlowLayout, false);
                    tv.setText(bean.getContent());
                    tv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            AccumulationMultiDetailActivity.startAccumulationMultiDetailActivity(AccumulatedCharacterActivity.this, bean.getId(), SearchTypes.PHRASE.getType(), gradeId, volume, 1);
                        }
                    });
                    return tv;
                }
            });

            // Selecting a tag also opens detail, using the first position the selection set
            // yields.
            idiomFlowLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
                @Override
                public void onSelected(Set<Integer> selectPosSet) {
                    List<Integer> positionList=new ArrayList<>();
                    for (Integer i:selectPosSet){
                        positionList.add(i);
                    }
                    AccumulationMultiDetailActivity.startAccumulationMultiDetailActivity(AccumulatedCharacterActivity.this,data.getIdioms().get(positionList.get(0)).getId(), SearchTypes.PHRASE.getType(), gradeId, volume, 1);
                    // The selection is cleared right away, so tapping the same idiom again counts
                    // as a new selection.
                    idiomFlowLayout.getAdapter().setSelectedList(new HashSet<Integer>());
                }
            });
        } else {
            idiomLayout.setVisibility(View.GONE);
            idiomFlowLayout.setVisibility(View.GONE);
        }

        // The pinyin rows are replaced only when the response has some. An empty or null list
        // leaves the rows that were already there.
        if (data.getPinyinList() != null && data.getPinyinList().size() > 0) {
            accumulatedCharacterSpellAdapter.getMyResults().clear();
            accumulatedCharacterSpellAdapter.getMyResults().addAll(data.getPinyinList());
            accumulatedCharacterSpellAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Appends one display string per label to options1Items in list order. This keeps picker
     * indices aligned with collectionLabelList.
     */
    @Override
    public void showCollectionLabelList(List<CollectionLabelListBean> data) {
        collectionLabelList = data;
        for (int i = 0; i < data.size(); i++) {
            options1Items.add(data.get(i).getContent());
        }
    }

    /**
     * Section tops are only known after layout, so the scroll listener is attached inside a
     * one-shot global layout callback.
     */
    private void initListeners() {
        bottomContentLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing itself first makes the scroll listener attach only once, even though
                // global layout fires on every layout pass.
                bottomContentLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                gradationScrollView.setScrollViewListener(new GradationScrollView.ScrollViewListener() {
                    @Override
                    public void onScrollChanged(GradationScrollView scrollView, int x, int y, int oldx, int oldy) {
                        // distance is the content bottom minus the bottom of the visible area. For
                        // example, a child bottom of 3000 with a view height of 1000 and scrollY
                        // of 2000 gives 0, which means the page is scrolled to the end.
                        View child = scrollView.getChildAt(scrollView.getChildCount() - 1);
                        int distance = child.getBottom() - (scrollView.getHeight() + scrollView.getScrollY());
                        // At the very top, and anywhere above bottomContentLayout's top, the
                        // floating tab bar stays invisible.
                        if (y <= 0) {
                            titleLinearLayout.setVisibility(View.INVISIBLE);
                        } else if (y >= bottomContentLayout.getTop()) {
                            titleLinearLayout.setVisibility(View.VISIBLE);
                            // Section boundaries are moved up by the tab bar's height so the
                            // highlight changes when a section reaches the bar's lower edge. For
                            // example, with a bar height of 100, paraphrase top 600 and words top
                            // 1500, y=800 highlights paraphrase and y=1450 highlights words.
                            if (y > paraphraseLayout.getTop() - titleLinearLayout.getHeight() && y < wordsLayout.getTop() - titleLinearLayout.getHeight()) {
                                setTextColor(1);
                            } else if (y >= wordsLayout.getTop() - titleLinearLayout.getHeight()) {
                                // The idiom tab is chosen only when the page is scrolled to its
                                // end. Otherwise the words tab stays highlighted.
                                if (distance <= 0) {
                                    setTextColor(3);
                                } else {
                                    setTextColor(2);
                                }
                            }
                        } else {
                            // Between the top and bottomContentLayout's top the bar is hidden, and
                            // no highlight is applied.
                            titleLinearLayout.setVisibility(View.INVISIBLE);
                        }
                    }
                });
            }
        });
    }

    /**
     * The tab bar and the in-page titles do the same thing. Each scrolls the page to the chosen
     * section's top and highlights it directly instead of waiting for the scroll listener.
     */
    @OnClick({R.id.idiom_tab_layout, R.id.words_tab_layout,
            R.id.paraphrase_tab_layout, R.id.idiom_title_layout,
            R.id.words_title_layout, R.id.paraphrase_title_layout, R.id.commit_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.idiom_tab_layout:
                gradationScrollView.scrollTo(0, idiomLayout.getTop());
                setTextColor(3);
                break;
            case R.id.words_tab_layout:
                gradationScrollView.scrollTo(0, wordsLayout.getTop());
                setTextColor(2);
                break;
            // Paraphrase scrolls to bottomContentLayout rather than paraphraseLayout, so it lands
            // on the start of the whole lower content block.
            case R.id.paraphrase_tab_layout:
                gradationScrollView.scrollTo(0, bottomContentLayout.getTop());
                setTextColor(1);
                break;
            case R.id.words_title_layout:
                gradationScrollView.scrollTo(0, wordsLayout.getTop());
                setTextColor(2);
                break;
            case R.id.idiom_title_layout:
                gradationScrollView.scrollTo(0, idiomLayout.getTop());
                setTextColor(3);
                break;
            case R.id.paraphrase_title_layout:
                gradationScrollView.scrollTo(0, bottomContentLayout.getTop());
                setTextColor(1);
                break;
            case R.id.commit_tv:
                // Ignored until detail data is loaded; characterDetailBean is null before
                // showCharacterDetailData.
                if (characterDetailBean == null) {
                    break;
                }
                // Asks the presenter for an exercise on this character, passing the grade, volume
                // and the character accumulation type.
                presenter.getAccumulationExercise(characterDetailBean.getId(), gradeId, volume, null, AccumulatedType.ACCUMULATED_CHARACTER.getValue());
                break;
        }
    }

    /**
     * 选项选择器
     */
    private void initOptionPicker() {
        // A new picker is built on every call, listing the current options1Items and starting at
        // the first entry.
        pvGreadeOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // If labels have not loaded yet, or the index falls outside collectionLabelList,
                // nothing is sent.
                if (collectionLabelList == null || options1 < 0 || options1 >= collectionLabelList.size()) {
                    return;
                }
                // With a collection id present, a request is sent only when the status is false.
                // It goes to deleteCollection with the chosen label's id. With status true nothing
                // is sent here, because onRightImageClicked handles removal before the picker
                // opens.
                if (characterDetailBean.getCollectionId() != null) {
                    if (!characterDetailBean.getStatus()) {
                        presenter.deleteCollection(characterDetailBean.getId(), characterDetailBean.getCollectionId() + "", characterDetailBean.getStatus(), collectionLabelList.get(options1).getId());
                    }
                } else {
                    // A character with no collection id is added with type 0, its word and the
                    // chosen label's id.
                    presenter.addCollection(AccumulatedCharacterActivity.this,characterDetailBean.getId(), 0, characterDetailBean.getWord(), collectionLabelList.get(options1).getId());
                }

            }
        }).setTitleText("选择收藏标签")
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
                }).build();
        // An empty options1Items gives an empty picker, and the bounds check above then blocks any
        // request.
        pvGreadeOptions.setPicker(options1Items);
        pvGreadeOptions.show();
    }

    //TabView切换式 设置颜色的方法
    private void setTextColor(int type) {
        // Type 1 highlights paraphrase, 2 words and 3 idiom. Each case sets the chosen tab green
        // with its underline and greys the other two, in both the floating tab bar and the in-page
        // titles, so they always agree. Any other value changes nothing.
        switch (type) {
            case 1:
                //绿色字体
                paraphraseTabTv.setTextColor(getResources().getColor(R.color.color_1AD67E));
                wordsTabTv.setTextColor(getResources().getColor(R.color.color_9899A1));
                idiomTabTv.setTextColor(getResources().getColor(R.color.color_9899A1));

                //绿色下划线
                paraphraseTabLineView.setVisibility(View.VISIBLE);
                wordsTabLineView.setVisibility(View.INVISIBLE);
                idiomTabLineView.setVisibility(View.INVISIBLE);

                paraphraseTitleTv.setTextColor(getResources().getColor(R.color.color_1AD67E));
                wordsTitleTv.setTextColor(getResources().getColor(R.color.color_9899A1));
                idiomTitleTv.setTextColor(getResources().getColor(R.color.color_9899A1));

                //绿色下划线
                paraphraseTitleLineView.setVisibility(View.VISIBLE);
                wordsTitleLineView.setVisibility(View.INVISIBLE);
                idiomTitleLineView.setVisibility(View.INVISIBLE);
                break;
            case 2:
                //绿色字体
                paraphraseTabTv.setTextColor(getResources().getColor(R.color.color_9899A1));
                wordsTabTv.setTextColor(getResources().getColor(R.color.color_1AD67E));
                idiomTabTv.setTextColor(getResources().getColor(R.color.color_9899A1));

                //绿色下划线
                paraphraseTabLineView.setVisibility(View.INVISIBLE);
                wordsTabLineView.setVisibility(View.VISIBLE);
                idiomTabLineView.setVisibility(View.INVISIBLE);

                paraphraseTitleTv.setTextColor(getResources().getColor(R.color.color_9899A1));
                wordsTitleTv.setTextColor(getResources().getColor(R.color.color_1AD67E));
                idiomTitleTv.setTextColor(getResources().getColor(R.color.color_9899A1));

                //绿色下划线
                paraphraseTitleLineView.setVisibility(View.INVISIBLE);
                wordsTitleLineView.setVisibility(View.VISIBLE);
                idiomTitleLineView.setVisibility(View.INVISIBLE);
                break;
            case 3:
                //绿色字体
                paraphraseTabTv.setTextColor(getResources().getColor(R.color.color_9899A1));
                wordsTabTv.setTextColor(getResources().getColor(R.color.color_9899A1));
                idiomTabTv.setTextColor(getResources().getColor(R.color.color_1AD67E));

                //绿色下划线
                paraphraseTabLineView.setVisibility(View.INVISIBLE);
                wordsTabLineView.setVisibility(View.INVISIBLE);
                idiomTabLineView.setVisibility(View.VISIBLE);

                paraphraseTitleTv.setTextColor(getResources().getColor(R.color.color_9899A1));
                wordsTitleTv.setTextColor(getResources().getColor(R.color.color_9899A1));
                idiomTitleTv.setTextColor(getResources().getColor(R.color.color_1AD67E));

                //绿色下划线
                paraphraseTitleLineView.setVisibility(View.INVISIBLE);
                wordsTitleLineView.setVisibility(View.INVISIBLE);
                idiomTitleLineView.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Pauses playback only if a player exists and is playing, so nothing keeps sounding while the
     * screen is in the background.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (mediaPlayer!=null){
            if (mediaPlayer.getPlayer() != null && mediaPlayer.getPlayer().isPlaying()) {
                MediaPlayerUtil.pause();
            }
        }
    }

    /**
     * Stops playback if it is running, then releases the player whenever the field was set, even
     * if nothing was playing.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mediaPlayer!=null){
            if (mediaPlayer.getPlayer() != null && mediaPlayer.getPlayer().isPlaying()) {
                MediaPlayerUtil.stop();
            }
            MediaPlayerUtil.release();
        }
    }
}
