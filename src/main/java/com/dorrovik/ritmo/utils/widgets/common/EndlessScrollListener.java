/*
 * Watches an AbsListView's scroll position and asks the subclass, through onLoadMore, for the next
 * page once the user nears the end of the list, keeping the page number and a pending-load flag
 * between scroll callbacks.
 */
package com.dorrovik.ritmo.utils.widgets.common;

import android.widget.AbsListView;

public abstract class EndlessScrollListener implements AbsListView.OnScrollListener {
	private int visibleThreshold = 5;
	private int currentPage = 0;
	private int previousTotalItemCount = 0;
	private boolean loading = true;
	private int startingPageIndex = 0;

	public EndlessScrollListener() {
	}

	public EndlessScrollListener(int visibleThreshold, int startPage) {
		this.visibleThreshold = visibleThreshold;
		this.startingPageIndex = startPage;
		this.currentPage = startPage;
	}


	public abstract boolean onLoadMore(int page, int totalItemsCount);

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
						 int visibleItemCount, int totalItemCount) {
		// A shrinking item count means the list was reset, so paging restarts from the starting
		// index; an empty list is treated as a load in progress.
		if (totalItemCount < previousTotalItemCount) {
			this.currentPage = this.startingPageIndex;
			this.previousTotalItemCount = totalItemCount;
			if (totalItemCount == 0) {
				this.loading = true;
			}
		}
		// New items arriving while a load is pending mark that load as finished and advance the
		// page counter.
		if (loading && (totalItemCount > previousTotalItemCount)) {
			loading = false;
			previousTotalItemCount = totalItemCount;
			currentPage++;
		}

		// With the default threshold of 5, first visible item 0 and 10 visible of 20 total gives
		// 15 < 20, so nothing happens; first visible 6 gives 21 >= 20, so page currentPage + 1 is
		// requested, and onLoadMore's return value decides whether to wait for more items.
		if (!loading && (firstVisibleItem + visibleItemCount + visibleThreshold) >= totalItemCount) {
			loading = onLoadMore(currentPage + 1, totalItemCount);
		}
	}
}
