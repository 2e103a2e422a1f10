/*
 * A vertical layout with a hidden "refreshing" header above a two-column GridView. It looks at
 * touches before the grid does. A downward drag of more than 60 px with the grid at its top shows
 * the header and calls reloadList. In BOTH mode, an upward drag of more than 60 px at the bottom
 * shows it and calls loadMore. The header stays visible, and blocks further triggers, until the
 * owner calls onRefreshComplete.
 */
package com.ixmerex.rjiukuaijiu.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.TextView;

// 可下拉刷新（BOTH 模式下也可上拉加载）的网格
public class PullToRefreshGridView extends LinearLayout {
	/**
	 * In raw pixels, not density-scaled.
	 */
	private static final int PULL_DISTANCE = 60;

	public final GridView refreshableView;
	private final TextView header;
	private OnRefreshListener listener;
	private RefreshMode mode = RefreshMode.PULL_FROM_START;
	private float downY;

	public PullToRefreshGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		header = new TextView(context);
		header.setText("正在刷新...");
		header.setGravity(Gravity.CENTER);
		header.setVisibility(GONE);
		addView(header, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		refreshableView = new GridView(context);
		refreshableView.setNumColumns(2);
		addView(refreshableView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
	}

	public final void setAdapter(ListAdapter adapter) {
		refreshableView.setAdapter(adapter);
	}

	public final void setOnItemClickListener(AdapterView.OnItemClickListener itemClickListener) {
		refreshableView.setOnItemClickListener(itemClickListener);
	}

	public final void setOnScrollListener(AbsListView.OnScrollListener scrollListener) {
		refreshableView.setOnScrollListener(scrollListener);
	}

	public final void setOnRefreshListener(OnRefreshListener refreshListener) {
		this.listener = refreshListener;
	}

	public final void setMode(RefreshMode refreshMode) {
		this.mode = refreshMode;
	}

	public final void onRefreshComplete() {
		header.setVisibility(GONE);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			downY = event.getY();
		} else if (event.getAction() == MotionEvent.ACTION_MOVE && header.getVisibility() != VISIBLE && listener != null) {
			// For example, after a DOWN at y 300, a move to y 500 gives 200 > 60 and reloads. A
			// move to y 100 gives -200 < -60 and loads more, but only in BOTH mode.
			float distance = event.getY() - downY;
			if (distance > PULL_DISTANCE && isAtTop()) {
				startRefresh();
				listener.reloadList();
			} else if (distance < -PULL_DISTANCE && mode == RefreshMode.BOTH && isAtBottom()) {
				startRefresh();
				listener.loadMore();
			}
		}
		// Events are always passed on, so the grid still scrolls during and after a pull.
		return super.dispatchTouchEvent(event);
	}

	private void startRefresh() {
		header.setVisibility(VISIBLE);
	}

	private boolean isAtTop() {
		// An empty grid counts as being at the top. Otherwise the first item must be shown with
		// its top not above the grid's edge.
		return refreshableView.getChildCount() == 0
				|| (refreshableView.getFirstVisiblePosition() == 0 && refreshableView.getChildAt(0).getTop() >= 0);
	}

	private boolean isAtBottom() {
		int count = refreshableView.getChildCount();
		// An empty grid counts as being at the bottom. Otherwise the last adapter item must be
		// visible with its bottom inside the grid's height.
		return count == 0
				|| (refreshableView.getLastVisiblePosition() == refreshableView.getCount() - 1
						&& refreshableView.getChildAt(count - 1).getBottom() <= refreshableView.getHeight());
	}
}
