/*
 * A popup that lists grade choices in a two-column grid and passes the chosen item and its index
 * to an outside listener. The window registers itself as the adapter's selection listener in
 * initBase. onSelect passes the event on only when a listener has been set.
 */
package com.galrovo.qysh.popupWindow;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galrovo.qysh.R;
import com.galrovo.qysh.adapter.GradeSelectAdapter;
import com.galrovo.qysh.base.BasePopupWindow;
import com.galrovo.qysh.bean.GradeSelectBean;

import java.util.List;

public class GradeSelectPopupWindow extends BasePopupWindow<GradeSelectBean> implements GradeSelectAdapter.OnGradeSelectListener {

    public GradeSelectAdapter mAdapter;

    public interface OnItemSelectListener {
        void onItemSelected(GradeSelectBean itemBean, int index);
    }

    public OnItemSelectListener onItemSelectListener;

    public GradeSelectPopupWindow(Context context, List<GradeSelectBean> list) {
        super(context, list);
    }

    /**
     * Finds the RecyclerView through the base class's holder and gives it a two-column grid. Its
     * adapter works over the same list the window was built with.
     */
    @Override
    public void initBase(View view, List<GradeSelectBean> list) {
        RecyclerView mRecyclerView = (RecyclerView) holder(R.id.mRecyclerView);
        mRecyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        mAdapter = new GradeSelectAdapter(context, list);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnGradeSelectListener(this);
    }

    @Override
    public int getLayout() {
        return R.layout.popup_grade_select;
    }

    @Override
    public int getHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    /**
     * This is the adapter's callback; it is dropped silently when no outside listener is set.
     */
    @Override
    public void onSelect(GradeSelectBean bean, int index) {
        if (onItemSelectListener != null) {
            onItemSelectListener.onItemSelected(bean, index);
        }
    }

    public void setOnItemSelectListener(OnItemSelectListener onItemSelectListener) {
        this.onItemSelectListener = onItemSelectListener;
    }
}
