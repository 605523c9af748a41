/*
 * Runs a timed matching round. The presenter fetches a list of items, which is shown in a
 * four-column grid. The adapter reports each attempted pair to onResult, which marks the pair as
 * matched or missed after a short delay and submits the level once every pair is found. A
 * countdown timer drives both the clock text and a progress bar, and the bar's remaining value
 * gives the time spent. The result dialog's next button asks the presenter for the energy count,
 * and its answer either advances the stage, replays the same round, or loads more stage records.
 */
package com.galrovo.qysh.ui.activity.games;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.galrovo.qysh.R;
import com.galrovo.qysh.adapter.TermsBangAdapter;
import com.galrovo.qysh.base.BaseHeaderActivity;
import com.galrovo.qysh.bean.GameEnergyBean;
import com.galrovo.qysh.bean.TermsBangBean;
import com.galrovo.qysh.bean.TermsBangListBean;
import com.galrovo.qysh.bean.TermsIdiomsStagesBean;
import com.galrovo.qysh.dialog.TermsBangResultDialog;
import com.galrovo.qysh.ui.iView.games.ITermsBangView;
import com.galrovo.qysh.ui.presenter.games.TermsBangPresenter;
import com.galrovo.qysh.utils.MessageEvent;
import com.galrovo.qysh.utils.PeterTimeCountRefresh;
import com.galrovo.qysh.utils.RxBus;
import com.galrovo.qysh.utils.TimeUtil;
import com.galrovo.qysh.widget.HeaderView;
import com.galrovo.qysh.widget.SingleLineZoomTextView;

import java.util.ArrayList;
import java.util.List;

import me.zhouzhuo.zzhorizontalprogressbar.ZzHorizontalProgressBar;

public class TermsBangActivity extends BaseHeaderActivity<TermsBangPresenter> implements ITermsBangView, TermsBangAdapter.OnItemClickListener {

    public static final String DATA_STAGE = "DATA_STAGE";
    public static final String DATA_TIME_USE = "DATA_TIME_LEFT";

    public static final String TERMS_BANG_DATA_ID = "TERMS_BANG_DATA_ID";
    public static final String TERMS_BANG_DATA_STAGE = "TERMS_BANG_DATA_STAGE";
    public static final String TERMS_BANG_DATA_STAGE_RANGE = "TERMS_BANG_DATA_STAGE_RANGE";
    public static final String TERMS_BANG_DATA_LOGIC_TIME_MILLS = "TERMS_BANG_DATA_LOGIC_TIME_MILLS";
    public static final String TERMS_BANG_DATA_STAGES_LIST = "TERMS_BANG_DATA_STAGES_LIST";
    public static final String TERMS_BANG_DATA_CURRENT_PAGE = "TERMS_BANG_DATA_CURRENT_PAGE";
    public static final String FEIHUALING_FIGHT_ACTIVITY_ID = "FEIHUALING_FIGHT_ACTIVITY_ID";

    /**
     * Packs the round parameters into extras that initView reads back. The list is cast to
     * ArrayList, so it must be an ArrayList (or null) of parcelable records. stage is 1-based and
     * picks element stage - 1 of this list.
     */
    public static void startThis(Context context, String id, int stage, int stageRange, int logicTimeMills, List<TermsIdiomsStagesBean.RecordsDTO> recordsDTOList, int currentPage, String feihualingFightActivityId) {
        Intent intent = new Intent(context, TermsBangActivity.class);
        intent.putExtra(TERMS_BANG_DATA_ID, id);
        intent.putExtra(TERMS_BANG_DATA_STAGE, stage);
        intent.putExtra(TERMS_BANG_DATA_STAGE_RANGE, stageRange);
        intent.putExtra(TERMS_BANG_DATA_LOGIC_TIME_MILLS, logicTimeMills);
        intent.putParcelableArrayListExtra(TERMS_BANG_DATA_STAGES_LIST, (ArrayList) recordsDTOList);
        intent.putExtra(TERMS_BANG_DATA_CURRENT_PAGE, currentPage);
        intent.putExtra(FEIHUALING_FIGHT_ACTIVITY_ID, feihualingFightActivityId);
        context.startActivity(intent);
    }

    public TermsBangPresenter presenter;
    public TermsBangAdapter mAdapter;
    @BindView(R.id.header_view)
    public HeaderView headerView;
    @BindView(R.id.time_pb)
    public ZzHorizontalProgressBar timePb;
    @BindView(R.id.clock_tv)
    public SingleLineZoomTextView clockTv;
    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;

    public String id;
    public int stage;
    public int stageRange;
    /**
     * Round length in seconds. It is the progress bar maximum, and it is multiplied by 1000 for
     * the timer and the clock text.
     */
    public int logicTimeMills = 60;
    /**
     * Stage records in order, so stage n uses element n - 1. The list grows each time another page
     * is loaded.
     */
    public List<TermsIdiomsStagesBean.RecordsDTO> recordsDTOList;
    public int currentPage;

    public String activityId;

    public PeterTimeCountRefresh clockTimer;//倒计时工具

    public List<TermsBangBean> mData = new ArrayList<>();
    /**
     * rightCount counts matched pairs in the current round and totalRightCount the pairs it
     * contains; when they are equal the round is over.
     */
    public int rightCount = 0;
    public int totalRightCount = 0;
    public TermsBangResultDialog resultDialog;
    /**
     * Handler on the thread that creates the activity. It runs the delayed marking and timeout
     * tasks, so onDestroy can drop them all at once.
     */
    private final Handler mHandler = new Handler();

    @Override
    public void initData() {
        presenter = new TermsBangPresenter(this, this);
        presenter.init();
    }

    @Override
    public HeaderView createHeaderView() {
        headerView.setTitleLabelText(getString(R.string.terms_bang_title_text));
        headerView.setLeftImageView(R.mipmap.ic_black_back);
        return headerView;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_terms_bang;
    }

    @Override
    public void onDestroy() {
        // Cancelled before teardown so no tick or delayed task updates views after destroy.
        cancelTimer();
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void initView() {
        activityId = getIntent().getStringExtra(FEIHUALING_FIGHT_ACTIVITY_ID);
        id = getIntent().getStringExtra(TERMS_BANG_DATA_ID);
        stage = getIntent().getIntExtra(TERMS_BANG_DATA_STAGE, 0);
        stageRange = getIntent().getIntExtra(TERMS_BANG_DATA_STAGE_RANGE, 0);
        logicTimeMills = getIntent().getIntExtra(TERMS_BANG_DATA_LOGIC_TIME_MILLS, 60);
        recordsDTOList = getIntent().getParcelableArrayListExtra(TERMS_BANG_DATA_STAGES_LIST);
        // An absent list becomes an empty one, so later size checks and addAll never see null.
        recordsDTOList = recordsDTOList == null ? new ArrayList<>() : recordsDTOList;
        currentPage = getIntent().getIntExtra(TERMS_BANG_DATA_CURRENT_PAGE, 1);

        mAdapter = new TermsBangAdapter(this, mData);
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        // Loads the first round; showGameCollisionGet fills mData and starts the clock.
        presenter.gameCollisionGet(id);
    }

    @Override
    public void onResult(boolean sync, List<TermsBangBean> list, final int clickCount) {
        // Needs both picked items. A shorter list returns before anything is counted and before
        // the adapter's unlock is called.
        if (list.size() < 2) return;
        if (sync) {
            rightCount++;
        }
        // Stopping the clock at once keeps it from finishing during the 500 ms delay below and
        // posting a timeout dialog.
        if (rightCount == totalRightCount) {
            cancelTimer();
        }

        // The delay leaves the picked pair visible for half a second before it is marked.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < mData.size(); i++) {
                    // Matches by index, so every item sharing either picked index is updated:
                    // status -1 on a match and 0 on a miss.
                    if (mData.get(i).getIndex().equals(list.get(0).getIndex())
                            || mData.get(i).getIndex().equals(list.get(1).getIndex())) {
                        TermsBangBean bean = mData.get(i);
                        bean.setStatus(sync ? -1 : 0);
                        mData.set(i, bean);
                    }
                }
                mAdapter.notifyDataSetChanged();
                if (rightCount == totalRightCount) {
                    // Time used is the round length minus the seconds left on the bar. With 60 and
                    // 45 left this is 15 s, formatted from 15000 ms and submitted as 15.
                    String timeUseStr = TimeUtil.stringForTime2((logicTimeMills - timePb.getProgress()) * 1000);
                    presenter.gameLevelSubmit(id, 0, logicTimeMills - timePb.getProgress(), timeUseStr, activityId);
                }
                // Reached only after the marking and any submit request, so the adapter is
                // released once the pair is resolved.
                mAdapter.unlock();
            }
        }, 500);
    }

    @Override
    public void showGameCollisionGet(TermsBangListBean bean) {
        // The title reflects the round type; an unknown type clears it.
        switch (bean.getType()) {
            case 0:
                headerView.setTitleLabelText("字-拼音");
                break;
            case 1:
                headerView.setTitleLabelText("词-组词");
                break;
            case 2:
                headerView.setTitleLabelText("词-拼音");
                break;
            case 3:
                headerView.setTitleLabelText("词-近义词");
                break;
            case 4:
                headerView.setTitleLabelText("词-反义词");
                break;
            case 5:
                headerView.setTitleLabelText("词-组词");
                break;
            case 6:
                headerView.setTitleLabelText("图片-文字");
                break;
            case 7:
                headerView.setTitleLabelText("图片-图片");
                break;
            default:
                headerView.setTitleLabelText("");
                break;
        }
        // Runs for the first round and for each replay or next stage, so the clock and counters
        // are reset before the new list replaces the old one.
        cancelTimer();
        totalRightCount = rightCount = 0;
        mData.clear();
        mData.addAll(bean.getList());
        // Count the pairs: each item whose index appears again later in the list
        for (int i = 0; i < mData.size(); i++) {
            String index = mData.get(i).getIndex();
            // Items with an empty index are never counted as part of a pair.
            if (index.isEmpty()) {
                continue;
            }
            if (i + 1 < mData.size()) {
                for (int j = i + 1; j < mData.size(); j++) {
                    if (index.equals(mData.get(j).getIndex())) {
                        // The break counts each item at most once. Indices A, B, A, B give 2; A,
                        // A, A also gives 2, from the first and second A.
                        totalRightCount++;
                        break;
                    }
                }
            }
        }
        mAdapter.notifyDataSetChanged();
        startTimer();
        // Closes the previous round's result dialog once the next round is on screen.
        if (resultDialog != null) {
            resultDialog.dismiss();
        }
    }

    private void startTimer() {
        // The bar counts seconds: its maximum and starting value are the round length, and each
        // tick takes one off.
        timePb.setMax(logicTimeMills);
        timePb.setProgress(logicTimeMills);
        clockTv.setText(TimeUtil.stringForTime(logicTimeMills * 1000));

        // The timer is built once, from logicTimeMills as it is at that moment, and later calls
        // only restart it.
        if (clockTimer == null) {
            clockTimer = new PeterTimeCountRefresh(logicTimeMills * 1000, 1000); //毫秒数为1000
            clockTimer.setOnTimerProgressListener(new PeterTimeCountRefresh.OnTimerProgressListener() {
                @Override
                public void onTimerProgress(long l) {
                    clockTv.setText(TimeUtil.stringForTime(l));
                    // Keeps the bar from going below zero.
                    if (timePb.getProgress() > 0) {
                        timePb.setProgress(timePb.getProgress() - 1);
                    }
                }
            });
            clockTimer.setOnTimerFinishListener(new PeterTimeCountRefresh.OnTimerFinishListener() {
                @Override
                public void onTimerFinish() {
                    // The timeout result appears a second later with a null time. The dialog's
                    // next button passes that null on, so the same round is reloaded.
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            showResultDialog(null);
                        }
                    }, 1000);
                }
            });
        }
        clockTimer.start();
    }

    private void cancelTimer() {
        if (clockTimer != null) {
            clockTimer.cancel();
        }
    }

    @Override
    public void showGameLevelList(TermsIdiomsStagesBean bean) {
        this.recordsDTOList.addAll(bean.getRecords());
        // stage is 1-based, so this reads element stage - 1 of the list that was just extended.
        id = recordsDTOList.get(stage - 1).getId();
        presenter.gameCollisionGet(id);
    }

    @Override
    public void showGameLevelNumber(GameEnergyBean bean, String timeLeft) {
        // The energy check applies only when the total is not "∞". A remaining count of zero, or a
        // remaining "∞", which maps to 0 here, closes the game with a toast.
        if (!bean.getAllNum().equals("∞")) {
            String maxNum = bean.getSurplusNum();
            if (Integer.parseInt(maxNum.equals("∞") ? "0" : maxNum) == 0) {
                showToast(getString(R.string.game_no_energy_text));
                finish();
                return;
            }
        }
        // A non-null timeLeft means the round was cleared, so the stage moves on; null means time
        // ran out and the same id is loaded again.
        if (timeLeft != null) {
            // Past the last stage of the range the activity closes.
            if (stage + 1 <= stageRange) {
                stage++;
                // Uses a record that is already loaded when the list reaches the stage. Otherwise
                // it fetches the next page, whose records arrive through showGameLevelList.
                if (recordsDTOList.size() >= stage) {
                    id = recordsDTOList.get(stage - 1).getId();
                    presenter.gameCollisionGet(id);
                } else {
                    currentPage += 1;
                    RxBus.getInstance().post("REQUEST_GAME_TERMS_NEXT_STAGES");
                    presenter.gameLevelList(1000, currentPage, 0);
                }
            } else {
                finish();
            }
        } else {
            presenter.gameCollisionGet(id);
        }
    }

    @Override
    public void showGameLevelSubmit(String timeLeft) {
        // Broadcasts the cleared stage and its time before the dialog appears.
        MessageEvent completeEvent = new MessageEvent("GAME_STAGE_TERMS_COMPLETE");
        completeEvent.put(DATA_STAGE, stage);
        completeEvent.put(DATA_TIME_USE, timeLeft);
        RxBus.getInstance().post(completeEvent);
        showResultDialog(timeLeft);
    }

    private void showResultDialog(final String timeLeft) {
        // Only one result dialog is kept; an old one is dismissed first.
        if (resultDialog != null) {
            resultDialog.dismiss();
        }
        resultDialog = new TermsBangResultDialog();
        resultDialog.setOnItemClickListener(new TermsBangResultDialog.OnItemClickListener() {
            @Override
            public void onShare() {
            }

            @Override
            public void onNext() {
                // Energy is checked again before each new round. timeLeft then decides in
                // showGameLevelNumber whether the stage advances or the round is replayed.
                presenter.gameLevelNumber(0, timeLeft);
            }
        });
        resultDialog.showThis(getSupportFragmentManager(), TermsBangResultDialog.class.getSimpleName(),
                stage, stageRange, timeLeft);
    }
}
