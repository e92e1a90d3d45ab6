/*
 * Decides whether the bottom bar sits in portrait orientation above an on-screen navigation bar.
 * isPortraitWithSoftKeys combines a configuration-dependent boolean resource with a navigation-bar
 * probe. The probe picks its method by API level: on 17 and above it compares real and usable
 * display sizes, on 14 to 16 it checks for hardware menu and back keys, and below 14 it assumes
 * soft keys are present.
 */
package com.dorrovik.ritmo.utils.widgets.bottombar;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.view.WindowManager;

import com.dorrovik.ritmo.R;

final class BottomBarDisplayUtils {

    static int getNavigationBarHeight(Context context) {
        context.getResources();
        return 0;
    }

    static boolean isPortraitWithSoftKeys(Context context) {
        // The && short-circuits, so the display probe runs only when the resource reports
        // portrait.
        return isPortraitMode(context) && hasOnScreenNavBar(context);
    }

    private static boolean isPortraitMode(Context context) {
        return context.getResources()
                .getBoolean(R.bool.bb_bottom_bar_is_portrait_mode);
    }

    private static boolean hasOnScreenNavBar(Context context) {
        boolean hasOnScreenNavBar = true;

        if (Build.VERSION.SDK_INT >= 17) {
            // Jelly Bean MR1 and above.
            WindowManager wm =
                    (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            Display display = wm.getDefaultDisplay();

            DisplayMetrics dm_real = new DisplayMetrics();
            display.getRealMetrics(dm_real);
            int h_real = dm_real.heightPixels;
            int w_real = dm_real.widthPixels;

            DisplayMetrics dm = new DisplayMetrics();
            display.getMetrics(dm);

            // Any gap between real and usable size means system UI takes up space. For example, a
            // real height of 1920 with a usable height of 1794 leaves 126 px, giving true.
            hasOnScreenNavBar = ((w_real - dm.widthPixels) > 0)
                    || ((h_real - dm.heightPixels) > 0);
        } else if (Build.VERSION.SDK_INT >= 14) {
            // Ice Cream Sandwich and above.
            ViewConfiguration viewConfig = ViewConfiguration.get(context);
            hasOnScreenNavBar = !viewConfig.hasPermanentMenuKey()
                    && !KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
        }

        return hasOnScreenNavBar;
    }

}
