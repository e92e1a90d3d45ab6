package com.dorrovik.ritmo.utils.widgets.common;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.EditText;

import com.dorrovik.ritmo.utils.font.FontNames;
import com.dorrovik.ritmo.utils.font.FontSpanHelper;
import com.dorrovik.ritmo.utils.font.FontTypefaces;

/**
 * Password field: the input is masked and shown in the app font.
 */
public class PasswordView extends EditText {
    private Context context;

    public PasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // The password input type sets a monospace typeface, so the font is set after it.
        setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        setTypeface(FontTypefaces.getInstance(context).getIranSansFont());
    }

    /**
     * Same rule as the register form: not blank, and at least 6 characters counted before
     * trimming. A failing check puts its message on the field and returns false.
     */
    public boolean isPasswordValid() {
        if (getText().toString().trim().equals("")) {
            showError("\u0644\u0637\u0641\u0627 \u0631\u0645\u0632 \u0639\u0628\u0648\u0631 \u062e\u0648\u062f \u0631\u0627 \u0648\u0627\u0631\u062f \u0646\u0645\u0627\u06cc\u06cc\u062f");
            return false;
        } else if (getText().toString().length() < 6) {
            showError("\u0631\u0645\u0632 \u0639\u0628\u0648\u0631 \u0628\u0627\u06cc\u062f \u0628\u06cc\u0634\u062a\u0631 \u0627\u0632 5 \u0631\u0642\u0645 \u0628\u0627\u0634\u062f");
            return false;
        }
        return true;
    }

    private void showError(String error) {
        setError(FontSpanHelper.buildFontSpan(this.context, error, FontNames.IRANSANS));
    }
}
