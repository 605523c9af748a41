/*
 * Shows the detail screen for one accumulation item of five kinds: piece, words, phrase, sentence
 * or paragraph, chosen by an integer type carried in the launching Intent. initView reads the
 * extras and sets up the list adapter over the shared mData list. It then asks the presenter
 * created in initData for the detail of that type and for the collection label list. Each
 * getXDetail view callback stores the bean in accumulationMultiDetailBean, renders its header
 * text, audio tap, star rating and image, then refills mData with labelled sections and drops the
 * empty ones. The header's right image and a label picker add the item to or remove it from a
 * collection, and the start button asks for an exercise on the loaded item.
 */
package com.galrovo.qysh.ui.activity.accumulat;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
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
import com.galrovo.qysh.adapter.AccumulationMultiDetailAdapter;
import com.galrovo.qysh.base.BaseHeaderActivity;
import com.galrovo.qysh.bean.AccumulationMultiDetailBean;
import com.galrovo.qysh.bean.AccumulationMultiItemBean;
import com.galrovo.qysh.bean.CollectionLabelListBean;
import com.galrovo.qysh.ui.iView.accumulat.IAccumulationMultiDetailView;
import com.galrovo.qysh.ui.presenter.accumulat.AccumulationMultiDetailPresenter;
import com.galrovo.qysh.utils.DownloadImageUtils;
import com.galrovo.qysh.utils.LoadImageUtils;
import com.galrovo.qysh.utils.MyToastUtils;
import com.galrovo.qysh.utils.SearchTypes;
import com.galrovo.qysh.utils.StatusBarUtil;
import com.galrovo.qysh.utils.TextViewUtils;
import com.galrovo.qysh.utils.audio.MediaPlayerUtil;
import com.galrovo.qysh.widget.HeaderView;
import com.galrovo.qysh.widget.MRatingBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 名称：AccumulationMultiDetailActivity
 * 描述：积累多元类型的详情 如词语、短语、句子、段落
 */
public class AccumulationMultiDetailActivity extends BaseHeaderActivity<AccumulationMultiDetailPresenter> implements IAccumulationMultiDetailView, HeaderView.OnHeaderClickListener {


    /**
     * 描述：积累多元类型的详情 参数类型
     */
    public static final String ACCUMULATION_DETAIL_DATA_TYPE = "ACCUMULATION_DETAIL_DATA_TYPE";

    /**
     * 描述：积累多元类型的详情 参数
     */
    public static final String ACCUMULATION_DETAIL_DATA_ID = "ACCUMULATION_DETAIL_DATA_ID";
    /**
     * Extra keys for the grade id and grade volume; both travel as strings and are handed on
     * unchanged when the start button requests an exercise.
     */
    public static final String ACCUMULATED_DETAIL_DATA_GRADE_ID = "ACCUMULATED_DETAIL_DATA_GRADE_ID";
    public static final String ACCUMULATED_DETAIL_DATA_GRADE_VOLUME = "ACCUMULATED_DETAIL_DATA_GRADE_VOLUME";
    /**
     * Boolean extra that only startViewOnlyActivity puts; initViewsStatus reads it to decide the
     * start button's visibility.
     */
    public static final String ACCUMULATION_DETAIL_DATA_HIDE_ENTER = "ACCUMULATION_DETAIL_DATA_HIDE_ENTER";
    /**
     * Int extra read in initView; 1 hides the start button, and any other value shows it,
     * including the default 0 used when the extra is absent.
     */
    public static final String ACCUMULATION_DETAIL_DATA_INTENT_TYPE = "ACCUMULATION_DETAIL_DATA_INTENT_TYPE";
    /**
     * Created in initData and used by initView, the click handlers and the picker callback, so it
     * has to exist before initView runs.
     */
    public AccumulationMultiDetailPresenter presenter;
    /**
     * Holds SearchTypes.ALL until initView replaces it from the Intent; ALL matches none of the
     * five branches there, so with no type extra no detail request is sent.
     */
    public Integer type = SearchTypes.ALL.getType();
    /**
     * id falls back to "" in initView when the extra is absent; gradeId and volume stay null for
     * launches through startViewOnlyActivity, which never puts them.
     */
    public String id, gradeId, volume;
    /**
     * Copied from the intent-type extra; only the value 1 changes behaviour, by hiding the start
     * button.
     */
    public int intentType;
    @BindView(R.id.header_view)
    public HeaderView headerView;
    @BindView(R.id.type_layout)
    public LinearLayout typeLayout;
    @BindView(R.id.words_type_tv)
    public TextView wordsTypeTv;
    @BindView(R.id.words_tv)
    public TextView wordsTv;
    @BindView(R.id.expand_tv)
    public TextView expandTv;
    @BindView(R.id.sentence_dash_v)
    public View sentenceDashView;
    @BindView(R.id.pinyin_tv)
    public TextView pinyinTv;
    @BindView(R.id.level_bar)
    public MRatingBar levelBar;
    @BindView(R.id.phrase_pinyin_tv)
    public TextView phrasePinyinTv;
    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.word_nature_layout)
    public LinearLayout wordNatureLayout;
    @BindView(R.id.tab_layout)
    public LinearLayout tabLayout;
    @BindView(R.id.introduction_tab_tv)
    public TextView introductionTabTv;
    @BindView(R.id.introduction_tab_line_view)
    public View introductionTabLineView;
    @BindView(R.id.main_tab_tv)
    public TextView mainTabTv;
    @BindView(R.id.main_tab_line_view)
    public View mainTabLineView;
    @BindView(R.id.main_tab_layout)
    public LinearLayout mainTabLayout;
    @BindView(R.id.mImageView)
    public ShapedImageView mImageView;
    @BindView(R.id.introduction_tab_layout)
    public LinearLayout introductionTabLayout;
    @BindView(R.id.start_v)
    public CardView startV;
    @BindView(R.id.word_nature_tv)
    public TextView wordNatureTv;
    @BindView(R.id.piece_subtitle_tv)
    public TextView pieceSubtitleTv;
    @BindView(R.id.acc_state_tv)
    public TextView accStateTv;
    //多媒体播放
    public MediaPlayerUtil mediaPlayer;
    /**
     * Built in initView over mData; each tab switch and detail callback that rebuilds mData ends
     * with notifyDataSetChanged so the list redraws.
     */
    public AccumulationMultiDetailAdapter mAdapter;
    /**
     * Set only in initViewsStatus from the hide-enter extra.
     */
    public boolean hideEnter = false;
    //积累状态
    public boolean isAdded = false;
    //收藏状态
    public boolean collectStatus;
    //展示的数据，根据不同的类型显示对应的对象
    public List<AccumulationMultiItemBean> mData = new ArrayList<>();
    /**
     * Starts as an empty bean so header clicks before any detail arrives still have an object to
     * read; every detail callback replaces it with the loaded bean.
     */
    public AccumulationMultiDetailBean accumulationMultiDetailBean = new AccumulationMultiDetailBean();
    /**
     * Labels sent to showCollectionLabelList; the picker index chosen by the user is used as an
     * index into this list to get the label id.
     */
    public List<CollectionLabelListBean> collectionLabelList;
    /**
     * Rebuilt on every call to initOptionPicker rather than reused between clicks.
     */
    public OptionsPickerView pvGreadeOptions;
    /**
     * Display texts for the picker, appended in the same order as collectionLabelList so picker
     * index i matches collectionLabelList.get(i).
     */
    public ArrayList<String> options1Items = new ArrayList<>();

    /**
     * @param context 上下文
     * @param id      对应的id
     * @param type    对应的类型
     */
    public static void startAccumulationMultiDetailActivity(Context context, String id, Integer type, String gradeId, String gradeVolume) {
        // Puts the type, id and grade extras but no intent type, so initView reads intentType as 0
        // and shows the start button.
        Intent intent = new Intent(context, AccumulationMultiDetailActivity.class);
        intent.putExtra(ACCUMULATION_DETAIL_DATA_TYPE, type);
        intent.putExtra(ACCUMULATION_DETAIL_DATA_ID, id);
        intent.putExtra(ACCUMULATED_DETAIL_DATA_GRADE_ID, gradeId);
        intent.putExtra(ACCUMULATED_DETAIL_DATA_GRADE_VOLUME, gradeVolume);
        context.startActivity(intent);
    }

    /**
     * @param context    上下文
     * @param id         对应的id
     * @param type       对应的类型
     * @param intentType 进入方式，为1时隐藏开始按钮
     */
    public static void startAccumulationMultiDetailActivity(Context context, String id, Integer type, String gradeId, String gradeVolume, int intentType) {
        // Same extras as the overload above plus the intent type; passing 1 hides the start button
        // once initView runs.
        Intent intent = new Intent(context, AccumulationMultiDetailActivity.class);
        intent.putExtra(ACCUMULATION_DETAIL_DATA_TYPE, type);
        intent.putExtra(ACCUMULATION_DETAIL_DATA_ID, id);
        intent.putExtra(ACCUMULATED_DETAIL_DATA_GRADE_ID, gradeId);
        intent.putExtra(ACCUMULATED_DETAIL_DATA_GRADE_VOLUME, gradeVolume);
        intent.putExtra(ACCUMULATION_DETAIL_DATA_INTENT_TYPE, intentType);
        context.startActivity(intent);
    }

    /**
     * @param context 上下文
     * @param id      对应的id
     * @param type    对应的类型
     */
    public static void startViewOnlyActivity(Context context, String id, Integer type) {
        // Puts no grade extras, so gradeId and volume read back as null; it sets the hide-enter
        // flag that initViewsStatus reads.
        Intent intent = new Intent(context, AccumulationMultiDetailActivity.class);
        intent.putExtra(ACCUMULATION_DETAIL_DATA_TYPE, type);
        intent.putExtra(ACCUMULATION_DETAIL_DATA_ID, id);
        intent.putExtra(ACCUMULATION_DETAIL_DATA_HIDE_ENTER, true);
        context.startActivity(intent);
    }


    /**
     * @return 布局id
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_accumulation_multi_detail;
    }


    /**
     * @return 初始化的头View
     */
    @Override
    public HeaderView createHeaderView() {
        // isAdded is still false when the header is created, so the not-added icon shows first;
        // each detail callback later resets the icon from the bean's collect status.
        headerView.setRightImageView(isAdded ? R.mipmap.accumulation_added : R.mipmap.accumulation_not_added);
        return headerView;
    }

    @Override
    public void onLeftImageClicked() {
        // The left header image only closes the screen.
        finish();
    }

    @Override
    public void onRightTextClicked() {

    }

    @Override
    public void onRightImageClicked() {
        // When the item has a collection id and status true, it is removed from the collection
        // with no label. In every other case, no collection id or status false, the label picker
        // opens so a label is chosen first.
        if (accumulationMultiDetailBean.getCollectionId() != null) {
            if (accumulationMultiDetailBean.getStatus()) {
                presenter.deleteCollection(accumulationMultiDetailBean.getId(),
                        accumulationMultiDetailBean.getCollectionId() + "",
                        accumulationMultiDetailBean.getStatus(), type, null);
            } else {
                //显示标签选择
                initOptionPicker();
            }
        } else {
            initOptionPicker();
        }

    }

    /**
     * 选择标签
     */
    private void initOptionPicker() {
        // The picker shows options1Items, filled by showCollectionLabelList, so labels that have
        // not arrived yet leave it with no options.
        pvGreadeOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Rejects a selection when the label list is missing or the index falls outside
                // it, so collectionLabelList.get(options1) below stays in range.
                if (collectionLabelList == null || options1 < 0 || options1 >= collectionLabelList.size()) {
                    return;
                }
                // With a collection id and status false, deleteCollection is called with the
                // chosen label id. With no collection id, addCollection sends the text field that
                // matches the type. For example, WORDS sends getWord(), PIECE sends getSheetTxt()
                // and PARAGRAPH sends getParagraph().
                if (accumulationMultiDetailBean.getCollectionId() != null) {
                    if (!accumulationMultiDetailBean.getStatus()) {
                        presenter.deleteCollection(accumulationMultiDetailBean.getId(),
                                accumulationMultiDetailBean.getCollectionId() + "",
                                accumulationMultiDetailBean.getStatus(), type, collectionLabelList.get(options1).getId());
                    }
                } else {
                    // Types outside these five, such as ALL, fall through every branch and send
                    // nothing.
                    if (type.equals(SearchTypes.PIECE.getType())) {
                        //添加到积累
                        presenter.addCollection(AccumulationMultiDetailActivity.this,
                                accumulationMultiDetailBean.getId(),
                                type, accumulationMultiDetailBean.getSheetTxt(), collectionLabelList.get(options1).getId());
                    } else if (type.equals(SearchTypes.WORDS.getType())) {
                        //添加到积累
                        presenter.addCollection(AccumulationMultiDetailActivity.this,
                                accumulationMultiDetailBean.getId(),
                                type, accumulationMultiDetailBean.getWord(), collectionLabelList.get(options1).getId());
                    } else if (type.equals(SearchTypes.PHRASE.getType())) {
                        //添加到积累
                        presenter.addCollection(AccumulationMultiDetailActivity.this,
                                accumulationMultiDetailBean.getId(),
                                type, accumulationMultiDetailBean.getContent(), collectionLabelList.get(options1).getId());
                    } else if (type.equals(SearchTypes.SENTENCE.getType())) {
                        //添加到积累
                        presenter.addCollection(AccumulationMultiDetailActivity.this,
                                accumulationMultiDetailBean.getId(),
                                type, accumulationMultiDetailBean.getSentence(), collectionLabelList.get(options1).getId());
                    } else if (type.equals(SearchTypes.PARAGRAPH.getType())) {
                        //添加到积累
                        presenter.addCollection(AccumulationMultiDetailActivity.this,
                                accumulationMultiDetailBean.getId(),
                                type, accumulationMultiDetailBean.getParagraph(), collectionLabelList.get(options1).getId());

                    }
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
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setLabels("", "", "")
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int options2, int options3) {

                    }
                })
                .build();
        // Options are set only after build(), then the picker is shown straight away with the
        // first option preselected by setSelectOptions(0, 0).
        pvGreadeOptions.setPicker(options1Items);
        pvGreadeOptions.show();

    }

    /**
     * 初始化视图的显示
     */
    private void initViewsStatus() {
        // Defaults to false, so both startAccumulationMultiDetailActivity overloads keep the
        // button visible at this step.
        hideEnter = getIntent().getBooleanExtra(ACCUMULATION_DETAIL_DATA_HIDE_ENTER, false);
        startV.setVisibility(hideEnter ? View.GONE : View.VISIBLE);
        // Not selected means collapsed; the expand button's click handler flips this flag and uses
        // it to pick the text and line limit.
        expandTv.setSelected(false);
    }

    @Override
    public void initView() {
        StatusBarUtil.StatusBarLightMode(this, StatusBarUtil.StatusBarLightMode(this), false);
        initViewsStatus();
        id = getIntent().getStringExtra(ACCUMULATION_DETAIL_DATA_ID);
        intentType = getIntent().getIntExtra(ACCUMULATION_DETAIL_DATA_INTENT_TYPE, 0);
        // A missing id extra becomes "", so the presenter calls below never receive null.
        id = id == null ? "" : id;
        // getIntExtra returns an int that is autoboxed into the Integer field, which is why the
        // branches below compare with equals against SearchTypes values.
        type = getIntent().getIntExtra(ACCUMULATION_DETAIL_DATA_TYPE, SearchTypes.ALL.getType());
        gradeId = getIntent().getStringExtra(ACCUMULATED_DETAIL_DATA_GRADE_ID);
        volume = getIntent().getStringExtra(ACCUMULATED_DETAIL_DATA_GRADE_VOLUME);
        mRecyclerView.setNestedScrollingEnabled(false);
        // The adapter receives the mData field; later rebuilds clear and refill that same field
        // and then notify the adapter.
        mAdapter = new AccumulationMultiDetailAdapter(this, mData);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        // Kept in a field so onPause and onDestroy can check whether its player is playing.
        mediaPlayer = MediaPlayerUtil.getInstance();
        // Exactly one detail request goes out, picked by type; PIECE is checked first and is the
        // only type whose screen later shows the tab bar.
        if (type.equals(SearchTypes.PIECE.getType())) {
            presenter.getSheetDetail(id);
        } else {
            //加载数据
            if (type.equals(SearchTypes.WORDS.getType())) {
                presenter.getTermsDetail(id);
            } else if (type.equals(SearchTypes.PHRASE.getType())) {
                presenter.getPhraseDetail(id);
            } else if (type.equals(SearchTypes.SENTENCE.getType())) {
                presenter.getSentenceDetail(id);
            } else if (type.equals(SearchTypes.PARAGRAPH.getType())) {
                presenter.getParagraphDetail(id);
            }
        }

        // This check runs after initViewsStatus and sets the start button's visibility again, so
        // intentType decides its final state.
        if (intentType == 1) {
            startV.setVisibility(View.GONE);
        } else {
            startV.setVisibility(View.VISIBLE);
        }
        // The label list is requested whatever the type; it arrives through
        // showCollectionLabelList and fills the picker options.
        presenter.collectionTabList();
    }

    @Override
    public void initData() {
        // initView calls this presenter, so it must be assigned here before initView uses it.
        presenter = new AccumulationMultiDetailPresenter(this, this);
        presenter.init();

    }

    /**
     * 处理去空白项
     */
    private void checkEmptyItem() {
        // Walks backwards so removing index i only shifts items that were already checked. For
        // example, [A, "", ""] removes index 2, then index 1, and keeps A at index 0.
        for (int i = mData.size() - 1; i >= 0; i--) {
            if (mData.get(i).getContent().isEmpty()) {
                mData.remove(i);
            }
        }
    }

    @OnClick({R.id.introduction_tab_layout, R.id.main_tab_layout, R.id.expand_tv, R.id.start_v})
    public void onViewClicked(View view) {
        // Only the four views bound in @OnClick reach this switch, so the default branch does
        // nothing.
        switch (view.getId()) {
            case R.id.introduction_tab_layout:
                selectTabIntroduction();
                break;
            case R.id.main_tab_layout:
                //选择主讲
                selectTabMainTab();
                break;
            case R.id.expand_tv:
                //展开按钮
                expandTv.setSelected(!expandTv.isSelected());
                expandTv.setText(getString(expandTv.isSelected() ? R.string.retract_text : R.string.expand_text));
                wordsTv.setMaxLines(expandTv.isSelected() ? 10000 : 2);
                break;
            case R.id.start_v:
                // Sends the loaded item's id with the grade id and volume from the Intent (null
                // after startViewOnlyActivity), a null fourth argument and the current type.
                presenter.getAccumulationExercise(accumulationMultiDetailBean.getId(), gradeId,
                        volume, null, type);
                break;
            default:

        }
    }

    private void selectTabIntroduction() {
        // Highlights the introduction tab in green bold with its underline visible, dims the main
        // tab, then fills mData with the summary and source and drops whichever is empty.
        introductionTabTv.setTextColor(getResources().getColor(R.color.color_1AD67E));
        mainTabTv.setTextColor(getResources().getColor(R.color.color_9899A1));
        introductionTabTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        mainTabTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        introductionTabLineView.setVisibility(View.VISIBLE);
        mainTabLineView.setVisibility(View.INVISIBLE);
        mData.clear();
        mData.add(new AccumulationMultiItemBean("内容简介", accumulationMultiDetailBean.getSummarize()));
        mData.add(new AccumulationMultiItemBean("来源", accumulationMultiDetailBean.getSource()));
        checkEmptyItem();
        mAdapter.notifyDataSetChanged();
    }

    private void selectTabMainTab() {
        // Mirror of selectTabIntroduction: the main tab is highlighted, and mData gets the sheet
        // text under an empty title followed by the gloss and the interpretation, with empty
        // entries removed.
        introductionTabTv.setTextColor(getResources().getColor(R.color.color_9899A1));
        mainTabTv.setTextColor(getResources().getColor(R.color.color_1AD67E));
        introductionTabTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        mainTabTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        introductionTabLineView.setVisibility(View.INVISIBLE);
        mainTabLineView.setVisibility(View.VISIBLE);
        mData.clear();
        mData.add(new AccumulationMultiItemBean("", accumulationMultiDetailBean.getSheetTxt()));
        mData.add(new AccumulationMultiItemBean("注释", accumulationMultiDetailBean.getGloss()));
        mData.add(new AccumulationMultiItemBean("译文", accumulationMultiDetailBean.getInterpret()));
        checkEmptyItem();
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 显示积累成功
     */
    private void showCollectSucceed() {
        // Hides the toast still held in the field before a new one replaces it, so the older one
        // is not left showing.
        if (myToastUtils != null) {
            myToastUtils.hide();
        }
        myToastUtils = new MyToastUtils(this, R.layout.toast_accumulation_add_success,
                R.id.toast_message, R.id.toast_img, 0, getString(R.string.collect_succeed_text)
                , null, R.mipmap.ic_success_white);
        myToastUtils.show();
    }

    //获取数据

    /**
     * @param phraseBean 对应段落类型的详情
     */
    @Override
    public void getParagraphDetail(final AccumulationMultiDetailBean phraseBean) {
        // Paragraph callback: stores the bean, shows the accumulated state text from
        // isAccumulation and sets the header icon from getStatus.
        accumulationMultiDetailBean = phraseBean;
        isAdded = phraseBean.isAccumulation();
        accStateTv.setText(getString(isAdded ? R.string.accumulated_text : R.string.not_accumulated_text));
        collectStatus = phraseBean.getStatus();
        headerView.setRightImageView(collectStatus ? R.mipmap.accumulation_added : R.mipmap.accumulation_not_added);
        final AccumulationMultiDetailBean bean = phraseBean;

        // An empty image string hides the image view; the load call still runs with that value.
        mImageView.setVisibility(bean.getImage().isEmpty() ? View.GONE : View.VISIBLE);
        LoadImageUtils.loadImage(bean.getImage(), mImageView);
        // Paragraph text uses 20sp, smaller than the other types' 24 or 40 because the text can
        // run to several lines.
        wordsTv.setTextSize(20);
        pinyinTv.setVisibility(View.GONE);
        phrasePinyinTv.setVisibility(View.GONE);
        // Shows the paragraph text together with the audio-play icon through TextViewUtils.
        TextViewUtils.startImage(this, wordsTv, bean.getParagraph(), R.mipmap.accumulation_audio_play, 0);

        // The line count is known only after layout, so this listener waits for the next global
        // layout pass and removes itself so it runs once. For 5 lines the text is cut to 2 with an
        // ellipsis and the expand button and dash line appear; for 2 lines or fewer both stay
        // hidden.
        ViewTreeObserver vto = wordsTv.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Log.e(className, "行数" + wordsTv.getLineCount());
                wordsTv.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                if (wordsTv.getLineCount() > 2) {
                    wordsTv.setMaxLines(2);
                    wordsTv.setEllipsize(TextUtils.TruncateAt.END);
                    expandTv.setVisibility(View.VISIBLE);

                    sentenceDashView.setVisibility(View.VISIBLE);
                } else {
                    expandTv.setVisibility(View.GONE);
                    sentenceDashView.setVisibility(View.GONE);
                }
            }
        });
        // A tap downloads the paragraph audio from getPinyinAudio; playback starts only in the
        // success callback, using the local path it returns.
        wordsTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DownloadImageUtils.downloadWav(AccumulationMultiDetailActivity.this, bean.getPinyinAudio(), new DownloadImageUtils.OnDownloadListener() {
                    @Override
                    public void onDownloadSuccess(String path) {
                        MediaPlayerUtil.playLocationUrl(AccumulationMultiDetailActivity.this, path);
                    }
                });
            }
        });
        // The difficulty string is parsed into the star count, so "3" gives 3.0 stars on the
        // rating bar.
        levelBar.setStar(Float.parseFloat(bean.getDifficultLevel()));
        // Sections are added in a fixed order and only when non-empty; checkEmptyItem then runs
        // over the result as a second filter.
        mData.clear();
        if (!TextUtils.isEmpty(bean.getWritingTechnique())) {
            mData.add(new AccumulationMultiItemBean("写作方法", bean.getWritingTechnique()));
        }
        if (!TextUtils.isEmpty(bean.getInterpret())) {
            mData.add(new AccumulationMultiItemBean("译文", bean.getInterpret()));
        }
        if (!TextUtils.isEmpty(bean.getGoodWord())) {
            mData.add(new AccumulationMultiItemBean("好词", bean.getGoodWord()));
        }
        if (!TextUtils.isEmpty(bean.getGoodSentence())) {
            mData.add(new AccumulationMultiItemBean("佳句", bean.getGoodSentence()));
        }
        if (!TextUtils.isEmpty(bean.getSource())) {
            mData.add(new AccumulationMultiItemBean("来源", bean.getSource()));
        }
        checkEmptyItem();
        mAdapter.notifyDataSetChanged();
    }

    /**
     * @param phraseBean 对应短语类型的详情
     */
    @Override
    public void getPhraseDetail(final AccumulationMultiDetailBean phraseBean) {
        // Phrase callback: same state and header handling as the other detail callbacks, with a
        // large headline and a separate pinyin row.
        accumulationMultiDetailBean = phraseBean;
        isAdded = phraseBean.isAccumulation();
        accStateTv.setText(getString(isAdded ? R.string.accumulated_text : R.string.not_accumulated_text));
        collectStatus = phraseBean.getStatus();
        headerView.setRightImageView(collectStatus ? R.mipmap.accumulation_added : R.mipmap.accumulation_not_added);
        final AccumulationMultiDetailBean bean = phraseBean;

        mImageView.setVisibility(bean.getImage().isEmpty() ? View.GONE : View.VISIBLE);
        LoadImageUtils.loadImage(bean.getImage(), mImageView);
        // 40sp is used only for the short headlines, phrases and words.
        wordsTv.setTextSize(40);
        pinyinTv.setVisibility(View.GONE);
        phrasePinyinTv.setVisibility(View.VISIBLE);
        // The type row is made visible only for phrases and is filled through the type_text format
        // string with getType().
        typeLayout.setVisibility(View.VISIBLE);
        wordsTypeTv.setText(getString(R.string.type_text, bean.getType()));
        wordsTv.setText(bean.getContent());
        // Pinyin and its icon are set only when present, but the click listener below is attached
        // either way.
        if (!TextUtils.isEmpty(bean.getPinyin()))
            TextViewUtils.endImage(this, phrasePinyinTv, bean.getPinyin(), R.mipmap.accumulation_audio_play, 0);
        phrasePinyinTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Phrase audio comes from getPinyinFile and plays from the downloaded local path.
                DownloadImageUtils.downloadWav(AccumulationMultiDetailActivity.this, bean.getPinyinFile(), new DownloadImageUtils.OnDownloadListener() {
                    @Override
                    public void onDownloadSuccess(String path) {
                        MediaPlayerUtil.playLocationUrl(AccumulationMultiDetailActivity.this, path);
                    }
                });
            }
        });
        // Phrases read the difficulty from getDifficultyLevel, while the other four types use
        // getDifficultLevel.
        levelBar.setStar(Float.parseFloat(bean.getDifficultyLevel()));
        // Phrase sections cover meaning, common collocations, synonyms, antonyms, example
        // sentence, allusion and source, each kept only when non-empty.
        mData.clear();
        if (!TextUtils.isEmpty(bean.getExplains())) {
            mData.add(new AccumulationMultiItemBean("释义", bean.getExplains()));
        }
        if (!TextUtils.isEmpty(bean.getCollocation())) {
            mData.add(new AccumulationMultiItemBean("常用搭配", bean.getCollocation()));
        }
        if (!TextUtils.isEmpty(bean.getSynonymous())) {
            mData.add(new AccumulationMultiItemBean("近义词", bean.getSynonymous()));
        }
        if (!TextUtils.isEmpty(bean.getAntonymy())) {
            mData.add(new AccumulationMultiItemBean("反义词", bean.getAntonymy()));
        }
        if (!TextUtils.isEmpty(bean.getSentence())) {
            mData.add(new AccumulationMultiItemBean("例句", bean.getSentence()));
        }
        if (!TextUtils.isEmpty(bean.getAllusion())) {
            mData.add(new AccumulationMultiItemBean("典故", bean.getAllusion()));
        }
        if (!TextUtils.isEmpty(bean.getSources())) {
            mData.add(new AccumulationMultiItemBean("来源", bean.getSources()));
        }
        checkEmptyItem();
        mAdapter.notifyDataSetChanged();
    }

    /**
     * @param sentenceBean 对应句子类型的详情
     */
    @Override
    public void getSentenceDetail(final AccumulationMultiDetailBean sentenceBean) {
        // Sentence callback: same state handling as the paragraph callback, with 24sp text and the
        // same two-line collapse.
        accumulationMultiDetailBean = sentenceBean;
        isAdded = sentenceBean.isAccumulation();
        accStateTv.setText(getString(isAdded ? R.string.accumulated_text : R.string.not_accumulated_text));
        collectStatus = sentenceBean.getStatus();
        headerView.setRightImageView(collectStatus ? R.mipmap.accumulation_added : R.mipmap.accumulation_not_added);
        final AccumulationMultiDetailBean bean = sentenceBean;

        mImageView.setVisibility(bean.getImage().isEmpty() ? View.GONE : View.VISIBLE);
        LoadImageUtils.loadImage(bean.getImage(), mImageView);
        wordsTv.setTextSize(24);
        pinyinTv.setVisibility(View.GONE);
        phrasePinyinTv.setVisibility(View.GONE);

        // The sentence text is shown with the audio-play icon through TextViewUtils.
        TextViewUtils.startImage(this, wordsTv, bean.getSentence(), R.mipmap.accumulation_audio_play, 0);

        // Same one-shot layout check as for paragraphs: more than 2 lines collapses the text and
        // shows the expand button and dash line.
        ViewTreeObserver vto = wordsTv.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Log.e(className, "行数" + wordsTv.getLineCount());
                wordsTv.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                if (wordsTv.getLineCount() > 2) {
                    wordsTv.setMaxLines(2);
                    wordsTv.setEllipsize(TextUtils.TruncateAt.END);
                    expandTv.setVisibility(View.VISIBLE);

                    sentenceDashView.setVisibility(View.VISIBLE);
                } else {
                    expandTv.setVisibility(View.GONE);
                    sentenceDashView.setVisibility(View.GONE);
                }
            }
        });

        wordsTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sentence audio comes from getAudioFile.
                DownloadImageUtils.downloadWav(AccumulationMultiDetailActivity.this, bean.getAudioFile(), new DownloadImageUtils.OnDownloadListener() {
                    @Override
                    public void onDownloadSuccess(String path) {
                        MediaPlayerUtil.playLocationUrl(AccumulationMultiDetailActivity.this, path);
                    }
                });
            }
        });
        levelBar.setStar(Float.parseFloat(bean.getDifficultLevel()));
        mData.clear();
        // Sentence sections are rhetoric, style, interpretation, good words, similar sentences and
        // source, in that order.
        if (!TextUtils.isEmpty(bean.getRhetoric())) {
            mData.add(new AccumulationMultiItemBean("写作手法", bean.getRhetoric()));
        }
        if (!TextUtils.isEmpty(bean.getStyleTwo())) {
            mData.add(new AccumulationMultiItemBean("表达方式", bean.getStyleTwo()));
        }
        if (!TextUtils.isEmpty(bean.getInterpret())) {
            mData.add(new AccumulationMultiItemBean("译文", bean.getInterpret()));
        }
        if (!TextUtils.isEmpty(bean.getGoodWord())) {
            mData.add(new AccumulationMultiItemBean("好词", bean.getGoodWord()));
        }
        if (!TextUtils.isEmpty(bean.getSimilar())) {
            mData.add(new AccumulationMultiItemBean("相似句", bean.getSimilar()));
        }
        if (!TextUtils.isEmpty(bean.getSource())) {
            mData.add(new AccumulationMultiItemBean("来源", bean.getSource()));
        }
        checkEmptyItem();
        mAdapter.notifyDataSetChanged();
    }

    /**
     * @param sheetBean 对应篇目类型的详情
     */
    @Override
    public void getSheetDetail(AccumulationMultiDetailBean sheetBean) {
        // Piece callback: fills the subtitle and title, then shows the tab bar and starts on the
        // main tab instead of building sections here.
        accumulationMultiDetailBean = sheetBean;
        isAdded = sheetBean.isAccumulation();
        accStateTv.setText(getString(isAdded ? R.string.accumulated_text : R.string.not_accumulated_text));
        collectStatus = sheetBean.getStatus();
        headerView.setRightImageView(collectStatus ? R.mipmap.accumulation_added : R.mipmap.accumulation_not_added);

        final AccumulationMultiDetailBean bean = sheetBean;


        // An empty image string hides the image view; the load call still runs with that value.
        mImageView.setVisibility(bean.getImage().isEmpty() ? View.GONE : View.VISIBLE);
        LoadImageUtils.loadImage(bean.getImage(), mImageView);
        // This local list shadows the mData field, which stays untouched until selectTabMainTab
        // refills it. The separator goes only between entries, so author A, type B, theme C and
        // literature D give "A  |  B  |  C  |  D".
        List<String> mData = new ArrayList<>(Arrays.asList(bean.getAuthor(), bean.getType(), bean.getTheme(), bean.getLiterature()));
        final StringBuilder subtitleStr = new StringBuilder();
        for (int i = 0; i < mData.size(); i++) {
            if (i != mData.size() - 1) {
                subtitleStr.append(mData.get(i));
                subtitleStr.append("  |  ");
            } else {
                subtitleStr.append(mData.get(i));
            }
        }

        // The subtitle line is made visible only for pieces.
        pieceSubtitleTv.setVisibility(View.VISIBLE);
        pieceSubtitleTv.setText(subtitleStr);
        wordsTv.setTextSize(24);

        // The title and its audio icon are set only when the title is non-empty.
        if (!TextUtils.isEmpty(bean.getTitle())) {
            TextViewUtils.endImage(this, wordsTv, bean.getTitle(), R.mipmap.accumulation_audio_play, 4);
        }

        wordsTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Piece audio comes from getSheetVoice.
                DownloadImageUtils.downloadWav(AccumulationMultiDetailActivity.this, bean.getSheetVoice(), new DownloadImageUtils.OnDownloadListener() {
                    @Override
                    public void onDownloadSuccess(String path) {
                        MediaPlayerUtil.playLocationUrl(AccumulationMultiDetailActivity.this, path);
                    }
                });
            }
        });
        levelBar.setStar(Float.parseFloat(bean.getDifficultLevel()));

        // The tab bar appears only for pieces; selectTabMainTab styles the tabs and loads the
        // text, gloss and interpretation into the list.
        tabLayout.setVisibility(View.VISIBLE);
        selectTabMainTab();
    }

    /**
     * @param termsBean 对应词语类型的详情
     */
    @Override
    public void getTermsDetail(final AccumulationMultiDetailBean termsBean) {
        // Words callback: large headline with its pinyin row, an optional part-of-speech row and
        // meaning sections.
        accumulationMultiDetailBean = termsBean;
        isAdded = termsBean.isAccumulation();
        accStateTv.setText(getString(isAdded ? R.string.accumulated_text : R.string.not_accumulated_text));
        collectStatus = termsBean.getStatus();
        headerView.setRightImageView(collectStatus ? R.mipmap.accumulation_added : R.mipmap.accumulation_not_added);

        final AccumulationMultiDetailBean bean = termsBean;

        mImageView.setVisibility(bean.getImage().isEmpty() ? View.GONE : View.VISIBLE);
        // Words load their image through loadFitImage with CENTER_CROP, while the other types use
        // loadImage.
        LoadImageUtils.loadFitImage(this, bean.getImage(), mImageView, ImageView.ScaleType.CENTER_CROP);
        wordsTv.setTextSize(40);
        wordsTv.setText(bean.getWord());
        // The phrase pinyin row is hidden because words use pinyinTv instead.
        phrasePinyinTv.setVisibility(View.GONE);
        // Pinyin and its icon are set only when present, but the click listener below is attached
        // either way.
        if (!TextUtils.isEmpty(bean.getPinyin())) {
            TextViewUtils.endImage(this, pinyinTv, bean.getPinyin(), R.mipmap.accumulation_audio_play, 4);
        }
        // A tap logs the audio address, downloads getPinyinAudio and plays the local file once the
        // download succeeds.
        pinyinTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e(className, "onClick: " + bean.getPinyinAudio());
                DownloadImageUtils.downloadWav(AccumulationMultiDetailActivity.this, bean.getPinyinAudio(), new DownloadImageUtils.OnDownloadListener() {
                    @Override
                    public void onDownloadSuccess(String path) {
                        MediaPlayerUtil.playLocationUrl(AccumulationMultiDetailActivity.this, path);
                    }
                });
            }
        });
        levelBar.setStar(Float.parseFloat(bean.getDifficultLevel()));
        // Each "&" in the part-of-speech string becomes "、", so "n&v" shows as "n、v". The row is
        // only made visible here and is never hidden again.
        if (!TextUtils.isEmpty(bean.getNature())) {
            wordNatureLayout.setVisibility(View.VISIBLE);
            wordNatureTv.setText(bean.getNature().replace("&", "、"));//词性
        }

        // Word sections are meaning, collocation, synonyms, antonyms, example sentence and source,
        // each kept only when non-empty.
        mData.clear();
        if (!TextUtils.isEmpty(bean.getExplains())) {//释义
            mData.add(new AccumulationMultiItemBean("释义", bean.getExplains()));
        }
        if (!TextUtils.isEmpty(bean.getCollocation())) { //常用搭配
            mData.add(new AccumulationMultiItemBean("常用搭配", bean.getCollocation()));
        }
        if (!TextUtils.isEmpty(bean.getSynonymous())) {//近义词
            mData.add(new AccumulationMultiItemBean("近义词", bean.getSynonymous()));
        }
        if (!TextUtils.isEmpty(bean.getAntonymy())) {//反义词
            mData.add(new AccumulationMultiItemBean("反义词", bean.getAntonymy()));
        }
        if (!TextUtils.isEmpty(bean.getSentence())) {//例句
            mData.add(new AccumulationMultiItemBean("例句", bean.getSentence()));
        }
        if (!TextUtils.isEmpty(bean.getSource())) {//来源
            mData.add(new AccumulationMultiItemBean("来源", bean.getSource()));
        }
        checkEmptyItem();
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onPause() {
        // Pauses only when the shared player exists and is playing; a stopped or missing player is
        // left alone.
        super.onPause();
        //界面暂停时暂停正在播放的音频
        if (mediaPlayer != null) {
            if (mediaPlayer.getPlayer() != null && mediaPlayer.getPlayer().isPlaying()) {
                MediaPlayerUtil.pause();
            }
        }
    }

    @Override
    public void onDestroy() {
        // Stops playback if something is still playing, then releases the player whenever the
        // instance was obtained.
        super.onDestroy();
        //当界面销毁时就销毁音频播放，释放音频资源
        if (mediaPlayer != null) {
            if (mediaPlayer.getPlayer() != null && mediaPlayer.getPlayer().isPlaying()) {
                MediaPlayerUtil.stop();
            }
            MediaPlayerUtil.release();
        }
    }

    /**
     * 收到提交任务的消息时关闭页面
     */
    @Override
    public void onRxMessage(String message) {
        super.onRxMessage(message);
        // Only the "SUBMIT_TASK" message closes the screen; any other message gets only the base
        // class handling.
        if (message.equals("SUBMIT_TASK")) {
            finish();
        }
    }

    @Override
    public void showCollectionLabelList(List<CollectionLabelListBean> mData) {
        // Keeps the label list and appends each label's content to options1Items in the same
        // order, so the picker's index matches collectionLabelList.
        collectionLabelList = mData;
        for (int i = 0; i < collectionLabelList.size(); i++) {
            options1Items.add(collectionLabelList.get(i).getContent());
        }
    }

}
