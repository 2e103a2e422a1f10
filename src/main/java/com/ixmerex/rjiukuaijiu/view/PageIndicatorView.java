/*
 * Row of dot views: setTotalPage rebuilds one 12 by 12 dot per page and selects the first, while
 * setCurrentPage recolours the dots for the selected page.
 */
package com.ixmerex.rjiukuaijiu.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

// 焦点图下方的圆点，每个焦点图一个，当前页的圆点被选中
public class PageIndicatorView extends LinearLayout {

	public PageIndicatorView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(HORIZONTAL);
		setGravity(Gravity.CENTER);
	}

	public final void setTotalPage(int total) {
		removeAllViews();
		for (int i = 0; i < total; i++) {
			View dot = new View(getContext());
			LayoutParams params = new LayoutParams(12, 12);
			params.setMargins(4, 0, 4, 0);
			addView(dot, params);
		}
		// With a total of 0 no dots exist, and this call does nothing.
		setCurrentPage(0);
	}

	public final void setCurrentPage(int page) {
		for (int i = 0; i < getChildCount(); i++) {
			View dot = getChildAt(i);
			// A page outside 0 to count minus 1 leaves every dot grey.
			dot.setSelected(i == page);
			dot.setBackgroundColor(i == page ? 0xFFFF668B : 0xFFCCCCCC);
		}
	}
}
