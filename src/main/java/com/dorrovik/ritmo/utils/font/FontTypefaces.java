/*
 * Loads the app's five bundled font files from assets into a process-wide singleton, so each
 * Typeface is created once and shared by every FontSpan. getInstance builds the instance on its
 * first call, using the context it is given; later calls ignore their context. Each font loads in
 * its own try block, so a missing or unreadable file leaves only that field null, and its getter
 * then returns null.
 */
package com.dorrovik.ritmo.utils.font;

import android.content.Context;
import android.graphics.Typeface;

public class FontTypefaces {

    //Private Static Var
    private static FontTypefaces instance = null;

    //Private Var
    private Typeface awesomeFont = null;
    private Typeface openSansFont = null;
    private Typeface iranSansFont = null;
    private Typeface icomoonFont = null;
    private Typeface icomoonShuffleFont = null;

    /**
     * Only the first caller's context is used to read assets, and the instance lives for the whole
     * process.
     */
    public static FontTypefaces getInstance(Context context) {
        if (instance == null) {
            instance = new FontTypefaces(context);
        }
        return instance;
    }

    /**
     * Paths are relative to the assets folder and must match the file names exactly, including the
     * mixed case of iranSans.ttf.
     */
    private FontTypefaces(Context context) {
        try {
            // The exception is logged and swallowed so the remaining fonts still load.
            awesomeFont = Typeface.createFromAsset(context.getResources().getAssets(), "fonts/awesome.ttf");
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            openSansFont = Typeface.createFromAsset(context.getResources().getAssets(), "fonts/opensans.ttf");
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            iranSansFont = Typeface.createFromAsset(context.getResources().getAssets(), "fonts/iranSans.ttf");
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            icomoonFont = Typeface.createFromAsset(context.getResources().getAssets(), "fonts/icomoon.ttf");
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            icomoonShuffleFont = Typeface.createFromAsset(context.getResources().getAssets(), "fonts/icomoon_shuffle.ttf");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //region Getter
    public Typeface getIcomoonFont() {
        return icomoonFont;
    }

    public Typeface getIranSansFont() {
        return iranSansFont;
    }

    public Typeface getAwesomeFont() {
        return awesomeFont;
    }

    public Typeface getOpenSansFont() {
        return openSansFont;
    }

    public Typeface getIcomoonShuffleFont() {
        return icomoonShuffleFont;
    }
    //endregion
}
