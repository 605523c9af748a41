/*
 * Week header bar whose children come from an inflated layout and are used as weekday labels.
 * onWeekStartChanged relabels every child from a string array rotated by the chosen first weekday.
 * onDateSelected moves the selected state from the stored previous child to the child for the new
 * date.
 */
package com.galrovo.qysh.widget.calendarview.custom;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.galrovo.qysh.R;
import com.galrovo.qysh.widget.calendarview.Calendar;
import com.galrovo.qysh.widget.calendarview.WeekBar;

public class CustomWeekBar extends WeekBar {

    /**
     * Index of the child last marked selected; it starts at 0, so the first selection clears child
     * 0.
     */
    public int mPreSelectedIndex;

    /**
     * @param context context
     */
    public CustomWeekBar(Context context) {
        super(context);

        LayoutInflater.from(context).inflate(R.layout.custom_week_bar, this, true);
    }

    /**
     * 切换一周的第一天为周几
     *
     */
    private String getWeekString(int i, int day) {
        String string;
        String[] weeks = getContext().getResources().getStringArray(R.array.chinese_week_string_array);

        // A day of 1 reads the array as is, and 2 shifts one forward, wrapping 6 to 0; any other
        // value shifts one back, wrapping 0 to 6. For example, day 2 with i of 6 returns weeks[0].
        switch (day) {
            case 1:
                string = weeks[i];
                break;
            case 2:
                if (i == 6) {
                    i = 0;
                } else {
                    i += 1;
                }
                string = weeks[i];
                break;
            default:
                if (i == 0) {
                    i = 6;
                } else {
                    i -= 1;
                }
                string = weeks[i];
                break;
        }

        return string;
    }

    @Override
    public void onDateSelected(Calendar calendar, int i, boolean b) {
        getChildAt(mPreSelectedIndex).setSelected(false);
        int index = getWeekIndex(calendar, i);
        getChildAt(index).setSelected(true);
        // Stored so that the next call can clear this child before selecting another.
        mPreSelectedIndex = index;
    }

    @Override
    public void onWeekStartChanged(int i) {
        for (int j = 0; j < getChildCount(); j++) {
            // Every child must be a TextView, or this cast throws.
            TextView textView = (TextView) getChildAt(j);
            textView.setText(getWeekString(j, i));
        }
    }
}
