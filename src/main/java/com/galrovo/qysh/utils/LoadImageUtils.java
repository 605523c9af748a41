/*
 * Loads images into ImageViews through Glide, and clears Glide's disk and memory caches. Most
 * loaders first pass the URL through withHost, then pick their own placeholders, cropping, decode
 * format or a fixed size. loadFitImage and loadResourceFitImage use a DrawableImageViewTarget
 * whose onResourceReady resizes the view once the drawable arrives: a GIF's height is scaled from
 * the view width, and other images get their pixel height through ViewUtils.setVHeight before the
 * caller's scale type replaces the temporary CENTER_CROP. displayLongPic sets up a
 * SubsamplingScaleImageView so a large bitmap can be zoomed and panned.
 */
package com.galrovo.qysh.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.luck.picture.lib.widget.longimage.ImageSource;
import com.luck.picture.lib.widget.longimage.ImageViewState;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;
import com.galrovo.qysh.R;
import com.galrovo.qysh.application.MyApplication;

/**
 * Static helpers around Glide. Methods that take a Context and a URL add the configured image host
 * to a relative path (not to a local file's path, which starts with "/"); the (String, ImageView)
 * and head-image loaders use the URL as given.
 */
public class LoadImageUtils {

    /**
     * Any non-empty string without "http" is a relative path, e.g. "a/b.jpg" becomes
     * getImgConfig() + "a/b.jpg". A local file's path ("/storage/…/a.jpg"), null and empty
     * strings pass through unchanged.
     */
    private static String withHost(String imgUrl) {
        // contains checks the whole string, so a relative path such as "img/http_a.png" is left
        // without the host, as is any full http or https URL.
        if (!TextUtils.isEmpty(imgUrl) && !imgUrl.contains("http") && !imgUrl.startsWith("/")) {
            return MyApplication.getInstance().getImgConfig() + imgUrl;
        }
        return imgUrl;
    }

    // 清除磁盘缓存(在主线程调用时会切到子线程执行)
    public static void clearCacheDiskSelf() {
        try {
            //判断是否在主线程
            if (Looper.myLooper() == Looper.getMainLooper()) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Glide.get(MyApplication.getInstance().getBaseContext()).clearDiskCache();
                    }
                }).start();
            } else {
                Glide.get(MyApplication.getInstance().getBaseContext()).clearDiskCache();
            }
            Log.e("clearCacheDiskSelf", "clearCacheDiskSelf: true");
        } catch (Exception e) {
            // Catches failures from Glide.get or from starting the thread; an exception thrown
            // inside the spawned thread does not reach this catch.
            e.printStackTrace();
            Log.e("clearCacheDiskSelf", "clearCacheDiskSelf:false ");
        }
    }
    /**
     * 清除内存缓存(仅在主线程执行)
     */
    public boolean clearCacheMemory(){
        try {
            // Glide's clearMemory must run on the main thread, so from any other thread nothing is
            // cleared and false is returned; true means the clear ran without an exception.
            if(Looper.myLooper() == Looper.getMainLooper()){
                Glide.get(MyApplication.getInstance().getBaseContext()).clearMemory();
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static void clearImage(ImageView imageView) {
    }

    //加载头像
    public static void loadHeadImage(String avater, ImageView imgView) {
        if (imgView == null) {
            return;
        }
        // The avatar image serves as both placeholder and error image; DiskCacheStrategy.ALL
        // stores both the source data and the decoded, transformed resource on disk.
        RequestOptions options = new RequestOptions().placeholder(R.mipmap.mine_avatar).error(R.mipmap.mine_avatar).diskCacheStrategy(DiskCacheStrategy.ALL);
        // Glide.with(imgView) ties the request to the lifecycle of the screen hosting the view, so
        // it stops with that screen, unlike the application-context loaders.
        Glide.with(imgView).load(avater).apply(options).into(imgView);
    }

    /**
     * 矩形默认图片铺满 裁剪
     */
    public static void loadCenterCropImage(Context context, String imgUrl, ImageView imgView) {
        if (imgView == null) {
            return;
        }
        imgUrl = withHost(imgUrl);
        RequestOptions options = new RequestOptions().centerCrop().placeholder(R.mipmap.default_image).error(R.mipmap.default_image);
        // asBitmap decodes a single Bitmap, so an animated GIF shows only its first frame; the
        // application context keeps the request apart from the caller's Activity lifecycle.
        Glide.with(context.getApplicationContext()).asBitmap().load(imgUrl).apply(options).into(imgView);

    }
    /**
     * 矩形默认图片铺满 裁剪
     * @param placeholder 占位图及加载失败时显示的图片
     */
    public static void loadCenterCropImage(Context context, String imgUrl, ImageView imgView, int placeholder) {
        if (imgView == null) {
            return;
        }
        imgUrl = withHost(imgUrl);
        RequestOptions options = new RequestOptions().centerCrop().placeholder(placeholder).error(placeholder);
        Glide.with(context.getApplicationContext()).asBitmap().load(imgUrl).apply(options).into(imgView);

    }
    //加载头像，裁剪并限定为200x200
    public static void loadCircleImage(Context context, String imgUrl, ImageView imgView) {
        if (imgView == null) {
            return;
        }
        imgUrl = withHost(imgUrl);
        // centerCrop plus override(200, 200) decodes a square 200x200 bitmap cut from the image
        // centre, whatever the view's own size.
        RequestOptions options = new RequestOptions().centerCrop().placeholder(R.mipmap.home_avatar).error(R.mipmap.home_avatar).override(200, 200);
        Glide.with(context.getApplicationContext()).asBitmap().load(imgUrl).apply(options).into(imgView);
    }

    /**
     * @param imgUrl 图片的完整路径
     */
    public static void loadFitImage(final Context context, String imgUrl, final ImageView imageView, final ImageView.ScaleType scaleType) {
        if (imageView == null) {
            return;
        }

        // Requests ARGB_8888 decoding for full colour and alpha; the URL goes to Glide as given,
        // without withHost.
        RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).format(DecodeFormat.PREFER_ARGB_8888);
        // Only a scale type for the loading phase; onResourceReady later sets FIT_XY for a GIF or
        // the caller's scaleType for anything else.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        DrawableImageViewTarget simpleTarget = new DrawableImageViewTarget(imageView) {
            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
            }

            @Override
            public void onResourceReady(@NonNull Drawable drawable, @Nullable Transition<? super Drawable> transition) {
                super.onResourceReady(drawable, transition);
                //加载gif
                if (imgUrl.endsWith(".GIF") || imgUrl.endsWith(".gif")) {
                    if (imageView.getScaleType() != ImageView.ScaleType.FIT_XY) {
                        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    }
                    ViewGroup.LayoutParams params = imageView.getLayoutParams();
                    // Example: a 1080px view width with no padding and a 540x300 GIF give scale
                    // 2.0 and height 600, so the GIF keeps its aspect ratio at full width; before
                    // layout getWidth is 0 and the height becomes only the vertical padding.
                    int vw = imageView.getWidth() - imageView.getPaddingLeft() - imageView.getPaddingRight();
                    float scale = (float) vw / (float) drawable.getIntrinsicWidth();
                    int vh = Math.round(drawable.getIntrinsicHeight() * scale) + imageView.getPaddingTop() + imageView.getPaddingBottom();
                    params.height = vh;
                    imageView.setLayoutParams(params);
                } else {//加载其他
                    // A BitmapDrawable gives its bitmap's pixel size; any other drawable falls
                    // back to its intrinsic size.
                    Bitmap bitmap_pic = drawable instanceof BitmapDrawable ? ((BitmapDrawable) drawable).getBitmap() : null;
                    int imgHeight = bitmap_pic != null ? bitmap_pic.getHeight() : drawable.getIntrinsicHeight();
                    int imgWidth = bitmap_pic != null ? bitmap_pic.getWidth() : drawable.getIntrinsicWidth();

                    // Posting queues the resize on the view's message loop, after the target has
                    // set the drawable.
                    imageView.post(new Runnable() {
                        @Override
                        public void run() {
                            // ViewUtils.setVHeight receives the image's unscaled pixel height, so
                            // unlike the GIF branch the height does not follow the view width.
                            ViewUtils.setVHeight(imgHeight, imageView);
                            imageView.setScaleType(scaleType);
                        }
                    });
                }
            }
        };

        // Uses the caller's context as given, so an Activity context ties this load to that
        // Activity's lifecycle.
        Glide.with(context).load(imgUrl).apply(options).into(simpleTarget);
    }

    /**
     * 加载本地图片
     * @param localPath 图片资源id
     */
    public static void loadLocalImage(Context fetchContext, int localPath, ImageView imgView) {
        if (imgView == null) {
            return;
        }
        // encodeFormat sets WEBP for bitmaps Glide writes to its disk cache; the int is loaded as
        // a drawable resource id.
        RequestOptions options = new RequestOptions().encodeFormat(Bitmap.CompressFormat.WEBP).format(DecodeFormat.PREFER_ARGB_8888);
        Glide.with(fetchContext.getApplicationContext()).load(localPath).apply(options).into(imgView);
    }

    /**
     * @param imgUrl 加载图片
     */
    public static void loadImage(final Context context, String imgUrl, final ImageView imageView) {
        if (imageView == null) {
            return;
        }
        imgUrl = withHost(imgUrl);
        RequestOptions options = new RequestOptions();
        Glide.with(context.getApplicationContext()).load(imgUrl).apply(options).into(imageView);

    }

    /**
     * @param imgUrl 加载图片
     */
    public static void loadImage(final Context context, String imgUrl, final ImageView imageView, int placeholder) {
        if (imageView == null) {
            return;
        }
        imgUrl = withHost(imgUrl);
        RequestOptions options = new RequestOptions().encodeFormat(Bitmap.CompressFormat.WEBP).format(DecodeFormat.PREFER_ARGB_8888).placeholder(placeholder).error(placeholder);
        Glide.with(context.getApplicationContext()).load(imgUrl).apply(options).into(imageView);
    }

    /**
     * @param imgUrl 图片的完整路径，不做拼接
     */
    public static void loadImage(String imgUrl, ImageView imageView) {
        if (imageView == null) {
            return;
        }
        // No withHost here: a relative path reaches Glide without the image host.
        RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(imageView).load(imgUrl).apply(options).into(imageView);
    }

    public static void loadImagePostList(final Context context, String imgUrl, final ImageView imageView, int placeholder) {
        if (imageView == null) {
            return;
        }
        imgUrl = withHost(imgUrl);
        // Only an error image is set: nothing shows while loading, and the placeholder id appears
        // only when the load fails.
        RequestOptions options = new RequestOptions().error(placeholder);
        Glide.with(context.getApplicationContext()).load(imgUrl).apply(options).into(imageView);
    }

    public static void loadResourceFitImage(Context context, int resourceId, ImageView imageView,
                                            final ImageView.ScaleType scaleType) {
        if (imageView == null) {
            return;
        }
        RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).format(DecodeFormat.PREFER_ARGB_8888);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        DrawableImageViewTarget simpleTarget = new DrawableImageViewTarget(imageView) {
            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
            }

            @Override
            public void onResourceReady(@NonNull Drawable drawable, @Nullable Transition<? super Drawable> transition) {
                super.onResourceReady(drawable, transition);
                // The resource must decode to a BitmapDrawable, whose bitmap height then sets the
                // view height.
                Bitmap bitmap_pic = ((BitmapDrawable) drawable).getBitmap();
                int imgHeight = bitmap_pic.getHeight();
                int imgWidth = bitmap_pic.getWidth();
                imageView.post(new Runnable() {
                    @Override
                    public void run() {
                        ViewUtils.setVHeight(imgHeight, imageView);
                        imageView.setScaleType(scaleType);
                    }
                });
            }
        };
        Glide.with(context).load(resourceId).apply(options).into(simpleTarget);
    }

    /**
     * @param imgUrl 图片的完整或不完整路径
     */
    public static void loadGifImage(final Context context, String imgUrl, final ImageView imgView, int placeholder) {
        if (imgView == null) {
            return;
        }
        imgUrl = withHost(imgUrl);

        RequestOptions options = new RequestOptions().placeholder(placeholder).error(placeholder);
        // asGif keeps the animation; a source that is not a GIF fails to decode and shows the
        // placeholder as the error image.
        Glide.with(context.getApplicationContext()).asGif().load(imgUrl).apply(options).into(imgView);
    }

    /**
     * 加载大图 Bitmap
     */
    public static void displayLongPic(Bitmap bm, final SubsamplingScaleImageView mIvPicDetails) {
        mIvPicDetails.setQuickScaleEnabled(true);
        mIvPicDetails.setZoomEnabled(true);
        mIvPicDetails.setPanEnabled(true);
        mIvPicDetails.setDoubleTapZoomDuration(100);
        // CENTER_CROP as the minimum scale keeps the view always filled, so a tall, narrow image
        // fills the width and scrolls vertically.
        mIvPicDetails.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP);
        mIvPicDetails.setDoubleTapZoomDpi(2);
        // cachedBitmap tells the view not to recycle the bitmap; the saved state with centre (0,
        // 0) opens the image at its top-left.
        mIvPicDetails.setImage(ImageSource.cachedBitmap(bm), new ImageViewState(0, new PointF(0, 0), 0));
    }
}
