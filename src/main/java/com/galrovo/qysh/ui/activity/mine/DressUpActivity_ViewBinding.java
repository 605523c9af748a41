/*
 * Binds the views of the DressUpActivity layout onto the activity's fields with ButterKnife's
 * lookup helpers, and wires seven of them to the activity's single onClick(View) handler. The
 * constructor looks up each id under the source view and casts the view to the field's type. For
 * each clickable view it also stores the uncast view in a field of this binder, so that unbind can
 * later detach its listener. unbind reverses the work: it nulls every activity field, then clears
 * and drops each stored listener view, and it may run only once.
 */
package com.galrovo.qysh.ui.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrovo.qysh.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class DressUpActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields this binder fills; unbind sets it to null, and that null also serves
   * as the already-unbound flag.
   */
  public DressUpActivity target;

  /**
   * These clickable views are kept only so unbind can remove their listeners; each listener passes
   * the clicked view to the same target.onClick(View).
   */
  public View dressUpStoreLayoutView;
  public View dressUpRankingLayoutView;
  public View backIvView;
  public View saveIvView;
  public View returnTvView;
  public View clothesDialogLayoutView;
  public View clothesLayoutView;

  @UiThread
  public DressUpActivity_ViewBinding(DressUpActivity target) {
    // Uses the window's decor view as the search root, so every id must already be in the
    // activity's current window hierarchy when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DressUpActivity_ViewBinding(final DressUpActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception that names the quoted field when the id is
    // missing or the view has another type, so a layout change that drops or retypes one of these
    // ids fails at bind time.
    target.avatarIv = Utils.findRequiredViewAsType(source, R.id.avatar_iv, "field 'avatarIv'", CircleImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.personLayout = Utils.findRequiredViewAsType(source, R.id.person_layout, "field 'personLayout'", RelativeLayout.class);
    target.dressUpStoreIv = Utils.findRequiredViewAsType(source, R.id.dress_up_store_iv, "field 'dressUpStoreIv'", ImageView.class);
    // For clickable views the lookup and the cast are split so the uncast View can be kept for
    // unbind; the description names both the field and the handler for the error message.
    view = Utils.findRequiredView(source, R.id.dress_up_store_layout, "field 'dressUpStoreLayout' and method 'onClick'");
    target.dressUpStoreLayout = Utils.castView(view, R.id.dress_up_store_layout, "field 'dressUpStoreLayout'", RelativeLayout.class);
    dressUpStoreLayoutView = view;
    // DebouncingOnClickListener filters out rapid repeat taps before they reach onClick, so a
    // quick double tap on a button runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.dressUpRankingIv = Utils.findRequiredViewAsType(source, R.id.dress_up_ranking_iv, "field 'dressUpRankingIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.dress_up_ranking_layout, "field 'dressUpRankingLayout' and method 'onClick'");
    target.dressUpRankingLayout = Utils.castView(view, R.id.dress_up_ranking_layout, "field 'dressUpRankingLayout'", RelativeLayout.class);
    dressUpRankingLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.gatherTv = Utils.findRequiredViewAsType(source, R.id.gather_tv, "field 'gatherTv'", TextView.class);
    target.dressUpGatherLayout = Utils.findRequiredViewAsType(source, R.id.dress_up_gather_layout, "field 'dressUpGatherLayout'", RelativeLayout.class);
    target.jellyBeanTv = Utils.findRequiredViewAsType(source, R.id.jelly_bean_tv, "field 'jellyBeanTv'", TextView.class);
    target.jellyBeanLayout = Utils.findRequiredViewAsType(source, R.id.jelly_bean_layout, "field 'jellyBeanLayout'", RelativeLayout.class);
    target.usercpTv = Utils.findRequiredViewAsType(source, R.id.usercp_tv, "field 'usercpTv'", TextView.class);
    target.bodyIv = Utils.findRequiredViewAsType(source, R.id.body_iv, "field 'bodyIv'", ImageView.class);
    // backIv, saveIv and returnTv below follow the same pattern, and all of them forward to the
    // one onClick(View).
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onClick'");
    target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
    backIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.save_iv, "field 'saveIv' and method 'onClick'");
    target.saveIv = Utils.castView(view, R.id.save_iv, "field 'saveIv'", ImageView.class);
    saveIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.return_tv, "field 'returnTv' and method 'onClick'");
    target.returnTv = Utils.castView(view, R.id.return_tv, "field 'returnTv'", TextView.class);
    returnTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The list and the clothing layer images are plain bindings and get no listener.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.m_RecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.shoeIv = Utils.findRequiredViewAsType(source, R.id.shoe_iv, "field 'shoeIv'", ImageView.class);
    target.trousersIv = Utils.findRequiredViewAsType(source, R.id.trousers_iv, "field 'trousersIv'", ImageView.class);
    target.jacketIv = Utils.findRequiredViewAsType(source, R.id.jacket_iv, "field 'jacketIv'", ImageView.class);
    target.hairIv = Utils.findRequiredViewAsType(source, R.id.hair_iv, "field 'hairIv'", ImageView.class);
    target.avatarFrameIv = Utils.findRequiredViewAsType(source, R.id.avatar_frame_iv, "field 'avatarFrameIv'", ImageView.class);
    target.suitLabelTv = Utils.findRequiredViewAsType(source, R.id.suit_label_tv, "field 'suitLabelTv'", TextView.class);
    target.clothesNameTv = Utils.findRequiredViewAsType(source, R.id.clothes_name_tv, "field 'clothesNameTv'", TextView.class);
    target.clothesIv = Utils.findRequiredViewAsType(source, R.id.clothes_iv, "field 'clothesIv'", ImageView.class);
    target.clothesUsercpTv = Utils.findRequiredViewAsType(source, R.id.clothes_usercp_tv, "field 'clothesUsercpTv'", TextView.class);
    target.clothesDescTv = Utils.findRequiredViewAsType(source, R.id.clothes_desc_tv, "field 'clothesDescTv'", TextView.class);
    // clothesDialogLayout and clothesLayout are also clickable; their listeners are removed at the
    // end of unbind.
    view = Utils.findRequiredView(source, R.id.clothes_dialog_layout, "field 'clothesDialogLayout' and method 'onClick'");
    target.clothesDialogLayout = Utils.castView(view, R.id.clothes_dialog_layout, "field 'clothesDialogLayout'", LinearLayout.class);
    clothesDialogLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.clothes_layout, "field 'clothesLayout' and method 'onClick'");
    target.clothesLayout = Utils.castView(view, R.id.clothes_layout, "field 'clothesLayout'", RelativeLayout.class);
    clothesLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.dressUpBodyLayout = Utils.findRequiredViewAsType(source, R.id.dress_up_body_layout, "field 'dressUpBodyLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The binder copies target to a local and clears this.target first, so a second unbind call
    // hits the null check and throws instead of running the clearing again.
    DressUpActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these lines any read of a bound field on the activity returns null, so code that runs
    // after unbind must not touch these views.
    target.avatarIv = null;
    target.nameTv = null;
    target.personLayout = null;
    target.dressUpStoreIv = null;
    target.dressUpStoreLayout = null;
    target.dressUpRankingIv = null;
    target.dressUpRankingLayout = null;
    target.gatherTv = null;
    target.dressUpGatherLayout = null;
    target.jellyBeanTv = null;
    target.jellyBeanLayout = null;
    target.usercpTv = null;
    target.bodyIv = null;
    target.backIv = null;
    target.saveIv = null;
    target.returnTv = null;
    target.mRecyclerView = null;
    target.shoeIv = null;
    target.trousersIv = null;
    target.jacketIv = null;
    target.hairIv = null;
    target.avatarFrameIv = null;
    target.suitLabelTv = null;
    target.clothesNameTv = null;
    target.clothesIv = null;
    target.clothesUsercpTv = null;
    target.clothesDescTv = null;
    target.clothesDialogLayout = null;
    target.clothesLayout = null;
    target.dressUpBodyLayout = null;

    // Each anonymous listener captures the final target, so its reference to the activity ends
    // only when the listener is set to null here.
    dressUpStoreLayoutView.setOnClickListener(null);
    dressUpStoreLayoutView = null;
    dressUpRankingLayoutView.setOnClickListener(null);
    dressUpRankingLayoutView = null;
    backIvView.setOnClickListener(null);
    backIvView = null;
    saveIvView.setOnClickListener(null);
    saveIvView = null;
    returnTvView.setOnClickListener(null);
    returnTvView = null;
    clothesDialogLayoutView.setOnClickListener(null);
    clothesDialogLayoutView = null;
    clothesLayoutView.setOnClickListener(null);
    clothesLayoutView = null;
  }
}
