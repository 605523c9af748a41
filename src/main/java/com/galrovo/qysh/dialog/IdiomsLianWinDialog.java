/*
 * showThis stores the stage, time and solved lines in fields, then the base class shows the
 * dialog. initView later reads those fields to fill the stage text, the time and a three-column
 * grid of lines drawn by IdiomsLianLogicAdapter. One click listener serves the close, next and
 * share buttons and branches on the view id. The overrides give full width, full height, a 0.8
 * dim, a non-full-screen window and no dismissal on outside touches.
 */
package com.galrovo.qysh.dialog;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galrovo.qysh.R;
import com.galrovo.qysh.adapter.IdiomsLianLogicAdapter;
import com.galrovo.qysh.base.BaseCenterDialog;
import com.galrovo.qysh.utils.clickCheck.AntiShake;

import java.util.ArrayList;
import java.util.List;

/**
 * Stage-cleared dialog: shows the stage, the time used and the solved lines, and offers next
 * stage and share. Closing it or pressing back leaves the game.
 */
public class IdiomsLianWinDialog extends BaseCenterDialog {

    public interface OnItemClickListener {
        void onShare();

        void onNext();
    }

    public OnItemClickListener onItemClickListener;
    public int stage;
    public int stageRange;
    public String time;
    public List<String> logicList = new ArrayList<>();

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    /**
     * The fields are assigned before super.showThis, so they are already set when the base class
     * calls initView.
     */
    public void showThis(FragmentManager manager, String tag, int stage, int stageRange, String time, List<String> logicList) {
        this.stage = stage;
        this.stageRange = stageRange;
        this.time = time;
        this.logicList = logicList;
        super.showThis(manager, tag);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_idioms_lian_win;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    @Override
    protected void initView(View view) {
        ((TextView) view.findViewById(R.id.stage_tv)).setText(getString(R.string.idioms_lian_win_fail_stage_text, stage));
        ((TextView) view.findViewById(R.id.time_tv)).setText(time);
        RecyclerView mRecyclerView = view.findViewById(R.id.mRecyclerView);
        // Three columns per row; lines fill left to right and wrap onto new rows.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        mRecyclerView.setAdapter(new IdiomsLianLogicAdapter(getContext(), logicList));
        View.OnClickListener click = v -> {
            // When AntiShake.check returns true for this id, the tap is dropped before any branch
            // runs.
            if (AntiShake.check(v.getId())) return;
            int id = v.getId();
            // Close finishes the host activity instead of only dismissing the dialog, and it does
            // so even when no listener is set.
            if (id == R.id.cancel_iv) {
                getActivity().finish();
            } else if (onItemClickListener != null) {
                // Only next_tv maps to onNext; every other wired id except cancel_iv, which here
                // means share_tv, reaches onShare.
                if (id == R.id.next_tv) onItemClickListener.onNext();
                else onItemClickListener.onShare();
            }
        };
        view.findViewById(R.id.cancel_iv).setOnClickListener(click);
        view.findViewById(R.id.next_tv).setOnClickListener(click);
        view.findViewById(R.id.share_tv).setOnClickListener(click);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The base back handling runs first, and then the host activity is finished, the same as
        // with the close button.
        getActivity().finish();
    }

    @Override
    public Float getWidthRatio() {
        return 1f;
    }

    @Override
    public int getHeight() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    public float getDimAmount() {
        return 0.8f;
    }

    @Override
    public boolean isFullScreen() {
        return false;
    }

    @Override
    public boolean isCanceledOnTouchOutside() {
        return false;
    }
}
