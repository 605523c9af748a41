/*
 * Shows one user per FollowFansListBean through CommonAdapter with the item_mine_attention layout.
 * The list type is MINE_INTENT_TYPE_ATTENTION or MINE_INTENT_TYPE_FENS from MineAttentionActivity
 * and is fixed at construction. onBindItem loads the avatar, name, grade and class, school and VIP
 * badge. It then styles attentionTv from the list type and the bean's follow flag. Taps on
 * attentionTv and on the avatar go to the two callbacks of the listener set with
 * setOnItemClickListener.
 */
package com.galrovo.qysh.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galrovo.qysh.R;
import com.galrovo.qysh.base.adapter.CommonAdapter;
import com.galrovo.qysh.base.adapter.ViewHolder;
import com.galrovo.qysh.bean.FollowFansListBean;
import com.galrovo.qysh.ui.activity.mine.MineAttentionActivity;
import com.galrovo.qysh.utils.LoadImageUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class MineAttentionAdapter extends CommonAdapter<FollowFansListBean> {
    public OnItemClickListener onItemClickListener;
    /**
     * Compared in onBindItem against MineAttentionActivity's two list constants to choose the
     * button labels.
     */
    public int type = 0;

    public MineAttentionAdapter(Context context, List<FollowFansListBean> datas, int type) {
        super(context, datas, R.layout.item_mine_attention);
        this.type = type;
    }


    @Override
    public void onBindItem(ViewHolder holder, final int pos) {
        final FollowFansListBean bean = this.data.get(pos);
        CircleImageView avatarIv = holder.getView(R.id.avatar_iv);
        ImageView vipIv = holder.getView(R.id.vip_iv);
        TextView attentionTv = holder.getView(R.id.attention_tv);
        LoadImageUtils.loadCircleImage(context, bean.getAvatar(), avatarIv);
        holder.setText(R.id.name_tv, bean.getName());
        // Grade and class names are joined with no separator inside parentheses. For example, "G3"
        // and "C2" give "(G3C2)", and a null part prints as "null".
        holder.setText(R.id.grade_tv, "(" + bean.getGradeName() + bean.getClassName() + ")");
        holder.setText(R.id.school_tv, bean.getSchoolName());

        // Only a value of exactly 1 shows the badge; any other value removes it with GONE.
        if (bean.getIsVip() == 1) {
            //是vip
            vipIv.setVisibility(View.VISIBLE);
        } else {
            vipIv.setVisibility(View.GONE);
        }
        // Both list types use the same two styles. A follow flag of 1 gets color_6A6A6F text on
        // shape_cebf0f5_r8_bg, and any other value gets white text on shape_c1ad67e_r8_bg. Only
        // the label string depends on the list type.
        if (type == MineAttentionActivity.MINE_INTENT_TYPE_ATTENTION) {
            //我的关注
            if (bean.getFollow() == 1) {
                //已关注
                attentionTv.setText("\u5df2\u5173\u6ce8");
                attentionTv.setTextColor(context.getResources().getColor(R.color.color_6A6A6F));
                attentionTv.setBackground(context.getResources().getDrawable(R.drawable.shape_cebf0f5_r8_bg));
            } else {
                //未关注
                attentionTv.setText("\u5173\u6ce8");
                attentionTv.setTextColor(context.getResources().getColor(R.color.color_white));
                attentionTv.setBackground(context.getResources().getDrawable(R.drawable.shape_c1ad67e_r8_bg));
            }
        } else if (type == MineAttentionActivity.MINE_INTENT_TYPE_FENS) {
            //我的粉丝
            if (bean.getFollow() == 1) {
                //已关注
                attentionTv.setText("\u76f8\u4e92\u5173\u6ce8");
                attentionTv.setTextColor(context.getResources().getColor(R.color.color_6A6A6F));
                attentionTv.setBackground(context.getResources().getDrawable(R.drawable.shape_cebf0f5_r8_bg));
            } else {
                //未关注
                attentionTv.setText("\u56de\u5173");
                attentionTv.setTextColor(context.getResources().getColor(R.color.color_white));
                attentionTv.setBackground(context.getResources().getDrawable(R.drawable.shape_c1ad67e_r8_bg));
            }
        }

        // Taps go straight to the listener with no AntiShake check, so each tap produces a
        // callback.
        attentionTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // The adapter never changes the follow flag itself. The button label changes
                    // only after the bean is updated and the row is bound again.
                    onItemClickListener.onItemClicked(bean, pos);
                }
            }
        });

        avatarIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onAvatarClicked(bean, pos);
                }
            }
        });
    }

    /**
     * onItemClicked is called for taps on attentionTv and onAvatarClicked for taps on the avatar.
     * Both get the bean and the position captured at bind time.
     */
    public interface OnItemClickListener {
        void onItemClicked(FollowFansListBean bean, int pos);

        void onAvatarClicked(FollowFansListBean bean, int pos);
    }

    /**
     * Returns the adapter's data field itself rather than a copy made here.
     */
    public List<FollowFansListBean> getMyResults() {
        return data;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
