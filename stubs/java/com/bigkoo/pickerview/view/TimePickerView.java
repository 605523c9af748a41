// Stand-in for PickerView's TimePickerView (com.bigkoo.pickerview): a date dialog, limited to the given range, that reports the confirmed date.
package com.bigkoo.pickerview.view;

import android.widget.DatePicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {
    public TimePickerView(PickerOptions options) {
        super(options);
    }

    public void show() {
        final DatePicker picker = new DatePicker(options.context);
        if (options.startDate != null) {
            picker.setMinDate(options.startDate.getTimeInMillis());
        }
        if (options.endDate != null) {
            picker.setMaxDate(options.endDate.getTimeInMillis());
        }
        Calendar date = options.date != null ? options.date : Calendar.getInstance();
        picker.updateDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
        showDialog(picker, new Runnable() {
            @Override
            public void run() {
                // Only the year, month and day are picked, so the reported date is at midnight,
                // while PickerView's TimePickerView can also offer hours, minutes and seconds.
                Calendar chosen = Calendar.getInstance();
                chosen.clear();
                chosen.set(picker.getYear(), picker.getMonth(), picker.getDayOfMonth());
                if (options.timeSelectListener != null) {
                    options.timeSelectListener.onTimeSelect(chosen.getTime(), picker);
                }
            }
        });
    }
}
