/*
 * Connects each view field of an ExercisesTaskItemHolder to the view with the matching id under a
 * root view, and clears those fields again on unbind. The constructor fills the fields with
 * Utils.findRequiredViewAsType, which throws if a view is missing or has another type. unbind()
 * works only once: it nulls the stored target first, so a second call throws
 * IllegalStateException.
 */
package com.galrovo.qysh.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrovo.qysh.R;

public class ExercisesTaskItemAdapter$ExercisesTaskItemHolder_ViewBinding implements Unbinder {
    /**
     * Holder whose fields are filled here; null once unbind() has run, which is how a repeated
     * unbind is detected.
     */
    private ExercisesTaskItemAdapter.ExercisesTaskItemHolder target;

    @UiThread
    public ExercisesTaskItemAdapter$ExercisesTaskItemHolder_ViewBinding(ExercisesTaskItemAdapter.ExercisesTaskItemHolder target, View source) {
        this.target = target;

        // The description string names the field in the error thrown when the id is absent or the
        // view has the wrong class.
        target.questionTv = Utils.findRequiredViewAsType(source, R.id.question_tv, "field 'questionTv'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.m_RecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
        target.answerTv = Utils.findRequiredViewAsType(source, R.id.answer_tv, "field 'answerTv'", TextView.class);
        target.positionTv = Utils.findRequiredViewAsType(source, R.id.position_tv, "field 'positionTv'", TextView.class);
        target.pauseIv = Utils.findRequiredViewAsType(source, R.id.pause_iv, "field 'pauseIv'", ImageView.class);
        target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.m_seekBar, "field 'mSeekBar'", SeekBar.class);
        target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
        target.audioLayout = Utils.findRequiredViewAsType(source, R.id.audio_layout, "field 'audioLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ExercisesTaskItemAdapter.ExercisesTaskItemHolder target = this.target;
        // Reading and clearing the target before touching fields makes a second unbind fail fast
        // instead of nulling an already cleared holder.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.questionTv = null;
        target.mRecyclerView = null;
        target.contentTv = null;
        target.answerTv = null;
        target.positionTv = null;
        target.pauseIv = null;
        target.mSeekBar = null;
        target.timeTv = null;
        target.audioLayout = null;
    }
}
