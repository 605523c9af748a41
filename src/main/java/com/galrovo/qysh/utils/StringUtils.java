/*
 * Static string helpers for the app's views and forms: money formatting into plain or size-styled
 * SpannableStrings, spelling out digits as Chinese numerals, finding <...> spans in question text,
 * character checks and trimming. getRanges and getRangesIndexList scan for outermost bracket
 * pairs, swap the brackets for spaces and hand the resulting AnswerRange lists to TextViewUtils,
 * which attaches the spans and sets the TextView text. getString reads the static chineseCode,
 * unit and elseUnit tables to build its result. The number-coloring methods rely on isNum to
 * decide, one character at a time, which characters to color.
 */
package com.galrovo.qysh.utils;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.widget.TextView;

import com.galrovo.qysh.widget.answer.gapfilling.AnswerRange;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 字符串操作辅助工具类
 *
 */
public class StringUtils {
    //取前8位
    public static String beforeEight(String money) {
        // Keeps the first 8 characters; an input shorter than 8 throws
        // StringIndexOutOfBoundsException.
        String newMoney = money.substring(0, 8);
        return newMoney;
    }

    //两位小数

    /**
     * 设置小数位数
     *
     * @param price
     * @return
     */
    public static String decimalFormat(double price) {
        // The pattern gives no grouping, at least one integer digit and exactly two decimals, e.g.
        // 3 → "3.00" and 1234.5 → "1234.50"; rounding follows DecimalFormat's default half-even
        // mode.
        DecimalFormat df = new DecimalFormat("#########0.00");
        String priceString = df.format(price);
        return priceString;
    }

    /**
     * 人民币金额分割样式（￥）
     */
    public static SpannableString getPrice(double price) {
        String priceStr = "￥" + decimalFormat(price);
        SpannableString ss = new SpannableString(priceStr);
        RelativeSizeSpan sizeSpan = new RelativeSizeSpan(0.8f);
        // Only index 0, the ￥ sign, is shrunk to 80%, so in "￥9.90" the digits keep full size.
        ss.setSpan(sizeSpan, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        return ss;
    }

    /**
     * 人民币金额分割样式（整数部分放大）
     */
    public static SpannableString getPriceSpannableString(double price) {
        String priceStr = "￥" + decimalFormat(price);
        SpannableString ss = new SpannableString(priceStr);
        // For 12.5 the text is "￥12.50"; the part before the dot, "￥12", has length 3, so indices
        // 1–3 cover "12" and only the integer digits grow 1.6x, while the sign and decimals keep
        // their size.
        if (priceStr.contains(".")) {
            String[] priceArray = priceStr.split("\\.");
            RelativeSizeSpan sizeSpan = new RelativeSizeSpan(1.6f);
            ss.setSpan(sizeSpan, 1, priceArray[0].length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        return ss;
    }


    public static String judgeEmpty(String str) {
        // Maps null as well as empty to "", so the result can go straight to setText.
        if (TextUtils.isEmpty(str)) {
            return "";
        } else {
            return str;
        }
    }

    /**
     * 获取多项填空所标记范围，并为其加下划线
     * @param textView
     * @param strs
     */
    public static void getRanges(TextView textView, String strs) {
        // Null or empty text leaves the TextView unchanged.
        if (TextUtils.isEmpty(strs)) {
            return;
        }
        // Text without both bracket kinds is shown as is, with no underline.
        if (strs.contains("<") && strs.contains(">")) {
            ArrayList<String> answers = new ArrayList<>();
            List<AnswerRange> ranges = new ArrayList<>();
            int start = 0;
            int depth = 0;
            // depth counts open brackets, so nested pairs collapse into one range from the
            // outermost '<' to its matching '>', end exclusive; e.g. "a<b<c>>d" gives the single
            // range 1–7.
            for (int i = 0; i < strs.length(); i++) {
                if (strs.charAt(i) == '<') {
                    if (0 == depth) {
                        start = i;
                    }
                    depth++;
                }
                if (strs.charAt(i) == '>') {
                    depth--;
                    if (0 == depth) {
                        answers.add(strs.substring(start, i + 1));
                        ranges.add(new AnswerRange(start, i + 1));
                    }
                }
            }
            // Each bracket becomes one space, so lengths are unchanged and the recorded indices
            // still fit; e.g. "a<bc>d" becomes "a bc d" and the underline covers " bc ".
            String result = strs.replace("<", " ").replace(">", " ");
            TextViewUtils.mode7(result, textView, ranges);
        } else {
            textView.setText(strs);
        }
    }

    /**
     * 改变某些文字的颜色，并为标记的文字加下划线 ranges--要改变颜色的位置  ranges1--要加下划线的位置
     * @param textView
     * @param strs
     * @param color
     * @param ranges  要改变颜色的位置数据
     */
    public static void getRangesIndexList(TextView textView, String strs,
                                          int color, List<AnswerRange> ranges) {
        if (TextUtils.isEmpty(strs)) {
            return;
        }
        // ranges comes from the caller as color spans and must index this same text; the bracket
        // scan below only fills ranges1 with underline spans.
        List<AnswerRange>ranges1;
        if (strs.contains("<") && strs.contains(">")) {
            int start = 0;
            int depth = 0;
            ranges1 = new ArrayList<>();
            for (int i = 0; i < strs.length(); i++) {
                if (strs.charAt(i) == '<') {
                    if (0 == depth) {
                        start = i;
                    }
                    depth++;
                }
                if (strs.charAt(i) == '>') {
                    depth--;
                    if (0 == depth) {
                        ranges1.add(new AnswerRange(start, i + 1));
                    }
                }
            }
            // The same-length replacement keeps both the caller's color ranges and the found
            // underline ranges aligned with result.
            String result = strs.replace("<", " ").replace(">", " ");
            TextViewUtils.modeColorAndUnderlineList(result, color, ranges, ranges1, textView);
        } else {
            // Without brackets only the color ranges are applied.
            TextViewUtils.modeList(strs, color, ranges, textView);
        }
    }

    /**
     * 自动增加千位分隔逗号
     * @param str
     * @return
     */
    public static String addComma(String str) {
        // Parses as a double and formats with thousand separators and no decimals, e.g. "1234567"
        // → "1,234,567" and "1234.6" → "1,235"; non-numeric input throws NumberFormatException.
        DecimalFormat decimalFormat = new DecimalFormat(",###");
        return decimalFormat.format(Double.parseDouble(str));
    }

    /**
     * 获取转换后的值
     */
    public static String getString( boolean isYuan,String str) {
        // With isYuan, str is a two-digit fraction such as "05", read as jiao then fen; otherwise
        // str is parsed, floored and spelled out in Chinese units up to the 亿 group.
        String T = "";
        int i;
        int strTemp;
        if (isYuan) {
            // split("") yields one string per digit; elseUnit has two entries, so str must have at
            // most two digits.
            String[] s = str.split("");
            if (str.equals("00")) {
                T = T + "圆整";
                return T;
            } else {
                T = T + "圆";
            }
            int length = s.length;
            // Each digit takes its unit counted from the right: "05" builds "圆零角五分", which the
            // zero cleanup below turns into "圆零五分".
            for (i = 0; i < length; i++) {
                strTemp = Integer.valueOf(s[i]) % 10;
                T += chineseCode[strTemp] + elseUnit[length - 1 - i];
            }
        } else {
            // The fraction is dropped; zero or a negative value skips the loop and ends as an
            // empty string.
            int lishu = (int) Math.floor(Double.valueOf(str));
            T = "";
            // The outer loop walks 4-digit groups (none, 万, 亿), and the inner loop peels four
            // digits from the right, each with 十/百/千, so 21 becomes "零千零百二十一".
            for (i = 0; i < unit[0].length; i++) {
                if (lishu <= 0) {
                    break;
                }
                String strIn = "";
                for (int j = 0; j < unit[1].length; j++) {
                    strIn = chineseCode[lishu % 10] + unit[1][j] + strIn;
                    lishu = lishu / 10;
                }
                // Drops a group's trailing zeros together with their units, e.g. "零千零百一十零" →
                // "零千零百一十".
                strIn = strIn.replaceAll("(零.)*零$", "");
                T = strIn + unit[0][i] + T;
            }
        }
        //删除汉字间多余的零
        T = T.replaceAll("(零.)+", "零");
        //如果第一位是零则删除
        if (T.startsWith("零")) {
            // The cleanup above collapsed each run of zero-plus-unit into one 零, so a leading run
            // such as "零千零百" is now a single 零, which this removes; for 10 the text is now "一十".
            T = T.substring(1, T.length());
        }
        //几十几如一十一,只需要十一显示
        if (T.length() > 1) {
            // A leading 一十 loses its 一, so 10 → "十", 11 → "十一" and 100000 → "十万".
            if (T.substring(0, 1).equals("一") && T.substring(1, 2).equals("十")) {
                T = T.substring(1, T.length());
            }
        }
        return T;
    }

    /**
     * Digit glyphs indexed by value 0–9.
     */
    public static String[] chineseCode = new String[]{"零", "一", "二", "三", "四", "五", "六", "七", "八", "九"};
    /**
     * Row 0 holds the unit after each four-digit group; row 1 holds the place units inside a
     * group.
     */
    public static String[][] unit = new String[][]{{"", "万", "亿"}, {"", "十", "百", "千"}};
    /*个位单位*/
    public static String[] elseUnit = new String[]{"分", "角"};

    /**
     * 字符串拆分只剩文件名
     */
    public static String splitFileName(String file) {
        if (file == null) {
            return "";
        }
        String fileName = "";
        int lastStart = file.lastIndexOf("/");
        int lastStop = file.lastIndexOf(".");
        // Both a '/' and a '.' must appear somewhere; the result is everything after the last '/',
        // extension kept, e.g. "a/b/c.png" → "c.png", while "c.png" alone returns "".
        if ((lastStart != -1) && (lastStop != -1)) {
            fileName = file.substring(lastStart + 1, file.length());
            return fileName;
        } else {
            return "";
        }
    }

    public static boolean isLetterDigit(String str) {
        //是否包含数字
        boolean isDigit = false;
        //是否包含字母
        boolean isLetter = false;
        for (int i = 0; i < str.length(); i++) {
            if (Character.isDigit(str.charAt(i))) {
                isDigit = true;
            }
            if (Character.isLetter(str.charAt(i))) {
                isLetter = true;
            }
        }
        // True only with at least one digit, at least one letter and nothing but ASCII letters and
        // digits: "abc123" → true; "abc", "ab_1" and "" → false.
        String regex = "^[a-zA-Z0-9]+$";
        boolean splChar = str.matches(regex);
        //如果包含字母,数字and不包含特殊字符
        if (isDigit && isLetter && splChar) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 特殊字符筛选
     */
    public static String matcher(String str) {
        // Removes each character in the class, ASCII and full-width punctuation alike, then trims
        // the ends; characters outside the class are kept.
        String regEx = "[`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]";
        Pattern pattern = Pattern.compile(regEx);
        Matcher matcher = pattern.matcher(str);
        return matcher.replaceAll("").trim();
    }

    /**
     * 更改中的数字的颜色
     */
    public static void setNumberTextColor(String s, TextView textView, Context context, int color) {
        char[] chars = s.toCharArray();
        SpannableString spannableString = new SpannableString(s);
        for (int i = 0; i < chars.length; i++) {
            String chars1 = String.valueOf(chars[i]);
            // A single character counts when BigDecimal parses it, so each digit gets its own
            // span; color is a color resource id, resolved through context.
            if (isNum(chars1)) {
                spannableString.setSpan(
                        //设置颜色
                        new ForegroundColorSpan(context.getResources().
                                getColor(color)), i, i + 1,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        textView.setText(spannableString);
    }

    /**
     * 更改数字及其后一个字符的颜色（末尾只改数字本身）
     */
    public static void setNumberTextColorPlus1(String s, TextView textView, Context context, int color) {
        char[] chars = s.toCharArray();
        SpannableString spannableString = new SpannableString(s);
        for (int i = 0; i < chars.length; i++) {
            String chars1 = String.valueOf(chars[i]);
            if (isNum(chars1)) {
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(context.getResources().getColor(color));
                // Colors the digit and the character after it, e.g. "第3题" colors "3题"; a digit at
                // the very end colors only itself.
                int end = i + 2;
                if (end > s.length()) {
                    end = i + 1;
                }
                spannableString.setSpan(colorSpan, i, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        textView.setText(spannableString);
    }

    /**
     * 识别身份证号
     */
    public static boolean isIdCard(String value) {
        if (value.isEmpty()) {
            return false;
        }
        // Accepts 15 digits, 18 digits, or 17 digits followed by X or x.
        String regex = "(^\\d{15}$)|(^\\d{18}$)|(^\\d{17}([0-9]|X|x)$)";
        Matcher matcher = Pattern.compile(regex).matcher(value);
        return matcher.matches();
    }

    /**
     * 是否是数字
     */
    public static boolean isNumeric(String str) {
        // The * quantifier lets the empty string match, so "" returns true; signs and decimal
        // points return false.
        Pattern pattern = Pattern.compile("[0-9]*");
        Matcher isNum = pattern.matcher(str);
        if (!isNum.matches()) {
            return false;
        }
        return true;
    }

    /**
     * 手机号验证
     *
     * @param str
     * @return 验证通过返回true
     */
    public static boolean isMobileNO(String str) {
        if (str.isEmpty() || str.length() != 11) {
            return false;
        }
        // With the length already fixed at 11, this accepts any "1" followed by ten digits.
        String regex = "^((11[0-9])|(12[0-9])|(13[0-9])|(14[0-9])|(15[0-9])|(16[0-9])|(17[0-9])|(18[0-9])|(19[0-9]))\\d{8}$";
        Matcher matcher = Pattern.compile(regex).matcher(str);
        return matcher.matches();
    }

    /**
     * 是否能解析为数字
     *
     * @param str
     * @return
     */
    public static boolean isNum(String str) {
        try {
            // Any BigDecimal syntax passes, e.g. "-1.5" or "1e3"; null also returns false because
            // the exception is caught.
            BigDecimal bigDecimal = new BigDecimal(str);
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    /**
     * StringToList
     *
     * @param str
     * @return
     */
    public static List<String> StringToList(String str) {
        List<String> list;
        if (str == null || str.equals("")) {
            return new ArrayList<>();
        } else {
            list = new ArrayList<>();
            // One entry per UTF-16 char, so a character outside the BMP becomes two entries.
            for (int i = 0; i < str.length(); i++) {
                list.add(str.substring(i, i + 1));
            }
            return list;
        }
    }

    /**
     * 是否为null或只含空白字符
     *
     * @param s
     * @return
     */
    public static boolean isSpace(String s) {
        return s == null || s.trim().length() == 0;
    }

    /**
     * 去除字符串两端的空格
     *
     * @param str .
     * @return 处理后的字符串
     */
    public static String trimInnerSpaceStr(String str) {
        // Null input throws; leading and trailing whitespace is removed and inner spaces are kept.
        str = str.trim();
        while (str.startsWith(" ")) {
            str = str.substring(1, str.length()).trim();
        }
        while (str.endsWith(" ")) {
            str = str.substring(0, str.length() - 1).trim();
        }
        return str;
    }

    /**
     * 去除输入框所有空格 中文不用
     */
    public static String trimInnerSpaceStr1(String str) {
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        // Removes every ASCII space anywhere in the string; other whitespace such as full-width
        // spaces stays.
        str = str.replace(" ", "");
        return str;
    }
}
