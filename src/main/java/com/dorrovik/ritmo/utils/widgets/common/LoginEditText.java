/*
 * An edit text for a login identifier that passes its hint, and any text set through setText,
 * through TextFormatter.format. validate trims the input and accepts it when Utils.isEmail or
 * TelephonyUtils.isPhoneNumber recognizes it. Otherwise it shows one of two error messages
 * rendered in the IRANSANS font through FontSpanHelper.
 */
package com.dorrovik.ritmo.utils.widgets.common;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.dorrovik.ritmo.utils.common.TelephonyUtils;
import com.dorrovik.ritmo.utils.common.TextFormatter;
import com.dorrovik.ritmo.utils.common.Utils;
import com.dorrovik.ritmo.utils.font.FontNames;
import com.dorrovik.ritmo.utils.font.FontSpanHelper;

public class LoginEditText extends CustomEditText {
    private Context context;

    public LoginEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);


        this.context = context;
        // Runs after super so that a hint from the attributes is already set. Calling toString
        // needs that hint to be non-null.
        setHint(TextFormatter.format(getHint().toString()));
    }

    public LoginEditText(Context context, AttributeSet attrs) {
        super(context, attrs);


        this.context = context;
        setHint(TextFormatter.format(getHint().toString()));
    }

    public LoginEditText(Context context) {
        super(context);
        this.context = context;
        setHint(TextFormatter.format(getHint().toString()));
    }

    /**
     * TextView sends its other setText overloads through this method, so text set in code is
     * formatted. Converting to String first drops any spans in the text.
     */
    public void setText(CharSequence text, TextView.BufferType type) {
        super.setText(TextFormatter.format(text.toString()), type);
    }

    /**
     * Blank input such as "   " gets the first message. Non-blank input that is neither an email
     * nor a phone number gets the second. Both rejections return false.
     */
    public boolean validate() {
        if (getText().toString().trim().equals("")) {
            showError("\u0644\u0637\u0641\u0627 \u0627\u06cc\u0645\u06cc\u0644 \u06cc\u0627 \u0634\u0645\u0627\u0631\u0647 \u062a\u0644\u0641\u0646 \u062e\u0648\u062f \u0631\u0627 \u0648\u0627\u0631\u062f \u0646\u0645\u0627\u06cc\u06cc\u062f");
            return false;
        } else if (Utils.isEmail(getText().toString().trim()) || TelephonyUtils.isPhoneNumber(getText().toString().trim())) {
            return true;
        } else {
            showError("\u0644\u0637\u0641\u0627 \u0646\u0627\u0645 \u06a9\u0627\u0631\u0628\u0631\u06cc \u062e\u0648\u062f \u0631\u0627 \u062f\u0631 \u063a\u0627\u0644\u0628 \u0635\u062d\u06cc\u062d \u0648\u0627\u0631\u062f \u0646\u0645\u0627\u06cc\u06cc\u062f");
            return false;
        }
    }

    private void showError(String error) {
        // setError accepts a CharSequence, so the span carrying the font reaches the error popup
        // intact.
        setError(FontSpanHelper.buildFontSpan(this.context, error, FontNames.IRANSANS));
    }
}
