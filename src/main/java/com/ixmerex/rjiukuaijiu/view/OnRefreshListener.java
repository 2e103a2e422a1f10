/*
 * Receives PullToRefreshGridView's pull-down reload and pull-up load-more requests.
 */
package com.ixmerex.rjiukuaijiu.view;

// PullToRefreshGridView 的刷新监听：下拉重新加载，上拉加载下一页
public interface OnRefreshListener {
	void reloadList();

	void loadMore();
}
