/*
 * Binds a leaderboard whose first row is the current user, who gets an avatar from UserManager
 * rather than from the bean and a separate self divider. Ranks "1" to "3" get medal images and
 * blank rank text. Other ranks show as text, and an empty rank shows the out-of-list text.
 */
package com.galrovo.qysh.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.galrovo.qysh.R;
import com.galrovo.qysh.base.adapter.CommonAdapter;
import com.galrovo.qysh.base.adapter.ViewHolder;
import com.galrovo.qysh.bean.DailyAccRankBean;
import com.galrovo.qysh.utils.LoadImageUtils;
import com.galrovo.qysh.utils.UserManager;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class DailyAccumulationRankAdapter extends CommonAdapter<DailyAccRankBean> {

    public DailyAccumulationRankAdapter(Context context, List<DailyAccRankBean> data) {
        super(context, data, R.layout.item_daily_accumulation_rank);
    }

    @Override
    public void onBindItem(ViewHolder holder, int position) {
        DailyAccRankBean bean = data.get(position);
        //设置排名
        ImageView medalIv = holder.getView(R.id.medal_iv);
        // Rank is compared as a string, so only exactly "1", "2" or "3" count as medals; "01", for
        // example, shows as text.
        switch (bean.getRank()) {
            case "1":
            case "2":
            case "3":
                medalIv.setVisibility(View.VISIBLE);
                break;
            default:
                // INVISIBLE rather than GONE keeps the medal's space in the layout.
                medalIv.setVisibility(View.INVISIBLE);
                break;
        }
        // There is no default case, because the first switch has already hidden the view for other
        // ranks, so a stale image stays unseen.
        switch (bean.getRank()) {
            case "1":
                medalIv.setImageResource(R.mipmap.rank_gold_medal);
                break;
            case "2":
                medalIv.setImageResource(R.mipmap.rank_silver_medal);
                break;
            case "3":
                medalIv.setImageResource(R.mipmap.rank_bronze_medal);
                break;
        }
        // Rank text shows only when no medal shows. An empty rank shows the out-of-list text.
        if (medalIv.getVisibility() != View.VISIBLE) {
            //没有前3名的奖牌，显示具体数字
            holder.setText(R.id.rank_tv, bean.getRank().isEmpty() ? context.getString(R.string.out_of_list_text) : bean.getRank());
        } else {
            // Blanked so a recycled view does not keep rank text from an earlier binding.
            holder.setText(R.id.rank_tv, "");
        }
        //设置头像，第一个头像显示自己的头像
        CircleImageView mImageView = holder.getView(R.id.mImageView);
        // Position 0 takes the logged-in user's avatar, while the name and bean count still come
        // from the bean.
        LoadImageUtils.loadImage(position==0?UserManager.getIns().getUser().getAvatar():bean.getAvatar(), mImageView);
        //设置名字
        holder.setText(R.id.name_tv, bean.getName());
        //设置豆子数
        holder.setText(R.id.candy_tv, String.valueOf(bean.getBeansNum()));
        //第一个是自己，显示自己的分割线
        holder.getView(R.id.self_divider_v).setVisibility(position==0?View.VISIBLE:View.GONE);
        //除第一个和最后一个外显示分割线
        holder.getView(R.id.divider_v).setVisibility(position>0&&position<data.size()-1?View.VISIBLE:View.GONE);


    }

}
