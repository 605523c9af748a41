/*
 * Attaches input filters to an EditText that remove characters in the surrogate and other-symbol
 * categories from typed or pasted text, and that cap its length.
 */
package com.galrovo.qysh.utils;

import android.text.InputFilter;
import android.text.Spanned;
import android.widget.EditText;

public class EditUtils {

    /**
     * Drops emoji (surrogate pairs and symbols) from the input and caps its length at maxLength.
     */
    public static void setEtEmojiFilter(EditText editText, int maxLength) {
        InputFilter emojiFilter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                StringBuilder sb = new StringBuilder();
                boolean changed = false;
                for (int i = start; i < end; i++) {
                    char c = source.charAt(i);
                    int type = Character.getType(c);
                    // Each half of a surrogate pair is dropped separately, so a supplementary
                    // character disappears completely. OTHER_SYMBOL also removes symbols stored in
                    // a single char.
                    if (type == Character.SURROGATE || type == Character.OTHER_SYMBOL) {
                        changed = true;
                    } else {
                        sb.append(c);
                    }
                }
                // Returning null tells Android to keep the source unchanged. A rebuilt String
                // carries no spans.
                return changed ? sb.toString() : null;
            }
        };
        // setFilters replaces any filters already on the field. The emoji filter runs first, so
        // the length cap counts only the characters that survive it.
        editText.setFilters(new InputFilter[]{emojiFilter, new InputFilter.LengthFilter(maxLength)});
    }
}
