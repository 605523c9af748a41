/*
 * Shows one book's details, fetched by id, and offers a start button that opens a web page for the
 * book. Two launchers feed initView through intent extras. One passes the id, grade, volume and an
 * intent type, and the other passes only the id and hides the start button. initView asks the
 * presenter for the book, getBookDetail fills the views and stores the bean, and onViewClicked
 * does nothing until that bean exists, then picks one of two web pages by the intent type. A
 * SUBMIT_TASK message closes the screen.
 */
package com.galrovo.qysh.ui.activity.accumulat;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.gavinliu.android.lib.shapedimageview.ShapedImageView;

import com.galrovo.qysh.R;
import com.galrovo.qysh.base.BaseHeaderActivity;
import com.galrovo.qysh.bean.AccumulationMultiDetailBean;
import com.galrovo.qysh.ui.activity.WebActivity;
import com.galrovo.qysh.ui.iView.accumulat.IAccumulationBookDetailView;
import com.galrovo.qysh.ui.presenter.accumulat.AccumulationBookDetailPresenter;
import com.galrovo.qysh.utils.H5UrlConstants;
import com.galrovo.qysh.utils.LoadImageUtils;
import com.galrovo.qysh.widget.HeaderView;

/**
 * 积累书籍详情页面
 */
public class AccumulationBookDetailActivity extends BaseHeaderActivity<AccumulationBookDetailPresenter> implements IAccumulationBookDetailView {

    /**
     * Intent extra keys. ACCUMULATED_DETAIL_TYPE and ACTIVITY_DETAIL_TYPE are the allowed values
     * of the intent-type extra.
     */
    public static final String ACCUMULATION_BOOK_DETAIL_DATA_ID = "ACCUMULATION_BOOK_DETAIL_DATA_ID";
    public static final String ACCUMULATION_BOOK_DETAIL_DATA_HIDE_ENTER = "ACCUMULATION_BOOK_DETAIL_DATA_HIDE_ENTER";
    public static final String ACCUMULATED_DETAIL_DATA_GRADE_ID = "ACCUMULATED_DETAIL_DATA_GRADE_ID";
    public static final String ACCUMULATED_DETAIL_DATA_GRADE_VOLUME = "ACCUMULATED_DETAIL_DATA_GRADE_VOLUME";
    public static final String ACCUMULATED_DETAIL_DATA_INTENT_TYPE = "ACCUMULATED_DETAIL_DATA_INTENT_TYPE";
    public static final Integer ACCUMULATED_DETAIL_TYPE = 0;
    public static final Integer ACTIVITY_DETAIL_TYPE = 1;
    @BindView(R.id.header_view)
    HeaderView headerView;

    @BindView(R.id.mImageView)
    ShapedImageView mImageView;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.writer_tv)
    TextView writerTv;
    @BindView(R.id.book_type_tv)
    TextView bookTypeTv;
    @BindView(R.id.word_number_tv)
    TextView wordNumberTv;
    @BindView(R.id.chapters_number_tv)
    TextView chaptersNumberTv;
    @BindView(R.id.brief_content_tv)
    TextView briefContentTv;
    @BindView(R.id.start_v)
    CardView startV;

    private String id;
    private String gradeId;
    private String volume;
    private int intentType;
    /**
     * Stays false unless the screen was opened through startViewOnlyActivity.
     */
    private boolean hideEnter = false;
    private AccumulationBookDetailPresenter presenter;
    private AccumulationMultiDetailBean accumulationMultiDetailBean;

    public static  void startAccumulationBookDetailActivity(Context context, String id, String gradeId, String volume,int type) {
        Intent intent = new Intent(context, AccumulationBookDetailActivity.class);
        intent.putExtra(ACCUMULATION_BOOK_DETAIL_DATA_ID, id);
        intent.putExtra(ACCUMULATED_DETAIL_DATA_GRADE_ID, gradeId);
        intent.putExtra(ACCUMULATED_DETAIL_DATA_GRADE_VOLUME, volume);
        intent.putExtra(ACCUMULATED_DETAIL_DATA_INTENT_TYPE, type);
        context.startActivity(intent);
    }

    /**
     * Passes no grade, volume or type, so initView gets null gradeId and volume and defaults
     * intentType to ACCUMULATED_DETAIL_TYPE. The hidden start button keeps onViewClicked
     * unreachable.
     */
    public static void startViewOnlyActivity(Context context, String id) {
        Intent intent = new Intent(context, AccumulationBookDetailActivity.class);
        intent.putExtra(ACCUMULATION_BOOK_DETAIL_DATA_ID, id);
        intent.putExtra(ACCUMULATION_BOOK_DETAIL_DATA_HIDE_ENTER, true);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        presenter = new AccumulationBookDetailPresenter(this,this);
        presenter.init();

    }

    @Override
    public void getBookDetail(AccumulationMultiDetailBean bean) {
        // The bean is stored so the click handler can read its id, and taps are ignored until it
        // is set.
        this.accumulationMultiDetailBean=bean;
        LoadImageUtils.loadImage(bean.getImage(),mImageView);
        nameTv.setText(bean.getName());
        writerTv.setText(bean.getAuthor());
        bookTypeTv.setText(bean.getType());
        // 单位处理
        Double count =Double.parseDouble(bean.getWordCount())/10000;
        wordNumberTv.setText(String.valueOf(count));
        chaptersNumberTv.setText(bean.getChapterCount());
        briefContentTv.setText(bean.getDescription());
    }
    @Override
    public void initView() {
        id = getIntent().getStringExtra(ACCUMULATION_BOOK_DETAIL_DATA_ID);
        gradeId = getIntent().getStringExtra(ACCUMULATED_DETAIL_DATA_GRADE_ID);
        volume = getIntent().getStringExtra(ACCUMULATED_DETAIL_DATA_GRADE_VOLUME);
        // A missing extra defaults to ACCUMULATED_DETAIL_TYPE (0).
        intentType = getIntent().getIntExtra(ACCUMULATED_DETAIL_DATA_INTENT_TYPE,ACCUMULATED_DETAIL_TYPE);
        // A missing id becomes an empty string before the request is made.
        id = id == null ? "" : id;
        hideEnter = getIntent().getBooleanExtra(ACCUMULATION_BOOK_DETAIL_DATA_HIDE_ENTER, false);
        // GONE also removes the button's layout space.
        startV.setVisibility(hideEnter ? View.GONE : View.VISIBLE);
        presenter.getBookDetail(id);
    }

    @Override
    public HeaderView createHeaderView() {
        // Sets the header's back icon before handing the header to the base class.
        headerView.setLeftImageView(R.mipmap.ic_green_back);
        return headerView;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_accumulation_book_detail;
    }

    @OnClick(R.id.start_v)
    public void onViewClicked() {
        // Ignores taps that arrive before the details have loaded.
        if (accumulationMultiDetailBean == null) {
            return;
        }
        // The int field is compared with the unboxed Integer constant. The activity type opens a
        // page built from the book id, volume and gradeId, and any other value opens the
        // whole-book task page with only the book id.
        if (intentType==ACTIVITY_DETAIL_TYPE)
        {    
        WebActivity.startActivitiesWebActivity(this, H5UrlConstants.H5_ACTIVITY_HOLE_BOOK_URL(accumulationMultiDetailBean.getId(), volume),gradeId);
        }else {
             WebActivity.startWebActivity(this, "https://school.example/h5-student/#/wholeBookTask?isApp=true&isAccumu=true&id="+accumulationMultiDetailBean.getId());
        }
    }

    /**
     * 接收消息
     *
     * @param msg 接收到的消息类型
     */
    @Override
    public void onRxMessage(String msg) {
        super.onRxMessage(msg);
        if (msg.equals("SUBMIT_TASK")) {
            // Closes the screen once a task has been submitted.
            finish();
        }
    }
}
