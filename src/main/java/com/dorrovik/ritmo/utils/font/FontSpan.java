/*
 * A text span that sets the paint's typeface to a preloaded font picked by a FontNames constant,
 * and adds subpixel text positioning. It does this for both drawing and measuring, so layout
 * widths match the drawn glyphs. The constructor resolves the typeface once, through the
 * FontTypefaces singleton.
 */
package com.dorrovik.ritmo.utils.font;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Build;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;
import android.util.LruCache;

@TargetApi(Build.VERSION_CODES.HONEYCOMB_MR1)
public class FontSpan extends MetricAffectingSpan {

    private static LruCache<String, Typeface> cache = new LruCache<>(12);
    private Typeface typeface;

    public FontSpan(Context context, FontNames fontNames) {
        // If a font asset failed to load, its getter returns null and the span sets a null
        // typeface, which makes Paint use the default typeface.
        switch (fontNames) {
            case OPENSANS:
                typeface = FontTypefaces.getInstance(context).getOpenSansFont();
                break;
            case AWESOME:
                typeface = FontTypefaces.getInstance(context).getAwesomeFont();
                break;
            case IRANSANS:
                typeface = FontTypefaces.getInstance(context).getIranSansFont();
                break;
            case ICOMOON:
                typeface = FontTypefaces.getInstance(context).getIcomoonFont();
                break;
            case ICOMOON_SHUFFLE:
                typeface = FontTypefaces.getInstance(context).getIcomoonShuffleFont();
                break;
        }
        cache.put(fontNames.name(), typeface);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setTypeface(typeface);
        // The OR keeps flags already set, such as anti-aliasing, and the same flag is added in
        // updateMeasureState so measured and drawn widths agree.
        ds.setFlags(ds.getFlags() | Paint.SUBPIXEL_TEXT_FLAG);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        paint.setTypeface(typeface);
        paint.setFlags(paint.getFlags() | Paint.SUBPIXEL_TEXT_FLAG);
    }

}
