/*
 * Binds PersonalDataActivity's sixteen view fields by resource id and attaches its onViewClicked
 * handler to eight of them. Each of those eight views is also kept in a field here so that unbind
 * can detach its listener. The constructor must run on the UI thread after the layout is set.
 * unbind clears the activity's fields and listeners, and a second call throws.
 */
package com.galrovo.qysh.ui.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrovo.qysh.R;
import com.galrovo.qysh.widget.HeaderView;

import de.hdodenhof.circleimageview.CircleImageView;

public class PersonalDataActivity_ViewBinding implements Unbinder {
  public PersonalDataActivity target;

  /**
   * These eight fields are the only link unbind has to the clickable views once the activity's own
   * fields are nulled.
   */
  public View avatarIvView;
  public View avatarLayoutView;
  public View nameLayoutView;
  public View birthdayLayoutView;
  public View sexLayoutView;
  public View schoolLayoutView;
  public View gradeLayoutView;
  public View parentsLayoutView;

  @UiThread
  public PersonalDataActivity_ViewBinding(PersonalDataActivity target) {
    // Looks up ids under the decor view, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalDataActivity_ViewBinding(final PersonalDataActivity target, View source) {
    this.target = target;

    View view;
    target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", HeaderView.class);
    // Clickable views are looked up first as plain views and then cast, because the same view
    // serves as a field and as the click source. The description names both, so a missing id
    // reports both.
    view = Utils.findRequiredView(source, R.id.avatar_iv, "field 'avatarIv' and method 'onViewClicked'");
    target.avatarIv = Utils.castView(view, R.id.avatar_iv, "field 'avatarIv'", CircleImageView.class);
    avatarIvView = view;
    // This debouncing listener drops rapid repeat clicks before it calls onViewClicked. Inside
    // onViewClicked, AntiShake adds a second check of its own.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The arrow image is only stored; it gets no click listener.
    target.avatarNextIv = Utils.findRequiredViewAsType(source, R.id.avatar_next_iv, "field 'avatarNextIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.avatar_layout, "field 'avatarLayout' and method 'onViewClicked'");
    target.avatarLayout = Utils.castView(view, R.id.avatar_layout, "field 'avatarLayout'", RelativeLayout.class);
    avatarLayoutView = view;
    // The avatar row gets the same handler as the avatar image, and onViewClicked tells them apart
    // by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.name_layout, "field 'nameLayout' and method 'onViewClicked'");
    target.nameLayout = Utils.castView(view, R.id.name_layout, "field 'nameLayout'", LinearLayout.class);
    nameLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The birthday text is the view that onTimeSelect later writes into.
    target.birthdayTv = Utils.findRequiredViewAsType(source, R.id.birthday_tv, "field 'birthdayTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.birthday_layout, "field 'birthdayLayout' and method 'onViewClicked'");
    target.birthdayLayout = Utils.castView(view, R.id.birthday_layout, "field 'birthdayLayout'", RelativeLayout.class);
    birthdayLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The sex text view is only stored; taps on the surrounding sex row open the sex dialog.
    target.sexTv = Utils.findRequiredViewAsType(source, R.id.sex_tv, "field 'sexTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sex_layout, "field 'sexLayout' and method 'onViewClicked'");
    target.sexLayout = Utils.castView(view, R.id.sex_layout, "field 'sexLayout'", RelativeLayout.class);
    sexLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.schoolTv = Utils.findRequiredViewAsType(source, R.id.school_tv, "field 'schoolTv'", TextView.class);
    // The school, grade and parents rows are wired like the others, even though onViewClicked only
    // hides the keyboard for them.
    view = Utils.findRequiredView(source, R.id.school_layout, "field 'schoolLayout' and method 'onViewClicked'");
    target.schoolLayout = Utils.castView(view, R.id.school_layout, "field 'schoolLayout'", RelativeLayout.class);
    schoolLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.gradeTv = Utils.findRequiredViewAsType(source, R.id.grade_tv, "field 'gradeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.grade_layout, "field 'gradeLayout' and method 'onViewClicked'");
    target.gradeLayout = Utils.castView(view, R.id.grade_layout, "field 'gradeLayout'", RelativeLayout.class);
    gradeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The class text is bound without a listener; the next clickable view is the parents row.
    target.classTv = Utils.findRequiredViewAsType(source, R.id.class_tv, "field 'classTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.parents_layout, "field 'parentsLayout' and method 'onViewClicked'");
    target.parentsLayout = Utils.castView(view, R.id.parents_layout, "field 'parentsLayout'", RelativeLayout.class);
    parentsLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalDataActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first means any later unbind call fails the check above.
    this.target = null;

    // The activity's sixteen view fields are cleared so the activity no longer holds those views.
    target.headerView = null;
    target.avatarIv = null;
    target.avatarNextIv = null;
    target.avatarLayout = null;
    target.nameTv = null;
    target.nameLayout = null;
    target.birthdayTv = null;
    target.birthdayLayout = null;
    target.sexTv = null;
    target.sexLayout = null;
    target.schoolTv = null;
    target.schoolLayout = null;
    target.gradeTv = null;
    target.gradeLayout = null;
    target.classTv = null;
    target.parentsLayout = null;

    // Each listener captures target, so it is removed before the stored view is dropped, and the
    // view stops referring to the activity.
    avatarIvView.setOnClickListener(null);
    avatarIvView = null;
    avatarLayoutView.setOnClickListener(null);
    avatarLayoutView = null;
    nameLayoutView.setOnClickListener(null);
    nameLayoutView = null;
    birthdayLayoutView.setOnClickListener(null);
    birthdayLayoutView = null;
    sexLayoutView.setOnClickListener(null);
    sexLayoutView = null;
    schoolLayoutView.setOnClickListener(null);
    schoolLayoutView = null;
    gradeLayoutView.setOnClickListener(null);
    gradeLayoutView = null;
    parentsLayoutView.setOnClickListener(null);
    parentsLayoutView = null;
  }
}
