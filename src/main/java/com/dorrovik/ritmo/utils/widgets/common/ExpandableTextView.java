package com.dorrovik.ritmo.utils.widgets.common;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;

/**
 * CustomTextView that shows only the first trimLength characters of a longer text, followed by
 * "... more". A click then shows the whole text, and the next click trims it again. With no trim
 * length set, or a text that fits, it is a plain CustomTextView and takes no clicks.
 */
public class ExpandableTextView extends CustomTextView {

    private static final String MORE = "\u0628\u06cc\u0634\u062a\u0631";

    // No initializers: TextView's constructor calls setText before they would run, and they would
    // then wipe what it set.
    private CharSequence fullText;
    private BufferType bufferType;
    private int trimLength;
    private boolean expanded;
    private boolean clickToExpand;

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Each new text starts trimmed.
     */
    @Override
    public void setText(CharSequence text, BufferType type) {
        fullText = text;
        bufferType = type;
        expanded = false;
        showText();
    }

    /**
     * 0 shows the text in full.
     */
    public void setTrimLength(int trimLength) {
        this.trimLength = trimLength;
        expanded = false;
        showText();
    }

    private void showText() {
        boolean trimmed = trimLength > 0 && fullText != null && fullText.length() > trimLength;
        if (trimmed && !expanded) {
            super.setText(new SpannableStringBuilder(fullText, 0, trimLength).append("\u2026 ").append(MORE), bufferType);
        } else {
            super.setText(fullText, bufferType);
        }
        // The click listener is only there while the text is trimmed, so a short text does not
        // take the clicks meant for its row.
        if (trimmed != clickToExpand) {
            clickToExpand = trimmed;
            if (trimmed) {
                setOnClickListener(v -> {
                    expanded = !expanded;
                    showText();
                });
            } else {
                setOnClickListener(null);
                setClickable(false);
            }
        }
    }
}
