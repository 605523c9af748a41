/*
 * Bottom-anchored dialog that summarizes a task's objective results and lists all of its missions.
 * onCreate calls init, which inflates the layout and sets the window animation, full width,
 * wrap-content height and vertical offset, then initFindView binds the views, counts right and
 * wrong answers among missions whose type is not "SUBJECTIVE", shows the accuracy as a percentage
 * with one decimal and fills the recycler view. Taps on list items forward the question position
 * to an optional ClickListenerInterface, and the close icon dismisses the dialog.
 */
package com.galrovo.qysh.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galrovo.qysh.R;
import com.galrovo.qysh.adapter.TestTaskDetailAdapter;
import com.galrovo.qysh.bean.TaskMissionListBean;
import com.galrovo.qysh.bean.TaskWorkInfoBean;
import com.galrovo.qysh.widget.MaxHeightRecyclerView;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

public class TestTaskDetailDialog extends Dialog {

    public ClickListenerInterface clickListenerInterface;

    public Context context;
    public WindowManager windowManager;
    /**
     * Must be non-null with a non-null mission list, since initFindView iterates it when the
     * dialog is created.
     */
    public TaskWorkInfoBean taskWorkInfoBean;

    @BindView(R.id.accuracy_tv)
    public TextView accuracyTv;
    @BindView(R.id.right_tv)
    public TextView rightTv;
    @BindView(R.id.error_tv)
    public TextView errorTv;
    @BindView(R.id.m_recyclerView)
    public MaxHeightRecyclerView mRecyclerView;
    @BindView(R.id.close_iv)
    public ImageView closeIv;
    @BindView(R.id.content_layout)
    public RelativeLayout contentLayout;
    @BindView(R.id.eye_content)
    public FrameLayout eyeContent;

    public interface ClickListenerInterface {

        void onDialogClick(View v, int pos);

    }

    public void setClickListener(ClickListenerInterface clickListenerInterface) {
        this.clickListenerInterface = clickListenerInterface;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    public TestTaskDetailDialog(Context context, WindowManager windowManager, TaskWorkInfoBean taskWorkInfoBean) {
        super(context, R.style.my_dialog);
        this.context = context;
        this.windowManager = windowManager;
        this.taskWorkInfoBean = taskWorkInfoBean;
    }

    private void init() {
        View view = LayoutInflater.from(context).inflate(R.layout.view_test_task_detail_dialog, null);
        setContentView(view, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = this.getWindow();
        window.setWindowAnimations(R.style.main_menu_animstyle);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        Display d = windowManager.getDefaultDisplay();
        // wl.y is an offset from the edge chosen by the window gravity; here it is set to the full
        // display height in pixels.
        wl.y = d.getHeight();

        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // wl is the window's own attributes object, so the edits are already in place; this call
        // tells the dialog they changed.
        this.onWindowAttributesChanged(wl);

        initFindView(view);

    }

    private void initFindView(View view) {
        // Binding must come first, because every @BindView field used below is null until then.
        ButterKnife.bind(this, view);
        eyeContent.setBackgroundColor(0x00000000);
        if (Build.VERSION.SDK_INT >= 21) {
            // setNavigationBarColor exists only from API 21, hence the version check; the bar is
            // made opaque white.
            getWindow().setNavigationBarColor(0xFFFFFFFF);
        }

        List<TaskMissionListBean> list = new ArrayList<>();
        for (int i = 0; i < taskWorkInfoBean.getMissionList().size(); i++
        ) {
            // getExerciseType() must be non-null because equals is called on it; only missions not
            // typed "SUBJECTIVE" are counted.
            if (!taskWorkInfoBean.getMissionList().get(i).getExerciseType().equals("SUBJECTIVE")) {
                list.add(taskWorkInfoBean.getMissionList().get(i));
            }
        }
        int right = 0;
        int error = 0;
        for (int i = 0; i < list.size(); i++
        ) {
            // Each kept mission lands in exactly one count, so right plus error always equals
            // list.size().
            if (list.get(i).isCorrect()) {
                right++;
            } else {
                error++;
            }
        }


        // With no non-SUBJECTIVE mission, list.size() is 0 and the accuracy is shown as zero.
        BigDecimal accuracy = list.isEmpty() ? BigDecimal.ZERO : getAccuracy(right, list.size());
        // Example: 2 right of 3 gives 0.667 from getAccuracy, times 100 is 66.700, and scale 1
        // with HALF_UP shows "66.7"; an empty list gives ZERO, shown as "0.0".
        String strRatio = accuracy.multiply(new BigDecimal(100)).setScale(1, RoundingMode.HALF_UP).toString();
        accuracyTv.setText(strRatio);
        rightTv.setText("正确：" + right);
        errorTv.setText("错误：" + error);

        LinearLayoutManager wrapContentLinearLayoutManager = new LinearLayoutManager(context);
        mRecyclerView.setLayoutManager(wrapContentLinearLayoutManager);

        // The adapter gets the full mission list, SUBJECTIVE missions included, while the counts
        // above use only the filtered list.
        TestTaskDetailAdapter adapter = new TestTaskDetailAdapter(context, taskWorkInfoBean.getMissionList());
        mRecyclerView.setAdapter(adapter);

        //回调
        adapter.setOnItemClick(new TestTaskDetailAdapter.MyItemClickListener() {
            @Override
            public void onItemClick(View v, TaskMissionListBean taskMissionListBean, int questionPosition, int optionPosition) {
                if (clickListenerInterface != null) {
                    // Only the question position reaches the listener; the mission bean and the
                    // option position are dropped.
                    clickListenerInterface.onDialogClick(v, questionPosition);
                }
            }
        });

    }

    @OnClick(R.id.close_iv)
    public void onViewClicked() {
        dismiss();
    }

    /**
     * @return BigDecimal 正确率
     * @description: 计算正确率
     */
    private BigDecimal getAccuracy(int right, int questionNum) {

        //获取答对的数量
        BigDecimal rightNum = new BigDecimal(right);

        //将试题数量转BigDecimal
        BigDecimal questionData = new BigDecimal(questionNum);

        //计算正确率
        BigDecimal accuracy = rightNum.divide(questionData, 3, BigDecimal.ROUND_HALF_UP);

        // Division keeps 3 decimals with HALF_UP, so 1 of 3 gives 0.333; a questionNum of 0 would
        // make divide throw ArithmeticException, which the caller avoids by calling this only for
        // a non-empty list.
        return accuracy;

    }

}
