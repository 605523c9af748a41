// Stand-in for PickerView's PickerOptions (com.bigkoo.pickerview): the settings a builder hands to its picker dialog.
package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.graphics.Color;

import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class PickerOptions {
    public Context context;
    public OnOptionsSelectListener optionsSelectListener;
    public OnOptionsSelectChangeListener optionsSelectChangeListener;
    public OnTimeSelectListener timeSelectListener;
    public String title = "";
    public String[] labels = {"", "", ""};
    public int titleColor = Color.BLACK, submitColor = Color.BLUE, cancelColor = Color.BLUE, centerTextColor, textSize;
    public int option1, option2;
    public boolean restoreItem;
    public Calendar date, startDate, endDate;
}
