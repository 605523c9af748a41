/*
 * Lets the user write collection text of up to 200 characters and pick one or more labels, either
 * creating an entry or editing one passed in the launch intent. initView reads the optional entry
 * and asks the presenter for labels. showCollectionLabelList fills the tag layout and, in edit
 * mode, prefills the text and preselects the labels that match the entry's. Save requires a
 * selected label and non-blank text, then sends the label ids, the text and the entry id.
 */
package com.galrovo.qysh.ui.activity.home.collection;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galrovo.qysh.R;
import com.galrovo.qysh.base.BaseHeaderActivity;
import com.galrovo.qysh.bean.CollectionLabelListBean;
import com.galrovo.qysh.bean.CollectionListBean;
import com.galrovo.qysh.ui.iView.home.collection.ICollectionBookAddView;
import com.galrovo.qysh.ui.presenter.home.collection.CollectionBookAddPresenter;
import com.galrovo.qysh.utils.CommonUtils;
import com.galrovo.qysh.utils.EditUtils;
import com.galrovo.qysh.widget.HeaderView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 文件描述：添加收藏
 */
public class CollectionBookAddActivity extends BaseHeaderActivity<CollectionBookAddPresenter> implements ICollectionBookAddView {


    @BindView(R.id.header_view)
    public HeaderView headerView;
    public CollectionBookAddPresenter presenter;
    @BindView(R.id.content_et)
    public EditText contentEt;
    @BindView(R.id.text_count_tv)
    public TextView textCountTv;
    @BindView(R.id.m_flowlayout)
    public TagFlowLayout mFlowlayout;
    @BindView(R.id.save_tv)
    public TextView saveTv;
    @BindView(R.id.m_title_tv)
    public TextView mTitleTv;
    public static final String COLLECTION_BOOK_DATA = "COLLECTION_BOOK_DATA";
    /**
     * Entry being edited; null when the screen is opened without one. It decides the title and
     * whether fields are prefilled.
     */
    public CollectionListBean collectionListBean;
    /**
     * Labels in the same order as the tag layout, so a selected position indexes straight into
     * this list.
     */
    public List<CollectionLabelListBean> labelList = new ArrayList<>();
    /**
     * Set only in edit mode from the passed entry; stays null when adding.
     */
    public String id;


    /**
     * The bean goes in as an extra that initView reads back with getSerializableExtra.
     */
    public static void startCollectionBookDetailActivity(Context context, CollectionListBean collectionListBean) {
        Intent intent = new Intent(context, CollectionBookAddActivity.class);
        intent.putExtra(COLLECTION_BOOK_DATA, collectionListBean);
        context.startActivity(intent);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_collection_book_add;
    }

    @Override
    public void initData() {
        presenter = new CollectionBookAddPresenter(this, this);
        presenter.init();
    }

    @Override
    public void initView() {
        // Read before the label request, so showCollectionLabelList can tell whether this is an
        // edit.
        collectionListBean = (CollectionListBean) getIntent().getSerializableExtra(COLLECTION_BOOK_DATA);
        // The 200 passed here matches the counter limit enforced below.
        EditUtils.setEtEmojiFilter(contentEt, 200);
        contentEt.addTextChangedListener(new TextWatcher() {
            private CharSequence currentText;
            private int selectionStart;
            private int selectionEnd;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Kept so afterTextChanged can read the new length.
                currentText = s;
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counter shows current length over the limit, e.g. 57 characters give 57/200字.
                textCountTv.setText(currentText.length() + "/200字");
                selectionStart = contentEt.getSelectionStart();
                selectionEnd = contentEt.getSelectionEnd();
                // On overflow, text from one before the selection start up to the selection end is
                // deleted. The text is then set again and the caret is placed at the old selection
                // end.
                if (currentText.length() > 200) {
                    s.delete(selectionStart - 1, selectionEnd);
                    int tempSelection = selectionEnd;
                    contentEt.setText(s);
                    contentEt.setSelection(tempSelection);
                }
            }
        });
        // Labels load after the entry is read; the reply goes to showCollectionLabelList.
        presenter.collectionTabList();
    }

    @Override
    public HeaderView createHeaderView() {
        headerView.setLeftImageView(R.mipmap.ic_green_back);
        return headerView;
    }

    @OnClick({R.id.save_tv})
    public void onClick() {
        Set<Integer> selectPosSet = new HashSet<>();

        selectPosSet = mFlowlayout.getSelectedList();
        // Labels are required: with none selected only a toast is shown and nothing is sent.
        if (selectPosSet.size() > 0) {
            List<String> selectLabelList = new ArrayList<>();
            for (int a : selectPosSet) {
                // Positions from the tag layout become label ids through labelList. The set is a
                // HashSet, so the ids need not follow display order.
                selectLabelList.add(labelList.get(a).getId());
            }
            // Text is checked only after labels, so a user missing both sees only the label
            // prompt.
            if (TextUtils.isEmpty(contentEt.getText().toString().trim())) {
                showToast("请输入收藏内容");
                return;
            }
            // Ids are joined by CommonUtils.listToString. The text is sent untrimmed, so leading
            // and trailing spaces are kept.
            presenter.addCollection(this, CommonUtils.listToString(selectLabelList), contentEt.getText().toString(), id);
        } else {
            showToast("请选择所属标签");
        }
    }

    @Override
    public void showCollectionLabelList(List<CollectionLabelListBean> labelList) {
        // Replaces the list so later saves index the labels now on screen.
        this.labelList = labelList;
        mFlowlayout.setAdapter(new TagAdapter<CollectionLabelListBean>(labelList) {
            @Override
            public View getView(FlowLayout parent, int position, CollectionLabelListBean collectionLabelListBean) {
                TextView tv = (TextView) LayoutInflater.from(CollectionBookAddActivity.this).inflate(R.layout.collection_add_label_tv_flowlayout,
                        mFlowlayout, false);
                tv.setText(collectionLabelListBean.getContent());
                return tv;
            }
        });
        // Edit mode: title, text and label selection come from the passed entry.
        if (collectionListBean != null) {
            mTitleTv.setText("编辑收藏");
            id = collectionListBean.getId();
            contentEt.setText(collectionListBean.getContent());
            // Places the caret at the end of the prefilled text.
            contentEt.setSelection(contentEt.getText().toString().length());
            // Stored labels are matched to the list by display text, not by id. A stored label
            // with no match is ignored.
            List<String> collectionLabelList = CommonUtils.StringToList(collectionListBean.getLabel());
            if (collectionLabelList != null && collectionLabelList.size() > 0) {
                Set<Integer> posSet = new HashSet<>();
                // A position goes into the set once even if its name appears twice among the
                // stored labels.
                for (int i = 0; i < labelList.size(); i++) {
                    for (int j = 0; j < collectionLabelList.size(); j++) {
                        if (labelList.get(i).getContent().equals(collectionLabelList.get(j))) {
                            posSet.add(i);
                        }
                    }
                }
                // Preselects the matched tags so saving without changes keeps the entry's labels.
                mFlowlayout.getAdapter().setSelectedList(posSet);
            }
        } else {
            mTitleTv.setText("添加收藏");
        }
    }
}
