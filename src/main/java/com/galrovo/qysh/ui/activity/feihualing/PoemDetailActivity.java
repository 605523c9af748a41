/*
 * Shows the details of one verse. The verse id comes from the launching intent's "id" extra and is
 * passed to the presenter, which loads the verse and calls back into showVerseDetail to fill the
 * bound views. initData has to run before initView, because initView uses the presenter that
 * initData creates. The translation heading and its divider line are shown only when the verse has
 * a non-empty translation.
 */
package com.galrovo.qysh.ui.activity.feihualing;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.galrovo.qysh.R;
import com.galrovo.qysh.base.BaseHeaderActivity;
import com.galrovo.qysh.bean.VerseListBean;
import com.galrovo.qysh.ui.iView.feihualing.IPoemDetailView;
import com.galrovo.qysh.ui.presenter.feihualing.PoemDetailPresenter;
import com.galrovo.qysh.widget.HeaderView;
import com.galrovo.qysh.widget.SearchTextView;

/**
 *
 * @description 诗句详情
 */

public class PoemDetailActivity extends BaseHeaderActivity<PoemDetailPresenter> implements IPoemDetailView {


    @BindView(R.id.header_view)
    HeaderView headerView;

    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.author_tv)
    TextView authorTv;
    @BindView(R.id.content_tv)
    SearchTextView contentTv;

    @BindView(R.id.translation_tv)
    TextView translationTv;


    @BindView(R.id.translation_title_tv)
    TextView translationTitleTv;
    @BindView(R.id.translation_line_view)
    View translationLineView;

    private PoemDetailPresenter presenter;

    private String id;

    @Override
    public int getLayoutId() {
        return R.layout.activity_peom_detail;
    }

    @Override
    public void initData() {
        presenter = new PoemDetailPresenter(this, this);
        presenter.init();
    }

    @Override
    public void initView() {
        // The id may be null if the extra was absent, and it is passed to the presenter unchanged.
        id = getIntent().getStringExtra("id");
        presenter.getVerseDetail(id);
    }

    @Override
    public HeaderView createHeaderView() {
        headerView.setTitleTextColor(R.color.color_white);
        headerView.setTitleLabelText("诗句详情");
        return headerView;
    }

    @Override
    public void showVerseDetail(VerseListBean verseListBean) {
        nameTv.setText(verseListBean.getTitle());
        // With a dynasty of "X" and an author of "Y", this produces "[X] Y".
        authorTv.setText("[" + verseListBean.getDynasty() + "] " + verseListBean.getAuthor());
        // When the full poem text is present, the whole poem is shown and the verse is passed as
        // the text whose color setSpecifiedTextsColor sets; otherwise only the verse is shown as
        // plain text.
        if (!TextUtils.isEmpty(verseListBean.getCompleteVerse())) {
            contentTv.setSpecifiedTextsColor(verseListBean.getCompleteVerse(), verseListBean.getVerse());
        } else {
            contentTv.setText(verseListBean.getVerse());
        }
        // Only the heading and the divider are hidden here; translationTv is still set below, so
        // an empty translation leaves that view blank.
        if (TextUtils.isEmpty(verseListBean.getTranslation())){
            translationTitleTv.setVisibility(View.GONE);
            translationLineView.setVisibility(View.GONE);
        } else {
            translationTitleTv.setVisibility(View.VISIBLE);
            translationLineView.setVisibility(View.VISIBLE);
        }
        translationTv.setText(verseListBean.getTranslation());
    }
}
