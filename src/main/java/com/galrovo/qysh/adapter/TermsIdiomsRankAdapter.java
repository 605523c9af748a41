/*
 * Binds a ranking list in which each row shows either a medal or the rank number, an avatar, a
 * name, a stage level and a total time, and opens that person's homepage when tapped. Row 0 is
 * treated as the signed-in user's own row: it loads its avatar from UserManager instead of the
 * bean and shows its own divider instead of the plain one.
 */
package com.galrovo.qysh.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.galrovo.qysh.R;
import com.galrovo.qysh.base.adapter.CommonAdapter;
import com.galrovo.qysh.base.adapter.ViewHolder;
import com.galrovo.qysh.bean.TermsIdiomsRankBean;
import com.galrovo.qysh.ui.activity.mine.PersonalHomepageActivity;
import com.galrovo.qysh.utils.LoadImageUtils;
import com.galrovo.qysh.utils.UserManager;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class TermsIdiomsRankAdapter extends CommonAdapter<TermsIdiomsRankBean> {

    public TermsIdiomsRankAdapter(Context context, List<TermsIdiomsRankBean> data) {
        super(context, data, R.layout.item_terms_idioms_rank);
    }

    @Override
    public void onBindItem(ViewHolder holder, int position) {
        final TermsIdiomsRankBean idiomsRankBean = data.get(position);
        ImageView medalView = holder.getView(R.id.medal_iv);
        // Rank is matched as a string, so only exactly "1", "2" or "3" earns a medal; a value such
        // as "01" falls through to the default.
        switch (idiomsRankBean.getRank()) {
            case "1":
                medalView.setVisibility(View.VISIBLE);
                medalView.setImageResource(R.mipmap.rank_gold_medal);
                break;

            case "2":
                medalView.setVisibility(View.VISIBLE);
                medalView.setImageResource(R.mipmap.rank_silver_medal);
                break;

            case "3":
                medalView.setVisibility(View.VISIBLE);
                medalView.setImageResource(R.mipmap.rank_bronze_medal);
                break;

            default:
                medalView.setVisibility(View.INVISIBLE);
                break;
        }
        // The rank number shows only when no medal is shown.
        if (medalView.getVisibility() != View.VISIBLE)
            holder.setText(R.id.rank_tv, idiomsRankBean.getRank());
        else
            holder.setText(R.id.rank_tv, "");
        CircleImageView imageView = holder.getView(R.id.mImageView);
        // Position 0 always shows the signed-in user's avatar from UserManager, whatever avatar
        // its bean holds.
        LoadImageUtils.loadImage(position == 0
                ? UserManager.getIns().getUser().getAvatar() : idiomsRankBean.getAvatar(), imageView);
        holder.setText(R.id.name_tv, idiomsRankBean.getName());
        holder.setText(R.id.stage_tv, context.getString(R.string.idioms_lian_stage_name_text, idiomsRankBean.getLevel()));
        holder.setText(R.id.total_tv, context.getString(R.string.terms_idioms_rank_total_text, idiomsRankBean.getAllTime()));
        holder.getView(R.id.self_divider_v).setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        // Only rows between the first and the last get the plain divider: with 5 rows, positions 1
        // to 3 show it, while 0 (which has its own divider) and 4 do not.
        holder.getView(R.id.divider_v).setVisibility(position > 0 && position < data.size() - 1 ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the bean captured at bind time and passes its student id as text.
                PersonalHomepageActivity.startThis(context, idiomsRankBean.getStudentId()+"");
            }
        });
    }
}
