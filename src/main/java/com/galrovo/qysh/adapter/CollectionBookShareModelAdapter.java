/*
 * Supplies ViewPager pages, one per share template, each showing an image loaded from the bean's
 * source, a VIP badge and a selection mark. instantiateItem inflates each page, adds it to the
 * container and returns it as its own key. isViewFromObject matches that key by identity, and
 * destroyItem removes the page again. Taps on the image and on the selection mark report the same
 * callback. The adapter only displays the selected flag and never changes it, so updating the
 * beans and refreshing is left to the listener.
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
import com.galrovo.qysh.bean.CollectionShareListBean;
import com.galrovo.qysh.utils.LoadImageUtils;

import java.util.List;

public class CollectionBookShareModelAdapter extends PagerAdapter {
    public Context context;
    public List<CollectionShareListBean> mData;
    /**
     * Null until the setter runs; both tap handlers check it before calling.
     */
    public OnTaskBannerClickListener onTaskBannerClickListener;

    public CollectionBookShareModelAdapter(Context context, List<CollectionShareListBean> mData) {
        this.context = context;
        this.mData = mData;
    }
    public List<CollectionShareListBean> getMyResults(){
        return mData;
    }
    @Override
    public int getCount() {
        // The page count follows the list size; the pager only sees a changed list after
        // notifyDataSetChanged is called.
        return mData.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        // The page is inflated with attachToRoot false and then added explicitly, so it is in the
        // container exactly once before it is returned.
        final View view = LayoutInflater.from(context).inflate(R.layout.item_collection_book_share_model_ultra_view, container, false);
        container.addView(view);
        final CollectionShareListBean bean = mData.get(position);
        ImageView vipIv = (ImageView) view.findViewById(R.id.vip_iv);
        ImageView selectIv = (ImageView) view.findViewById(R.id.select_iv);
        ImageView shareIv = (ImageView) view.findViewById(R.id.share_iv);
        if (bean.getVip()) {
            vipIv.setVisibility(View.VISIBLE);
        } else {
            vipIv.setVisibility(View.GONE);
        }
        // The mark uses the selected image when isSelect is true and the plain image otherwise.
        if (bean.isSelect()) {
            selectIv.setImageResource(R.mipmap.icon_24_yellow_selected);
        } else {
            selectIv.setImageResource(R.mipmap.icon_24_select);
        }
        LoadImageUtils.loadCenterCropImage(context, bean.getSource(), shareIv);
        shareIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onTaskBannerClickListener != null) {
                    // The bean is looked up in mData by position at tap time rather than taken
                    // from the bean captured at inflation, so whatever entry sits at that index
                    // then is what gets reported.
                    onTaskBannerClickListener.onTaskBannerClick(mData.get(position), position);
                }
            }
        });
        selectIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onTaskBannerClickListener != null) {
                    onTaskBannerClickListener.onTaskBannerClick(mData.get(position), position);
                }
            }
        });
        return view;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // An identity comparison works because instantiateItem returns the page view itself as the
        // key.
        return view == object;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The key is the page view, so the cast holds, and removing it undoes the addView made in
        // instantiateItem.
        container.removeView((View) object);
    }

    public interface OnTaskBannerClickListener {
        void onTaskBannerClick(CollectionShareListBean data, int position);
    }

    public void setOnTaskBannerClickListener(OnTaskBannerClickListener onTaskBannerClickListener) {
        this.onTaskBannerClickListener = onTaskBannerClickListener;
    }
}
