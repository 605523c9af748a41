/*
 * Feeds a ViewPager with one page per TaskBannerBean in the list given to the constructor.
 * instantiateItem inflates a fresh item_task_ultra_view page, adds it to the container and returns
 * the view itself as the page key, which is why isViewFromObject compares by identity and
 * destroyItem casts the key back to a View. A bean with an empty id shows the empty-task text and
 * hides the coin, date and start views. Any other bean is coloured by its position and shows its
 * title, coin count and end date. Tapping the start view passes the bean and position to the
 * listener, if one has been set.
 */
package com.galrovo.qysh.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.PagerAdapter;

import com.galrovo.qysh.R;
import com.galrovo.qysh.bean.TaskBannerBean;
import com.galrovo.qysh.utils.TaskTypes;
import com.galrovo.qysh.utils.clickCheck.AntiShake;
import com.galrovo.qysh.widget.SingleLineZoomTextView;

import java.util.List;

public class TaskUltraViewAdapter extends PagerAdapter {
    public Context context;
    /**
     * The constructor stores the caller's list itself, so getCount and every page read that same
     * list directly.
     */
    public List<TaskBannerBean> mData;
    public OnTaskBannerClickListener onTaskBannerClickListener;

    public interface OnTaskBannerClickListener {
        void onTaskBannerClick(TaskBannerBean bannerBean, int position);
    }

    public TaskUltraViewAdapter(Context context, List<TaskBannerBean> data) {
        this.context = context;
        this.mData = data;
    }

    public void setOnTaskBannerClickListener(OnTaskBannerClickListener onTaskBannerClickListener) {
        this.onTaskBannerClickListener = onTaskBannerClickListener;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_task_ultra_view, container, false);
        final View itemView = view;
        // PagerAdapter expects instantiateItem to attach the page itself; destroyItem later
        // removes this same view from the container.
        container.addView(itemView);
        TaskBannerBean bannerBean = mData.get(position);
        ConstraintLayout backgroundLayout = itemView.findViewById(R.id.background_layout);
        final TextView startTv = itemView.findViewById(R.id.start_tv);
        if (bannerBean.getId().isEmpty()) {
            backgroundLayout.setBackgroundResource(R.drawable.shape_gradient_ffffb338_ffff9114_r20_bg);
            startTv.setTextColor(context.getColor(R.color.color_FFFFAF14));
        } else {
            // Non-empty banners cycle through three colour schemes by position: for example,
            // position 4 gives 4 % 3 = 1, the orange gradient, which is also the one an empty
            // banner uses.
            switch (position % 3) {
                case 0:
                    backgroundLayout.setBackgroundResource(R.drawable.shape_gradient_ff00d16c_ff83dd86_r20_bg);
                    startTv.setTextColor(context.getColor(R.color.color_FF1AD67E));
                    break;

                case 1:
                    backgroundLayout.setBackgroundResource(R.drawable.shape_gradient_ffffb338_ffff9114_r20_bg);
                    startTv.setTextColor(context.getColor(R.color.color_FFFFAF14));
                    break;

                case 2:
                    backgroundLayout.setBackgroundResource(R.drawable.shape_gradient_ff18acff_ff48deff_r20_bg);
                    startTv.setTextColor(context.getColor(R.color.color_1FBEFC));
                    break;
            }
        }
        TextView coinTv = itemView.findViewById(R.id.coin_tv);
        // INVISIBLE keeps the coin view's space in the layout, while the date view below uses GONE
        // and gives its space up.
        coinTv.setVisibility(bannerBean.getId().isEmpty() ? View.INVISIBLE : View.VISIBLE);
        coinTv.setText(context.getString(R.string.home_task_banner_candy_coin_text, bannerBean.getBeans()));
        SingleLineZoomTextView titleTv = itemView.findViewById(R.id.title_tv);
        // Preview and after-class tasks show their display name, and every other task type shows
        // its task name; an empty id replaces either with the empty-task text.
        if (bannerBean.getTaskType().equals(TaskTypes.TASK_PREVIEW.getValue())
                || bannerBean.getTaskType().equals(TaskTypes.TASK_AFTER_CLASS.getValue()))
            titleTv.setText(bannerBean.getId().isEmpty() ? context.getString(R.string.home_task_banner_task_empty_text) : bannerBean.getShowName());
        else
            titleTv.setText(bannerBean.getId().isEmpty() ? context.getString(R.string.home_task_banner_task_empty_text) : bannerBean.getTaskName());
        SingleLineZoomTextView dateTv = itemView.findViewById(R.id.date_tv);
        dateTv.setVisibility(bannerBean.getId().isEmpty() ? View.GONE : View.VISIBLE);
        dateTv.setText(bannerBean.getEndDate());
        TextView emptyTv = itemView.findViewById(R.id.empty_tv);
        emptyTv.setVisibility(bannerBean.getId().isEmpty() ? View.VISIBLE : View.GONE);
        // For an empty banner the start view is invisible, so its click listener cannot be
        // reached.
        startTv.setVisibility(bannerBean.getId().isEmpty() ? View.INVISIBLE : View.VISIBLE);
        startTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The debounce check is keyed on the page root's id, not the start view's; the
                // bean is fetched again from mData at click time, using the position captured when
                // the page was built.
                if (onTaskBannerClickListener != null && !AntiShake.check(itemView.getId())) {
                    onTaskBannerClickListener.onTaskBannerClick(mData.get(position), position);
                }
            }
        });
        return view;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // This identity test works because instantiateItem returns the page view itself as the key
        // object.
        return view == object;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The object is the view that instantiateItem added, so removing it undoes exactly that
        // page.
        container.removeView((View) object);
    }
}
