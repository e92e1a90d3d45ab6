/*
 * Builds a SpannableString from text passed through TextFormatter.format, with one span over the
 * whole string: either a custom font or an underline.
 */
package com.dorrovik.ritmo.utils.font;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.UnderlineSpan;

import com.dorrovik.ritmo.utils.common.TextFormatter;

public class FontSpanHelper {

    public static SpannableString buildFontSpan(Context context,String input,FontNames fontName) {
        SpannableString ss1 =  new SpannableString(TextFormatter.format(input));
        // With SPAN_EXCLUSIVE_EXCLUSIVE, text inserted later at either end does not take the font;
        // for empty input the span covers 0..0.
        ss1.setSpan (new FontSpan(context,fontName), 0, ss1.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return  ss1;
    }
    public static SpannableString buildUnderlineSpan(String input) {
        SpannableString ss1 =  new SpannableString(TextFormatter.format(input));
        ss1.setSpan (new UnderlineSpan (), 0, ss1.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return  ss1;
    }
}
