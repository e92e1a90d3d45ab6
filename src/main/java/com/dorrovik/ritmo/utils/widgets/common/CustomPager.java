/*
 * ViewPager meant to be paired with another CustomPager so that page changes and touch events on
 * one are replayed on the other. setViewPager must be called before any forwarded call, since
 * linkedPager is dereferenced whenever this pager is unlocked.
 */
package com.dorrovik.ritmo.utils.widgets.common;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class CustomPager extends ViewPager {

	/**
	 * While true, this pager handles calls itself without forwarding, which stops the pair from
	 * calling back into each other.
	 */
	private boolean locked;
	private CustomPager linkedPager;
	
	public CustomPager(Context context) {
		super(context);
	}

	public CustomPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void setCurrentItem(int item, boolean smoothScroll) {
		if(!locked) {
			// For example, A.setCurrentItem(2) locks B, B moves to 2 without forwarding back, B is
			// unlocked, and then A moves to 2.
			linkedPager.setLocked(true);
			linkedPager.setCurrentItem(item, smoothScroll);
			linkedPager.setLocked(false);
		}
		super.setCurrentItem(item, smoothScroll);
	}
	
	public void setLocked(boolean locked) {
		this.locked = locked;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		if(!locked) {
			linkedPager.setLocked(true);
			linkedPager.onInterceptTouchEvent(event);
			linkedPager.setLocked(false);
		}
		return super.onInterceptTouchEvent(event);
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if(!locked) {
			linkedPager.setLocked(true);
			linkedPager.onTouchEvent(event);
			linkedPager.setLocked(false);
		}
		return super.onTouchEvent(event);
	}
	
	@Override
	public void setCurrentItem(int item) {
		if(!locked) {
			linkedPager.setLocked(true);
			linkedPager.setCurrentItem(item);
			linkedPager.setLocked(false);
		}
		super.setCurrentItem(item);
	}

	public void setViewPager(CustomPager viewPager) {
		linkedPager =  viewPager;
	}
}
