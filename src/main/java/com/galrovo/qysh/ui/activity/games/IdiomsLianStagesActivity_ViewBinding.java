/*
 * Binds the activity's recycler view, energy frame and energy text, and routes clicks on the four
 * clickable views to onViewClicked through debouncing listeners. unbind reverses this by clearing
 * the fields and listeners. It may be called only once per binding.
 */
package com.galrovo.qysh.ui.activity.games;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrovo.qysh.R;
import com.galrovo.qysh.widget.StrokeWithTextView;

public class IdiomsLianStagesActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; while it is null, any further unbind call fails.
     */
    public IdiomsLianStagesActivity target;

    /**
     * Clickable views kept only so unbind can remove their listeners.
     */
    public View viewEnergyLayout;
    public View viewReturnLayout;
    public View viewRankingLayout;
    public View viewRuleIv;

    @UiThread
    public IdiomsLianStagesActivity_ViewBinding(IdiomsLianStagesActivity target) {
        // Uses the window's decor view as the root, so any view in the activity layout can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public IdiomsLianStagesActivity_ViewBinding(final IdiomsLianStagesActivity target, View source) {
        this.target = target;

        View view;
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        // The energy frame is both a bound field and a click source, so it is looked up once, cast
        // and given a listener.
        view = Utils.findRequiredView(source, R.id.energy_layout, "field 'energyLayout' and method 'onViewClicked'");
        target.energyLayout = Utils.castView(view, R.id.energy_layout, "field 'energyLayout'", ConstraintLayout.class);
        viewEnergyLayout = view;
        // Each listener forwards the clicked view, and onViewClicked picks the action by its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.energyTv = Utils.findRequiredViewAsType(source, R.id.energy_tv, "field 'energyTv'", StrokeWithTextView.class);
        view = Utils.findRequiredView(source, R.id.return_layout, "method 'onViewClicked'");
        viewReturnLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ranking_layout, "method 'onViewClicked'");
        viewRankingLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.rule_iv, "method 'onViewClicked'");
        viewRuleIv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        IdiomsLianStagesActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.energyLayout = null;
        target.energyTv = null;

        // Removing the listeners drops their references to the activity before the view fields are
        // released.
        viewEnergyLayout.setOnClickListener(null);
        viewEnergyLayout = null;
        viewReturnLayout.setOnClickListener(null);
        viewReturnLayout = null;
        viewRankingLayout.setOnClickListener(null);
        viewRankingLayout = null;
        viewRuleIv.setOnClickListener(null);
        viewRuleIv = null;
    }
}
