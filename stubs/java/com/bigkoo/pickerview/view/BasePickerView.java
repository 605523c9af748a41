// Stand-in for PickerView's BasePickerView (com.bigkoo.pickerview): shows a picker's content in a dialog with cancel / confirm.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;

public class BasePickerView {
    protected final PickerOptions options;
    private AlertDialog dialog;

    BasePickerView(PickerOptions options) {
        this.options = options;
    }

    /**
     * This stub always shows the picker in an AlertDialog with fixed cancel and confirm buttons,
     * unlike PickerView, which by default shows its view at the bottom of the activity's window.
     */
    void showDialog(View content, final Runnable submit) {
        TextView title = new TextView(options.context);
        title.setText(options.title);
        title.setTextColor(options.titleColor);
        title.setTextSize(17);
        title.setGravity(Gravity.CENTER);
        int pad = (int) (14 * options.context.getResources().getDisplayMetrics().density);
        title.setPadding(pad, pad, pad, pad);
        dialog = new AlertDialog.Builder(options.context)
                .setCustomTitle(title)
                .setView(content)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        submit.run();
                    }
                })
                .create();
        dialog.show();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(options.submitColor);
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(options.cancelColor);
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
