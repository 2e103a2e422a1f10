/*
 * Shows the back-to-top button only once scrolling settles past the first twenty-one grid
 * positions, and hides it during a fling; touch scrolling only logs.
 */
package com.ixmerex.rjiukuaijiu.home;

import android.view.View;
import android.widget.AbsListView;

final class GridScrollListener implements AbsListView.OnScrollListener {
	final HomeFragment fragment;
	
	GridScrollListener(final HomeFragment pFragment) {
		this.fragment = pFragment;
	}
	
	public final void onScroll(AbsListView paramAbsListView, int paramInt1,
			int paramInt2, int paramInt3) {}
	
	public final void onScrollStateChanged(AbsListView paramAbsListView,
			int paramInt) {
		int i = paramAbsListView.getFirstVisiblePosition();	
		switch (paramInt) {
		default:
			return;
		case SCROLL_STATE_TOUCH_SCROLL:
			System.out.println("正在滑动...");
			return;
		case SCROLL_STATE_IDLE:
			// The first visible position must exceed 20, so position 21 shows the button while
			// position 20 hides it.
			if (i > 20) {
				this.fragment.backToTopButton.setVisibility(View.VISIBLE);
			} else {
				this.fragment.backToTopButton.setVisibility(View.GONE);
			}
			System.out.println("停止...");
			return;
		case SCROLL_STATE_FLING:
			System.out.println("开始滚动...");
			this.fragment.backToTopButton.setVisibility(View.GONE);
			return;
		}
		
	}
}
