/*
 * Static helpers for the screens: unit and time formatting, permission and install checks,
 * splitting and joining delimited text, option labels and accumulation cards, number highlighting
 * in text, and dialogs that start image and video picking. The picking methods only launch other
 * screens. Their results come back to the calling activity's onActivityResult under the request
 * codes declared here, for example REQUEST_CAMERA with the photo path taken from CameraUtil. The
 * video pickers share GLIDE_ENGINE for thumbnails.
 */
package com.galrovo.qysh.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.galrovo.qysh.R;
import com.galrovo.qysh.bean.AccumulatedListBean;
import com.galrovo.qysh.bean.CharacterInfoListBean;
import com.galrovo.qysh.bean.UploadImageBean;
import com.galrovo.qysh.dialog.ChoosePhotosDialog;
import com.galrovo.qysh.ui.activity.MyMultiImageSelectorActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CommonUtils {

    /** Request codes the picking screens handle in onActivityResult. */
    public static final int REQUEST_ALBUM = 100;
    public static final int REQUEST_CAMERA = 101;
    public static final int REQUEST_TAKE_VIDEO = 9999;
    public static final int REQUEST_CHOOSE_VIDEO = 9998;

    public static int dip2px(Context context, float dp) {
        // Adding 0.5 rounds to the nearest pixel: 10 dp at density 2.75 gives 27.5 + 0.5 = 28 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** Seconds as "mm:ss". */
    public static String calculateTime(int seconds) {
        // 125 gives "02:05". Minutes are not capped, so 6000 gives "100:00".
        return String.format(Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /** Seconds as "s秒" or "m分s秒". */
    public static String timeCount(int seconds) {
        return TimeUtil.stringForTime3(seconds);
    }

    public static boolean permissionCheck(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean isPlatformInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Comma-separated text to a list; empty text gives an empty list. */
    public static ArrayList<String> StringToList(String str) {
        // Splits on a literal comma. Empty pieces inside are kept but trailing ones are dropped,
        // so "a,,b," gives [a, , b].
        return split(str, ",");
    }

    /** "&"-separated text (answers) to a list. */
    public static ArrayList<String> StringToList2(String str) {
        return split(str, "&");
    }

    public static ArrayList<String> StringToImageList(String str) {
        return split(str, ",");
    }

    public static ArrayList<String> StringToImageList2(String str) {
        return split(str, "&");
    }

    public static String listToString(List<String> list) {
        // Null gives "", and so does an empty list.
        return list == null ? "" : TextUtils.join(",", list);
    }

    public static String listToString2(List<String> list) {
        return list == null ? "" : TextUtils.join("&", list);
    }

    public static String listToString3(List<UploadImageBean> list) {
        List<String> paths = new ArrayList<>();
        // Reads each bean's source path. Unlike the other join methods, the list must not be null
        // here.
        for (UploadImageBean bean : list) {
            paths.add(bean.getSourcePath());
        }
        return listToString(paths);
    }

    public static String listToString4(List<Integer> list) {
        return list == null ? "" : TextUtils.join(",", list);
    }

    private static ArrayList<String> split(String str, String separator) {
        ArrayList<String> list = new ArrayList<>();
        if (!TextUtils.isEmpty(str)) {
            // Pattern.quote makes the separator literal, so a regex character would not be
            // misread. String.split drops trailing empty strings.
            list.addAll(Arrays.asList(str.split(Pattern.quote(separator))));
        }
        return list;
    }

    /**
     * Numbered text ("1. … 2. …") or lines to one entry each.
     */
    public static List<CharacterInfoListBean> StringToCharacterInfoList(String str) {
        List<CharacterInfoListBean> list = new ArrayList<>();
        if (TextUtils.isEmpty(str)) {
            return list;
        }
        // Splits at a number followed by ".", "．" or "、" at the start or after whitespace when no
        // digit follows the mark, and also at line breaks. "1. 天 2、地" gives "", "天", "地", and the
        // empty piece is skipped below. "3.5" is not split because a digit follows the dot.
        for (String part : str.split("(?:^|\\s+)\\d+\\s*[.．、](?!\\d)\\s*|\\n+")) {
            if (!part.trim().isEmpty()) {
                CharacterInfoListBean bean = new CharacterInfoListBean();
                bean.setContent(part.trim());
                list.add(bean);
            }
        }
        return list;
    }

    /** Option labels A, B, C, … */
    public static List<String> getIndexList() {
        List<String> list = new ArrayList<>();
        // Always returns the 26 letters A to Z, however many options a question has.
        for (char c = 'A'; c <= 'Z'; c++) {
            list.add(String.valueOf(c));
        }
        return list;
    }

    /** The accumulation categories in the order of the home counts. */
    public static List<AccumulatedListBean> getAccumulatedList() {
        // Paragraph comes before piece here, unlike the enum codes (4 piece, 5 paragraph). bgs
        // must stay in the same order as types, index for index.
        AccumulatedType[] types = {AccumulatedType.ACCUMULATED_CHARACTER, AccumulatedType.ACCUMULATED_WORDS,
                AccumulatedType.ACCUMULATED_PHRASE, AccumulatedType.ACCUMULATED_SENTENCE,
                AccumulatedType.ACCUMULATED_PARAGRAPH, AccumulatedType.ACCUMULATED_PIECE, AccumulatedType.ACCUMULATED_BOOK};
        int[] bgs = {R.mipmap.accumulated_bg_character, R.mipmap.accumulated_bg_words, R.mipmap.accumulated_bg_phrase,
                R.mipmap.accumulated_bg_sentence, R.mipmap.accumulated_bg_paragraph, R.mipmap.accumulated_bg_piece,
                R.mipmap.accumulated_bg_book};
        List<AccumulatedListBean> list = new ArrayList<>();
        for (int i = 0; i < types.length; i++) {
            // Each card starts with count 0 and carries the category's label and code.
            list.add(new AccumulatedListBean(types[i].getName(), 0, R.mipmap.accumulated_type_bg, bgs[i],
                    R.mipmap.accumulated_label, types[i].getValue()));
        }
        return list;
    }

    /**
     * Shows the numbers in content larger, optionally bold, in the given colour resource.
     */
    public static void setNumberTextColor(String content, int sizeSp, boolean bold, TextView textView, Context context, int colorRes) {
        SpannableString span = new SpannableString(content);
        // Each run of digits is one match, so in "共12题" the whole "12" is styled together.
        Matcher m = Pattern.compile("\\d+").matcher(content);
        while (m.find()) {
            span.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, colorRes)), m.start(), m.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // true means sizeSp is applied as density-independent pixels.
            span.setSpan(new AbsoluteSizeSpan(sizeSp, true), m.start(), m.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (bold) {
                span.setSpan(new StyleSpan(Typeface.BOLD), m.start(), m.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        textView.setText(span);
    }

    /**
     * Camera (result REQUEST_CAMERA, path in CameraUtil.getRealFilePath) or album (result
     * REQUEST_ALBUM, paths under "select_result"), at most maxCount images.
     */
    public static void chooseImages(Context context, final Activity activity, final int maxCount) {
        ChoosePhotosDialog dialog = new ChoosePhotosDialog(context, activity.getWindowManager());
        dialog.setClickListener(new ChoosePhotosDialog.ClickListenerInterface() {
            @Override
            public void doCamera() {
                // The camera opens only if the permission is granted. On refusal nothing starts
                // and no result comes back.
                PermissionsHelper.getPermissions(activity, activity, "获取相机权限", "以便拍照上传图片", new PermissionsHelper.MyClickListener() {
                    @Override
                    public void onClick(boolean isPermission) {
                        if (isPermission) {
                            CameraUtil.openCamera(activity, REQUEST_CAMERA);
                        }
                    }
                }, Manifest.permission.CAMERA);
            }

            @Override
            public void doAlbum() {
                // These keys are read by MyMultiImageSelectorActivity, and the number of picks is
                // capped at maxCount.
                Intent intent = new Intent(activity, MyMultiImageSelectorActivity.class);
                intent.putExtra("show_camera", false);
                intent.putExtra("select_count_mode", 1);
                intent.putExtra("max_select_count", maxCount);
                activity.startActivityForResult(intent, REQUEST_ALBUM);
            }
        });
        dialog.show();
    }

    /**
     * Record a video (REQUEST_TAKE_VIDEO) or pick one (REQUEST_CHOOSE_VIDEO).
     */
    public static void chooseVideo(Context context, final Activity activity) {
        ChoosePhotosDialog dialog = new ChoosePhotosDialog(context, activity.getWindowManager());
        dialog.setClickListener(new ChoosePhotosDialog.ClickListenerInterface() {
            @Override
            public void doCamera() {
                // Recording needs both the camera and the microphone, so both permissions are
                // asked for together.
                PermissionsHelper.getPermissions(activity, activity, "获取相机和录音权限", "以便拍摄视频上传", new PermissionsHelper.MyClickListener() {
                    @Override
                    public void onClick(boolean isPermission) {
                        if (isPermission) {
                            PictureSelector.create(activity).openCamera(PictureMimeType.ofVideo())
                                    .imageEngine(GLIDE_ENGINE).forResult(REQUEST_TAKE_VIDEO, 0, 0);
                        }
                    }
                }, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
            }

            @Override
            public void doAlbum() {
                startVideoAlbum(activity, activity);
            }
        });
        dialog.show();
        // Relabels the dialog's two buttons for video once it is showing.
        dialog.setContent("拍摄视频", "从相册选择");
    }

    public static void startVideoAlbum(Context context, Activity activity) {
        // Allows single selection of one video, with isCamera false so the gallery offers no
        // camera entry.
        PictureSelector.create(activity).openGallery(PictureMimeType.ofVideo()).imageEngine(GLIDE_ENGINE)
                .selectionMode(PictureConfig.SINGLE).maxSelectNum(1).isCamera(false).forResult(REQUEST_CHOOSE_VIDEO, 0, 0);
    }

    /**
     * Glide loader for the picture selector's thumbnails. Folder and grid images are
     * centre-cropped; the others are loaded as they are.
     */
    private static final ImageEngine GLIDE_ENGINE = new ImageEngine() {
        @Override
        public void loadImage(Context context, String url, ImageView imageView) {
            Glide.with(context).load(url).into(imageView);
        }

        @Override
        public void loadImage(Context context, String url, ImageView imageView, SubsamplingScaleImageView longImageView, OnImageCompleteCallback callback) {
            // Ignores longImageView and callback and loads into imageView like the plain variant.
            Glide.with(context).load(url).into(imageView);
        }

        @Override
        public void loadFolderImage(Context context, String url, ImageView imageView) {
            Glide.with(context).load(url).centerCrop().into(imageView);
        }

        @Override
        public void loadGridImage(Context context, String url, ImageView imageView) {
            Glide.with(context).load(url).centerCrop().into(imageView);
        }
    };
}
