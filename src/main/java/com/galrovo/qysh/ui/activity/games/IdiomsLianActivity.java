/*
 * Runs a timed idiom-linking puzzle: characters fill a five-column grid, and the player drags in a
 * straight line across four cells to spell one of the board's answers. RecyclerItemTouchListener
 * turns raw touch events into down, move, middle, outside and up callbacks. The listener built in
 * initTouchListener tracks the drag with firstPosition, prePosition, direction and reverseFrom,
 * and toggles cells through changeStatus. clearStatus and clearStatusLogic then check the word,
 * hide solved cells and add it to the found list. A board comes either from the presenter (stage
 * mode, any currentPage other than -1) or from a local bean list (currentPage of -1), and both
 * paths reset the same drag state and restart the countdown; finding every answer leads to a
 * submit or the win dialog, while the countdown running out shows the lose dialog.
 */
package com.galrovo.qysh.ui.activity.games;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Parcelable;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galrovo.qysh.R;
import com.galrovo.qysh.adapter.IdiomsLianAdapter;
import com.galrovo.qysh.adapter.IdiomsLianLoseDialog;
import com.galrovo.qysh.adapter.IdiomsLianSelectedAdapter;
import com.galrovo.qysh.application.MyApplication;
import com.galrovo.qysh.base.BaseHeaderActivity;
import com.galrovo.qysh.bean.GameEnergyBean;
import com.galrovo.qysh.bean.IdiomsLianBean;
import com.galrovo.qysh.bean.IdiomsLianSelectedBean;
import com.galrovo.qysh.bean.IdiomsLianWordBean;
import com.galrovo.qysh.bean.TermsIdiomsStagesBean;
import com.galrovo.qysh.dialog.IdiomsLianWinDialog;
import com.galrovo.qysh.ui.iView.games.IIdiomsLianView;
import com.galrovo.qysh.ui.presenter.games.IdiomsLianPresenter;
import com.galrovo.qysh.utils.MessageEvent;
import com.galrovo.qysh.utils.PeterTimeCountRefresh;
import com.galrovo.qysh.utils.RxBus;
import com.galrovo.qysh.utils.StatusBarUtil;
import com.galrovo.qysh.utils.TimeUtil;
import com.galrovo.qysh.widget.ChildTouchableNestedScrollView;
import com.galrovo.qysh.widget.GridSpaceItemDecoration;
import com.galrovo.qysh.widget.HeaderView;
import com.galrovo.qysh.widget.recyclerviewpager.HorizontalPageLayoutManager;
import com.galrovo.qysh.widget.recyclerviewpager.PageScrollingHelper;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

import me.zhouzhuo.zzhorizontalprogressbar.ZzHorizontalProgressBar;

public class IdiomsLianActivity extends BaseHeaderActivity<IdiomsLianPresenter> implements IIdiomsLianView {
    @BindView(R.id.header_view)
    HeaderView headerView;
    @BindView(R.id.clock_tv)
    TextView clockTv;
    @BindView(R.id.time_pb)
    ZzHorizontalProgressBar timePb;
    @BindView(R.id.mScrollView)
    ChildTouchableNestedScrollView mScrollView;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.record_rv)
    RecyclerView recordRv;
    /**
     * Created in initData; initView calls it directly in stage mode, so it must exist before
     * initView runs.
     */
    private IdiomsLianPresenter presenter;
    public static final String FEIHUALING_FIGHT_ACTIVITY_ID ="FEIHUALING_FIGHT_ACTIVITY_ID" ;
    /**
     * DATA_STAGE and DATA_TIME_USE are the keys of the completion event that showGameLevelSubmit
     * posts on RxBus.
     */
    public static final String DATA_STAGE = "DATA_STAGE";
    public static final String DATA_TIME_USE = "DATA_TIME_LEFT";
    private String id;
    /**
     * Stage records in stage order, so index stage - 1 holds the current stage's id;
     * showGameLevelList appends one page at a time, so the list can be shorter than stageRange.
     */
    private List<TermsIdiomsStagesBean.RecordsDTO> recordsDTOList;
    public static final String IDIOMS_LIAN_DATA_ID = "IDIOMS_LIAN_DATA_ID";
    public static final String IDIOMS_LIAN_DATA_STAGE = "IDIOMS_LIAN_DATA_STAGE";
    public static final String IDIOMS_LIAN_DATA_STAGE_RANGE = "IDIOMS_LIAN_DATA_STAGE_RANGE";
    public static final String IDIOMS_LIAN_DATA_LOGIC_TIME_MILLS = "IDIOMS_LIAN_DATA_LOGIC_TIME_MILLS";
    public static final String IDIOMS_LIAN_DATA_STAGE_LIST = "IDIOMS_LIAN_DATA_STAGE_LIST";
    public static final String IDIOMS_LIAN_DATA_CURRENT_PAGE = "IDIOMS_LIAN_DATA_CURRENT_PAGE";
    public static final String IDIOMS_LIAN_DATA_BEAN_LIST = "IDIOMS_LIAN_DATA_BEAN_LIST";
    public static final String IDIOMS_LIAN_DATA_RECEIVED_ID = "IDIOMS_LIAN_DATA_RECEIVED_ID";
    /**
     * Boards for local mode, read at index stage - 1; its size becomes stageRange when currentPage
     * is -1.
     */
    private List<IdiomsLianBean> idiomsLianBeanList = new ArrayList<>();
    /**
     * One-based stage number; it only moves forward, through showGameLevelNumber in stage mode or
     * the win dialog's onNext in local mode.
     */
    private int stage;
    private int stageRange;
    /**
     * A value of -1 selects local mode everywhere in this class; any other value is the last page
     * of stage records requested from the presenter.
     */
    private int currentPage;
    /**
     * Counted in seconds: startTimer multiplies it by 1000 for the countdown and uses it unscaled
     * as the progress bar's maximum.
     */
    private int logicTimeMills = 60;

    /**
     * Built once in startTimer together with its listeners, and started again for every new board.
     */
    private PeterTimeCountRefresh clockTimer;

    private String receivedId;
    private String activityId;
    /**
     * Runs the 500 ms result flash and the 1 s lose-dialog delay; onDestroy removes everything
     * still queued on it.
     */
    private final Handler mHandler = new Handler();

    private IdiomsLianAdapter mAdapter;
    /**
     * One bean per grid cell. Status -1 marks an empty or solved cell, 0 an idle cell and 1 a cell
     * selected in the current drag.
     */
    private List<IdiomsLianWordBean> mData = new ArrayList<>();
    //连线上一个点
    private int prePosition = -1;
    //第一个点
    private int firstPosition = -1;
    //当前方向
    private int direction = 0;
    //上一个方向
    private int preDirection = 0;
    //逆向
    private int reverseFrom = 0;
    //锁定
    private boolean lock = false;
    /**
     * Answers of the current board. A drag wins only when its characters, joined in drag order,
     * equal one entry exactly, and the list's size is the number of idioms the player must find.
     */
    private List<String> rightLogicList = new ArrayList<>();
    //点击选中列表

    private List<IdiomsLianWordBean> selectedList = new ArrayList<>();
    /**
     * Idioms found on the current board, shown page by page in recordRv; once its size reaches
     * rightLogicList's size the board counts as complete.
     */
    private List<IdiomsLianSelectedBean> idiomsLianSelectedList = new ArrayList<>();
    private IdiomsLianSelectedAdapter mSelectedAdapter;

    /**
     * Both dialogs are kept so that a new board, or a new dialog of the same kind, can dismiss the
     * previous one.
     */
    private IdiomsLianWinDialog winDialog;
    private IdiomsLianLoseDialog loseDialog;
    private PageScrollingHelper scrollHelper = new PageScrollingHelper();
    private boolean enableScroll = true;

    /**
     * Opens stage mode. The activity id is stored under FEIHUALING_FIGHT_ACTIVITY_ID and is later
     * passed on to gameLevelSubmit.
     */
    public static void startThis(Context context, String id, int stage, int stage_range, int logicTimeMills, List<TermsIdiomsStagesBean.RecordsDTO> recordsDTOList, int currentPage,String activityId) {
        Intent intent = new Intent(context, IdiomsLianActivity.class);
        intent.putExtra(IDIOMS_LIAN_DATA_ID, id);
        intent.putExtra(IDIOMS_LIAN_DATA_STAGE, stage);
        intent.putExtra(IDIOMS_LIAN_DATA_STAGE_RANGE, stage_range);
        intent.putExtra(IDIOMS_LIAN_DATA_LOGIC_TIME_MILLS, logicTimeMills);
        // The cast requires the caller to pass an ArrayList; any other List implementation throws
        // ClassCastException here.
        intent.putParcelableArrayListExtra(IDIOMS_LIAN_DATA_STAGE_LIST, (ArrayList<? extends Parcelable>) recordsDTOList);
        intent.putExtra(IDIOMS_LIAN_DATA_CURRENT_PAGE, currentPage);
        intent.putExtra(FEIHUALING_FIGHT_ACTIVITY_ID, activityId);
        context.startActivity(intent);
    }

    /**
     * Opens local mode on the given boards: stage 1, range equal to the list size, and currentPage
     * -1 as the mode marker. receivedId is sent only with the final submit.
     */
    public static void startAccPlanGames(Context context, int logicTimeMills, List<IdiomsLianBean> list_bank, String receivedId) {
        Intent intent = new Intent(context, IdiomsLianActivity.class);
        intent.putExtra(IdiomsLianActivity.IDIOMS_LIAN_DATA_STAGE, 1);
        intent.putExtra(IdiomsLianActivity.IDIOMS_LIAN_DATA_STAGE_RANGE, list_bank.size());
        intent.putExtra(IdiomsLianActivity.IDIOMS_LIAN_DATA_LOGIC_TIME_MILLS, logicTimeMills);
        // Same precondition as in startThis: list_bank must be an ArrayList for this cast to
        // succeed.
        intent.putExtra(IdiomsLianActivity.IDIOMS_LIAN_DATA_BEAN_LIST, (ArrayList<IdiomsLianBean>) list_bank);
        intent.putExtra(IdiomsLianActivity.IDIOMS_LIAN_DATA_CURRENT_PAGE, -1);
        intent.putExtra(IdiomsLianActivity.IDIOMS_LIAN_DATA_RECEIVED_ID, receivedId);
        context.startActivity(intent);
    }

    /**
     * Presenter callback after the local-mode final submit; it posts the plain SUBMIT_TASK string
     * on RxBus before the win dialog opens.
     */
    @Override
    public void showAccSubmit(String time) {
        RxBus.getInstance().post("SUBMIT_TASK");
        showWinDialog(time);
    }

    @Override
    public void initView() {
        StatusBarUtil.StatusBarLightMode(this, StatusBarUtil.StatusBarLightMode(this), false);
        activityId = getIntent().getStringExtra(FEIHUALING_FIGHT_ACTIVITY_ID);
        id = getIntent().getStringExtra(IDIOMS_LIAN_DATA_ID);
        id = id == null ? "" : id;
        // Missing extras fall back to stage 0, range 0 and a 60-second countdown.
        stage = getIntent().getIntExtra(IDIOMS_LIAN_DATA_STAGE, 0);
        stageRange = getIntent().getIntExtra(IDIOMS_LIAN_DATA_STAGE_RANGE, 0);
        logicTimeMills = getIntent().getIntExtra(IDIOMS_LIAN_DATA_LOGIC_TIME_MILLS, 60);

        // The intent's list is immediately replaced by the one MyApplication holds; a null result
        // becomes an empty list, so the later get, addAll and size calls need no null checks.
        recordsDTOList = getIntent().getParcelableArrayListExtra(IDIOMS_LIAN_DATA_STAGE_LIST);
        recordsDTOList = MyApplication.INSTANCE.getIdiomsRecord();
        recordsDTOList = recordsDTOList == null ? new ArrayList<>() : recordsDTOList;

        // A missing extra gives 1, so an intent without it runs in stage mode.
        currentPage = getIntent().getIntExtra(IDIOMS_LIAN_DATA_CURRENT_PAGE, 1);

        // Handled the same way as recordsDTOList: the application's list replaces the extra, and
        // null becomes an empty list.
        idiomsLianBeanList = getIntent().getParcelableArrayListExtra(IDIOMS_LIAN_DATA_BEAN_LIST);
        idiomsLianBeanList = MyApplication.INSTANCE.getIdiomsLianBeanList();
        idiomsLianBeanList = idiomsLianBeanList == null ? new ArrayList<>() : idiomsLianBeanList;
        // In the local (daily) mode stageRange follows the loaded bean list; stages keep the intent's range.
        stageRange = currentPage == -1 ? idiomsLianBeanList.size() : stageRange;

        receivedId = getIntent().getStringExtra(IDIOMS_LIAN_DATA_RECEIVED_ID);
        receivedId = receivedId == null ? "" : receivedId;


        mAdapter = new IdiomsLianAdapter(this, mData);
        // Five columns. The touch code hardcodes the same width (steps of ±5, % 5 and / 5), so
        // both must change together.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 5));
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mRecyclerView.addItemDecoration(new GridSpaceItemDecoration(5,
                DensityUtil.dp2px(8), DensityUtil.dp2px(6)));

        initTouchListener();

        mSelectedAdapter = new IdiomsLianSelectedAdapter(this, idiomsLianSelectedList);
        recordRv.setAdapter(mSelectedAdapter);
        // The paging helper is attached to recordRv first, and refreshed once the paged layout
        // manager below has been set.
        scrollHelper.setUpRecycleView(recordRv);
        HorizontalPageLayoutManager manager;
        manager = new HorizontalPageLayoutManager(2, 3);
        recordRv.setLayoutManager(manager);
        scrollHelper.updateLayoutManger();
        scrollHelper.scrollToPosition(0);
        recordRv.setHorizontalScrollBarEnabled(true);


        // Touches stay ignored until a board is shown; showGamePopGet and showAccGamePop clear the
        // lock.
        lock = true;
        // Stage mode asks the presenter for the board by id, and the result arrives in
        // showGamePopGet. Local mode reads idiomsLianBeanList at stage - 1 directly, so stage must
        // then lie between 1 and the list size.
        if (currentPage != -1) {
            presenter.gamePopGet(id);
        } else {
            showAccGamePop();
        }
    }

    @Override
    public void onDestroy() {
        // Stop the countdown and the delayed tasks first, so no tick, finish callback or delayed
        // task touches the views of a destroyed activity.
        cancelTimer();
        mHandler.removeCallbacksAndMessages(null);
        // Posted on every destroy, whether the screen closes through finish or through back
        // navigation.
        RxBus.getInstance().post(new MessageEvent("GAME_STAGE_IDIOMS_REFRESH"));
        super.onDestroy();
    }

    @OnClick({R.id.record_rv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
        }
    }

    /**
     * Response to gameLevelList, which showGameLevelNumber requests when the next stage's record
     * is not loaded yet. For example, with 40 records loaded and stage advanced to 41, the new
     * page is appended and index 40 supplies the id.
     */
    @Override
    public void showGameLevelList(TermsIdiomsStagesBean bean) {
        recordsDTOList.addAll(bean.getRecords());
        id = recordsDTOList.get(stage - 1).getId();
        presenter.gamePopGet(id);
    }

    /**
     * Checks energy first. An allNum of "∞" skips the check; otherwise the surplus is parsed as an
     * integer, with "∞" mapped to 0, and a zero surplus shows a toast and closes the screen.
     */
    @Override
    public void showGameLevelNumber(GameEnergyBean gameEnergyBean, boolean isGameNext) {
        if (!gameEnergyBean.getAllNum().equals("∞")) {
            String num = gameEnergyBean.getSurplusNum();
            int gameNoEnergy = Integer.parseInt(num.equals("∞") ? "0" : num);
            if (gameNoEnergy == 0) {
                showToast(getString(R.string.game_no_energy_text));
                finish();
                return;
            }
        }
        // isGameNext is true from the win dialog's onNext and false from the lose dialog's
        // onRetry, which only reloads the current id.
        if (isGameNext) {
            if (stage + 1 <= stageRange) {
                stage++;
                // Example: stage 40 of 100 with 40 records loaded. Advancing gives stage 41, and
                // since 40 < 41 the next page of 40 records is requested; showGameLevelList then
                // continues with that stage.
                if (recordsDTOList.size() >= stage) {
                    id = recordsDTOList.get(stage - 1).getId();
                    presenter.gamePopGet(id);
                } else {
                    currentPage++;
                    RxBus.getInstance().post("REQUEST_GAME_IDIOMS_NEXT_STAGES");
                    presenter.gameLevelList(40, currentPage, 1);
                }
            } else {
                finish();
            }
        } else {
            presenter.gamePopGet(id);
        }
    }

    /**
     * Presenter callback after a stage-mode submit; the posted event carries the stage number and
     * the formatted time used.
     */
    @Override
    public void showGameLevelSubmit(String time) {
        MessageEvent event = new MessageEvent("GAME_STAGE_IDIOMS_COMPLETE");
        event.put(DATA_STAGE, stage);
        event.put(DATA_TIME_USE, time);
        RxBus.getInstance().post(event);
        showWinDialog(time);
    }

    /**
     * Rebuilds the board from the presenter's bean. Drag state is reset, each gameList entry
     * becomes a cell (a null entry gives an empty cell with status -1), the answers are copied,
     * the found list is cleared, the countdown restarts, touches are unlocked and any open dialog
     * is dismissed.
     */
    @Override
    public void showGamePopGet(IdiomsLianBean bean) {
        headerView.setTitleLabelText(getString(R.string.idioms_lian_stage_name_text, stage));
        mData.clear();
        rightLogicList.clear();
        prePosition = -1;
        firstPosition = -1;
        direction = 0;
        preDirection = 0;
        reverseFrom = 0;


        // Stops the previous board's countdown before the grid is replaced; startTimer below
        // starts it again from full.
        cancelTimer();

        if (bean != null) {
            for (int i = 0; i < bean.getGameList().size(); i++) {
                String str = bean.getGameList().get(i);
                mData.add(new IdiomsLianWordBean(str == null ? -1 : 0, str, null));
            }
            rightLogicList.addAll(bean.getResultList());
        }
        mAdapter.notifyDataSetChanged();
        idiomsLianSelectedList.clear();
        mSelectedAdapter.notifyDataSetChanged();

        startTimer();
        lock = false;
        if (winDialog != null) {
            winDialog.dismiss();
        }
        if (loseDialog != null) {
            loseDialog.dismiss();
        }
    }

    /*****************************************************************************
     * 倒计时
     ****************************************************************************/
    private void startTimer() {
        // The bar counts whole seconds: it starts full at logicTimeMills and each tick removes
        // one, so logicTimeMills minus the progress gives the seconds used, as clearStatusLogic
        // computes.
        timePb.setMax(logicTimeMills);
        timePb.setProgress(logicTimeMills);
        // stringForTime takes milliseconds, hence the factor of 1000.
        clockTv.setText(TimeUtil.stringForTime(logicTimeMills * 1000));
        if (clockTimer == null) {
            clockTimer = new PeterTimeCountRefresh(logicTimeMills * 1000, 1000);
            clockTimer.setOnTimerProgressListener(millisUntilFinished -> {
                clockTv.setText(TimeUtil.stringForTime(millisUntilFinished));
                if (timePb.getProgress() > 0)
                    timePb.setProgress(timePb.getProgress() - 1);
            });

            clockTimer.setOnTimerFinishListener(() -> {

                // The lose dialog opens one second after the countdown ends; onDestroy removes
                // this callback if it is still queued.
                mHandler.postDelayed(this::showLoseDialog, 1000);
            });
        }
        clockTimer.start();
    }

    private void cancelTimer() {
        if (clockTimer != null) {
            clockTimer.cancel();
        }
    }



    /*****************************************************************************
     * 触摸
     ****************************************************************************/

    @SuppressLint("ClickableViewAccessibility")
    private void initTouchListener() {

        // Registers the listener that carries the whole drag-selection logic. Every callback
        // except onUp returns early while lock is set.
        mRecyclerView.addOnItemTouchListener(new RecyclerItemTouchListener(
                getApplicationContext(), new RecyclerItemTouchListener.OnItemTouchListener() {
            @Override
            public void onDown(View view, int position) {
                // Starts a drag at the touched cell. That first cell is not selected here; it is
                // selected by the first onMove over it, through the default branch further down.
                if (lock) return;
                firstPosition = position;
                prePosition = -1;
                preDirection = 0;
                direction = 0;
                selectedList.clear();
            }

            @Override
            public void onMove(View view, int position) {
                if (lock) return;
                // getChildAt(position) treats the adapter position as the child index, which holds
                // only while every cell is laid out as a child in adapter order. Sliding onto a
                // hidden (solved) cell ends the drag.
                if (mRecyclerView.getChildAt(position).getVisibility() == View.INVISIBLE) {
                    clearStatus();
                    return;
                }
                // When no drag has started or the first cell is hidden, the gesture is ignored and
                // locked; the later onUp still runs clearStatus, and clearStatusLogic unlocks once
                // unsolved answers remain.
                if (firstPosition != -1 && mRecyclerView.getChildAt(firstPosition).getVisibility() != View.INVISIBLE) {
                    // A step down is exactly one row below prePosition and must stay in
                    // firstPosition's column; (p + 1) % 5 matches p % 5. Example: first 7 and step
                    // to 12 give 13 % 5 = 3 and 8 % 5 = 3, the same column.
                    if (position == prePosition + 5 && prePosition != -1) {  //向下
                        if ((position + 1) % 5 != (firstPosition + 1) % 5) {
                            clearStatus();
                            return;
                        }
                        direction = RecyclerItemTouchListener.DOWN;
                        // Turning a corner after more than one cell ends the drag here, before any
                        // cell is toggled.
                        if (isPerpendicular()) return;
                        // A reversal is a step opposite to preDirection with at least two entries
                        // selected. In that case the cell just left (prePosition) is toggled off
                        // instead of the new cell being added. Example: first 2, down through 7
                        // and 12, then up to 7 deselects 12.
                        if (selectedList.size() > 1) {
                            if (direction != preDirection && preDirection == RecyclerItemTouchListener.TOP) {
                                reverseFrom = RecyclerItemTouchListener.TOP;
                            } else {
                                reverseFrom = 0;
                            }
                        } else {
                            reverseFrom = 0;
                        }
                        // Stepping back onto the first cell toggles nothing here. The neighbour
                        // that was left is deselected on the next move event over the first cell,
                        // by the firstPosition branch below.
                        if (position != firstPosition) {
                            if (reverseFrom == RecyclerItemTouchListener.TOP) {
                                changeStatus(mRecyclerView.getChildAt(prePosition), prePosition);
                            } else {
                                changeStatus(view, position);
                            }
                        }
                    } else if (position == prePosition - 5 && prePosition != -1) {   //向上
                        if ((position + 1) % 5 != (firstPosition + 1) % 5) {
                            clearStatus();
                            return;
                        }
                        direction = RecyclerItemTouchListener.TOP;
                        if (isPerpendicular()) return;
                        if (selectedList.size() > 1) {
                            if (direction != preDirection && preDirection == RecyclerItemTouchListener.DOWN) {
                                reverseFrom = RecyclerItemTouchListener.DOWN;
                            } else {
                                reverseFrom = 0;
                            }
                        } else {
                            reverseFrom = 0;
                        }

                        if (position != firstPosition) {
                            if (reverseFrom == RecyclerItemTouchListener.DOWN) {
                                changeStatus(mRecyclerView.getChildAt(prePosition), prePosition);
                            } else {
                                changeStatus(view, position);
                            }
                        }
                    } else if (position == prePosition + 1 && prePosition != -1) {     //向右
                        if ((position / 5) != (firstPosition / 5)) {
                            clearStatus();
                            return;
                        }
                        direction = RecyclerItemTouchListener.RIGHT;
                        if (isPerpendicular()) return;
                        if (selectedList.size() > 1) {
                            if (direction != preDirection && preDirection == RecyclerItemTouchListener.LEFT) {
                                reverseFrom = RecyclerItemTouchListener.LEFT;
                            } else {
                                reverseFrom = 0;
                            }
                        } else {
                            reverseFrom = 0;
                        }
                        if (position != firstPosition) {
                            if (reverseFrom == RecyclerItemTouchListener.LEFT) {
                                changeStatus(mRecyclerView.getChildAt(prePosition), prePosition);
                            } else {
                                changeStatus(view, position);
                            }
                        }
                    } else if (position == prePosition - 1 && prePosition != -1) {   //向左
                        if ((position / 5) != (firstPosition / 5)) {
                            clearStatus();
                            return;
                        }
                        direction = RecyclerItemTouchListener.LEFT;
                        if (isPerpendicular()) return;
                        if (selectedList.size() > 1) {
                            if (direction != preDirection && preDirection == RecyclerItemTouchListener.RIGHT) {
                                reverseFrom = RecyclerItemTouchListener.RIGHT;
                            } else {
                                reverseFrom = 0;
                            }
                        } else {
                            reverseFrom = 0;
                        }
                        if (position != firstPosition) {
                            if (reverseFrom == RecyclerItemTouchListener.RIGHT) {
                                changeStatus(mRecyclerView.getChildAt(prePosition), prePosition);
                            } else {
                                changeStatus(view, position);
                            }
                        }
                    } else if (firstPosition == position) {
                        switch (reverseFrom) {
                            case RecyclerItemTouchListener.TOP:
                                int p = position - 5;
                                if (p >= 0) {
                                    changeStatus(mRecyclerView.getChildAt(p), p);
                                }
                                break;
                            case RecyclerItemTouchListener.DOWN:
                                int p1 = position + 5;
                                if (p1 <= mData.size() - 1) {
                                    changeStatus(mRecyclerView.getChildAt(p1), p1);
                                }
                                break;
                            case RecyclerItemTouchListener.LEFT:
                                int p2 = position - 1;
                                if (p2 >= 0) {
                                    changeStatus(mRecyclerView.getChildAt(p2), p2);
                                }
                                break;
                            case RecyclerItemTouchListener.RIGHT:
                                int p3 = position + 1;
                                if (p3 <= mData.size() - 1) {
                                    changeStatus(mRecyclerView.getChildAt(p3), p3);
                                }
                                break;
                            default:
                                if (firstPosition != -1 && mData.get(firstPosition).getStatus().equals(0)) {
                                    changeStatus(view, firstPosition);
                                }
                                break;
                        }
                        // Cleared so the deferred neighbour toggle happens only once.
                        reverseFrom = 0;
                    }
                } else {
                    lock = true;
                    return;
                }

                // preDirection is kept unchanged during a reversal, so repeated back steps keep
                // counting as reversals. Example: down 2, 7, 12, 17, then up to 12 and to 7
                // deselects 17 and then 12.
                prePosition = position;
                if (reverseFrom == 0) {
                    preDirection = direction;
                }
            }

            @Override
            public void onMiddleJudge() {
                if (lock) return;
                isPerpendicular();
            }


            @Override
            public void onUp(View view, int position) {
                // Runs even while locked, so every release evaluates whatever is currently
                // selected.
                clearStatus();
            }

            @Override
            public void onOutside() {
                if (lock) return;
                clearStatus();
            }
        }));
    }

    /**
     * Returns true, after ending the drag through clearStatus, when a horizontal run turns
     * vertical or a vertical run turns horizontal once more than one entry is selected; a
     * preDirection of 0 never matches.
     */
    private boolean isPerpendicular() {
        //垂直 重置起点
        if ((preDirection == RecyclerItemTouchListener.LEFT || preDirection == RecyclerItemTouchListener.RIGHT)
                && (direction == RecyclerItemTouchListener.TOP || direction == RecyclerItemTouchListener.DOWN)) {
            if (selectedList.size() > 1) {
                clearStatus();
                return true;
            }
        }
        if ((preDirection == RecyclerItemTouchListener.TOP || preDirection == RecyclerItemTouchListener.DOWN)
                && (direction == RecyclerItemTouchListener.RIGHT || direction == RecyclerItemTouchListener.LEFT)) {
            if (selectedList.size() > 1) {
                clearStatus();
                return true;
            }
        }
        return false;
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private void clearStatus() {
        List<Integer> positions = new ArrayList<>();
        StringBuilder builder = new StringBuilder();
        boolean isRight = false;
        for (int i = 0; i < selectedList.size(); i++) {
            if (selectedList.get(i).getStatus() != -1) {
                builder.append(selectedList.get(i).getName());
            }
        }
        for (int j = 0; j < mData.size(); j++) {
            if (mData.get(j).getStatus() == 1) {
                positions.add(j);
            }
        }
        if (positions.size() >= 4) {
            // Locks the grid during the 500 ms flash so a new drag cannot start on cells that are
            // about to change.
            lock = true;

            for (int i = 0; i < rightLogicList.size(); i++) {
                // Exact string comparison in drag order, so the same cells dragged in the opposite
                // direction only match if the reversed string is also an answer.
                if (rightLogicList.get(i).equals(builder.toString())) {
                    isRight = true;
                    break;
                }
            }
            if (!builder.toString().isEmpty() && isRight) {
                for (int i = 0; i < positions.size(); i++) {
                    mRecyclerView.getChildAt(positions.get(i)).setBackground(getDrawable(R.drawable.shape_idioms_right_bg));
                }
                mHandler.postDelayed(() -> clearStatusLogic(positions), 500);
            } else {
                for (int i = 0; i < positions.size(); i++) {
                    mRecyclerView.getChildAt(positions.get(i)).setBackground(getDrawable(R.drawable.shape_idioms_wrong_bg));
                }
                mHandler.postDelayed(() -> clearStatusLogic(new ArrayList<>()), 500);
            }
        } else {
            clearStatusLogic(new ArrayList<>());
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private void clearStatusLogic(List<Integer> positions) {
        if (positions.size() > 0) {
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < selectedList.size(); i++) {
                if (selectedList.get(i).getStatus() != -1) {
                    builder.append(selectedList.get(i).getName());
                }
            }
            if (builder.length() >= 4) {
                idiomsLianSelectedList.add(new IdiomsLianSelectedBean(builder.toString()));
                mSelectedAdapter.notifyDataSetChanged();
                // Posted so the pager scrolls after the new item is laid out, when the page count
                // already includes it.
                recordRv.post(new Runnable() {
                    @Override
                    public void run() {
                        scrollHelper.scrollToPosition(scrollHelper.getPageCount() - 1);
                    }
                });
            }
        }
        // Loops over child count while indexing mData, so it relies on the grid having one child
        // per cell. Every non-empty cell returns to idle with the default background, and matched
        // positions become -1 and are hidden.
        for (int i = 0; i < mRecyclerView.getChildCount(); i++) {
            IdiomsLianWordBean data = mData.get(i);
            if (data.getStatus() != -1) {
                data.setStatus(0);
                mData.set(i, data);
            }
            if (positions.size() > 0) {
                for (int j = 0; j < positions.size(); j++) {
                    if (positions.get(j) == i) {
                        data.setStatus(-1);
                        mData.set(i, data);
                        mRecyclerView.getChildAt(i).setVisibility(View.INVISIBLE);
                    }
                    mRecyclerView.getChildAt(i).setBackground(getDrawable(R.drawable.shape_idioms_default_bg));
                }
            } else {
                mRecyclerView.getChildAt(i).setBackground(getDrawable(R.drawable.shape_idioms_default_bg));
            }
        }

        // Completion check. The seconds used are logicTimeMills minus the remaining progress; with
        // 60 and 42 left that is 18, formatted from 18000 ms. Stage mode submits and waits for
        // showGameLevelSubmit. Local mode submits only on its last stage and shows the win dialog
        // directly on earlier ones. The lock stays set until the next board.
        if (idiomsLianSelectedList.size() >= rightLogicList.size()) {
            String time = TimeUtil.stringForTime2((logicTimeMills - timePb.getProgress()) * 1000);
            if (currentPage != -1) {
                presenter.gameLevelSubmit(id, 1, logicTimeMills - timePb.getProgress(), time,activityId);
            } else {
                if (stage == stageRange) {
                    presenter.gameAccSubmit(receivedId, idiomsLianBeanList.get(stage - 1).getContentId(), time);
                } else {
                    showWinDialog(time);
                }
            }
        } else {
            // The board is still open, so the drag state resets and touches unlock for the next
            // drag.
            firstPosition = -1;
            prePosition = -1;
            preDirection = 0;
            direction = 0;
            reverseFrom = 0;
            selectedList.clear();
            lock = false;
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private void changeStatus(View view, int position) {
        int count = 0;
        for (int i = 0; i < selectedList.size(); i++) {
            if (selectedList.get(i).getStatus() != -1) {
                count++;
            }
        }
        IdiomsLianWordBean data = mData.get(position);
        // Empty cells only change membership in selectedList: added when absent and under the cap,
        // removed otherwise, with no status or background change.
        if (data.getStatus() == -1) {
            if (!selectedList.contains(data) && count < 4) {
                selectedList.add(data);
            } else {
                selectedList.remove(data);
            }
        } else if (data.getStatus() == 0 && count < 4) {
            data.setStatus(1);
            mData.set(position, data);
            view.setBackground(getDrawable(R.drawable.shape_idioms_selected_bg));
            selectedList.add(data);
        } else {
            if (data.getStatus() != -1) {
                data.setStatus(0);
                mData.set(position, data);
            }
            view.setBackground(getDrawable(R.drawable.shape_idioms_default_bg));
            selectedList.remove(data);
        }

        Log.e("changed", ">>> " + position + "/" + selectedList.toString());
    }


    /**
     * Local-mode counterpart of showGamePopGet: the board comes from idiomsLianBeanList at stage -
     * 1 instead of the presenter. It does not dismiss dialogs itself; onNext does that after
     * calling it.
     */
    private void showAccGamePop() {
        headerView.setTitleLabelText(getString(R.string.idioms_lian_stage_name_text, stage));
        mData.clear();
        rightLogicList.clear();
        prePosition = -1;
        firstPosition = -1;
        direction = 0;
        preDirection = 0;
        reverseFrom = 0;


        cancelTimer();
        IdiomsLianBean bean = idiomsLianBeanList.get(stage - 1);
        if (bean != null) {
            for (int i = 0; i < bean.getGameList().size(); i++) {
                String str = bean.getGameList().get(i);
                mData.add(new IdiomsLianWordBean(str == null ? -1 : 0, str, null));
            }
            rightLogicList.addAll(bean.getResultList());
        }
        mAdapter.notifyDataSetChanged();
        idiomsLianSelectedList.clear();
        mSelectedAdapter.notifyDataSetChanged();

        startTimer();
        lock = false;
    }

    /**
     * Stops the countdown and locks the grid so nothing changes behind the dialog. In stage mode
     * onNext goes through gameLevelNumber, which answers in showGameLevelNumber; in local mode it
     * advances the stage or closes the screen after the last one.
     */
    private void showWinDialog(String time) {
        cancelTimer();
        lock = true;
        if (winDialog != null) {
            winDialog.dismiss();
        }
        winDialog = new IdiomsLianWinDialog();
        winDialog.setOnItemClickListener(new IdiomsLianWinDialog.OnItemClickListener() {
            @Override
            public void onShare() {

            }

            @Override
            public void onNext() {
                if (currentPage == -1) {
                    if (stage + 1 <= stageRange) {
                        stage++;
                        showAccGamePop();
                        if (winDialog != null) {
                            winDialog.dismiss();
                        }
                        if (loseDialog != null) {
                            loseDialog.dismiss();
                        }
                    } else {
                        finish();
                    }
                } else {
                    presenter.gameLevelNumber(1, true);
                }
            }
        });
        // The dialog receives the stage, the range, the time string and the board's answers.
        winDialog.showThis(getSupportFragmentManager(), IdiomsLianWinDialog.class.getSimpleName(), stage, stageRange, time, rightLogicList);
    }

    /**
     * In local mode onRetry rebuilds the same board inline, with the same steps as showAccGamePop
     * plus dismissing both dialogs. In stage mode it goes through gameLevelNumber with isGameNext
     * false, so the energy check runs before the same id reloads.
     */
    private void showLoseDialog() {
        cancelTimer();

        lock = true;
        if (loseDialog != null) {
            loseDialog.dismiss();
        }
        loseDialog = new IdiomsLianLoseDialog();
        loseDialog.setOnItemClickListener(new IdiomsLianLoseDialog.OnItemClickListener() {
            @Override
            public void onShare() {

            }

            @Override
            public void onRetry() {

                if (currentPage == -1) {


                    headerView.setTitleLabelText(getString(R.string.idioms_lian_stage_name_text, stage));
                    mData.clear();
                    rightLogicList.clear();
                    prePosition = -1;
                    firstPosition = -1;
                    direction = 0;
                    preDirection = 0;
                    reverseFrom = 0;

                    cancelTimer();

                    IdiomsLianBean bean = idiomsLianBeanList.get(stage - 1);
                    for (int i = 0; i < bean.getGameList().size(); i++) {
                        String str = bean.getGameList().get(i);
                        mData.add(new IdiomsLianWordBean(str == null ? -1 : 0, str, null));
                    }
                    rightLogicList.addAll(bean.getResultList());
                    mAdapter.notifyDataSetChanged();
                    idiomsLianSelectedList.clear();
                    mSelectedAdapter.notifyDataSetChanged();

                    startTimer();
                    lock = false;
                    if (winDialog != null) {
                        winDialog.dismiss();
                    }
                    if (loseDialog != null) {
                        loseDialog.dismiss();
                    }

                } else {
                    presenter.gameLevelNumber(1, false);
                }
            }


        });
        loseDialog.showThis(getSupportFragmentManager(), IdiomsLianLoseDialog.class.getSimpleName(), stage, rightLogicList);
    }

    /*****************************************************************************
     * 自定义RecyclerView触摸监听
     ****************************************************************************/
    public static class RecyclerItemTouchListener implements RecyclerView.OnItemTouchListener {

        /**
         * Opposite directions are negatives of each other; the activity uses 0 for "no direction
         * yet".
         */
        public static final int LEFT = -1;
        public static final int RIGHT = 1;
        public static final int TOP = -2;
        public static final int DOWN = 2;
        private int preMove = 0;
        /**
         * X1 and Y1 hold the current move point, X2 and Y2 the previous one.
         */
        private float X1, X2, Y1, Y2, ComparedX, ComparedY;
        private VelocityTracker mVelocityTracker;

        private OnItemTouchListener mListener;

        private GestureDetector gestureDetector;

        public RecyclerItemTouchListener(Context context, OnItemTouchListener listener) {
            mListener = listener;
            gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {

                @Override
                public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                    return true;
                }
            });
        }

        public interface OnItemTouchListener {

            void onDown(View view, int position);

            void onMove(View view, int position);

            void onMiddleJudge();

            void onOutside();

            void onUp(View view, int position);
        }

        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
            // The cell under the touch point, or null over gaps and padding.
            View childView = rv.findChildViewUnder(e.getX(), e.getY());
            @SuppressLint("Recycle") VelocityTracker velocityTracker;
            switch (e.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // One tracker is reused across gestures and cleared at each down, so speeds
                    // come from the current gesture only.
                    if (mVelocityTracker == null) {
                        mVelocityTracker = VelocityTracker.obtain();
                    }
                    mVelocityTracker.clear();
                    mVelocityTracker.addMovement(e);
                    if (childView != null && mListener != null) {
                        mListener.onDown(childView, rv.getChildAdapterPosition(childView));
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    X1 = e.getX();
                    Y1 = e.getY();
                    if (mVelocityTracker == null) {
                        mVelocityTracker = VelocityTracker.obtain();
                    }
                    velocityTracker = mVelocityTracker;
                    velocityTracker.addMovement(e);
                    // Units of 1000 give pixels per second. A horizontal speed above 5500 in
                    // either direction, or a downward speed above 5500, ends the drag through
                    // onOutside.
                    velocityTracker.computeCurrentVelocity(1000);
                    float vX = velocityTracker.getXVelocity();
                    float vY = velocityTracker.getYVelocity();
                    if (Math.abs(vX) > 5500 || vY > 5500) {
                        mListener.onOutside();
                        return true;
                    } else if (X1 < rv.getPaddingLeft() || X1 > rv.getWidth() + rv.getPaddingLeft() || Y1 < rv.getPaddingTop() || Y1 > rv.getHeight() + rv.getPaddingTop()) {
                        mListener.onOutside();
                        return true;
                    } else {
                        // Over a cell the adapter position goes to onMove; over a gap
                        // onMiddleJudge runs instead.
                        if (childView != null && mListener != null) {
                            mListener.onMove(childView, rv.getChildAdapterPosition(childView));
                        } else {
                            mListener.onMiddleJudge();
                        }
                        preMove = Action(X1, X2, Y1, Y2);
                        // Stores this point as the previous one for the next Action comparison.
                        X2 = X1;
                        Y2 = Y1;
                    }

                    break;
                case MotionEvent.ACTION_UP:
                    if (mListener != null) {
                        mListener.onUp(childView, rv.getChildAdapterPosition(childView));
                    }
                    break;
            }
            return false;
        }

        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        }

        /**
         * Compares previous minus current on each axis, and the larger absolute difference picks
         * the axis. Example: x1 100, x2 130, y1 50, y2 55 gives ComparedX 30 and ComparedY 5, so
         * it returns RIGHT.
         */
        public int Action(float x1, float x2, float y1, float y2) {
            ComparedX = x2 - x1;
            ComparedY = y2 - y1;
            if (Math.abs(ComparedX) >= Math.abs(ComparedY)) {
                if (ComparedX > 0) {
                    return RIGHT;
                } else {
                    return LEFT;
                }
            } else {
                if (ComparedY > 0) {
                    return DOWN;
                } else {
                    return TOP;
                }
            }
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_idioms_lian;
    }

    @Override
    public HeaderView createHeaderView() {
        headerView.setTitleTextColor(R.color.white);
        return headerView;
    }

    @Override
    public void initData() {
        // Must run before initView's stage-mode call to gamePopGet, since that call uses this
        // presenter.
        presenter = new IdiomsLianPresenter(this, this);
        presenter.init();
    }


}
