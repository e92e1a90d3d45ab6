/*
 * Builds a vertical tile with an icon glyph above a short label. Tapping it shares the current
 * album's name and share link through AppManager.shareText and records an "Album"/"Share"
 * analytics event. onClick reads the album, which starts null and is set only by setAlbum, so
 * setAlbum has to be called before the first tap. All three constructors go through init, which
 * builds the child views.
 */
package com.dorrovik.ritmo.utils.widgets.common;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.dorrovik.ritmo.utils.common.AnalyticsTracker;
import com.dorrovik.ritmo.utils.common.AppManager;
import com.dorrovik.ritmo.utils.font.FontTypefaces;
import com.dorrovik.ritmo_core.model.albums.AlbumModel;

public class Share extends LinearLayout implements View.OnClickListener {

	

    private AlbumModel album	;


	private Context context;

	public Share(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	public Share(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public Share(Context context) {
		super(context);
		init(context);
	}

	private void init(Context context)
	{
		// In the layout editor nothing is built and context stays unset, so the tile is empty and
		// has no click listener.
		if (!this.isInEditMode()) {

			this.context = context;
			setOrientation(LinearLayout.VERTICAL);
			setGravity(Gravity.CENTER);

			// The icon view uses the Icomoon font from FontTypefaces, so the text set below is
			// drawn as a glyph in that font.
			CustomTextView textViewIcon = new CustomTextView(context, FontTypefaces.getInstance(context).getIcomoonFont());
			LayoutParams paramsIcon = new LayoutParams(
					LayoutParams.WRAP_CONTENT,
					LayoutParams.WRAP_CONTENT);
			textViewIcon.setLayoutParams(paramsIcon);
			textViewIcon.setPadding(2, 2, 2, 2);
			textViewIcon.setTextSize(26);

			textViewIcon.setGravity(Gravity.CENTER);
			textViewIcon.setTextColor(Color.WHITE);
			textViewIcon.setText("\uE60C");

			CustomTextView textViewText = new CustomTextView(context);
			LayoutParams paramsText = new LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			textViewText.setLayoutParams(paramsText);
			textViewText.setTextColor(Color.WHITE);
			textViewText.setTextSize(11);
			textViewText.setGravity(Gravity.CENTER);
			textViewText.setText("اشتراک");

			addView(textViewIcon);
			addView(textViewText);

			// The tile handles its own clicks, so a tap anywhere on it, icon or label, reaches
			// onClick.
			setOnClickListener(this);
		}
	}


	@Override
	public void onClick(View v) {
		// The title and the message are fixed text joined with the album name; the share link goes
		// separately as the last argument.
		AppManager.shareText(context, "آلبوم "+album.getName(), "آلبوم "+album.getName()+"\nرا در ریتمو بشنوید\n آلبومها و موسیقی\u200cهای بیشتر در ریتمو\n", album.getShare_link());
		AnalyticsTracker.getInstance(context).trackEvent("Album", "Share" , album.getName());
	}
	public void setAlbum(AlbumModel album) {
		try {
			this.album = album;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
