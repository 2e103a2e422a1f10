package com.ixmerex.rjiukuaijiu.home;

import android.os.Handler;
import android.os.Message;

final class FocusKeyHandler extends Handler {
	final HomeFragment fragment;
	
	FocusKeyHandler(final HomeFragment pFragment) {
		super();
		this.fragment = pFragment;
	}
	
	@Override
	public final void handleMessage(final Message paramMessage) {
		if (this.fragment.focusGallery != null) {
			this.fragment.focusGallery.onKeyDown('\026', null);
		}
		super.handleMessage(paramMessage);
	}
}
