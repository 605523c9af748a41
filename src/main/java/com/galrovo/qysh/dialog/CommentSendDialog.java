/*
 * Bottom sheet for typing and sending a comment. The caller sets a listener and opens it with
 * showThis, which stores prefilled text. initView puts that text in the field, focuses it, raises
 * the keyboard and then reports each edit through onCommentChanged. Tapping send passes the
 * trimmed text to onSend, or shows a toast when only spaces were typed.
 */
package com.galrovo.qysh.dialog;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.galrovo.qysh.R;
import com.galrovo.qysh.base.BaseBottomDialog;
import com.galrovo.qysh.utils.ToastUtils;
import com.galrovo.qysh.utils.clickCheck.AntiShake;

public class CommentSendDialog extends BaseBottomDialog {
    @BindView(R.id.comment_edt)
    public EditText commentEdt;

    public OnItemClickedListener onItemClickedListener;

    public String content;

    public void setOnItemClickedListener(OnItemClickedListener onItemClickedListener) {
        this.onItemClickedListener = onItemClickedListener;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initView(View view) {
        // The text is set before the watcher is attached, so filling in the stored content does
        // not trigger onCommentChanged.
        commentEdt.setText(content);
        commentEdt.requestFocus();
        commentEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String content = s.toString();
                if (onItemClickedListener != null) {
                    onItemClickedListener.onCommentChanged(content);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        showSoftInput(commentEdt);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_comment_send;
    }

    @OnClick({R.id.send_iv})
    public void onViewClicked(View view) {
        // When AntiShake.check returns true for this view id, the click is dropped before any
        // handling.
        if (AntiShake.check(view.getId())) return;
        switch (view.getId()) {
            case R.id.send_iv:
                String text = commentEdt.getText().toString().trim();
                // Trimming first turns input like "   " into an empty string, so whitespace-only
                // comments get the toast and never reach onSend.
                if (text.isEmpty()) {
                    ToastUtils.init(getContext()).show(getString(R.string.say_sth_text));
                    break;
                }
                if (onItemClickedListener != null) {
                    onItemClickedListener.onSend(text);
                }
                break;
        }
    }

    public void showThis(FragmentManager fragmentManager, String tag, String content) {
        super.showThis(fragmentManager, tag);
        this.content = content;
    }

    /**
     * onSend receives the trimmed text on send, while onCommentChanged receives the full untrimmed
     * text after every edit.
     */
    public interface OnItemClickedListener {
        void onSend(String content);

        void onCommentChanged(String commentUtils);
    }
}
