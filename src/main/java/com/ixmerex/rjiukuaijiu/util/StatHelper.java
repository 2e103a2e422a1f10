/*
 * Holds one pending pair of slide-left animation IDs; record sets them, and reset sets both back
 * to 0.
 */
package com.ixmerex.rjiukuaijiu.util;

import com.ssg.zhekouwang.R;

// 记录从标签页内打开的页面，TabMainActivity 在 onPause 中播放一次切换动画
public final class StatHelper {
	public static int enterAnim = 0;
	public static int exitAnim = 0;

	public static void record() {
		enterAnim = R.anim.push_left_in;
		exitAnim = R.anim.push_left_out;
	}

	public static void reset() {
		enterAnim = 0;
		exitAnim = 0;
	}
}
