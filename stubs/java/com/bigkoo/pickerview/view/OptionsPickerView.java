// Stand-in for PickerView's OptionsPickerView (com.bigkoo.pickerview): a dialog with one to three linked wheel columns that reports the confirmed indexes.
package com.bigkoo.pickerview.view;

import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Collections;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private List<T> items1 = Collections.emptyList();
    private List<? extends List<T>> items2;
    private List<? extends List<? extends List<T>>> items3;
    private final NumberPicker[] columns = new NumberPicker[3];

    public OptionsPickerView(PickerOptions options) {
        super(options);
    }

    public void setPicker(List<T> options1) {
        setPicker(options1, null, null);
    }

    public void setPicker(List<T> options1, List<? extends List<T>> options2) {
        setPicker(options1, options2, null);
    }

    public void setPicker(List<T> options1, List<? extends List<T>> options2, List<? extends List<? extends List<T>>> options3) {
        items1 = options1 == null ? Collections.<T>emptyList() : options1;
        items2 = options2;
        items3 = options2 == null ? null : options3;
    }

    private static <E> E at(List<? extends E> list, int index) {
        return list != null && index < list.size() ? list.get(index) : null;
    }

    private List<T> itemsOf(int column) {
        List<T> items = column == 0 ? items1 : column == 1 ? at(items2, value(0))
                : at(at(items3, value(0)), value(1));
        return items == null ? Collections.<T>emptyList() : items;
    }

    private int value(int column) {
        return columns[column] == null ? 0 : columns[column].getValue();
    }

    private void fill(int column, int index) {
        List<T> items = itemsOf(column);
        String label = options.labels[column] == null ? "" : options.labels[column];
        String[] values = new String[Math.max(1, items.size())];
        values[0] = "";
        for (int i = 0; i < items.size(); i++) {
            values[i] = items.get(i) + label;
        }
        NumberPicker picker = columns[column];
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(values.length - 1);
        picker.setDisplayedValues(values);
        picker.setValue(Math.max(0, Math.min(index, values.length - 1)));
    }

    public void show() {
        final LinearLayout row = new LinearLayout(options.context);
        row.setGravity(Gravity.CENTER);
        int count = items2 == null ? 1 : items3 == null ? 2 : 3;
        // The third column always starts at its first item in this stub, while PickerView can also
        // preselect a third index.
        int[] start = {options.option1, options.option2, 0};
        NumberPicker.OnValueChangeListener change = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                for (int c = 1; c < columns.length; c++) {
                    if (columns[c] != null && picker == columns[c - 1]) {
                        fill(c, options.restoreItem ? columns[c].getValue() : 0);
                        picker = columns[c];
                    }
                }
                if (options.optionsSelectChangeListener != null) {
                    options.optionsSelectChangeListener.onOptionsSelectChanged(value(0), value(1), value(2));
                }
            }
        };
        for (int c = 0; c < columns.length; c++) {
            columns[c] = null;
        }
        for (int c = 0; c < count; c++) {
            NumberPicker picker = new NumberPicker(options.context);
            picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            if (Build.VERSION.SDK_INT >= 29 && options.textSize > 0) {
                picker.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, options.textSize, options.context.getResources().getDisplayMetrics()));
            }
            if (Build.VERSION.SDK_INT >= 29 && options.centerTextColor != 0) {
                picker.setTextColor(options.centerTextColor);
            }
            columns[c] = picker;
            fill(c, start[c]);
            picker.setOnValueChangedListener(change);
            row.addView(picker, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        showDialog(row, new Runnable() {
            @Override
            public void run() {
                if (options.optionsSelectListener != null) {
                    options.optionsSelectListener.onOptionsSelect(value(0), value(1), value(2), row);
                }
            }
        });
    }
}
