/*
 * A full-screen result dialog shown after a round ends, covering a level (type 0) or a match (type
 * 1), each as a win or a loss. onCreate calls init, which makes the window fill the screen in
 * immersive mode. init then calls initFindView, which binds the views, blocks the back key and
 * outside taps, picks the win or loss artwork and texts, and fills in time, points, avatars,
 * names, counts and rank from battleResultBean. Button taps become integer codes passed to the
 * listener set through onClickListener. The dialog never calls dismiss itself, so closing it is
 * left to that listener.
 */
package com.galrovo.qysh.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galrovo.qysh.R;
import com.galrovo.qysh.bean.BattleResultBean;
import com.galrovo.qysh.utils.CommonUtils;
import com.galrovo.qysh.utils.LoadImageUtils;
import com.galrovo.qysh.utils.UserManager;
import com.galrovo.qysh.widget.StrokeTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public class FeihualingFightVictoryDialog extends Dialog {

    @BindView(R.id.scroll_iv)
    ImageView scrollIv;
    @BindView(R.id.m_ranking_tv)
    TextView mRankingTv;
    @BindView(R.id.text_iv)
    ImageView textIv;
    @BindView(R.id.time_tv)
    TextView timeTv;
    @BindView(R.id.m_crown_iv)
    ImageView mCrownIv;
    @BindView(R.id.m_avatar_iv)
    CircleImageView mAvatarIv;
    @BindView(R.id.m_name_tv)
    TextView mNameTv;
    @BindView(R.id.points_iv)
    ImageView pointsIv;
    @BindView(R.id.m_count_tv)
    TextView mCountTv;
    @BindView(R.id.points_tv)
    TextView pointsTv;
    @BindView(R.id.rival_crown_iv)
    ImageView rivalCrownIv;
    @BindView(R.id.rival_avatar_iv)
    CircleImageView rivalAvatarIv;
    @BindView(R.id.rival_name_tv)
    TextView rivalNameTv;
    @BindView(R.id.points_layout)
    RelativeLayout pointsLayout;
    @BindView(R.id.result_tv)
    TextView resultTv;
    @BindView(R.id.history_tv)
    TextView historyTv;
    @BindView(R.id.dialog_container_Layout)
    RelativeLayout dialogContainerLayout;
    @BindView(R.id.left_tv)
    StrokeTextView leftTv;
    @BindView(R.id.rival_count_tv)
    TextView rivalCountTv;
    @BindView(R.id.fight_content_layout)
    LinearLayout fightContentLayout;
    @BindView(R.id.left_line_iv)
    ImageView leftLineIv;
    @BindView(R.id.right_line_iv)
    ImageView rightLineIv;
    @BindView(R.id.right_tv)
    StrokeTextView rightTv;
    @BindView(R.id.dialog_content_Layout)
    RelativeLayout dialogContentLayout;
    @BindView(R.id.vs_iv)
    ImageView vsIv;
    @BindView(R.id.content_layout)
    RelativeLayout contentLayout;
    @BindView(R.id.eye_content)
    FrameLayout eyeContent;
    @BindView(R.id.again_tv)
    StrokeTextView againTv;

    private Context context;

    private WindowManager windowManager;

    /**
     * May be null. Every click handler checks it, and taps before it is set do nothing.
     */
    private MyItemClickListener myItemClickListener;

    private boolean isWin; //true-胜利；false-失败
    /**
     * Any value other than 0 or 1 skips the mode branches, leaving the layout's texts, points icon
     * and time unchanged.
     */
    private int type;  //0-闯关；1-对战
    //排名，答对数量，答对用时，分数，中对方答对了多少个，历史最好成绩答对句子数
    private BattleResultBean battleResultBean;

    /**
     * battleResultBean must be non-null, because initFindView reads it in every branch. All view
     * work is deferred to onCreate.
     */
    public FeihualingFightVictoryDialog(Context context, WindowManager windowManager, int type, boolean isWin, BattleResultBean battleResultBean) {
        super(context, R.style.my_dialog);
        this.windowManager = windowManager;
        this.context = context;
        this.type = type;
        this.isWin = isWin;
        this.battleResultBean = battleResultBean;
    }

    private void fullScreenImmersive(View view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Lays the content out under the status and navigation bars and hides both bars.
            // Sticky immersive mode brings the bars back only briefly when the user swipes. These
            // flags are applied only on API 19 and up.
            view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_FULLSCREEN);
        }
    }

    private void init() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_feihualing_fight_victory, null);
        // The content and the window both fill the screen, so the result page covers the whole
        // display.
        setContentView(view, new ViewGroup.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT));
        WindowManager.LayoutParams attribute = getWindow().getAttributes();
        attribute.width = WindowManager.LayoutParams.MATCH_PARENT;
        attribute.height = WindowManager.LayoutParams.MATCH_PARENT;
        this.onWindowAttributesChanged(attribute);
        // The window is not focusable while the immersive flags are applied. Clearing the flag
        // right after restores focus, so key events such as the back key reach the key listener
        // set in initFindView.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        fullScreenImmersive(getWindow().getDecorView());
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        initFindView(view);
    }

    private void initFindView(View view) {
        ButterKnife.bind(this, view);
        setCanceledOnTouchOutside(false);
        // The listener consumes the back key by returning true. Together with
        // setCanceledOnTouchOutside(false), this leaves the buttons as the only way out.
        setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) { //拦截返回键
                    return true;
                } else {
                    return false;
                }
            }
        });
        eyeContent.setBackgroundColor(Color.TRANSPARENT);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setNavigationBarColor(Color.WHITE);
        }

        // A win shows the crown on the player's side and the victory artwork. A loss shows the
        // crown on the rival's side and the defeat artwork.
        if (isWin) {
            scrollIv.setBackgroundResource(R.mipmap.feihualing_fight_victory_scroll_top);
            fightContentLayout.setBackgroundResource(R.mipmap.feihualing_fight_victory_bg);
            vsIv.setImageResource(R.mipmap.feihualing_fight_victory_vs);
            leftLineIv.setBackgroundResource(R.mipmap.feihualing_fight_victory_line);
            rightLineIv.setBackgroundResource(R.mipmap.feihualing_fight_victory_line);
            timeTv.setTextColor(context.getResources().getColor(R.color.color_FFF742));
            resultTv.setTextColor(context.getResources().getColor(R.color.color_820E00));
            pointsLayout.setBackground(context.getResources().getDrawable(R.drawable.shape_cc02e1a_r40_bg));
            mCrownIv.setVisibility(View.VISIBLE);
            rivalCrownIv.setVisibility(View.INVISIBLE);
            mRankingTv.setVisibility(View.VISIBLE);
            if (type == 0) {  //闯关
                // In level mode the record text appears only when getRecordBreaking is non-null.
                // For example, a value of 12 gives a text ending in 答对12句; null hides resultTv.
                if (battleResultBean.getRecordBreaking() != null) {
                    resultTv.setVisibility(View.VISIBLE);
                    resultTv.setText("已超过历史最好成绩，答对" + battleResultBean.getRecordBreaking() + "句");
                } else {
                    resultTv.setVisibility(View.GONE);
                }
                leftTv.setVisibility(View.VISIBLE);
                mRankingTv.setVisibility(View.GONE);
                textIv.setImageResource(R.mipmap.feihualing_fight_victory_text_1);
            } else if (type == 1) { //对战
                resultTv.setVisibility(View.GONE);
                leftTv.setVisibility(View.GONE);
                // In match mode the left button is hidden and the right button takes the yellow
                // background.
                rightTv.setBackgroundResource(R.mipmap.yellow_btn_bg);
                mRankingTv.setVisibility(View.GONE);
                mRankingTv.setVisibility(View.VISIBLE);
                textIv.setImageResource(R.mipmap.feihualing_fight_victory_text_2);
            }
        } else {
            scrollIv.setBackgroundResource(R.mipmap.feihualing_fight_defeate_scroll_top);
            fightContentLayout.setBackgroundResource(R.mipmap.feihualing_fight_defeate_bg);
            vsIv.setImageResource(R.mipmap.feihualing_fight_defeate_vs);
            leftLineIv.setBackgroundResource(R.mipmap.feihualing_fight_defeate_line);
            rightLineIv.setBackgroundResource(R.mipmap.feihualing_fight_defeate_line);
            timeTv.setTextColor(context.getResources().getColor(R.color.color_2B3D69));
            resultTv.setTextColor(context.getResources().getColor(R.color.color_2B3D69));
            pointsLayout.setBackground(context.getResources().getDrawable(R.drawable.shape_c73435687_r40_bg));
            mCrownIv.setVisibility(View.INVISIBLE);
            rivalCrownIv.setVisibility(View.VISIBLE);
            mRankingTv.setVisibility(View.GONE);
            if (type == 0) {  //闯关
                // On a lost level, getPassCount 3 gives 还差3句闯关成功，继续加油吧. A null value hides the
                // line.
                if (battleResultBean.getPassCount() != null) {
                    resultTv.setVisibility(View.VISIBLE);
                    resultTv.setText("还差" + battleResultBean.getPassCount() + "句闯关成功，继续加油吧");
                } else {
                    resultTv.setVisibility(View.GONE);
                }
                leftTv.setVisibility(View.VISIBLE);
                // This label decides later which code the again button sends: 5 for this text, 2
                // for 再来一局.
                againTv.setText("重新闯关");
                mRankingTv.setVisibility(View.GONE);
                textIv.setImageResource(R.mipmap.feihualing_fight_defeate_text_1);
            } else if (type == 1) { //对战
                resultTv.setVisibility(View.GONE);
                leftTv.setVisibility(View.GONE);
                rightTv.setBackgroundResource(R.mipmap.yellow_btn_bg);
                mRankingTv.setVisibility(View.GONE);
                againTv.setText("再来一局");
                mRankingTv.setVisibility(View.VISIBLE);
                textIv.setImageResource(R.mipmap.feihualing_fight_defeate_text_2);
            }
        }

        // The mode picks the points icon and the label prefixes. For example, in level mode a
        // score of 20 shows 糖豆+20, and getUseTime is formatted by CommonUtils.timeCount.
        if (type == 0) {  //闯关
            pointsIv.setImageResource(R.mipmap.icon_16_bean);
            pointsTv.setText("糖豆+" + battleResultBean.getScore());
            timeTv.setText("答题时间：" + CommonUtils.timeCount(battleResultBean.getUseTime()));
        } else if (type == 1) {  //对战
            pointsIv.setImageResource(R.mipmap.feihualing_fight_victory_points);
            pointsTv.setText("积分+" + battleResultBean.getScore());
            timeTv.setText("对战时间：" + CommonUtils.timeCount(battleResultBean.getUseTime()));
        }

        // The player's avatar comes from the logged-in user held by UserManager, so a user must be
        // set when the dialog is created.
        LoadImageUtils.loadCircleImage(context, UserManager.getIns().getUser().getAvatar(), mAvatarIv);
        LoadImageUtils.loadCircleImage(context, battleResultBean.getBattleAvatar(), rivalAvatarIv);
        rivalNameTv.setText(battleResultBean.getBattleName());
        mNameTv.setText("我");
        // Appending an empty string turns the counts into text. Passing a bare int to setText
        // would be read as a string resource id.
        mCountTv.setText(battleResultBean.getSelfCount() + "");
        rivalCountTv.setText(battleResultBean.getBattleCount() + "");
        // The rank is always written, but it is visible only where the branches above left
        // mRankingTv VISIBLE.
        mRankingTv.setText("排名：" + battleResultBean.getRank());
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    /**
     * Stores the listener that receives the button codes. Calling it again replaces the previous
     * listener.
     */
    public void onClickListener(MyItemClickListener myItemClickListener) {
        this.myItemClickListener = myItemClickListener;
    }

    @OnClick({R.id.right_tv, R.id.history_tv, R.id.again_tv, R.id.left_tv, 2131297409, R.id.close_iv, 2131296666, 2131296664})
    public void onViewClicked(View view) {
        // Each button maps to a fixed code: history 1, again 2 or 5, left 3, right 4, close 6.
        switch (view.getId()) {
            case R.id.left_tv:
                if (myItemClickListener != null) {
                    myItemClickListener.onItemClick(view, 3);
                }
                break;
            case R.id.right_tv:
                if (myItemClickListener != null) {
                    myItemClickListener.onItemClick(view, 4);
                }
                break;
            case R.id.close_iv:
                if (myItemClickListener != null) {
                    myItemClickListener.onItemClick(view, 6);
                }
                break;
            case R.id.history_tv:
                if (myItemClickListener != null) {
                    myItemClickListener.onItemClick(view, 1);
                }
                break;
            case R.id.again_tv:
                if (myItemClickListener != null) {
                    // Only 再来一局 (2) and 重新闯关 (5) fire a callback. On a win the text is not set
                    // above, so it keeps the layout's 再来一局.
                    if (againTv.getText().toString().trim().equals("再来一局")) {
                        myItemClickListener.onItemClick(view, 2);
                    } else if (againTv.getText().toString().trim().equals("重新闯关")) {
                        myItemClickListener.onItemClick(view, 5);
                    }

                }
                break;
        }
    }


    /**
     * Receives the tapped view and the action code chosen in onViewClicked.
     */
    public interface MyItemClickListener {
        public void onItemClick(View view, int postion);
    }
}
