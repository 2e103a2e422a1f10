/*
 * Caches the display width in pixels; width stays 0 until init runs.
 */
package com.ixmerex.rjiukuaijiu.util;

import android.app.Activity;

public final class Screen {
	public static int width;

	public static void init(Activity activity) {
		width = activity.getResources().getDisplayMetrics().widthPixels;
	}
}
