/*
 * Connects the clothing detail activity's annotated fields to views in its layout and wires the
 * suit row and the exchange button to its onClick. The constructor looks up each view by id under
 * a source view, by default the window's decor view, and stores it in the activity's fields. The
 * two clickable views are also kept here so their listeners can be removed later, and unbind
 * reverses all of this once.
 */
package com.galrovo.qysh.ui.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrovo.qysh.R;
import com.galrovo.qysh.widget.HeaderView;

/**
 * 时装栏
 */
public class DressUpMallClothingDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind uses null as its already-cleared marker.
   */
  private DressUpMallClothingDetailsActivity target;

  /**
   * Held only so unbind can detach the click listeners from these views.
   */
  private View suitDetailLayoutView;
  private View conversionLayoutView;

  @UiThread
  public DressUpMallClothingDetailsActivity_ViewBinding(
      DressUpMallClothingDetailsActivity target) {
    // Uses the decor view as the search root, so every id must exist somewhere in the activity's
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DressUpMallClothingDetailsActivity_ViewBinding(
      final DressUpMallClothingDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type; the
    // quoted text names the field in that error.
    target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", HeaderView.class);
    target.clothingIv = Utils.findRequiredViewAsType(source, R.id.clothing_iv, "field 'clothingIv'", ImageView.class);
    target.suitLabelTv = Utils.findRequiredViewAsType(source, R.id.suit_label_tv, "field 'suitLabelTv'", TextView.class);
    target.clothingNameTv = Utils.findRequiredViewAsType(source, R.id.clothing_name_tv, "field 'clothingNameTv'", TextView.class);
    target.charmValueTv = Utils.findRequiredViewAsType(source, R.id.charm_value_tv, "field 'charmValueTv'", TextView.class);
    target.jellyBeanTv = Utils.findRequiredViewAsType(source, R.id.jelly_bean_tv, "field 'jellyBeanTv'", TextView.class);
    target.hasClothingTv = Utils.findRequiredViewAsType(source, R.id.has_clothing_tv, "field 'hasClothingTv'", TextView.class);
    target.suitNameTv = Utils.findRequiredViewAsType(source, R.id.suit_name_tv, "field 'suitNameTv'", TextView.class);
    // Clickable views are fetched untyped first and then cast, so the same view serves both as the
    // field and as the listener host.
    view = Utils.findRequiredView(source, R.id.suit_detail_layout, "field 'suitDetailLayout' and method 'onClick'");
    target.suitDetailLayout = Utils.castView(view, R.id.suit_detail_layout, "field 'suitDetailLayout'", RelativeLayout.class);
    suitDetailLayoutView = view;
    // ButterKnife's debouncing listener drops clicks that arrive in quick succession, then
    // forwards the view so onClick can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.diaryTv = Utils.findRequiredViewAsType(source, R.id.diary_tv, "field 'diaryTv'", TextView.class);
    target.conversionTv = Utils.findRequiredViewAsType(source, R.id.conversion_tv, "field 'conversionTv'", TextView.class);
    target.vipIv = Utils.findRequiredViewAsType(source, R.id.vip_iv, "field 'vipIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.conversion_layout, "field 'conversionLayout' and method 'onClick'");
    target.conversionLayout = Utils.castView(view, R.id.conversion_layout, "field 'conversionLayout'", RelativeLayout.class);
    conversionLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DressUpMallClothingDetailsActivity target = this.target;
    // A second unbind fails here because the first one set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerView = null;
    target.clothingIv = null;
    target.suitLabelTv = null;
    target.clothingNameTv = null;
    target.charmValueTv = null;
    target.jellyBeanTv = null;
    target.hasClothingTv = null;
    target.suitNameTv = null;
    target.suitDetailLayout = null;
    target.diaryTv = null;
    target.conversionTv = null;
    target.vipIv = null;
    target.conversionLayout = null;

    // Listeners are removed through the views held in this object, since the activity's fields
    // were already cleared above.
    suitDetailLayoutView.setOnClickListener(null);
    suitDetailLayoutView = null;
    conversionLayoutView.setOnClickListener(null);
    conversionLayoutView = null;
  }
}
