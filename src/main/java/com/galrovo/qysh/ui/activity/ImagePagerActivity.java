/*
 * Static starters pack the urls, start index, ImageSize and flags into the Intent, and initView
 * unpacks them. initView clamps the index, builds one dot view per image and installs
 * ImageAdapter. The adapter creates an ImageView for each page and loads it with Glide from either
 * a File or the url string. showPosition keeps the header text and dot colours in step with the
 * current page, both on entry and on every page change. The presenter is created and initialised
 * in initData.
 */
package com.galrovo.qysh.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.galrovo.qysh.R;
import com.galrovo.qysh.base.BaseHeaderActivity;
import com.galrovo.qysh.bean.ImageSize;
import com.galrovo.qysh.ui.iView.ImagePagerIView;
import com.galrovo.qysh.ui.presenter.ImagePagerPresenter;
import com.galrovo.qysh.widget.HeaderView;
import com.galrovo.qysh.widget.ImageViewPager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen image viewer: swipes through the given urls (or local paths) from the given index;
 * a tap closes it. The header ("n/total") and the dot guide are shown on request.
 */
public class ImagePagerActivity extends BaseHeaderActivity<ImagePagerPresenter> implements ImagePagerIView {
    public static final String INTENT_IMGURLS = "imgurls";
    public static final String INTENT_POSITION = "position";
    public static final String INTENT_IMAGE_SIZE = "imagesize";
    public static final String INTENT_SHOW_HEADER = "showHeader";
    public static final String INTENT_SHOW_GUIDE = "showGuide";
    public static final String INTENT_IS_LOCAL = "isLocal";

    @BindView(R.id.pager)
    public ImageViewPager pager;
    @BindView(R.id.guideGroup)
    public LinearLayout guideGroup;
    @BindView(R.id.header_view)
    public HeaderView headerView;

    public ImagePagerPresenter presenter;
    public List<String> imgUrls = new ArrayList<>();
    public List<View> guideViews = new ArrayList<>();
    public ImageSize imageSize;
    public boolean isLocal;

    /**
     * This short form never shows the dot guide and treats every entry as a remote url.
     */
    public static void startImagePagerActivity(Context context, List<String> imgUrls, int position, ImageSize imageSize, boolean showHeader) {
        startImagePagerActivity(context, imgUrls, position, imageSize, showHeader, false, false);
    }

    public static void startImagePagerActivity(Context context, List<String> imgUrls, int position, ImageSize imageSize,
                                               boolean showHeader, boolean showGuide, boolean isLocal) {
        Intent intent = new Intent(context, ImagePagerActivity.class);
        // The list is copied into an ArrayList because putStringArrayListExtra takes that type.
        intent.putStringArrayListExtra(INTENT_IMGURLS, new ArrayList<>(imgUrls));
        intent.putExtra(INTENT_POSITION, position);
        intent.putExtra(INTENT_IMAGE_SIZE, imageSize);
        intent.putExtra(INTENT_SHOW_HEADER, showHeader);
        intent.putExtra(INTENT_SHOW_GUIDE, showGuide);
        intent.putExtra(INTENT_IS_LOCAL, isLocal);
        // Starting an activity from a non-Activity context, such as the application context,
        // requires FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_image_pager;
    }

    @Override
    public void initData() {
        presenter = new ImagePagerPresenter(this, this);
        presenter.init();
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        List<String> urls = intent.getStringArrayListExtra(INTENT_IMGURLS);
        // A missing extra leaves the list empty rather than null.
        if (urls != null) imgUrls.addAll(urls);
        imageSize = (ImageSize) intent.getSerializableExtra(INTENT_IMAGE_SIZE);
        isLocal = intent.getBooleanExtra(INTENT_IS_LOCAL, false);
        // The index is clamped into the list range. With 5 urls, 9 becomes 4 and -1 becomes 0;
        // with an empty list, min gives -1 and max turns it into 0.
        int position = Math.max(0, Math.min(intent.getIntExtra(INTENT_POSITION, 0), imgUrls.size() - 1));
        headerView.setVisibility(intent.getBooleanExtra(INTENT_SHOW_HEADER, false) ? View.VISIBLE : View.GONE);
        // The guide shows only when it was requested and there is more than one image, since a
        // single dot gives no position information.
        guideGroup.setVisibility(intent.getBooleanExtra(INTENT_SHOW_GUIDE, false) && imgUrls.size() > 1 ? View.VISIBLE : View.GONE);
        // 6 dp converted to px: at density 2.0, each dot is 12 px square with 6 px margins on both
        // sides.
        int dot = (int) (6 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < imgUrls.size(); i++) {
            View view = new View(this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dot, dot);
            params.setMargins(dot / 2, 0, dot / 2, 0);
            guideGroup.addView(view, params);
            guideViews.add(view);
        }
        pager.setAdapter(new ImageAdapter());
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPosition(position);
            }
        });
        // setCurrentItem does not report a page that is already current, such as index 0, so the
        // initial state is drawn explicitly on the next line.
        pager.setCurrentItem(position);
        showPosition(position);
    }

    public void showPosition(int position) {
        // Positions are 0-based, so index 2 of 5 images shows "3/5"; the label is updated even
        // when the header is hidden.
        headerView.setTitleLabelText((position + 1) + "/" + imgUrls.size());
        for (int i = 0; i < guideViews.size(); i++) {
            // The current page's dot is white and every other dot is grey.
            guideViews.get(i).setBackgroundColor(i == position ? Color.WHITE : Color.GRAY);
        }
    }

    @Override
    public HeaderView createHeaderView() {
        // The header is the bound view from the layout, given a back icon and returned as is.
        headerView.setLeftImageView(R.mipmap.ic_green_back);
        return headerView;
    }

    public class ImageAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return imgUrls.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // Each page's key object is the ImageView returned by instantiateItem, so identity
            // comparison is enough.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            ImageView imageView = new ImageView(ImagePagerActivity.this);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            String url = imgUrls.get(position);
            // The isLocal flag applies to every entry; all of them are read as file paths or none
            // are.
            Glide.with(ImagePagerActivity.this).load(isLocal ? new File(url) : url).into(imageView);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap on any image closes the viewer.
                    finish();
                }
            });
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // This removes the same ImageView that instantiateItem added and returned for this
            // page.
            container.removeView((View) object);
        }
    }
}
