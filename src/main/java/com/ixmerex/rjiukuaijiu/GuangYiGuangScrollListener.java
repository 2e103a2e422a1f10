/*
 * Scroll listener for the goods grid that starts loading the next page near the bottom and shows
 * or hides the back-to-top button.
 */
package com.ixmerex.rjiukuaijiu;

import android.view.View;
import android.widget.AbsListView;

final class GuangYiGuangScrollListener implements AbsListView.OnScrollListener {
	final GuangYiGuangListActivity activity;

	GuangYiGuangScrollListener(GuangYiGuangListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onScroll(AbsListView paramAbsListView,
			int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// This is the index just past the last visible cell. For example, first 40 and visible 6
		// with 50 in total gives 46, which is at least 44, so the next page loads.
		int currentPage = firstVisibleItem + visibleItemCount;
		// Paging starts only when at least 20 items are present, no load is running and entryMode
		// is 0.
		if ((currentPage >= totalItemCount - 6)
				&& (totalItemCount != 0)
				&& (totalItemCount >= 20)
				&& (!this.activity.loading)
				&& (this.activity.entryMode == 0)) {
			// prepareLoad is called before the URL is built, so the URL reads pageIndex after that
			// call.
			GuangYiGuangListActivity.prepareLoad(activity);
			this.activity.loadTask = new GoodsListTask(activity);
			this.activity.loadTask.execute(new String[] { activity.baseUrl + "&page=" + this.activity.pageIndex });
		}
	}

	@Override
	public final void onScrollStateChanged(AbsListView paramAbsListView,
			int paramInt) {
		switch (paramInt) {
		case SCROLL_STATE_IDLE:
			// The button shows only when scrolling stops with the first visible position beyond
			// 20, and a fling hides it.
			if (paramAbsListView.getFirstVisiblePosition() > 20) {
				this.activity.backTopButton.setVisibility(View.VISIBLE);
			} else {
				this.activity.backTopButton.setVisibility(View.GONE);
			}

			System.out.println("停止...");
			break;
		case SCROLL_STATE_TOUCH_SCROLL:
			System.out.println("正在滑动...");
			break;
		case SCROLL_STATE_FLING:
			System.out.println("开始滚动...");
			activity.backTopButton.setVisibility(View.GONE);
			break;
		default:
			break;
		}
	}
}
