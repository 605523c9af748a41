/*
 * Everything is built in the constructor. It inflates the layout and pins the window to the bottom
 * at full display width with a slide animation style. It then marks the current entry and binds a
 * SemesterSelectAdapter whose item taps close the dialog and then report the tapped bean. The
 * listener field is read only at tap time, so setClickListener can be called any time before a
 * tap.
 */
package com.galrovo.qysh.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galrovo.qysh.R;
import com.galrovo.qysh.adapter.SemesterSelectAdapter;
import com.galrovo.qysh.bean.GradeListBean;

import java.util.List;

/**
 * Bottom list of grade + volume entries with the current one marked; a tap reports the entry and
 * closes the dialog.
 */
public class SemesterSelectDialog extends Dialog {

    public interface ClickListenerInterface {
        void onDialogClick(View view, GradeListBean bean);
    }

    public ClickListenerInterface clickListenerInterface;

    public SemesterSelectDialog(Context context, WindowManager windowManager, List<GradeListBean> gradeList, String gradeName, String volume) {
        super(context, R.style.my_dialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_semester_select, null);
        setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // The width comes from the default display in pixels, so the sheet spans the whole screen
        // width.
        lp.width = windowManager.getDefaultDisplay().getWidth();
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
        window.setWindowAnimations(R.style.popwin_anim_style_bottom);
        setCanceledOnTouchOutside(true);
        // Every bean's flag is rewritten, so only beans whose grade equals gradeName and whose
        // volume equals volume end up selected. The bean-side null checks avoid a
        // NullPointerException, and a null gradeName or volume matches nothing because
        // equals(null) is false.
        for (GradeListBean bean : gradeList) {
            bean.setSelect(bean.getGrade() != null && bean.getGrade().equals(gradeName)
                    && bean.getVolume() != null && bean.getVolume().equals(volume));
        }
        final RecyclerView mRecyclerView = view.findViewById(R.id.mRecyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        SemesterSelectAdapter adapter = new SemesterSelectAdapter(context, gradeList);
        adapter.setOnItemClickListener((bean, position) -> {
            dismiss();
            // The RecyclerView, not the tapped item view, is passed as the view argument.
            if (clickListenerInterface != null) clickListenerInterface.onDialogClick(mRecyclerView, bean);
        });
        mRecyclerView.setAdapter(adapter);
        // The close icon dismisses without reporting any bean.
        view.findViewById(R.id.close_iv).setOnClickListener(v -> dismiss());
    }

    public void setClickListener(ClickListenerInterface clickListenerInterface) {
        this.clickListenerInterface = clickListenerInterface;
    }
}
