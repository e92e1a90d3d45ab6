/*
 * Download button that flips its label between two texts as a downloading/paused state changes.
 * Each constructor registers the listener from DownloadClickListener.create. onButtonClick calls
 * the optional OnClick callback and then toggles, so the callback sees the state from before the
 * click.
 */
package com.dorrovik.ritmo.utils.widgets.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.dorrovik.ritmo.utils.common.TextFormatter;

public class CustomButtonDownload extends CustomButton {

	private OnClick clickListener;
	/**
	 * Starts null, and toggleDownloadState does nothing while it is null, so the label stays as
	 * set elsewhere until setState is called.
	 */
	private DownloadingState downloadingState;

	public CustomButtonDownload(Context context) {
		super(context);
		bindClickListener();
	}

	public CustomButtonDownload(Context context, AttributeSet attrs) {
		super(context, attrs);
		bindClickListener();
	}

	public CustomButtonDownload(Context context, AttributeSet attrs, int defStyleAttrs) {
		super(context, attrs, defStyleAttrs);
		bindClickListener();
	}

	final void onButtonClick(View v) {
		if (clickListener != null) {
			clickListener.onClick();
		}
		toggleDownloadState();
	}

	private void bindClickListener() {
		setOnClickListener(DownloadClickListener.create(this));
	}

	public void toggleDownloadState() {
		if (downloadingState == DownloadingState.PAUSE_STATE) {
			setText("ادامه دانلود");
			downloadingState = DownloadingState.DOWNLOADING_STATE;
		} else if (downloadingState == DownloadingState.DOWNLOADING_STATE) {
			setText("توقف دانلود");
			downloadingState = DownloadingState.PAUSE_STATE;
		}
	}

	public void setOnClick(OnClick clickListener) {
		this.clickListener = clickListener;
	}

	public void setState(DownloadingState state) {
		downloadingState = state;
		// Toggles right after storing, so the stored state ends opposite to the argument:
		// setState(PAUSE_STATE) sets the first label and leaves DOWNLOADING_STATE.
		toggleDownloadState();
	}
	
	@Override
	public void setText(CharSequence text, TextView.BufferType type) {
		super.setText(TextFormatter.format(text.toString()), type);
	}
	
	public enum DownloadingState {
		DOWNLOADING_STATE,
		PAUSE_STATE
	}

	public interface OnClick {
		public void onClick();
	}
}
