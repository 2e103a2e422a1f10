/*
 * Timer task that posts message 1 to the fragment's handler, so each tick advances the carousel on
 * the handler's thread.
 */
package com.ixmerex.rjiukuaijiu.home;

import java.util.TimerTask;

final class AutoSlideTask extends TimerTask {
	final HomeFragment fragment;
	
	AutoSlideTask(final HomeFragment pFragment) {
		super();
		this.fragment = pFragment;
	}
	
	@Override
	public final void run() {
		this.fragment.handler.sendEmptyMessage(1);
	}
}
