/*
 * Binds each feed entry's audio submission into a list row: text with the score, author avatar and
 * badges, like state, counters, and click targets that report back through OnItemClickedListener.
 * Play state lives in each bean's playing flag. The audio click notifies the listener, rewrites
 * those flags so at most one entry is marked playing, and then refreshes every row. Other taps
 * pass through AntiShake.check and are forwarded with a type code: 0 for the row and comment
 * views, 1 for the like icon and count, 2 for challenge and 3 for gift.
 */
package com.galrovo.qysh.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galrovo.qysh.R;
import com.galrovo.qysh.base.adapter.CommonAdapter;
import com.galrovo.qysh.base.adapter.ViewHolder;
import com.galrovo.qysh.bean.CircleShowListBean;
import com.galrovo.qysh.utils.CommonUtils;
import com.galrovo.qysh.utils.LoadImageUtils;
import com.galrovo.qysh.utils.TextViewUtils;
import com.galrovo.qysh.utils.ToastUtils;
import com.galrovo.qysh.utils.ViewUtils;
import com.galrovo.qysh.utils.clickCheck.AntiShake;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class ClassXiuNewsAdapter extends CommonAdapter<CircleShowListBean> {
    /**
     * Stays null until setOnItemClickedListener is called; with no listener, taps do nothing
     * except the audio toggle, which still updates the play flags.
     */
    public OnItemClickedListener onItemClickedListener;

    public ClassXiuNewsAdapter(Context context, List<CircleShowListBean> data) {
        super(context, data, R.layout.item_class_xiu_news);
    }
    /**
     * Returns the adapter's data field itself, the same list that binding and the play toggle read
     * and modify.
     */
    public List<CircleShowListBean> getMyResults(){
        return data;
    }
    @Override
    public void onBindItem(ViewHolder holder, int position) {
        CircleShowListBean bean = data.get(position);
        // The first row gets a top margin of 12 and every other row gets 0, so a view bound at
        // another position keeps no earlier margin.
        ViewUtils.setMargin(holder.itemView,0,position == 0 ? 12 : 0,0,0);
        TextView contentTv = (TextView) holder.getView(R.id.content_tv);
        // Builds the content followed by the score and the unit character, then passes the orange
        // color with a range from the end of the content to the end of the whole string; for
        // content "Good" and score 90 the text is "Good90分" and the range is 4 to 7, covering only
        // "90分".
        TextViewUtils.mode1(bean.getContent() + bean.getScore() + "分",
                context.getResources().getColor(R.color.color_FF9114), bean.getContent().length(),
                (bean.getContent() + bean.getScore() + "分").length(), contentTv);
        ImageView audioIv = (ImageView) holder.getView(R.id.audio_iv);
        // The icon shows pause while the bean is marked playing and play otherwise, mirroring the
        // flag that the audio click rewrites.
        if (bean.isPlaying()) {
            audioIv.setImageResource(R.mipmap.ic_audio_white_pause);
        } else {
            audioIv.setImageResource(R.mipmap.ic_audio_white_play);
        }
        holder.setText(R.id.length_tv, bean.getSubmitFileTime());
        TextView zanTv = (TextView) holder.getView(R.id.zan_tv);
        CircleImageView avatarIv = (CircleImageView) holder.getView(R.id.avatar_iv);
        ImageView vipIv = (ImageView) holder.getView(R.id.vip_iv);
        ImageView zanIv = (ImageView) holder.getView(R.id.zan_iv);
        ImageView suitIv = (ImageView) holder.getView(R.id.suit_iv);
        //加载图片头像
        LoadImageUtils.loadCircleImage(context, bean.getAvatar(), avatarIv);
        LoadImageUtils.loadImage(context, bean.getSuitImage(), suitIv);
        holder.setText(R.id.name_tv, bean.getName());
        // Only an isVip value of 1 shows the badge; any other value hides it.
        if (bean.getIsVip() == 1) {
            vipIv.setVisibility(View.VISIBLE);
        } else {
            vipIv.setVisibility(View.GONE);
        }
        holder.setText(R.id.time_tv, bean.getCreateDate());
        // A like state of 1 picks the lit icon with green text; any other value picks the grey
        // pair, and both are set on every bind.
        if (bean.getIsGood() == 1) {
            zanIv.setImageResource(R.mipmap.class_zan_light);
            zanTv.setTextColor(context.getResources().getColor(R.color.color_1AD67E));
        } else {
            zanIv.setImageResource(R.mipmap.class_zan_gary);
            zanTv.setTextColor(context.getResources().getColor(R.color.color_9899A1));
        }
        holder.setText(R.id.zan_tv, bean.getGoodCount() + "");
        holder.setText(R.id.comment_tv, bean.getCommentCount() + "");
        holder.setText(R.id.gift_tv, bean.getGiftCount() + "");
        holder.setText(R.id.challenge_tv, bean.getChallengeCount() + "");
        holder.setText(R.id.grade_tv, bean.getArea() + "." + bean.getGradeName());
        holder.getView(R.id.audio_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the submitted file string yields an empty list, a toast is shown and the
                // handler returns before the listener is called or any play flag changes.
                if (CommonUtils.StringToList(bean.getSubmitFile()).size() == 0) {
                    ToastUtils.init(context).show("资源文件有误");
                    return;
                }
                // The listener is called before the flag changes, so it sees the state at the
                // moment of the tap: isPlaying true means this tap stops playback.
                if (onItemClickedListener != null) {
                    onItemClickedListener.onPlayOrPause(bean, position);
                }
                // A playing entry is just switched off; otherwise every entry is cleared and only
                // this position is set, so at most one entry is playing before all rows are
                // redrawn.
                if (bean.isPlaying()) {
                    bean.setPlaying(!bean.isPlaying());
                } else {
                    for (int i = 0; i < data.size(); i++) {
                        data.get(i).setPlaying(false);
                    }
                    data.get(position).setPlaying(true);
                }
                notifyDataSetChanged();
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickedListener != null) {
                    // A tap is forwarded only when AntiShake.check returns false for this view's
                    // id; the row itself reports type 0.
                    if (!AntiShake.check(v.getId())) {
                        onItemClickedListener.onItemEnter(bean, position, 0);
                    }
                }
            }
        });
        // The like icon and the like count both report type 1, so either target produces the same
        // callback.
        zanIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickedListener != null) {
                    if (!AntiShake.check(v.getId())) {
                        onItemClickedListener.onItemEnter(bean, position, 1);
                    }
                }
            }
        });
        zanTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickedListener != null) {
                    if (!AntiShake.check(v.getId())) {
                        onItemClickedListener.onItemEnter(bean, position, 1);
                    }
                }
            }
        });
        // The comment icon and the comment count report type 0, the same code as a tap on the row.
        holder.getView(R.id.comment_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickedListener != null) {
                    if (!AntiShake.check(v.getId())) {
                        onItemClickedListener.onItemEnter(bean, position, 0);
                    }
                }
            }
        });
        holder.getView(R.id.comment_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickedListener != null) {
                    if (!AntiShake.check(v.getId())) {
                        onItemClickedListener.onItemEnter(bean, position, 0);
                    }
                }
            }
        });
        // The challenge count reports type 2.
        holder.getView(R.id.challenge_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickedListener != null) {
                    if (!AntiShake.check(v.getId())) {
                        onItemClickedListener.onItemEnter(bean, position, 2);
                    }
                }
            }
        });
        // The gift count reports type 3.
        holder.getView(R.id.gift_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickedListener != null) {
                    if (!AntiShake.check(v.getId())) {
                        onItemClickedListener.onItemEnter(bean, position, 3);
                    }
                }
            }
        });
    }

    public void setOnItemClickedListener(OnItemClickedListener onItemClickedListener) {
        this.onItemClickedListener = onItemClickedListener;
    }

    /**
     * onItemEnter receives the bean, its bound position and the type code set by the tapped view;
     * onPlayOrPause receives only audio taps that passed the file check.
     */
    public interface OnItemClickedListener {
        void onItemEnter(CircleShowListBean circleShowListBean, int position, int type);

        void onPlayOrPause(CircleShowListBean circleShowListBean, int position);
    }
}
