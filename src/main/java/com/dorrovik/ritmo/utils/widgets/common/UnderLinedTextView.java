/*
 * Makes a CustomTextView that underlines whatever it is given. Each setText call turns the text
 * into a plain String, runs it through FontSpanHelper.buildUnderlineSpan and hands the result to
 * the parent with the same buffer type.
 */
package com.dorrovik.ritmo.utils.widgets.common;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.dorrovik.ritmo.utils.font.FontSpanHelper;

public class UnderLinedTextView extends CustomTextView {
    public UnderLinedTextView(Context context) {
        super(context);
    }

    public UnderLinedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public UnderLinedTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        // Calling toString() first drops any spans already on the incoming text before the new
        // span is built.
        CharSequence str = FontSpanHelper.buildUnderlineSpan(text.toString());
        super.setText(str, type);
    }
}
