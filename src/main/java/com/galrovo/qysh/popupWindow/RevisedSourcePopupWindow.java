/*
 * A popup that shows source choices as a vertical list and forwards a tapped item and its index to
 * an outside listener. The adapter's click callback is wrapped in an anonymous listener that
 * checks for the outside listener on every click.
 */
package com.galrovo.qysh.popupWindow;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galrovo.qysh.R;
import com.galrovo.qysh.adapter.RevisedSourceAdapter;
import com.galrovo.qysh.base.BasePopupWindow;
import com.galrovo.qysh.bean.RevisedSourceBean;

import java.util.List;

public class RevisedSourcePopupWindow extends BasePopupWindow<RevisedSourceBean> {

    public RevisedSourceAdapter mAdapter;

    public interface OnSelectListener {
        void onSourceSelected(RevisedSourceBean bean, int index);
    }

    public OnSelectListener onSelectListener;

    public RevisedSourcePopupWindow(Context context, List<RevisedSourceBean> list) {
        super(context, list);
    }

    /**
     * Builds the adapter on the list given to the constructor and hooks its click callback. The
     * outside listener is looked up per click, so it can be set after the window is created, and a
     * click with none set is ignored.
     */
    @Override
    public void initBase(View view, List<RevisedSourceBean> list) {
        RecyclerView mRecyclerView = (RecyclerView) holder(R.id.mRecyclerView);
        mAdapter = new RevisedSourceAdapter(context, list);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnPopupWindowClickListener(new RevisedSourceAdapter.OnPopupWindowClickListener() {
            @Override
            public void onSelected(RevisedSourceBean bean, int index) {
                if (onSelectListener != null) {
                    onSelectListener.onSourceSelected(bean, index);
                }
            }
        });
    }

    @Override
    public int getLayout() {
        return R.layout.popup_revised_source;
    }

    @Override
    public int getHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }
}
