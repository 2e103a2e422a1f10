/*
 * A horizontally scrolling row of text tabs, one for each page title in the attached ViewPager's
 * adapter. setViewPager must be called before createTabs, followPager or selectCurrentTab, since
 * each of them reads the pager. Clicking a tab sets the pager's current item. followPager makes
 * every page selection recolour the tabs and scroll the strip so the selected tab's left edge is
 * in view.
 */
package com.ixmerex.rjiukuaijiu.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

// 首页顶部的页标题条：点击标题切换页面，当前页的标题被标记并随翻页移动
public class PagerSlidingTabStrip extends HorizontalScrollView {
	private final LinearLayout tabsContainer;
	private ViewPager pager;

	public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
		super(context, attrs);
		setHorizontalScrollBarEnabled(false);
		tabsContainer = new LinearLayout(context);
		tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
		// The container is the scroll view's single child, and the only place tabs are added.
		addView(tabsContainer);
	}

	public final void setViewPager(ViewPager viewPager) {
		this.pager = viewPager;
	}

	// 按适配器的页标题建立标签
	public final void createTabs() {
		// Clearing first lets createTabs be called again after the adapter changes without
		// duplicating tabs.
		tabsContainer.removeAllViews();
		for (int i = 0; i < pager.getAdapter().getCount(); i++) {
			TextView tab = new TextView(getContext());
			tab.setText(pager.getAdapter().getPageTitle(i));
			tab.setGravity(Gravity.CENTER);
			tab.setPadding(24, 0, 24, 0);
			final int position = i;
			tab.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					pager.setCurrentItem(position);
				}
			});
			tabsContainer.addView(tab, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
		}
	}

	// 跟随翻页
	public final void followPager() {
		// setOnPageChangeListener replaces any listener the pager already had.
		pager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				select(position);
			}
		});
	}

	// 标记当前页
	public final void selectCurrentTab() {
		select(pager.getCurrentItem());
	}

	/**
	 * Marks only the tab at position as selected and pink, and turns every other tab grey. If
	 * position is outside the tabs, getChildAt returns null, every tab ends up unselected and the
	 * strip does not scroll.
	 */
	private void select(int position) {
		for (int i = 0; i < tabsContainer.getChildCount(); i++) {
			TextView tab = (TextView) tabsContainer.getChildAt(i);
			tab.setSelected(i == position);
			tab.setTextColor(i == position ? 0xFFFF668B : 0xFF666666);
		}
		View current = tabsContainer.getChildAt(position);
		if (current != null) {
			smoothScrollTo(current.getLeft(), 0);
		}
	}
}
