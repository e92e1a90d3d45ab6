/*
 * TextView that applies a FontTypefaces font on construction, either one passed in directly or one
 * chosen by an XML attribute. Unlike the sibling widgets, it does not reformat its text.
 */
package com.dorrovik.ritmo.utils.widgets.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import com.dorrovik.ritmo.utils.font.FontTypefaces;
import unnamed.Styles;

public class CustomTextView extends TextView {

	public CustomTextView(Context context) {
		super(context);
		setTypeface(FontTypefaces.getInstance(context).getIranSansFont());
	}

	public CustomTextView(Context context, Typeface font) {
		super(context);
		setTypeface(font);
	}
	
	public CustomTextView(Context context, AttributeSet attrs) {
		super(context, attrs);

		TypedArray a = context.obtainStyledAttributes(attrs,
				Styles.Attrs.CustomWidgets);
		// Index 0 of CustomWidgets picks the font and defaults to 2. This mapping adds value 5,
		// IranSans with the bold style, to the one used by CustomButton.
		int custom_font = a.getInt(0, 2);

		a.recycle();

		switch (custom_font) {
		case 0:
			setTypeface(FontTypefaces.getInstance(context).getOpenSansFont());
			break;
		case 1:
			setTypeface(FontTypefaces.getInstance(context).getAwesomeFont());
			break;
		case 2:
			setTypeface(FontTypefaces.getInstance(context).getIranSansFont());
			break;
		case 3:
			setTypeface(FontTypefaces.getInstance(context).getIcomoonFont());
			break;
		case 4:
			setTypeface(FontTypefaces.getInstance(context)
					.getIcomoonShuffleFont());
			break;
		case 5: 
			setTypeface(FontTypefaces.getInstance(context).getIranSansFont(), Typeface.BOLD);
			break;
		// Any other value, including negatives, falls back to plain IranSans.
		default:
			setTypeface(FontTypefaces.getInstance(context).getIranSansFont());
			break;
		}
	}

	public CustomTextView(Context context, AttributeSet attrs, int defStyleAttrs) {
		super(context, attrs, defStyleAttrs);
		// This constructor ignores any font attribute in attrs.
		setTypeface(FontTypefaces.getInstance(context).getIranSansFont());
	}
}
