/*
 * Button that applies one of the FontTypefaces fonts on construction and passes every text it is
 * given through TextFormatter.format. Only the XML-attribute constructor reads a font choice; the
 * other two always use IranSans.
 */
package com.dorrovik.ritmo.utils.widgets.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.TextView;

import com.dorrovik.ritmo.utils.common.TextFormatter;
import com.dorrovik.ritmo.utils.font.FontTypefaces;
import unnamed.Styles;

public class CustomButton extends Button {

	public CustomButton(Context context) {
		super(context);
		setTypeface(FontTypefaces.getInstance(context).getIranSansFont());
	}

	public CustomButton(Context context, AttributeSet attrs) {
		super(context, attrs);

		TypedArray a = context.obtainStyledAttributes(attrs,
				Styles.Attrs.CustomWidgets);
		// Index 0 of the CustomWidgets attributes selects the font and defaults to 2 (IranSans).
		// The array is recycled right away because only this int is needed.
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
		// Values outside 0 to 4 fall back to IranSans, the same as the default.
		default:
			setTypeface(FontTypefaces.getInstance(context).getIranSansFont());
			break;
		}
	}

	public CustomButton(Context context, AttributeSet attrs, int defStyleAttrs) {
		super(context, attrs, defStyleAttrs);
		setTypeface(FontTypefaces.getInstance(context).getIranSansFont());
	}
	
	@Override
	public void setText(CharSequence text, TextView.BufferType type) {
		// toString drops any spans, so only the formatted plain string is shown.
		super.setText(TextFormatter.format(text.toString()), type);
	}
}
