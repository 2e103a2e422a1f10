/*
 * Which pull gestures a refreshable list accepts.
 */
package com.ixmerex.rjiukuaijiu.view;

public enum RefreshMode {
	// 只能下拉刷新（默认）
	PULL_FROM_START,
	// 下拉刷新和上拉加载
	BOTH
}
