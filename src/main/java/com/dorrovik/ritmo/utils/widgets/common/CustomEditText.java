/*
 * EditText that applies a FontTypefaces font and passes its hint and every assigned text through
 * TextFormatter.format. The XML-attribute constructor maps a font attribute to a typeface; the
 * other constructors always use IranSans.
 */
package com.dorrovik.ritmo.utils.widgets.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.TextView;

import com.dorrovik.ritmo.utils.common.TextFormatter;
import com.dorrovik.ritmo.utils.font.FontTypefaces;
import unnamed.Styles;

public class CustomEditText extends EditText {

	public CustomEditText(Context context) {
		super(context);
		setTypeface(FontTypefaces.getInstance(context).getIranSansFont());
		if (getHint() != null) {
			setHint(TextFormatter.format(getHint().toString()));
		}
	}

	public CustomEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		// The hint is formatted only if one exists; in this constructor it can come from the XML
		// attributes.
		if (getHint() != null) {
			setHint(TextFormatter.format(getHint().toString()));
		}

		TypedArray a = context.obtainStyledAttributes(attrs,
				Styles.Attrs.CustomWidgets);
		// Same mapping as CustomButton: 0 OpenSans, 1 Awesome, 2 IranSans, 3 Icomoon, 4
		// IcomoonShuffle, and any other value IranSans. An absent attribute gives 2.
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
		default:
			setTypeface(FontTypefaces.getInstance(context).getIranSansFont());
			break;
		}
	}

	public CustomEditText(Context context, AttributeSet attrs, int defStyleAttrs) {
		super(context, attrs, defStyleAttrs);
		setTypeface(FontTypefaces.getInstance(context).getIranSansFont());
		if (getHint() != null) {
			setHint(TextFormatter.format(getHint().toString()));
		}
	}
	
	@Override
	public void setText(CharSequence text, TextView.BufferType type) {
		// Formats via toString, so spans on the incoming text are not kept.
		super.setText(TextFormatter.format(text.toString()), type);
	}
}
