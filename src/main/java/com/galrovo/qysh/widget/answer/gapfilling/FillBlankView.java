/*
 * Rebuilds the question text on every state change, replacing each given range of content with its
 * answer, or four spaces when the answer is empty, drawn on a rounded background. While
 * unfinished, each blank carries a clickable span that opens a single hidden EditText below the
 * text; typing there writes into the active answer and re-renders. active holds the blank being
 * edited, or -1, and it is what render highlights and what the text watcher writes to.
 */
package com.galrovo.qysh.widget.answer.gapfilling;

import android.content.Context;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galrovo.qysh.bean.CsArrayBean;

import java.util.ArrayList;
import java.util.List;

/**
 * A question text whose blanks (the ranges of spaces in the content) can be tapped and typed
 * into. A tap reports state 0 with the blank's index; typing reports state 1 with all answers.
 * When finished, the answers are shown read-only, right ones green and wrong ones red.
 */
public class FillBlankView extends LinearLayout {

    public interface MyClickListener {
        void onClick(View view, List<String> answer, int answerPosition, int activeState);
    }

    private final TextView textView;
    private final EditText editText;
    private String content = "";
    private List<AnswerRange> ranges = new ArrayList<>();
    private final List<String> answers = new ArrayList<>();
    private List<CsArrayBean> rightAnswers;
    /**
     * A value of 1 means finished: results are colored against rightAnswers and no blank is
     * clickable.
     */
    private int isFinish;
    private int active = -1;
    private MyClickListener listener;

    public FillBlankView(Context context) {
        this(context, null);
    }

    public FillBlankView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        float density = getResources().getDisplayMetrics().density;
        textView = new TextView(context);
        textView.setTextSize(16);
        textView.setTextColor(0xFF333333);
        textView.setLineSpacing(30 * density, 1f);
        textView.setPadding(0, (int) (14 * density), 0, (int) (14 * density));
        // The link movement method is what makes the clickable spans respond to taps. A zero
        // highlight color hides the tap highlight.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setHighlightColor(0);
        editText = new EditText(context);
        editText.setSingleLine(true);
        editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
        editText.setVisibility(GONE);
        addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The equality check keeps openEditor's own setText of the stored answer from
                // being reported as typing or causing a needless re-render.
                if (active < 0 || active >= answers.size() || s.toString().equals(answers.get(active))) return;
                answers.set(active, s.toString());
                render();
                if (listener != null) listener.onClick(FillBlankView.this, answers, active, 1);
            }
        });
        // Any editor action, not only Done, closes the editor.
        editText.setOnEditorActionListener((v, actionId, event) -> {
            closeEditor();
            return true;
        });
    }

    public void setOnItemClick(MyClickListener listener) {
        this.listener = listener;
    }

    public void setData(String content, List<AnswerRange> ranges, List<String> answers, int isFinish, List<CsArrayBean> rightAnswers) {
        this.content = content == null ? "" : content;
        this.ranges = ranges == null ? new ArrayList<AnswerRange>() : ranges;
        this.isFinish = isFinish;
        this.rightAnswers = rightAnswers;
        this.answers.clear();
        // Answers are padded or cut to one per range, and missing or null entries become empty
        // strings, so render can index answers by range.
        for (int i = 0; i < this.ranges.size(); i++) {
            this.answers.add(answers != null && i < answers.size() && answers.get(i) != null ? answers.get(i) : "");
        }
        active = -1;
        editText.setVisibility(GONE);
        render();
    }

    private void render() {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        int last = 0;
        for (int i = 0; i < ranges.size(); i++) {
            AnswerRange range = ranges.get(i);
            // Range bounds are clamped to the content and never move before the previous end, so
            // overlapping or out-of-order ranges cannot copy text backwards. For content "ab
            // cd" with range (2,6) and answer "xy", the result is "abxycd" with the span on 2..4.
            int start = Math.max(last, Math.min(range.start, content.length()));
            builder.append(content, last, start);
            String answer = answers.get(i);
            String shown = TextUtils.isEmpty(answer) ? "    " : answer;
            int begin = builder.length();
            builder.append(shown);
            // Unanswered blanks have an orange edge on light orange, and the active blank gets a
            // darker fill. Finished blanks turn green or red.
            int stroke = 0xFFFFAF14, fill = 0xFFFFF7E8;
            if (isFinish == 1) {
                // An answer is right when the typed text equals the getContent of the right answer
                // at the same index. A missing right answer counts as wrong.
                boolean right = rightAnswers != null && i < rightAnswers.size() && answer.equals(rightAnswers.get(i).getContent());
                stroke = right ? 0xFF1AD67E : 0xFFFC6657;
                fill = right ? 0xFFE8FAF1 : 0xFFFFECEA;
            } else if (i == active) {
                fill = 0xFFFFE3B3;
            }
            builder.setSpan(new RadiusBackgroundSpan(stroke, (int) (8 * getResources().getDisplayMetrics().density), fill, getContext()),
                    begin, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (isFinish != 1) {
                final int index = i;
                builder.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        openEditor(index);
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                    }
                }, begin, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            last = Math.max(start, Math.min(range.end, content.length()));
        }
        builder.append(content, last, content.length());
        textView.setText(builder);
    }

    private void openEditor(int index) {
        // active is set before the listener call so that state 0 reports the tapped index, and
        // before render so that this blank gets the darker fill.
        active = index;
        if (listener != null) listener.onClick(this, answers, index, 0);
        editText.setVisibility(VISIBLE);
        editText.setText(answers.get(index));
        editText.setSelection(editText.getText().length());
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        render();
    }

    private void closeEditor() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hiding the keyboard, hiding the field and clearing active return the view to its
        // unedited look; the answers stay as typed.
        if (imm != null) imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        editText.setVisibility(GONE);
        active = -1;
        render();
    }
}
