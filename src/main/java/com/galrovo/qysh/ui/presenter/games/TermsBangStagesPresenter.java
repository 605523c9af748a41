/*
 * Supplies a stage map screen with level content and pet counts from the server, plus two local
 * helpers for its RecyclerView. The network methods follow the shared pattern of IO-thread
 * requests whose "0"-coded results are delivered to the view on the main thread.
 * canScrollVertically decides from the RecyclerView's scroll metrics whether it can move further
 * in a direction, and getCurrentLayoutType maps a stage layout to the next one, switching to a
 * closing variant on the last position.
 */
package com.galrovo.qysh.ui.presenter.games;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.galrovo.qysh.R;
import com.galrovo.qysh.base.BasePresenter;
import com.galrovo.qysh.bean.GameEnergyBean;
import com.galrovo.qysh.bean.TermsIdiomsStagesBean;
import com.galrovo.qysh.bean.base.BaseObjectModel;
import com.galrovo.qysh.net.BaseSubscriber;
import com.galrovo.qysh.net.NetWorkClient;
import com.galrovo.qysh.ui.iView.games.ITermsBangStagesView;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TermsBangStagesPresenter extends BasePresenter<ITermsBangStagesView> {
    public TermsBangStagesPresenter(Context context, ITermsBangStagesView iTermsBangStagesView) {
        super(context, iTermsBangStagesView);
    }

    /**
     * A negative direction means up; any other value, zero included, is treated as down.
     */
    public boolean canScrollVertically(RecyclerView recycleView, int direction) {
        final int offset = recycleView.computeVerticalScrollOffset();
        // Scrollable distance is total content height minus the visible height, so range is the
        // largest offset. Example: scroll range 1500 and extent 1000 give range 500; going down is
        // allowed while offset is at most 498, going up while offset is above 0.
        final int range = recycleView.computeVerticalScrollRange() - recycleView.computeVerticalScrollExtent();
        // Content that fits in the view has nothing to scroll in either direction.
        if (range == 0) {
            return false;
        }
        if (direction < 0) {
            return offset > 0;
        } else {
            // The minus one treats an offset one unit short of the end as already at the bottom.
            return offset < range - 1;
        }
    }

    /**
     * 成语宾果关卡获取
     */
    public void gameLevelList(int gameId, int level, int energy) {
        NetWorkClient.getInstance().gameLevelList(gameId, level, energy)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<TermsIdiomsStagesBean>>(context) {
                    @Override
                    public void onNext(BaseObjectModel<TermsIdiomsStagesBean> baseListModel) {
                        super.onNext(baseListModel);
                        if (baseListModel.code.equals("0")) {
                            view.showGameLevelList(baseListModel.data);
                        }
                    }
                });
    }

    /**
     * 宠物个数查询
     */
    public void gameLevelNumber(int gameId) {
        NetWorkClient.getInstance().gameLevelNumber(gameId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<GameEnergyBean>>(context) {
                    @Override
                    public void onNext(BaseObjectModel<GameEnergyBean> baseListModel) {
                        super.onNext(baseListModel);
                        if (baseListModel.code.equals("0")) {
                            view.showGameLevelNumber(baseListModel.data);
                        }
                    }
                });
    }

    /**
     * 成语关卡获取
     */
    public void getActivityLevel(int gameId, int level, String json) {
        NetWorkClient.getInstance().getActivityLevel(gameId, level, json)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<TermsIdiomsStagesBean>>(context) {
                    @Override
                    public void onNext(BaseObjectModel<TermsIdiomsStagesBean> baseListModel) {
                        super.onNext(baseListModel);
                        if (baseListModel.code.equals("0")) {
                            view.showGameLevelList(baseListModel.data);
                        }
                    }
                });
    }

    /**
     * 获取当前adapter布局类型
     */
    @SuppressLint("NonConstantResourceId")
    public int getCurrentLayoutType(TermsIdiomsStagesBean bean, int id, int position) {
        switch (id) {
            case R.layout.item_terms_bang_stage1:
                return (position == bean.getTotal() - 1) ? R.layout.item_terms_bang_stage_last2 : R.layout.item_terms_bang_stage2;
            case R.layout.item_terms_bang_stage2:
                return (position == bean.getTotal() - 1) ? R.layout.item_terms_bang_stage_last3 : R.layout.item_terms_bang_stage3;
            case R.layout.item_terms_bang_stage3:
                return (position == bean.getTotal() - 1) ? R.layout.item_terms_bang_stage_last4 : R.layout.item_terms_bang_stage4;
            case R.layout.item_terms_bang_stage4:
                return (position == bean.getTotal() - 1) ? R.layout.item_terms_bang_stage_last5 : R.layout.item_terms_bang_stage5;
            case R.layout.item_terms_bang_stage5:
                return (position == bean.getTotal() - 1) ? R.layout.item_terms_bang_stage_last6 : R.layout.item_terms_bang_stage6;
            case R.layout.item_terms_bang_stage6:
                return (position == bean.getTotal() - 1) ? R.layout.item_terms_bang_stage_last7 : R.layout.item_terms_bang_stage7;
            case R.layout.item_terms_bang_stage7:
                return (position == bean.getTotal() - 1) ? R.layout.item_terms_bang_stage_last8 : R.layout.item_terms_bang_stage8;
            case R.layout.item_terms_bang_stage8:
                return (position == bean.getTotal() - 1) ? R.layout.item_terms_bang_stage_last9 : R.layout.item_terms_bang_stage9;
            case R.layout.item_terms_bang_stage9:
                return (position == bean.getTotal() - 1) ? R.layout.item_terms_bang_stage_last10 : R.layout.item_terms_bang_stage10;
            // Any unlisted id, including stage10 and every last layout, falls back to the same
            // result as stage2.
            default:
                return (position == bean.getTotal() - 1) ? R.layout.item_terms_bang_stage_last3 : R.layout.item_terms_bang_stage3;
        }
    }
}
