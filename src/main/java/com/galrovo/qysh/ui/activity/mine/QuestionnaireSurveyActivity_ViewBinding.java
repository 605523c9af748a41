/*
 * Connects QuestionnaireSurveyActivity's header, content text and start button to the layout, and
 * sends start-button clicks to its no-argument onClick. unbind clears those fields and the
 * button's listener, and a second call throws.
 */
package com.galrovo.qysh.ui.activity.mine;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrovo.qysh.R;
import com.galrovo.qysh.widget.HeaderView;

public class QuestionnaireSurveyActivity_ViewBinding implements Unbinder {
  public QuestionnaireSurveyActivity target;

  /**
   * Saved so unbind can remove the click listener even after the activity's field is cleared.
   */
  public View startStudyClickView;

  @UiThread
  public QuestionnaireSurveyActivity_ViewBinding(QuestionnaireSurveyActivity target) {
    // The decor view is the lookup root, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuestionnaireSurveyActivity_ViewBinding(final QuestionnaireSurveyActivity target, View source) {
    this.target = target;

    View view;
    target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", HeaderView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.start_study_tv, "field 'startStudyTv' and method 'onClick'");
    target.startStudyTv = Utils.castView(view, R.id.start_study_tv, "field 'startStudyTv'", TextView.class);
    startStudyClickView = view;
    // Debounced so a quick double tap on start calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionnaireSurveyActivity target = this.target;
    // target is cleared before the fields, so a second unbind always hits this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerView = null;
    target.contentTv = null;
    target.startStudyTv = null;

    startStudyClickView.setOnClickListener(null);
    startStudyClickView = null;
  }
}
