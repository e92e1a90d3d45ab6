package com.dorrovik.ritmo.fragment.login;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import host.AppDriver;

import java.util.List;

/**
 * The login screens are added over one another in one container, so an id can be on several of
 * them at once. These act on the one drawn on top in the front window, as a finger would.
 */
public final class TopView {

    private TopView() {
    }

    public static View find(AppDriver driver, String idName) {
        List<View> windows = driver.windows();
        int id = driver.app.getResources().getIdentifier(idName, "id", driver.app.getPackageName());
        View v = last(windows.get(windows.size() - 1), id);
        if (v == null) {
            throw new IllegalArgumentException("no view " + idName);
        }
        return v;
    }

    public static String text(AppDriver driver, String idName) {
        return ((TextView) find(driver, idName)).getText().toString();
    }

    public static void type(AppDriver driver, String idName, String text) {
        ((TextView) find(driver, idName)).setText(text);
        driver.settle(100);
    }

    public static void tap(AppDriver driver, String idName) {
        find(driver, idName).performClick();
        driver.settle(500);
    }

    private static View last(View v, int id) {
        if (!v.isShown()) {
            return null;
        }
        if (v instanceof ViewGroup) {
            for (int i = ((ViewGroup) v).getChildCount() - 1; i >= 0; i--) {
                View found = last(((ViewGroup) v).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return v.getId() == id ? v : null;
    }
}
