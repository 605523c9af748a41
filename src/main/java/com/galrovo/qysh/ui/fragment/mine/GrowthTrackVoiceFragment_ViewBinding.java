/*
 * Connects GrowthTrackVoiceFragment's six view fields to views in an inflated layout and clears
 * them again. The constructor looks up each id in source and casts the view to the field's type.
 * It fails if a view is missing or has another type. unbind nulls the same fields and can succeed
 * only once; a second call throws IllegalStateException.
 */
package com.galrovo.qysh.ui.fragment.mine;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrovo.qysh.R;
import com.galrovo.qysh.widget.SingleLineZoomTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GrowthTrackVoiceFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound; it is null after unbind, which is how a repeat call is detected.
     */
    public GrowthTrackVoiceFragment target;

    @UiThread
    public GrowthTrackVoiceFragment_ViewBinding(GrowthTrackVoiceFragment target, View source) {
        this.target = target;

        target.dateTv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'dateTv'", TextView.class);
        target.highAudioTv = Utils.findRequiredViewAsType(source, R.id.high_audio_tv, "field 'highAudioTv'", SingleLineZoomTextView.class);
        target.hotAudioTv = Utils.findRequiredViewAsType(source, R.id.hot_audio_tv, "field 'hotAudioTv'", SingleLineZoomTextView.class);
        target.dubbingChallengeTv = Utils.findRequiredViewAsType(source, R.id.dubbing_challenge_tv, "field 'dubbingChallengeTv'", SingleLineZoomTextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GrowthTrackVoiceFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so a second unbind finds null and throws.
        this.target = null;

        target.dateTv = null;
        target.highAudioTv = null;
        target.hotAudioTv = null;
        target.dubbingChallengeTv = null;
        target.mRecyclerView = null;
        target.refreshLayout = null;
    }
}
