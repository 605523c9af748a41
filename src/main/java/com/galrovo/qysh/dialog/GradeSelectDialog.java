/*
 * Bottom dialog that lists grades in a two-column grid with at most one marked as selected, and
 * closes once a grade is picked. The caller passes the list and a starting position through
 * showThis. initView then clears every item's selection flag and marks that position before
 * handing the list to GradeSelectAdapter. When the adapter reports a pick, the dialog records the
 * position, tells its own listener and dismisses.
 */
package com.galrovo.qysh.dialog;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galrovo.qysh.R;
import com.galrovo.qysh.adapter.GradeSelectAdapter;
import com.galrovo.qysh.base.BaseBottomDialog;
import com.galrovo.qysh.bean.GradeSelectBean;
import com.galrovo.qysh.bean.base.SelectHelper;

import java.util.ArrayList;
import java.util.List;

public class GradeSelectDialog extends BaseBottomDialog implements GradeSelectAdapter.OnGradeSelectListener {


    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;
    public List<GradeSelectBean> mData = new ArrayList<>();
    public GradeSelectAdapter mAdapter;
    /**
     * Holds an index into mData; -1 means nothing is selected.
     */
    public int selectedPos = -1;//-1没有选中

    @Override
    public int getLayoutId() {
        return R.layout.dialog_grade_select;
    }

    @Override
    public void initView(View view) {
        // Clears all flags first so a selection left on the shared list from an earlier showing
        // cannot remain alongside the new one.
        SelectHelper.selectAllSelectBeans(mData,false);
        if (selectedPos != -1) {
            // selectedPos must be a valid index into mData here, or get throws.
            mData.get(selectedPos).setSelect(true);
        }
        mAdapter = new GradeSelectAdapter(mContext, mData);
        // Two columns, so for example item 3 lands in the second row, right column.
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 2);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnGradeSelectListener(this);

    }


    public OnGradeSelectListener onGradeSelectListener;

    public interface OnGradeSelectListener {
        void onGradeSelect(GradeSelectBean bean, int position);
    }

    public void setOnGradeSelectListener(OnGradeSelectListener onGradeSelectListener) {
        this.onGradeSelectListener = onGradeSelectListener;
    }

    /**
     * The caller's own list becomes mData, and its items are changed in initView. mData and
     * selectedPos must be set before the view is created.
     */
    public void showThis(FragmentManager manager, String tag, List<GradeSelectBean> data, int defaultPos) {
        super.showThis(manager, tag);
        this.selectedPos = defaultPos;
        this.mData = data;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @OnClick({R.id.close_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.close_iv:
                dismissThis(isResumed());
                break;
        }
    }

    @Override
    public void onSelect(GradeSelectBean bean, int position) {
        // Recorded on the dialog, but the flags in mData are not changed here.
        selectedPos = position;
        if (null != onGradeSelectListener) {
            onGradeSelectListener.onGradeSelect(bean, position);
        }
        // Closes after the callback, so the listener runs before the dialog goes away.
        dismissThis(isResumed());
    }
}
