/*
 * Handler that, for any message, moves the banner gallery one item forward by feeding it a
 * right-arrow key press; until the gallery exists it does nothing.
 */
package com.ixmerex.rjiukuaijiu.home;

import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;

final class FocusKeyHandler extends Handler {
	final HomeFragment fragment;
	
	FocusKeyHandler(final HomeFragment pFragment) {
		super();
		this.fragment = pFragment;
	}
	
	@Override
	public final void handleMessage(final Message paramMessage) {
		if (this.fragment.focusGallery != null) {
			this.fragment.focusGallery.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, null);
		}
		super.handleMessage(paramMessage);
	}
}
