/*
 * Centered result dialog whose look depends on whether a time-left string was supplied. A null
 * string selects the lose images and retry button, hides the time row and uses a 45dp divider; a
 * non-null string selects the win images and next-stage button, shows the row with that text and
 * uses a 24dp divider. Callers pass stage and timeLeftStr through showThis, and initView reads
 * them. Cancel and home finish the host activity, while the center and share buttons are forwarded
 * to an optional OnItemClickListener.
 */
package com.galrovo.qysh.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.galrovo.qysh.R;
import com.galrovo.qysh.base.BaseCenterDialog;
import com.galrovo.qysh.utils.ViewUtils;
import com.galrovo.qysh.utils.clickCheck.AntiShake;
import com.scwang.smartrefresh.layout.util.DensityUtil;

public class TermsBangResultDialog extends BaseCenterDialog {

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_terms_bang_result;
    }

    @Override
    public void initView(View contentView) {
        statusIv.setImageResource(timeLeftStr == null ? R.mipmap.terms_bang_lose : R.mipmap.terms_bang_win);
        typefaceIv.setImageResource(timeLeftStr == null ? R.mipmap.terms_bang_lose_typeface : R.mipmap.terms_bang_win_typeface);

        timeLayout.setVisibility(timeLeftStr == null ? View.GONE : View.VISIBLE);
        ViewUtils.setVHeight(DensityUtil.dp2px(timeLeftStr == null ? 45 : 24), dividerV);
        centerBtnIv.setImageResource(timeLeftStr == null ? R.mipmap.terms_bang_retry : R.mipmap.terms_bang_next_stage);

        // Stages below 10 are formatted through the list_zero_number_text resource with the stage
        // as its argument; 10 and above print as plain digits, so stage 12 shows "12".
        stageTv.setText(stage < 10 ? getString(R.string.list_zero_number_text, stage) : String.valueOf(stage));

        // On the lose path timeTv keeps whatever text the layout gave it.
        if (timeLeftStr != null) {
            timeTv.setText(timeLeftStr);
        }
    }

    @Override
    public void finishActivity() {
        super.finishActivity();
        // Besides the base class handling, the host activity is finished too, so this path ends
        // the whole screen.
        getActivity().finish();
    }

    @OnClick({R.id.cancel_iv, R.id.center_btn_iv, R.id.home_iv, R.id.share_iv})
    public void onViewClicked(View view) {
        // This repeat-click filter runs on top of the debouncing listener that the binding
        // attaches to each button.
        if (AntiShake.check(view.getId())) {    //判断是否多次点击
            return;
        }
        switch (view.getId()) {
            case R.id.cancel_iv:
                getActivity().finish();
                break;
            case R.id.center_btn_iv:
                // With no listener set, taps on the center and share buttons do nothing.
                if (onItemClickListener != null)
                    onItemClickListener.onNext();
                break;
            case R.id.home_iv:
                getActivity().finish();
                break;
            case R.id.share_iv:
                if (onItemClickListener != null)
                    onItemClickListener.onShare();
                break;
            default:
                break;
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onNext();

        void onShare();
    }

    public OnItemClickListener onItemClickListener;
    @BindView(R.id.status_iv)
    public ImageView statusIv;
    @BindView(R.id.typeface_iv)
    public ImageView typefaceIv;
    @BindView(R.id.stage_tv)
    public TextView stageTv;
    @BindView(R.id.time_layout)
    public LinearLayout timeLayout;
    @BindView(R.id.time_tv)
    public TextView timeTv;
    @BindView(R.id.divider_v)
    public View dividerV;
    @BindView(R.id.center_btn_iv)
    public ImageView centerBtnIv;
    public int stage;
    public int stageRange;
    public String timeLeftStr;

    /**
     * initView reads stage and timeLeftStr. Pass null timeLeftStr for the lose layout.
     */
    public void showThis(FragmentManager manager, String tag, int stage, int stageorRange, String timeLeftStr) {
        super.showThis(manager, tag);
        this.stage = stage;
        this.stageRange = stageorRange;
        this.timeLeftStr = timeLeftStr;
    }

    @Override
    public boolean isCanceledOnTouchOutside() {
        // Taps outside the dialog do not cancel it.
        return false;
    }

    @Override
    public float getDimAmount() {
        return 0.8f;
    }

    @Override
    public int getHeight() {
        // -1 equals ViewGroup.LayoutParams.MATCH_PARENT.
        return -1;
    }

    @Override
    public Float getWidthRatio() {
        return 1.0f;
    }

    @Override
    public boolean isFullScreen() {
        return false;
    }
}
