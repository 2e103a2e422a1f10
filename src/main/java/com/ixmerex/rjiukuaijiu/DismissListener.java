/*
 * Popup-window dismiss callback that hides the list activity's background image once the popup
 * closes, whatever closed it.
 */
package com.ixmerex.rjiukuaijiu;

import android.view.View;
import android.widget.PopupWindow;

final class DismissListener implements PopupWindow.OnDismissListener {
	final GuangYiGuangListActivity activity;

	DismissListener(GuangYiGuangListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onDismiss() {
		activity.backgroundImage.setVisibility(View.GONE);
	}
}
