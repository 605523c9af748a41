/*
 * Binds recommendation cards from DailyAccBannerBean items. Each card has a title built from a
 * string resource with the bean count and rendered as HTML, a round avatar, the name, a member
 * badge, and a line that combines the school name and the time.
 */
package com.galrovo.qysh.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galrovo.qysh.R;
import com.galrovo.qysh.base.adapter.CommonAdapter;
import com.galrovo.qysh.base.adapter.ViewHolder;
import com.galrovo.qysh.bean.DailyAccBannerBean;
import com.galrovo.qysh.utils.LoadImageUtils;
import com.galrovo.qysh.utils.ViewUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class PackageDetailRecommendAdapter extends CommonAdapter<DailyAccBannerBean> {

    public PackageDetailRecommendAdapter(Context context, List<DailyAccBannerBean> data) {
        super(context, data, R.layout.item_package_detail_recommend);
    }

    @Override
    public void onBindItem(ViewHolder holder, int position) {
        DailyAccBannerBean bean = data.get(position);
        // The first item gets a left margin of 16 and the last a right margin of 16; the others
        // get 10 on the left and 0 on the right. A single item gets 16 on both sides.
        ViewUtils.setMargin(holder.itemView, position == 0 ? 16 : 10, 0, position == data.size() - 1 ? 16 : 0, 0);
        ((TextView) holder.getView(R.id.banner_title_tv)).setText(Html.fromHtml(context.getString(R.string.daily_accumulation_banner_title_text, String.valueOf(bean.getBeansNum()))));
        CircleImageView mImageView = (CircleImageView) holder.getView(R.id.mImageView);
        LoadImageUtils.loadHeadImage(bean.getAvatar(), mImageView);
        holder.setText(R.id.name_tv, bean.getName());
        ImageView vipIv = (ImageView) holder.getView(R.id.vip_iv);
        // The badge is shown only when getMember is exactly 1.
        vipIv.setVisibility(bean.getMember() == 1 ? View.VISIBLE : View.GONE);
        holder.setText(R.id.content_tv, context.getString(R.string.daily_accumulation_banner_school_text, bean.getSchoolName(), bean.getTime()));
    }
}
