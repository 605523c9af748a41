/*
 * Binds the views of DressUpClassRankingActivity's layout to its fields with ButterKnife's lookup
 * helpers, and routes the back button's clicks to the activity's no-argument onClick. Only that
 * one view gets a listener, so backIvView is the only view kept for unbind. unbind nulls all
 * fourteen fields, then detaches that listener, and it throws if called a second time.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * <pre>
 *     desc   : 装扮班级排行榜
 * </pre>
 */
public class DressUpClassRankingActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value afterwards marks the binder as already used.
   */
  public DressUpClassRankingActivity target;

  public View backIvView;

  @UiThread
  public DressUpClassRankingActivity_ViewBinding(DressUpClassRankingActivity target) {
    // Searches the whole window decor view, so the layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DressUpClassRankingActivity_ViewBinding(final DressUpClassRankingActivity target,
      View source) {
    this.target = target;

    View view;
    // The uncast view is kept in backIvView so unbind can remove the listener; the listener calls
    // onClick() with no argument because the activity's handler takes none.
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onClick'");
    target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
    backIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    // Each lookup fails with an exception that names the field if its id is missing or has another
    // view type, for example if m_recyclerView were renamed in the layout.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.m_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.noDataIv = Utils.findRequiredViewAsType(source, R.id.no_data_iv, "field 'noDataIv'", ImageView.class);
    target.noDataTv = Utils.findRequiredViewAsType(source, R.id.no_data_tv, "field 'noDataTv'", TextView.class);
    target.noDataTv2 = Utils.findRequiredViewAsType(source, R.id.no_data_tv2, "field 'noDataTv2'", TextView.class);
    target.noDataRefreshTv = Utils.findRequiredViewAsType(source, R.id.no_data_refresh_tv, "field 'noDataRefreshTv'", TextView.class);
    target.mNoDataLt = Utils.findRequiredViewAsType(source, R.id.m_no_data_lt, "field 'mNoDataLt'", RelativeLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.statusTv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'statusTv'", TextView.class);
    target.statusIv = Utils.findRequiredViewAsType(source, R.id.status_iv, "field 'statusIv'", ImageView.class);
    target.schoolClassNameTv = Utils.findRequiredViewAsType(source, R.id.school_class_name_tv, "field 'schoolClassNameTv'", TextView.class);
    target.classCountTv = Utils.findRequiredViewAsType(source, R.id.class_count_tv, "field 'classCountTv'", TextView.class);
    target.gatherTv = Utils.findRequiredViewAsType(source, R.id.gather_tv, "field 'gatherTv'", TextView.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DressUpClassRankingActivity target = this.target;
    // Because this.target is read into a local and nulled first, a repeated unbind throws here
    // before clearing anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIv = null;
    target.mRecyclerView = null;
    target.noDataIv = null;
    target.noDataTv = null;
    target.noDataTv2 = null;
    target.noDataRefreshTv = null;
    target.mNoDataLt = null;
    target.refreshLayout = null;
    target.statusTv = null;
    target.statusIv = null;
    target.schoolClassNameTv = null;
    target.classCountTv = null;
    target.gatherTv = null;
    target.bottomLayout = null;

    // Setting the listener to null ends the anonymous listener's reference to the activity it
    // captured.
    backIvView.setOnClickListener(null);
    backIvView = null;
  }
}
