/*
 * Feeds a ViewPager with one page per banner entry, each an inflated banner image loaded
 * centre-cropped from the entry's resource. Each page's key object is its inflated view:
 * instantiateItem adds it to the container and returns it, isViewFromObject compares by identity,
 * and destroyItem removes that same view. Taps pass an anti-repeat check before reaching the
 * listener.
 */
package com.galrovo.qysh.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.galrovo.qysh.R;
import com.galrovo.qysh.bean.RotationchartListBean;
import com.galrovo.qysh.utils.LoadImageUtils;
import com.galrovo.qysh.utils.clickCheck.AntiShake;

import java.util.List;

/**
 * Description: 大家都在配置图适配器
 */
public class EveryoneBannerAdapter extends PagerAdapter {

    private List<RotationchartListBean> mData;
    private Context context;
    private OnTaskBannerClickListener onTaskBannerClickListener;

    public EveryoneBannerAdapter(Context context, List<RotationchartListBean> mData) {
        this.context = context;
        this.mData = mData;
    }

    @Override
    public int getCount() {
        // The page count follows the list size directly; an empty list gives no pages.
        return mData.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view == o;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_every_one_banner_view, container, false);
        // The page must be added to the container here, because the pager only keeps the returned
        // object and does not attach the view itself.
        container.addView(view);
        final RotationchartListBean data = mData.get(position);
        ImageView imageView = (ImageView) view.findViewById(R.id.banner_iv);
        //加载图片
        LoadImageUtils.loadCenterCropImage(context, data.getResource(), imageView);

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!AntiShake.check(v.getId())){ //判断是否多次点击
                    if (onTaskBannerClickListener != null) {
                        // The entry is read from the list again at tap time, so the list contents
                        // at that moment decide what is reported.
                        onTaskBannerClickListener.onTaskBannerClick(mData.get(position), position);
                    }
                }
            }
        });
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    public void setOnTaskBannerClickListener(OnTaskBannerClickListener onTaskBannerClickListener) {
        this.onTaskBannerClickListener = onTaskBannerClickListener;
    }

    public interface OnTaskBannerClickListener {
        void onTaskBannerClick(RotationchartListBean item, int position);
    }
}
