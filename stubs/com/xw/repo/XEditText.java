package com.xw.repo;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Stand-in for XEditText (not served): an EditText that groups what is typed by a pattern, e.g.
 * pattern {3, 4, 4} with separator " " shows 13812345678 as "138 1234 5678". Input past the
 * pattern's total length is dropped.
 */
public class XEditText extends AppCompatEditText {
    private String separator = "";
    private int[] pattern;
    private boolean formatting;

    /**
     * Only the pattern grouping is wired up here. The library's XEditText also offers a clear-text
     * icon and a password visibility toggle, which this stub lacks.
     */
    public XEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                format(s);
            }
        });
    }

    public void setSeparator(String separator) {
        this.separator = separator;
        format(getText());
    }

    public void setPattern(int[] pattern) {
        this.pattern = pattern;
        format(getText());
    }

    private void format(Editable s) {
        if (formatting || pattern == null || s == null) return;
        String text = s.toString();
        int cursor = getSelectionEnd() < 0 ? text.length() : getSelectionEnd();
        String raw = separator.isEmpty() ? text : text.replace(separator, "");
        int rawBefore = separator.isEmpty() ? cursor : text.substring(0, cursor).replace(separator, "").length();
        StringBuilder out = new StringBuilder();
        int i = 0;
        int position = 0;
        for (int g = 0; g < pattern.length && i < raw.length(); g++) {
            if (g > 0) out.append(separator);
            int end = Math.min(raw.length(), i + pattern[g]);
            if (g == 0 || rawBefore > i) position = out.length() + Math.min(rawBefore, end) - i;
            out.append(raw, i, end);
            i = end;
        }
        if (out.toString().equals(text)) return;
        formatting = true;
        s.replace(0, s.length(), out);
        formatting = false;
        setSelection(Math.min(position, s.length()));
    }
}
