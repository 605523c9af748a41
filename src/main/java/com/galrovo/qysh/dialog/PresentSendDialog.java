/*
 * showThis stores the gift list before the base class shows the sheet. Each time initView runs, it
 * clears every gift's select flag and the remembered selection, builds a four-column
 * PresentSendAdapter grid, and records whichever bean the adapter reports as selected. The send
 * button shows a prompt toast when nothing is selected; otherwise it passes the selected gift to
 * the listener. The sheet stays open in both cases.
 */
package com.galrovo.qysh.dialog;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galrovo.qysh.R;
import com.galrovo.qysh.adapter.PresentSendAdapter;
import com.galrovo.qysh.base.BaseBottomDialog;
import com.galrovo.qysh.bean.PresentBean;
import com.galrovo.qysh.bean.base.SelectHelper;
import com.galrovo.qysh.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom sheet listing gifts in a four-column grid; send reports the selected gift.
 */
public class PresentSendDialog extends BaseBottomDialog {

    public interface OnItemClickedListener {
        void onSendPresent(PresentBean present);
    }

    public OnItemClickedListener onItemClickedListener;
    public List<PresentBean> mData = new ArrayList<>();
    public PresentBean selected;

    public void setOnItemClickedListener(OnItemClickedListener onItemClickedListener) {
        this.onItemClickedListener = onItemClickedListener;
    }

    public void showThis(FragmentManager manager, String tag, List<PresentBean> data) {
        this.mData = data;
        super.showThis(manager, tag);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_present_send;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    @Override
    protected void initView(View view) {
        // Clearing here means a sheet reopened with the same list starts with nothing selected; a
        // null list is tolerated by the helper.
        SelectHelper.selectAllSelectBeans(mData, false);
        selected = null;
        RecyclerView mRecyclerView = view.findViewById(R.id.mRecyclerView);
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
        PresentSendAdapter adapter = new PresentSendAdapter(mContext, mData);
        // Only the latest reported bean is kept, and the position argument is ignored.
        adapter.setOnItemSelectedListener((bean, position) -> selected = bean);
        mRecyclerView.setAdapter(adapter);
        view.findViewById(R.id.send_tv).setOnClickListener(v -> {
            // Send therefore does nothing beyond the toast until a gift has been tapped in this
            // view.
            if (selected == null) {
                ToastUtils.init(mContext).show("请选择礼物");
            } else if (onItemClickedListener != null) {
                onItemClickedListener.onSendPresent(selected);
            }
        });
    }
}
