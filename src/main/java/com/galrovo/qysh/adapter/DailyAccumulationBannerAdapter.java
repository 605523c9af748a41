/*
 * Feeds a ViewPager with one inflated page per DailyAccBannerBean, showing a bean count title,
 * avatar, name, member badge and a school and time line. instantiateItem adds the page to the
 * container and returns the view itself as the page key. That is why isViewFromObject compares by
 * identity and destroyItem casts the key back to a View to remove it.
 */
package com.galrovo.qysh.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.galrovo.qysh.R;
import com.galrovo.qysh.bean.DailyAccBannerBean;
import com.galrovo.qysh.utils.LoadImageUtils;
import com.galrovo.qysh.widget.SingleLineZoomTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class DailyAccumulationBannerAdapter extends PagerAdapter {

    public Context context;
    public List<DailyAccBannerBean> mData;

    public DailyAccumulationBannerAdapter(Context context, List<DailyAccBannerBean> data) {
        this.context = context;
        this.mData = data;

    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        // Reads mData on every call, so the list must not be null, and the pager sees changes to
        // it only after notifyDataSetChanged.
        return mData.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // attachToRoot is false so the container supplies layout params without attaching; the
        // next line adds the view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_daily_accumulation_banner, container, false);
        container.addView(view);
        DailyAccBannerBean bean = mData.get(position);
        //设置标题
        TextView bannerTitleTv = view.findViewById(R.id.banner_title_tv);
        // The bean count is formatted into the string resource first, and the result is parsed as
        // HTML so any markup in the resource is rendered.
        bannerTitleTv.setText(Html.fromHtml(context.getString(R.string.daily_accumulation_banner_title_text, String.valueOf(bean.getBeansNum()))));
        //设置头像
        CircleImageView mImageView = view.findViewById(R.id.mImageView);
        LoadImageUtils.loadHeadImage(bean.getAvatar(), mImageView);
        //设置用户名
        TextView nameTv = view.findViewById(R.id.name_tv);
        nameTv.setText(bean.getName());
        //设置是否显示会员
        ImageView vipIv = view.findViewById(R.id.vip_iv);
        // Only member value 1 shows the badge; any other value hides it and frees its space.
        vipIv.setVisibility(bean.getMember() == 1 ? View.VISIBLE : View.GONE);
        //设置学校和时间
        SingleLineZoomTextView contentTv = view.findViewById(R.id.content_tv);
        contentTv.setText(context.getString(R.string.daily_accumulation_banner_school_text, bean.getSchoolName(), bean.getTime()));
        return view;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
