/*
 * A centered dialog for a lost idiom-chain round: it shows the stage number and a three-column
 * grid of strings through IdiomsLianLogicAdapter, and offers close, retry and share. Callers use
 * showThis, which shows the dialog and then stores stage and logicList; initView reads those
 * fields when the dialog's view is created. Retry and share are handed to onItemClickListener,
 * while close and back both finish the host activity. The sizing overrides give full width,
 * match-parent height, a 0.8 dim and no cancel on outside touch.
 */
package com.galrovo.qysh.adapter;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galrovo.qysh.R;
import com.galrovo.qysh.base.BaseCenterDialog;
import com.galrovo.qysh.utils.clickCheck.AntiShake;

import java.util.ArrayList;
import java.util.List;

public class IdiomsLianLoseDialog extends BaseCenterDialog {

    @BindView(R.id.stage_tv)
    public TextView stageTv;
    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;

    public int stage;
    /**
     * Starts as an empty list, so initView still has a list to give the adapter if showThis with a
     * list is not used.
     */
    public List<String> logicList = new ArrayList<>();
    public IdiomsLianLogicAdapter mAdapter ;

    public interface OnItemClickListener {
        void onRetry();

        void onShare();
    }

    public OnItemClickListener onItemClickListener;

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initView(View view) {
        // The stage value is formatted into the stage string resource.
        stageTv.setText(getString(R.string.idioms_lian_win_fail_stage_text, stage));
        GridLayoutManager mGridLayoutManager = new GridLayoutManager(getContext(), 3);
        mRecyclerView.setLayoutManager(mGridLayoutManager);
        mAdapter = new IdiomsLianLogicAdapter(getContext(), logicList);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onBackPressed() {
        // After the dialog's own back handling, the host activity is finished too, so back leaves
        // the whole screen.
        super.onBackPressed();
        getActivity().finish();
    }

    @Override
    public Float getWidthRatio() {
        return 1f;
    }

    @Override
    public boolean isFullScreen() {
        return false;
    }

    @Override
    public boolean isCanceledOnTouchOutside() {
        return false;
    }

    @Override
    public float getDimAmount() {
        return 0.8f;
    }

    @Override
    public int getHeight() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_idioms_lian_lose;
    }

    @OnClick({R.id.cancel_iv, R.id.try_again_tv, R.id.share_tv})
    public void onViewClicked(View view) {
        //防抖动(避免重复点击)
        if (AntiShake.check(view.getId())) {
            // AntiShake.check returning true marks a repeated tap, so the click is dropped.
            return;
        }
        switch (view.getId()) {
            case R.id.cancel_iv:
                // Closing finishes the host activity rather than only dismissing the dialog.
                getActivity().finish();
                break;
            case R.id.try_again_tv:
                if (onItemClickListener != null){
                    onItemClickListener.onRetry();
                }
                break;
            case R.id.share_tv:
                if (onItemClickListener != null){
                    onItemClickListener.onShare();
                }
                break;
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    /**
     * stage and logicList are assigned after the show call; they are read later in initView, which
     * builds the view.
     */
    public void showThis(FragmentManager fragmentManager, String tag, int stage, List<String> logicList) {
        super.showThis(fragmentManager, tag);
        this.stage = stage;
        this.logicList = logicList;
    }
}
