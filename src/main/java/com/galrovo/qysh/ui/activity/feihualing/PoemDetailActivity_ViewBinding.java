/*
 * Binds the views of PoemDetailActivity to its fields and releases them again, using Butter Knife
 * helpers. The constructor finds each id under the source view and assigns it to the matching
 * activity field, failing if a required view is missing or has the wrong type. unbind clears those
 * fields and the stored target.
 */
package com.galrovo.qysh.ui.activity.feihualing;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrovo.qysh.R;
import com.galrovo.qysh.widget.HeaderView;
import com.galrovo.qysh.widget.SearchTextView;

public class PoemDetailActivity_ViewBinding implements Unbinder {
    private PoemDetailActivity target;

    @UiThread
    public PoemDetailActivity_ViewBinding(PoemDetailActivity target) {
        // Uses the window's decor view as the root, so lookups cover the whole activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PoemDetailActivity_ViewBinding(PoemDetailActivity target, View source) {
        this.target = target;

        target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", HeaderView.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
        target.authorTv = Utils.findRequiredViewAsType(source, R.id.author_tv, "field 'authorTv'", TextView.class);
        target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", SearchTextView.class);
        target.translationTv = Utils.findRequiredViewAsType(source, R.id.translation_tv, "field 'translationTv'", TextView.class);
        target.translationTitleTv = Utils.findRequiredViewAsType(source, R.id.translation_title_tv, "field 'translationTitleTv'", TextView.class);
        // Looked up as a plain View, because the field needs no narrower type and so no cast check
        // is made.
        target.translationLineView = Utils.findRequiredView(source, R.id.translation_line_view, "field 'translationLineView'");
    }

    @Override
    @CallSuper
    public void unbind() {
        PoemDetailActivity target = this.target;
        // A second unbind throws, because the first call already cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before its fields are nulled, so any later call fails the check
        // above.
        this.target = null;

        target.headerView = null;
        target.nameTv = null;
        target.authorTv = null;
        target.contentTv = null;
        target.translationTv = null;
        target.translationTitleTv = null;
        target.translationLineView = null;
    }
}
