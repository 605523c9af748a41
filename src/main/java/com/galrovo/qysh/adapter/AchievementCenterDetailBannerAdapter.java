/*
 * Feeds pages to a ViewPager, one per AchievementDetailBean, each showing a badge image, a name
 * and a condition text. instantiateItem inflates the page, adds it to the container and returns
 * the view itself as the page key. isViewFromObject and destroyItem rely on that choice. A page
 * shows the colour badge when the achievement is obtained and the grey badge when it is not.
 */
package com.galrovo.qysh.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.galrovo.qysh.R;
import com.galrovo.qysh.bean.AchievementDetailBean;
import com.galrovo.qysh.bean.TaskBannerBean;
import com.galrovo.qysh.utils.LoadImageUtils;

import java.util.List;

public class AchievementCenterDetailBannerAdapter extends PagerAdapter {
    public Context context;
    public List<AchievementDetailBean> mData;
    /**
     * Set through setOnTaskBannerClickListener; instantiateItem does not reference it.
     */
    public AchievementCenterDetailBannerAdapter.OnTaskBannerClickListener onTaskBannerClickListener;

    public AchievementCenterDetailBannerAdapter(Context context, List<AchievementDetailBean> mData) {
        this.context = context;
        this.mData = mData;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Correct only because instantiateItem returns the inflated view as the page key, so the
        // view and the key are the same object.
        return view == object;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Casts the key back to a View, which works for the same reason; this removes the page
        // added in instantiateItem.
        container.removeView((View) object);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_achievement_center_detail_ultra_view, container, false);
        // The page is attached to the container here, since the PagerAdapter contract expects
        // instantiateItem to add its own view.
        container.addView(inflate);
        AchievementDetailBean bean = mData.get(position);

        ImageView badgeIv = inflate.findViewById(R.id.badge_iv);
        TextView nameTv = inflate.findViewById(R.id.name_tv);
        TextView tipTv = inflate.findViewById(R.id.tip_tv);
        // getObtain() equal to 1 loads the normal image; any other value, such as 0, loads the
        // grey image.
        if (bean.getObtain()==1){
            LoadImageUtils.loadCenterCropImage(context, bean.getImage(), badgeIv);
        } else {
            LoadImageUtils.loadCenterCropImage(context, bean.getGreyImage(), badgeIv);
        }
        nameTv.setText(bean.getName());
        tipTv.setText(bean.getConditionDescribe());

        return inflate;
    }

    public interface OnTaskBannerClickListener {
        void onTaskBannerClick(TaskBannerBean bean, int position);
    }

    public void setOnTaskBannerClickListener(AchievementCenterDetailBannerAdapter.OnTaskBannerClickListener onTaskBannerClickListener) {
        this.onTaskBannerClickListener = onTaskBannerClickListener;
    }
}
