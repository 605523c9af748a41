/*
 * Builds styled text for TextViews and EditText hints: color, size, strikethrough, underline and
 * image spans are attached to a SpannableString or SpannableStringBuilder, and the result replaces
 * the view's text or hint. StringUtils passes AnswerRange lists to the underline and color
 * methods, and every start and end must lie within content. getAddress and getImageGetter work as
 * a pair for Html.fromHtml: the first writes a drawable id into an img tag and the second parses
 * it back into a Drawable. endImage, startHintImage and startImage post their work so it runs
 * after the view has been laid out.
 */
package com.galrovo.qysh.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.UnderlineSpan;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.ColorInt;

import com.galrovo.qysh.R;
import com.galrovo.qysh.application.MyApplication;
import com.galrovo.qysh.widget.answer.gapfilling.AnswerRange;

import java.util.List;

public class TextViewUtils {
    /**
     * 改变颜色
     *
     * @param content
     * @param color
     * @param start
     * @param end
     * @param textView
     */
    public static void mode1(String content, @ColorInt int color, int start, int end, TextView textView) {
        SpannableString spannableString = new SpannableString(content);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);
        // end is exclusive; indices outside content make setSpan throw.
        spannableString.setSpan(colorSpan, start, end, Spannable.SPAN_POINT_POINT);
        textView.setText(spannableString);
    }

    /**
     * 改变多处颜色
     */
    public static void mode1(String content, @ColorInt int color, int start, int end, int start1,
                             int end1, TextView textView) {
        SpannableString spannableString = new SpannableString(content);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);
        spannableString.setSpan(colorSpan, start, end, Spannable.SPAN_POINT_POINT);
        // A second span object is needed because setting the same span instance again only moves
        // it to the new range.
        ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(color);
        spannableString.setSpan(colorSpan1, start1, end1, Spannable.SPAN_POINT_POINT);
        textView.setText(spannableString);
    }

    /**
     * 改变文字大小
     *
     * @param content
     * @param size
     * @param start
     * @param end
     * @param textView
     */
    public static void mode4(String content, int size, int start, int end, TextView textView) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(content);
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(size);//单位是像素
        builder.setSpan(sizeSpan, start, end, Spannable.SPAN_POINT_POINT);
        textView.setText(builder);
    }

    /**
     * 删除线
     *
     * @param content
     * @param textView
     */
    public static void mode6(String content, TextView textView) {
        // The strike covers the whole content, from 0 to its length.
        int l = content.length();
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(content);
        StrikethroughSpan strike = new StrikethroughSpan();
        builder.setSpan(strike, 0, l, Spannable.SPAN_POINT_POINT);
        textView.setText(builder);
    }

    /**
     * 下划线
     *
     * @param content
     * @param textView
     */
    public static void mode7(String content, TextView textView, List<AnswerRange> underlineRanges) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(content);
        // Each range gets a new UnderlineSpan for the same reason; an empty list shows plain text.
        for (int i = 0; i < underlineRanges.size(); i++) {
            builder.setSpan(new UnderlineSpan(), underlineRanges.get(i).start, underlineRanges.get(i).end, Spannable.SPAN_POINT_POINT);
        }
        textView.setText(builder);
    }

    /**
     * 图片
     *
     * @param content
     * @param textView
     */
    public static void mode8(Context context, String content, TextView textView) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(content);
        // content needs at least one character, or the 0–1 span below throws.
        ImageSpan imageSpan = new ImageSpan(context, R.mipmap.ic_black_back);
        //图片替换第一个字符
        builder.setSpan(imageSpan, 0, 1, Spannable.SPAN_POINT_POINT);
        textView.setText(builder);
    }

    /**
     * 改变颜色和下划线
     *
     * @param content
     * @param textView
     */
    public static void modeColorAndUnderlineList(String content, @ColorInt int color, List<AnswerRange> colorLists, List<AnswerRange> underlineRanges, TextView textView) {
        SpannableString spannableString = new SpannableString(content);
        // Color and underline ranges are independent and may overlap, in which case both styles
        // apply.
        for (int i = 0; i < colorLists.size(); i++) {
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);
            spannableString.setSpan(colorSpan, colorLists.get(i).start, colorLists.get(i).end, Spannable.SPAN_POINT_POINT);
        }
        for (int i = 0; i < underlineRanges.size(); i++) {
            spannableString.setSpan(new UnderlineSpan(), underlineRanges.get(i).start, underlineRanges.get(i).end, Spannable.SPAN_POINT_POINT);
        }
        textView.setText(spannableString);
    }

    public static void modeList(String content, @ColorInt int color, List<AnswerRange> ranges, TextView textView) {
        // Each range gets its own ForegroundColorSpan of the same color.
        SpannableString spannableString = new SpannableString(content);
        for (int i = 0; i < ranges.size(); i++) {
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);
            spannableString.setSpan(colorSpan, ranges.get(i).start, ranges.get(i).end, Spannable.SPAN_POINT_POINT);
        }
        textView.setText(spannableString);
    }


    public static String getAddress(int drawableId, String content) {
        //向textview中添加图片
        return "<img src='" + drawableId + "'/>  " + content;
    }

    public static Html.ImageGetter getImageGetter() {
        return new Html.ImageGetter() {
            @Override
            public Drawable getDrawable(String source) {
                //根据图片资源id获取Drawable
                Drawable drawable = MyApplication.getInstance().getResources().getDrawable(Integer.parseInt(source));
                // source must be an integer resource id string, as written by getAddress, or
                // parseInt throws; explicit bounds at intrinsic size are needed for the drawable
                // to take up space.
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                return drawable;
            }
        };
    }

    /**
     * 为EditText设置前面带图标的提示文字
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    public static void setDefaultHintStart(Context context, String hintText, final EditText editText, int margins) {
        // Bounds are set before the span reads the drawable. The space added in front of hintText
        // is the character the image covers, so the whole hint text stays visible.
        Drawable drawable = context.getDrawable(R.mipmap.revised_screen_hint_icon);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        ImageSpan imageSpan = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);
        SpannableString spannableString = new SpannableString(" " + hintText);
        //图片替换开头的空格
        spannableString.setSpan(new CenterSpaceImageSpan(drawable, 0, margins), 0, 1, 1);
        editText.setHint(spannableString);
    }

    public static void endImage(Context context, TextView textView, String content, int drawableId, int marginsSize) {
        // Plain text is set first so the view can lay it out; the posted Runnable runs after
        // layout, when getLayout() is available, and then replaces the text with content plus one
        // space carrying the image.
        textView.setText(content);
        Drawable d = context.getDrawable(drawableId);
        textView.post(new Runnable() {
            @Override
            public void run() {
                //获取TextView绘制的第一行的宽度
                float lineWidth = textView.getLayout().getLineWidth(0);
                int lineCount = textView.getLayout().getLineEnd(0) + 1;
                //每个字符所占的宽度（不准确，只做参考）
                double mWidth = (lineWidth / lineCount);
                double columnCount = Math.floor(textView.getWidth() / mWidth);
                StringBuilder sb = new StringBuilder(content);
                //在末尾加一个空格用于放图片
                SpannableString spannableStringBuilder = new SpannableString(sb.toString() + " ");
                //为图片设置宽高
                d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
                // The span covers only the last index, the added space, so every character of
                // content still shows.
                spannableStringBuilder.setSpan(new CenterSpaceImageSpan(d, marginsSize, 0),
                        spannableStringBuilder.length() - 1, spannableStringBuilder.length(), 1);
                //设置TextView
                textView.setText(spannableStringBuilder);
            }
        });
    }

    public static void startHintImage(Context context, TextView textView, String content, int drawableId, int marginsSize) {
        // content stays as the text; after layout the hint becomes two spaces plus content with
        // the image on the first space, and the second space stays as a gap. A TextView draws its
        // hint only while its text is empty.
        textView.setText(content);
        Drawable d = context.getDrawable(drawableId);
        textView.post(new Runnable() {
            @SuppressLint("UseCompatLoadingForDrawables")
            @Override
            public void run() {
                //获取TextView绘制的每一行的宽度
                float lineWidth = textView.getLayout().getLineWidth(0);
                //获取TextView一行能容纳的字符的个数(不准确不能用)
                int lineCount = textView.getLayout().getLineEnd(0) + 1;
                //每个字符所占的宽度（不准确，只做参考）
                double mWidth = (lineWidth / lineCount);
                //取该文件第一行该容纳字符的个数，第一行根据图片大小做优化
                double columnCount = Math.floor(textView.getWidth() / mWidth);
                //在开头加上空格
                StringBuilder sb = new StringBuilder(content);
                sb.insert(0, " ");
                //加入一个图片
                SpannableString spannableStringBuilder = new SpannableString(" " + sb.toString());
                //为图片设置宽高
                d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
                spannableStringBuilder.setSpan(new CenterSpaceImageSpan(d, 0, marginsSize), 0, 1, 1);
                //设置TextView
                textView.setHint(spannableStringBuilder);
            }
        });
    }

    public static void startImage(Context context, TextView textView, String content, int drawableId, int marginsSize) {
        // Same steps as startHintImage, but the built string replaces the text itself, so the
        // image sits before content on the first line.
        textView.setText(content);
        Drawable d = context.getDrawable(drawableId);
        textView.post(new Runnable() {
            @SuppressLint("UseCompatLoadingForDrawables")
            @Override
            public void run() {
                //获取TextView绘制的每一行的宽度
                float lineWidth = textView.getLayout().getLineWidth(0);
                //获取TextView一行能容纳的字符的个数(不准确不能用)
                int lineCount = textView.getLayout().getLineEnd(0) + 1;
                //每个字符所占的宽度（不准确，只做参考）
                double mWidth = (lineWidth / lineCount);
                //取该文件第一行该容纳字符的个数，第一行根据图片大小做优化
                double columnCount = Math.floor(textView.getWidth() / mWidth);
                //在开头加上空格
                StringBuilder sb = new StringBuilder(content);
                sb.insert(0, " ");
                //加入一个图片
                SpannableString spannableStringBuilder = new SpannableString(" " + sb.toString());
                //为图片设置宽高
                d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
                spannableStringBuilder.setSpan(new CenterSpaceImageSpan(d, 0, marginsSize), 0, 1, 1);
                //设置TextView
                textView.setText(spannableStringBuilder);
            }
        });
    }
}
