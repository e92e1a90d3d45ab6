/*
 * Small static helpers for sizing and styling bottom-bar views: pixel and dp conversions from the
 * resources' display metrics, theme attribute lookup, and a text appearance call that picks the
 * overload available on the running API level.
 */
package com.dorrovik.ritmo.utils.widgets.bottombar;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.widget.TextView;

class BottomBarUtils {

    protected static int getScreenWidthDp(Context context) {
        DisplayMetrics metrics = context
                .getResources().getDisplayMetrics();
        // Truncates toward zero; for example, 1080 px at density 3.0 gives 360 dp.
        return (int) (metrics.widthPixels / metrics.density);
    }

    protected static int dpToPx(Context context, float dp) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        try {
            // For example, densityDpi 480 and 56 dp give 3 × 56 = 168 px. If the densityDpi field
            // is absent at runtime, the platform conversion below is used instead.
            return (int) (metrics.densityDpi / 160f * dp);
        } catch (NoSuchFieldError e) {
            return (int) TypedValue
                    .applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics);
        }
    }

    protected static int getThemeAttrValue(Context context, int idAttr) {
        TypedValue typedValue = new TypedValue();
        Resources.Theme theme = context.getTheme();
        theme.resolveAttribute(idAttr, typedValue, true);
        return typedValue.data;
    }

    protected static void setTextAppearanceCompat(TextView textView, int resId) {
        if (Build.VERSION.SDK_INT >= 23) {
            textView.setTextAppearance(resId);
        } else {
            textView.setTextAppearance(textView.getContext(), resId);
        }
    }

}
