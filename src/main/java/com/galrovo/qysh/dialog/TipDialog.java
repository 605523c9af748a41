/*
 * The constructor inflates the layout and wires both buttons to onButton. Every show variant ends
 * in showTexts, which fills the views, hides the title and the left button when their text is
 * null, shows the dialog and then sets the window width. The right button is always visible, which
 * is why the single-button variants pass null for left. The invitation and conversion variants
 * first wrap the content through highlight.
 */
package com.galrovo.qysh.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.galrovo.qysh.R;

/**
 * Centered prompt with a title, a message and one or two buttons. The left button reports
 * position 0, the right (or only) button position 1; either one closes the dialog.
 */
public class TipDialog extends Dialog {

    public Context context;
    public WindowManager windowManager;
    public TextView titleTv;
    public TextView contentTv;
    public TextView leftTv;
    public TextView rightTv;
    public MyItemClickListener myItemClickListener;

    public interface MyItemClickListener {
        void onItemClick(View v, int position);
    }

    public TipDialog(Context context, WindowManager windowManager) {
        super(context, R.style.my_dialog);
        this.context = context;
        this.windowManager = windowManager;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_tip, null);
        setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        titleTv = view.findViewById(R.id.title_tv);
        contentTv = view.findViewById(R.id.content_tv);
        leftTv = view.findViewById(R.id.left_tv);
        rightTv = view.findViewById(R.id.right_tv);
        leftTv.setOnClickListener(v -> onButton(v, 0));
        rightTv.setOnClickListener(v -> onButton(v, 1));
    }

    private void onButton(View v, int position) {
        // The dialog is dismissed first, and the listener then gets the clicked view with 0 for
        // left or 1 for right.
        dismiss();
        if (myItemClickListener != null) myItemClickListener.onItemClick(v, position);
    }

    public void onClickListener(MyItemClickListener myItemClickListener) {
        this.myItemClickListener = myItemClickListener;
    }

    private void showTexts(String title, CharSequence content, String left, String right) {
        titleTv.setVisibility(title == null ? View.GONE : View.VISIBLE);
        titleTv.setText(title);
        contentTv.setText(content);
        leftTv.setVisibility(left == null ? View.GONE : View.VISIBLE);
        leftTv.setText(left);
        // No visibility change is made here, so the right button shows even when right is null.
        rightTv.setText(right);
        show();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // The width is applied after show(), at 75% of the display width; for example, 1080 px
        // gives 810 px.
        lp.width = (int) (windowManager.getDefaultDisplay().getWidth() * 0.75f);
        getWindow().setAttributes(lp);
    }

    public void show(String title, String content, String left, String right) {
        showTexts(title, content, left, right);
    }

    public void show(String title, String content, String left, String right, int contentColorRes) {
        // This colour stays on contentTv for later show calls on the same dialog, because no other
        // variant resets it.
        contentTv.setTextColor(ContextCompat.getColor(context, contentColorRes));
        showTexts(title, content, left, right);
    }

    public void show(String content, String left, String right) {
        // Passing null as the title hides the title view.
        showTexts(null, content, left, right);
    }

    public void showSingle(String title, String content, String button) {
        showTexts(title, content, null, button);
    }

    public void showUpdateDownLoad(String content, String button) {
        // The title text is fixed, and the null left argument leaves only the right button.
        showTexts("发现新版本", content, null, button);
    }

    /** Highlights content[start, end), e.g. the activity named in an invitation. */
    public void showInvitationMessage(String title, String content, String left, String right, int start, int end) {
        showTexts(title, highlight(content, start, end), left, right);
    }

    /** Highlights content[start, end), e.g. the candy price of an exchange. */
    public void showConversionMessage(String title, String content, String left, String right, int start, int end) {
        showTexts(title, highlight(content, start, end), left, right);
    }

    private CharSequence highlight(String content, int start, int end) {
        SpannableString span = new SpannableString(content);
        // Only a valid, non-empty range is coloured. For example, with a content length of 10,
        // start 3 and end 6 colour characters 3 to 5, while start 6 with end 6, or any end of 11,
        // leaves the text plain.
        if (start >= 0 && start < end && end <= content.length()) {
            span.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_FF9114)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return span;
    }
}
