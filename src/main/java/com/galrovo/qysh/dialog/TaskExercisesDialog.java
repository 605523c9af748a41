/*
 * Shows a single quiz question as a dialog that cannot be cancelled. It inflates its layout,
 * positions the window, binds views through ButterKnife, and then shows the first question of the
 * given ExerciseBean with its options in a RecyclerView. Each option tap is judged by the option's
 * flag string. A wrong choice shows an error banner and lets the user try again. A right choice
 * shows a success banner, waits half a second on a background thread, then dismisses the dialog
 * and reports to the ClickListenerInterface on the UI thread. setClickListener therefore has to be
 * called before a correct answer can be chosen.
 */
package com.galrovo.qysh.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galrovo.qysh.R;
import com.galrovo.qysh.adapter.TaskDialogExercisesAdapter;
import com.galrovo.qysh.bean.CsArrayBean;
import com.galrovo.qysh.bean.ExerciseBean;
import com.galrovo.qysh.bean.QuestionArrayBean;
import com.galrovo.qysh.utils.StringUtils;

import java.util.List;

public class TaskExercisesDialog extends Dialog {

    //布局对象
    public WindowManager windowManager;
    //点击事件回调
    public ClickListenerInterface clickListenerInterface;

    //结果文本
    @BindView(R.id.result_tv)
    public TextView resultTv;
    //结果图片
    @BindView(R.id.result_iv)
    public ImageView resultIv;
    //结果提示
    @BindView(R.id.result_layout)
    public RelativeLayout resultLayout;
    //标题
    @BindView(R.id.title_tv)
    public TextView titleTv;
    //列表数据
    @BindView(R.id.m_recyclerView)
    public RecyclerView mRecyclerView;

    public Activity activity;

    public TaskDialogExercisesAdapter taskDialogExercisesAdapter;

    public ExerciseBean exerciseBean;

    /**
     * Set on the first correct tap and cleared after the delayed dismiss, so further correct taps
     * during the half-second wait return early.
     */
    private boolean answered;
    //内容
    @BindView(R.id.content_layout)
    public LinearLayout contentLayout;
    //防点击空白关闭弹窗
    @BindView(R.id.eye_content)
    public FrameLayout eyeContent;
    @BindView(R.id.question_tv)
    public TextView questionTv;

    /**
     * activity is used for inflation, for resources and for posting the dismiss back to the UI
     * thread. windowManager only supplies the display height used for positioning.
     */
    public TaskExercisesDialog(Activity activity, WindowManager windowManager, ExerciseBean exerciseBean) {
        super(activity, R.style.my_dialog);
        this.activity = activity;
        this.windowManager = windowManager;
        this.exerciseBean = exerciseBean;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    /**
     * 设置view
     */


    private void init() {

        View view = LayoutInflater.from(activity).inflate(R.layout.view_task_exercises_dialog, null);
        setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        Window window = getWindow();

        //设置window属性
        window.setWindowAnimations(R.style.main_menu_animstyle);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.x =  0;
        // The vertical offset equals the full display height; for example, a display 1920 px tall
        // gives lp.y = 1920.
        lp.y = windowManager.getDefaultDisplay().getHeight();//距上一个界面顶部的距离
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        onWindowAttributesChanged(lp);
        // Together with the back-key listener below, these keep the dialog open until a correct
        // answer closes it.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        //初始化控件
        initFindView(view);
    }

    private void initFindView(View view) {

        // Must run before any bound field is used below. It fills resultTv, mRecyclerView and the
        // other annotated fields through TaskExercisesDialog_ViewBinding.
        ButterKnife.bind(this, view);

        //防点击空白关闭弹窗
        eyeContent.setBackgroundColor(Color.TRANSPARENT);
        //设置虚拟按键颜色
        if (android.os.Build.VERSION.SDK_INT >= 21) {
            getWindow().setNavigationBarColor(Color.WHITE);
        }
        //标题
        StringUtils.getRanges(titleTv,exerciseBean.getTitle());
        // Only the first question is shown. An empty question array makes get(0) throw
        // IndexOutOfBoundsException.
        StringUtils.getRanges(questionTv,exerciseBean.getQuestionArray().get(0).getQuestion());
        //初始化选项列表
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        // The adapter receives only the first CsArray entry of that first question, so that list
        // also needs at least one entry.
        taskDialogExercisesAdapter = new TaskDialogExercisesAdapter(activity, exerciseBean.getQuestionArray().get(0).getCsArray().get(0));
        //加载列表数据
        mRecyclerView.setAdapter(taskDialogExercisesAdapter);
        taskDialogExercisesAdapter.setOnItemClick(new TaskDialogExercisesAdapter.MyItemClickListener() {
            @Override
            public void onItemClick(View view, CsArrayBean csArrayBean, int position, int sonPosition) {
                // The flag is compared as text, so only the exact string "true" counts as correct.
                // A null flag throws NullPointerException here.
                if (csArrayBean.getFlag().equals("true")) { //回答正确
                    if (answered) {
                        return;
                    }
                    answered = true;
                    resultLayout.setVisibility(View.VISIBLE);
                    resultIv.setImageResource(R.mipmap.ic_task_exercises_right);
                    resultTv.setBackground(activity.getResources().getDrawable(
                            R.drawable.shape_c1ad67e_r24_bg));
                    resultTv.setText("答对了！");

                    //休眠0.5s后关闭弹框
                    new Thread(){
                        @Override
                        public void run() {
                            super.run();
                            try {
                                // The sleep runs on a separate thread so the UI thread stays free
                                // to draw the success banner during the 500 ms pause. An interrupt
                                // just ends the wait early.
                                Thread.sleep(500);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            // dismiss, the flag reset and the callback are posted to the UI
                            // thread, because dialog and view work has to happen there.
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    dismiss();
                                    // answered is reset so the same dialog, if shown again,
                                    // accepts a correct answer. The callback always gets the
                                    // tapped item view and position 0.
                                    answered = false;
                                    clickListenerInterface.onDialogClick(view,0);
                                }
                            });
                        }
                    }.start();

                } else{ //回答错误
                    // A wrong answer leaves answered unchanged, so the user can keep choosing
                    // until a correct option is tapped.
                    resultLayout.setVisibility(View.VISIBLE);
                    resultIv.setImageResource(R.mipmap.ic_task_exercises_error);
                    resultTv.setBackground(activity.getResources().getDrawable(
                            R.drawable.shape_cff5e1f_r24_bg));
                    resultTv.setText("再想想哦～");
                }
            }
        });

        //防按返回键关闭弹窗
        setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Consuming every back-key event stops the back button from closing the dialog.
                // All other keys are passed on.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                } else {
                    return false;
                }
            }
        });

    }
    /**
     * The exercises dialog calls this only from the correct-answer path, always with position 0.
     */
    public interface ClickListenerInterface {
        void onDialogClick(View view,int position);
    }

    public void setClickListener(ClickListenerInterface clickListenerInterface) {
        this.clickListenerInterface = clickListenerInterface;
    }
}
